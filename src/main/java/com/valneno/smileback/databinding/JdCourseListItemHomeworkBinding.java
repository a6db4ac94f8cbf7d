/*
 * Binds the views of the jd_course_list_item_homework layout to sixteen typed public fields: text
 * views, image views, QMUI linear layouts and a nested QMUI constraint layout. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by id in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it. Only when all sixteen lookups succeed does bind cast the root and build the instance,
 * so every public field of a returned binding refers to a real view in the inflated tree.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseListItemHomeworkBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to QMUIConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView courseTitleView;

  @NonNull
  public final AppCompatImageView imageLock;

  @NonNull
  public final AppCompatImageView imgHomeworkOver;

  @NonNull
  public final AppCompatImageView imgHomeworkStatus;

  @NonNull
  public final QMUILinearLayout layoutChapterTitle;

  @NonNull
  public final QMUILinearLayout layoutHomeworkBtStatus;

  @NonNull
  public final QMUILinearLayout layoutHomeworkLock;

  @NonNull
  public final QMUILinearLayout layoutHomeworkType;

  @NonNull
  public final QMUILinearLayout layoutHomeworkView;

  @NonNull
  public final QMUIConstraintLayout layoutTitleView;

  @NonNull
  public final QMUILinearLayout layoutTop;

  @NonNull
  public final AppCompatTextView textHomeworkBtStatus;

  @NonNull
  public final AppCompatTextView textHomeworkLock;

  @NonNull
  public final AppCompatTextView textHomeworkName;

  @NonNull
  public final AppCompatTextView textHomeworkTime;

  @NonNull
  public final AppCompatTextView textHomeworkType;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup has succeeded. The references are stored as given, so the fields point at the live
   * views in the hierarchy.
   */
  private JdCourseListItemHomeworkBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView courseTitleView, @NonNull AppCompatImageView imageLock,
      @NonNull AppCompatImageView imgHomeworkOver, @NonNull AppCompatImageView imgHomeworkStatus,
      @NonNull QMUILinearLayout layoutChapterTitle,
      @NonNull QMUILinearLayout layoutHomeworkBtStatus,
      @NonNull QMUILinearLayout layoutHomeworkLock, @NonNull QMUILinearLayout layoutHomeworkType,
      @NonNull QMUILinearLayout layoutHomeworkView,
      @NonNull QMUIConstraintLayout layoutTitleView, @NonNull QMUILinearLayout layoutTop,
      @NonNull AppCompatTextView textHomeworkBtStatus,
      @NonNull AppCompatTextView textHomeworkLock, @NonNull AppCompatTextView textHomeworkName,
      @NonNull AppCompatTextView textHomeworkTime, @NonNull AppCompatTextView textHomeworkType) {
    this.rootView = rootView;
    this.courseTitleView = courseTitleView;
    this.imageLock = imageLock;
    this.imgHomeworkOver = imgHomeworkOver;
    this.imgHomeworkStatus = imgHomeworkStatus;
    this.layoutChapterTitle = layoutChapterTitle;
    this.layoutHomeworkBtStatus = layoutHomeworkBtStatus;
    this.layoutHomeworkLock = layoutHomeworkLock;
    this.layoutHomeworkType = layoutHomeworkType;
    this.layoutHomeworkView = layoutHomeworkView;
    this.layoutTitleView = layoutTitleView;
    this.layoutTop = layoutTop;
    this.textHomeworkBtStatus = textHomeworkBtStatus;
    this.textHomeworkLock = textHomeworkLock;
    this.textHomeworkName = textHomeworkName;
    this.textHomeworkTime = textHomeworkTime;
    this.textHomeworkType = textHomeworkType;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseListItemHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseListItemHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params and is added
    // to manually below. As a result, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_list_item_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseListItemHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it tried,
    // so the code after the block knows which view was absent. For example, if textHomeworkName is
    // absent, the thirteen earlier lookups succeed, id is R.id.textHomeworkName when the break
    // happens, and the message names that id.
    missingId: {
      // Lookups run in this fixed order. If several views are absent, only the first in this order
      // is reported.
      id = R.id.courseTitleView;
      AppCompatTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.imageLock;
      AppCompatImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.id.imgHomeworkOver;
      AppCompatImageView imgHomeworkOver = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeworkOver == null) {
        break missingId;
      }

      id = R.id.imgHomeworkStatus;
      AppCompatImageView imgHomeworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeworkStatus == null) {
        break missingId;
      }

      id = R.id.layoutChapterTitle;
      // findChildViewById searches the subtrees below the root, so a view nested inside one of the
      // containers resolves the same way as a direct child.
      QMUILinearLayout layoutChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutChapterTitle == null) {
        break missingId;
      }

      id = R.id.layoutHomeworkBtStatus;
      QMUILinearLayout layoutHomeworkBtStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeworkBtStatus == null) {
        break missingId;
      }

      id = R.id.layoutHomeworkLock;
      QMUILinearLayout layoutHomeworkLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeworkLock == null) {
        break missingId;
      }

      id = R.id.layoutHomeworkType;
      QMUILinearLayout layoutHomeworkType = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeworkType == null) {
        break missingId;
      }

      id = R.id.layoutHomeworkView;
      QMUILinearLayout layoutHomeworkView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeworkView == null) {
        break missingId;
      }

      // A second QMUIConstraintLayout found by id below the root. It is a separate object from the
      // root that getRoot returns.
      id = R.id.layoutTitleView;
      QMUIConstraintLayout layoutTitleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleView == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      QMUILinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textHomeworkBtStatus;
      AppCompatTextView textHomeworkBtStatus = ViewBindings.findChildViewById(rootView, id);
      if (textHomeworkBtStatus == null) {
        break missingId;
      }

      id = R.id.textHomeworkLock;
      AppCompatTextView textHomeworkLock = ViewBindings.findChildViewById(rootView, id);
      if (textHomeworkLock == null) {
        break missingId;
      }

      id = R.id.textHomeworkName;
      AppCompatTextView textHomeworkName = ViewBindings.findChildViewById(rootView, id);
      if (textHomeworkName == null) {
        break missingId;
      }

      id = R.id.textHomeworkTime;
      AppCompatTextView textHomeworkTime = ViewBindings.findChildViewById(rootView, id);
      if (textHomeworkTime == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means all sixteen children are present.
      id = R.id.textHomeworkType;
      AppCompatTextView textHomeworkType = ViewBindings.findChildViewById(rootView, id);
      if (textHomeworkType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a QMUIConstraintLayout, even
      // after every child was found.
      return new JdCourseListItemHomeworkBinding((QMUIConstraintLayout) rootView, courseTitleView,
          imageLock, imgHomeworkOver, imgHomeworkStatus, layoutChapterTitle, layoutHomeworkBtStatus,
          layoutHomeworkLock, layoutHomeworkType, layoutHomeworkView, layoutTitleView, layoutTop,
          textHomeworkBtStatus, textHomeworkLock, textHomeworkName, textHomeworkTime,
          textHomeworkType);
    }
    // Reached only through a break. getResourceName converts the id held in id into its
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
