/*
 * Provides typed references to the six children of the jd_course_college_item_new_course layout
 * under a FrameLayout root: a QMUIRadiusImageView, a QMUIFrameLayout, and four TextViews. The
 * inflate methods create the tree and pass it to bind. bind resolves all six by id or throws with
 * the first missing view's name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdCourseCollegeItemNewCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView courseImageView;

  @NonNull
  public final QMUIFrameLayout courseLookupLayout;

  @NonNull
  public final TextView courseLookupView;

  @NonNull
  public final TextView coursePriceView;

  @NonNull
  public final TextView courseSubtitleView;

  @NonNull
  public final TextView courseTitleView;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private JdCourseCollegeItemNewCourseBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView courseImageView, @NonNull QMUIFrameLayout courseLookupLayout,
      @NonNull TextView courseLookupView, @NonNull TextView coursePriceView,
      @NonNull TextView courseSubtitleView, @NonNull TextView courseTitleView) {
    this.rootView = rootView;
    this.courseImageView = courseImageView;
    this.courseLookupLayout = courseLookupLayout;
    this.courseLookupView = courseLookupView;
    this.coursePriceView = coursePriceView;
    this.courseSubtitleView = courseSubtitleView;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeItemNewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeItemNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_course_college_item_new_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeItemNewCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out with id naming that view. With course_price_view
    // absent, image, lookup layout and lookup view are found, id stays R.id.course_price_view and
    // the remaining two lookups are skipped.
    missingId: {
      id = R.id.course_image_view;
      QMUIRadiusImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.course_lookup_layout;
      // A view of another class under this id causes ClassCastException here rather than a null
      // result.
      QMUIFrameLayout courseLookupLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLookupLayout == null) {
        break missingId;
      }

      id = R.id.course_lookup_view;
      TextView courseLookupView = ViewBindings.findChildViewById(rootView, id);
      if (courseLookupView == null) {
        break missingId;
      }

      id = R.id.course_price_view;
      TextView coursePriceView = ViewBindings.findChildViewById(rootView, id);
      if (coursePriceView == null) {
        break missingId;
      }

      id = R.id.course_subtitle_view;
      TextView courseSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseSubtitleView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      TextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a FrameLayout.
      return new JdCourseCollegeItemNewCourseBinding((FrameLayout) rootView, courseImageView,
          courseLookupLayout, courseLookupView, coursePriceView, courseSubtitleView, courseTitleView);
    }
    // Resolves the failing id to its resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
