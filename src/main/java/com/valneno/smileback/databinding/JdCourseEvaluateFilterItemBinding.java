/*
 * Binds the filter item layout, whose root is a QSSkinLinearLayout holding two required text
 * views, by inflating it and passing the result to bind, which finds both children by ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseEvaluateFilterItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView textItemFilter;

  @NonNull
  public final QSSkinTextView textItemFilterNum;

  private JdCourseEvaluateFilterItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView textItemFilter, @NonNull QSSkinTextView textItemFilterNum) {
    this.rootView = rootView;
    this.textItemFilter = textItemFilter;
    this.textItemFilterNum = textItemFilterNum;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseEvaluateFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item that has no parent and takes no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseEvaluateFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a given parent only supplies layout params
    // and the attaching, if asked for, is done explicitly below. Passing attachToParent true with
    // a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.jd_course_evaluate_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseEvaluateFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textItemFilter;
      QSSkinTextView textItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (textItemFilter == null) {
        break missingId;
      }

      id = R.id.textItemFilterNum;
      QSSkinTextView textItemFilterNum = ViewBindings.findChildViewById(rootView, id);
      if (textItemFilterNum == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's own root. Passing any other kind of view to bind
      // throws ClassCastException here, after both lookups have succeeded.
      return new JdCourseEvaluateFilterItemBinding((QSSkinLinearLayout) rootView, textItemFilter,
          textItemFilterNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
