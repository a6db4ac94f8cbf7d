/*
 * Binds the jd_course_recommend_more_list_item layout to thirteen typed fields under a
 * QMUIConstraintLayout root. Inflation goes through one of the inflate methods, each of which ends
 * in bind. bind looks up every required child by ID, one after another. The first absent ID stops
 * the lookups and raises a NullPointerException. When all are present, the private constructor
 * stores the views as final fields that stay tied to that one tree.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class JdCourseRecommendMoreListItemBinding implements ViewBinding {
  /**
   * The bound tree's top view, handed back by getRoot. It must really be a QMUIConstraintLayout,
   * because bind casts it without checking.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgMorePic;

  /**
   * Declared as AppCompatImageView rather than the rounded image type of its neighbours. The
   * layout element with this ID must match, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgMoreReady;

  @NonNull
  public final QMUIRadiusImageView2 imgMoreTag;

  /**
   * A QMUIConstraintLayout nested inside the root. It is a separate view found by its own ID, not
   * the root itself.
   */
  @NonNull
  public final QMUIConstraintLayout layoutCenter;

  /**
   * Typed as plain View, so any element kind carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View layoutFoot;

  @NonNull
  public final QMUIRoundLinearLayout layoutMoreTag;

  @NonNull
  public final QMUILinearLayout layoutRv;

  @NonNull
  public final AppCompatTextView textMoreNum;

  @NonNull
  public final AppCompatTextView textMorePrice;

  @NonNull
  public final AppCompatTextView textMoreTag;

  @NonNull
  public final AppCompatTextView textMoreTitle;

  @NonNull
  public final AppCompatTextView textMoreType;

  @NonNull
  public final AppCompatTextView textMoreUnit;

  /**
   * Reached only from bind, after every argument has been found non-null.
   */
  private JdCourseRecommendMoreListItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgMorePic, @NonNull AppCompatImageView imgMoreReady,
      @NonNull QMUIRadiusImageView2 imgMoreTag, @NonNull QMUIConstraintLayout layoutCenter,
      @NonNull View layoutFoot, @NonNull QMUIRoundLinearLayout layoutMoreTag,
      @NonNull QMUILinearLayout layoutRv, @NonNull AppCompatTextView textMoreNum,
      @NonNull AppCompatTextView textMorePrice, @NonNull AppCompatTextView textMoreTag,
      @NonNull AppCompatTextView textMoreTitle, @NonNull AppCompatTextView textMoreType,
      @NonNull AppCompatTextView textMoreUnit) {
    this.rootView = rootView;
    this.imgMorePic = imgMorePic;
    this.imgMoreReady = imgMoreReady;
    this.imgMoreTag = imgMoreTag;
    this.layoutCenter = layoutCenter;
    this.layoutFoot = layoutFoot;
    this.layoutMoreTag = layoutMoreTag;
    this.layoutRv = layoutRv;
    this.textMoreNum = textMoreNum;
    this.textMorePrice = textMorePrice;
    this.textMoreTag = textMoreTag;
    this.textMoreTitle = textMoreTitle;
    this.textMoreType = textMoreType;
    this.textMoreUnit = textMoreUnit;
  }

  /**
   * Returns the root fixed at bind time, typed as the concrete layout class instead of View.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent-derived LayoutParams and is not added to
   * any hierarchy.
   */
  @NonNull
  public static JdCourseRecommendMoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater, because attach true would make it return the
   * parent instead of the new root that bind expects. attachToParent true with a null parent makes
   * addView throw NullPointerException.
   */
  @NonNull
  public static JdCourseRecommendMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_recommend_more_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and each sets id first. For example, if both layoutCenter and
   * textMoreTitle are absent, the exception names layoutCenter, because it is searched first and
   * stops the block.
   */
  @NonNull
  public static JdCourseRecommendMoreListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgMorePic;
      // Only descendants of rootView are searched. The generic result is cast here, so an element
      // of a different type with this ID throws ClassCastException.
      QMUIRadiusImageView2 imgMorePic = ViewBindings.findChildViewById(rootView, id);
      if (imgMorePic == null) {
        break missingId;
      }

      id = R.id.imgMoreReady;
      AppCompatImageView imgMoreReady = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreReady == null) {
        break missingId;
      }

      id = R.id.imgMoreTag;
      QMUIRadiusImageView2 imgMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreTag == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      QMUIConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layoutFoot;
      View layoutFoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoot == null) {
        break missingId;
      }

      id = R.id.layoutMoreTag;
      QMUIRoundLinearLayout layoutMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreTag == null) {
        break missingId;
      }

      id = R.id.layoutRv;
      QMUILinearLayout layoutRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRv == null) {
        break missingId;
      }

      id = R.id.textMoreNum;
      AppCompatTextView textMoreNum = ViewBindings.findChildViewById(rootView, id);
      if (textMoreNum == null) {
        break missingId;
      }

      id = R.id.textMorePrice;
      AppCompatTextView textMorePrice = ViewBindings.findChildViewById(rootView, id);
      if (textMorePrice == null) {
        break missingId;
      }

      id = R.id.textMoreTag;
      AppCompatTextView textMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (textMoreTag == null) {
        break missingId;
      }

      id = R.id.textMoreTitle;
      AppCompatTextView textMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMoreTitle == null) {
        break missingId;
      }

      id = R.id.textMoreType;
      AppCompatTextView textMoreType = ViewBindings.findChildViewById(rootView, id);
      if (textMoreType == null) {
        break missingId;
      }

      id = R.id.textMoreUnit;
      AppCompatTextView textMoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (textMoreUnit == null) {
        break missingId;
      }

      // The root cast happens after all thirteen lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new JdCourseRecommendMoreListItemBinding((QMUIConstraintLayout) rootView, imgMorePic,
          imgMoreReady, imgMoreTag, layoutCenter, layoutFoot, layoutMoreTag, layoutRv, textMoreNum,
          textMorePrice, textMoreTag, textMoreTitle, textMoreType, textMoreUnit);
    }
    // Only a break reaches this point, and id then holds the absent view's ID, e.g.
    // "com.valneno.smileback:id/layoutRv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
