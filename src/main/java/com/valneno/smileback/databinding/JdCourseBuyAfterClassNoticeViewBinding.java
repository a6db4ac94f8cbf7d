/*
 * Builds a typed holder of 34 views from the layout
 * R.layout.jd_course_buy_after_class_notice_view. The views cover tabs, a list, avatars, rank
 * text, points text and empty-state views. There are two ways in. inflate adds the layout's views
 * to a given parent and then hands that parent to bind. bind can also be called directly on a view
 * tree that is already built. bind looks up every id in a fixed order and, if all are found,
 * passes them to the private constructor. If any id is missing it throws instead, so every public
 * field of a returned binding has been set from a successful lookup.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Instances are immutable: every field is final and set once in the private constructor, so a
 * binding describes the view tree as it was when bind ran.
 */
public final class JdCourseBuyAfterClassNoticeViewBinding implements ViewBinding {
  /**
   * Value returned by getRoot. For a binding made through inflate this is the parent container
   * itself, not a new view, because bind is handed that parent.
   */
  private final View rootView;

  @NonNull
  public final QSSkinButtonView btIntegralSure;

  @NonNull
  public final QSSkinButtonView btNoDataStudy;

  @NonNull
  public final QMUIRadiusImageView2 imgAvatars1;

  @NonNull
  public final QMUIRadiusImageView2 imgAvatars2;

  @NonNull
  public final QMUIRadiusImageView2 imgAvatars3;

  @NonNull
  public final QMUIRadiusImageView2 imgItemAvatar;

  @NonNull
  public final AppCompatImageView imgRankRuleTip;

  @NonNull
  public final QSSkinImageView imgRight;

  @NonNull
  public final QSSkinConstraintLayout layoutCenter;

  @NonNull
  public final QSSkinConstraintLayout layoutExcellent;

  @NonNull
  public final QSSkinConstraintLayout layoutIntegralTip;

  @NonNull
  public final QSSkinLinearLayout layoutNoData;

  @NonNull
  public final QSSkinView layoutNoUserSpace;

  @NonNull
  public final QSSkinLinearLayout layoutOutRank;

  @NonNull
  public final QSSkinConstraintLayout layoutTab;

  @NonNull
  public final QSSkinConstraintLayout layoutUserOut;

  /**
   * Declared as plain TextView, unlike most text fields here, so any TextView subclass carrying
   * this id in the layout satisfies bind's cast.
   */
  @NonNull
  public final TextView noDataSubTitleView;

  @NonNull
  public final RecyclerView rvClassNotice;

  @NonNull
  public final QSSkinButtonView tabView1;

  @NonNull
  public final QSSkinButtonView tabView2;

  @NonNull
  public final QSSkinTextView textClassNoticeTips;

  @NonNull
  public final QSSkinTextView textClassNoticeTitle;

  @NonNull
  public final QSSkinTextView textClassPlan;

  @NonNull
  public final QSSkinTextView textExcellentTimeTip;

  @NonNull
  public final QSSkinTextView textExcellentTitle;

  @NonNull
  public final QSSkinTextView textIntegralContent;

  /**
   * Typed AppCompatTextView rather than the skin text type its neighbours use. The view carrying
   * this id in the layout must be of this class, or bind fails with a ClassCastException at the
   * assignment.
   */
  @NonNull
  public final AppCompatTextView textItemChange;

  @NonNull
  public final QSSkinTextView textItemIntegral;

  @NonNull
  public final QSSkinTextView textItemName;

  @NonNull
  public final QSSkinTextView textItemNum;

  @NonNull
  public final QSSkinTextView textNoData;

  @NonNull
  public final QSSkinTextView textRankMore;

  @NonNull
  public final QSSkinTextView textRankTitle;

  @NonNull
  public final QSSkinTextView textWeekTips;

