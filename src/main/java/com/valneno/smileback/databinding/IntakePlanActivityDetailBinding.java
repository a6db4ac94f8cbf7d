/*
 * Binds the intake_plan_activity_detail layout, rooted in a ConstraintLayout, to six public final
 * fields: a back image, a title bar frame, a NestedScrollView, a QMUIConstraintLayout content
 * layout, a card box and an end text view. inflate creates the view tree without attaching it
 * unless asked and then hands the root to bind. bind finds each id in order and either constructs
 * the binding or throws naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class IntakePlanActivityDetailBinding implements ViewBinding {
    /**
     * getRoot returns this as a ConstraintLayout, which bind produces by casting the view it was
     * given.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView backView;

    public final QMUILinearLayout cardBox;

    public final TextView endTextView;

    public final FrameLayout layoutTitleBar;

    public final QMUIConstraintLayout scrollContentLayout;

    public final NestedScrollView svPlanContent;

    private IntakePlanActivityDetailBinding(ConstraintLayout rootView, AppCompatImageView backView,
                                            QMUILinearLayout cardBox, TextView endTextView,
                                            FrameLayout layoutTitleBar, QMUIConstraintLayout scrollContentLayout,
                                            NestedScrollView svPlanContent) {
        this.rootView = rootView;
        this.backView = backView;
        this.cardBox = cardBox;
        this.endTextView = endTextView;
        this.layoutTitleBar = layoutTitleBar;
        this.scrollContentLayout = scrollContentLayout;
        this.svPlanContent = svPlanContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IntakePlanActivityDetailBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to place the root, for
        // example with setContentView.
        return inflate(inflater, null, false);
    }

    public static IntakePlanActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // false keeps the returned view as the layout root that bind expects, while a non-null
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.intake_plan_activity_detail, parent, false);
        // Attaching requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IntakePlanActivityDetailBinding bind(View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        // Breaking out of this block skips the constructor call, so the throw below runs only
        // after a lookup has returned null.
        missingId: {
            id = R.id.backView;
            AppCompatImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.cardBox;
            QMUILinearLayout cardBox = ViewBindings.findChildViewById(rootView, id);
            if (cardBox == null) {
                break missingId;
            }

            id = R.id.endTextView;
            TextView endTextView = ViewBindings.findChildViewById(rootView, id);
            if (endTextView == null) {
                break missingId;
            }

            id = R.id.layoutTitleBar;
            FrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleBar == null) {
                break missingId;
            }

            id = R.id.scrollContentLayout;
            QMUIConstraintLayout scrollContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollContentLayout == null) {
                break missingId;
            }

            id = R.id.svPlanContent;
            NestedScrollView svPlanContent = ViewBindings.findChildViewById(rootView, id);
            if (svPlanContent == null) {
                break missingId;
            }

            // The cast happens after all six lookups, so a wrong root type surfaces as a
            // ClassCastException rather than as a missing-view error.
            return new IntakePlanActivityDetailBinding((ConstraintLayout) rootView, backView, cardBox,
                    endTextView, layoutTitleBar, scrollContentLayout, svPlanContent);
        }
        // For example, if endTextView is absent, backView and cardBox are found, id becomes
        // R.id.endTextView, and the message ends in id/endTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
