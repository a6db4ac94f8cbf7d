/*
 * Binds the fragment_consult_health_center layout, rooted in a QMUIConstraintLayout, to thirteen
 * public final fields. These cover a bottom button area with hint and text, a floating intake
 * button, four health-center section views, a scroll view, a SmartRefreshLayout, a status view and
 * an end-tip text view. The one-argument inflate delegates to the three-argument one, which
 * inflates detached, attaches only on request and then calls bind. bind checks every id before the
 * constructor runs, so a binding exists only when all thirteen views were found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.first_assess.view.JDConsultIntakeFloatButton;
import com.valneno.module.consult.center.health_center.view.JDConsultHealthCenterCardView;
import com.valneno.module.consult.center.health_center.view.JDConsultHealthCenterGroupView;
import com.valneno.module.consult.center.health_center.view.JDConsultHealthCenterServiceView;
import com.valneno.module.consult.center.health_center.view.JDConsultHealthCenterTopView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/* Binder class for fragment_consult_health_center file */
public final class FragmentConsultHealthCenterBinding implements ViewBinding {
    /**
     * Stored as QMUIConstraintLayout so getRoot can narrow its return type, and callers reach QMUI
     * layout methods on the root without a cast.
     */
    private final QMUIConstraintLayout rootView;

    /**
     * bottomBtn and bottomLayout share the QMUILinearLayout type but come from different ids,
     * bottom_btn and bottomLayout; bind passes them to the constructor in that order, so swapping
     * the arguments would still compile.
     */
    public final QMUILinearLayout bottomBtn;

    public final AppCompatTextView bottomBtnHint;

    public final AppCompatTextView bottomBtnText;

    public final QMUILinearLayout bottomLayout;

    public final JDConsultIntakeFloatButton floatButton;

    public final JDConsultHealthCenterCardView healthCenterCardView;

    public final JDConsultHealthCenterGroupView healthCenterGroupView;

    public final JDConsultHealthCenterServiceView healthCenterServiceView;

    public final JDConsultHealthCenterTopView healthCenterTopView;

    public final NestedScrollView scrollView;

    /**
     * The layout's ids mix snake_case, such as scroll_view, with camelCase, such as
     * srlHealthCenter, while every field is camelCase; check the matching step in bind for the
     * real id rather than inferring it from the field name.
     */
    public final SmartRefreshLayout srlHealthCenter;

    public final StatusView statusView;

    public final QSSkinTextView textEndTip;

    private FragmentConsultHealthCenterBinding(QMUIConstraintLayout rootView,
                                               QMUILinearLayout bottomBtn, AppCompatTextView bottomBtnHint,
                                               AppCompatTextView bottomBtnText, QMUILinearLayout bottomLayout,
                                               JDConsultIntakeFloatButton floatButton,
                                               JDConsultHealthCenterCardView healthCenterCardView,
                                               JDConsultHealthCenterGroupView healthCenterGroupView,
                                               JDConsultHealthCenterServiceView healthCenterServiceView,
                                               JDConsultHealthCenterTopView healthCenterTopView,
                                               NestedScrollView scrollView, SmartRefreshLayout srlHealthCenter,
                                               StatusView statusView, QSSkinTextView textEndTip) {
        this.rootView = rootView;
        this.bottomBtn = bottomBtn;
        this.bottomBtnHint = bottomBtnHint;
        this.bottomBtnText = bottomBtnText;
        this.bottomLayout = bottomLayout;
        this.floatButton = floatButton;
        this.healthCenterCardView = healthCenterCardView;
        this.healthCenterGroupView = healthCenterGroupView;
        this.healthCenterServiceView = healthCenterServiceView;
        this.healthCenterTopView = healthCenterTopView;
        this.scrollView = scrollView;
        this.srlHealthCenter = srlHealthCenter;
        this.statusView = statusView;
        this.textEndTip = textEndTip;
    }

    @Override
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentConsultHealthCenterBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false yields an unattached root with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentConsultHealthCenterBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root, and any
        // attaching is done explicitly below.
        View root = inflater.inflate(R.layout.fragment_consult_health_center, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentConsultHealthCenterBinding bind(View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        // A null result from any lookup leaves this block early; the constructor call at its end
        // runs only when nothing broke out.
        missingId: {
            id = R.id.bottom_btn;
            // findChildViewById looks only beneath rootView, so the root's own id is never one of
            // these matches.
            QMUILinearLayout bottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtn == null) {
                break missingId;
            }

            id = R.id.bottom_btn_hint;
            AppCompatTextView bottomBtnHint = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnHint == null) {
                break missingId;
            }

            id = R.id.bottom_btn_text;
            AppCompatTextView bottomBtnText = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnText == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            QMUILinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.float_button;
            JDConsultIntakeFloatButton floatButton = ViewBindings.findChildViewById(rootView, id);
            if (floatButton == null) {
                break missingId;
            }

            id = R.id.health_center_card_view;
            JDConsultHealthCenterCardView healthCenterCardView = ViewBindings.findChildViewById(rootView, id);
            if (healthCenterCardView == null) {
                break missingId;
            }

            id = R.id.health_center_group_view;
            JDConsultHealthCenterGroupView healthCenterGroupView = ViewBindings.findChildViewById(rootView, id);
            if (healthCenterGroupView == null) {
                break missingId;
            }

            id = R.id.health_center_service_view;
            JDConsultHealthCenterServiceView healthCenterServiceView = ViewBindings.findChildViewById(rootView, id);
            if (healthCenterServiceView == null) {
                break missingId;
            }

            id = R.id.health_center_top_view;
            JDConsultHealthCenterTopView healthCenterTopView = ViewBindings.findChildViewById(rootView, id);
            if (healthCenterTopView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.srlHealthCenter;
            SmartRefreshLayout srlHealthCenter = ViewBindings.findChildViewById(rootView, id);
            if (srlHealthCenter == null) {
                break missingId;
            }

            id = R.id.statusView;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.textEndTip;
            QSSkinTextView textEndTip = ViewBindings.findChildViewById(rootView, id);
            if (textEndTip == null) {
                break missingId;
            }

            // The root is cast after the thirteen lookups, so a layout whose root is not a
            // QMUIConstraintLayout fails here with a ClassCastException instead of a missing-view
            // error.
            return new FragmentConsultHealthCenterBinding((QMUIConstraintLayout) rootView, bottomBtn,
                    bottomBtnHint, bottomBtnText, bottomLayout, floatButton, healthCenterCardView,
                    healthCenterGroupView, healthCenterServiceView, healthCenterTopView, scrollView,
                    srlHealthCenter, statusView, textEndTip);
        }
        // For example, if only textEndTip is absent, all twelve earlier lookups succeed, id is
        // left as R.id.textEndTip, and the message ends in id/textEndTip; only the first missing
        // view is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
