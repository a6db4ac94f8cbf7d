/*
 * Wraps one inflated course item layout so callers get its seven named child views as typed fields
 * instead of looking them up by id. Either inflate overload builds the view tree and hands its
 * root to bind, which resolves every child once and fails fast with the resource name of a missing
 * view. The fields are final, so after bind returns the binding keeps pointing at the same views.
 * Callers that already hold an inflated view can call bind directly, and getRoot returns the
 * ConstraintLayout they all sit under.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseItemBulkLevel3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout courseFoldLayout;

  @NonNull
  public final AppCompatImageView courseFoldView;

  @NonNull
  public final AppCompatImageView courseImgFree;

  @NonNull
  public final QSSkinView courseLineView;

  /**
   * Nested list inside the item; the binding only exposes it, so adapter and layout manager setup
   * happen wherever this field is used.
   */
  @NonNull
  public final RecyclerView courseListView2;

  @NonNull
  public final QSSkinView courseTitleLineView;

  @NonNull
  public final QSSkinTextView courseTitleView;

  private JdCourseItemBulkLevel3Binding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout courseFoldLayout, @NonNull AppCompatImageView courseFoldView,
      @NonNull AppCompatImageView courseImgFree, @NonNull QSSkinView courseLineView,
      @NonNull RecyclerView courseListView2, @NonNull QSSkinView courseTitleLineView,
      @NonNull QSSkinTextView courseTitleView) {
    this.rootView = rootView;
    this.courseFoldLayout = courseFoldLayout;
    this.courseFoldView = courseFoldView;
    this.courseImgFree = courseImgFree;
    this.courseLineView = courseLineView;
    this.courseListView2 = courseListView2;
    this.courseTitleLineView = courseTitleLineView;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseItemBulkLevel3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // own layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemBulkLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given: the parent only supplies layout
    // parameters, and attaching is done separately below so bind always receives the new root
    // rather than the parent.
    View root = inflater.inflate(R.layout.jd_course_item_bulk_level3, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemBulkLevel3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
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

      id = R.id.course_line_view;
      QSSkinView courseLineView = ViewBindings.findChildViewById(rootView, id);
      if (courseLineView == null) {
        break missingId;
      }

      id = R.id.course_list_view2;
      RecyclerView courseListView2 = ViewBindings.findChildViewById(rootView, id);
      if (courseListView2 == null) {
        break missingId;
      }

      id = R.id.course_title_line_view;
      QSSkinView courseTitleLineView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleLineView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      QSSkinTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all seven lookups have already succeeded.
      return new JdCourseItemBulkLevel3Binding((ConstraintLayout) rootView, courseFoldLayout,
          courseFoldView, courseImgFree, courseLineView, courseListView2, courseTitleLineView,
          courseTitleView);
    }
    // id still holds the last id tried, so the message names the first missing child; for example,
    // if course_fold_layout is found but course_fold_view is not, the lookups stop there and
    // course_fold_view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
