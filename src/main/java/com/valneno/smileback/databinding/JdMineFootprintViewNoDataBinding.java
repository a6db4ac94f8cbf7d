/*
 * Wraps the footprint no-data layout, keeping only its root. inflate builds
 * R.layout.jd_mine_footprint_view_no_data and bind wraps the root without looking up any child
 * views.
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

public final class JdMineFootprintViewNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JdMineFootprintViewNoDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineFootprintViewNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineFootprintViewNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; with attachToParent true it must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.jd_mine_footprint_view_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineFootprintViewNoDataBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null rootView still reaches here and is rejected with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast holds only if the layout's root element is a LinearLayout; otherwise it throws
    // ClassCastException.
    return new JdMineFootprintViewNoDataBinding((LinearLayout) rootView);
  }
}
