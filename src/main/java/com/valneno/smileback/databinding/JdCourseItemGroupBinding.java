/*
 * Holds the views of the jd_course_item_group layout, whose root is a QMUIConstraintLayout, as
 * eight final fields that include a JDGroupTimeView alongside image and text views. Inflation in
 * either overload leads to bind, which resolves the children one after another and throws a
 * NullPointerException naming the first id it cannot find. Because the constructor is private and
 * only bind calls it, a returned binding always has every field set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.course.detail.view.JDGroupTimeView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdCourseItemGroupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as QMUIConstraintLayout rather than View.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final QMUILinearLayout joinLayout;

  @NonNull
  public final AppCompatTextView joinView;

  @NonNull
  public final AppCompatTextView numView;

  @NonNull
  public final AppCompatTextView numView1;

  @NonNull
  public final AppCompatTextView numView2;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final JDGroupTimeView timeView;

  private JdCourseItemGroupBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView imageView, @NonNull QMUILinearLayout joinLayout,
      @NonNull AppCompatTextView joinView, @NonNull AppCompatTextView numView,
      @NonNull AppCompatTextView numView1, @NonNull AppCompatTextView numView2,
      @NonNull AppCompatTextView timeText, @NonNull JDGroupTimeView timeView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.joinLayout = joinLayout;
    this.joinView = joinView;
    this.numView = numView;
    this.numView1 = numView1;
    this.numView2 = numView2;
    this.timeText = timeText;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides only which id is reported: imageView is tried first and time_view last, so
    // with both missing the exception names imageView.
    missingId: {
      id = R.id.imageView;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.join_layout;
      QMUILinearLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      id = R.id.join_view;
      AppCompatTextView joinView = ViewBindings.findChildViewById(rootView, id);
      if (joinView == null) {
        break missingId;
      }

      id = R.id.num_view;
      AppCompatTextView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.num_view1;
      // numView, numView1 and numView2 are three separate ids, each required on its own; lacking
      // any one of them aborts binding.
      AppCompatTextView numView1 = ViewBindings.findChildViewById(rootView, id);
      if (numView1 == null) {
        break missingId;
      }

      id = R.id.num_view2;
      AppCompatTextView numView2 = ViewBindings.findChildViewById(rootView, id);
      if (numView2 == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.time_view;
      JDGroupTimeView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Casting the root succeeds only when the layout's top element is a QMUIConstraintLayout.
      return new JdCourseItemGroupBinding((QMUIConstraintLayout) rootView, imageView, joinLayout,
          joinView, numView, numView1, numView2, timeText, timeView);
    }
    // Reached only by a break, with id holding the absent view's id; the resolved name is appended
    // to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
