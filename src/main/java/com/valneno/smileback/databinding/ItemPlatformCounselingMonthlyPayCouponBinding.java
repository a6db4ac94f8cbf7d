/*
 * Wraps the item_platform_counseling_monthly_pay_coupon layout: a QSSkinConstraintLayout root with
 * an image view, a linear layout and a text view under it. inflate builds the view tree and passes
 * it to bind, which finds the three children in a fixed order and only then creates the binding. A
 * missing child ends binding with a NullPointerException that names its resource, so a partly
 * filled instance is never returned.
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

public final class ItemPlatformCounselingMonthlyPayCouponBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivMoreCoupon;

  @NonNull
  public final QSSkinLinearLayout layoutCouponInfo;

  @NonNull
  public final QSSkinTextView tvCouponAmount;

  private ItemPlatformCounselingMonthlyPayCouponBinding(@NonNull QSSkinConstraintLayout rootView,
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
  public static ItemPlatformCounselingMonthlyPayCouponBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingMonthlyPayCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it on the next line only
    // when attachToParent is true, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.item_platform_counseling_monthly_pay_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingMonthlyPayCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order iv_more_coupon, layout_coupon_info, tv_coupon_amount, and the first
    // failure breaks out with id left at the failing ID. For example, a layout that lacks only
    // tv_coupon_amount gets through the first two lookups and is reported under tv_coupon_amount.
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

      // The root must be a QSSkinConstraintLayout; a root of any other type throws
      // ClassCastException before a binding exists.
      return new ItemPlatformCounselingMonthlyPayCouponBinding((QSSkinConstraintLayout) rootView,
          ivMoreCoupon, layoutCouponInfo, tvCouponAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
