/*
 * Wraps the root of jd_course_uni_lectures_item_view and exposes an image, a QSSkinLinearLayout,
 * two text views and a QSSkinButtonView as final fields. The inflate overloads create the tree and
 * hand it to bind. bind looks up the five children in order, casts the root to
 * QSSkinConstraintLayout and builds the binding through the private constructor.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseUniLecturesItemViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgItemLecture;

  @NonNull
  public final QSSkinLinearLayout layoutShadow;

  @NonNull
  public final QSSkinTextView textItemLectureName;

  @NonNull
  public final QSSkinTextView textItemLecturePersonNum;

  /**
   * Typed QSSkinButtonView, the same class bind requests for R.id.textItemLectureTag; the two must
   * agree or the lookup result fails its cast.
   */
  @NonNull
  public final QSSkinButtonView textItemLectureTag;

  /**
   * Private; only bind calls it, after every child has been found non-null.
   */
  private JdCourseUniLecturesItemViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgItemLecture, @NonNull QSSkinLinearLayout layoutShadow,
      @NonNull QSSkinTextView textItemLectureName,
      @NonNull QSSkinTextView textItemLecturePersonNum,
      @NonNull QSSkinButtonView textItemLectureTag) {
    this.rootView = rootView;
    this.imgItemLecture = imgItemLecture;
    this.layoutShadow = layoutShadow;
    this.textItemLectureName = textItemLectureName;
    this.textItemLecturePersonNum = textItemLecturePersonNum;
    this.textItemLectureTag = textItemLectureTag;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniLecturesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied as layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniLecturesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below rather than through the inflater. A true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.jd_course_uni_lectures_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static JdCourseUniLecturesItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The label gives one exit for all five checks, with id naming the child that failed. For
    // example, if only textItemLectureTag is missing, every earlier lookup succeeds and the
    // message names textItemLectureTag.
    missingId: {
      id = R.id.imgItemLecture;
      QMUIRadiusImageView2 imgItemLecture = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLecture == null) {
        break missingId;
      }

      id = R.id.layoutShadow;
      QSSkinLinearLayout layoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.textItemLectureName;
      QSSkinTextView textItemLectureName = ViewBindings.findChildViewById(rootView, id);
      if (textItemLectureName == null) {
        break missingId;
      }

      id = R.id.textItemLecturePersonNum;
      QSSkinTextView textItemLecturePersonNum = ViewBindings.findChildViewById(rootView, id);
      if (textItemLecturePersonNum == null) {
        break missingId;
      }

      id = R.id.textItemLectureTag;
      QSSkinButtonView textItemLectureTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemLectureTag == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a QSSkinConstraintLayout.
      return new JdCourseUniLecturesItemViewBinding((QSSkinConstraintLayout) rootView,
          imgItemLecture, layoutShadow, textItemLectureName, textItemLecturePersonNum,
          textItemLectureTag);
    }
    // Only reached through a break, so id always holds a child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
