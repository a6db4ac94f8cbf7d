/*
 * Binds forest_activity_plan_detail, whose ConstraintLayout root must contain six child views: a
 * back image, a QMUILinearLayout card box, an end text view, a title bar frame, a NestedScrollView
 * and a QMUIConstraintLayout. The inflate overloads build the view tree and delegate to bind. bind
 * resolves each id in turn and either returns a fully populated binding or throws a
 * NullPointerException naming the first id not found. The binding holds no other state; callers
 * reach the views through its final fields.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ForestActivityPlanDetailBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; typed as ConstraintLayout because bind casts the incoming
     * view to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backView;

    @NonNull
    public final QMUILinearLayout cardBox;

    @NonNull
    public final TextView endTextView;

    @NonNull
    public final FrameLayout layoutTitleBar;

    @NonNull
    public final QMUIConstraintLayout scrollContentLayout;

    @NonNull
    public final NestedScrollView svPlanContent;

    /**
     * Reachable only from bind, which supplies the root and all six children already checked for
     * null.
     */
    private ForestActivityPlanDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backView, @NonNull QMUILinearLayout cardBox,
            @NonNull TextView endTextView, @NonNull FrameLayout layoutTitleBar,
            @NonNull QMUIConstraintLayout scrollContentLayout,
            @NonNull NestedScrollView svPlanContent) {
        this.rootView = rootView;
        this.backView = backView;
        this.cardBox = cardBox;
        this.endTextView = endTextView;
        this.layoutTitleBar = layoutTitleBar;
        this.scrollContentLayout = scrollContentLayout;
        this.svPlanContent = svPlanContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is neither attached nor given layout params
     * from a container.
     */
    @NonNull
    public static ForestActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attachment off, so it only generates the root's
     * layout params; an attachToParent of true then calls addView on parent, which therefore must
     * be non-null in that case.
     */
    @NonNull
    public static ForestActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forest_activity_plan_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each failed lookup leaves id at the id that failed. If back_view, card_box and end_text_view
     * resolve but layout_title_bar does not, the message reports layout_title_bar, and
     * scroll_content_layout and sv_plan_content are never checked.
     */
    @NonNull
    public static ForestActivityPlanDetailBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with its id set, for the error below.
        int id;
        missingId: {
            id = R.id.back_view;
            AppCompatImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.card_box;
            QMUILinearLayout cardBox = ViewBindings.findChildViewById(rootView, id);
            if (cardBox == null) {
                break missingId;
            }

            id = R.id.end_text_view;
            // findChildViewById is generic, so if a view with this id is not a TextView, the
            // assignment throws a ClassCastException rather than yielding null.
            TextView endTextView = ViewBindings.findChildViewById(rootView, id);
            if (endTextView == null) {
                break missingId;
            }

            id = R.id.layout_title_bar;
            FrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleBar == null) {
                break missingId;
            }

            id = R.id.scroll_content_layout;
            QMUIConstraintLayout scrollContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollContentLayout == null) {
                break missingId;
            }

            id = R.id.sv_plan_content;
            NestedScrollView svPlanContent = ViewBindings.findChildViewById(rootView, id);
            if (svPlanContent == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes last, so a wrongly typed root is reported only
            // after every child id has been found.
            return new ForestActivityPlanDetailBinding((ConstraintLayout) rootView, backView,
                    cardBox, endTextView, layoutTitleBar, scrollContentLayout, svPlanContent);
        }
        // Reached only by a break, so id here always names a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
