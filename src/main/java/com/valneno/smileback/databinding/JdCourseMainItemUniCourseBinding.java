/*
 * Gives typed, non-null access to the twenty-eight child views of the
 * jd_course_main_item_uni_course layout and to its ConstraintLayout root. inflate produces the
 * view tree and always routes it through bind, which resolves each child by id in declaration
 * order and only then calls the private constructor. Any absent child stops the sequence and
 * raises an exception naming that id, so code holding an instance can use every field without null
 * checks. Every id comes from this module's R class; readyOpenTimeView is typed with a class from
 * the com.valneno.module.course.main.view package.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.main.view.JDCourseOpenTimeView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseMainItemUniCourseBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot hands it out, and the fields
   * below all lie beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desView;

  /**
   * imageView and imgCornerMark share the QMUIRadiusImageView2 type, so code that swaps one for
   * the other still compiles; only their ids tell them apart.
   */
  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final QMUIRadiusImageView2 imgCornerMark;

  @NonNull
  public final QSSkinImageView imgFlash;

  @NonNull
  public final AppCompatImageView imgTeam;

  /**
   * The field name is the camel-case form of the snake-case id jd_course_icon_vip_price_black,
   * unlike the other ids, which already match their field names.
   */
  @NonNull
  public final QSSkinImageView jdCourseIconVipPriceBlack;

  /**
   * layoutDefault, layoutFlash and layoutTeam are QMUIConstraintLayout, while layoutNormalPrice
   * and layoutVipPrice are plain ConstraintLayout, so only the first three offer QMUI layout
   * methods.
   */
  @NonNull
  public final QMUIConstraintLayout layoutDefault;

  @NonNull
  public final QSSkinFrameLayout layoutDeposit;

  @NonNull
  public final QMUIConstraintLayout layoutFlash;

  @NonNull
  public final QSSkinConstraintLayout layoutImg;

  @NonNull
  public final ConstraintLayout layoutNormalPrice;

  @NonNull
  public final QMUIConstraintLayout layoutTeam;

  @NonNull
  public final ConstraintLayout layoutVipPrice;

  @NonNull
  public final AppCompatTextView memberPriceView;

  @NonNull
  public final QSSkinLinearLayout openLayout;

  @NonNull
  public final QMUILinearLayout priceLayout;

  @NonNull
  public final JDCourseOpenTimeView readyOpenTimeView;

  /**
   * textCourseMediaType and textDeposit are typed QSSkinButtonView, unlike the AppCompatTextView
   * used by most other text-prefixed fields.
   */
  @NonNull
  public final QSSkinButtonView textCourseMediaType;

  @NonNull
  public final AppCompatTextView textDefaultIntro;

  @NonNull
  public final AppCompatTextView textDefaultPrice;

  @NonNull
  public final AppCompatTextView textDefaultPriceEnd;

  @NonNull
  public final QSSkinButtonView textDeposit;

  /**
   * The only text-prefixed field typed as a plain TextView.
   */
  @NonNull
  public final TextView textItemCourseFlashPrice;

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
   * Called only from bind. The parameter order must match the argument list there, and many
   * neighbours share a type, such as textDefaultIntro, textDefaultPrice and textDefaultPriceEnd,
   * so a swapped pair compiles and silently binds the wrong view.
   */
  private JdCourseMainItemUniCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desView, @NonNull QMUIRadiusImageView2 imageView,
      @NonNull QMUIRadiusImageView2 imgCornerMark, @NonNull QSSkinImageView imgFlash,
      @NonNull AppCompatImageView imgTeam, @NonNull QSSkinImageView jdCourseIconVipPriceBlack,
      @NonNull QMUIConstraintLayout layoutDefault, @NonNull QSSkinFrameLayout layoutDeposit,
      @NonNull QMUIConstraintLayout layoutFlash, @NonNull QSSkinConstraintLayout layoutImg,
      @NonNull ConstraintLayout layoutNormalPrice, @NonNull QMUIConstraintLayout layoutTeam,
      @NonNull ConstraintLayout layoutVipPrice, @NonNull AppCompatTextView memberPriceView,
      @NonNull QSSkinLinearLayout openLayout, @NonNull QMUILinearLayout priceLayout,
      @NonNull JDCourseOpenTimeView readyOpenTimeView,
      @NonNull QSSkinButtonView textCourseMediaType,
      @NonNull AppCompatTextView textDefaultIntro, @NonNull AppCompatTextView textDefaultPrice,
      @NonNull AppCompatTextView textDefaultPriceEnd, @NonNull QSSkinButtonView textDeposit,
      @NonNull TextView textItemCourseFlashPrice, @NonNull AppCompatTextView textItemCoursePrice,
      @NonNull AppCompatTextView textItemCourseTeamPrice,
      @NonNull AppCompatTextView textItemCourseType,
      @NonNull AppCompatTextView textItemPriceMoreTag, @NonNull TextView titleView) {
    // Assignments only: nothing is checked or changed, so each field holds the exact instance
    // found in bind.
    this.rootView = rootView;
    this.desView = desView;
    this.imageView = imageView;
    this.imgCornerMark = imgCornerMark;
    this.imgFlash = imgFlash;
    this.imgTeam = imgTeam;
    this.jdCourseIconVipPriceBlack = jdCourseIconVipPriceBlack;
    this.layoutDefault = layoutDefault;
    this.layoutDeposit = layoutDeposit;
    this.layoutFlash = layoutFlash;
    this.layoutImg = layoutImg;
    this.layoutNormalPrice = layoutNormalPrice;
    this.layoutTeam = layoutTeam;
    this.layoutVipPrice = layoutVipPrice;
    this.memberPriceView = memberPriceView;
    this.openLayout = openLayout;
    this.priceLayout = priceLayout;
    this.readyOpenTimeView = readyOpenTimeView;
    this.textCourseMediaType = textCourseMediaType;
    this.textDefaultIntro = textDefaultIntro;
    this.textDefaultPrice = textDefaultPrice;
    this.textDefaultPriceEnd = textDefaultPriceEnd;
    this.textDeposit = textDeposit;
    this.textItemCourseFlashPrice = textItemCourseFlashPrice;
    this.textItemCoursePrice = textItemCoursePrice;
    this.textItemCourseTeamPrice = textItemCourseTeamPrice;
    this.textItemCourseType = textItemCourseType;
    this.textItemPriceMoreTag = textItemPriceMoreTag;
    this.titleView = titleView;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so ConstraintLayout-specific calls need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemUniCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without LayoutParams from its layout_ attributes;
    // prefer the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemUniCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent only shapes the root's LayoutParams, and
    // because inflate returns the parent when it attaches, adding by hand keeps root pointing at
    // the inflated ConstraintLayout that bind needs.
    View root = inflater.inflate(R.layout.jd_course_main_item_uni_course, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, such as one held by a ViewHolder; it
   * creates no views and only looks up existing children.
   */
  @NonNull
  public static JdCourseMainItemUniCourseBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    // Twenty-eight lookups run in field order; each one that finds nothing leaves id set and
    // breaks to the throw after the block. If layoutFlash and titleView are both missing,
    // layoutFlash is named and titleView is never looked up.
    missingId: {
      id = R.id.desView;
      // findChildViewById looks only below rootView, never at rootView itself; a match of the
      // wrong class throws ClassCastException at the assignment instead of giving null.
      TextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgCornerMark;
      QMUIRadiusImageView2 imgCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (imgCornerMark == null) {
        break missingId;
      }

      id = R.id.imgFlash;
      QSSkinImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.imgTeam;
      AppCompatImageView imgTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam == null) {
        break missingId;
      }

      id = R.id.jd_course_icon_vip_price_black;
      QSSkinImageView jdCourseIconVipPriceBlack = ViewBindings.findChildViewById(rootView, id);
      if (jdCourseIconVipPriceBlack == null) {
        break missingId;
      }

      id = R.id.layoutDefault;
      QMUIConstraintLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.layoutDeposit;
      QSSkinFrameLayout layoutDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeposit == null) {
        break missingId;
      }

      id = R.id.layoutFlash;
      QMUIConstraintLayout layoutFlash = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlash == null) {
        break missingId;
      }

      id = R.id.layoutImg;
      QSSkinConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layoutNormalPrice;
      ConstraintLayout layoutNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalPrice == null) {
        break missingId;
      }

      id = R.id.layoutTeam;
      QMUIConstraintLayout layoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam == null) {
        break missingId;
      }

      id = R.id.layoutVipPrice;
      ConstraintLayout layoutVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipPrice == null) {
        break missingId;
      }

      id = R.id.memberPriceView;
      AppCompatTextView memberPriceView = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceView == null) {
        break missingId;
      }

      id = R.id.openLayout;
      QSSkinLinearLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      QMUILinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.readyOpenTimeView;
      JDCourseOpenTimeView readyOpenTimeView = ViewBindings.findChildViewById(rootView, id);
      if (readyOpenTimeView == null) {
        break missingId;
      }

      id = R.id.textCourseMediaType;
      QSSkinButtonView textCourseMediaType = ViewBindings.findChildViewById(rootView, id);
      if (textCourseMediaType == null) {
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
      TextView textItemCourseFlashPrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemCourseFlashPrice == null) {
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

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All lookups passed, but the cast still requires the layout's top element to be a
      // ConstraintLayout; any other root class throws ClassCastException here.
      return new JdCourseMainItemUniCourseBinding((ConstraintLayout) rootView, desView, imageView,
          imgCornerMark, imgFlash, imgTeam, jdCourseIconVipPriceBlack, layoutDefault,
          layoutDeposit, layoutFlash, layoutImg, layoutNormalPrice, layoutTeam, layoutVipPrice,
          memberPriceView, openLayout, priceLayout, readyOpenTimeView, textCourseMediaType,
          textDefaultIntro, textDefaultPrice, textDefaultPriceEnd, textDeposit,
          textItemCourseFlashPrice, textItemCoursePrice, textItemCourseTeamPrice, textItemCourseType,
          textItemPriceMoreTag, titleView);
    }
    // Reached only through a break; getResourceName converts the integer id into its
    // package:type/entry name, of the form package:id/titleView when titleView is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
