/*
 * Binds a layout with a QMUIConstraintLayout root to typed fields for an image, a nested
 * QMUIConstraintLayout and two text views. Inflating goes through the inflate overloads into bind,
 * which finds the four children by ID in order and throws with the first one absent. Otherwise
 * bind builds a holder whose fields stay fixed.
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

public final class JdCourseItemListContentHeaderBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgHeaderArrow;

  @NonNull
  public final QMUIConstraintLayout layoutSchool;

  @NonNull
  public final AppCompatTextView textHeaderNum;

  @NonNull
  public final AppCompatTextView textHeaderType;

  private JdCourseItemListContentHeaderBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView imgHeaderArrow,
      @NonNull QMUIConstraintLayout layoutSchool, @NonNull AppCompatTextView textHeaderNum,
      @NonNull AppCompatTextView textHeaderType) {
    this.rootView = rootView;
    this.imgHeaderArrow = imgHeaderArrow;
    this.layoutSchool = layoutSchool;
    this.textHeaderNum = textHeaderNum;
    this.textHeaderType = textHeaderType;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseItemListContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemListContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView after inflation, so bind receives the inflated root and
    // not the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_item_list_content_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemListContentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    // Checks run top to bottom; if both imgHeaderArrow and textHeaderType are missing, only
    // imgHeaderArrow is reported.
    missingId: {
      id = R.id.imgHeaderArrow;
      AppCompatImageView imgHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderArrow == null) {
        break missingId;
      }

      // layoutSchool is found by lookup among the root's children and is not the root itself, so
      // it can be missing and is reported like the other three.
      id = R.id.layoutSchool;
      QMUIConstraintLayout layoutSchool = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchool == null) {
        break missingId;
      }

      id = R.id.textHeaderNum;
      AppCompatTextView textHeaderNum = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderNum == null) {
        break missingId;
      }

      id = R.id.textHeaderType;
      AppCompatTextView textHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderType == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a QMUIConstraintLayout.
      return new JdCourseItemListContentHeaderBinding((QMUIConstraintLayout) rootView,
          imgHeaderArrow, layoutSchool, textHeaderNum, textHeaderType);
    }
    // id still holds the failed ID, which getResourceName renders as package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
