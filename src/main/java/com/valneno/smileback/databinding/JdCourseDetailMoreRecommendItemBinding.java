/*
 * Gives typed, non-null access to the 33 child views of one course-detail recommendation item
 * layout, whose root is a QMUIConstraintLayout. Callers either inflate the layout, optionally
 * adding it to a parent, or pass an already inflated root to bind; both paths end in bind. bind
 * looks up each child by resource ID in a fixed order, stops at the first one not found and throws
 * with that ID's resource name. Only when every lookup succeeds does it build the binding through
 * the private constructor, whose final fields hold the view objects found at bind time.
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
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once a binding exists.
 */
public final class JdCourseDetailMoreRecommendItemBinding implements ViewBinding {
  /**
   * Typed as QMUIConstraintLayout rather than View so getRoot can return the specific layout type;
   * bind casts the root to it.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Each public field is typed by the view class the layout declares for its ID, so callers reach
   * class-specific methods without casting.
   */
  @NonNull
  public final QMUIRadiusImageView2 imgCornerMark;

  @NonNull
  public final AppCompatImageView imgFlash;

  @NonNull
  public final QMUIRadiusImageView2 imgItemCourse;

  @NonNull
  public final AppCompatImageView imgTeam;

  /**
   * The field name is the camelCase form of the resource ID jd_course_icon_vip_price_black, unlike
   * the other fields, whose IDs are already camelCase.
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
   * Takes the root and all 33 children in the same order bind finds them; it only stores them and
   * does no checks, relying on bind to have rejected any null.
   */
  private JdCourseDetailMoreRecommendItemBinding(@NonNull QMUIConstraintLayout rootView,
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
      @NonNull QSSkinButtonView textDeposit, @NonNull AppCompatTextView textItemCourseFlashPrice,
      @NonNull QSSkinTextView textItemCourseNum, @NonNull QSSkinTextView textItemCoursePlayNum,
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
   * Covariant return: callers get the QMUIConstraintLayout without casting, while code using the
   * ViewBinding interface still sees a View.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to build layout params
   * from, and the view is not attached anywhere.
   */
  @NonNull
  public static JdCourseDetailMoreRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it;
   * when false, parent may be null and only serves inflation.
   */
  @NonNull
  public static JdCourseDetailMoreRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root, not the parent, is returned; passing
    // parent still lets the inflater build layout params from the root's layout attributes.
    View root = inflater.inflate(R.layout.jd_course_detail_more_recommend_item, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation keeps root as the value handed to bind, whereas
      // attaching during inflation would return parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this item layout's root: each ID is searched among its descendants, and the
   * root itself must be a QMUIConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static JdCourseDetailMoreRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a jump: each check breaks out on a null result, skipping the
    // constructor and landing on the error path below with id still holding the ID just searched.
    missingId: {
      // Assigning id before every lookup is what keeps the error message accurate; a lookup added
      // without this step would report the previous view's ID.
      id = R.id.imgCornerMark;
      // The lookup's generic result is cast to the variable's type, so if the layout declares a
      // different view class for this ID the assignment throws ClassCastException rather than
      // yielding null.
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
      AppCompatImageView imgTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam == null) {
        break missingId;
      }

      // A miss here reports the snake_case resource entry name, not the field name.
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

      // The order of checks only decides which ID is named when several views are missing; for
      // example, with both this view and textDeposit absent, this one is reported, since it is
      // searched first.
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

      // From here the checks cover the text and button views, and each is required, so a layout
      // variant that drops any of them cannot be bound even if that view would stay unused.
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

      // This is the last of the 33 checks; reaching the constructor below means none of them
      // returned null.
      id = R.id.textItemStartTime;
      QSSkinTextView textItemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemStartTime == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new JdCourseDetailMoreRecommendItemBinding((QMUIConstraintLayout) rootView,
          imgCornerMark, imgFlash, imgItemCourse, imgTeam, jdCourseIconVipPriceBlack,
          layoutCoursePrice, layoutDefault, layoutDeposit, layoutDescribe, layoutFlash, layoutImg,
          layoutNormalPrice, layoutTag, layoutTeam, layoutTop, layoutVipPrice, memberPriceView,
          readyOpenTimeView, tagItemDifficulty, tagItemMarketing, textDefaultIntro, textDefaultPrice,
          textDefaultPriceEnd, textDeposit, textItemCourseFlashPrice, textItemCourseNum,
          textItemCoursePlayNum, textItemCoursePrice, textItemCourseTeamPrice, textItemCourseTitle,
          textItemCourseType, textItemPriceMoreTag, textItemStartTime);
    }
    // Converts the numeric ID to its full resource name in the form package:id/entry; for example,
    // the message ends in id/textDeposit when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
