/*
 * Holds direct references to the thirteen child views of the
 * jd_consult_appointment_fragment_success layout, which has a LinearLayout root. Both inflate
 * overloads create the tree and delegate to bind. bind looks up each id and builds an instance
 * only when every one is found; otherwise it throws, naming the first missing id. Each field's
 * type is the class that bind expects at that id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.integral.common.JDIntegralCommonReceiveBigView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 预约咨询-预约成功-布局
 */
public final class JdConsultAppointmentFragmentSuccessBinding implements ViewBinding {
    /**
     * Unlike the ConstraintLayout roots of the sibling bindings, this root is a LinearLayout, and
     * getRoot returns it with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QSSkinTextView desView;

    @NonNull
    public final QMUIRadiusImageView2 imageView;

    @NonNull
    public final JDIntegralCommonReceiveBigView integralView;

    /**
     * Field names are the ids in camelCase: layout_point_info becomes layoutPointInfo and
     * layout_tip becomes layoutTip.
     */
    @NonNull
    public final LinearLayout layoutPointInfo;

    @NonNull
    public final QSSkinLinearLayout layoutTip;

    @NonNull
    public final QSSkinTextView nameView;

    @NonNull
    public final QSSkinConstraintLayout notifyLayout;

    @NonNull
    public final QSSkinLinearLayout pointLayout;

    /**
     * Declared as a plain TextView rather than QSSkinTextView like the other text fields, so bind
     * accepts any TextView at this id.
     */
    @NonNull
    public final TextView pointTipView;

    @NonNull
    public final QSSkinTextView pointTitleView;

    @NonNull
    public final QSSkinButtonView tagView;

    @NonNull
    public final QSSkinTextView tipView;

    @NonNull
    public final QSSkinButtonView useView;

    /**
     * Private, so instances come only from bind; the root and all thirteen views are always set
     * together.
     */
    private JdConsultAppointmentFragmentSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull QSSkinTextView desView, @NonNull QMUIRadiusImageView2 imageView,
            @NonNull JDIntegralCommonReceiveBigView integralView,
            @NonNull LinearLayout layoutPointInfo, @NonNull QSSkinLinearLayout layoutTip,
            @NonNull QSSkinTextView nameView, @NonNull QSSkinConstraintLayout notifyLayout,
            @NonNull QSSkinLinearLayout pointLayout, @NonNull TextView pointTipView,
            @NonNull QSSkinTextView pointTitleView, @NonNull QSSkinButtonView tagView,
            @NonNull QSSkinTextView tipView, @NonNull QSSkinButtonView useView) {
        this.rootView = rootView;
        this.desView = desView;
        this.imageView = imageView;
        this.integralView = integralView;
        this.layoutPointInfo = layoutPointInfo;
        this.layoutTip = layoutTip;
        this.nameView = nameView;
        this.notifyLayout = notifyLayout;
        this.pointLayout = pointLayout;
        this.pointTipView = pointTipView;
        this.pointTitleView = pointTitleView;
        this.tagView = tagView;
        this.tipView = tipView;
        this.useView = useView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout attributes on the XML root produce no LayoutParams until the caller
     * adds the view to a container.
     */
    @NonNull
    public static JdConsultAppointmentFragmentSuccessBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdConsultAppointmentFragmentSuccessBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build matching LayoutParams
        // while still returning the layout's own root, which bind casts.
        View root = inflater.inflate(R.layout.jd_consult_appointment_fragment_success, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The passed view must be this layout's LinearLayout root; a root of another class fails the
     * cast when the instance is built.
     */
    @NonNull
    public static JdConsultAppointmentFragmentSuccessBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing one is reported by its id.
        int id;
        // Each check breaks out of this block at the first null, and a full pass returns from
        // inside it, so the code after the block runs only on failure. Example: a layout that
        // lacks R.id.layout_tip stops there after four lookups succeed, and nameView through
        // useView are never checked.
        missingId: {
            id = R.id.desView;
            QSSkinTextView desView = ViewBindings.findChildViewById(rootView, id);
            if (desView == null) {
                break missingId;
            }

            id = R.id.imageView;
            QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.integralView;
            // A view of another class at this id fails the implicit cast with a
            // ClassCastException, not with the missing-view error.
            JDIntegralCommonReceiveBigView integralView = ViewBindings.findChildViewById(rootView, id);
            if (integralView == null) {
                break missingId;
            }

            id = R.id.layout_point_info;
            LinearLayout layoutPointInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPointInfo == null) {
                break missingId;
            }

            id = R.id.layout_tip;
            QSSkinLinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutTip == null) {
                break missingId;
            }

            id = R.id.nameView;
            QSSkinTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.notifyLayout;
            QSSkinConstraintLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (notifyLayout == null) {
                break missingId;
            }

            id = R.id.pointLayout;
            QSSkinLinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointLayout == null) {
                break missingId;
            }

            id = R.id.pointTipView;
            TextView pointTipView = ViewBindings.findChildViewById(rootView, id);
            if (pointTipView == null) {
                break missingId;
            }

            id = R.id.pointTitleView;
            QSSkinTextView pointTitleView = ViewBindings.findChildViewById(rootView, id);
            if (pointTitleView == null) {
                break missingId;
            }

            id = R.id.tagView;
            QSSkinButtonView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.tipView;
            QSSkinTextView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.useView;
            QSSkinButtonView useView = ViewBindings.findChildViewById(rootView, id);
            if (useView == null) {
                break missingId;
            }

            // Reached only when all thirteen ids have resolved.
            return new JdConsultAppointmentFragmentSuccessBinding((LinearLayout) rootView, desView, imageView,
                    integralView, layoutPointInfo, layoutTip, nameView, notifyLayout, pointLayout, pointTipView,
                    pointTitleView, tagView, tipView, useView);
        }
        // This local and the label share the name missingId without clashing, because Java keeps
        // labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
