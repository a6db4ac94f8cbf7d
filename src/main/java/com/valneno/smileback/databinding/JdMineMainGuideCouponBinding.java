/*
 * Binds the coupon guide layout, which exposes no child views, so the binding keeps only the root
 * FrameLayout returned by getRoot.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdMineMainGuideCouponBinding implements ViewBinding {
  private final FrameLayout rootView;

  private JdMineMainGuideCouponBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static JdMineMainGuideCouponBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JdMineMainGuideCouponBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the step below, so bind always gets this layout's own root. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.jd_mine_main_guide_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdMineMainGuideCouponBinding bind(View rootView) {
    // A null root gets a named error; a non-null root that is not a FrameLayout fails the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdMineMainGuideCouponBinding((FrameLayout) rootView);
  }
}
