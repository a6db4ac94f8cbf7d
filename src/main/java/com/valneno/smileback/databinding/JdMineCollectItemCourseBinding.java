/*
 * Wraps one inflated item layout and hands out typed references to its root and to twenty-four
 * child views, so callers avoid repeated id lookups. Either inflate overload loads
 * R.layout.jd_mine_collect_item_course and passes the root to bind. A caller that already has the
 * view can call bind directly. bind looks up each child in a fixed order and only then calls the
 * private constructor, so every public field is filled or no instance exists at all. Two of the
 * ids come from another module's R class and the rest from this package's R.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Final and built only through bind, since the constructor is private. Instances hold references
 * and do no work after construction.
 */
public final class JdMineCollectItemCourseBinding implements ViewBinding {
  /**
   * The layout's outermost view. It is kept private and exposed through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This id and title_view are resolved through com.valneno.module.R, not this package's R.
   * Renaming either in the layout must match that class.
   */
  @NonNull
  public final QMUIRadiusImageView imageView;

  /**
   * Like every public field below, this is assigned once in the constructor from a view that bind
   * already checked for null, so it is never null on a constructed instance.
   */
  @NonNull
  public final AppCompatImageView imgFlash;

  @NonNull
  public final AppCompatImageView imgTeam;

  @NonNull
  public final ImageView invalidView;

  @NonNull
  public final AppCompatImageView jdCourseIconVipPriceBlack;

  @NonNull
  public final QMUILinearLayout layoutCoursePrice;

  @NonNull
  public final QMUILinearLayout layoutDefault;

  @NonNull
  public final QMUILinearLayout layoutFlash;

  @NonNull
  public final QMUILinearLayout layoutNormalPrice;

  @NonNull
  public final QMUILinearLayout layoutTeam;

  @NonNull
  public final QMUIConstraintLayout layoutVipPrice;

  @NonNull
  public final QMUILinearLayout lineItem;

  @NonNull
  public final AppCompatTextView memberPriceView;

  @NonNull
  public final AppCompatTextView textDefaultIntro;

  @NonNull
  public final AppCompatTextView textDefaultPrice;

  @NonNull
  public final AppCompatTextView textDefaultPriceEnd;

  @NonNull
  public final AppCompatTextView textItemCourseFlashPrice;

  @NonNull
  public final AppCompatTextView textItemCourseNum;

  @NonNull
  public final AppCompatTextView textItemCoursePlayNum;

  @NonNull
  public final AppCompatTextView textItemCoursePrice;

  @NonNull
  public final AppCompatTextView textItemCourseTeamPrice;

  @NonNull
  public final AppCompatTextView textItemCourseType;

  @NonNull
  public final AppCompatTextView textItemPriceMoreTag;

  @NonNull
  public final TextView titleView;

