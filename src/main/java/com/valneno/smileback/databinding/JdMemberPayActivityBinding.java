/*
 * Binds the payment screen layout, giving callers typed fields for its text, image, status and
 * payment-channel children so screen code does not repeat lookups. inflate builds the tree and
 * forwards its root to bind. bind looks each child up in a fixed order, stops at the first missing
 * one, and otherwise hands them all to the private constructor. Two of the eight ids come from the
 * com.valneno.module resource class and the rest from this app's, so the layout must carry ids
 * from both.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.member.pay.view.JDMemberPayChannelView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public final class JdMemberPayActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView imageView;

    @NonNull
    public final TextView orderTextView;

    @NonNull
    public final JDMemberPayChannelView payChannelView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final QMUILinkTextView tipView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView totalPriceView;

    private JdMemberPayActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRadiusImageView imageView, @NonNull TextView orderTextView,
            @NonNull JDMemberPayChannelView payChannelView, @NonNull TextView priceView,
            @NonNull StatusView statusView, @NonNull QMUILinkTextView tipView,
            @NonNull TextView titleView, @NonNull TextView totalPriceView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.orderTextView = orderTextView;
        this.payChannelView = payChannelView;
        this.priceView = priceView;
        this.statusView = statusView;
        this.tipView = tipView;
        this.titleView = titleView;
        this.totalPriceView = totalPriceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdMemberPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams for the root, so its layout_
        // attributes are dropped until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdMemberPayActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding by hand keeps root pointing at the inflated
        // ConstraintLayout, which bind needs, rather than at parent.
        View root = inflater.inflate(R.layout.jd_member_pay_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdMemberPayActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // findChildViewById checks only descendants of rootView, so a child sharing an id with
        // another screen's view is still matched inside this tree; within it, the first match in
        // child order wins.
        missingId: {
            // This id is read from com.valneno.module.R rather than this app's R, so the
            // layout must use the id declared there.
            id = com.valneno.module.R.id.image_view;
            QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.order_text_view;
            TextView orderTextView = ViewBindings.findChildViewById(rootView, id);
            if (orderTextView == null) {
                break missingId;
            }

            id = R.id.pay_channel_view;
            // findChildViewById is generic, so this assignment casts to JDMemberPayChannelView; a
            // different class under this id throws ClassCastException rather than breaking to the
            // error path.
            JDMemberPayChannelView payChannelView = ViewBindings.findChildViewById(rootView, id);
            if (payChannelView == null) {
                break missingId;
            }

            id = R.id.price_view;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.status_view;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tip_view;
            QMUILinkTextView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            // Like image_view, this id comes from the module's resource class; if it is missing,
            // the error path below resolves its name through rootView's resources like any other
            // id.
            id = com.valneno.module.R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.total_price_view;
            TextView totalPriceView = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceView == null) {
                break missingId;
            }

            return new JdMemberPayActivityBinding((ConstraintLayout) rootView, imageView,
                    orderTextView, payChannelView, priceView, statusView, tipView, titleView,
                    totalPriceView);
        }
        // Example: if only tip_view is absent, five lookups succeed, id holds R.id.tip_view, and
        // the thrown message names that id, so the missing view is known without stepping through
        // bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
