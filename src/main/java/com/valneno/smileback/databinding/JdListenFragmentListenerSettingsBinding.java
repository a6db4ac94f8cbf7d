/*
 * Binds the listener-settings layout to typed view references. Either inflate builds the layout
 * from its resource and passes the root to bind, or a caller passes an existing root straight to
 * bind. bind looks up thirty-one child views by ID under that root and stops at the first one that
 * is absent, throwing with that ID's resource name. Otherwise it hands every reference to the
 * private constructor. The resulting object keeps the root and each child in final fields, so
 * callers read views from it instead of repeating lookups.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.user.listen.view.JDHorizontalTextview;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinSwitchView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private. The fields are final and
 * fixed at binding time, so a freshly inflated copy of the layout needs its own binding object.
 */
public final class JdListenFragmentListenerSettingsBinding implements ViewBinding {
  /**
   * Holds the same object as listenerSettingsRefresh, because bind supplies the root view for both
   * constructor arguments.
   */
  @NonNull
  private final QSSkinFrameLayout rootView;

  @NonNull
  public final QSSkinImageView imgSettingCollapsed;

  @NonNull
  public final AppCompatImageView imgSettingContentTips;

  @NonNull
  public final QSSkinImageView imgSettingExpanded;

  @NonNull
  public final AppCompatImageView imgSettingTips;

  @NonNull
  public final ConstraintLayout infoView;

  @NonNull
  public final QSSkinLinearLayout layoutNoticeTips;

  @NonNull
  public final QSSkinConstraintLayout layoutSettingContentTips;

  @NonNull
  public final QSSkinConstraintLayout layoutSettingTopTips;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout listenerSettingsCommunity;

  /**
   * Not found by ID: bind casts the root itself into this field, so this field and getRoot()
   * return the same frame layout.
   */
  @NonNull
  public final QSSkinFrameLayout listenerSettingsRefresh;

  @NonNull
  public final AppCompatTextView listenerSettingsStateTitle;

  @NonNull
  public final ConstraintLayout listenerSettingsTraining;

  @NonNull
  public final ConstraintLayout monthLayout;

  @NonNull
  public final AppCompatTextView monthTipView;

  @NonNull
  public final AppCompatTextView monthView;

  @NonNull
  public final QSSkinTextView refreshBt;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final QSSkinConstraintLayout settingView;

  @NonNull
  public final QSSkinSwitchView stateSwitch;

  @NonNull
  public final AppCompatTextView stateView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final View switchViewAlpha;

  @NonNull
  public final QSSkinLinearLayout textInitLayout;

  @NonNull
  public final QSSkinTextView textSettingContentTips;

  @NonNull
  public final JDHorizontalTextview textSettingTips;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final AppCompatTextView totalTipView;

  @NonNull
  public final AppCompatTextView totalView;

  @NonNull
  public final ConstraintLayout weekLayout;

  @NonNull
  public final AppCompatTextView weekTipView;

  @NonNull
  public final AppCompatTextView weekView;

