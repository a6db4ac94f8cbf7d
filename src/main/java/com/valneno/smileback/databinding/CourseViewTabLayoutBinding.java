/*
 * Binds a layout with a QMUI tab segment, two image views and an evaluation-count view. inflate
 * attaches the layout's views to the supplied parent and binds that parent. bind resolves the four
 * views by ID in a fixed order, stops at the first one missing and reports its resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.detail.view.JDCourseEvaluateNumView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class CourseViewTabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUITabSegment courseTabView;

  @NonNull
  public final AppCompatImageView imgAudition;

  @NonNull
  public final AppCompatImageView line;

  @NonNull
  public final JDCourseEvaluateNumView textEvaluateNum;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private CourseViewTabLayoutBinding(@NonNull View rootView,
      @NonNull QMUITabSegment courseTabView, @NonNull AppCompatImageView imgAudition,
      @NonNull AppCompatImageView line, @NonNull JDCourseEvaluateNumView textEvaluateNum) {
    this.rootView = rootView;
    this.courseTabView = courseTabView;
    this.imgAudition = imgAudition;
    this.line = line;
    this.textEvaluateNum = textEvaluateNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.course_view_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewTabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing the exception names
      // the first of them, here course_tab_view before the others.
      id = R.id.course_tab_view;
      QMUITabSegment courseTabView = ViewBindings.findChildViewById(rootView, id);
      if (courseTabView == null) {
        break missingId;
      }

      id = R.id.img_audition;
      AppCompatImageView imgAudition = ViewBindings.findChildViewById(rootView, id);
      if (imgAudition == null) {
        break missingId;
      }

      // This ID belongs to the msg module's R class rather than this app's R, so the view is found
      // only if the layout tags it with that same ID.
      id = com.valneno.module.msg.R.id.line;
      AppCompatImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_evaluate_num;
      JDCourseEvaluateNumView textEvaluateNum = ViewBindings.findChildViewById(rootView, id);
      if (textEvaluateNum == null) {
        break missingId;
      }

      return new CourseViewTabLayoutBinding(rootView, courseTabView, imgAudition, line,
          textEvaluateNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
