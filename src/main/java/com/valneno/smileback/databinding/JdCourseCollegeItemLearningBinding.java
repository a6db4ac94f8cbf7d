/*
 * Gives typed access to the five children of the jd_course_college_item_learning layout: one
 * QMUIRadiusImageView and four TextViews under a FrameLayout root. bind looks each one up by id
 * and constructs the binding only when all are found. The inflate methods create the tree first
 * and then delegate to bind.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdCourseCollegeItemLearningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView courseImageView;

  @NonNull
  public final TextView courseIntroView;

  @NonNull
  public final TextView courseNameView;

  @NonNull
  public final TextView courseSubtitleView;

  @NonNull
  public final TextView courseTitleView;

  /**
   * Only bind reaches this, after all five lookups have returned non-null views.
   */
  private JdCourseCollegeItemLearningBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView courseImageView, @NonNull TextView courseIntroView,
      @NonNull TextView courseNameView, @NonNull TextView courseSubtitleView,
      @NonNull TextView courseTitleView) {
    this.rootView = rootView;
    this.courseImageView = courseImageView;
    this.courseIntroView = courseIntroView;
    this.courseNameView = courseNameView;
    this.courseSubtitleView = courseSubtitleView;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeItemLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeItemLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than by the inflater; when it is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.jd_course_college_item_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeItemLearningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go image, intro, name, subtitle, title; the first null one breaks out with id still
    // set to it. If both intro and title are missing, id ends as R.id.course_intro_view, since the
    // title lookup never runs.
    missingId: {
      id = R.id.course_image_view;
      QMUIRadiusImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.course_intro_view;
      TextView courseIntroView = ViewBindings.findChildViewById(rootView, id);
      if (courseIntroView == null) {
        break missingId;
      }

      id = R.id.course_name_view;
      TextView courseNameView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameView == null) {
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
      return new JdCourseCollegeItemLearningBinding((FrameLayout) rootView, courseImageView,
          courseIntroView, courseNameView, courseSubtitleView, courseTitleView);
    }
    // getResourceName gives the id's full name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
