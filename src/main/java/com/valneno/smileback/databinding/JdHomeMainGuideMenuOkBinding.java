/*
 * Binds the ConstraintLayout root of R.layout.jd_home_main_guide_menu_ok and exposes nothing but
 * that root. The inflate overloads build the view tree and route it through bind, which
 * null-checks and casts it.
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

public final class JdHomeMainGuideMenuOkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JdHomeMainGuideMenuOkBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainGuideMenuOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainGuideMenuOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for layout params only. A true attachToParent then adds the
    // root through addView, so the parent must be non-null.
    View root = inflater.inflate(R.layout.jd_home_main_guide_menu_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainGuideMenuOkBinding bind(@NonNull View rootView) {
    // Rejects null with the message "rootView" before the cast. A non-ConstraintLayout root throws
    // ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdHomeMainGuideMenuOkBinding((ConstraintLayout) rootView);
  }
}
