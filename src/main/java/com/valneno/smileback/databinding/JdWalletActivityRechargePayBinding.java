/*
 * Holds typed references to the views of the recharge payment layout, so callers reach them as
 * fields instead of looking them up by id. Either inflate overload builds the tree from
 * R.layout.jd_wallet_activity_recharge_pay and hands it to bind. bind can also be used on a tree
 * inflated elsewhere. bind looks up all twelve child views in field order and stops at the first
 * one that is absent. Otherwise it builds the immutable holder, so every public field is non-null
 * once an instance exists. The root must be a FrameLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

/**
 * The binding only exposes views: it sets no adapter or layout manager on rvPayChannel and no text
 * or listeners, so the screen code that uses it has to supply them.
 */
public final class JdWalletActivityRechargePayBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as FrameLayout, matching the cast made in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirmPay;

  @NonNull
  public final QMUIFrameLayout flLayoutPayChannel;

  @NonNull
  public final QMUIConstraintLayout layoutPayInfo;

  @NonNull
  public final QMUILinkTextView linkTvCusSer;

  @NonNull
  public final LinearLayout llRechargeAmount;

  @NonNull
  public final StatusView rechargePayStatusView;

  /**
   * Bound from R.id.rv_pay_channel, so the layout id and this field name differ, unlike the other
   * fields.
   */
  @NonNull
  public final RecyclerView rvPayChannel;

  @NonNull
  public final TextView tvMoneyIcon;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvTotalTip;

  @NonNull
  public final View vDivider1;

  /**
   * Private so that the only way to get an instance is through bind, after every lookup has passed
   * its null check.
   */
  private JdWalletActivityRechargePayBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton btnConfirmPay, @NonNull QMUIFrameLayout flLayoutPayChannel,
      @NonNull QMUIConstraintLayout layoutPayInfo, @NonNull QMUILinkTextView linkTvCusSer,
      @NonNull LinearLayout llRechargeAmount, @NonNull StatusView rechargePayStatusView,
      @NonNull RecyclerView rvPayChannel, @NonNull TextView tvMoneyIcon,
      @NonNull TextView tvPayAmount, @NonNull TextView tvRechargeAmount,
      @NonNull TextView tvTotalTip, @NonNull View vDivider1) {
    this.rootView = rootView;
    this.btnConfirmPay = btnConfirmPay;
    this.flLayoutPayChannel = flLayoutPayChannel;
    this.layoutPayInfo = layoutPayInfo;
    this.linkTvCusSer = linkTvCusSer;
    this.llRechargeAmount = llRechargeAmount;
    this.rechargePayStatusView = rechargePayStatusView;
    this.rvPayChannel = rvPayChannel;
    this.tvMoneyIcon = tvMoneyIcon;
    this.tvPayAmount = tvPayAmount;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvTotalTip = tvTotalTip;
    this.vDivider1 = vDivider1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWalletActivityRechargePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdWalletActivityRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false lets the inflater derive layout params from the parent.
    // The explicit addView below does the attaching instead, which means attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.jd_wallet_activity_recharge_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdWalletActivityRechargePayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Any missing view breaks out of this labelled block past the return, leaving id at the failed
    // lookup. Because the checks follow field order, a layout lacking both layoutPayInfo and
    // tvTotalTip reports layoutPayInfo.
    missingId: {
      id = R.id.btnConfirmPay;
      QMUIRoundButton btnConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.flLayoutPayChannel;
      QMUIFrameLayout flLayoutPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutPayChannel == null) {
        break missingId;
      }

      id = R.id.layoutPayInfo;
      QMUIConstraintLayout layoutPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayInfo == null) {
        break missingId;
      }

      id = R.id.linkTvCusSer;
      QMUILinkTextView linkTvCusSer = ViewBindings.findChildViewById(rootView, id);
      if (linkTvCusSer == null) {
        break missingId;
      }

      id = R.id.llRechargeAmount;
      LinearLayout llRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeAmount == null) {
        break missingId;
      }

      id = R.id.rechargePayStatusView;
      StatusView rechargePayStatusView = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayStatusView == null) {
        break missingId;
      }

      // The id uses the underscore name rv_pay_channel, so searching the layout for rvPayChannel
      // will not find the view this lookup needs.
      id = R.id.rv_pay_channel;
      RecyclerView rvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvPayChannel == null) {
        break missingId;
      }

      id = R.id.tvMoneyIcon;
      TextView tvMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyIcon == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvRechargeAmount;
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalTip;
      TextView tvTotalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTip == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new JdWalletActivityRechargePayBinding((FrameLayout) rootView, btnConfirmPay,
          flLayoutPayChannel, layoutPayInfo, linkTvCusSer, llRechargeAmount, rechargePayStatusView,
          rvPayChannel, tvMoneyIcon, tvPayAmount, tvRechargeAmount, tvTotalTip, vDivider1);
    }
    // getResourceName returns the package:type/entry name, for example
    // com.valneno.smileback:id/rv_pay_channel when the channel list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: a layout lacking any required view fails here as
    // a whole.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
