/*
 * Holds typed references to the views of the jd_course_recommend_little_list_item layout, whose
 * root is a QMUIConstraintLayout. Both inflate methods inflate that layout and then call bind, and
 * bind can also be given a view that was inflated elsewhere. bind looks up twelve child views by
 * ID in a fixed order and builds the holder only when all of them are found. Otherwise it throws,
 * naming the first ID it could not find. Every field is final, so an instance stays tied to the
 * one view tree it was bound to.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class JdCourseRecommendLittleListItemBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot. bind casts it from View, so the layout's
   * root element must be a QMUIConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned once by the constructor from a lookup in bind.
   * It is never null, because bind refuses to construct when any lookup fails.
   */
  @NonNull
  public final QMUIRadiusImageView2 imgLittlePic;

  @NonNull
  public final QMUIRadiusImageView2 imgLittleReady;

  @NonNull
  public final QMUIRadiusImageView2 imgLittleTag;

  @NonNull
  public final QMUILinearLayout layoutLittleLine;

  @NonNull
  public final QMUIRoundLinearLayout layoutLittleTag;

  @NonNull
  public final QMUIRoundButton textLittleMoreBt;

  @NonNull
  public final AppCompatTextView textLittleNum;

  @NonNull
  public final AppCompatTextView textLittlePrice;

  @NonNull
  public final AppCompatTextView textLittleTag;

  @NonNull
  public final AppCompatTextView textLittleTitle;

  @NonNull
  public final AppCompatTextView textLittleType;

  @NonNull
  public final AppCompatTextView textLittleUnit;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found under rootView.
   */
  private JdCourseRecommendLittleListItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgLittlePic, @NonNull QMUIRadiusImageView2 imgLittleReady,
      @NonNull QMUIRadiusImageView2 imgLittleTag, @NonNull QMUILinearLayout layoutLittleLine,
      @NonNull QMUIRoundLinearLayout layoutLittleTag, @NonNull QMUIRoundButton textLittleMoreBt,
      @NonNull AppCompatTextView textLittleNum, @NonNull AppCompatTextView textLittlePrice,
      @NonNull AppCompatTextView textLittleTag, @NonNull AppCompatTextView textLittleTitle,
      @NonNull AppCompatTextView textLittleType, @NonNull AppCompatTextView textLittleUnit) {
    this.rootView = rootView;
    this.imgLittlePic = imgLittlePic;
    this.imgLittleReady = imgLittleReady;
    this.imgLittleTag = imgLittleTag;
    this.layoutLittleLine = layoutLittleLine;
    this.layoutLittleTag = layoutLittleTag;
    this.textLittleMoreBt = textLittleMoreBt;
    this.textLittleNum = textLittleNum;
    this.textLittlePrice = textLittlePrice;
    this.textLittleTag = textLittleTag;
    this.textLittleTitle = textLittleTitle;
    this.textLittleType = textLittleType;
    this.textLittleUnit = textLittleUnit;
  }

  /**
   * Narrows the View return type declared by ViewBinding to the root's concrete layout type, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent. The root's layout_* attributes therefore have no parent
   * LayoutParams to resolve against, and the new view is left unattached.
   */
  @NonNull
  public static JdCourseRecommendLittleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false. Its LayoutParams still apply to the
   * root, but the inflater returns the inflated view rather than the parent, which is what bind
   * needs. Attaching is then done separately by addView. When attachToParent is true, parent must
   * be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static JdCourseRecommendLittleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_recommend_little_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its ID in id before searching, so when a null result leaves the labeled
   * block, id names the view that failed. Lookups stop at the first absence. For example, if
   * imgLittleReady is missing, none of the ten later IDs are searched.
   */
  @NonNull
  public static JdCourseRecommendLittleListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgLittlePic;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast at this assignment, so an element of another type with this ID fails here
      // with ClassCastException.
      QMUIRadiusImageView2 imgLittlePic = ViewBindings.findChildViewById(rootView, id);
      if (imgLittlePic == null) {
        break missingId;
      }

      id = R.id.imgLittleReady;
      QMUIRadiusImageView2 imgLittleReady = ViewBindings.findChildViewById(rootView, id);
      if (imgLittleReady == null) {
        break missingId;
      }

      id = R.id.imgLittleTag;
      QMUIRadiusImageView2 imgLittleTag = ViewBindings.findChildViewById(rootView, id);
      if (imgLittleTag == null) {
        break missingId;
      }

      id = R.id.layoutLittleLine;
      QMUILinearLayout layoutLittleLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLittleLine == null) {
        break missingId;
      }

      id = R.id.layoutLittleTag;
      QMUIRoundLinearLayout layoutLittleTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutLittleTag == null) {
        break missingId;
      }

      id = R.id.textLittleMoreBt;
      QMUIRoundButton textLittleMoreBt = ViewBindings.findChildViewById(rootView, id);
      if (textLittleMoreBt == null) {
        break missingId;
      }

      id = R.id.textLittleNum;
      AppCompatTextView textLittleNum = ViewBindings.findChildViewById(rootView, id);
      if (textLittleNum == null) {
        break missingId;
      }

      id = R.id.textLittlePrice;
      AppCompatTextView textLittlePrice = ViewBindings.findChildViewById(rootView, id);
      if (textLittlePrice == null) {
        break missingId;
      }

      id = R.id.textLittleTag;
      AppCompatTextView textLittleTag = ViewBindings.findChildViewById(rootView, id);
      if (textLittleTag == null) {
        break missingId;
      }

      id = R.id.textLittleTitle;
      AppCompatTextView textLittleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLittleTitle == null) {
        break missingId;
      }

      id = R.id.textLittleType;
      AppCompatTextView textLittleType = ViewBindings.findChildViewById(rootView, id);
      if (textLittleType == null) {
        break missingId;
      }

      id = R.id.textLittleUnit;
      AppCompatTextView textLittleUnit = ViewBindings.findChildViewById(rootView, id);
      if (textLittleUnit == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a missing child is reported
      // before any mismatch in the root's type.
      return new JdCourseRecommendLittleListItemBinding((QMUIConstraintLayout) rootView,
          imgLittlePic, imgLittleReady, imgLittleTag, layoutLittleLine, layoutLittleTag,
          textLittleMoreBt, textLittleNum, textLittlePrice, textLittleTag, textLittleTitle,
          textLittleType, textLittleUnit);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "com.valneno.smileback:id/textLittleUnit". A missing view therefore fails at bind time
    // instead of surfacing later as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
