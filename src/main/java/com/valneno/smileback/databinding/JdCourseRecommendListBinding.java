/*
 * Binds the views of the jd_course_recommend_list layout into typed, final fields, so callers
 * reach each child without their own findViewById calls. Control always ends in bind. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up every required child by ID
 * and throws at the first one it cannot find; otherwise it passes all of them to the private
 * constructor. The object keeps no state beyond these references. Its fields point into the one
 * view tree whose root getRoot returns, so they stay meaningful only while that tree is in use.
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

import com.valneno.module.course.main.view.JDCourseOpenTimeView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Instances come only from bind, because the constructor is private. Once built, every public
 * field is final and non-null, so callers need no null checks. The fields refer to the live views
 * in the tree, so changing them changes what is shown.
 */
public final class JdCourseRecommendListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to this exact layout
   * type before storing it.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgCornerMark;

  @NonNull
  public final AppCompatImageView imgFlash;

  @NonNull
  public final QMUIRadiusImageView2 imgItemCourse;

  @NonNull
  public final AppCompatImageView imgTeam;

  /**
   * Filled from the ID jd_course_icon_vip_price_black. Unlike the other IDs in this layout, that
   * one is snake case, so the field and ID are spelled differently when searching.
   */
  @NonNull
  public final AppCompatImageView jdCourseIconVipPriceBlack;

  @NonNull
  public final QMUILinearLayout layoutCoursePrice;

  @NonNull
  public final QMUILinearLayout layoutDefault;

  @NonNull
  public final QSSkinFrameLayout layoutDeposit;

  @NonNull
  public final QSSkinLinearLayout layoutDescribe;

  @NonNull
  public final QMUILinearLayout layoutFlash;

  @NonNull
  public final QSSkinConstraintLayout layoutImg;

  @NonNull
  public final QMUILinearLayout layoutNormalPrice;

  @NonNull
  public final QSSkinLinearLayout layoutTag;

  @NonNull
  public final QMUILinearLayout layoutTeam;

  @NonNull
  public final QSSkinConstraintLayout layoutTop;

  @NonNull
  public final QMUIConstraintLayout layoutVipPrice;

  @NonNull
  public final AppCompatTextView memberPriceView;

  /**
   * Typed as a project view class, so the layout must declare that class, or a subclass, at
   * readyOpenTimeView for bind to succeed.
   */
  @NonNull
  public final JDCourseOpenTimeView readyOpenTimeView;

  @NonNull
  public final QSSkinButtonView tagItemDifficulty;

  @NonNull
  public final QSSkinButtonView tagItemMarketing;

  @NonNull
  public final AppCompatTextView textDefaultIntro;

  @NonNull
  public final AppCompatTextView textDefaultPrice;

  @NonNull
  public final AppCompatTextView textDefaultPriceEnd;

  @NonNull
  public final QSSkinButtonView textDeposit;

  @NonNull
  public final AppCompatTextView textItemCourseFlashPrice;

  @NonNull
  public final QSSkinTextView textItemCourseNum;

  @NonNull
  public final QSSkinTextView textItemCoursePlayNum;

  @NonNull
  public final AppCompatTextView textItemCoursePrice;

  @NonNull
  public final AppCompatTextView textItemCourseTeamPrice;

  @NonNull
  public final QSSkinTextView textItemCourseTitle;

  @NonNull
  public final AppCompatTextView textItemCourseType;

  @NonNull
  public final AppCompatTextView textItemPriceMoreTag;

  @NonNull
  public final QSSkinTextView textItemStartTime;

  /**
   * Receives the root and then each child in field order, and only from bind after every lookup
   * returned non-null. It stores references to the same view objects that sit in the tree.
   */
  private JdCourseRecommendListBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgCornerMark, @NonNull AppCompatImageView imgFlash,
      @NonNull QMUIRadiusImageView2 imgItemCourse, @NonNull AppCompatImageView imgTeam,
      @NonNull AppCompatImageView jdCourseIconVipPriceBlack,
      @NonNull QMUILinearLayout layoutCoursePrice, @NonNull QMUILinearLayout layoutDefault,
      @NonNull QSSkinFrameLayout layoutDeposit, @NonNull QSSkinLinearLayout layoutDescribe,
      @NonNull QMUILinearLayout layoutFlash, @NonNull QSSkinConstraintLayout layoutImg,
      @NonNull QMUILinearLayout layoutNormalPrice, @NonNull QSSkinLinearLayout layoutTag,
      @NonNull QMUILinearLayout layoutTeam, @NonNull QSSkinConstraintLayout layoutTop,
      @NonNull QMUIConstraintLayout layoutVipPrice, @NonNull AppCompatTextView memberPriceView,
      @NonNull JDCourseOpenTimeView readyOpenTimeView, @NonNull QSSkinButtonView tagItemDifficulty,
      @NonNull QSSkinButtonView tagItemMarketing, @NonNull AppCompatTextView textDefaultIntro,
      @NonNull AppCompatTextView textDefaultPrice, @NonNull AppCompatTextView textDefaultPriceEnd,
      @NonNull QSSkinButtonView textDeposit,
      @NonNull AppCompatTextView textItemCourseFlashPrice,
      @NonNull QSSkinTextView textItemCourseNum,
      @NonNull QSSkinTextView textItemCoursePlayNum,
      @NonNull AppCompatTextView textItemCoursePrice,
      @NonNull AppCompatTextView textItemCourseTeamPrice,
      @NonNull QSSkinTextView textItemCourseTitle,
      @NonNull AppCompatTextView textItemCourseType,
      @NonNull AppCompatTextView textItemPriceMoreTag,
      @NonNull QSSkinTextView textItemStartTime) {
    this.rootView = rootView;
    this.imgCornerMark = imgCornerMark;
    this.imgFlash = imgFlash;
    this.imgItemCourse = imgItemCourse;
    this.imgTeam = imgTeam;
    this.jdCourseIconVipPriceBlack = jdCourseIconVipPriceBlack;
    this.layoutCoursePrice = layoutCoursePrice;
    this.layoutDefault = layoutDefault;
    this.layoutDeposit = layoutDeposit;
    this.layoutDescribe = layoutDescribe;
    this.layoutFlash = layoutFlash;
    this.layoutImg = layoutImg;
    this.layoutNormalPrice = layoutNormalPrice;
    this.layoutTag = layoutTag;
    this.layoutTeam = layoutTeam;
    this.layoutTop = layoutTop;
    this.layoutVipPrice = layoutVipPrice;
    this.memberPriceView = memberPriceView;
    this.readyOpenTimeView = readyOpenTimeView;
    this.tagItemDifficulty = tagItemDifficulty;
    this.tagItemMarketing = tagItemMarketing;
    this.textDefaultIntro = textDefaultIntro;
    this.textDefaultPrice = textDefaultPrice;
    this.textDefaultPriceEnd = textDefaultPriceEnd;
    this.textDeposit = textDeposit;
    this.textItemCourseFlashPrice = textItemCourseFlashPrice;
    this.textItemCourseNum = textItemCourseNum;
    this.textItemCoursePlayNum = textItemCoursePlayNum;
    this.textItemCoursePrice = textItemCoursePrice;
    this.textItemCourseTeamPrice = textItemCourseTeamPrice;
    this.textItemCourseTitle = textItemCourseTitle;
    this.textItemCourseType = textItemCourseType;
    this.textItemPriceMoreTag = textItemPriceMoreTag;
    this.textItemStartTime = textItemStartTime;
  }

  /**
   * Narrows ViewBinding's View return type to QMUIConstraintLayout, so callers can use that
   * layout's methods without a cast.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the root's layout_width and layout_height into
   * LayoutParams. The returned root is also not attached to anything, so the caller must add it
   * somewhere.
   */
  @NonNull
  public static JdCourseRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static JdCourseRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. Passing parent still lets
    // the root's XML layout attributes become LayoutParams of the parent's type. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search from the wrong view.
    View root = inflater.inflate(R.layout.jd_course_recommend_list, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, using the LayoutParams built during
      // inflation.
      parent.addView(root);
    }
    // If bind throws, a root already added to parent on the line above stays attached.
    return bind(root);
  }

  /**
   * Also works on a view inflated some other way, as long as it is the root of this layout.
   * Lookups run in a fixed order and stop at the first failure.
   */
  @NonNull
  public static JdCourseRecommendListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. The message after the block needs that value.
    int id;
    // Every break leaves this block and skips the return at its end. The code after the block is
    // reached only when a view is missing.
    missingId: {
      // Each step assigns id before its lookup, so the reported view is the first missing one in
      // this sequence, not necessarily the only one.
      id = R.id.imgCornerMark;
      // findChildViewById searches only the descendants of rootView, so the root's own ID never
      // matches. The result is cast to the local's declared type. A view of another class at this
      // ID therefore throws ClassCastException instead of counting as missing.
      QMUIRadiusImageView2 imgCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (imgCornerMark == null) {
        break missingId;
      }

      // Example: if imgCornerMark is found but imgFlash is not, id holds R.id.imgFlash at the
      // break. None of the later lookups run, and the exception names imgFlash even if other views
      // are also absent.
      id = R.id.imgFlash;
      AppCompatImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.imgItemCourse;
      QMUIRadiusImageView2 imgItemCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCourse == null) {
        break missingId;
      }

      id = R.id.imgTeam;
      AppCompatImageView imgTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam == null) {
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

      id = R.id.layoutDeposit;
      QSSkinFrameLayout layoutDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeposit == null) {
        break missingId;
      }

      id = R.id.layoutDescribe;
      QSSkinLinearLayout layoutDescribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescribe == null) {
        break missingId;
      }

      id = R.id.layoutFlash;
      QMUILinearLayout layoutFlash = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlash == null) {
        break missingId;
      }

      id = R.id.layoutImg;
      QSSkinConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layoutNormalPrice;
      QMUILinearLayout layoutNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalPrice == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      QSSkinLinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layoutTeam;
      QMUILinearLayout layoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      QSSkinConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutVipPrice;
      QMUIConstraintLayout layoutVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipPrice == null) {
        break missingId;
      }

      id = R.id.memberPriceView;
      AppCompatTextView memberPriceView = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceView == null) {
        break missingId;
      }

      // The cast here requires the layout's view at this ID to be a JDCourseOpenTimeView, matching
      // the field type.
      id = R.id.readyOpenTimeView;
      JDCourseOpenTimeView readyOpenTimeView = ViewBindings.findChildViewById(rootView, id);
      if (readyOpenTimeView == null) {
        break missingId;
      }

      id = R.id.tagItemDifficulty;
      QSSkinButtonView tagItemDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tagItemDifficulty == null) {
        break missingId;
      }

      id = R.id.tagItemMarketing;
      QSSkinButtonView tagItemMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tagItemMarketing == null) {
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

      id = R.id.textDeposit;
      QSSkinButtonView textDeposit = ViewBindings.findChildViewById(rootView, id);
      if (textDeposit == null) {
        break missingId;
      }

      id = R.id.textItemCourseFlashPrice;
      AppCompatTextView textItemCourseFlashPrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseFlashPrice == null) {
        break missingId;
      }

      id = R.id.textItemCourseNum;
      QSSkinTextView textItemCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseNum == null) {
        break missingId;
      }

      id = R.id.textItemCoursePlayNum;
      QSSkinTextView textItemCoursePlayNum = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.textItemCourseTitle;
      QSSkinTextView textItemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseTitle == null) {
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

      // Last check. Control reaches the constructor call only if every lookup above returned a
      // view.
      id = R.id.textItemStartTime;
      QSSkinTextView textItemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemStartTime == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type fails here
      // with ClassCastException, not the missing-view message. Arguments must follow the
      // constructor's parameter order. The compiler catches swaps between different types, but not
      // between same-typed views such as textDefaultPrice and textDefaultPriceEnd, or
      // tagItemDifficulty and tagItemMarketing.
      return new JdCourseRecommendListBinding((QMUIConstraintLayout) rootView, imgCornerMark,
          imgFlash, imgItemCourse, imgTeam, jdCourseIconVipPriceBlack, layoutCoursePrice,
          layoutDefault, layoutDeposit, layoutDescribe, layoutFlash, layoutImg, layoutNormalPrice,
          layoutTag, layoutTeam, layoutTop, layoutVipPrice, memberPriceView, readyOpenTimeView,
          tagItemDifficulty, tagItemMarketing, textDefaultIntro, textDefaultPrice,
          textDefaultPriceEnd, textDeposit, textItemCourseFlashPrice, textItemCourseNum,
          textItemCoursePlayNum, textItemCoursePrice, textItemCourseTeamPrice, textItemCourseTitle,
          textItemCourseType, textItemPriceMoreTag, textItemStartTime);
    }
    // Turns the numeric ID into a name of the form package:type/entry, for example one ending in
    // id/imgFlash. This throws Resources.NotFoundException if rootView's resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a required view the layout lacks. Nothing is returned on this path, so a caller
    // never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
