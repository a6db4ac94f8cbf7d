/*
 * Binds a cell layout whose root is a QMUIFrameLayout, exposing that root a second time as
 * borderBox alongside a selected-tag image and a value text view. Inflation goes through bind,
 * which returns only when both children are present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdCourseQaTestGridItemBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  @NonNull
  public final QMUIFrameLayout borderBox;

  @NonNull
  public final AppCompatImageView ivSelectedTag;

  @NonNull
  public final QMUIAlphaTextView tvValue;

  private JdCourseQaTestGridItemBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull QMUIFrameLayout borderBox, @NonNull AppCompatImageView ivSelectedTag,
      @NonNull QMUIAlphaTextView tvValue) {
    this.rootView = rootView;
    this.borderBox = borderBox;
    this.ivSelectedTag = ivSelectedTag;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseQaTestGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseQaTestGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes layout params. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.jd_course_qa_test_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseQaTestGridItemBinding bind(@NonNull View rootView) {
    // borderBox is the root itself, taken by cast instead of a child lookup, so it is the same
    // object getRoot returns. A root of another type throws ClassCastException here before any
    // child is checked.
    QMUIFrameLayout borderBox = (QMUIFrameLayout) rootView;

    int id;
    missingId: {
      // Only the two real children are searched, in this order, so if both are absent the error
      // names ivSelectedTag.
      id = R.id.ivSelectedTag;
      AppCompatImageView ivSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTag == null) {
        break missingId;
      }

      id = R.id.tvValue;
      QMUIAlphaTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new JdCourseQaTestGridItemBinding((QMUIFrameLayout) rootView, borderBox,
          ivSelectedTag, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
