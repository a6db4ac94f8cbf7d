/*
 * Wraps the footprint footer layout, keeping only its root. inflate builds
 * R.layout.jd_mine_footprint_view_footer and bind wraps the root with no child lookups, so the
 * layout's contents are never checked.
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

public final class JdMineFootprintViewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JdMineFootprintViewFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineFootprintViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineFootprintViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.jd_mine_footprint_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineFootprintViewFooterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new JdMineFootprintViewFooterBinding((LinearLayout) rootView);
  }
}
