/*
 * Binds a header layout whose root is a skinned frame layout; the binding exposes no child views,
 * so it carries only the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class JdSettingVideoMenuHeaderViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinFrameLayout rootView;

  private JdSettingVideoMenuHeaderViewBinding(@NonNull QSSkinFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdSettingVideoMenuHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSettingVideoMenuHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_setting_video_menu_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdSettingVideoMenuHeaderViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is caught here, before
    // the cast, with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a QSSkinFrameLayout fails this cast with ClassCastException.
    return new JdSettingVideoMenuHeaderViewBinding((QSSkinFrameLayout) rootView);
  }
}
