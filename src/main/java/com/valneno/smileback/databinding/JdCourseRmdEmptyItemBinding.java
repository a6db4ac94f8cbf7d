/*
 * Gives typed access to the views of the jd_course_rmd_empty_item layout through one object. Both
 * inflate overloads create the layout and hand the root to bind. bind looks up every required
 * child by its id, in a fixed order, and stops at the first one that is absent. If every lookup
 * succeeds, it passes the found views to the private constructor, which stores each in a final
 * field. The fields never change after that, so an instance always holds the same views, and the
 * only way to get one is through inflate or bind.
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

public final class JdCourseRmdEmptyItemBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot. Its type is fixed by the cast in bind,
   * so the layout's top element must be a QMUIConstraintLayout.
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
   * This field is the one whose resource id is snake_case (jd_course_icon_vip_price_black) rather
   * than matching the field name. Renaming the id in XML means changing the lookup in bind as
   * well.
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
   * Only bind calls this constructor. Many parameters share a type (for example, eleven
   * AppCompatTextView and five QMUILinearLayout), so the argument order in bind must match this
   * list exactly. A swap would compile but wire a field to the wrong view without any error.
   */
  private JdCourseRmdEmptyItemBinding(@NonNull QMUIConstraintLayout rootView,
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
      @NonNull QSSkinTextView textItemCourseTitle, @NonNull AppCompatTextView textItemCourseType,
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
   * The return type narrows ViewBinding's View to the concrete root type, so callers can use
   * QMUIConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root element's
   * layout_* attributes are not applied until some later code adds the view to a parent with its
   * own params.
   */
  @NonNull
  public static JdCourseRmdEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseRmdEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and the view is added by hand below.
    // Passing the parent still lets the inflater build LayoutParams that match it. If
    // attachToParent is true while parent is null, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.jd_course_rmd_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id lookups that a caller with an already inflated view would run through bind
    // directly.
    return bind(root);
  }

  /**
   * Works through the required ids one at a time with ViewBindings.findChildViewById, which
   * searches the descendants of rootView. Before each lookup, the id variable is set to the id
   * being tried, so when a lookup fails, id still names the view that caused the failure. For
   * example, if imgFlash is absent, id equals R.id.imgFlash at the break, and the exception
   * message ends in that view's full resource name. No partially filled binding is ever returned.
   */
  @NonNull
  public static JdCourseRmdEmptyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call and goes straight to the
    // error path after the block. The success path leaves the method through the return inside the
    // block.
    missingId: {
      // Lookups follow field declaration order, so when several views are missing, only the first
      // one in this order is reported.
      id = R.id.imgCornerMark;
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

      // The id here is the snake_case resource name, while the local variable uses the camelCase
      // field name.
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

      // This view has a type from the course module rather than a widget library, so the layout
      // entry with this id must be of that class for the typed assignment to hold.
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

      id = R.id.textItemStartTime;
      QSSkinTextView textItemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemStartTime == null) {
        break missingId;
      }

      // The cast happens only after all 33 lookups have succeeded. If bind is called on a view
      // whose class is not QMUIConstraintLayout, the lookups can all pass and the method still
      // fails here with a ClassCastException.
      return new JdCourseRmdEmptyItemBinding((QMUIConstraintLayout) rootView, imgCornerMark,
          imgFlash, imgItemCourse, imgTeam, jdCourseIconVipPriceBlack, layoutCoursePrice,
          layoutDefault, layoutDeposit, layoutDescribe, layoutFlash, layoutImg, layoutNormalPrice,
          layoutTag, layoutTeam, layoutTop, layoutVipPrice, memberPriceView, readyOpenTimeView,
          tagItemDifficulty, tagItemMarketing, textDefaultIntro, textDefaultPrice,
          textDefaultPriceEnd, textDeposit, textItemCourseFlashPrice, textItemCourseNum,
          textItemCoursePlayNum, textItemCoursePrice, textItemCourseTeamPrice, textItemCourseTitle,
          textItemCourseType, textItemPriceMoreTag, textItemStartTime);
    }
    // This line is reached only through a break, so id is always the one that failed.
    // getResourceName returns the full name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the view's resource name replaces a silent null field. The
    // failure shows up here, at bind time, instead of at a later use of the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
