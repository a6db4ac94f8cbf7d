/*
 * Binds the views of R.layout.jd_course_class_room_studying_special_item to typed fields. inflate
 * builds the tree and passes it to bind, which finds five children by ID and uses the root itself
 * as a sixth view. If any lookup fails, bind throws an exception naming that ID; otherwise the
 * private constructor stores the references.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseClassRoomStudyingSpecialItemBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnStudy;

  @NonNull
  public final QMUIRadiusImageView2 imgItemSpecial;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root, not by
   * looking up a child.
   */
  @NonNull
  public final QMUIConstraintLayout layoutItemBg;

  @NonNull
  public final AppCompatTextView textStudyClassName;

  /**
   * Typed as a QMUILinearLayout container despite its name, so TextView methods are not available
   * on it.
   */
  @NonNull
  public final QMUILinearLayout textStudyLine;

  @NonNull
  public final AppCompatTextView textStudyNo;

  private JdCourseClassRoomStudyingSpecialItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton btnStudy, @NonNull QMUIRadiusImageView2 imgItemSpecial,
      @NonNull QMUIConstraintLayout layoutItemBg,
      @NonNull AppCompatTextView textStudyClassName,
      @NonNull QMUILinearLayout textStudyLine, @NonNull AppCompatTextView textStudyNo) {
    this.rootView = rootView;
    this.btnStudy = btnStudy;
    this.imgItemSpecial = imgItemSpecial;
    this.layoutItemBg = layoutItemBg;
    this.textStudyClassName = textStudyClassName;
    this.textStudyLine = textStudyLine;
    this.textStudyNo = textStudyNo;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseClassRoomStudyingSpecialItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseClassRoomStudyingSpecialItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, or addView below throws. Inflating
    // with false keeps root pointing at the layout's own top view.
    View root = inflater.inflate(R.layout.jd_course_class_room_studying_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseClassRoomStudyingSpecialItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnStudy;
      QMUIRoundButton btnStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnStudy == null) {
        break missingId;
      }

      id = R.id.imgItemSpecial;
      QMUIRadiusImageView2 imgItemSpecial = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSpecial == null) {
        break missingId;
      }

      // There is no lookup and no null check here. findChildViewById searches only below rootView,
      // so the root's own view is obtained by casting instead. A root that is not a
      // QMUIConstraintLayout throws a ClassCastException at this line.
      QMUIConstraintLayout layoutItemBg = (QMUIConstraintLayout) rootView;

      id = R.id.textStudyClassName;
      AppCompatTextView textStudyClassName = ViewBindings.findChildViewById(rootView, id);
      if (textStudyClassName == null) {
        break missingId;
      }

      id = R.id.textStudyLine;
      QMUILinearLayout textStudyLine = ViewBindings.findChildViewById(rootView, id);
      if (textStudyLine == null) {
        break missingId;
      }

      id = R.id.textStudyNo;
      AppCompatTextView textStudyNo = ViewBindings.findChildViewById(rootView, id);
      if (textStudyNo == null) {
        break missingId;
      }

      return new JdCourseClassRoomStudyingSpecialItemBinding((QMUIConstraintLayout) rootView,
          btnStudy, imgItemSpecial, layoutItemBg, textStudyClassName, textStudyLine, textStudyNo);
    }
    // id still holds the ID tried just before the break, so the message names the first absent
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
