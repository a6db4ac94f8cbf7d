/*
 * Wraps the root of the jd_live_detail_item_msg_time layout. There are no child views to resolve,
 * so bind only checks and casts the root.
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

public final class JdLiveDetailItemMsgTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private JdLiveDetailItemMsgTimeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDetailItemMsgTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDetailItemMsgTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root is bound. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.jd_live_detail_item_msg_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDetailItemMsgTimeBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a FrameLayout.
    return new JdLiveDetailItemMsgTimeBinding((FrameLayout) rootView);
  }
}
