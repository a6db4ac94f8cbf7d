/*
 * Wraps a footer layout whose root is a LinearLayout and keeps no child views. Binding only checks
 * the root for null and casts it; inflate builds a fresh root, while bind accepts an existing one.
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

public final class JdHomeViewCanFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JdHomeViewCanFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeViewCanFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container supplies layout params, so the root's own layout attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeViewCanFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; adding by hand afterwards keeps root as the returned view,
    // since attaching inside inflate would return parent instead.
    View root = inflater.inflate(R.layout.jd_home_view_can_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeViewCanFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new JdHomeViewCanFooterBinding((LinearLayout) rootView);
  }
}
