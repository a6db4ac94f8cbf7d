/*
 * Binds the jd_course_new_recommend_view layout, whose single view is a JDRecommendView acting as
 * the root. bind makes no id lookups and stores the cast root as both rootView and
 * courseRecommendView, so they are always one object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.valneno.smileback.course.detail.view.JDRecommendView;

public final class JdCourseNewRecommendViewBinding implements ViewBinding {
  @NonNull
  private final JDRecommendView rootView;

  @NonNull
  public final JDRecommendView courseRecommendView;

  private JdCourseNewRecommendViewBinding(@NonNull JDRecommendView rootView,
      @NonNull JDRecommendView courseRecommendView) {
    this.rootView = rootView;
    this.courseRecommendView = courseRecommendView;
  }

  @Override
  @NonNull
  public JDRecommendView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseNewRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseNewRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects layout parameters at this step. The addView below performs the
    // attaching and throws a NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.jd_course_new_recommend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseNewRecommendViewBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming rootView for a null root. A root that is not a
    // JDRecommendView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    JDRecommendView courseRecommendView = (JDRecommendView) rootView;

    return new JdCourseNewRecommendViewBinding((JDRecommendView) rootView, courseRecommendView);
  }
}
