/*
 * Holds typed references to the thirteen child views of the
 * jd_course_buy_after_class_excellent_homework_img_item layout, whose root is a ConstraintLayout.
 * Callers either use one of the inflate overloads, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order and
 * either builds the binding or throws naming the first absent id. An instance therefore only
 * exists when every field refers to a view that was found, and the final fields are set once in
 * the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseBuyAfterClassExcellentHomeworkImgItemBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; unlike the public fields it is not found by id but is
   * the view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgItemImgAvatar;

  @NonNull
  public final QMUIRadiusImageView2 imgItemMore1;

  @NonNull
  public final QMUIRadiusImageView2 imgItemMore2;

  @NonNull
  public final QMUIRadiusImageView2 imgItemMore3;

  @NonNull
  public final QMUIRadiusImageView2 imgItemSingle;

  @NonNull
  public final QSSkinLinearLayout layoutImgMore;

  @NonNull
  public final QSSkinFrameLayout layoutImgMore3;

  @NonNull
  public final QSSkinFrameLayout layoutItemImg;

  @NonNull
  public final QSSkinLinearLayout layoutShadow;

  @NonNull
  public final QSSkinTextView textItemImgChapter;

  @NonNull
  public final QSSkinTextView textItemImgName;

  @NonNull
  public final QSSkinTextView textItemImgTime;

  @NonNull
  public final QSSkinTextView textMoreNum;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees none of
   * the arguments is null.
   */
  private JdCourseBuyAfterClassExcellentHomeworkImgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgItemImgAvatar, @NonNull QMUIRadiusImageView2 imgItemMore1,
      @NonNull QMUIRadiusImageView2 imgItemMore2, @NonNull QMUIRadiusImageView2 imgItemMore3,
      @NonNull QMUIRadiusImageView2 imgItemSingle, @NonNull QSSkinLinearLayout layoutImgMore,
      @NonNull QSSkinFrameLayout layoutImgMore3, @NonNull QSSkinFrameLayout layoutItemImg,
      @NonNull QSSkinLinearLayout layoutShadow, @NonNull QSSkinTextView textItemImgChapter,
      @NonNull QSSkinTextView textItemImgName, @NonNull QSSkinTextView textItemImgTime,
      @NonNull QSSkinTextView textMoreNum) {
    this.rootView = rootView;
    this.imgItemImgAvatar = imgItemImgAvatar;
    this.imgItemMore1 = imgItemMore1;
    this.imgItemMore2 = imgItemMore2;
    this.imgItemMore3 = imgItemMore3;
    this.imgItemSingle = imgItemSingle;
    this.layoutImgMore = layoutImgMore;
    this.layoutImgMore3 = layoutImgMore3;
    this.layoutItemImg = layoutItemImg;
    this.layoutShadow = layoutShadow;
    this.textItemImgChapter = textItemImgChapter;
    this.textItemImgName = textItemImgName;
    this.textItemImgTime = textItemImgTime;
    this.textMoreNum = textMoreNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static JdCourseBuyAfterClassExcellentHomeworkImgItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent only supplies layout params; when
   * attachToParent is true the root is added afterwards with addView, which needs parent to be
   * non-null.
   */
  @NonNull
  public static JdCourseBuyAfterClassExcellentHomeworkImgItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_buy_after_class_excellent_homework_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException from bind, and by then the root
    // may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static JdCourseBuyAfterClassExcellentHomeworkImgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order; if, say, both textItemImgName and textMoreNum are absent, the
      // block stops at textItemImgName and that is the name reported.
      id = R.id.imgItemImgAvatar;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when no descendant has the id.
      QMUIRadiusImageView2 imgItemImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemImgAvatar == null) {
        break missingId;
      }

      id = R.id.imgItemMore1;
      QMUIRadiusImageView2 imgItemMore1 = ViewBindings.findChildViewById(rootView, id);
      if (imgItemMore1 == null) {
        break missingId;
      }

      id = R.id.imgItemMore2;
      QMUIRadiusImageView2 imgItemMore2 = ViewBindings.findChildViewById(rootView, id);
      if (imgItemMore2 == null) {
        break missingId;
      }

      id = R.id.imgItemMore3;
      QMUIRadiusImageView2 imgItemMore3 = ViewBindings.findChildViewById(rootView, id);
      if (imgItemMore3 == null) {
        break missingId;
      }

      id = R.id.imgItemSingle;
      QMUIRadiusImageView2 imgItemSingle = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSingle == null) {
        break missingId;
      }

      id = R.id.layoutImgMore;
      QSSkinLinearLayout layoutImgMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgMore == null) {
        break missingId;
      }

      id = R.id.layoutImgMore3;
      QSSkinFrameLayout layoutImgMore3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgMore3 == null) {
        break missingId;
      }

      id = R.id.layoutItemImg;
      QSSkinFrameLayout layoutItemImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemImg == null) {
        break missingId;
      }

      id = R.id.layoutShadow;
      QSSkinLinearLayout layoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.textItemImgChapter;
      QSSkinTextView textItemImgChapter = ViewBindings.findChildViewById(rootView, id);
      if (textItemImgChapter == null) {
        break missingId;
      }

      id = R.id.textItemImgName;
      QSSkinTextView textItemImgName = ViewBindings.findChildViewById(rootView, id);
      if (textItemImgName == null) {
        break missingId;
      }

      id = R.id.textItemImgTime;
      QSSkinTextView textItemImgTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemImgTime == null) {
        break missingId;
      }

      id = R.id.textMoreNum;
      QSSkinTextView textMoreNum = ViewBindings.findChildViewById(rootView, id);
      if (textMoreNum == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout, which the child checks do not test.
      return new JdCourseBuyAfterClassExcellentHomeworkImgItemBinding((ConstraintLayout) rootView,
          imgItemImgAvatar, imgItemMore1, imgItemMore2, imgItemMore3, imgItemSingle, layoutImgMore,
          layoutImgMore3, layoutItemImg, layoutShadow, textItemImgChapter, textItemImgName,
          textItemImgTime, textMoreNum);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
