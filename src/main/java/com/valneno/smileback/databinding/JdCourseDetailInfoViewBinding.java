/*
 * Binds the views of jd_course_detail_info_view into a parent supplied by the caller, instead of
 * owning a root of its own. inflate adds the layout's views straight into parent and then binds
 * against parent, so getRoot returns that container typed only as View. bind finds six required
 * descendants in a fixed order and, if any is absent, throws an exception naming the first missing
 * id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseDetailInfoViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because it is whatever container bind receives, and
   * it is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView courseDateView;

  @NonNull
  public final QMUILinearLayout courseInfoLine;

  @NonNull
  public final QMUILinearLayout courseLineView;

  @NonNull
  public final AppCompatTextView coursePeopleView;

  @NonNull
  public final AppCompatTextView courseSectionView;

  @NonNull
  public final AppCompatTextView courseStageView;

  private JdCourseDetailInfoViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView courseDateView, @NonNull QMUILinearLayout courseInfoLine,
      @NonNull QMUILinearLayout courseLineView, @NonNull AppCompatTextView coursePeopleView,
      @NonNull AppCompatTextView courseSectionView, @NonNull AppCompatTextView courseStageView) {
    this.rootView = rootView;
    this.courseDateView = courseDateView;
    this.courseInfoLine = courseInfoLine;
    this.courseLineView = courseLineView;
    this.coursePeopleView = coursePeopleView;
    this.courseSectionView = courseSectionView;
    this.courseStageView = courseStageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a two-argument form exists: the layout must go into an existing parent, so there is no
   * parentless overload.
   */
  @NonNull
  public static JdCourseDetailInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, and null is rejected here before inflation rather than inside
    // LayoutInflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Calling this twice on one
    // parent adds a second copy.
    inflater.inflate(R.layout.jd_course_detail_info_view, parent);
    // parent is bound rather than the inflated view, so lookups search everything under parent and
    // getRoot later returns parent itself.
    return bind(parent);
  }

  @NonNull
  public static JdCourseDetailInfoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup and stays at the failing one after a break. course_date_view is
    // checked first, so it is reported first when several views are missing.
    missingId: {
      id = R.id.course_date_view;
      // The generic lookup result is cast to the declared type at this assignment.
      AppCompatTextView courseDateView = ViewBindings.findChildViewById(rootView, id);
      if (courseDateView == null) {
        break missingId;
      }

      id = R.id.courseInfoLine;
      QMUILinearLayout courseInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoLine == null) {
        break missingId;
      }

      id = R.id.course_line_view;
      QMUILinearLayout courseLineView = ViewBindings.findChildViewById(rootView, id);
      if (courseLineView == null) {
        break missingId;
      }

      id = R.id.course_people_view;
      AppCompatTextView coursePeopleView = ViewBindings.findChildViewById(rootView, id);
      if (coursePeopleView == null) {
        break missingId;
      }

      id = R.id.course_section_view;
      AppCompatTextView courseSectionView = ViewBindings.findChildViewById(rootView, id);
      if (courseSectionView == null) {
        break missingId;
      }

      id = R.id.course_stage_view;
      AppCompatTextView courseStageView = ViewBindings.findChildViewById(rootView, id);
      if (courseStageView == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View can serve as the root as long as the six ids are
      // found beneath it.
      return new JdCourseDetailInfoViewBinding(rootView, courseDateView, courseInfoLine,
          courseLineView, coursePeopleView, courseSectionView, courseStageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
