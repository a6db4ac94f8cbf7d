/*
 * Binds a ConstraintLayout layout from R.layout.jd_home_main_guide_menu_consult that has no
 * id-bound children, so the binding holds only the root. The inflate overloads build the tree and
 * pass it to bind, which rejects null and casts the view.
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

public final class JdHomeMainGuideMenuConsultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JdHomeMainGuideMenuConsultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainGuideMenuConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainGuideMenuConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching goes through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_home_main_guide_menu_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainGuideMenuConsultBinding bind(@NonNull View rootView) {
    // A null root gives NullPointerException with the message "rootView". A root that is not a
    // ConstraintLayout fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdHomeMainGuideMenuConsultBinding((ConstraintLayout) rootView);
  }
}
