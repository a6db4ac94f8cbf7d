/*
 * Inflates the jd_course_detail_open_before_prepare_item layout and keeps typed references to its
 * root and eight child views. inflate, with or without a parent, creates the root and hands it to
 * bind. bind looks up each child by id in a fixed order and throws a NullPointerException naming
 * the first one absent. Only bind calls the private constructor, so every field of a returned
 * instance is non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseDetailOpenBeforePrepareItemBinding implements ViewBinding {
  /**
   * Typed as a plain ConstraintLayout, unlike the skin layouts used for most children; bind's cast
   * requires the inflated root to be that type or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The children mix plain ImageView and skin widget types. Each lookup's result is assigned to
   * the declared type, so a view of an incompatible class under the same id fails with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final ImageView imgItemCheckType;

  @NonNull
  public final QSSkinImageView imgItemRight;

  @NonNull
  public final QSSkinConstraintLayout layoutItemCard;

  @NonNull
  public final QSSkinLinearLayout layoutRight;

  @NonNull
  public final ImageView lineItemBottom;

  @NonNull
  public final ImageView lineItemTop;

  @NonNull
  public final QSSkinTextView textItemContent;

  @NonNull
  public final QSSkinTextView textItemRight;

  private JdCourseDetailOpenBeforePrepareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemCheckType, @NonNull QSSkinImageView imgItemRight,
      @NonNull QSSkinConstraintLayout layoutItemCard, @NonNull QSSkinLinearLayout layoutRight,
      @NonNull ImageView lineItemBottom, @NonNull ImageView lineItemTop,
      @NonNull QSSkinTextView textItemContent, @NonNull QSSkinTextView textItemRight) {
    this.rootView = rootView;
    this.imgItemCheckType = imgItemCheckType;
    this.imgItemRight = imgItemRight;
    this.layoutItemCard = layoutItemCard;
    this.layoutRight = layoutRight;
    this.lineItemBottom = lineItemBottom;
    this.lineItemTop = lineItemTop;
    this.textItemContent = textItemContent;
    this.textItemRight = textItemRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailOpenBeforePrepareItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailOpenBeforePrepareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and inflate returns the
    // item root needed by bind. Attaching happens separately below, and throws if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.jd_course_detail_open_before_prepare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailOpenBeforePrepareItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each lookup records its id before searching, so a break exits with id set to the first view
    // that was not found; views after it are never checked.
    missingId: {
      id = R.id.imgItemCheckType;
      ImageView imgItemCheckType = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCheckType == null) {
        break missingId;
      }

      id = R.id.imgItemRight;
      QSSkinImageView imgItemRight = ViewBindings.findChildViewById(rootView, id);
      if (imgItemRight == null) {
        break missingId;
      }

      id = R.id.layoutItemCard;
      QSSkinConstraintLayout layoutItemCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCard == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      QSSkinLinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.lineItemBottom;
      ImageView lineItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineItemBottom == null) {
        break missingId;
      }

      id = R.id.lineItemTop;
      ImageView lineItemTop = ViewBindings.findChildViewById(rootView, id);
      if (lineItemTop == null) {
        break missingId;
      }

      id = R.id.textItemContent;
      QSSkinTextView textItemContent = ViewBindings.findChildViewById(rootView, id);
      if (textItemContent == null) {
        break missingId;
      }

      id = R.id.textItemRight;
      QSSkinTextView textItemRight = ViewBindings.findChildViewById(rootView, id);
      if (textItemRight == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is cast to ConstraintLayout here.
      return new JdCourseDetailOpenBeforePrepareItemBinding((ConstraintLayout) rootView,
          imgItemCheckType, imgItemRight, layoutItemCard, layoutRight, lineItemBottom, lineItemTop,
          textItemContent, textItemRight);
    }
    // getResourceName gives the "package:id/name" form of the failing id, for example
    // "<package>:id/lineItemTop" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
