/*
 * Binds the jd_course_item_catalogue_level2_fold layout: a ConstraintLayout root with four
 * QMUILinearLayouts, two AppCompatImageViews, a RecyclerView and an AppCompatTextView. inflate
 * produces the view tree and hands it to bind. bind looks up the eight IDs in sequence and builds
 * the binding through the private constructor only if every one of them resolves. A missing ID
 * aborts with an exception that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseItemCatalogueLevel2FoldBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; bind fixes its type by a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout courseFoldLayout;

  @NonNull
  public final AppCompatImageView courseFoldView;

  @NonNull
  public final AppCompatImageView courseImgFree;

  @NonNull
  public final QMUILinearLayout courseLineView;

  @NonNull
  public final RecyclerView courseListView2Fold;

  @NonNull
  public final QMUILinearLayout courseTitleLineView;

  @NonNull
  public final AppCompatTextView courseTitleView;

  @NonNull
  public final QMUILinearLayout listLayout;

  /**
   * Private, so only bind creates instances, and only after all eight views were found.
   */
  private JdCourseItemCatalogueLevel2FoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout courseFoldLayout, @NonNull AppCompatImageView courseFoldView,
      @NonNull AppCompatImageView courseImgFree, @NonNull QMUILinearLayout courseLineView,
      @NonNull RecyclerView courseListView2Fold,
      @NonNull QMUILinearLayout courseTitleLineView, @NonNull AppCompatTextView courseTitleView,
      @NonNull QMUILinearLayout listLayout) {
    this.rootView = rootView;
    this.courseFoldLayout = courseFoldLayout;
    this.courseFoldView = courseFoldView;
    this.courseImgFree = courseImgFree;
    this.courseLineView = courseLineView;
    this.courseListView2Fold = courseListView2Fold;
    this.courseTitleLineView = courseTitleLineView;
    this.courseTitleView = courseTitleView;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseItemCatalogueLevel2FoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemCatalogueLevel2FoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only for layout params, and attaching
    // is left to the explicit branch below.
    View root = inflater.inflate(R.layout.jd_course_item_catalogue_level2_fold, parent, false);
    // attachToParent set to true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemCatalogueLevel2FoldBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the first missing ID in it. For example, if
    // course_list_view2_fold is missing, the block exits after four successful lookups with id =
    // R.id.course_list_view2_fold, and the last three views are not searched.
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

      // Unlike the snake_case IDs around it, this ID is camelCase, so the R.id name must match the
      // layout exactly as written.
      id = R.id.courseImgFree;
      AppCompatImageView courseImgFree = ViewBindings.findChildViewById(rootView, id);
      if (courseImgFree == null) {
        break missingId;
      }

      id = R.id.course_line_view;
      QMUILinearLayout courseLineView = ViewBindings.findChildViewById(rootView, id);
      if (courseLineView == null) {
        break missingId;
      }

      id = R.id.course_list_view2_fold;
      // findChildViewById searches only below rootView; a view with this ID of another class
      // throws a ClassCastException at this assignment.
      RecyclerView courseListView2Fold = ViewBindings.findChildViewById(rootView, id);
      if (courseListView2Fold == null) {
        break missingId;
      }

      id = R.id.course_title_line_view;
      QMUILinearLayout courseTitleLineView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleLineView == null) {
        break missingId;
      }

      id = R.id.courseTitleView;
      AppCompatTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.listLayout;
      QMUILinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws a ClassCastException.
      return new JdCourseItemCatalogueLevel2FoldBinding((ConstraintLayout) rootView, courseFoldLayout,
          courseFoldView, courseImgFree, courseLineView, courseListView2Fold, courseTitleLineView,
          courseTitleView, listLayout);
    }
    // Reached only through a break; the resource name of the missing ID forms the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
