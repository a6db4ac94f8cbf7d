/*
 * Binds the sticky catalogue header of a course-detail screen, whose constraint-layout root holds
 * a fold layout with its image, a free marker image, a title line layout and a title text. Callers
 * either call inflate, which creates the tree and then calls bind, or call bind directly on a tree
 * they already have. bind looks up all five children in a fixed order and stops at the first one
 * missing, so an instance always has every reference set. Nothing here changes the views; it only
 * gives typed access to them.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseDetailStickyCatalogueViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout courseFoldLayout;

  @NonNull
  public final AppCompatImageView courseFoldView;

  @NonNull
  public final AppCompatImageView courseImgFree;

  @NonNull
  public final QMUILinearLayout courseTitleLineView;

  @NonNull
  public final AppCompatTextView courseTitleView;

  private JdCourseDetailStickyCatalogueViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout courseFoldLayout, @NonNull AppCompatImageView courseFoldView,
      @NonNull AppCompatImageView courseImgFree, @NonNull QMUILinearLayout courseTitleLineView,
      @NonNull AppCompatTextView courseTitleView) {
    this.rootView = rootView;
    this.courseFoldLayout = courseFoldLayout;
    this.courseFoldView = courseFoldView;
    this.courseImgFree = courseImgFree;
    this.courseTitleLineView = courseTitleLineView;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailStickyCatalogueViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation: no parent means no layout params from a container, and the
    // root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailStickyCatalogueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // that root is what bind and the cast below need.
    View root = inflater.inflate(R.layout.jd_course_detail_sticky_catalogue_view, parent, false);
    if (attachToParent) {
      // Adding here, after inflation, keeps one code path for both cases; a null parent with
      // attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailStickyCatalogueViewBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so if course_fold_layout and course_fold_view resolve but
    // courseImgFree does not, the break leaves id equal to courseImgFree's id and the error names
    // that view.
    int id;
    missingId: {
      id = R.id.course_fold_layout;
      QMUILinearLayout courseFoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseFoldLayout == null) {
        break missingId;
      }

      id = R.id.course_fold_view;
      AppCompatImageView courseFoldView = ViewBindings.findChildViewById(rootView, id);
      if (courseFoldView == null) {
        break missingId;
      }

      id = R.id.courseImgFree;
      AppCompatImageView courseImgFree = ViewBindings.findChildViewById(rootView, id);
      if (courseImgFree == null) {
        break missingId;
      }

      id = R.id.course_title_line_view;
      QMUILinearLayout courseTitleLineView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleLineView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      AppCompatTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a ConstraintLayout; a different root type
      // throws ClassCastException even if all five children were found.
      return new JdCourseDetailStickyCatalogueViewBinding((ConstraintLayout) rootView,
          courseFoldLayout, courseFoldView, courseImgFree, courseTitleLineView, courseTitleView);
    }
    // The resource name of the id that failed is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
