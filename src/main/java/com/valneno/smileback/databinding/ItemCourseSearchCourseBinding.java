/*
 * Binds the item_course_search_course layout to twelve typed child references under a
 * ConstraintLayout root, covering image, text and layout views. Callers obtain an instance through
 * inflate, which creates the view tree and hands it to bind, or through bind on a view they
 * inflated themselves. bind checks the twelve children in declaration order and constructs the
 * binding only after all are found, so every public field is non-null once an instance exists.
 * Fields are final and assigned once in the private constructor, so the references stay fixed to
 * the views of that one inflated tree.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemCourseSearchCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivCourseSearchCourseAvatar;

  @NonNull
  public final AppCompatImageView ivCourseSearchCourseDivider;

  @NonNull
  public final LinearLayout layoutCourseOtherCount;

  @NonNull
  public final LinearLayout layoutCourseSearchCourseTags;

  @NonNull
  public final QMUILinearLayout layoutItemCoursePrice;

  @NonNull
  public final QMUILinearLayout layoutLine;

  @NonNull
  public final AppCompatTextView textItemCoursePriceUnit;

  @NonNull
  public final AppCompatTextView tvCourseSearchCoursePlayCount;

  @NonNull
  public final AppCompatTextView tvCourseSearchCoursePrice;

  @NonNull
  public final AppCompatTextView tvCourseSearchCoursePriceType;

  @NonNull
  public final AppCompatTextView tvCourseSearchCourseTitle;

  @NonNull
  public final AppCompatTextView tvCourseSearchCourseUnitCount;

  /**
   * Private, so bind is the only way to create an instance; it stores the views it receives
   * without checking them, relying on bind having rejected any null.
   */
  private ItemCourseSearchCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivCourseSearchCourseAvatar,
      @NonNull AppCompatImageView ivCourseSearchCourseDivider,
      @NonNull LinearLayout layoutCourseOtherCount,
      @NonNull LinearLayout layoutCourseSearchCourseTags,
      @NonNull QMUILinearLayout layoutItemCoursePrice, @NonNull QMUILinearLayout layoutLine,
      @NonNull AppCompatTextView textItemCoursePriceUnit,
      @NonNull AppCompatTextView tvCourseSearchCoursePlayCount,
      @NonNull AppCompatTextView tvCourseSearchCoursePrice,
      @NonNull AppCompatTextView tvCourseSearchCoursePriceType,
      @NonNull AppCompatTextView tvCourseSearchCourseTitle,
      @NonNull AppCompatTextView tvCourseSearchCourseUnitCount) {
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
    // Returns the same ConstraintLayout passed to bind, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ItemCourseSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is detached and the caller adds it
    // wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachment off lets the parent's layout parameters apply to
    // the root without adding it; adding is left to the check below so that bind always receives
    // the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_course_search_course, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSearchCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id into id before searching; a null result breaks out of this
    // labeled block with id still naming that view. For example, if layoutLine is absent, the five
    // lookups before it succeed, id is set to R.id.layoutLine, the search returns null, and the
    // code after the block reports that name. Later views are not checked once one is missing.
    missingId: {
      id = R.id.ivCourseSearchCourseAvatar;
      // The found view is cast to the local's type, so a child with this id but a different class
      // throws ClassCastException rather than returning null.
      QMUIRadiusImageView2 ivCourseSearchCourseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseSearchCourseAvatar == null) {
        break missingId;
      }

      id = R.id.ivCourseSearchCourseDivider;
      AppCompatImageView ivCourseSearchCourseDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseSearchCourseDivider == null) {
        break missingId;
      }

      id = R.id.layoutCourseOtherCount;
      LinearLayout layoutCourseOtherCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseOtherCount == null) {
        break missingId;
      }

      id = R.id.layoutCourseSearchCourseTags;
      LinearLayout layoutCourseSearchCourseTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseSearchCourseTags == null) {
        break missingId;
      }

      id = R.id.layoutItemCoursePrice;
      QMUILinearLayout layoutItemCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCoursePrice == null) {
        break missingId;
      }

      id = R.id.layoutLine;
      QMUILinearLayout layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.textItemCoursePriceUnit;
      AppCompatTextView textItemCoursePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (textItemCoursePriceUnit == null) {
        break missingId;
      }

      id = R.id.tvCourseSearchCoursePlayCount;
      AppCompatTextView tvCourseSearchCoursePlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSearchCoursePlayCount == null) {
        break missingId;
      }

      id = R.id.tvCourseSearchCoursePrice;
      AppCompatTextView tvCourseSearchCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSearchCoursePrice == null) {
        break missingId;
      }

      id = R.id.tvCourseSearchCoursePriceType;
      AppCompatTextView tvCourseSearchCoursePriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSearchCoursePriceType == null) {
        break missingId;
      }

      id = R.id.tvCourseSearchCourseTitle;
      AppCompatTextView tvCourseSearchCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSearchCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvCourseSearchCourseUnitCount;
      AppCompatTextView tvCourseSearchCourseUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSearchCourseUnitCount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root cast requires the layout's top view
      // to be a ConstraintLayout.
      return new ItemCourseSearchCourseBinding((ConstraintLayout) rootView,
          ivCourseSearchCourseAvatar, ivCourseSearchCourseDivider, layoutCourseOtherCount,
          layoutCourseSearchCourseTags, layoutItemCoursePrice, layoutLine, textItemCoursePriceUnit,
          tvCourseSearchCoursePlayCount, tvCourseSearchCoursePrice, tvCourseSearchCoursePriceType,
          tvCourseSearchCourseTitle, tvCourseSearchCourseUnitCount);
    }
    // The numeric id is turned back into its resource name so the message identifies the missing
    // view; getResourceName itself throws if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
