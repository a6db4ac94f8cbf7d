/*
 * Wraps only the root of jd_common_can_divider_list_footer; no child views are exposed. It can be
 * used alone through inflate, and JdConsultListFooterBinding also nests it by calling bind on a
 * view it finds inside its own layout.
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

public final class JdCommonCanDividerListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JdCommonCanDividerListFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonCanDividerListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonCanDividerListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, comes back; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.jd_common_can_divider_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonCanDividerListFooterBinding bind(@NonNull View rootView) {
    // Null input gets an explicit NullPointerException with the message "rootView" instead of a
    // failure later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout; any other view type throws ClassCastException here.
    return new JdCommonCanDividerListFooterBinding((LinearLayout) rootView);
  }
}
