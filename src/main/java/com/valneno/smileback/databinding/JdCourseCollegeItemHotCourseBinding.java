/*
 * Wraps the jd_course_college_item_hot_course layout, a FrameLayout root holding three TextViews
 * and one QMUIRadiusImageView. inflate builds the tree and passes it to bind, which finds all four
 * children or throws naming the first absent one.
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

/**
 * Every public field is final and non-null, because only bind calls the constructor.
 */
public final class JdCourseCollegeItemHotCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView courseDetailView;

  @NonNull
  public final QMUIRadiusImageView courseImageView;

  @NonNull
  public final TextView courseSubtitleView;

  @NonNull
  public final TextView courseTitleView;

  private JdCourseCollegeItemHotCourseBinding(@NonNull FrameLayout rootView,
      @NonNull TextView courseDetailView, @NonNull QMUIRadiusImageView courseImageView,
      @NonNull TextView courseSubtitleView, @NonNull TextView courseTitleView) {
    this.rootView = rootView;
    this.courseDetailView = courseDetailView;
    this.courseImageView = courseImageView;
    this.courseSubtitleView = courseSubtitleView;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeItemHotCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeItemHotCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent as the source of layout params but never attaches there; addView below
    // does that, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_college_item_hot_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeItemHotCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup exits this block early with id pointing at that view. With
    // course_subtitle_view absent, detail and image are found, id stays R.id.course_subtitle_view
    // and the throw below runs.
    missingId: {
      id = R.id.course_detail_view;
      // A view under this id that is not a TextView causes ClassCastException instead of a null
      // result.
      TextView courseDetailView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailView == null) {
        break missingId;
      }

      id = R.id.course_image_view;
      QMUIRadiusImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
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

      // The cast fails with ClassCastException unless rootView is a FrameLayout.
      return new JdCourseCollegeItemHotCourseBinding((FrameLayout) rootView, courseDetailView,
          courseImageView, courseSubtitleView, courseTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
