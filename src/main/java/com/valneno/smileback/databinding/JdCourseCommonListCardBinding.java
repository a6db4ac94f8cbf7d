/*
 * Gives typed access to the views of a list card layout whose root is a QSSkinConstraintLayout,
 * with one public field per image, layout and text view that has an id in that layout. The inflate
 * overloads build the tree and pass its root to bind, which looks up all 35 children by id, one
 * after another, and calls the private constructor only when every lookup has succeeded. A single
 * missing view stops the whole bind with a NullPointerException naming that view's id, so no
 * holder with partly null fields can exist. The class itself only stores references and sets no
 * state on any view.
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

import com.valneno.module.course.main.view.JDIndentedImageTextView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseCommonListCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to
   * QSSkinConstraintLayout so callers get that type without a cast.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgCornerMark;

  @NonNull
  public final AppCompatImageView imgFlash;

  @NonNull
  public final QMUIRadiusImageView2 imgItemCourse;

  @NonNull
  public final QSSkinImageView imgTeam;

  /**
   * Takes its name from the snake_case id jd_course_icon_vip_price_black, unlike most fields whose
   * ids already match their names, so searching the layout for the field name will not find the
   * id.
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
  public final QMUILinearLayout layoutFullOrCoupon;

  @NonNull
  public final QSSkinConstraintLayout layoutImg;

  @NonNull
  public final QSSkinLinearLayout layoutInternalPrice;

  @NonNull
  public final QMUILinearLayout layoutNormalPrice;

  @NonNull
  public final QMUIFloatLayout layoutTag;

  @NonNull
  public final QMUILinearLayout layoutTeam;

  @NonNull
  public final QSSkinConstraintLayout layoutTop;

  @NonNull
  public final QMUIConstraintLayout layoutVipPrice;

  /**
   * Likewise named from the id member_price_view.
   */
  @NonNull
  public final AppCompatTextView memberPriceView;

  @NonNull
  public final AppCompatTextView textDefaultIntro;

  @NonNull
  public final AppCompatTextView textDefaultPrice;

  @NonNull
  public final AppCompatTextView textDefaultPriceEnd;

  /**
   * Typed as a QSSkinButtonView even though its name starts with text, so the layout must use that
   * view class for this id.
   */
  @NonNull
  public final QSSkinButtonView textDeposit;

  @NonNull
  public final QSSkinTextView textInternalPrice;

  @NonNull
  public final AppCompatTextView textItemCourseFlashPrice;

  @NonNull
  public final QSSkinTextView textItemCourseFullOrCoupon;

  @NonNull
  public final QSSkinTextView textItemCourseFullOrCouponPrice;

  @NonNull
  public final QSSkinTextView textItemCourseNum;

  @NonNull
  public final QSSkinTextView textItemCoursePlayNum;

  @NonNull
  public final AppCompatTextView textItemCoursePrice;

  @NonNull
  public final AppCompatTextView textItemCourseTeamPrice;

  /**
   * Its type lives in a different package from the rest of the fields, and the layout must use
   * that exact class, or a subclass, for the id textItemCourseTitle.
   */
  @NonNull
  public final JDIndentedImageTextView textItemCourseTitle;

  @NonNull
  public final AppCompatTextView textItemCourseType;

  @NonNull
  public final AppCompatTextView textItemPriceMoreTag;

  @NonNull
  public final QSSkinTextView textItemStartTime;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and every
   * argument has therefore been null-checked; parameters follow field order, and swapping two of
   * the same type, such as two QMUILinearLayout values, would still compile but wire the wrong
   * view.
   */
  private JdCourseCommonListCardBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgCornerMark, @NonNull AppCompatImageView imgFlash,
      @NonNull QMUIRadiusImageView2 imgItemCourse, @NonNull QSSkinImageView imgTeam,
      @NonNull AppCompatImageView jdCourseIconVipPriceBlack,
      @NonNull QMUILinearLayout layoutCoursePrice, @NonNull QMUILinearLayout layoutDefault,
      @NonNull QSSkinFrameLayout layoutDeposit, @NonNull QSSkinLinearLayout layoutDescribe,
      @NonNull QMUILinearLayout layoutFlash, @NonNull QMUILinearLayout layoutFullOrCoupon,
      @NonNull QSSkinConstraintLayout layoutImg, @NonNull QSSkinLinearLayout layoutInternalPrice,
      @NonNull QMUILinearLayout layoutNormalPrice, @NonNull QMUIFloatLayout layoutTag,
      @NonNull QMUILinearLayout layoutTeam, @NonNull QSSkinConstraintLayout layoutTop,
      @NonNull QMUIConstraintLayout layoutVipPrice, @NonNull AppCompatTextView memberPriceView,
      @NonNull AppCompatTextView textDefaultIntro, @NonNull AppCompatTextView textDefaultPrice,
      @NonNull AppCompatTextView textDefaultPriceEnd, @NonNull QSSkinButtonView textDeposit,
      @NonNull QSSkinTextView textInternalPrice, @NonNull AppCompatTextView textItemCourseFlashPrice,
      @NonNull QSSkinTextView textItemCourseFullOrCoupon,
      @NonNull QSSkinTextView textItemCourseFullOrCouponPrice,
      @NonNull QSSkinTextView textItemCourseNum, @NonNull QSSkinTextView textItemCoursePlayNum,
      @NonNull AppCompatTextView textItemCoursePrice,
      @NonNull AppCompatTextView textItemCourseTeamPrice,
      @NonNull JDIndentedImageTextView textItemCourseTitle,
      @NonNull AppCompatTextView textItemCourseType,
      @NonNull AppCompatTextView textItemPriceMoreTag, @NonNull QSSkinTextView textItemStartTime) {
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
    this.layoutFullOrCoupon = layoutFullOrCoupon;
    this.layoutImg = layoutImg;
    this.layoutInternalPrice = layoutInternalPrice;
    this.layoutNormalPrice = layoutNormalPrice;
    this.layoutTag = layoutTag;
    this.layoutTeam = layoutTeam;
    this.layoutTop = layoutTop;
    this.layoutVipPrice = layoutVipPrice;
    this.memberPriceView = memberPriceView;
    this.textDefaultIntro = textDefaultIntro;
    this.textDefaultPrice = textDefaultPrice;
    this.textDefaultPriceEnd = textDefaultPriceEnd;
    this.textDeposit = textDeposit;
    this.textInternalPrice = textInternalPrice;
    this.textItemCourseFlashPrice = textItemCourseFlashPrice;
    this.textItemCourseFullOrCoupon = textItemCourseFullOrCoupon;
    this.textItemCourseFullOrCouponPrice = textItemCourseFullOrCouponPrice;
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
   * Returns the root reference stored by the constructor, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so the layout_
   * attributes on the card's root are not applied to it.
   */
  @NonNull
  public static JdCourseCommonListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCommonListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because attaching during
    // inflation would make inflate return parent instead of the card's root; parent is used only
    // to build matching layout params, and addView attaches the tree afterwards.
    View root = inflater.inflate(R.layout.jd_course_common_list_card, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the 35 checks in a fixed order, each storing its id in id before the lookup; the labeled
   * block lets any failed check jump straight to the error code below, skipping the rest, while
   * the return inside the block is reached only when all checks pass. Example: if layoutDeposit is
   * absent, the first seven lookups succeed, the eighth check breaks with id holding
   * R.id.layoutDeposit, and the message names that id.
   */
  @NonNull
  public static JdCourseCommonListCardBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value is still in scope after a break.
    int id;
    missingId: {
      id = R.id.imgCornerMark;
      // findChildViewById is generic, so the assignment casts the found view to the declared type;
      // a view of another type under this id fails here with ClassCastException, not with the
      // NullPointerException below.
      QMUIRadiusImageView2 imgCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (imgCornerMark == null) {
        break missingId;
      }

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
      QSSkinImageView imgTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam == null) {
        break missingId;
      }

      // The id is snake_case while the variable is camelCase; on failure the message shows the
      // snake_case resource name.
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

      id = R.id.layoutFullOrCoupon;
      QMUILinearLayout layoutFullOrCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullOrCoupon == null) {
        break missingId;
      }

      id = R.id.layoutImg;
      QSSkinConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layoutInternalPrice;
      QSSkinLinearLayout layoutInternalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternalPrice == null) {
        break missingId;
      }

      id = R.id.layoutNormalPrice;
      QMUILinearLayout layoutNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalPrice == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      QMUIFloatLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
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

      // Same snake_case id to camelCase field pairing, for member_price_view.
      id = R.id.member_price_view;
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

      id = R.id.textDeposit;
      QSSkinButtonView textDeposit = ViewBindings.findChildViewById(rootView, id);
      if (textDeposit == null) {
        break missingId;
      }

      id = R.id.textInternalPrice;
      QSSkinTextView textInternalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textInternalPrice == null) {
        break missingId;
      }

      id = R.id.textItemCourseFlashPrice;
      AppCompatTextView textItemCourseFlashPrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseFlashPrice == null) {
        break missingId;
      }

      id = R.id.textItemCourseFullOrCoupon;
      QSSkinTextView textItemCourseFullOrCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseFullOrCoupon == null) {
        break missingId;
      }

      id = R.id.textItemCourseFullOrCouponPrice;
      QSSkinTextView textItemCourseFullOrCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseFullOrCouponPrice == null) {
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
      JDIndentedImageTextView textItemCourseTitle = ViewBindings.findChildViewById(rootView, id);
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

      // Last of the 35 checks; adding a view to this binding means a new field, constructor
      // parameter and assignment, a lookup here and an argument below, all kept in matching order.
      id = R.id.textItemStartTime;
      QSSkinTextView textItemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemStartTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a QSSkinConstraintLayout; it
      // runs only after every child was found.
      return new JdCourseCommonListCardBinding((QSSkinConstraintLayout) rootView, imgCornerMark,
          imgFlash, imgItemCourse, imgTeam, jdCourseIconVipPriceBlack, layoutCoursePrice,
          layoutDefault, layoutDeposit, layoutDescribe, layoutFlash, layoutFullOrCoupon, layoutImg,
          layoutInternalPrice, layoutNormalPrice, layoutTag, layoutTeam, layoutTop, layoutVipPrice,
          memberPriceView, textDefaultIntro, textDefaultPrice, textDefaultPriceEnd, textDeposit,
          textInternalPrice, textItemCourseFlashPrice, textItemCourseFullOrCoupon,
          textItemCourseFullOrCouponPrice, textItemCourseNum, textItemCoursePlayNum,
          textItemCoursePrice, textItemCourseTeamPrice, textItemCourseTitle, textItemCourseType,
          textItemPriceMoreTag, textItemStartTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if rootView's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
