/*
 * Binds one coupon row layout, jd_consult_appointment_item_coupon, exposing its ConstraintLayout
 * root and seven child views. The inflate methods create the row and hand it to bind. bind
 * resolves the ids in order and throws, naming the first absent one. A caller keeps the returned
 * instance to reach the views without further lookups.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

/**
 * 预约咨询-优惠券-布局
 */
public final class JdConsultAppointmentItemCouponBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView desView;

    @NonNull
    public final TextView expiredView;

    /**
     * A Guideline is a ConstraintLayout helper that is not drawn. Binding it lets code move the
     * guide, for example with setGuidelinePercent, and the views constrained to it move with it.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final TextView priceView;

    /**
     * receiveView and receivedImageView are separate fields with different types, and this binding
     * sets the visibility of neither.
     */
    @NonNull
    public final QSSkinButtonView receiveView;

    @NonNull
    public final ImageView receivedImageView;

    @NonNull
    public final TextView titleView;

    /**
     * Private; bind is the only caller and passes the seven found views plus the cast root.
     */
    private JdConsultAppointmentItemCouponBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView desView, @NonNull TextView expiredView,
            @NonNull Guideline guideLine, @NonNull TextView priceView,
            @NonNull QSSkinButtonView receiveView, @NonNull ImageView receivedImageView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.desView = desView;
        this.expiredView = expiredView;
        this.guideLine = guideLine;
        this.priceView = priceView;
        this.receiveView = receiveView;
        this.receivedImageView = receivedImageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdConsultAppointmentItemCouponBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the parent only supplies LayoutParams and the row
     * stays unattached until the caller adds it.
     */
    @NonNull
    public static JdConsultAppointmentItemCouponBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jd_consult_appointment_item_coupon, parent, false);
        // addView is called on parent without a null check, so a true flag needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdConsultAppointmentItemCouponBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing one is reported by its id.
        int id;
        // Any null result breaks to the code below the block. Example: a row without
        // R.id.priceView stops after desView, expiredView and guideLine were found, so receiveView
        // and the views after it are never looked up.
        missingId: {
            id = R.id.desView;
            TextView desView = ViewBindings.findChildViewById(rootView, id);
            if (desView == null) {
                break missingId;
            }

            id = R.id.expiredView;
            TextView expiredView = ViewBindings.findChildViewById(rootView, id);
            if (expiredView == null) {
                break missingId;
            }

            id = R.id.guideLine;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.priceView;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.receiveView;
            QSSkinButtonView receiveView = ViewBindings.findChildViewById(rootView, id);
            if (receiveView == null) {
                break missingId;
            }

            id = R.id.receivedImageView;
            ImageView receivedImageView = ViewBindings.findChildViewById(rootView, id);
            if (receivedImageView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout; any other root class
            // throws ClassCastException here.
            return new JdConsultAppointmentItemCouponBinding((ConstraintLayout) rootView, desView, expiredView,
                    guideLine, priceView, receiveView, receivedImageView, titleView);
        }
        // id is the last value assigned, which is the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
