/*
 * Wraps the jd_course_college_view_not_support layout, whose FrameLayout root has no child views
 * that callers access. inflate creates the layout and may attach it, and bind only checks and
 * casts the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdCourseCollegeViewNotSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the root is stored, because the binding looks up no child views.
   */
  private JdCourseCollegeViewNotSupportBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeViewNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeViewNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; attaching, if any, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.jd_course_college_view_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeViewNotSupportBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only error bind reports by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout; any other view type throws ClassCastException here.
    return new JdCourseCollegeViewNotSupportBinding((FrameLayout) rootView);
  }
}
