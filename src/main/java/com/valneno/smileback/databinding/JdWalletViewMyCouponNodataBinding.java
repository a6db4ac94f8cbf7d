/*
 * Wraps an inflated layout whose LinearLayout root is the only view exposed. The inflate overloads
 * build the tree from R.layout.jd_wallet_view_my_coupon_nodata and pass it to bind. bind does no
 * child lookups, so any LinearLayout is accepted as the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

@SuppressWarnings("unused")
public final class JdWalletViewMyCouponNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JdWalletViewMyCouponNodataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWalletViewMyCouponNodataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root that the caller places later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdWalletViewMyCouponNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_wallet_view_my_coupon_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdWalletViewMyCouponNodataBinding bind(@NonNull View rootView) {
    // The parameter is marked non-null, but this check still rejects null at run time with a
    // message naming the argument, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to find, the only requirement is that the view is a LinearLayout; any other
    // type throws ClassCastException.
    return new JdWalletViewMyCouponNodataBinding((LinearLayout) rootView);
  }
}
