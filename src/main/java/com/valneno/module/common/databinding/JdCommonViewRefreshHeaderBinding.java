/*
 * Binds the jd_common_view_refresh_header layout: a FrameLayout root holding one
 * LottieAnimationView. inflate builds the tree, adds it to the parent only on request and hands it
 * to bind, which needs the animation view and a FrameLayout root.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valneno.module.common.R;

public final class JdCommonViewRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView headLoading;

  private JdCommonViewRefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView headLoading) {
    this.rootView = rootView;
    this.headLoading = headLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. If attachToParent is true and the
    // parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.jd_common_view_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonViewRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A missing animation view exits this block so that its resource name can be put into the
    // exception. The cast below throws ClassCastException if the root is not a FrameLayout.
    missingId: {
      id = R.id.headLoading;
      LottieAnimationView headLoading = ViewBindings.findChildViewById(rootView, id);
      if (headLoading == null) {
        break missingId;
      }

      return new JdCommonViewRefreshHeaderBinding((FrameLayout) rootView, headLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
