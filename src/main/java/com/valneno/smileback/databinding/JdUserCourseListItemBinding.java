/*
 * Holds typed references to every view of the jd_user_course_list_item layout: a
 * QMUIConstraintLayout root with a rounded frame, a radius image, an image view, a divider, a
 * progress bar, three QMUIRoundButtons and six text views. Callers inflate the row through either
 * inflate overload or wrap an existing root with bind. In every case bind resolves the fourteen
 * ids in a fixed order and returns a holder only when all are found. A missing id throws a
 * NullPointerException with its resource name, and a view of the wrong class throws
 * ClassCastException, so a returned holder has every field set with the expected type.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class JdUserCourseListItemBinding implements ViewBinding {
    /**
     * Exposed through getRoot as the concrete root type, so callers need no cast.
     */
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final QMUIRoundFrameLayout courseDetailValidityLayout;

    @NonNull
    public final QMUIRadiusImageView2 imgCourseItem;

    @NonNull
    public final AppCompatImageView imgCourseItemAgain;

    /**
     * Declared as plain View, so any view class under the line id passes the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ProgressBar progressCourseItem;

    /**
     * Typed QMUIRoundButton despite the text prefix in its name, as are textCourseItemEvaluate and
     * textCourseItemPacket; the layout must declare these ids on that class.
     */
    @NonNull
    public final QMUIRoundButton textCourseItemCertificate;

    @NonNull
    public final AppCompatTextView textCourseItemChapterNum;

    @NonNull
    public final AppCompatTextView textCourseItemDeadline;

    @NonNull
    public final QMUIRoundButton textCourseItemEvaluate;

    @NonNull
    public final AppCompatTextView textCourseItemFinish;

    @NonNull
    public final AppCompatTextView textCourseItemHomework;

    @NonNull
    public final QMUIRoundButton textCourseItemPacket;

    @NonNull
    public final AppCompatTextView textCourseItemProgress;

    @NonNull
    public final AppCompatTextView textCourseItemTitle;

    /**
     * Private, called from bind alone with all fourteen views already found and cast.
     */
    private JdUserCourseListItemBinding(@NonNull QMUIConstraintLayout rootView,
                                        @NonNull QMUIRoundFrameLayout courseDetailValidityLayout,
                                        @NonNull QMUIRadiusImageView2 imgCourseItem,
                                        @NonNull AppCompatImageView imgCourseItemAgain,
                                        @NonNull View line, @NonNull ProgressBar progressCourseItem,
                                        @NonNull QMUIRoundButton textCourseItemCertificate,
                                        @NonNull AppCompatTextView textCourseItemChapterNum,
                                        @NonNull AppCompatTextView textCourseItemDeadline,
                                        @NonNull QMUIRoundButton textCourseItemEvaluate,
                                        @NonNull AppCompatTextView textCourseItemFinish,
                                        @NonNull AppCompatTextView textCourseItemHomework,
                                        @NonNull QMUIRoundButton textCourseItemPacket,
                                        @NonNull AppCompatTextView textCourseItemProgress,
                                        @NonNull AppCompatTextView textCourseItemTitle) {
        this.rootView = rootView;
        this.courseDetailValidityLayout = courseDetailValidityLayout;
        this.imgCourseItem = imgCourseItem;
        this.imgCourseItemAgain = imgCourseItemAgain;
        this.line = line;
        this.progressCourseItem = progressCourseItem;
        this.textCourseItemCertificate = textCourseItemCertificate;
        this.textCourseItemChapterNum = textCourseItemChapterNum;
        this.textCourseItemDeadline = textCourseItemDeadline;
        this.textCourseItemEvaluate = textCourseItemEvaluate;
        this.textCourseItemFinish = textCourseItemFinish;
        this.textCourseItemHomework = textCourseItemHomework;
        this.textCourseItemPacket = textCourseItemPacket;
        this.textCourseItemProgress = textCourseItemProgress;
        this.textCourseItemTitle = textCourseItemTitle;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdUserCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams; the three-argument overload with a parent and attachToParent false keeps
        // them while leaving insertion to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdUserCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the row root that bind expects;
        // parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.jd_user_course_list_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, since addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdUserCourseListItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The id is written before each lookup, so after a break it names the view that
            // failed; for example, a layout missing both imgCourseItem and textCourseItemTitle is
            // reported as imgCourseItem.
            id = R.id.courseDetailValidityLayout;
            // The lookup is a generic call, so the cast to QMUIRoundFrameLayout happens on this
            // assignment, and a mismatched class throws ClassCastException.
            QMUIRoundFrameLayout courseDetailValidityLayout = ViewBindings.findChildViewById(
                    rootView, id);
            if (courseDetailValidityLayout == null) {
                break missingId;
            }

            id = R.id.imgCourseItem;
            QMUIRadiusImageView2 imgCourseItem = ViewBindings.findChildViewById(rootView, id);
            if (imgCourseItem == null) {
                break missingId;
            }

            id = R.id.imgCourseItemAgain;
            AppCompatImageView imgCourseItemAgain = ViewBindings.findChildViewById(rootView, id);
            if (imgCourseItemAgain == null) {
                break missingId;
            }

            // This id belongs to com.valneno.module.R, not this package's R, so the layout
            // must use that module's line id.
            id = com.valneno.module.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // bind only locates views and changes none of them, so their content stays as the
            // layout declares until callers set it.
            id = R.id.progressCourseItem;
            ProgressBar progressCourseItem = ViewBindings.findChildViewById(rootView, id);
            if (progressCourseItem == null) {
                break missingId;
            }

            id = R.id.textCourseItemCertificate;
            QMUIRoundButton textCourseItemCertificate = ViewBindings.findChildViewById(rootView, id);
            if (textCourseItemCertificate == null) {
                break missingId;
            }

            id = R.id.textCourseItemChapterNum;
            AppCompatTextView textCourseItemChapterNum = ViewBindings.findChildViewById(rootView, id);
            if (textCourseItemChapterNum == null) {
                break missingId;
            }

            id = R.id.textCourseItemDeadline;
            AppCompatTextView textCourseItemDeadline = ViewBindings.findChildViewById(rootView, id);
            if (textCourseItemDeadline == null) {
                break missingId;
            }

            id = R.id.textCourseItemEvaluate;
            QMUIRoundButton textCourseItemEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (textCourseItemEvaluate == null) {
                break missingId;
            }

            id = R.id.textCourseItemFinish;
            AppCompatTextView textCourseItemFinish = ViewBindings.findChildViewById(rootView, id);
            if (textCourseItemFinish == null) {
                break missingId;
            }

            id = R.id.textCourseItemHomework;
            AppCompatTextView textCourseItemHomework = ViewBindings.findChildViewById(rootView, id);
            if (textCourseItemHomework == null) {
                break missingId;
            }

            id = R.id.textCourseItemPacket;
            QMUIRoundButton textCourseItemPacket = ViewBindings.findChildViewById(rootView, id);
            if (textCourseItemPacket == null) {
                break missingId;
            }

            id = R.id.textCourseItemProgress;
            AppCompatTextView textCourseItemProgress = ViewBindings.findChildViewById(rootView, id);
            if (textCourseItemProgress == null) {
                break missingId;
            }

            // Fourteenth and final lookup; reaching the constructor below means none of the ids
            // broke out.
            id = R.id.textCourseItemTitle;
            AppCompatTextView textCourseItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (textCourseItemTitle == null) {
                break missingId;
            }

            // The cast requires a QMUIConstraintLayout root, so binding a root of another class
            // throws ClassCastException even when all children exist.
            return new JdUserCourseListItemBinding((QMUIConstraintLayout) rootView,
                    courseDetailValidityLayout, imgCourseItem, imgCourseItemAgain, line,
                    progressCourseItem, textCourseItemCertificate, textCourseItemChapterNum,
                    textCourseItemDeadline, textCourseItemEvaluate, textCourseItemFinish,
                    textCourseItemHomework, textCourseItemPacket, textCourseItemProgress,
                    textCourseItemTitle);
        }
        // The name comes from the id left in the variable by the last assignment before the break,
        // rendered as package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with that name appended, so crash logs show which id
        // the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
