/*
 * Holds the FrameLayout root of R.layout.jd_listen_setting_switch_guide_view. The layout binds no
 * children by id, so the binding offers only getRoot.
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

public final class JdListenSettingSwitchGuideViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private JdListenSettingSwitchGuideViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenSettingSwitchGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenSettingSwitchGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView rather than the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.jd_listen_setting_switch_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenSettingSwitchGuideViewBinding bind(@NonNull View rootView) {
    // A null root is reported by name before the cast, and a root that is not a FrameLayout throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdListenSettingSwitchGuideViewBinding((FrameLayout) rootView);
  }
}
