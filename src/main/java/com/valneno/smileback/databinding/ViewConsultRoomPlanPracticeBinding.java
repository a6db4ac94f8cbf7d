/*
 * Holds typed references to the twenty child views of the plan-practice layout after that layout
 * has been inflated directly into a parent the caller supplies. inflate adds the layout's content
 * to the parent and then passes the parent itself to bind, so the parent, not a fresh layout root,
 * becomes this binding's root. bind looks up each required ID under that root in a fixed order and
 * passes the found views to the private constructor. If any ID is absent, bind stops at that ID
 * and throws a NullPointerException that names the resource. All fields are final, so a binding
 * keeps the views found at bind time.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

/**
 * The constructor is private and bind is the only code that calls it, so an instance exists only
 * after all twenty lookups have returned a view.
 */
public final class ViewConsultRoomPlanPracticeBinding implements ViewBinding {
    /**
     * This is the exact view passed to bind. After inflate, it is the caller's parent group rather
     * than a view created by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout articles;

    @NonNull
    public final QSSkinButtonView btnStart;

    /**
     * Typed as a plain View, so only generic View operations are available on it without a cast.
     */
    @NonNull
    public final View helpSpace;

    @NonNull
    public final QSSkinImageView ivHideShowArrow;

    @NonNull
    public final QSSkinView journeyBottomLine;

    @NonNull
    public final QSSkinImageView journeyIcon;

    @NonNull
    public final QSSkinLinearLayout journeyIconBox;

    @NonNull
    public final QSSkinTextView journeyName;

    @NonNull
    public final QSSkinTextView journeyTime;

    @NonNull
    public final LinearLayout layoutExpandInfo;

    @NonNull
    public final LinearLayout layoutHideShowRmd;

    @NonNull
    public final ConstraintLayout layoutJourneyInfo;

    @NonNull
    public final ConstraintLayout layoutMedia;

    @NonNull
    public final QSSkinTextView mediaTitle;

    @NonNull
    public final QSSkinImageView mediasIcon;

    @NonNull
    public final QSSkinTextView myPlanPracticeNum;

    @NonNull
    public final QSSkinTextView myPlanPracticeTime;

    @NonNull
    public final QSSkinTextView myPlanPracticeTitle;

    @NonNull
    public final QSSkinView titleBottomLine;

    @NonNull
    public final QSSkinTextView tvHideShowText;

    /**
     * Parameters must arrive in the same order that bind passes them. Seven of them are
     * QSSkinTextView and three are QSSkinImageView, so swapping two of the same type would still
     * compile but would store each view in the wrong field.
     */
    private ViewConsultRoomPlanPracticeBinding(@NonNull View rootView,
                                               @NonNull LinearLayout articles, @NonNull QSSkinButtonView btnStart,
                                               @NonNull View helpSpace, @NonNull QSSkinImageView ivHideShowArrow,
                                               @NonNull QSSkinView journeyBottomLine,
                                               @NonNull QSSkinImageView journeyIcon,
                                               @NonNull QSSkinLinearLayout journeyIconBox,
                                               @NonNull QSSkinTextView journeyName,
                                               @NonNull QSSkinTextView journeyTime,
                                               @NonNull LinearLayout layoutExpandInfo,
                                               @NonNull LinearLayout layoutHideShowRmd,
                                               @NonNull ConstraintLayout layoutJourneyInfo,
                                               @NonNull ConstraintLayout layoutMedia,
                                               @NonNull QSSkinTextView mediaTitle,
                                               @NonNull QSSkinImageView mediasIcon,
                                               @NonNull QSSkinTextView myPlanPracticeNum,
                                               @NonNull QSSkinTextView myPlanPracticeTime,
                                               @NonNull QSSkinTextView myPlanPracticeTitle,
                                               @NonNull QSSkinView titleBottomLine,
                                               @NonNull QSSkinTextView tvHideShowText) {
        this.rootView = rootView;
        this.articles = articles;
        this.btnStart = btnStart;
        this.helpSpace = helpSpace;
        this.ivHideShowArrow = ivHideShowArrow;
        this.journeyBottomLine = journeyBottomLine;
        this.journeyIcon = journeyIcon;
        this.journeyIconBox = journeyIconBox;
        this.journeyName = journeyName;
        this.journeyTime = journeyTime;
        this.layoutExpandInfo = layoutExpandInfo;
        this.layoutHideShowRmd = layoutHideShowRmd;
        this.layoutJourneyInfo = layoutJourneyInfo;
        this.layoutMedia = layoutMedia;
        this.mediaTitle = mediaTitle;
        this.mediasIcon = mediasIcon;
        this.myPlanPracticeNum = myPlanPracticeNum;
        this.myPlanPracticeTime = myPlanPracticeTime;
        this.myPlanPracticeTitle = myPlanPracticeTitle;
        this.titleBottomLine = titleBottomLine;
        this.tvHideShowText = tvHideShowText;
    }

