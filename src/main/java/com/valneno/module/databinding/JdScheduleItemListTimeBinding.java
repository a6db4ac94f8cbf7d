/*
 * Gives typed access to the three children of a time row, the lineTime linear container and the
 * date and day text views, under a ConstraintLayout root. Both inflate overloads delegate to bind,
 * which looks up all three children in order and throws naming the first missing one, so a
 * returned instance always has every field set.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdScheduleItemListTimeBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; typed to match the ConstraintLayout cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUILinearLayout lineTime;

    @NonNull
    public final AppCompatTextView textItemTimeDate;

    @NonNull
    public final AppCompatTextView textItemTimeDay;

    private JdScheduleItemListTimeBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull QMUILinearLayout lineTime,
                                          @NonNull AppCompatTextView textItemTimeDate,
                                          @NonNull AppCompatTextView textItemTimeDay) {
        this.rootView = rootView;
        this.lineTime = lineTime;
        this.textItemTimeDate = textItemTimeDate;
        this.textItemTimeDay = textItemTimeDay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleItemListTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no LayoutParams are built from the root's XML and attaching is impossible.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleItemListTimeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attach is false so the returned view is the row itself, which is what bind expects; a
        // given parent still supplies LayoutParams. attachToParent true with a null parent makes
        // addView below throw.
        View root = inflater.inflate(R.layout.jd_schedule_item_list_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleItemListTimeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // Order of checks is lineTime, textItemTimeDate, then textItemTimeDay. If textItemTimeDate
        // is missing, the block is left with id equal to R.id.textItemTimeDate, and
        // textItemTimeDay is not looked up.
        missingId: {
            id = R.id.lineTime;
            QMUILinearLayout lineTime = ViewBindings.findChildViewById(rootView, id);
            if (lineTime == null) {
                break missingId;
            }

            id = R.id.textItemTimeDate;
            AppCompatTextView textItemTimeDate = ViewBindings.findChildViewById(rootView, id);
            if (textItemTimeDate == null) {
                break missingId;
            }

            id = R.id.textItemTimeDay;
            AppCompatTextView textItemTimeDay = ViewBindings.findChildViewById(rootView, id);
            if (textItemTimeDay == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new JdScheduleItemListTimeBinding((ConstraintLayout) rootView, lineTime,
                textItemTimeDate, textItemTimeDay);
        }
        // Converts the failing ID to its package:type/entry name so the message identifies the
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
