/*
 * Binds a layout rooted in a QMUIConstraintLayout to its two required children, an
 * AppCompatTextView title and a RecyclerView, held in final fields. Either inflate overload
 * creates the view tree and hands the root to bind. bind checks the title first, then the list,
 * and builds the binding only when both exist. Otherwise it throws with the first missing id's
 * name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseFlashSaleTypeViewBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView courseTitleView;

  @NonNull
  public final RecyclerView rvCourseFlash;

  /**
   * Private, so instances are made only in bind once both views are known to be non-null.
   */
  private JdCourseFlashSaleTypeViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView courseTitleView, @NonNull RecyclerView rvCourseFlash) {
    this.rootView = rootView;
    this.courseTitleView = courseTitleView;
    this.rvCourseFlash = rvCourseFlash;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseFlashSaleTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseFlashSaleTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs to cast;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.jd_course_flash_sale_type_view, parent, false);
    if (attachToParent) {
      // When the flag is true the parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseFlashSaleTypeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Note the order here is title then list, so if both are missing course_title_view is the one
    // reported.
    missingId: {
      id = R.id.course_title_view;
      AppCompatTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.rv_course_flash;
      // A view under this id that is not a RecyclerView fails the implicit cast with
      // ClassCastException.
      RecyclerView rvCourseFlash = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseFlash == null) {
        break missingId;
      }

      // The layout root must be a QMUIConstraintLayout, or this cast throws ClassCastException.
      return new JdCourseFlashSaleTypeViewBinding((QMUIConstraintLayout) rootView, courseTitleView,
          rvCourseFlash);
    }
    // Example: with the title present and rv_course_flash missing, id is R.id.rv_course_flash and
    // the message names package:id/rv_course_flash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
