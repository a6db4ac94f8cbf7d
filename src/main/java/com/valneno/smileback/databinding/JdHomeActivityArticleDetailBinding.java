/*
 * Gives typed references to the twenty-three views of the article detail screen laid out in
 * jd_home_activity_article_detail, whose root is a ConstraintLayout. The layout is inflated as its
 * own subtree: the one-argument inflate creates it detached, and the three-argument form can add
 * it to a parent afterwards. Either way, bind takes the inflated root, looks up each required
 * child by ID in a fixed order and builds the instance, or throws a NullPointerException naming
 * the first ID that could not be found. getRoot then exposes that ConstraintLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.view.JDCommonFooterLogoView;
import com.valneno.module.integral.common.JDIntegralCommonReceiveSmallView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.home.detail.view.JDCanTipView;
import com.valneno.smileback.home.detail.view.JDMediaBottomView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public final class JdHomeActivityArticleDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind requires the layout's top view to be one, and callers of
   * getRoot get it without a cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView advertImageView;

  @NonNull
  public final StatusView articleStatusView;

  @NonNull
  public final AppCompatTextView articleTitle;

  @NonNull
  public final JDMediaBottomView bottomView;

  @NonNull
  public final JDCanTipView canTipView;

  @NonNull
  public final QMUILinearLayout commentShadow;

  @NonNull
  public final AppCompatTextView commentTitle;

  /**
   * Plain View fields such as this one, titleBottomLineView and vMDivider accept any view class,
   * so for them bind checks only that the view is present, never its type.
   */
  @NonNull
  public final View commentTitleLineView;

  @NonNull
  public final AppCompatImageView consultCard;

  @NonNull
  public final JDCommonFooterLogoView footeView;

  @NonNull
  public final JDIntegralCommonReceiveSmallView integralView;

  @NonNull
  public final FrameLayout jdHomeArticleVideoBottomLayout;

  @NonNull
  public final FrameLayout jdHomeArticleVideoTopLayout;

  @NonNull
  public final QMUIConstraintLayout layoutBox;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final QMUIConstraintLayout layoutFirstComment;

  @NonNull
  public final QMUIWebView mWebView;

  @NonNull
  public final RecyclerView rvBottomComment;

  @NonNull
  public final AppCompatTextView seeAllCommentView;

  @NonNull
  public final View titleBottomLineView;

  @NonNull
  public final AppCompatTextView tvArticleTime;

  @NonNull
  public final View vMDivider;

  @NonNull
  public final LinearLayout webContainer;

  /**
   * Private, with bind as its only caller after all twenty-three children are confirmed non-null,
   * so none of these fields can hold null.
   */
  private JdHomeActivityArticleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advertImageView, @NonNull StatusView articleStatusView,
      @NonNull AppCompatTextView articleTitle, @NonNull JDMediaBottomView bottomView,
      @NonNull JDCanTipView canTipView, @NonNull QMUILinearLayout commentShadow,
      @NonNull AppCompatTextView commentTitle, @NonNull View commentTitleLineView,
      @NonNull AppCompatImageView consultCard, @NonNull JDCommonFooterLogoView footeView,
      @NonNull JDIntegralCommonReceiveSmallView integralView,
      @NonNull FrameLayout jdHomeArticleVideoBottomLayout,
      @NonNull FrameLayout jdHomeArticleVideoTopLayout, @NonNull QMUIConstraintLayout layoutBox,
      @NonNull NestedScrollView layoutContent,
      @NonNull QMUIConstraintLayout layoutFirstComment, @NonNull QMUIWebView mWebView,
      @NonNull RecyclerView rvBottomComment, @NonNull AppCompatTextView seeAllCommentView,
      @NonNull View titleBottomLineView, @NonNull AppCompatTextView tvArticleTime,
      @NonNull View vMDivider, @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.advertImageView = advertImageView;
    this.articleStatusView = articleStatusView;
    this.articleTitle = articleTitle;
    this.bottomView = bottomView;
    this.canTipView = canTipView;
    this.commentShadow = commentShadow;
    this.commentTitle = commentTitle;
    this.commentTitleLineView = commentTitleLineView;
    this.consultCard = consultCard;
    this.footeView = footeView;
    this.integralView = integralView;
    this.jdHomeArticleVideoBottomLayout = jdHomeArticleVideoBottomLayout;
    this.jdHomeArticleVideoTopLayout = jdHomeArticleVideoTopLayout;
    this.layoutBox = layoutBox;
    this.layoutContent = layoutContent;
    this.layoutFirstComment = layoutFirstComment;
    this.mWebView = mWebView;
    this.rvBottomComment = rvBottomComment;
    this.seeAllCommentView = seeAllCommentView;
    this.titleBottomLineView = titleBottomLineView;
    this.tvArticleTime = tvArticleTime;
    this.vMDivider = vMDivider;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and nothing else in the hierarchy
    // is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing parent lets the inflater
    // build layout params from it, and the explicit addView below does the attaching, so the
    // returned view is the inflated ConstraintLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.jd_home_activity_article_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the views are already in the parent's hierarchy when
    // the instance is returned.
    return bind(root);
  }

  @NonNull
  public static JdHomeActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress; each failed check breaks out of the labeled block
    // with id still set to that ID.
    int id;
    missingId: {
      id = R.id.advertImageView;
      // findChildViewById searches the views below rootView, and its result is cast to the
      // declared type. A view of an incompatible class under that ID fails with ClassCastException
      // instead of producing a null.
      ImageView advertImageView = ViewBindings.findChildViewById(rootView, id);
      if (advertImageView == null) {
        break missingId;
      }

      id = R.id.articleStatusView;
      StatusView articleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (articleStatusView == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      AppCompatTextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.bottomView;
      JDMediaBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.canTipView;
      JDCanTipView canTipView = ViewBindings.findChildViewById(rootView, id);
      if (canTipView == null) {
        break missingId;
      }

      id = R.id.commentShadow;
      QMUILinearLayout commentShadow = ViewBindings.findChildViewById(rootView, id);
      if (commentShadow == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      AppCompatTextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.commentTitleLineView;
      View commentTitleLineView = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleLineView == null) {
        break missingId;
      }

      id = R.id.consultCard;
      AppCompatImageView consultCard = ViewBindings.findChildViewById(rootView, id);
      if (consultCard == null) {
        break missingId;
      }

      id = R.id.footeView;
      JDCommonFooterLogoView footeView = ViewBindings.findChildViewById(rootView, id);
      if (footeView == null) {
        break missingId;
      }

      id = R.id.integralView;
      JDIntegralCommonReceiveSmallView integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      // The order matters for the error message. If both jd_home_article_video_bottom_layout and
      // mWebView were missing, the message would name the bottom layout, because it is checked
      // first and the block is left at once.
      id = R.id.jd_home_article_video_bottom_layout;
      FrameLayout jdHomeArticleVideoBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdHomeArticleVideoBottomLayout == null) {
        break missingId;
      }

      id = R.id.jd_home_article_video_top_layout;
      FrameLayout jdHomeArticleVideoTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdHomeArticleVideoTopLayout == null) {
        break missingId;
      }

      id = R.id.layoutBox;
      QMUIConstraintLayout layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutFirstComment;
      QMUIConstraintLayout layoutFirstComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstComment == null) {
        break missingId;
      }

      id = R.id.mWebView;
      QMUIWebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.rvBottomComment;
      RecyclerView rvBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomComment == null) {
        break missingId;
      }

      id = R.id.seeAllCommentView;
      AppCompatTextView seeAllCommentView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllCommentView == null) {
        break missingId;
      }

      id = R.id.titleBottomLineView;
      View titleBottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLineView == null) {
        break missingId;
      }

      id = R.id.tvArticleTime;
      AppCompatTextView tvArticleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTime == null) {
        break missingId;
      }

      id = R.id.vMDivider;
      View vMDivider = ViewBindings.findChildViewById(rootView, id);
      if (vMDivider == null) {
        break missingId;
      }

      id = R.id.webContainer;
      LinearLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout, matching the rootView field. A
      // different root class would throw ClassCastException here, only after all child lookups
      // have passed.
      return new JdHomeActivityArticleDetailBinding((ConstraintLayout) rootView, advertImageView,
          articleStatusView, articleTitle, bottomView, canTipView, commentShadow, commentTitle,
          commentTitleLineView, consultCard, footeView, integralView, jdHomeArticleVideoBottomLayout,
          jdHomeArticleVideoTopLayout, layoutBox, layoutContent, layoutFirstComment, mWebView,
          rvBottomComment, seeAllCommentView, titleBottomLineView, tvArticleTime, vMDivider,
          webContainer);
    }
    // Only reached through a break. getResourceName converts the stored numeric ID into a
    // package:id/entry name, so the message reads like Missing required view with ID:
    // com.valneno.smileback:id/webContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
