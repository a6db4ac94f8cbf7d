/*
 * Binds the ConstraintLayout root of R.layout.jd_home_main_guide_menu_course. No child ids are
 * bound, so getRoot is the only view the binding offers. Both inflate overloads end in bind, which
 * checks for null and then casts.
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

public final class JdHomeMainGuideMenuCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JdHomeMainGuideMenuCourseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainGuideMenuCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params until the caller adds it to a
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainGuideMenuCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_home_main_guide_menu_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainGuideMenuCourseBinding bind(@NonNull View rootView) {
    // Null fails here with the message "rootView". A non-ConstraintLayout root fails at the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdHomeMainGuideMenuCourseBinding((ConstraintLayout) rootView);
  }
}
