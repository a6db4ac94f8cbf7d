/*
 * Binds forest_item_plan_detail_consultant, whose QMUILinearLayout root also serves as
 * contentLayout, together with five required children: a background ConstraintLayout, an image
 * frame, an image view and two text views. inflate builds the tree and calls bind. bind looks up
 * the children in order, takes contentLayout from the root itself and throws a
 * NullPointerException naming the first missing id. Callers read the final fields; none can be
 * replaced after construction.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ForestItemPlanDetailConsultantBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a QMUILinearLayout; it is the same object as
     * contentLayout.
     */
    @NonNull
    private final QMUILinearLayout rootView;

    @NonNull
    public final ConstraintLayout backgroundLayout;

    /**
     * Set from the root view in bind rather than by lookup, so getRoot and this field refer to the
     * same view.
     */
    @NonNull
    public final QMUILinearLayout contentLayout;

    @NonNull
    public final QMUIFrameLayout imageLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView recommendView;

    @NonNull
    public final AppCompatTextView textView;

    private ForestItemPlanDetailConsultantBinding(@NonNull QMUILinearLayout rootView,
            @NonNull ConstraintLayout backgroundLayout, @NonNull QMUILinearLayout contentLayout,
            @NonNull QMUIFrameLayout imageLayout, @NonNull ImageView imageView,
            @NonNull TextView recommendView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.contentLayout = contentLayout;
        this.imageLayout = imageLayout;
        this.imageView = imageView;
        this.recommendView = recommendView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller must add getRoot to a view tree.
     */
    @NonNull
    public static ForestItemPlanDetailConsultantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater, since attachment is forced off
     * there; attachToParent true then calls addView on parent, so it must be non-null in that
     * case.
     */
    @NonNull
    public static ForestItemPlanDetailConsultantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forest_item_plan_detail_consultant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForestItemPlanDetailConsultantBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with its id set, for the error below.
        int id;
        missingId: {
            id = R.id.background_layout;
            ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout == null) {
                break missingId;
            }

            // No lookup, so this can never be the missing id. The cast runs before the remaining
            // lookups, so a root that is not a QMUILinearLayout throws a ClassCastException here
            // even if a later id is also missing.
            QMUILinearLayout contentLayout = (QMUILinearLayout) rootView;

            id = R.id.image_layout;
            QMUIFrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // If background_layout, image_layout and imageView resolve but this does not, id holds
            // R.id.recommend_view at the break and textView is never searched.
            id = R.id.recommend_view;
            TextView recommendView = ViewBindings.findChildViewById(rootView, id);
            if (recommendView == null) {
                break missingId;
            }

            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast a second time here; both casts yield the same object passed in as
            // rootView.
            return new ForestItemPlanDetailConsultantBinding((QMUILinearLayout) rootView,
                    backgroundLayout, contentLayout, imageLayout, imageView, recommendView,
                    textView);
        }
        // Reached only by a break, so id names a child lookup that returned null, never
        // contentLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
