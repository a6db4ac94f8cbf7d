/*
 * Wraps the jd_live_activity_coupon_chose layout, whose root view is itself the RecyclerView. bind
 * therefore performs no child lookups, and getRoot and rvLiveCoupons refer to one object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdLiveActivityCouponChoseBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvLiveCoupons;

  private JdLiveActivityCouponChoseBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvLiveCoupons) {
    this.rootView = rootView;
    this.rvLiveCoupons = rvLiveCoupons;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveActivityCouponChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveActivityCouponChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.jd_live_activity_coupon_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveActivityCouponChoseBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message "rootView" before the casts
    // run. A root that is not a RecyclerView fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvLiveCoupons = (RecyclerView) rootView;

    return new JdLiveActivityCouponChoseBinding((RecyclerView) rootView, rvLiveCoupons);
  }
}