    /**
     * Returns the view given to bind unchanged. When the binding came from inflate, this is the
     * parent that was passed in.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * This binding has no overload that leaves the views detached. The two-argument
     * LayoutInflater.inflate always attaches the inflated content to a non-null parent, so a
     * parent group is required.
     */
    @NonNull
    public static ViewConsultRoomPlanPracticeBinding inflate(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so this explicit test fails fast
        // with the message "parent" before inflation touches anything.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored because, with a non-null parent, the inflater returns that
        // same parent, which is already in hand.
        inflater.inflate(R.layout.view_consult_room_plan_practice, parent);
        // bind searches all of the parent's descendants, not only the views that were just
        // inflated.
        return bind(parent);
    }

    @NonNull
    public static ViewConsultRoomPlanPracticeBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so that after a break the code following the
        // block knows which ID was missing.
        int id;
        // Each lookup breaks out of this labelled block as soon as it gets null, and only falling
        // through all twenty checks reaches the return. For example, if layout_media is absent,
        // the first twelve lookups succeed, id is left at R.id.layout_media, and the exception
        // names that resource.
        missingId: {
            id = R.id.articles;
            // findChildViewById returns null when no descendant of rootView carries the ID. Its
            // generic result is cast to LinearLayout on assignment, so a view with the right ID
            // but a different class fails with ClassCastException, not with the missing-ID error.
            LinearLayout articles = ViewBindings.findChildViewById(rootView, id);
            if (articles == null) {
                break missingId;
            }

            id = R.id.btn_start;
            QSSkinButtonView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.help_space;
            View helpSpace = ViewBindings.findChildViewById(rootView, id);
            if (helpSpace == null) {
                break missingId;
            }

            id = R.id.ivHideShowArrow;
            QSSkinImageView ivHideShowArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivHideShowArrow == null) {
                break missingId;
            }

            id = R.id.journey_bottom_line;
            QSSkinView journeyBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (journeyBottomLine == null) {
                break missingId;
            }

            id = R.id.journey_icon;
            QSSkinImageView journeyIcon = ViewBindings.findChildViewById(rootView, id);
            if (journeyIcon == null) {
                break missingId;
            }

            id = R.id.journey_icon_box;
            QSSkinLinearLayout journeyIconBox = ViewBindings.findChildViewById(rootView, id);
            if (journeyIconBox == null) {
                break missingId;
            }

            id = R.id.journey_name;
            QSSkinTextView journeyName = ViewBindings.findChildViewById(rootView, id);
            if (journeyName == null) {
                break missingId;
            }

            id = R.id.journey_time;
            QSSkinTextView journeyTime = ViewBindings.findChildViewById(rootView, id);
            if (journeyTime == null) {
                break missingId;
            }

            id = R.id.layout_expand_info;
            LinearLayout layoutExpandInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpandInfo == null) {
                break missingId;
            }

            id = R.id.layout_hide_show_rmd;
            LinearLayout layoutHideShowRmd = ViewBindings.findChildViewById(rootView, id);
            if (layoutHideShowRmd == null) {
                break missingId;
            }

            id = R.id.layout_journey_info;
            ConstraintLayout layoutJourneyInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutJourneyInfo == null) {
                break missingId;
            }

            id = R.id.layout_media;
            ConstraintLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
            if (layoutMedia == null) {
                break missingId;
            }

            id = R.id.media_title;
            QSSkinTextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
            if (mediaTitle == null) {
                break missingId;
            }

            id = R.id.medias_icon;
            QSSkinImageView mediasIcon = ViewBindings.findChildViewById(rootView, id);
            if (mediasIcon == null) {
                break missingId;
            }

            id = R.id.my_plan_practice_num;
            QSSkinTextView myPlanPracticeNum = ViewBindings.findChildViewById(rootView, id);
            if (myPlanPracticeNum == null) {
                break missingId;
            }

            id = R.id.my_plan_practice_time;
            QSSkinTextView myPlanPracticeTime = ViewBindings.findChildViewById(rootView, id);
            if (myPlanPracticeTime == null) {
                break missingId;
            }

            id = R.id.my_plan_practice_title;
            QSSkinTextView myPlanPracticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (myPlanPracticeTitle == null) {
                break missingId;
            }

            id = R.id.title_bottom_line;
            QSSkinView titleBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (titleBottomLine == null) {
                break missingId;
            }

            id = R.id.tvHideShowText;
            QSSkinTextView tvHideShowText = ViewBindings.findChildViewById(rootView, id);
            if (tvHideShowText == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The arguments follow the
            // constructor's parameter order exactly.
            return new ViewConsultRoomPlanPracticeBinding(rootView, articles, btnStart, helpSpace,
                    ivHideShowArrow, journeyBottomLine, journeyIcon, journeyIconBox, journeyName,
                    journeyTime, layoutExpandInfo, layoutHideShowRmd, layoutJourneyInfo, layoutMedia,
                    mediaTitle, mediasIcon, myPlanPracticeNum, myPlanPracticeTime, myPlanPracticeTitle,
                    titleBottomLine, tvHideShowText);
        }
        // getResourceName turns the numeric ID into its "package:type/entry" name, so the message
        // shows a readable ID such as one ending in "id/layout_media" rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
