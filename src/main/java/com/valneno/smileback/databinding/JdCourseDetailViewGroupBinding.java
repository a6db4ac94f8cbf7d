/*
 * Binds a grouped course list on the course-detail screen: a RecyclerView for the group's entries
 * and a group image, under a QMUIConstraintLayout root. inflate creates the tree and hands it to
 * bind, which resolves both children and builds the binding, or throws if either is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseDetailViewGroupBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final RecyclerView courseListGroupView;

  @NonNull
  public final AppCompatImageView imgGroup;

  private JdCourseDetailViewGroupBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull RecyclerView courseListGroupView, @NonNull AppCompatImageView imgGroup) {
    this.rootView = rootView;
    // courseListGroupView is a RecyclerView, so the caller still has to give it a layout manager
    // and adapter before it shows any items.
    this.courseListGroupView = courseListGroupView;
    this.imgGroup = imgGroup;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; returning the layout's own root keeps the cast in
    // bind valid.
    View root = inflater.inflate(R.layout.jd_course_detail_view_group, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must pass a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailViewGroupBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order with id set before each one, so if the list view is found but
    // imgGroup is not, the exception names imgGroup.
    int id;
    missingId: {
      id = R.id.course_list_group_view;
      RecyclerView courseListGroupView = ViewBindings.findChildViewById(rootView, id);
      if (courseListGroupView == null) {
        break missingId;
      }

      id = R.id.imgGroup;
      AppCompatImageView imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      // The root must be a QMUIConstraintLayout for this cast to succeed.
      return new JdCourseDetailViewGroupBinding((QMUIConstraintLayout) rootView,
          courseListGroupView, imgGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
