/*
 * Binds the jd_course_college_item_gold_course_chapter layout, whose root is a ConstraintLayout,
 * to four typed child references. inflate creates the tree and calls bind. bind resolves each
 * child by id and builds the binding only when all four exist; otherwise it throws with the
 * missing view's resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class JdCourseCollegeItemGoldCourseChapterBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view bind receives, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView courseFreeView;

  @NonNull
  public final QMUIRadiusImageView courseImageView;

  @NonNull
  public final QMUIRoundFrameLayout courseLayout;

  @NonNull
  public final TextView courseTitleView;

  private JdCourseCollegeItemGoldCourseChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView courseFreeView, @NonNull QMUIRadiusImageView courseImageView,
      @NonNull QMUIRoundFrameLayout courseLayout, @NonNull TextView courseTitleView) {
    this.rootView = rootView;
    this.courseFreeView = courseFreeView;
    this.courseImageView = courseImageView;
    this.courseLayout = courseLayout;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeItemGoldCourseChapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeItemGoldCourseChapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so parent only shapes layout params; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.jd_course_college_item_gold_course_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeItemGoldCourseChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order free, image, layout, title; the first that returns null leaves id
    // holding its id and breaks out here. If only course_layout is missing, id ends as
    // R.id.course_layout.
    missingId: {
      id = R.id.course_free_view;
      ImageView courseFreeView = ViewBindings.findChildViewById(rootView, id);
      if (courseFreeView == null) {
        break missingId;
      }

      id = R.id.course_image_view;
      QMUIRadiusImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.course_layout;
      QMUIRoundFrameLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      TextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new JdCourseCollegeItemGoldCourseChapterBinding((ConstraintLayout) rootView,
          courseFreeView, courseImageView, courseLayout, courseTitleView);
    }
    // The message carries the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
