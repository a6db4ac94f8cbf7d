/*
 * Wraps the jd_setting_menu_item_section layout, which has no child views to bind, so the holder
 * keeps only its ConstraintLayout root. inflate builds the tree and calls bind, which rejects a
 * null root and casts it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdSettingMenuItemSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JdSettingMenuItemSectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdSettingMenuItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSettingMenuItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_setting_menu_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReplaceJavaStaticMethodWithKotlinAnalog")
  @NonNull
  public static JdSettingMenuItemSectionBinding bind(@NonNull View rootView) {
    // The cast below lets null through, so this check is what stops a holder with a null root from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new JdSettingMenuItemSectionBinding((ConstraintLayout) rootView);
  }
}
