/*
 * Wraps the jd_my_consult_footer layout. Its LinearLayout root has no referenced children, so
 * binding only checks and casts the root.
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

public final class JdMyConsultFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JdMyConsultFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMyConsultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMyConsultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately below, so this always returns the footer root, never the
    // parent.
    View root = inflater.inflate(R.layout.jd_my_consult_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMyConsultFooterBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check rejects a null root early with a message naming
    // the parameter instead of storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with ClassCastException.
    return new JdMyConsultFooterBinding((LinearLayout) rootView);
  }
}
