/*
 * Gives typed access to the ten children of the jd_course_class_room_study_progress_view layout: a
 * ProgressBar, an AppCompatTextView, four AppCompatImageViews and four nested QMUI layouts.
 * Instances come from inflate, which inflates the layout and passes its root to bind, or from bind
 * called directly on an inflated root. bind checks each child in a fixed order and either returns
 * a binding whose fields are all non-null or throws, naming the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseClassRoomStudyProgressViewBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgDot;

  @NonNull
  public final AppCompatImageView imgProgressBottom;

  @NonNull
  public final AppCompatImageView imgProgressTop;

  /**
   * A nested QMUIConstraintLayout inside the root and distinct from rootView; both have the same
   * class, so this field is not what getRoot returns.
   */
  @NonNull
  public final QMUIConstraintLayout layoutProgress;

  /**
   * Despite the layout prefix in its name, this field is an AppCompatImageView, and bind requires
   * the view under layout_progress_0 to have that type.
   */
  @NonNull
  public final AppCompatImageView layoutProgress0;

  @NonNull
  public final QMUILinearLayout layoutProgress1;

  @NonNull
  public final QMUILinearLayout layoutProgressBg;

  @NonNull
  public final QMUIConstraintLayout layoutProgressNum;

  /**
   * Framework ProgressBar that this class only holds; no progress value or maximum is set here.
   */
  @NonNull
  public final ProgressBar progressBarStudy;

  @NonNull
  public final AppCompatTextView textProgressNum;

  private JdCourseClassRoomStudyProgressViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView imgDot, @NonNull AppCompatImageView imgProgressBottom,
      @NonNull AppCompatImageView imgProgressTop, @NonNull QMUIConstraintLayout layoutProgress,
      @NonNull AppCompatImageView layoutProgress0, @NonNull QMUILinearLayout layoutProgress1,
      @NonNull QMUILinearLayout layoutProgressBg,
      @NonNull QMUIConstraintLayout layoutProgressNum, @NonNull ProgressBar progressBarStudy,
      @NonNull AppCompatTextView textProgressNum) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.imgProgressBottom = imgProgressBottom;
    this.imgProgressTop = imgProgressTop;
    this.layoutProgress = layoutProgress;
    this.layoutProgress0 = layoutProgress0;
    this.layoutProgress1 = layoutProgress1;
    this.layoutProgressBg = layoutProgressBg;
    this.layoutProgressNum = layoutProgressNum;
    this.progressBarStudy = progressBarStudy;
    this.textProgressNum = textProgressNum;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not derived from any
   * container.
   */
  @NonNull
  public static JdCourseClassRoomStudyProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseClassRoomStudyProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The false flag makes the inflater return the layout's
    // own root, which bind needs; with true it would return the parent. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.jd_course_class_room_study_progress_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseClassRoomStudyProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks here with id still holding the value just
    // assigned, so the exception below names exactly that view. If, for example, both img_dot and
    // textProgressNum are absent, img_dot is reported because it is checked first.
    missingId: {
      id = R.id.img_dot;
      AppCompatImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.img_progress_bottom;
      AppCompatImageView imgProgressBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBottom == null) {
        break missingId;
      }

      id = R.id.img_progress_top;
      AppCompatImageView imgProgressTop = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressTop == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      QMUIConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_progress_0;
      AppCompatImageView layoutProgress0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress0 == null) {
        break missingId;
      }

      id = R.id.layout_progress_1;
      QMUILinearLayout layoutProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress1 == null) {
        break missingId;
      }

      id = R.id.layoutProgressBg;
      QMUILinearLayout layoutProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBg == null) {
        break missingId;
      }

      id = R.id.layout_progress_num;
      QMUIConstraintLayout layoutProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressNum == null) {
        break missingId;
      }

      id = R.id.progressBarStudy;
      // The generic result is cast to ProgressBar, so a view of another class under this id throws
      // ClassCastException here instead of giving null.
      ProgressBar progressBarStudy = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStudy == null) {
        break missingId;
      }

      id = R.id.textProgressNum;
      AppCompatTextView textProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (textProgressNum == null) {
        break missingId;
      }

      // Reached only after all ten lookups are non-null. The root cast comes last, so the root's
      // class is checked only after every child has been found.
      return new JdCourseClassRoomStudyProgressViewBinding((QMUIConstraintLayout) rootView, imgDot,
          imgProgressBottom, imgProgressTop, layoutProgress, layoutProgress0, layoutProgress1,
          layoutProgressBg, layoutProgressNum, progressBarStudy, textProgressNum);
    }
    // Converts the int id into its full package:type/entry resource name; a failed
    // progressBarStudy lookup, for example, yields a message ending in id/progressBarStudy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
