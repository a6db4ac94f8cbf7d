/*
 * Binds the jd_course_new_evaluate_view layout, whose single view is a JDEvaluateView serving as
 * the root. bind skips id lookups, casts the root and keeps the same object as both rootView and
 * courseEvaluateView.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.valneno.smileback.course.detail.view.JDEvaluateView;

public final class JdCourseNewEvaluateViewBinding implements ViewBinding {
  @NonNull
  private final JDEvaluateView rootView;

  @NonNull
  public final JDEvaluateView courseEvaluateView;

  private JdCourseNewEvaluateViewBinding(@NonNull JDEvaluateView rootView,
      @NonNull JDEvaluateView courseEvaluateView) {
    this.rootView = rootView;
    this.courseEvaluateView = courseEvaluateView;
  }

  @Override
  @NonNull
  public JDEvaluateView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseNewEvaluateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseNewEvaluateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. Attachment is the separate addView
    // step, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_new_evaluate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseNewEvaluateViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView. A root of the wrong type fails the
    // cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    JDEvaluateView courseEvaluateView = (JDEvaluateView) rootView;

    return new JdCourseNewEvaluateViewBinding((JDEvaluateView) rootView, courseEvaluateView);
  }
}
