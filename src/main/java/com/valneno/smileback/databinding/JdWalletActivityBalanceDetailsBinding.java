/*
 * Binds the jd_wallet_activity_balance_details layout to final fields. The layout is a FrameLayout
 * root holding a StatusView, a SmartRefreshLayout and a RecyclerView. inflate creates the view
 * tree and bind resolves the three children by id before the private constructor runs. Callers
 * therefore get all three views or an exception, never a binding with an absent view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 余额详情
 */
public final class JdWalletActivityBalanceDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatusView balanceDetailsStatusView;

  @NonNull
  public final SmartRefreshLayout refreshBalanceDetails;

  @NonNull
  public final RecyclerView rvBalanceDetails;

  private JdWalletActivityBalanceDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull StatusView balanceDetailsStatusView,
      @NonNull SmartRefreshLayout refreshBalanceDetails, @NonNull RecyclerView rvBalanceDetails) {
    this.rootView = rootView;
    this.balanceDetailsStatusView = balanceDetailsStatusView;
    this.refreshBalanceDetails = refreshBalanceDetails;
    this.rvBalanceDetails = rvBalanceDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWalletActivityBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdWalletActivityBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root for bind; parent only lends layout
    // parameters here.
    View root = inflater.inflate(R.layout.jd_wallet_activity_balance_details, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdWalletActivityBalanceDetailsBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the error path can name whichever lookup came back null.
    int id;
    missingId: {
      id = R.id.balanceDetailsStatusView;
      StatusView balanceDetailsStatusView = ViewBindings.findChildViewById(rootView, id);
      if (balanceDetailsStatusView == null) {
        break missingId;
      }

      id = R.id.refreshBalanceDetails;
      // Each view is searched for from rootView, so the list below is found whether or not it sits
      // inside this refresh layout.
      SmartRefreshLayout refreshBalanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (refreshBalanceDetails == null) {
        break missingId;
      }

      id = R.id.rvBalanceDetails;
      RecyclerView rvBalanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceDetails == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must be a FrameLayout or the cast
      // throws.
      return new JdWalletActivityBalanceDetailsBinding((FrameLayout) rootView,
          balanceDetailsStatusView, refreshBalanceDetails, rvBalanceDetails);
    }
    // The failing id becomes a package:type/entry resource name inside the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
