/*
 * Binds the jd_course_new_catalogue_view layout, whose only view is its root, a
 * JDCourseCatalogueView. bind does no id lookups. It casts the root and stores the same object in
 * both rootView and courseCatalogueView, so the two always refer to one view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.valneno.smileback.course.detail.view.JDCourseCatalogueView;

public final class JdCourseNewCatalogueViewBinding implements ViewBinding {
  @NonNull
  private final JDCourseCatalogueView rootView;

  @NonNull
  public final JDCourseCatalogueView courseCatalogueView;

  private JdCourseNewCatalogueViewBinding(@NonNull JDCourseCatalogueView rootView,
      @NonNull JDCourseCatalogueView courseCatalogueView) {
    this.rootView = rootView;
    this.courseCatalogueView = courseCatalogueView;
  }

  @Override
  @NonNull
  public JDCourseCatalogueView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseNewCatalogueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseNewCatalogueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters. Attaching is done by
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_new_catalogue_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseNewCatalogueViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView. A non-null root of another type
    // instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    JDCourseCatalogueView courseCatalogueView = (JDCourseCatalogueView) rootView;

    return new JdCourseNewCatalogueViewBinding((JDCourseCatalogueView) rootView,
        courseCatalogueView);
  }
}