  /**
   * Private, so bind is the only way to create an instance. Its parameter order must match the
   * argument list in bind. Two neighbouring parameters of the same type could be swapped there
   * without any compile error.
   */
  private JdCourseBuyAfterClassNoticeViewBinding(@NonNull View rootView,
      @NonNull QSSkinButtonView btIntegralSure, @NonNull QSSkinButtonView btNoDataStudy,
      @NonNull QMUIRadiusImageView2 imgAvatars1, @NonNull QMUIRadiusImageView2 imgAvatars2,
      @NonNull QMUIRadiusImageView2 imgAvatars3, @NonNull QMUIRadiusImageView2 imgItemAvatar,
      @NonNull AppCompatImageView imgRankRuleTip, @NonNull QSSkinImageView imgRight,
      @NonNull QSSkinConstraintLayout layoutCenter,
      @NonNull QSSkinConstraintLayout layoutExcellent,
      @NonNull QSSkinConstraintLayout layoutIntegralTip, @NonNull QSSkinLinearLayout layoutNoData,
      @NonNull QSSkinView layoutNoUserSpace, @NonNull QSSkinLinearLayout layoutOutRank,
      @NonNull QSSkinConstraintLayout layoutTab, @NonNull QSSkinConstraintLayout layoutUserOut,
      @NonNull TextView noDataSubTitleView, @NonNull RecyclerView rvClassNotice,
      @NonNull QSSkinButtonView tabView1, @NonNull QSSkinButtonView tabView2,
      @NonNull QSSkinTextView textClassNoticeTips, @NonNull QSSkinTextView textClassNoticeTitle,
      @NonNull QSSkinTextView textClassPlan, @NonNull QSSkinTextView textExcellentTimeTip,
      @NonNull QSSkinTextView textExcellentTitle, @NonNull QSSkinTextView textIntegralContent,
      @NonNull AppCompatTextView textItemChange, @NonNull QSSkinTextView textItemIntegral,
      @NonNull QSSkinTextView textItemName, @NonNull QSSkinTextView textItemNum,
      @NonNull QSSkinTextView textNoData, @NonNull QSSkinTextView textRankMore,
      @NonNull QSSkinTextView textRankTitle, @NonNull QSSkinTextView textWeekTips) {
    this.rootView = rootView;
    this.btIntegralSure = btIntegralSure;
    this.btNoDataStudy = btNoDataStudy;
    this.imgAvatars1 = imgAvatars1;
    this.imgAvatars2 = imgAvatars2;
    this.imgAvatars3 = imgAvatars3;
    this.imgItemAvatar = imgItemAvatar;
    this.imgRankRuleTip = imgRankRuleTip;
    this.imgRight = imgRight;
    this.layoutCenter = layoutCenter;
    this.layoutExcellent = layoutExcellent;
    this.layoutIntegralTip = layoutIntegralTip;
    this.layoutNoData = layoutNoData;
    this.layoutNoUserSpace = layoutNoUserSpace;
    this.layoutOutRank = layoutOutRank;
    this.layoutTab = layoutTab;
    this.layoutUserOut = layoutUserOut;
    this.noDataSubTitleView = noDataSubTitleView;
    this.rvClassNotice = rvClassNotice;
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
    this.textClassNoticeTips = textClassNoticeTips;
    this.textClassNoticeTitle = textClassNoticeTitle;
    this.textClassPlan = textClassPlan;
    this.textExcellentTimeTip = textExcellentTimeTip;
    this.textExcellentTitle = textExcellentTitle;
    this.textIntegralContent = textIntegralContent;
    this.textItemChange = textItemChange;
    this.textItemIntegral = textItemIntegral;
    this.textItemName = textItemName;
    this.textItemNum = textItemNum;
    this.textNoData = textNoData;
    this.textRankMore = textRankMore;
    this.textRankTitle = textRankTitle;
    this.textWeekTips = textWeekTips;
  }

