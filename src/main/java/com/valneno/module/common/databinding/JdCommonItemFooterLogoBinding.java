/*
 * Wraps the jd_common_item_footer_logo layout, whose FrameLayout root is the only view it keeps.
 * inflate creates the layout and passes the root to bind. With no child views to look up, bind
 * only checks for null and casts.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.module.common.R;

public final class JdCommonItemFooterLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private JdCommonItemFooterLogoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonItemFooterLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonItemFooterLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_common_item_footer_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonItemFooterLogoBinding bind(@NonNull View rootView) {
    // rootView is marked non-null, but it is checked again at runtime, so a null fails with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here. A root that is not a FrameLayout fails this cast with
    // ClassCastException.
    return new JdCommonItemFooterLogoBinding((FrameLayout) rootView);
  }
}
