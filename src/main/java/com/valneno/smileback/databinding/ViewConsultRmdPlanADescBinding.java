/*
 * Wraps one inflated layout in an object with typed references to its three named child views.
 * Both inflate overloads funnel into bind, which looks up each child by id and returns a binding
 * only when all three are found; otherwise it throws, naming the first id that is absent. The root
 * must be a ConstraintLayout, or the cast in bind fails.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewConsultRmdPlanADescBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView helpView;

    @NonNull
    public final QMUIRadiusImageView2 leftPoint;

    @NonNull
    public final AppCompatTextView rightText;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ViewConsultRmdPlanADescBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatTextView helpView,
                                           @NonNull QMUIRadiusImageView2 leftPoint,
                                           @NonNull AppCompatTextView rightText) {
        this.rootView = rootView;
        this.helpView = helpView;
        this.leftPoint = leftPoint;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsultRmdPlanADescBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConsultRmdPlanADescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the root's layout params suit that container, but never
        // attaches here; addView below does that, and throws NullPointerException if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.view_consult_rmd_plan_a_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsultRmdPlanADescBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the first
        // missing view; later ids are never checked.
        missingId: {
            id = R.id.help_view;
            AppCompatTextView helpView = ViewBindings.findChildViewById(rootView, id);
            if (helpView == null) break missingId;

            id = R.id.left_point;
            QMUIRadiusImageView2 leftPoint = ViewBindings.findChildViewById(rootView, id);
            if (leftPoint == null) break missingId;

            id = R.id.right_text;
            AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) break missingId;

            return new ViewConsultRmdPlanADescBinding((ConstraintLayout) rootView, helpView, leftPoint, rightText);
        }
        // getResourceName returns package:type/entry text, so a missing left_point yields a
        // message ending in id/left_point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
