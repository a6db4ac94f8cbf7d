/*
 * Binds the jd_course_new_detail_view layout, whose root is a JDExpandLayout holding a
 * JDIntroInfoView. bind looks up only that child by id and, if it is present, stores the root
 * under both rootView and expandView. A missing child ends in a NullPointerException that names
 * its resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.JDExpandLayout;
import com.valneno.smileback.course.detail.view.JDIntroInfoView;

public final class JdCourseNewDetailViewBinding implements ViewBinding {
  @NonNull
  private final JDExpandLayout rootView;

  @NonNull
  public final JDIntroInfoView courseTemplateView;

  @NonNull
  public final JDExpandLayout expandView;

  private JdCourseNewDetailViewBinding(@NonNull JDExpandLayout rootView,
      @NonNull JDIntroInfoView courseTemplateView, @NonNull JDExpandLayout expandView) {
    this.rootView = rootView;
    this.courseTemplateView = courseTemplateView;
    this.expandView = expandView;
  }

  @Override
  @NonNull
  public JDExpandLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseNewDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseNewDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only supplies layout parameters. The addView below
    // attaches when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.jd_course_new_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseNewDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is course_template_view while the field is courseTemplateView. id keeps
      // the value so the message below can name it.
      id = R.id.course_template_view;
      JDIntroInfoView courseTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (courseTemplateView == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, so a root of another type throws
      // ClassCastException here.
      JDExpandLayout expandView = (JDExpandLayout) rootView;

      return new JdCourseNewDetailViewBinding((JDExpandLayout) rootView, courseTemplateView,
          expandView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
