/*
 * Binds the jd_wallet_activity_rebate_details layout to six final fields: a status view, a refresh
 * layout, a list, and three text views for an amount title, a money icon and a rebate amount.
 * inflate creates the view tree and delegates to bind. bind looks up each child by id in field
 * order and passes them to the private constructor only when all are found. The status, refresh
 * and list lookups use the same R.id entries as the balance details binding, so both layouts must
 * carry those ids for both bindings to succeed.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 返佣明细
 */
public final class JdWalletActivityRebateDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found through R.id.balanceDetailsStatusView, the same id the balance details binding uses in
   * its own layout.
   */
  @NonNull
  public final StatusView balanceDetailsStatusView;

  @NonNull
  public final SmartRefreshLayout refreshBalanceDetails;

  @NonNull
  public final RecyclerView rvBalanceDetails;

  /**
   * The three text views bound after the list sit under the same root and are searched for from it
   * like the others.
   */
  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvMoneyIcon;

  @NonNull
  public final TextView tvRebateAmount;

  /**
   * Argument order matches the lookup order in bind; three consecutive TextView parameters could
   * be swapped without a compile error.
   */
  private JdWalletActivityRebateDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull StatusView balanceDetailsStatusView,
      @NonNull SmartRefreshLayout refreshBalanceDetails, @NonNull RecyclerView rvBalanceDetails,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvMoneyIcon,
      @NonNull TextView tvRebateAmount) {
    this.rootView = rootView;
    this.balanceDetailsStatusView = balanceDetailsStatusView;
    this.refreshBalanceDetails = refreshBalanceDetails;
    this.rvBalanceDetails = rvBalanceDetails;
    this.tvAmountTitle = tvAmountTitle;
    this.tvMoneyIcon = tvMoneyIcon;
    this.tvRebateAmount = tvRebateAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWalletActivityRebateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; getRoot() must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdWalletActivityRebateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root rather than the parent, which bind needs
    // for its cast and lookups.
    View root = inflater.inflate(R.layout.jd_wallet_activity_rebate_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdWalletActivityRebateDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the error path reports the view that was not found.
    int id;
    missingId: {
      id = R.id.balanceDetailsStatusView;
      StatusView balanceDetailsStatusView = ViewBindings.findChildViewById(rootView, id);
      if (balanceDetailsStatusView == null) {
        break missingId;
      }

      id = R.id.refreshBalanceDetails;
      SmartRefreshLayout refreshBalanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (refreshBalanceDetails == null) {
        break missingId;
      }

      id = R.id.rvBalanceDetails;
      RecyclerView rvBalanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceDetails == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      // If both tvAmountTitle and a later text view are missing, only tvAmountTitle is reported,
      // since lookups stop at the first absence.
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvMoneyIcon;
      TextView tvMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyIcon == null) {
        break missingId;
      }

      id = R.id.tvRebateAmount;
      TextView tvRebateAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateAmount == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new JdWalletActivityRebateDetailsBinding((FrameLayout) rootView,
          balanceDetailsStatusView, refreshBalanceDetails, rvBalanceDetails, tvAmountTitle,
          tvMoneyIcon, tvRebateAmount);
    }
    // The unresolved id is converted to its package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
