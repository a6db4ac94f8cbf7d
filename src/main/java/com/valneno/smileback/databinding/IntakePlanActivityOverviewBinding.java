/*
 * Binds the intake_plan_activity_overview layout, rooted in a ConstraintLayout, to six public
 * final fields: a back image, a see-detail button, a bottom button frame, a title bar, a status
 * view and a JDWebView. The one-argument inflate delegates to the three-argument form, which
 * inflates detached, attaches when asked and passes the root to bind. bind resolves the ids in a
 * fixed order and either builds the binding or throws for the first view it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.web.web.JDWebView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class IntakePlanActivityOverviewBinding implements ViewBinding {
    /**
     * Returned as-is by getRoot; its type comes from the cast in bind.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView backView;

    public final QMUILinearLayout btnSeeDetail;

    public final QMUIFrameLayout layoutBottomBtn;

    public final FrameLayout layoutTitleBar;

    public final StatusView statusView;

    public final JDWebView webView;

    private IntakePlanActivityOverviewBinding(ConstraintLayout rootView, AppCompatImageView backView,
                                              QMUILinearLayout btnSeeDetail, QMUIFrameLayout layoutBottomBtn,
                                              FrameLayout layoutTitleBar, StatusView statusView, JDWebView webView) {
        this.rootView = rootView;
        this.backView = backView;
        this.btnSeeDetail = btnSeeDetail;
        this.layoutBottomBtn = layoutBottomBtn;
        this.layoutTitleBar = layoutTitleBar;
        this.statusView = statusView;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IntakePlanActivityOverviewBinding inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root keeps the layout params declared in
        // the layout itself.
        return inflate(inflater, null, false);
    }

    public static IntakePlanActivityOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than parent;
        // attaching, if wanted, happens on the next line.
        View root = inflater.inflate(R.layout.intake_plan_activity_overview, parent, false);
        // A true flag needs a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IntakePlanActivityOverviewBinding bind(View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        // When any lookup returns null, control leaves this block with id naming that view, and
        // the return is skipped.
        missingId: {
            id = R.id.backView;
            AppCompatImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.btnSeeDetail;
            QMUILinearLayout btnSeeDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeDetail == null) {
                break missingId;
            }

            id = R.id.layoutBottomBtn;
            QMUIFrameLayout layoutBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBtn == null) {
                break missingId;
            }

            id = R.id.layoutTitleBar;
            FrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleBar == null) {
                break missingId;
            }

            id = R.id.statusView;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.webView;
            JDWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // All six views are non-null at this point; the root is cast only now, so an
            // unexpected root type fails here with a ClassCastException.
            return new IntakePlanActivityOverviewBinding((ConstraintLayout) rootView, backView, btnSeeDetail,
                    layoutBottomBtn, layoutTitleBar, statusView, webView);
        }
        // For example, if webView is the only view absent, the five earlier lookups pass and the
        // message ends in id/webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
