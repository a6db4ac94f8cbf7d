/*
 * Binds the view tree of consult_activity_online_intake_pay: a QSSkinConstraintLayout root and
 * sixteen required descendants found by id and kept in public final fields. The two inflate
 * overloads feed bind, which checks the ids one by one in a fixed order. It calls the private
 * constructor only once all sixteen are found. A missing view ends the lookup with an exception
 * that names it, so no instance ever has a null field. The fields are set once and are not
 * reassigned.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.pay.view.JDConsultPayChannelView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Instances come only from bind, the sole caller of the private constructor, so holding one means
 * the layout has passed every id check.
 */
public final class ConsultActivityOnlineIntakePayBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView bottomDivider;

  @NonNull
  public final QSSkinFrameLayout btnPayNow;

  @NonNull
  public final JDConsultPayChannelView channelView;

  @NonNull
  public final FrameLayout layoutCouponInfo;

  @NonNull
  public final LinearLayout layoutCouponSelect;

  @NonNull
  public final LinearLayout layoutDiscountInfo;

  @NonNull
  public final QMUIConstraintLayout layoutIntakeTop;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final StatusView svIntakePay;

  @NonNull
  public final QSSkinTextView tvCouponAmount;

  @NonNull
  public final QSSkinTextView tvPayAmountSmall;

  @NonNull
  public final QSSkinTextView tvPayAmountSmallCount;

  @NonNull
  public final QSSkinTextView tvPayAmountSmallUnit;

  @NonNull
  public final QSSkinTextView tvPayNow;

  @NonNull
  public final QSSkinTextView tvSelectHint;

  @NonNull
  public final QSSkinView vDividerBottomChannle;

  /**
   * Takes the views in the same order that bind looks them up and only stores them. It makes no
   * checks of its own and leaves the null checks to bind.
   */
  private ConsultActivityOnlineIntakePayBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView bottomDivider, @NonNull QSSkinFrameLayout btnPayNow,
      @NonNull JDConsultPayChannelView channelView, @NonNull FrameLayout layoutCouponInfo,
      @NonNull LinearLayout layoutCouponSelect, @NonNull LinearLayout layoutDiscountInfo,
      @NonNull QMUIConstraintLayout layoutIntakeTop, @NonNull NestedScrollView scroll,
      @NonNull StatusView svIntakePay, @NonNull QSSkinTextView tvCouponAmount,
      @NonNull QSSkinTextView tvPayAmountSmall, @NonNull QSSkinTextView tvPayAmountSmallCount,
      @NonNull QSSkinTextView tvPayAmountSmallUnit, @NonNull QSSkinTextView tvPayNow,
      @NonNull QSSkinTextView tvSelectHint, @NonNull QSSkinView vDividerBottomChannle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnPayNow = btnPayNow;
    this.channelView = channelView;
    this.layoutCouponInfo = layoutCouponInfo;
    this.layoutCouponSelect = layoutCouponSelect;
    this.layoutDiscountInfo = layoutDiscountInfo;
    this.layoutIntakeTop = layoutIntakeTop;
    this.scroll = scroll;
    this.svIntakePay = svIntakePay;
    this.tvCouponAmount = tvCouponAmount;
    this.tvPayAmountSmall = tvPayAmountSmall;
    this.tvPayAmountSmallCount = tvPayAmountSmallCount;
    this.tvPayAmountSmallUnit = tvPayAmountSmallUnit;
    this.tvPayNow = tvPayNow;
    this.tvSelectHint = tvSelectHint;
    this.vDividerBottomChannle = vDividerBottomChannle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityOnlineIntakePayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityOnlineIntakePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The inflater uses parent only for layout params, and
    // attaching happens in the addView below.
    View root = inflater.inflate(R.layout.consult_activity_online_intake_pay, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent; calling with attachToParent true and a null parent
      // throws a NullPointerException here.
      parent.addView(root);
    }
    // Binding comes after addView, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ConsultActivityOnlineIntakePayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, only the first in
      // this order is reported.
      id = R.id.bottom_divider;
      QSSkinView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      QSSkinFrameLayout btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.channel_view;
      // The lookup is typed by the variable it is assigned to, so a view found under this id but
      // of another type fails with a ClassCastException rather than giving null.
      JDConsultPayChannelView channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.layout_coupon_info;
      FrameLayout layoutCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponInfo == null) {
        break missingId;
      }

      id = R.id.layout_coupon_select;
      LinearLayout layoutCouponSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponSelect == null) {
        break missingId;
      }

      id = R.id.layout_discount_info;
      LinearLayout layoutDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountInfo == null) {
        break missingId;
      }

      id = R.id.layout_intake_top;
      QMUIConstraintLayout layoutIntakeTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntakeTop == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.svIntakePay;
      StatusView svIntakePay = ViewBindings.findChildViewById(rootView, id);
      if (svIntakePay == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      QSSkinTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_small;
      QSSkinTextView tvPayAmountSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountSmall == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_small_count;
      QSSkinTextView tvPayAmountSmallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountSmallCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_small_unit;
      QSSkinTextView tvPayAmountSmallUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountSmallUnit == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      QSSkinTextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_select_hint;
      QSSkinTextView tvSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom_channle;
      QSSkinView vDividerBottomChannle = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottomChannle == null) {
        break missingId;
      }

      // All sixteen lookups have succeeded by this point. The cast fails with a ClassCastException
      // if the root is not a QSSkinConstraintLayout.
      return new ConsultActivityOnlineIntakePayBinding((QSSkinConstraintLayout) rootView,
          bottomDivider, btnPayNow, channelView, layoutCouponInfo, layoutCouponSelect,
          layoutDiscountInfo, layoutIntakeTop, scroll, svIntakePay, tvCouponAmount,
          tvPayAmountSmall, tvPayAmountSmallCount, tvPayAmountSmallUnit, tvPayNow, tvSelectHint,
          vDividerBottomChannle);
    }
    // This is reached only by a break. For example, with the first nine views found and
    // tv_coupon_amount missing, id holds R.id.tv_coupon_amount, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers of bind and
    // inflate never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
