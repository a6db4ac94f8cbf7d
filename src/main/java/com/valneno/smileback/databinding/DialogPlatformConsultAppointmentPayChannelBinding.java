/*
 * Binds the dialog_platform_consult_appointment_pay_channel layout to fourteen typed public
 * fields. Its QSSkinConstraintLayout root holds a pay-channel view, a button, a scroll container,
 * dividers and a set of amount text views. inflate builds the tree and passes its root to bind.
 * bind resolves the children in a fixed order and stops at the first one that is absent, throwing
 * with its resource name; otherwise it constructs the binding through the private constructor. The
 * fields are final, so a freshly inflated tree needs a new bind call.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.pay.view.JDConsultPayChannelView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class DialogPlatformConsultAppointmentPayChannelBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView bottomDivider;

  @NonNull
  public final JDConsultPayChannelView channelView;

  @NonNull
  public final QSSkinButtonView layoutBtn;

  @NonNull
  public final LinearLayout layoutDiscountInfo;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Typed as QSSkinLinearLayout despite its divider name, and found under the camelCase id
   * topDivider rather than a snake_case one. Changing either the id or the view type in the layout
   * breaks this lookup or the typed assignment.
   */
  @NonNull
  public final QSSkinLinearLayout topDivider;

  @NonNull
  public final QSSkinTextView tvAmountTitle;

  @NonNull
  public final QSSkinTextView tvPayAmount;

  @NonNull
  public final QSSkinTextView tvPayAmountCurrency;

  @NonNull
  public final QSSkinTextView tvPayAmountSmall;

  @NonNull
  public final QSSkinTextView tvPayAmountSmallCount;

  @NonNull
  public final QSSkinTextView tvPayAmountSmallUnit;

  @NonNull
  public final QSSkinTextView tvSelectHint;

  @NonNull
  public final QSSkinView vDividerBottomAmount;

  /**
   * Takes fourteen arguments in the same order as the fields. Several share the type
   * QSSkinTextView, so swapping two here would still compile yet bind the wrong views; keep this
   * order aligned with the call in bind.
   */
  private DialogPlatformConsultAppointmentPayChannelBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull QSSkinView bottomDivider,
      @NonNull JDConsultPayChannelView channelView, @NonNull QSSkinButtonView layoutBtn,
      @NonNull LinearLayout layoutDiscountInfo, @NonNull NestedScrollView scroll,
      @NonNull QSSkinLinearLayout topDivider, @NonNull QSSkinTextView tvAmountTitle,
      @NonNull QSSkinTextView tvPayAmount, @NonNull QSSkinTextView tvPayAmountCurrency,
      @NonNull QSSkinTextView tvPayAmountSmall, @NonNull QSSkinTextView tvPayAmountSmallCount,
      @NonNull QSSkinTextView tvPayAmountSmallUnit, @NonNull QSSkinTextView tvSelectHint,
      @NonNull QSSkinView vDividerBottomAmount) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.channelView = channelView;
    this.layoutBtn = layoutBtn;
    this.layoutDiscountInfo = layoutDiscountInfo;
    this.scroll = scroll;
    this.topDivider = topDivider;
    this.tvAmountTitle = tvAmountTitle;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountCurrency = tvPayAmountCurrency;
    this.tvPayAmountSmall = tvPayAmountSmall;
    this.tvPayAmountSmallCount = tvPayAmountSmallCount;
    this.tvPayAmountSmallUnit = tvPayAmountSmallUnit;
    this.tvSelectHint = tvSelectHint;
    this.vDividerBottomAmount = vDividerBottomAmount;
  }

  /**
   * Exposes the root as QSSkinConstraintLayout, the type bind cast it to, so callers need no cast
   * of their own.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformConsultAppointmentPayChannelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformConsultAppointmentPayChannelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the QSSkinConstraintLayout root
    // that bind casts; attaching through the inflater instead would return the parent and break
    // that cast.
    View root = inflater.inflate(R.layout.dialog_platform_consult_appointment_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformConsultAppointmentPayChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      QSSkinView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.channel_view;
      JDConsultPayChannelView channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      QSSkinButtonView layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_discount_info;
      LinearLayout layoutDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountInfo == null) {
        break missingId;
      }

      id = R.id.scroll;
      // The NestedScrollView is found by id among the root's descendants rather than being the
      // root, so it must sit below the root for this lookup to succeed.
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      QSSkinTextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      // The amount text views are looked up one after another from here. Each is required, so
      // removing any of them from the layout makes bind throw rather than leave a field null.
      id = R.id.tv_pay_amount;
      QSSkinTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_currency;
      QSSkinTextView tvPayAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountCurrency == null) {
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

      id = R.id.tv_select_hint;
      QSSkinTextView tvSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all fourteen children were found.
      id = R.id.v_divider_bottom_amount;
      QSSkinView vDividerBottomAmount = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottomAmount == null) {
        break missingId;
      }

      return new DialogPlatformConsultAppointmentPayChannelBinding((QSSkinConstraintLayout) rootView,
          bottomDivider, channelView, layoutBtn, layoutDiscountInfo, scroll, topDivider,
          tvAmountTitle, tvPayAmount, tvPayAmountCurrency, tvPayAmountSmall,
          tvPayAmountSmallCount, tvPayAmountSmallUnit, tvSelectHint, vDividerBottomAmount);
    }
    // Lookups run in alphabetical field order. With both tv_pay_amount and tv_select_hint absent,
    // the message reports tv_pay_amount, the earlier one, and further missing views surface one at
    // a time on later runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
