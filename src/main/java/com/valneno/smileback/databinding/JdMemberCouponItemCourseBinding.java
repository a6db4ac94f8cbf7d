/*
 * Binds the jd_member_coupon_item_course layout, a ConstraintLayout root with text views, a
 * CheckBox, a divider view, a QMUIFrameLayout and a QMUIRadiusImageView, to typed fields. Both
 * inflate overloads hand the root to bind. bind checks eight IDs in order, two of them from
 * com.valneno.module's resource class. The binding is built only when every ID is found, and the
 * first missing one is reported in a NullPointerException.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Holds one final reference per bound view, created only by bind.
 */
public final class JdMemberCouponItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allCountView;

  @NonNull
  public final CheckBox checkBoxView;

  /**
   * Typed as plain View, so whatever class the layout uses under count_line_view is accepted.
   */
  @NonNull
  public final View countLineView;

  @NonNull
  public final QMUIFrameLayout expiredLayout;

  @NonNull
  public final TextView expiredView;

  @NonNull
  public final TextView finishCountView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Five parameters share the TextView type, so the argument order in bind must match this list.
   */
  private JdMemberCouponItemCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allCountView, @NonNull CheckBox checkBoxView, @NonNull View countLineView,
      @NonNull QMUIFrameLayout expiredLayout, @NonNull TextView expiredView,
      @NonNull TextView finishCountView, @NonNull QMUIRadiusImageView imageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.allCountView = allCountView;
    this.checkBoxView = checkBoxView;
    this.countLineView = countLineView;
    this.expiredLayout = expiredLayout;
    this.expiredView = expiredView;
    this.finishCountView = finishCountView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberCouponItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCouponItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.jd_member_coupon_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCouponItemCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is left holding the ID of the first failed lookup when the block is exited early.
    missingId: {
      // all_count_view is checked first; if it and expired_view are both missing, only
      // all_count_view appears in the message.
      id = R.id.all_count_view;
      TextView allCountView = ViewBindings.findChildViewById(rootView, id);
      if (allCountView == null) {
        break missingId;
      }

      id = R.id.check_box_view;
      // The view under check_box_view must be a CheckBox or a subclass, or the typed assignment
      // throws ClassCastException.
      CheckBox checkBoxView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxView == null) {
        break missingId;
      }

      id = R.id.count_line_view;
      View countLineView = ViewBindings.findChildViewById(rootView, id);
      if (countLineView == null) {
        break missingId;
      }

      id = R.id.expired_layout;
      // The view under expired_layout must be a QMUIFrameLayout; a plain FrameLayout would fail
      // the assignment.
      QMUIFrameLayout expiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiredLayout == null) {
        break missingId;
      }

      id = R.id.expired_view;
      TextView expiredView = ViewBindings.findChildViewById(rootView, id);
      if (expiredView == null) {
        break missingId;
      }

      id = R.id.finish_count_view;
      TextView finishCountView = ViewBindings.findChildViewById(rootView, id);
      if (finishCountView == null) {
        break missingId;
      }

      // This ID resolves through com.valneno.module's R. Here the view must be a
      // QMUIRadiusImageView, or the assignment throws ClassCastException.
      id = com.valneno.module.R.id.image_view;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // title_view also resolves through com.valneno.module's R, the same ID the coupon item
      // binding uses for its title.
      id = com.valneno.module.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Runs only when all eight views were found; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new JdMemberCouponItemCourseBinding((ConstraintLayout) rootView, allCountView,
          checkBoxView, countLineView, expiredLayout, expiredView, finishCountView, imageView,
          titleView);
    }
    // The resource name gives package, type and entry, so the message pinpoints which of the eight
    // IDs the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
