/*
 * Binds one layout, rooted at a QMUIConstraintLayout, to typed fields for its six child views.
 * inflate builds the tree and passes the root to bind. bind looks each child up in a fixed order
 * and stops at the first one missing, so a layout lacking several IDs reports only the earliest in
 * that order. A returned instance therefore has all six fields non-null.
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
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public final class JdCourseQaTestActivityBinding implements ViewBinding {
  @NonNull
  private final com.qmuiteam.qmui.layout.QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final QMUIProgressBar qaProgressBar;

  @NonNull
  public final StatusView statusQAView;

  @NonNull
  public final AppCompatTextView textQuestionCount;

  @NonNull
  public final AppCompatTextView textQuestionNum;

  @NonNull
  public final QMUIViewPager vpQACourse;

  private JdCourseQaTestActivityBinding(
      @NonNull com.qmuiteam.qmui.layout.QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull QMUIProgressBar qaProgressBar,
      @NonNull StatusView statusQAView, @NonNull AppCompatTextView textQuestionCount,
      @NonNull AppCompatTextView textQuestionNum, @NonNull QMUIViewPager vpQACourse) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.qaProgressBar = qaProgressBar;
    this.statusQAView = statusQAView;
    this.textQuestionCount = textQuestionCount;
    this.textQuestionNum = textQuestionNum;
    this.vpQACourse = vpQACourse;
  }

  @Override
  @NonNull
  public com.qmuiteam.qmui.layout.QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseQaTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseQaTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added by addView
    // after layout params were resolved from parent, which must then be non-null.
    View root = inflater.inflate(R.layout.jd_course_qa_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseQaTestActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and this order decides which ID the exception reports when
      // more than one is absent. For example, missing both qaProgressBar and vpQACourse reports
      // qaProgressBar.
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.qaProgressBar;
      QMUIProgressBar qaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (qaProgressBar == null) {
        break missingId;
      }

      id = R.id.statusQAView;
      StatusView statusQAView = ViewBindings.findChildViewById(rootView, id);
      if (statusQAView == null) {
        break missingId;
      }

      id = R.id.textQuestionCount;
      AppCompatTextView textQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionCount == null) {
        break missingId;
      }

      id = R.id.textQuestionNum;
      AppCompatTextView textQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionNum == null) {
        break missingId;
      }

      id = R.id.vpQACourse;
      QMUIViewPager vpQACourse = ViewBindings.findChildViewById(rootView, id);
      if (vpQACourse == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // QMUIConstraintLayout, even when all six children were found.
      return new JdCourseQaTestActivityBinding((QMUIConstraintLayout) rootView, imgClose,
          qaProgressBar, statusQAView, textQuestionCount, textQuestionNum, vpQACourse);
    }
    // id was last set to the failing lookup before the break, so getResourceName turns it into the
    // package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
