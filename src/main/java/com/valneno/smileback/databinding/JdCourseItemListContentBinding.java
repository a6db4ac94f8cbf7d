/*
 * Binds a list item layout to 26 typed child views, fourteen image and layout views and twelve
 * text views, kept with a QMUIConstraintLayout root. The inflate overloads inflate the layout and
 * hand the result to bind. bind looks up every child by ID in a fixed order and throws at the
 * first one it cannot find; otherwise it passes all 26 plus the root to the private constructor.
 * After that the holder only stores references: nothing here sets text, images or visibility.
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

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once.
 */
public final class JdCourseItemListContentBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgFlash;

  @NonNull
  public final AppCompatImageView imgItemCard;

  @NonNull
  public final QMUIRadiusImageView2 imgItemCourse;

  @NonNull
  public final QMUIRadiusImageView2 imgItemNew;

  @NonNull
  public final QMUIRadiusImageView2 imgItemReady;

  @NonNull
  public final AppCompatImageView imgTeam;

  @NonNull
  public final AppCompatImageView jdCourseIconVipPriceBlack;

  /**
   * Seven container fields follow: five QMUILinearLayout, one QMUIRoundLinearLayout and one
   * QMUIConstraintLayout. Each must have exactly that class in the layout, or bind fails with a
   * cast error instead of the missing-ID message.
   */
  @NonNull
  public final QMUILinearLayout layoutCoursePrice;

  @NonNull
  public final QMUILinearLayout layoutDefault;

  @NonNull
  public final QMUILinearLayout layoutFlash;

  @NonNull
  public final QMUIRoundLinearLayout layoutItemTag;

  @NonNull
  public final QMUILinearLayout layoutNormalPrice;

  @NonNull
  public final QMUILinearLayout layoutTeam;

  @NonNull
  public final QMUIConstraintLayout layoutVipPrice;

  /**
   * memberPriceView and every field after it are AppCompatTextView, twelve in a row.
   */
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
  public final AppCompatTextView textItemCoursePrice;

  @NonNull
  public final AppCompatTextView textItemCourseTeamPrice;

  @NonNull
  public final AppCompatTextView textItemCourseTitle;

  @NonNull
  public final AppCompatTextView textItemCourseType;

  @NonNull
  public final AppCompatTextView textItemPriceMoreTag;

  @NonNull
  public final AppCompatTextView textItemTag;

  /**
   * The twelve text-view parameters share one type, as do several image and layout ones. Swapping
   * two arguments in the call at the end of bind therefore still compiles but binds a view to the
   * wrong field, so the argument order there must match this parameter list.
   */
  private JdCourseItemListContentBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView imgFlash, @NonNull AppCompatImageView imgItemCard,
      @NonNull QMUIRadiusImageView2 imgItemCourse, @NonNull QMUIRadiusImageView2 imgItemNew,
      @NonNull QMUIRadiusImageView2 imgItemReady, @NonNull AppCompatImageView imgTeam,
      @NonNull AppCompatImageView jdCourseIconVipPriceBlack,
      @NonNull QMUILinearLayout layoutCoursePrice, @NonNull QMUILinearLayout layoutDefault,
      @NonNull QMUILinearLayout layoutFlash, @NonNull QMUIRoundLinearLayout layoutItemTag,
      @NonNull QMUILinearLayout layoutNormalPrice, @NonNull QMUILinearLayout layoutTeam,
      @NonNull QMUIConstraintLayout layoutVipPrice, @NonNull AppCompatTextView memberPriceView,
      @NonNull AppCompatTextView textDefaultIntro, @NonNull AppCompatTextView textDefaultPrice,
      @NonNull AppCompatTextView textDefaultPriceEnd,
      @NonNull AppCompatTextView textItemCourseFlashPrice,
      @NonNull AppCompatTextView textItemCourseNum, @NonNull AppCompatTextView textItemCoursePrice,
      @NonNull AppCompatTextView textItemCourseTeamPrice,
      @NonNull AppCompatTextView textItemCourseTitle,
      @NonNull AppCompatTextView textItemCourseType,
      @NonNull AppCompatTextView textItemPriceMoreTag, @NonNull AppCompatTextView textItemTag) {
    this.rootView = rootView;
    this.imgFlash = imgFlash;
    this.imgItemCard = imgItemCard;
    this.imgItemCourse = imgItemCourse;
    this.imgItemNew = imgItemNew;
    this.imgItemReady = imgItemReady;
    this.imgTeam = imgTeam;
    this.jdCourseIconVipPriceBlack = jdCourseIconVipPriceBlack;
    this.layoutCoursePrice = layoutCoursePrice;
    this.layoutDefault = layoutDefault;
    this.layoutFlash = layoutFlash;
    this.layoutItemTag = layoutItemTag;
    this.layoutNormalPrice = layoutNormalPrice;
    this.layoutTeam = layoutTeam;
    this.layoutVipPrice = layoutVipPrice;
    this.memberPriceView = memberPriceView;
    this.textDefaultIntro = textDefaultIntro;
    this.textDefaultPrice = textDefaultPrice;
    this.textDefaultPriceEnd = textDefaultPriceEnd;
    this.textItemCourseFlashPrice = textItemCourseFlashPrice;
    this.textItemCourseNum = textItemCourseNum;
    this.textItemCoursePrice = textItemCoursePrice;
    this.textItemCourseTeamPrice = textItemCourseTeamPrice;
    this.textItemCourseTitle = textItemCourseTitle;
    this.textItemCourseType = textItemCourseType;
    this.textItemPriceMoreTag = textItemPriceMoreTag;
    this.textItemTag = textItemTag;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseItemListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand when asked, so bind gets the item root
    // itself. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.jd_course_item_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemListContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    // Lookups run top to bottom, and the first null ends the block with id set to that child's ID.
    // For a layout lacking both layout_flash and text_item_tag, the message names layout_flash,
    // since it is checked tenth and text_item_tag last, twenty-sixth. Each bind repeats all 26
    // searches, so keeping the returned holder avoids redoing them.
    missingId: {
      id = R.id.imgFlash;
      // findChildViewById is generic, so the cast to AppCompatImageView happens at this
      // assignment. A view with this ID but another class throws ClassCastException rather than
      // taking the missing-ID path.
      AppCompatImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.imgItemCard;
      AppCompatImageView imgItemCard = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCard == null) {
        break missingId;
      }

      // IDs here mix camelCase and snake_case, while the fields are all camelCase: img_item_course
      // binds to imgItemCourse, but imgFlash keeps its spelling. Search the layout for the ID as
      // written in R.id, not for the field name.
      id = R.id.img_item_course;
      QMUIRadiusImageView2 imgItemCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCourse == null) {
        break missingId;
      }

      id = R.id.img_item_new;
      QMUIRadiusImageView2 imgItemNew = ViewBindings.findChildViewById(rootView, id);
      if (imgItemNew == null) {
        break missingId;
      }

      id = R.id.img_item_ready;
      QMUIRadiusImageView2 imgItemReady = ViewBindings.findChildViewById(rootView, id);
      if (imgItemReady == null) {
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

      id = R.id.layout_course_price;
      QMUILinearLayout layoutCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoursePrice == null) {
        break missingId;
      }

      id = R.id.layout_default;
      QMUILinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.layout_flash;
      QMUILinearLayout layoutFlash = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlash == null) {
        break missingId;
      }

      id = R.id.layout_item_tag;
      QMUIRoundLinearLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layout_normal_price;
      QMUILinearLayout layoutNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalPrice == null) {
        break missingId;
      }

      id = R.id.layout_team;
      QMUILinearLayout layoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam == null) {
        break missingId;
      }

      id = R.id.layout_vip_price;
      QMUIConstraintLayout layoutVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipPrice == null) {
        break missingId;
      }

      id = R.id.member_price_view;
      AppCompatTextView memberPriceView = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceView == null) {
        break missingId;
      }

      id = R.id.text_default_intro;
      AppCompatTextView textDefaultIntro = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultIntro == null) {
        break missingId;
      }

      id = R.id.text_default_price;
      AppCompatTextView textDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultPrice == null) {
        break missingId;
      }

      id = R.id.text_default_price_end;
      AppCompatTextView textDefaultPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultPriceEnd == null) {
        break missingId;
      }

      id = R.id.text_item_course_flash_price;
      AppCompatTextView textItemCourseFlashPrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseFlashPrice == null) {
        break missingId;
      }

      id = R.id.textItemCourseNum;
      AppCompatTextView textItemCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseNum == null) {
        break missingId;
      }

      id = R.id.text_item_course_price;
      AppCompatTextView textItemCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemCoursePrice == null) {
        break missingId;
      }

      id = R.id.text_item_course_team_price;
      AppCompatTextView textItemCourseTeamPrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseTeamPrice == null) {
        break missingId;
      }

      id = R.id.textItemCourseTitle;
      AppCompatTextView textItemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseTitle == null) {
        break missingId;
      }

      id = R.id.text_item_course_type;
      AppCompatTextView textItemCourseType = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseType == null) {
        break missingId;
      }

      id = R.id.text_item_price_more_tag;
      AppCompatTextView textItemPriceMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemPriceMoreTag == null) {
        break missingId;
      }

      id = R.id.text_item_tag;
      AppCompatTextView textItemTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemTag == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view; the root cast then throws
      // ClassCastException if the root is not a QMUIConstraintLayout.
      return new JdCourseItemListContentBinding((QMUIConstraintLayout) rootView, imgFlash, imgItemCard,
          imgItemCourse, imgItemNew, imgItemReady, imgTeam, jdCourseIconVipPriceBlack,
          layoutCoursePrice, layoutDefault, layoutFlash, layoutItemTag, layoutNormalPrice, layoutTeam,
          layoutVipPrice, memberPriceView, textDefaultIntro, textDefaultPrice, textDefaultPriceEnd,
          textItemCourseFlashPrice, textItemCourseNum, textItemCoursePrice, textItemCourseTeamPrice,
          textItemCourseTitle, textItemCourseType, textItemPriceMoreTag, textItemTag);
    }
    // With 26 checks, the message is the only clue to which child failed. getResourceName gives it
    // as package:id/entry for the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
