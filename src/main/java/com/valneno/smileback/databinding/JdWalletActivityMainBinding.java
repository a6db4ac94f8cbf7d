/*
 * Binds the wallet layout, jd_wallet_activity_main, to sixteen typed fields. They cover recharge
 * and withdraw buttons, a card area with amount, number and detail views, balance and rebate
 * amounts with their icon views, two links to the detail screens, a rebate tip, a refresh layout
 * and a status view. inflate creates the view tree, and bind finds each child by id in
 * alphabetical field order before calling the private constructor, which stores every view once.
 * Binding stops at the first absent id and throws, so a returned instance has no null field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 我的钱包
 */
public final class JdWalletActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinButtonView btnRecharge;

  @NonNull
  public final QSSkinButtonView btnWithdraw;

  /**
   * A TextView like the amount view beside it, so whatever it shows is set as text.
   */
  @NonNull
  public final TextView cardAmountIconView;

  @NonNull
  public final TextView cardAmountView;

  @NonNull
  public final QSSkinTextView cardDetailView;

  /**
   * Bound next to the card's text views, but bind looks up each of those from rootView, not from
   * this layout.
   */
  @NonNull
  public final QSSkinConstraintLayout cardLayout;

  @NonNull
  public final TextView cardNumView;

  @NonNull
  public final TextView rebateTipView;

  @NonNull
  public final SmartRefreshLayout refreshWallet;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceIcon;

  @NonNull
  public final QSSkinTextView tvGoViewBalanceDetails;

  @NonNull
  public final QSSkinTextView tvGoViewRebateDetails;

  @NonNull
  public final TextView tvRebateAmount;

  @NonNull
  public final TextView tvRebateAmountIcon;

  @NonNull
  public final StatusView walletStatusView;

  /**
   * Parameters follow the same order as the lookups in bind. With seventeen arguments of repeating
   * types, swapping two TextView arguments would still compile and bind the wrong views to fields.
   */
  private JdWalletActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinButtonView btnRecharge, @NonNull QSSkinButtonView btnWithdraw,
      @NonNull TextView cardAmountIconView, @NonNull TextView cardAmountView,
      @NonNull QSSkinTextView cardDetailView, @NonNull QSSkinConstraintLayout cardLayout,
      @NonNull TextView cardNumView, @NonNull TextView rebateTipView,
      @NonNull SmartRefreshLayout refreshWallet, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceIcon, @NonNull QSSkinTextView tvGoViewBalanceDetails,
      @NonNull QSSkinTextView tvGoViewRebateDetails, @NonNull TextView tvRebateAmount,
      @NonNull TextView tvRebateAmountIcon, @NonNull StatusView walletStatusView) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.btnWithdraw = btnWithdraw;
    this.cardAmountIconView = cardAmountIconView;
    this.cardAmountView = cardAmountView;
    this.cardDetailView = cardDetailView;
    this.cardLayout = cardLayout;
    this.cardNumView = cardNumView;
    this.rebateTipView = rebateTipView;
    this.refreshWallet = refreshWallet;
    this.tvBalance = tvBalance;
    this.tvBalanceIcon = tvBalanceIcon;
    this.tvGoViewBalanceDetails = tvGoViewBalanceDetails;
    this.tvGoViewRebateDetails = tvGoViewRebateDetails;
    this.tvRebateAmount = tvRebateAmount;
    this.tvRebateAmountIcon = tvRebateAmountIcon;
    this.walletStatusView = walletStatusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWalletActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller is responsible for adding getRoot() to
    // the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdWalletActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the FrameLayout root that bind casts; parent, when given,
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.jd_wallet_activity_main, parent, false);
    if (attachToParent) {
      // Callers must supply a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdWalletActivityMainBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that breaking out of the block leaves it naming the first
    // missing view.
    int id;
    missingId: {
      id = R.id.btnRecharge;
      // Each result is cast to its field's type, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      QSSkinButtonView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      QSSkinButtonView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.cardAmountIconView;
      TextView cardAmountIconView = ViewBindings.findChildViewById(rootView, id);
      if (cardAmountIconView == null) {
        break missingId;
      }

      id = R.id.cardAmountView;
      TextView cardAmountView = ViewBindings.findChildViewById(rootView, id);
      if (cardAmountView == null) {
        break missingId;
      }

      id = R.id.cardDetailView;
      QSSkinTextView cardDetailView = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailView == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      QSSkinConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardNumView;
      TextView cardNumView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumView == null) {
        break missingId;
      }

      id = R.id.rebateTipView;
      TextView rebateTipView = ViewBindings.findChildViewById(rootView, id);
      if (rebateTipView == null) {
        break missingId;
      }

      id = R.id.refreshWallet;
      // Only the first missing id in this order is reported. With several views missing, adding
      // one may reveal the next, for example refreshWallet only after rebateTipView is present.
      SmartRefreshLayout refreshWallet = ViewBindings.findChildViewById(rootView, id);
      if (refreshWallet == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceIcon;
      TextView tvBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceIcon == null) {
        break missingId;
      }

      id = R.id.tvGoViewBalanceDetails;
      QSSkinTextView tvGoViewBalanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGoViewBalanceDetails == null) {
        break missingId;
      }

      id = R.id.tvGoViewRebateDetails;
      QSSkinTextView tvGoViewRebateDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGoViewRebateDetails == null) {
        break missingId;
      }

      id = R.id.tvRebateAmount;
      TextView tvRebateAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateAmount == null) {
        break missingId;
      }

      id = R.id.tvRebateAmountIcon;
      TextView tvRebateAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateAmountIcon == null) {
        break missingId;
      }

      id = R.id.walletStatusView;
      StatusView walletStatusView = ViewBindings.findChildViewById(rootView, id);
      if (walletStatusView == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups return non-null; the root must be a FrameLayout or
      // the cast throws.
      return new JdWalletActivityMainBinding((FrameLayout) rootView, btnRecharge, btnWithdraw,
          cardAmountIconView, cardAmountView, cardDetailView, cardLayout, cardNumView,
          rebateTipView, refreshWallet, tvBalance, tvBalanceIcon, tvGoViewBalanceDetails,
          tvGoViewRebateDetails, tvRebateAmount, tvRebateAmountIcon, walletStatusView);
    }
    // getResourceName gives the full resource name of the id left from the failed lookup, placed
    // after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