  /**
   * Stores the arguments unchanged and runs no checks of its own, because bind rejects any null
   * before calling it. Many parameters share a type, so a swapped argument would still compile;
   * the argument order at the return in bind must match this list.
   */
  private JdMineCollectItemCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView imageView, @NonNull AppCompatImageView imgFlash,
      @NonNull AppCompatImageView imgTeam, @NonNull ImageView invalidView,
      @NonNull AppCompatImageView jdCourseIconVipPriceBlack,
      @NonNull QMUILinearLayout layoutCoursePrice, @NonNull QMUILinearLayout layoutDefault,
      @NonNull QMUILinearLayout layoutFlash, @NonNull QMUILinearLayout layoutNormalPrice,
      @NonNull QMUILinearLayout layoutTeam, @NonNull QMUIConstraintLayout layoutVipPrice,
      @NonNull QMUILinearLayout lineItem, @NonNull AppCompatTextView memberPriceView,
      @NonNull AppCompatTextView textDefaultIntro, @NonNull AppCompatTextView textDefaultPrice,
      @NonNull AppCompatTextView textDefaultPriceEnd,
      @NonNull AppCompatTextView textItemCourseFlashPrice,
      @NonNull AppCompatTextView textItemCourseNum,
      @NonNull AppCompatTextView textItemCoursePlayNum,
      @NonNull AppCompatTextView textItemCoursePrice,
      @NonNull AppCompatTextView textItemCourseTeamPrice,
      @NonNull AppCompatTextView textItemCourseType,
      @NonNull AppCompatTextView textItemPriceMoreTag, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgFlash = imgFlash;
    this.imgTeam = imgTeam;
    this.invalidView = invalidView;
    this.jdCourseIconVipPriceBlack = jdCourseIconVipPriceBlack;
    this.layoutCoursePrice = layoutCoursePrice;
    this.layoutDefault = layoutDefault;
    this.layoutFlash = layoutFlash;
    this.layoutNormalPrice = layoutNormalPrice;
    this.layoutTeam = layoutTeam;
    this.layoutVipPrice = layoutVipPrice;
    this.lineItem = lineItem;
    this.memberPriceView = memberPriceView;
    this.textDefaultIntro = textDefaultIntro;
    this.textDefaultPrice = textDefaultPrice;
    this.textDefaultPriceEnd = textDefaultPriceEnd;
    this.textItemCourseFlashPrice = textItemCourseFlashPrice;
    this.textItemCourseNum = textItemCourseNum;
    this.textItemCoursePlayNum = textItemCoursePlayNum;
    this.textItemCoursePrice = textItemCoursePrice;
    this.textItemCourseTeamPrice = textItemCourseTeamPrice;
    this.textItemCourseType = textItemCourseType;
    this.textItemPriceMoreTag = textItemPriceMoreTag;
    this.titleView = titleView;
  }

  /**
   * Returns the same ConstraintLayout that bind cast. The narrower return type lets callers skip a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. The root gets no layout params from a container and
   * is not attached, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static JdMineCollectItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * and a null parent throws there.
   */
  @NonNull
  public static JdMineCollectItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards. That way the inflater returns
    // the layout's own root rather than the parent, and bind needs that root as the view to search
    // and cast. Parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.jd_mine_collect_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception comes after the view was
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids. rootView must itself be a
   * ConstraintLayout, or the cast at the return throws ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  public static JdMineCollectItemCourseBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still naming the view that failed. The return inside the block is the only way out on
    // success.
    missingId: {
      id = com.valneno.module.R.id.image_view;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // From here on, ids come from this package's R. Checks run in field order, so if several
      // views are missing only the first in this sequence is reported; for example, imgFlash is
      // reported ahead of imgTeam.
      id = R.id.imgFlash;
      AppCompatImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.imgTeam;
      AppCompatImageView imgTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam == null) {
        break missingId;
      }

      id = R.id.invalid_view;
      ImageView invalidView = ViewBindings.findChildViewById(rootView, id);
      if (invalidView == null) {
        break missingId;
      }

      id = R.id.jd_course_icon_vip_price_black;
      AppCompatImageView jdCourseIconVipPriceBlack = ViewBindings.findChildViewById(rootView, id);
      if (jdCourseIconVipPriceBlack == null) {
        break missingId;
      }

      id = R.id.layoutCoursePrice;
      QMUILinearLayout layoutCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoursePrice == null) {
        break missingId;
      }

      id = R.id.layoutDefault;
      QMUILinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.layoutFlash;
      QMUILinearLayout layoutFlash = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlash == null) {
        break missingId;
      }

      id = R.id.layoutNormalPrice;
      QMUILinearLayout layoutNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalPrice == null) {
        break missingId;
      }

      id = R.id.layoutTeam;
      QMUILinearLayout layoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam == null) {
        break missingId;
      }

      id = R.id.layoutVipPrice;
      QMUIConstraintLayout layoutVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipPrice == null) {
        break missingId;
      }

      id = R.id.lineItem;
      QMUILinearLayout lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
        break missingId;
      }

      id = R.id.memberPriceView;
      AppCompatTextView memberPriceView = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceView == null) {
        break missingId;
      }

      id = R.id.textDefaultIntro;
      AppCompatTextView textDefaultIntro = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultIntro == null) {
        break missingId;
      }

      id = R.id.textDefaultPrice;
      AppCompatTextView textDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultPrice == null) {
        break missingId;
      }

      id = R.id.textDefaultPriceEnd;
      AppCompatTextView textDefaultPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultPriceEnd == null) {
        break missingId;
      }

      id = R.id.textItemCourseFlashPrice;
      AppCompatTextView textItemCourseFlashPrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseFlashPrice == null) {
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

      id = R.id.textItemCourseTeamPrice;
      AppCompatTextView textItemCourseTeamPrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseTeamPrice == null) {
        break missingId;
      }

      id = R.id.textItemCourseType;
      AppCompatTextView textItemCourseType = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseType == null) {
        break missingId;
      }

      id = R.id.textItemPriceMoreTag;
      AppCompatTextView textItemPriceMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemPriceMoreTag == null) {
        break missingId;
      }

      id = com.valneno.module.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view. findChildViewById searches among
      // the root's descendants and not the root itself, so the root is passed in separately as the
      // cast argument.
      return new JdMineCollectItemCourseBinding((ConstraintLayout) rootView, imageView, imgFlash,
          imgTeam, invalidView, jdCourseIconVipPriceBlack, layoutCoursePrice, layoutDefault,
          layoutFlash, layoutNormalPrice, layoutTeam, layoutVipPrice, lineItem, memberPriceView,
          textDefaultIntro, textDefaultPrice, textDefaultPriceEnd, textItemCourseFlashPrice,
          textItemCourseNum, textItemCoursePlayNum, textItemCoursePrice, textItemCourseTeamPrice,
          textItemCourseType, textItemPriceMoreTag, titleView);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view. For instance, a missing imgFlash yields a name ending in id/imgFlash.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
