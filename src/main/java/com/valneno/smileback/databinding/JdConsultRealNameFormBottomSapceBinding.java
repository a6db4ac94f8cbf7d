/*
 * Wraps the jd_consult_real_name_form_bottom_sapce layout, whose root must be a LinearLayout, and
 * exposes no child views; inflate creates the root, optionally attaches it, and bind only
 * null-checks and casts it.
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

public final class JdConsultRealNameFormBottomSapceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JdConsultRealNameFormBottomSapceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultRealNameFormBottomSapceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultRealNameFormBottomSapceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consult_real_name_form_bottom_sapce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child ids to look up, the explicit null check is the only guard before the cast, and a
   * root that is not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  public static JdConsultRealNameFormBottomSapceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdConsultRealNameFormBottomSapceBinding((LinearLayout) rootView);
  }
}