  private JdListenFragmentListenerSettingsBinding(@NonNull QSSkinFrameLayout rootView,
      @NonNull QSSkinImageView imgSettingCollapsed, @NonNull AppCompatImageView imgSettingContentTips,
      @NonNull QSSkinImageView imgSettingExpanded, @NonNull AppCompatImageView imgSettingTips,
      @NonNull ConstraintLayout infoView, @NonNull QSSkinLinearLayout layoutNoticeTips,
      @NonNull QSSkinConstraintLayout layoutSettingContentTips,
      @NonNull QSSkinConstraintLayout layoutSettingTopTips, @NonNull View lineView,
      @NonNull ConstraintLayout listenerSettingsCommunity,
      @NonNull QSSkinFrameLayout listenerSettingsRefresh,
      @NonNull AppCompatTextView listenerSettingsStateTitle,
      @NonNull ConstraintLayout listenerSettingsTraining, @NonNull ConstraintLayout monthLayout,
      @NonNull AppCompatTextView monthTipView, @NonNull AppCompatTextView monthView,
      @NonNull QSSkinTextView refreshBt, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull QSSkinConstraintLayout settingView, @NonNull QSSkinSwitchView stateSwitch,
      @NonNull AppCompatTextView stateView, @NonNull StatusView statusView,
      @NonNull View switchViewAlpha, @NonNull QSSkinLinearLayout textInitLayout,
      @NonNull QSSkinTextView textSettingContentTips,
      @NonNull JDHorizontalTextview textSettingTips, @NonNull ConstraintLayout totalLayout,
      @NonNull AppCompatTextView totalTipView, @NonNull AppCompatTextView totalView,
      @NonNull ConstraintLayout weekLayout, @NonNull AppCompatTextView weekTipView,
      @NonNull AppCompatTextView weekView) {
    this.rootView = rootView;
    this.imgSettingCollapsed = imgSettingCollapsed;
    this.imgSettingContentTips = imgSettingContentTips;
    this.imgSettingExpanded = imgSettingExpanded;
    this.imgSettingTips = imgSettingTips;
    this.infoView = infoView;
    this.layoutNoticeTips = layoutNoticeTips;
    this.layoutSettingContentTips = layoutSettingContentTips;
    this.layoutSettingTopTips = layoutSettingTopTips;
    this.lineView = lineView;
    this.listenerSettingsCommunity = listenerSettingsCommunity;
    this.listenerSettingsRefresh = listenerSettingsRefresh;
    this.listenerSettingsStateTitle = listenerSettingsStateTitle;
    this.listenerSettingsTraining = listenerSettingsTraining;
    this.monthLayout = monthLayout;
    this.monthTipView = monthTipView;
    this.monthView = monthView;
    this.refreshBt = refreshBt;
    this.refreshLayout = refreshLayout;
    this.settingView = settingView;
    this.stateSwitch = stateSwitch;
    this.stateView = stateView;
    this.statusView = statusView;
    this.switchViewAlpha = switchViewAlpha;
    this.textInitLayout = textInitLayout;
    this.textSettingContentTips = textSettingContentTips;
    this.textSettingTips = textSettingTips;
    this.totalLayout = totalLayout;
    this.totalTipView = totalTipView;
    this.totalView = totalView;
    this.weekLayout = weekLayout;
    this.weekTipView = weekTipView;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    // Narrows the ViewBinding return type to QSSkinFrameLayout, so callers get the root's concrete
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static JdListenFragmentListenerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root is left detached and its layout_
    // attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenFragmentListenerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to build the root's layout
    // parameters. Attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.jd_listen_fragment_listener_settings, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. In that case parent must be non-null, since addView
      // is called on it directly.
      parent.addView(root);
    }
    // bind performs all the child lookups, so a layout that lacks a required ID fails here, during
    // inflation, rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static JdListenFragmentListenerSettingsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and read after the labeled block. When a lookup breaks
    // out, id therefore still holds the ID of the view that was not found.
    int id;
    // Any break skips the return at the end of this block and falls through to the throw below it.
    // Only the path where every lookup succeeds leaves the method by return.
    missingId: {
      id = R.id.imgSettingCollapsed;
      // A null result means no view under rootView has this ID. The checks run one after another,
      // so when several views are absent only the first in this order is reported.
      QSSkinImageView imgSettingCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingCollapsed == null) {
        break missingId;
      }

