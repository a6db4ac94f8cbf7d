/*
 * Binds the jd_consult_appointment_fragment_type layout, which has a ConstraintLayout root, to
 * nine typed view fields. Callers either use one of the two inflate methods or pass an existing
 * tree to bind. Both paths end in bind, which checks the ids in turn and stops at the first
 * missing view. Two of the ids come from other modules' R classes, so this binding depends on
 * resources those modules declare.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * 预约咨询-咨询协议布局
 */
public final class JdConsultAppointmentFragmentTypeBinding implements ViewBinding {
    /**
     * Returned by getRoot; every other field is a view found under it by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QSSkinImageView agreementCheckView;

    @NonNull
    public final QMUILinearLayout agreementLayout;

    @NonNull
    public final AppCompatTextView agreementNameView;

    @NonNull
    public final QSSkinTextView agreementTipView;

    /**
     * contentLayout is a plain LinearLayout while nextLayout is a QSSkinLinearLayout, and bind's
     * typed lookups check each against its own declared class.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final QSSkinTextView nextBottomTextView;

    @NonNull
    public final QSSkinLinearLayout nextLayout;

    @NonNull
    public final QSSkinTextView nextTopTextView;

    @NonNull
    public final StatusView statusView;

    private JdConsultAppointmentFragmentTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull QSSkinImageView agreementCheckView,
            @NonNull QMUILinearLayout agreementLayout,
            @NonNull AppCompatTextView agreementNameView, @NonNull QSSkinTextView agreementTipView,
            @NonNull LinearLayout contentLayout, @NonNull QSSkinTextView nextBottomTextView,
            @NonNull QSSkinLinearLayout nextLayout, @NonNull QSSkinTextView nextTopTextView,
            @NonNull StatusView statusView) {
        this.rootView = rootView;
        this.agreementCheckView = agreementCheckView;
        this.agreementLayout = agreementLayout;
        this.agreementNameView = agreementNameView;
        this.agreementTipView = agreementTipView;
        this.contentLayout = contentLayout;
        this.nextBottomTextView = nextBottomTextView;
        this.nextLayout = nextLayout;
        this.nextTopTextView = nextTopTextView;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates detached, with no parent; the caller decides where the returned root
     * goes.
     */
    @NonNull
    public static JdConsultAppointmentFragmentTypeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdConsultAppointmentFragmentTypeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching by hand below keeps the returned View the
        // layout root rather than parent.
        View root = inflater.inflate(R.layout.jd_consult_appointment_fragment_type, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root whose subtree has all nine ids, but the root itself must be a
     * ConstraintLayout for the final cast.
     */
    @NonNull
    public static JdConsultAppointmentFragmentTypeBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing one is reported by its id.
        int id;
        // Breaking out skips the return and leaves id at the lookup that failed. Example: if
        // nextLayout is missing, the four agreement views, contentLayout and nextBottomTextView
        // were found, id equals R.id.nextLayout, and the message names that resource.
        missingId: {
            id = R.id.agreementCheckView;
            QSSkinImageView agreementCheckView = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckView == null) {
                break missingId;
            }

            id = R.id.agreementLayout;
            QMUILinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (agreementLayout == null) {
                break missingId;
            }

            id = R.id.agreementNameView;
            AppCompatTextView agreementNameView = ViewBindings.findChildViewById(rootView, id);
            if (agreementNameView == null) {
                break missingId;
            }

            id = R.id.agreementTipView;
            QSSkinTextView agreementTipView = ViewBindings.findChildViewById(rootView, id);
            if (agreementTipView == null) {
                break missingId;
            }

            // contentLayout's id comes from com.valneno.module.msg.R. The layout must declare
            // that same id for this lookup to succeed.
            id = com.valneno.module.msg.R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.nextBottomTextView;
            QSSkinTextView nextBottomTextView = ViewBindings.findChildViewById(rootView, id);
            if (nextBottomTextView == null) {
                break missingId;
            }

            id = R.id.nextLayout;
            QSSkinLinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
            if (nextLayout == null) {
                break missingId;
            }

            id = R.id.nextTopTextView;
            QSSkinTextView nextTopTextView = ViewBindings.findChildViewById(rootView, id);
            if (nextTopTextView == null) {
                break missingId;
            }

            // statusView's id is read from com.valneno.module.push.R, as in the other
            // appointment layouts.
            id = com.valneno.module.push.R.id.statusView;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            return new JdConsultAppointmentFragmentTypeBinding((ConstraintLayout) rootView, agreementCheckView,
                    agreementLayout, agreementNameView, agreementTipView, contentLayout, nextBottomTextView,
                    nextLayout, nextTopTextView, statusView);
        }
        // Resolves id through rootView's resources into a package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
