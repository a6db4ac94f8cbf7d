/*
 * Wraps the jd_course_flash_list_foot_view layout. Its root ConstraintLayout is the only view the
 * binding exposes, so bind does no child lookups and fails only on a null or wrongly typed root.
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

public final class JdCourseFlashListFootViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JdCourseFlashListFootViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseFlashListFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseFlashListFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater set layout params for the root. Attaching happens below
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.jd_course_flash_list_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseFlashListFootViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new JdCourseFlashListFootViewBinding((ConstraintLayout) rootView);
  }
}
