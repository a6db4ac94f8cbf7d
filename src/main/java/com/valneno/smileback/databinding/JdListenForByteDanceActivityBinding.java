/*
 * Binds the jd_listen_for_byte_dance_activity layout: a QSSkinConstraintLayout root and twenty
 * named child views, including custom listen views, a SmartRefreshLayout, a RecyclerView, a
 * NestedScrollView and several skinned text and layout views. Either inflate overload builds the
 * tree and passes it to bind, and bind can also wrap a tree built elsewhere. bind searches for the
 * twenty ids in field order and constructs the binding only when each one is present, so callers
 * can read every field without null checks. Nothing is held besides these final view references.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.listen.bytedance.view.JDListenFloatView;
import com.valneno.module.listen.bytedance.view.JDListenForByteDanceCenterSettingView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdListenForByteDanceActivityBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Typed as JDListenFloatView here, unlike the AppCompatImageView of the same id name in
   * JdListenFloatViewBinding; the two bindings look up R.id.floatBt in different layouts.
   */
  @NonNull
  public final JDListenFloatView floatBt;

  @NonNull
  public final AppCompatImageView ivBackPage;

  /**
   * layoutList has the same type as the root but is a separate view found by id below it; it is
   * not the root.
   */
  @NonNull
  public final QSSkinConstraintLayout layoutList;

  @NonNull
  public final QMUILinearLayout layoutListenBar;

  @NonNull
  public final QSSkinLinearLayout layoutListenStatus;

  @NonNull
  public final JDListenForByteDanceCenterSettingView layoutSetting;

  @NonNull
  public final QSSkinLinearLayout layoutStatusTip;

  @NonNull
  public final QMUIConstraintLayout layoutTopBar;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final QSSkinFrameLayout listenStatusImageView;

  @NonNull
  public final QSSkinTextView listenStatusTipView;

  @NonNull
  public final QSSkinTextView listenStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QSStatusBar statusListenBar;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView textBottomTips;

  @NonNull
  public final AppCompatTextView textCenterTitleBar;

  @NonNull
  public final QSSkinTextView textListTitle;

  /**
   * Takes the twenty children in the same order as the fields and lookups. Because several share a
   * type, for instance the four QSSkinTextView parameters, swapping two arguments of the same type
   * would compile but bind the wrong views.
   */
  private JdListenForByteDanceActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull JDListenFloatView floatBt, @NonNull AppCompatImageView ivBackPage,
      @NonNull QSSkinConstraintLayout layoutList, @NonNull QMUILinearLayout layoutListenBar,
      @NonNull QSSkinLinearLayout layoutListenStatus,
      @NonNull JDListenForByteDanceCenterSettingView layoutSetting,
      @NonNull QSSkinLinearLayout layoutStatusTip, @NonNull QMUIConstraintLayout layoutTopBar,
      @NonNull QSSkinView line, @NonNull QSSkinFrameLayout listenStatusImageView,
      @NonNull QSSkinTextView listenStatusTipView, @NonNull QSSkinTextView listenStatusView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTypeList,
      @NonNull NestedScrollView scrollView, @NonNull QSStatusBar statusListenBar,
      @NonNull StatusView statusView, @NonNull QSSkinTextView textBottomTips,
      @NonNull AppCompatTextView textCenterTitleBar, @NonNull QSSkinTextView textListTitle) {
    this.rootView = rootView;
    this.floatBt = floatBt;
    this.ivBackPage = ivBackPage;
    this.layoutList = layoutList;
    this.layoutListenBar = layoutListenBar;
    this.layoutListenStatus = layoutListenStatus;
    this.layoutSetting = layoutSetting;
    this.layoutStatusTip = layoutStatusTip;
    this.layoutTopBar = layoutTopBar;
    this.line = line;
    this.listenStatusImageView = listenStatusImageView;
    this.listenStatusTipView = listenStatusTipView;
    this.listenStatusView = listenStatusView;
    this.refreshLayout = refreshLayout;
    this.rvTypeList = rvTypeList;
    this.scrollView = scrollView;
    this.statusListenBar = statusListenBar;
    this.statusView = statusView;
    this.textBottomTips = textBottomTips;
    this.textCenterTitleBar = textCenterTitleBar;
    this.textListTitle = textListTitle;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to QSSkinConstraintLayout. It is the
   * whole inflated tree, which an inflate caller must attach itself when attachToParent was false.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from any parent until it
   * is added somewhere.
   */
  @NonNull
  public static JdListenForByteDanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. With attachToParent true the root is added by addView, which
   * needs a non-null parent; with false, a parent only lends layout parameters.
   */
  @NonNull
  public static JdListenForByteDanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_listen_for_byte_dance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenForByteDanceActivityBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the id whose lookup
    // returned null.
    int id;
    // Twenty lookups run in field order. If refreshLayout were absent, the twelve lookups before
    // it would succeed, the block would end at its check, and rvTypeList and the later ids would
    // never be searched.
    missingId: {
      // findChildViewById's generic result is cast on assignment, so if the layout declared a
      // different class under this id the failure would be a ClassCastException rather than the
      // NullPointerException below.
      id = R.id.floatBt;
      JDListenFloatView floatBt = ViewBindings.findChildViewById(rootView, id);
      if (floatBt == null) {
        break missingId;
      }

      id = R.id.ivBackPage;
      AppCompatImageView ivBackPage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPage == null) {
        break missingId;
      }

      id = R.id.layoutList;
      QSSkinConstraintLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layoutListenBar;
      QMUILinearLayout layoutListenBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenBar == null) {
        break missingId;
      }

      id = R.id.layoutListenStatus;
      QSSkinLinearLayout layoutListenStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenStatus == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      JDListenForByteDanceCenterSettingView layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layoutStatusTip;
      QSSkinLinearLayout layoutStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusTip == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      QMUIConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listenStatusImageView;
      QSSkinFrameLayout listenStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (listenStatusImageView == null) {
        break missingId;
      }

      id = R.id.listenStatusTipView;
      QSSkinTextView listenStatusTipView = ViewBindings.findChildViewById(rootView, id);
      if (listenStatusTipView == null) {
        break missingId;
      }

      id = R.id.listenStatusView;
      QSSkinTextView listenStatusView = ViewBindings.findChildViewById(rootView, id);
      if (listenStatusView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTypeList;
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusListenBar;
      QSStatusBar statusListenBar = ViewBindings.findChildViewById(rootView, id);
      if (statusListenBar == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textBottomTips;
      QSSkinTextView textBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (textBottomTips == null) {
        break missingId;
      }

      id = R.id.textCenterTitleBar;
      AppCompatTextView textCenterTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (textCenterTitleBar == null) {
        break missingId;
      }

      id = R.id.textListTitle;
      QSSkinTextView textListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListTitle == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass; the cast requires the layout root to be a
      // QSSkinConstraintLayout, as getRoot's return type promises.
      return new JdListenForByteDanceActivityBinding((QSSkinConstraintLayout) rootView, floatBt,
          ivBackPage, layoutList, layoutListenBar, layoutListenStatus, layoutSetting,
          layoutStatusTip, layoutTopBar, line, listenStatusImageView, listenStatusTipView,
          listenStatusView, refreshLayout, rvTypeList, scrollView, statusListenBar, statusView,
          textBottomTips, textCenterTitleBar, textListTitle);
    }
    // Only the first missing id is reported, so fixing one missing view may reveal another on the
    // next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
