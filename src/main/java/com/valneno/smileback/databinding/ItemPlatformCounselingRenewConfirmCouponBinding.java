/*
 * Binds the renew-confirm coupon layout: a QSSkinConstraintLayout root with an image view, a
 * linear container and a text view. Both inflate overloads end in bind, which looks up
 * iv_more_coupon, layout_coupon_info and tv_coupon_amount in that order. It returns a binding only
 * when all three exist and otherwise throws a NullPointerException naming the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

/** View binding for R.layout.item_platform_counseling_renew_confirm_coupon */
public final class ItemPlatformCounselingRenewConfirmCouponBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;

    @NonNull
    public final QSSkinImageView ivMoreCoupon;

    @NonNull
    public final QSSkinLinearLayout layoutCouponInfo;

    @NonNull
    public final QSSkinTextView tvCouponAmount;

    /**
     * Reachable only from bind, after all three lookups have returned non-null views.
     */
    private ItemPlatformCounselingRenewConfirmCouponBinding(@NonNull QSSkinConstraintLayout rootView,
            @NonNull QSSkinImageView ivMoreCoupon, @NonNull QSSkinLinearLayout layoutCouponInfo,
            @NonNull QSSkinTextView tvCouponAmount) {
        this.rootView = rootView;
        this.ivMoreCoupon = ivMoreCoupon;
        this.layoutCouponInfo = layoutCouponInfo;
        this.tvCouponAmount = tvCouponAmount;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root comes back detached, with no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the item root rather than the parent;
        // attaching is done by addView below, which throws a NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_platform_counseling_renew_confirm_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformCounselingRenewConfirmCouponBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out of the block with its id for the error message.
        int id;
        // Worked case: a layout lacking layout_coupon_info but having the other two stops after
        // the second lookup, so id equals R.id.layout_coupon_info and tv_coupon_amount is never
        // searched.
        missingId: {
            id = R.id.iv_more_coupon;
            QSSkinImageView ivMoreCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreCoupon == null) {
                break missingId;
            }

            id = R.id.layout_coupon_info;
            QSSkinLinearLayout layoutCouponInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutCouponInfo == null) {
                break missingId;
            }

            id = R.id.tv_coupon_amount;
            QSSkinTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponAmount == null) {
                break missingId;
            }

            return new ItemPlatformCounselingRenewConfirmCouponBinding((QSSkinConstraintLayout) rootView,
                    ivMoreCoupon, layoutCouponInfo, tvCouponAmount);
        }
        // Resolves the int id kept from the failed step into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
