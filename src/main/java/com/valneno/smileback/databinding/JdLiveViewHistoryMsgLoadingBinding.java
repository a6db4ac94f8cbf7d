/*
 * Inflates or wraps the jd_live_view_history_msg_loading layout. No child views are bound by id,
 * so the binding holds just its FrameLayout root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdLiveViewHistoryMsgLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private JdLiveViewHistoryMsgLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewHistoryMsgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveViewHistoryMsgLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. When attachToParent is true,
    // addView attaches the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.jd_live_view_history_msg_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveViewHistoryMsgLoadingBinding bind(@NonNull View rootView) {
    // The only check bind makes. A root that is not a FrameLayout fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdLiveViewHistoryMsgLoadingBinding((FrameLayout) rootView);
  }
}
