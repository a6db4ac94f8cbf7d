/*
 * Gives typed access to one inflated layout: a StatusView, a SmartRefreshLayout and a RecyclerView
 * under a FrameLayout root. Both inflate overloads build the tree from
 * R.layout.jd_wallet_activityd_my_coupon and pass its root to bind. bind looks each child up by id
 * and builds the binding only when all three are found. A missing child ends in a
 * NullPointerException naming that resource, so a caller gets a complete binding or none.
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

@SuppressWarnings("unused")
public final class JdWalletActivitydMyCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatusView myCouponStatusView;

  @NonNull
  public final SmartRefreshLayout refreshMyCoupon;

  @NonNull
  public final RecyclerView rvMyCoupon;

  private JdWalletActivitydMyCouponBinding(@NonNull FrameLayout rootView,
      @NonNull StatusView myCouponStatusView, @NonNull SmartRefreshLayout refreshMyCoupon,
      @NonNull RecyclerView rvMyCoupon) {
    this.rootView = rootView;
    this.myCouponStatusView = myCouponStatusView;
    this.refreshMyCoupon = refreshMyCoupon;
    this.rvMyCoupon = rvMyCoupon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWalletActivitydMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back detached, and the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdWalletActivitydMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater but attaching is left to the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_wallet_activityd_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdWalletActivitydMyCouponBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, which the
    // lines after the block report. Lookups run top to bottom, so if the status view and the list
    // are both absent, my_coupon_status_view is the one named.
    missingId: {
      id = R.id.my_coupon_status_view;
      StatusView myCouponStatusView = ViewBindings.findChildViewById(rootView, id);
      if (myCouponStatusView == null) {
        break missingId;
      }

      id = R.id.refresh_my_coupon;
      SmartRefreshLayout refreshMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (refreshMyCoupon == null) {
        break missingId;
      }

      id = R.id.rv_my_coupon;
      RecyclerView rvMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCoupon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new JdWalletActivitydMyCouponBinding((FrameLayout) rootView, myCouponStatusView,
          refreshMyCoupon, rvMyCoupon);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like id/refresh_my_coupon rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
