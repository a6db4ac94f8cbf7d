/*
 * Wraps one inflated test row, a ConstraintLayout root with a rounded image, a status icon, two
 * header containers and three text views, behind final typed fields. Its shape matches
 * JdScheduleItemListJourneyBinding except that its image and text views carry their own IDs and it
 * has no subtitle view. The shared status and header IDs must exist in both layouts. Both inflate
 * overloads end in bind, which completes all seven lookups before constructing anything, so an
 * instance either has every field set or is never created.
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

public final class JdScheduleItemListTestBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; typed as ConstraintLayout to match the cast in
     * bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView imgTest;

    @NonNull
    public final AppCompatImageView imgTestStatus;

    @NonNull
    public final QMUIConstraintLayout layoutHeaderGray;

    @NonNull
    public final QMUIConstraintLayout layoutTestHeader;

    @NonNull
    public final AppCompatTextView textTestHeaderName;

    @NonNull
    public final AppCompatTextView textTestHeaderTitle;

    @NonNull
    public final AppCompatTextView textTestTitle;

    /**
     * Private so instances come only from bind, after all seven children have been found.
     */
    private JdScheduleItemListTestBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull QMUIRadiusImageView imgTest,
                                          @NonNull AppCompatImageView imgTestStatus,
                                          @NonNull QMUIConstraintLayout layoutHeaderGray,
                                          @NonNull QMUIConstraintLayout layoutTestHeader,
                                          @NonNull AppCompatTextView textTestHeaderName,
                                          @NonNull AppCompatTextView textTestHeaderTitle,
                                          @NonNull AppCompatTextView textTestTitle) {
        this.rootView = rootView;
        this.imgTest = imgTest;
        this.imgTestStatus = imgTestStatus;
        this.layoutHeaderGray = layoutHeaderGray;
        this.layoutTestHeader = layoutTestHeader;
        this.textTestHeaderName = textTestHeaderName;
        this.textTestHeaderTitle = textTestHeaderTitle;
        this.textTestTitle = textTestTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleItemListTestBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams come from the root's XML and nothing can be
        // attached, so attachToParent is false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleItemListTestBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing false keeps the inflated row as the return value, so bind gets the row root
        // rather than the parent; the parent, if given, still supplies LayoutParams.
        View root = inflater.inflate(R.layout.jd_schedule_item_list_test, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleItemListTestBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // Lookups run in field order, and the first null one leaves the block with id naming it.
        // For example, if textTestHeaderTitle is absent, the exception reads "Missing required
        // view with ID: com.valneno.module:id/textTestHeaderTitle" and textTestTitle is never
        // searched.
        missingId: {
            id = R.id.imgTest;
            QMUIRadiusImageView imgTest = ViewBindings.findChildViewById(rootView, id);
            if (imgTest == null) {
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

            id = R.id.textTestHeaderName;
            AppCompatTextView textTestHeaderName = ViewBindings.findChildViewById(rootView, id);
            if (textTestHeaderName == null) {
                break missingId;
            }

            id = R.id.textTestHeaderTitle;
            AppCompatTextView textTestHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTestHeaderTitle == null) {
                break missingId;
            }

            id = R.id.textTestTitle;
            AppCompatTextView textTestTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTestTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
            return new JdScheduleItemListTestBinding((ConstraintLayout) rootView, imgTest, imgTestStatus,
                layoutHeaderGray, layoutTestHeader, textTestHeaderName, textTestHeaderTitle,
                textTestTitle);
        }
        // Reached only through a break, so id here is always the ID of the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
