/*
 * Holds typed references to the eight views of the jd_course_view_course_detail_info layout.
 * inflate adds that layout's views straight into a caller-supplied parent, then hands the parent
 * to bind. bind looks up each required id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. The parent, not a newly created view, becomes the
 * root that getRoot returns.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseViewCourseDetailInfoBinding implements ViewBinding {
  /**
   * The container the views were found in. After inflate this is the caller's parent, so it can
   * also hold views that belong to other layouts.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout courseDateLayout;

  @NonNull
  public final AppCompatTextView courseDateView;

  @NonNull
  public final QMUILinearLayout courseLineView;

  @NonNull
  public final AppCompatTextView coursePeopleView;

  @NonNull
  public final AppCompatTextView courseSectionView;

  @NonNull
  public final AppCompatTextView courseStageView;

  @NonNull
  public final AppCompatTextView courseUpdateView;

  @NonNull
  public final AppCompatImageView imgInfoType;

  /**
   * Only bind calls this, and only after every lookup has found its view, so none of the public
   * fields is ever null.
   */
  private JdCourseViewCourseDetailInfoBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout courseDateLayout, @NonNull AppCompatTextView courseDateView,
      @NonNull QMUILinearLayout courseLineView, @NonNull AppCompatTextView coursePeopleView,
      @NonNull AppCompatTextView courseSectionView, @NonNull AppCompatTextView courseStageView,
      @NonNull AppCompatTextView courseUpdateView, @NonNull AppCompatImageView imgInfoType) {
    this.rootView = rootView;
    this.courseDateLayout = courseDateLayout;
    this.courseDateView = courseDateView;
    this.courseLineView = courseLineView;
    this.coursePeopleView = coursePeopleView;
    this.courseSectionView = courseSectionView;
    this.courseStageView = courseStageView;
    this.courseUpdateView = courseUpdateView;
    this.imgInfoType = imgInfoType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views go directly into parent, so a parent is mandatory. A null parent fails at
   * once with a NullPointerException whose message is "parent", before anything is inflated.
   */
  @NonNull
  public static JdCourseViewCourseDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this LayoutInflater overload attaches the inflated views to parent.
    // bind then searches parent for them rather than a separate root view.
    inflater.inflate(R.layout.jd_course_view_course_detail_info, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseViewCourseDetailInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the block is left with id still
    // set to that view's id, which the message below reports.
    int id;
    // Labelled block: any missing view breaks out of it and skips the constructor, so reaching the
    // code after the block means a lookup failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view. If course_date_layout
      // and course_date_view were both missing, only course_date_layout would be named.
      id = R.id.course_date_layout;
      QMUILinearLayout courseDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseDateLayout == null) {
        break missingId;
      }

      id = R.id.course_date_view;
      AppCompatTextView courseDateView = ViewBindings.findChildViewById(rootView, id);
      if (courseDateView == null) {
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

      id = R.id.course_update_view;
      AppCompatTextView courseUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (courseUpdateView == null) {
        break missingId;
      }

      id = R.id.imgInfoType;
      AppCompatImageView imgInfoType = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoType == null) {
        break missingId;
      }

      return new JdCourseViewCourseDetailInfoBinding(rootView, courseDateLayout, courseDateView,
          courseLineView, coursePeopleView, courseSectionView, courseStageView, courseUpdateView,
          imgInfoType);
    }
    // Turns the numeric id into its full resource name, so the exception names the missing view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