  /**
   * Needed by the ViewBinding interface. It hands back the same rootView object that bind
   * received.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument LayoutInflater.inflate with a non-null root, which attaches the inflated
   * views to parent. bind then searches the whole of parent, so there is no form that inflates
   * without attaching.
   */
  @NonNull
  public static JdCourseBuyAfterClassNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time. This explicit check makes a null parent
    // fail with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The new views are appended to whatever parent already holds. bind searches all of parent, so
    // a view already there with one of these ids can be found instead of the freshly inflated one.
    inflater.inflate(R.layout.jd_course_buy_after_class_notice_view, parent);
    return bind(parent);
  }

  /**
   * Resolves each of the 34 ids with ViewBindings.findChildViewById, which searches the views
   * beneath rootView. The lookups run in the order written, so when several views are missing only
   * the first in that order is reported. For example, if both tabView2 and textWeekTips are
   * absent, the error names tabView2.
   */
  @NonNull
  public static JdCourseBuyAfterClassNoticeViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labelled block stands in for an early-exit path. Any break skips the return and falls
    // through to the error code below, with id still holding the id just tried. This only works
    // because id is assigned before each lookup. Assigning it afterwards would report the previous
    // id.
    missingId: {
      id = R.id.btIntegralSure;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with the right id but an incompatible class throws ClassCastException here rather
      // than causing a break.
      QSSkinButtonView btIntegralSure = ViewBindings.findChildViewById(rootView, id);
      if (btIntegralSure == null) {
        break missingId;
      }

      id = R.id.btNoDataStudy;
      QSSkinButtonView btNoDataStudy = ViewBindings.findChildViewById(rootView, id);
      if (btNoDataStudy == null) {
        break missingId;
      }

      id = R.id.imgAvatars1;
      QMUIRadiusImageView2 imgAvatars1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatars1 == null) {
        break missingId;
      }

      id = R.id.imgAvatars2;
      QMUIRadiusImageView2 imgAvatars2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatars2 == null) {
        break missingId;
      }

      id = R.id.imgAvatars3;
      QMUIRadiusImageView2 imgAvatars3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatars3 == null) {
        break missingId;
      }

      id = R.id.imgItemAvatar;
      QMUIRadiusImageView2 imgItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAvatar == null) {
        break missingId;
      }

      id = R.id.imgRankRuleTip;
      AppCompatImageView imgRankRuleTip = ViewBindings.findChildViewById(rootView, id);
      if (imgRankRuleTip == null) {
        break missingId;
      }

      id = R.id.imgRight;
      QSSkinImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      QSSkinConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layoutExcellent;
      QSSkinConstraintLayout layoutExcellent = ViewBindings.findChildViewById(rootView, id);
      if (layoutExcellent == null) {
        break missingId;
      }

      id = R.id.layoutIntegralTip;
      QSSkinConstraintLayout layoutIntegralTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntegralTip == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      QSSkinLinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutNoUserSpace;
      QSSkinView layoutNoUserSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoUserSpace == null) {
        break missingId;
      }

      id = R.id.layoutOutRank;
      QSSkinLinearLayout layoutOutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutRank == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      QSSkinConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layoutUserOut;
      QSSkinConstraintLayout layoutUserOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserOut == null) {
        break missingId;
      }

      id = R.id.noDataSubTitleView;
      TextView noDataSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (noDataSubTitleView == null) {
        break missingId;
      }

      id = R.id.rvClassNotice;
      RecyclerView rvClassNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvClassNotice == null) {
        break missingId;
      }

      id = R.id.tabView1;
      QSSkinButtonView tabView1 = ViewBindings.findChildViewById(rootView, id);
      if (tabView1 == null) {
        break missingId;
      }

      id = R.id.tabView2;
      QSSkinButtonView tabView2 = ViewBindings.findChildViewById(rootView, id);
      if (tabView2 == null) {
        break missingId;
      }

      id = R.id.textClassNoticeTips;
      QSSkinTextView textClassNoticeTips = ViewBindings.findChildViewById(rootView, id);
      if (textClassNoticeTips == null) {
        break missingId;
      }

      id = R.id.textClassNoticeTitle;
      QSSkinTextView textClassNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textClassNoticeTitle == null) {
        break missingId;
      }

      id = R.id.textClassPlan;
      QSSkinTextView textClassPlan = ViewBindings.findChildViewById(rootView, id);
      if (textClassPlan == null) {
        break missingId;
      }

      id = R.id.textExcellentTimeTip;
      QSSkinTextView textExcellentTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (textExcellentTimeTip == null) {
        break missingId;
      }

      id = R.id.textExcellentTitle;
      QSSkinTextView textExcellentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExcellentTitle == null) {
        break missingId;
      }

      id = R.id.textIntegralContent;
      QSSkinTextView textIntegralContent = ViewBindings.findChildViewById(rootView, id);
      if (textIntegralContent == null) {
        break missingId;
      }

      id = R.id.textItemChange;
      AppCompatTextView textItemChange = ViewBindings.findChildViewById(rootView, id);
      if (textItemChange == null) {
        break missingId;
      }

      id = R.id.textItemIntegral;
      QSSkinTextView textItemIntegral = ViewBindings.findChildViewById(rootView, id);
      if (textItemIntegral == null) {
        break missingId;
      }

      id = R.id.textItemName;
      QSSkinTextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.textItemNum;
      QSSkinTextView textItemNum = ViewBindings.findChildViewById(rootView, id);
      if (textItemNum == null) {
        break missingId;
      }

      id = R.id.textNoData;
      QSSkinTextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.textRankMore;
      QSSkinTextView textRankMore = ViewBindings.findChildViewById(rootView, id);
      if (textRankMore == null) {
        break missingId;
      }

      id = R.id.textRankTitle;
      QSSkinTextView textRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRankTitle == null) {
        break missingId;
      }

      id = R.id.textWeekTips;
      QSSkinTextView textWeekTips = ViewBindings.findChildViewById(rootView, id);
      if (textWeekTips == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The arguments follow the constructor's
      // parameter order one for one.
      return new JdCourseBuyAfterClassNoticeViewBinding(rootView, btIntegralSure, btNoDataStudy,
          imgAvatars1, imgAvatars2, imgAvatars3, imgItemAvatar, imgRankRuleTip, imgRight,
          layoutCenter, layoutExcellent, layoutIntegralTip, layoutNoData, layoutNoUserSpace,
          layoutOutRank, layoutTab, layoutUserOut, noDataSubTitleView, rvClassNotice, tabView1,
          tabView2, textClassNoticeTips, textClassNoticeTitle, textClassPlan, textExcellentTimeTip,
          textExcellentTitle, textIntegralContent, textItemChange, textItemIntegral, textItemName,
          textItemNum, textNoData, textRankMore, textRankTitle, textWeekTips);
    }
    // getResourceName turns the numeric id into its full resource name, "package:type/entry". For
    // example, a missing textWeekTips yields a message ending in "id/textWeekTips". If the id is
    // unknown to these resources, this call throws Resources.NotFoundException before the intended
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the same exception type as the null-parent check in inflate, so callers see
    // NullPointerException for either failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
