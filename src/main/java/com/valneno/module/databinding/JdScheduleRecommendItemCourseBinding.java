/*
 * Inflates the course item layout and keeps typed references to its root and fourteen child views,
 * so callers can reach each child directly without repeated id lookups. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor. bind also accepts a view that
 * was already inflated from this layout. An instance holds nothing but these views, and none of
 * them is null once it has been built.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class JdScheduleRecommendItemCourseBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and returned by getRoot with its concrete
   * type, so callers need no cast.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Each public child field is set once, by the private constructor, from lookups that bind has
   * already checked for null.
   */
  @NonNull
  public final AppCompatImageView imgItemCard;

  @NonNull
  public final QMUIRadiusImageView2 imgItemCourse;

  @NonNull
  public final QMUILinearLayout layoutItemCourseDivider;

  @NonNull
  public final LinearLayout layoutItemCourseOtherCount;

  @NonNull
  public final QMUILinearLayout layoutItemCoursePrice;

  @NonNull
  public final QMUIRoundLinearLayout layoutItemTag;

  @NonNull
  public final QMUILinearLayout layoutLine;

  @NonNull
  public final AppCompatTextView textItemCourseNum;

  @NonNull
  public final AppCompatTextView textItemCoursePlayNum;

  @NonNull
  public final AppCompatTextView textItemCoursePrice;

  @NonNull
  public final AppCompatTextView textItemCoursePriceType;

  @NonNull
  public final AppCompatTextView textItemCoursePriceUnit;

  @NonNull
  public final AppCompatTextView textItemCourseTitle;

  @NonNull
  public final AppCompatTextView textItemTag;

  /**
   * Private, so bind is the only way to build an instance. The constructor only stores references
   * and validates nothing itself.
   */
  private JdScheduleRecommendItemCourseBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView imgItemCard, @NonNull QMUIRadiusImageView2 imgItemCourse,
      @NonNull QMUILinearLayout layoutItemCourseDivider,
      @NonNull LinearLayout layoutItemCourseOtherCount,
      @NonNull QMUILinearLayout layoutItemCoursePrice,
      @NonNull QMUIRoundLinearLayout layoutItemTag, @NonNull QMUILinearLayout layoutLine,
      @NonNull AppCompatTextView textItemCourseNum,
      @NonNull AppCompatTextView textItemCoursePlayNum,
      @NonNull AppCompatTextView textItemCoursePrice,
      @NonNull AppCompatTextView textItemCoursePriceType,
      @NonNull AppCompatTextView textItemCoursePriceUnit,
      @NonNull AppCompatTextView textItemCourseTitle, @NonNull AppCompatTextView textItemTag) {
    this.rootView = rootView;
    this.imgItemCard = imgItemCard;
    this.imgItemCourse = imgItemCourse;
    this.layoutItemCourseDivider = layoutItemCourseDivider;
    this.layoutItemCourseOtherCount = layoutItemCourseOtherCount;
    this.layoutItemCoursePrice = layoutItemCoursePrice;
    this.layoutItemTag = layoutItemTag;
    this.layoutLine = layoutLine;
    this.textItemCourseNum = textItemCourseNum;
    this.textItemCoursePlayNum = textItemCoursePlayNum;
    this.textItemCoursePrice = textItemCoursePrice;
    this.textItemCoursePriceType = textItemCoursePriceType;
    this.textItemCoursePriceUnit = textItemCoursePriceUnit;
    this.textItemCourseTitle = textItemCourseTitle;
    this.textItemTag = textItemTag;
  }

  /**
   * Returns the concrete root type instead of View, which a covariant override of the ViewBinding
   * method allows.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout attributes produce no layout params and the
   * view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static JdScheduleRecommendItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleRecommendItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs. parent is still passed so the root gets layout params
    // built for that container.
    View root = inflater.inflate(R.layout.jd_schedule_recommend_item_course, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fourteen children under rootView in field order and returns a binding only if
   * every one is found.
   */
  @NonNull
  public static JdScheduleRecommendItemCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the view that is missing.
    int id;
    // Each break skips the return below, so reaching the code after this block means a lookup
    // failed.
    missingId: {
      // Example: if imgItemCard is found but imgItemCourse is not, the second check breaks with id
      // equal to R.id.imgItemCourse, and the exception names that entry.
      id = R.id.imgItemCard;
      AppCompatImageView imgItemCard = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCard == null) {
        break missingId;
      }

      id = R.id.imgItemCourse;
      QMUIRadiusImageView2 imgItemCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCourse == null) {
        break missingId;
      }

      id = R.id.layoutItemCourseDivider;
      QMUILinearLayout layoutItemCourseDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCourseDivider == null) {
        break missingId;
      }

      id = R.id.layoutItemCourseOtherCount;
      LinearLayout layoutItemCourseOtherCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCourseOtherCount == null) {
        break missingId;
      }

      id = R.id.layoutItemCoursePrice;
      QMUILinearLayout layoutItemCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCoursePrice == null) {
        break missingId;
      }

      id = R.id.layoutItemTag;
      QMUIRoundLinearLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layoutLine;
      QMUILinearLayout layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.textItemCourseNum;
      AppCompatTextView textItemCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseNum == null) {
        break missingId;
      }

      id = R.id.textItemCoursePlayNum;
      AppCompatTextView textItemCoursePlayNum = ViewBindings.findChildViewById(rootView, id);
      if (textItemCoursePlayNum == null) {
        break missingId;
      }

      id = R.id.textItemCoursePrice;
      AppCompatTextView textItemCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemCoursePrice == null) {
        break missingId;
      }

      id = R.id.textItemCoursePriceType;
      AppCompatTextView textItemCoursePriceType = ViewBindings.findChildViewById(rootView, id);
      if (textItemCoursePriceType == null) {
        break missingId;
      }

      id = R.id.textItemCoursePriceUnit;
      AppCompatTextView textItemCoursePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (textItemCoursePriceUnit == null) {
        break missingId;
      }

      id = R.id.textItemCourseTitle;
      AppCompatTextView textItemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseTitle == null) {
        break missingId;
      }

      id = R.id.textItemTag;
      AppCompatTextView textItemTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemTag == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's root type. A root of any other type throws
      // ClassCastException here, after every lookup has succeeded.
      return new JdScheduleRecommendItemCourseBinding((QMUIConstraintLayout) rootView, imgItemCard,
          imgItemCourse, layoutItemCourseDivider, layoutItemCourseOtherCount, layoutItemCoursePrice,
          layoutItemTag, layoutLine, textItemCourseNum, textItemCoursePlayNum, textItemCoursePrice,
          textItemCoursePriceType, textItemCoursePriceUnit, textItemCourseTitle, textItemTag);
    }
    // Turns the int id into its full resource name, so the message says which view is missing
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
