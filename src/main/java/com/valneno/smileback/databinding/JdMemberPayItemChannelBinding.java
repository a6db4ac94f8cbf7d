/*
 * Binds one payment-channel row whose root is a QMUIConstraintLayout, exposing its check image,
 * channel image and label as typed fields. inflate creates the row and forwards it to bind. bind
 * finds the three children in order and either builds the binding or throws naming the first
 * missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdMemberPayItemChannelBinding implements ViewBinding {
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final ImageView payCheckView;

    @NonNull
    public final ImageView payImageView;

    @NonNull
    public final TextView payTextView;

    private JdMemberPayItemChannelBinding(@NonNull QMUIConstraintLayout rootView,
            @NonNull ImageView payCheckView, @NonNull ImageView payImageView,
            @NonNull TextView payTextView) {
        this.rootView = rootView;
        this.payCheckView = payCheckView;
        this.payImageView = payImageView;
        this.payTextView = payTextView;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdMemberPayItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdMemberPayItemChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachToRoot false gives the row LayoutParams matching
        // parent's type, which matters when the row is added to parent afterwards.
        View root = inflater.inflate(R.layout.jd_member_pay_item_channel, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent; addView is called on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdMemberPayItemChannelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The three lookups run in field order; the first one returning null leaves id set to that
        // view's id and jumps past the return.
        missingId: {
            id = R.id.pay_check_view;
            ImageView payCheckView = ViewBindings.findChildViewById(rootView, id);
            if (payCheckView == null) {
                break missingId;
            }

            id = R.id.pay_image_view;
            ImageView payImageView = ViewBindings.findChildViewById(rootView, id);
            if (payImageView == null) {
                break missingId;
            }

            id = R.id.pay_text_view;
            TextView payTextView = ViewBindings.findChildViewById(rootView, id);
            if (payTextView == null) {
                break missingId;
            }

            // The root must itself be a QMUIConstraintLayout, not merely a ConstraintLayout, or
            // this cast throws ClassCastException.
            return new JdMemberPayItemChannelBinding((QMUIConstraintLayout) rootView, payCheckView,
                    payImageView, payTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
