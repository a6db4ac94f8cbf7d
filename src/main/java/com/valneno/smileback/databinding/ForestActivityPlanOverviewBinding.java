/*
 * Binds forest_activity_plan_overview, a ConstraintLayout root with six required children: a back
 * image, a detail button layout, a bottom button frame, a title bar frame, a StatusView and a
 * JDWebView. inflate builds the tree and calls bind. bind finds each child by id in a fixed order
 * and throws a NullPointerException naming the first missing one. Fields are final and public, so
 * callers use the views directly and cannot rebind them.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.web.web.JDWebView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ForestActivityPlanOverviewBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ConstraintLayout, matching the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backView;

    @NonNull
    public final QMUILinearLayout btnSeeDetail;

    @NonNull
    public final QMUIFrameLayout layoutBottomBtn;

    @NonNull
    public final FrameLayout layoutTitleBar;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final JDWebView webView;

    /**
     * Private, so instances come only from bind once all six views have been found.
     */
    private ForestActivityPlanOverviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backView, @NonNull QMUILinearLayout btnSeeDetail,
            @NonNull QMUIFrameLayout layoutBottomBtn, @NonNull FrameLayout layoutTitleBar,
            @NonNull StatusView statusView, @NonNull JDWebView webView) {
        this.rootView = rootView;
        this.backView = backView;
        this.btnSeeDetail = btnSeeDetail;
        this.layoutBottomBtn = layoutBottomBtn;
        this.layoutTitleBar = layoutTitleBar;
        this.statusView = statusView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller must place getRoot into a view tree.
     */
    @NonNull
    public static ForestActivityPlanOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent passed to the inflater only provides layout params, since attachment is forced
     * off there; when attachToParent is true, addView is called on parent directly, so it must be
     * non-null.
     */
    @NonNull
    public static ForestActivityPlanOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forest_activity_plan_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run top to bottom and the first null breaks out. For example, if statusView is
     * absent, the earlier four succeed, id holds R.id.statusView, and web_view is never searched.
     */
    @NonNull
    public static ForestActivityPlanOverviewBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with its id set, for the error below.
        int id;
        missingId: {
            id = R.id.back_view;
            AppCompatImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.btn_see_detail;
            QMUILinearLayout btnSeeDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeDetail == null) {
                break missingId;
            }

            // This id and statusView use camel case while the others use underscores; each R.id
            // field here must match the id spelled in the layout.
            id = R.id.layoutBottomBtn;
            QMUIFrameLayout layoutBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBtn == null) {
                break missingId;
            }

            id = R.id.layout_title_bar;
            FrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleBar == null) {
                break missingId;
            }

            id = R.id.statusView;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.web_view;
            // findChildViewById is generic, so a view with this id that is not a JDWebView throws
            // a ClassCastException at this assignment instead of reaching the null check.
            JDWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a non-ConstraintLayout root
            // fails here with a ClassCastException.
            return new ForestActivityPlanOverviewBinding((ConstraintLayout) rootView, backView,
                    btnSeeDetail, layoutBottomBtn, layoutTitleBar, statusView, webView);
        }
        // getResourceName gives the id in package:type/entry form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
