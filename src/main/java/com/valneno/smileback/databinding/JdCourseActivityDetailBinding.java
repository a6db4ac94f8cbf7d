/*
 * Gives typed, non-null access to the views of the jd_course_activity_detail layout, so screen
 * code can use them without doing its own id lookups. Both inflate overloads build the tree from
 * that layout, optionally add it to a parent, and hand the root to bind, which is the only place a
 * binding is created. bind looks up each required child by id in a fixed order, stops at the first
 * one it cannot find, and throws with that id's resource name. On success the private constructor
 * stores the root and each child in final fields, so no field of a returned binding is null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.valneno.module.course.detail.view.JDCourseDetailLoadingView;
import com.valneno.module.integral.common.JDIntegralCommonReceiveSmallView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.course.detail.view.JDCourseDetailFooterView;
import com.valneno.smileback.course.detail.view.JDCourseDetailHeaderView;
import com.valneno.smileback.course.detail.view.JDTabLayoutView;
import com.valneno.smileback.home.main.host.view.JDHomeFloatView;
import com.open.qskit.image.browser.QSViewPagerFixed;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every other view is a
 * public final field set once in the constructor.
 */
public final class JdCourseActivityDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot; its type is
   * ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 aniImage;

  @NonNull
  public final AppBarLayout courseAppbarLayout;

  @NonNull
  public final AppCompatTextView courseCatalogProgressViewSticky;

  @NonNull
  public final JDCourseDetailLoadingView courseDetailLoading;

  @NonNull
  public final QSViewPagerFixed courseDetailPagerView;

  @NonNull
  public final JDHomeFloatView courseFloatView;

  @NonNull
  public final LottieAnimationView courseFlowerView;

  @NonNull
  public final JDCourseDetailFooterView courseFooterView;

  @NonNull
  public final JDCourseDetailHeaderView courseHeaderView;

  @NonNull
  public final StatusView courseStatusView;

  @NonNull
  public final QMUILinearLayout courseSticky;

  @NonNull
  public final JDTabLayoutView courseStickyTabLayout;

  @NonNull
  public final QMUIConstraintLayout courseStickyToolBar;

  @NonNull
  public final QSSkinFrameLayout courseStudyProgressSticky;

  @NonNull
  public final JDTabLayoutView courseTabLayout;

  @NonNull
  public final QMUILinearLayout floatLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final QSSkinLinearLayout goBackView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineFlower;

  @NonNull
  public final AppCompatImageView imgActivateTips;

  @NonNull
  public final QSSkinImageView imgCollectBar;

  @NonNull
  public final QSSkinImageView imgGoTop;

  @NonNull
  public final QMUIRadiusImageView2 imgIconSticky;

  @NonNull
  public final QSSkinImageView imgShareBar;

  @NonNull
  public final ImageView imgSticky;

  @NonNull
  public final JDIntegralCommonReceiveSmallView integralView;

  @NonNull
  public final AppCompatImageView ivBackPage;

  @NonNull
  public final AppCompatImageView ivBackPageSticky;

  /**
   * Same object as rootView: bind fills it by casting the root, because the child lookup never
   * returns the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final QMUIConstraintLayout layoutTopBar;

  @NonNull
  public final QMUIRoundLinearLayout rebateLayout;

  @NonNull
  public final TextView rebateTextView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final QSStatusBar statusBarSticky;

  @NonNull
  public final AppCompatTextView textCenterTitleBar;

  @NonNull
  public final AppCompatTextView textTitleSticky;

  private JdCourseActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 aniImage, @NonNull AppBarLayout courseAppbarLayout,
      @NonNull AppCompatTextView courseCatalogProgressViewSticky,
      @NonNull JDCourseDetailLoadingView courseDetailLoading,
      @NonNull QSViewPagerFixed courseDetailPagerView, @NonNull JDHomeFloatView courseFloatView,
      @NonNull LottieAnimationView courseFlowerView, @NonNull JDCourseDetailFooterView courseFooterView,
      @NonNull JDCourseDetailHeaderView courseHeaderView, @NonNull StatusView courseStatusView,
      @NonNull QMUILinearLayout courseSticky, @NonNull JDTabLayoutView courseStickyTabLayout,
      @NonNull QMUIConstraintLayout courseStickyToolBar,
      @NonNull QSSkinFrameLayout courseStudyProgressSticky, @NonNull JDTabLayoutView courseTabLayout,
      @NonNull QMUILinearLayout floatLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull QSSkinLinearLayout goBackView, @NonNull Guideline guideLine,
      @NonNull Guideline guideLineFlower, @NonNull AppCompatImageView imgActivateTips,
      @NonNull QSSkinImageView imgCollectBar, @NonNull QSSkinImageView imgGoTop,
      @NonNull QMUIRadiusImageView2 imgIconSticky, @NonNull QSSkinImageView imgShareBar,
      @NonNull ImageView imgSticky, @NonNull JDIntegralCommonReceiveSmallView integralView,
      @NonNull AppCompatImageView ivBackPage, @NonNull AppCompatImageView ivBackPageSticky,
      @NonNull ConstraintLayout layoutDetail, @NonNull QMUIConstraintLayout layoutTopBar,
      @NonNull QMUIRoundLinearLayout rebateLayout, @NonNull TextView rebateTextView,
      @NonNull SmartRefreshLayout refreshView, @NonNull QSStatusBar statusBar,
      @NonNull QSStatusBar statusBarSticky, @NonNull AppCompatTextView textCenterTitleBar,
      @NonNull AppCompatTextView textTitleSticky) {
    // Plain reference assignments with no checks, since bind has already rejected nulls before
    // getting here.
    this.rootView = rootView;
    this.aniImage = aniImage;
    this.courseAppbarLayout = courseAppbarLayout;
    this.courseCatalogProgressViewSticky = courseCatalogProgressViewSticky;
    this.courseDetailLoading = courseDetailLoading;
    this.courseDetailPagerView = courseDetailPagerView;
    this.courseFloatView = courseFloatView;
    this.courseFlowerView = courseFlowerView;
    this.courseFooterView = courseFooterView;
    this.courseHeaderView = courseHeaderView;
    this.courseStatusView = courseStatusView;
    this.courseSticky = courseSticky;
    this.courseStickyTabLayout = courseStickyTabLayout;
    this.courseStickyToolBar = courseStickyToolBar;
    this.courseStudyProgressSticky = courseStudyProgressSticky;
    this.courseTabLayout = courseTabLayout;
    this.floatLayout = floatLayout;
    this.fragmentContainer = fragmentContainer;
    this.goBackView = goBackView;
    this.guideLine = guideLine;
    this.guideLineFlower = guideLineFlower;
    this.imgActivateTips = imgActivateTips;
    this.imgCollectBar = imgCollectBar;
    this.imgGoTop = imgGoTop;
    this.imgIconSticky = imgIconSticky;
    this.imgShareBar = imgShareBar;
    this.imgSticky = imgSticky;
    this.integralView = integralView;
    this.ivBackPage = ivBackPage;
    this.ivBackPageSticky = ivBackPageSticky;
    this.layoutDetail = layoutDetail;
    this.layoutTopBar = layoutTopBar;
    this.rebateLayout = rebateLayout;
    this.rebateTextView = rebateTextView;
    this.refreshView = refreshView;
    this.statusBar = statusBar;
    this.statusBarSticky = statusBarSticky;
    this.textCenterTitleBar = textCenterTitleBar;
    this.textTitleSticky = textTitleSticky;
  }

  /**
   * Returns the root stored by bind, which is the top of the tree: every other field is this view
   * or sits below it. For a tree made by inflate without a parent, this is the view that still has
   * to be attached somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching; with no parent, LayoutInflater cannot build
   * layout params for the root, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static JdCourseActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build the root's layout params from it, while the false
   * flag keeps the return value the layout's own root instead of the parent. When attachToParent
   * is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static JdCourseActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, since it is cast to one. Views are found by id
   * anywhere below it, and each is cast to its field's type.
   */
  @NonNull
  public static JdCourseActivityDetailBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    // Only the first missing view in lookup order is reported, even if several are absent. For
    // example, with course_footer_view missing, the seven lookups before it succeed, id becomes
    // R.id.course_footer_view, the null result breaks out, and the message names that id.
    missingId: {
      // id is set before each lookup, so at any break it already holds the id that failed and
      // nothing else has to be tracked.
      id = R.id.aniImage;
      // findChildViewById is generic and the cast happens at this assignment, so a view with this
      // id but of another class throws ClassCastException here instead of the missing-view error.
      QMUIRadiusImageView2 aniImage = ViewBindings.findChildViewById(rootView, id);
      if (aniImage == null) {
        break missingId;
      }

      // Every step repeats this pattern. Adding a view to the layout means adding a step here, a
      // field, a constructor parameter and an argument in the final call, all in matching
      // positions.
      id = R.id.course_appbar_layout;
      AppBarLayout courseAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseAppbarLayout == null) {
        break missingId;
      }

      id = R.id.courseCatalogProgressViewSticky;
      AppCompatTextView courseCatalogProgressViewSticky = ViewBindings.findChildViewById(rootView, id);
      if (courseCatalogProgressViewSticky == null) {
        break missingId;
      }

      id = R.id.courseDetailLoading;
      JDCourseDetailLoadingView courseDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailLoading == null) {
        break missingId;
      }

      id = R.id.course_detail_pager_view;
      QSViewPagerFixed courseDetailPagerView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailPagerView == null) {
        break missingId;
      }

      id = R.id.courseFloatView;
      JDHomeFloatView courseFloatView = ViewBindings.findChildViewById(rootView, id);
      if (courseFloatView == null) {
        break missingId;
      }

      id = R.id.courseFlowerView;
      LottieAnimationView courseFlowerView = ViewBindings.findChildViewById(rootView, id);
      if (courseFlowerView == null) {
        break missingId;
      }

      id = R.id.course_footer_view;
      JDCourseDetailFooterView courseFooterView = ViewBindings.findChildViewById(rootView, id);
      if (courseFooterView == null) {
        break missingId;
      }

      id = R.id.course_header_view;
      JDCourseDetailHeaderView courseHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (courseHeaderView == null) {
        break missingId;
      }

      id = R.id.course_status_view;
      StatusView courseStatusView = ViewBindings.findChildViewById(rootView, id);
      if (courseStatusView == null) {
        break missingId;
      }

      id = R.id.courseSticky;
      QMUILinearLayout courseSticky = ViewBindings.findChildViewById(rootView, id);
      if (courseSticky == null) {
        break missingId;
      }

      id = R.id.course_sticky_tab_layout;
      JDTabLayoutView courseStickyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseStickyTabLayout == null) {
        break missingId;
      }

      id = R.id.courseStickyToolBar;
      QMUIConstraintLayout courseStickyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (courseStickyToolBar == null) {
        break missingId;
      }

      id = R.id.courseStudyProgressSticky;
      QSSkinFrameLayout courseStudyProgressSticky = ViewBindings.findChildViewById(rootView, id);
      if (courseStudyProgressSticky == null) {
        break missingId;
      }

      id = R.id.course_tab_layout;
      JDTabLayoutView courseTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTabLayout == null) {
        break missingId;
      }

      id = R.id.floatLayout;
      QMUILinearLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.go_back_view;
      QSSkinLinearLayout goBackView = ViewBindings.findChildViewById(rootView, id);
      if (goBackView == null) {
        break missingId;
      }

      // Guideline is a View subclass, so it is found and null-checked like the visible views even
      // though it draws nothing.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guideLineFlower;
      Guideline guideLineFlower = ViewBindings.findChildViewById(rootView, id);
      if (guideLineFlower == null) {
        break missingId;
      }

      id = R.id.imgActivateTips;
      AppCompatImageView imgActivateTips = ViewBindings.findChildViewById(rootView, id);
      if (imgActivateTips == null) {
        break missingId;
      }

      id = R.id.imgCollectBar;
      QSSkinImageView imgCollectBar = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBar == null) {
        break missingId;
      }

      id = R.id.imgGoTop;
      QSSkinImageView imgGoTop = ViewBindings.findChildViewById(rootView, id);
      if (imgGoTop == null) {
        break missingId;
      }

      id = R.id.imgIconSticky;
      QMUIRadiusImageView2 imgIconSticky = ViewBindings.findChildViewById(rootView, id);
      if (imgIconSticky == null) {
        break missingId;
      }

      id = R.id.imgShareBar;
      QSSkinImageView imgShareBar = ViewBindings.findChildViewById(rootView, id);
      if (imgShareBar == null) {
        break missingId;
      }

      id = R.id.imgSticky;
      ImageView imgSticky = ViewBindings.findChildViewById(rootView, id);
      if (imgSticky == null) {
        break missingId;
      }

      id = R.id.integralView;
      JDIntegralCommonReceiveSmallView integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.ivBackPage;
      AppCompatImageView ivBackPage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPage == null) {
        break missingId;
      }

      id = R.id.ivBackPageSticky;
      AppCompatImageView ivBackPageSticky = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPageSticky == null) {
        break missingId;
      }

      // The root itself fills layoutDetail, because findChildViewById searches only below
      // rootView. This step needs no null check and leaves id unchanged, so a later failure still
      // reports the failing child's id.
      ConstraintLayout layoutDetail = (ConstraintLayout) rootView;

      id = R.id.layoutTopBar;
      QMUIConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.rebate_layout;
      QMUIRoundLinearLayout rebateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rebateLayout == null) {
        break missingId;
      }

      id = R.id.rebate_text_view;
      TextView rebateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rebateTextView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusBarSticky;
      QSStatusBar statusBarSticky = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSticky == null) {
        break missingId;
      }

      id = R.id.textCenterTitleBar;
      AppCompatTextView textCenterTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (textCenterTitleBar == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local above is known to be non-null.
      id = R.id.textTitleSticky;
      AppCompatTextView textTitleSticky = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSticky == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments must stay in the constructor's
      // parameter order. Several views share a type, such as the two JDTabLayoutView, two
      // QSStatusBar and three QSSkinImageView values, so a swapped pair would still compile but
      // bind the wrong views.
      return new JdCourseActivityDetailBinding((ConstraintLayout) rootView, aniImage,
          courseAppbarLayout, courseCatalogProgressViewSticky, courseDetailLoading,
          courseDetailPagerView, courseFloatView, courseFlowerView, courseFooterView,
          courseHeaderView, courseStatusView, courseSticky, courseStickyTabLayout,
          courseStickyToolBar, courseStudyProgressSticky, courseTabLayout, floatLayout,
          fragmentContainer, goBackView, guideLine, guideLineFlower, imgActivateTips, imgCollectBar,
          imgGoTop, imgIconSticky, imgShareBar, imgSticky, integralView, ivBackPage,
          ivBackPageSticky, layoutDetail, layoutTopBar, rebateLayout, rebateTextView, refreshView,
          statusBar, statusBarSticky, textCenterTitleBar, textTitleSticky);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message
    // identifies the view. It throws Resources.NotFoundException if the resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads, which return its result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
