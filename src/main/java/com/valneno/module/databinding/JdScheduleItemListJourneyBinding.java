/*
 * Wraps one inflated journey row, a ConstraintLayout root holding a rounded image, a status icon,
 * two header containers and four text views, so callers reach each child through a final field
 * instead of repeated lookups. Both inflate overloads end in bind, which does every lookup once,
 * up front, and either returns a fully populated instance or throws naming the first absent child,
 * so no instance exists with a null field. The fields never change after construction, so one
 * instance can be kept with its row and reused for as long as that view tree lives. The IDs
 * imgTestStatus, layoutHeaderGray and layoutTestHeader are also looked up by
 * JdScheduleItemListTestBinding, so both row layouts must declare them.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdScheduleItemListJourneyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView imgJourney;

    @NonNull
    public final AppCompatImageView imgTestStatus;

    @NonNull
    public final QMUIConstraintLayout layoutHeaderGray;

    @NonNull
    public final QMUIConstraintLayout layoutTestHeader;

    @NonNull
    public final AppCompatTextView textJourneyHeaderName;

    @NonNull
    public final AppCompatTextView textJourneyHeaderTitle;

    @NonNull
    public final AppCompatTextView textJourneySubTitle;

    @NonNull
    public final AppCompatTextView textJourneyTitle;

    /**
     * Private so the only way to get an instance is bind, which has already checked every argument
     * against null.
     */
    private JdScheduleItemListJourneyBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull QMUIRadiusImageView imgJourney,
                                             @NonNull AppCompatImageView imgTestStatus,
                                             @NonNull QMUIConstraintLayout layoutHeaderGray,
                                             @NonNull QMUIConstraintLayout layoutTestHeader,
                                             @NonNull AppCompatTextView textJourneyHeaderName,
                                             @NonNull AppCompatTextView textJourneyHeaderTitle,
                                             @NonNull AppCompatTextView textJourneySubTitle,
                                             @NonNull AppCompatTextView textJourneyTitle) {
        this.rootView = rootView;
        this.imgJourney = imgJourney;
        this.imgTestStatus = imgTestStatus;
        this.layoutHeaderGray = layoutHeaderGray;
        this.layoutTestHeader = layoutTestHeader;
        this.textJourneyHeaderName = textJourneyHeaderName;
        this.textJourneyHeaderTitle = textJourneyHeaderTitle;
        this.textJourneySubTitle = textJourneySubTitle;
        this.textJourneyTitle = textJourneyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleItemListJourneyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no LayoutParams are built from the root's XML layout attributes, and
        // there is nothing to attach to, hence false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleItemListJourneyBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent build LayoutParams for
        // the root, and makes inflate return the row view itself rather than the parent, which is
        // the view bind must receive; attaching is done by hand below.
        View root = inflater.inflate(R.layout.jd_schedule_item_list_journey, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleItemListJourneyBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding that view's
        // ID, and reaching the return means all eight were found. Lookups run in field order, so
        // only the first missing view is reported: if both textJourneySubTitle and
        // textJourneyTitle are absent, the message names textJourneySubTitle and textJourneyTitle
        // is never searched.
        missingId: {
            id = R.id.imgJourney;
            QMUIRadiusImageView imgJourney = ViewBindings.findChildViewById(rootView, id);
            if (imgJourney == null) {
                break missingId;
            }

            id = R.id.imgTestStatus;
            AppCompatImageView imgTestStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgTestStatus == null) {
                break missingId;
            }

            id = R.id.layoutHeaderGray;
            QMUIConstraintLayout layoutHeaderGray = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderGray == null) {
                break missingId;
            }

            id = R.id.layoutTestHeader;
            QMUIConstraintLayout layoutTestHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutTestHeader == null) {
                break missingId;
            }

            id = R.id.textJourneyHeaderName;
            AppCompatTextView textJourneyHeaderName = ViewBindings.findChildViewById(rootView, id);
            if (textJourneyHeaderName == null) {
                break missingId;
            }

            id = R.id.textJourneyHeaderTitle;
            AppCompatTextView textJourneyHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (textJourneyHeaderTitle == null) {
                break missingId;
            }

            id = R.id.textJourneySubTitle;
            AppCompatTextView textJourneySubTitle = ViewBindings.findChildViewById(rootView, id);
            if (textJourneySubTitle == null) {
                break missingId;
            }

            id = R.id.textJourneyTitle;
            AppCompatTextView textJourneyTitle = ViewBindings.findChildViewById(rootView, id);
            if (textJourneyTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view handed to bind is not a
            // ConstraintLayout, for example a root taken from a different layout.
            return new JdScheduleItemListJourneyBinding((ConstraintLayout) rootView, imgJourney,
                imgTestStatus, layoutHeaderGray, layoutTestHeader, textJourneyHeaderName,
                textJourneyHeaderTitle, textJourneySubTitle, textJourneyTitle);
        }
        // getResourceName turns the int ID into its package:type/entry form, so a missing
        // imgTestStatus yields a message ending in "com.valneno.module:id/imgTestStatus" rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