      id = R.id.imgSettingContentTips;
      AppCompatImageView imgSettingContentTips = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingContentTips == null) {
        break missingId;
      }

      id = R.id.imgSettingExpanded;
      QSSkinImageView imgSettingExpanded = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingExpanded == null) {
        break missingId;
      }

      id = R.id.imgSettingTips;
      AppCompatImageView imgSettingTips = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingTips == null) {
        break missingId;
      }

      id = R.id.infoView;
      ConstraintLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.layoutNoticeTips;
      QSSkinLinearLayout layoutNoticeTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoticeTips == null) {
        break missingId;
      }

      id = R.id.layoutSettingContentTips;
      QSSkinConstraintLayout layoutSettingContentTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingContentTips == null) {
        break missingId;
      }

      id = R.id.layoutSettingTopTips;
      QSSkinConstraintLayout layoutSettingTopTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingTopTips == null) {
        break missingId;
      }

      // This ID is taken from the R class of a different module's package. The lookup still
      // searches under this root, like every other lookup here.
      id = com.valneno.module.msg.R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.listener_settings_community;
      ConstraintLayout listenerSettingsCommunity = ViewBindings.findChildViewById(rootView, id);
      if (listenerSettingsCommunity == null) {
        break missingId;
      }

      // The root itself fills this field. The cast throws ClassCastException if the root is not a
      // QSSkinFrameLayout, and that happens before any of the remaining lookups run.
      QSSkinFrameLayout listenerSettingsRefresh = (QSSkinFrameLayout) rootView;

      // Lookups continue after the cast with the same break-on-null pattern. A failure from here
      // on still reports only its own ID.
      id = R.id.listener_settings_state_title;
      AppCompatTextView listenerSettingsStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenerSettingsStateTitle == null) {
        break missingId;
      }

      id = R.id.listener_settings_training;
      ConstraintLayout listenerSettingsTraining = ViewBindings.findChildViewById(rootView, id);
      if (listenerSettingsTraining == null) {
        break missingId;
      }

      id = R.id.monthLayout;
      ConstraintLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.monthTipView;
      AppCompatTextView monthTipView = ViewBindings.findChildViewById(rootView, id);
      if (monthTipView == null) {
        break missingId;
      }

      id = R.id.monthView;
      AppCompatTextView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.refreshBt;
      QSSkinTextView refreshBt = ViewBindings.findChildViewById(rootView, id);
      if (refreshBt == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.settingView;
      QSSkinConstraintLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.stateSwitch;
      QSSkinSwitchView stateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitch == null) {
        break missingId;
      }

      id = R.id.stateView;
      AppCompatTextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.switchViewAlpha;
      View switchViewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (switchViewAlpha == null) {
        break missingId;
      }

      id = R.id.textInitLayout;
      QSSkinLinearLayout textInitLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInitLayout == null) {
        break missingId;
      }

      id = R.id.textSettingContentTips;
      QSSkinTextView textSettingContentTips = ViewBindings.findChildViewById(rootView, id);
      if (textSettingContentTips == null) {
        break missingId;
      }

      id = R.id.textSettingTips;
      JDHorizontalTextview textSettingTips = ViewBindings.findChildViewById(rootView, id);
      if (textSettingTips == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      ConstraintLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.totalTipView;
      AppCompatTextView totalTipView = ViewBindings.findChildViewById(rootView, id);
      if (totalTipView == null) {
        break missingId;
      }

      id = R.id.totalView;
      AppCompatTextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.weekLayout;
      ConstraintLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.weekTipView;
      AppCompatTextView weekTipView = ViewBindings.findChildViewById(rootView, id);
      if (weekTipView == null) {
        break missingId;
      }

      id = R.id.weekView;
      AppCompatTextView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups found a view. The root is cast again for the
      // rootView argument, so both root-backed fields receive the same object.
      return new JdListenFragmentListenerSettingsBinding((QSSkinFrameLayout) rootView,
          imgSettingCollapsed, imgSettingContentTips, imgSettingExpanded, imgSettingTips, infoView,
          layoutNoticeTips, layoutSettingContentTips, layoutSettingTopTips, lineView,
          listenerSettingsCommunity, listenerSettingsRefresh, listenerSettingsStateTitle,
          listenerSettingsTraining, monthLayout, monthTipView, monthView, refreshBt, refreshLayout,
          settingView, stateSwitch, stateView, statusView, switchViewAlpha, textInitLayout,
          textSettingContentTips, textSettingTips, totalLayout, totalTipView, totalView, weekLayout,
          weekTipView, weekView);
    }
    // Turns the numeric ID kept in id into its full resource name, so the message names the view.
    // For example, a layout without weekView reports that entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
