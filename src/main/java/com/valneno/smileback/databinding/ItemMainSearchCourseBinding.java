/*
 * Turns the item_main_search_course layout into a holder of twelve child views under a
 * ConstraintLayout root. They are an avatar image, a divider, two LinearLayouts, a QMUI price
 * container, a plain line view and six text views. inflate builds the tree and hands it to bind,
 * which resolves each id in a fixed order and throws on the first one missing, so a holder exists
 * only when all twelve were found. The fields are final, so callers keep one binding per inflated
 * item and reach every view through it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMainSearchCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivCourseSearchCourseAvatar;

  @NonNull
  public final QSSkinView ivCourseSearchCourseDivider;

  @NonNull
  public final LinearLayout layoutCourseOtherCount;

  @NonNull
  public final LinearLayout layoutCourseSearchCourseTags;

  @NonNull
  public final QMUILinearLayout layoutItemCoursePrice;

  /**
   * Typed as plain View, so any widget carrying the layout_line id satisfies bind without a type
   * check.
   */
  @NonNull
  public final View layoutLine;

  @NonNull
  public final AppCompatTextView textItemCoursePriceUnit;

  @NonNull
  public final QSSkinTextView tvCourseSearchCoursePlayCount;

  @NonNull
  public final AppCompatTextView tvCourseSearchCoursePrice;

  @NonNull
  public final AppCompatTextView tvCourseSearchCoursePriceType;

  @NonNull
  public final AppCompatTextView tvCourseSearchCourseTitle;

  @NonNull
  public final QSSkinTextView tvCourseSearchCourseUnitCount;

  /**
   * Private so instances come only from bind, which guarantees every argument is a found, non-null
   * view.
   */
  private ItemMainSearchCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivCourseSearchCourseAvatar,
      @NonNull QSSkinView ivCourseSearchCourseDivider, @NonNull LinearLayout layoutCourseOtherCount,
      @NonNull LinearLayout layoutCourseSearchCourseTags,
      @NonNull QMUILinearLayout layoutItemCoursePrice, @NonNull View layoutLine,
      @NonNull AppCompatTextView textItemCoursePriceUnit,
      @NonNull QSSkinTextView tvCourseSearchCoursePlayCount,
      @NonNull AppCompatTextView tvCourseSearchCoursePrice,
      @NonNull AppCompatTextView tvCourseSearchCoursePriceType,
      @NonNull AppCompatTextView tvCourseSearchCourseTitle,
      @NonNull QSSkinTextView tvCourseSearchCourseUnitCount) {
    this.rootView = rootView;
    this.ivCourseSearchCourseAvatar = ivCourseSearchCourseAvatar;
    this.ivCourseSearchCourseDivider = ivCourseSearchCourseDivider;
    this.layoutCourseOtherCount = layoutCourseOtherCount;
    this.layoutCourseSearchCourseTags = layoutCourseSearchCourseTags;
    this.layoutItemCoursePrice = layoutItemCoursePrice;
    this.layoutLine = layoutLine;
    this.textItemCoursePriceUnit = textItemCoursePriceUnit;
    this.tvCourseSearchCoursePlayCount = tvCourseSearchCoursePlayCount;
    this.tvCourseSearchCoursePrice = tvCourseSearchCoursePrice;
    this.tvCourseSearchCoursePriceType = tvCourseSearchCoursePriceType;
    this.tvCourseSearchCourseTitle = tvCourseSearchCourseTitle;
    this.tvCourseSearchCourseUnitCount = tvCourseSearchCourseUnitCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards so root is the item itself; attachToParent true
    // requires a non-null parent, and otherwise the parent only shapes layout params.
    View root = inflater.inflate(R.layout.item_main_search_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSearchCourseBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in the order of the fields; each sets id before searching, so the throw
    // names the first gap, and a layout lacking both the divider and the title reports
    // iv_course_search_course_divider.
    missingId: {
      id = R.id.iv_course_search_course_avatar;
      QMUIRadiusImageView2 ivCourseSearchCourseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseSearchCourseAvatar == null) {
        break missingId;
      }

      id = R.id.iv_course_search_course_divider;
      QSSkinView ivCourseSearchCourseDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseSearchCourseDivider == null) {
        break missingId;
      }

      id = R.id.layoutCourseOtherCount;
      LinearLayout layoutCourseOtherCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseOtherCount == null) {
        break missingId;
      }

      id = R.id.layout_course_search_course_tags;
      LinearLayout layoutCourseSearchCourseTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseSearchCourseTags == null) {
        break missingId;
      }

      id = R.id.layout_item_course_price;
      QMUILinearLayout layoutItemCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCoursePrice == null) {
        break missingId;
      }

      // layout_line is fetched as a plain View, so its concrete type in the layout is never
      // checked.
      id = R.id.layout_line;
      View layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.text_item_course_price_unit;
      AppCompatTextView textItemCoursePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (textItemCoursePriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_course_search_course_play_count;
      // Typed lookups rely on findChildViewById's unchecked generic cast; a view of another type
      // under this id would fail with ClassCastException at this assignment, not with the
      // missing-view error.
      QSSkinTextView tvCourseSearchCoursePlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSearchCoursePlayCount == null) {
        break missingId;
      }

      id = R.id.tv_course_search_course_price;
      AppCompatTextView tvCourseSearchCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSearchCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_search_course_price_type;
      AppCompatTextView tvCourseSearchCoursePriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSearchCoursePriceType == null) {
        break missingId;
      }

      id = R.id.tv_course_search_course_title;
      AppCompatTextView tvCourseSearchCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSearchCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_search_course_unit_count;
      QSSkinTextView tvCourseSearchCourseUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSearchCourseUnitCount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast still assumes the layout's
      // top element is a ConstraintLayout or a subclass of it.
      return new ItemMainSearchCourseBinding((ConstraintLayout) rootView, ivCourseSearchCourseAvatar,
          ivCourseSearchCourseDivider, layoutCourseOtherCount, layoutCourseSearchCourseTags,
          layoutItemCoursePrice, layoutLine, textItemCoursePriceUnit, tvCourseSearchCoursePlayCount,
          tvCourseSearchCoursePrice, tvCourseSearchCoursePriceType, tvCourseSearchCourseTitle,
          tvCourseSearchCourseUnitCount);
    }
    // getResourceName converts the stored id into its full name, one ending in
    // id/tv_course_search_course_title for a missing title, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
