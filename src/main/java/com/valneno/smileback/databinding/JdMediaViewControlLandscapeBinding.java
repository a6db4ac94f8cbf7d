/*
 * Binds the landscape video control layout jd_media_view_control_landscape, a FrameLayout root
 * plus 28 required child views held in public final fields. Callers either inflate through one of
 * the two inflate overloads or pass an existing root to bind. bind looks up each child by id in a
 * fixed order. It returns a binding with all 28 fields set, or it throws NullPointerException
 * naming the first id it could not find. Code driving the controls reads the fields directly, and
 * nothing in this class changes the views after lookup.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class JdMediaViewControlLandscapeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each child field is final and set once by the constructor from bind. Its declared type must
   * match the layout element at that id, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView backOffView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final FrameLayout bufferView;

  @NonNull
  public final TextView catalogueView;

  @NonNull
  public final FrameLayout centerBarLayout;

  @NonNull
  public final FrameLayout centerEndLayout;

  @NonNull
  public final ImageView downloadView;

  @NonNull
  public final ImageView fastForwardView;

  @NonNull
  public final ImageView lockChangeView;

  @NonNull
  public final FrameLayout lockLayout;

  @NonNull
  public final FrameLayout lockSafeLayout;

  @NonNull
  public final TextView lockTextView;

  /**
   * lockView is a FrameLayout, not an ImageView, so the element at lock_view must be a FrameLayout
   * or a subclass of one.
   */
  @NonNull
  public final FrameLayout lockView;

  @NonNull
  public final ImageView nextView;

  @NonNull
  public final ImageView pipView;

  @NonNull
  public final TextView playTimeView;

  @NonNull
  public final ImageView playView;

  /**
   * These two fields use QMUIRoundLinearLayout from the QMUI library, so the layout must declare
   * that class or a subclass at these ids.
   */
  @NonNull
  public final QMUIRoundLinearLayout qsVideoControlCenterNext;

  @NonNull
  public final QMUIRoundLinearLayout qsVideoControlReplay;

  @NonNull
  public final TextView qualityView;

  /**
   * Only the SeekBar reference is stored; no range or listener is set in this class.
   */
  @NonNull
  public final SeekBar seekView;

  @NonNull
  public final ImageView settingView;

  @NonNull
  public final TextView speedView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout topBarLayout;

  @NonNull
  public final TextView totalTimeView;

  /**
   * The constructor checks nothing itself. bind performs every null check before calling it, and
   * because the constructor is private, bind is its only caller.
   */
  private JdMediaViewControlLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backOffView, @NonNull ImageView backView,
      @NonNull LinearLayout bottomBarLayout, @NonNull FrameLayout bufferView,
      @NonNull TextView catalogueView, @NonNull FrameLayout centerBarLayout,
      @NonNull FrameLayout centerEndLayout, @NonNull ImageView downloadView,
      @NonNull ImageView fastForwardView, @NonNull ImageView lockChangeView,
      @NonNull FrameLayout lockLayout, @NonNull FrameLayout lockSafeLayout,
      @NonNull TextView lockTextView, @NonNull FrameLayout lockView, @NonNull ImageView nextView,
      @NonNull ImageView pipView, @NonNull TextView playTimeView, @NonNull ImageView playView,
      @NonNull QMUIRoundLinearLayout qsVideoControlCenterNext,
      @NonNull QMUIRoundLinearLayout qsVideoControlReplay, @NonNull TextView qualityView,
      @NonNull SeekBar seekView, @NonNull ImageView settingView, @NonNull TextView speedView,
      @NonNull TextView subtitleView, @NonNull TextView titleView,
      @NonNull FrameLayout topBarLayout, @NonNull TextView totalTimeView) {
    this.rootView = rootView;
    this.backOffView = backOffView;
    this.backView = backView;
    this.bottomBarLayout = bottomBarLayout;
    this.bufferView = bufferView;
    this.catalogueView = catalogueView;
    this.centerBarLayout = centerBarLayout;
    this.centerEndLayout = centerEndLayout;
    this.downloadView = downloadView;
    this.fastForwardView = fastForwardView;
    this.lockChangeView = lockChangeView;
    this.lockLayout = lockLayout;
    this.lockSafeLayout = lockSafeLayout;
    this.lockTextView = lockTextView;
    this.lockView = lockView;
    this.nextView = nextView;
    this.pipView = pipView;
    this.playTimeView = playTimeView;
    this.playView = playView;
    this.qsVideoControlCenterNext = qsVideoControlCenterNext;
    this.qsVideoControlReplay = qsVideoControlReplay;
    this.qualityView = qualityView;
    this.seekView = seekView;
    this.settingView = settingView;
    this.speedView = speedView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.topBarLayout = topBarLayout;
    this.totalTimeView = totalTimeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout bind received. Removing it from its parent removes every bound child
    // with it.
    return rootView;
  }

  @NonNull
  public static JdMediaViewControlLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaViewControlLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets parent supply layout params.
    // attachToParent true still requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_media_view_control_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaViewControlLandscapeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets every failed lookup leave with a single break. Lookups run in the
    // order below and stop at the first miss, so if both back_off_view and back_view are absent,
    // only back_off_view is reported.
    missingId: {
      id = R.id.back_off_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has this id.
      ImageView backOffView = ViewBindings.findChildViewById(rootView, id);
      if (backOffView == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.buffer_view;
      FrameLayout bufferView = ViewBindings.findChildViewById(rootView, id);
      if (bufferView == null) {
        break missingId;
      }

      id = R.id.catalogue_view;
      TextView catalogueView = ViewBindings.findChildViewById(rootView, id);
      if (catalogueView == null) {
        break missingId;
      }

      id = R.id.center_bar_layout;
      FrameLayout centerBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerBarLayout == null) {
        break missingId;
      }

      id = R.id.center_end_layout;
      FrameLayout centerEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerEndLayout == null) {
        break missingId;
      }

      id = R.id.download_view;
      ImageView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.fast_forward_view;
      ImageView fastForwardView = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardView == null) {
        break missingId;
      }

      id = R.id.lock_change_view;
      ImageView lockChangeView = ViewBindings.findChildViewById(rootView, id);
      if (lockChangeView == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      FrameLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.lock_safe_layout;
      FrameLayout lockSafeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockSafeLayout == null) {
        break missingId;
      }

      id = R.id.lock_text_view;
      TextView lockTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockTextView == null) {
        break missingId;
      }

      id = R.id.lock_view;
      FrameLayout lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.next_view;
      ImageView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      // No lookup is optional. If pip_view, download_view or any other id here is removed from the
      // layout, every bind call fails at that lookup.
      id = R.id.pip_view;
      ImageView pipView = ViewBindings.findChildViewById(rootView, id);
      if (pipView == null) {
        break missingId;
      }

      id = R.id.play_time_view;
      TextView playTimeView = ViewBindings.findChildViewById(rootView, id);
      if (playTimeView == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.qs_video_control_center_next;
      // The cast happens at assignment, so a view at this id that is not a QMUIRoundLinearLayout
      // throws ClassCastException before the null check.
      QMUIRoundLinearLayout qsVideoControlCenterNext = ViewBindings.findChildViewById(rootView, id);
      if (qsVideoControlCenterNext == null) {
        break missingId;
      }

      id = R.id.qs_video_control_replay;
      QMUIRoundLinearLayout qsVideoControlReplay = ViewBindings.findChildViewById(rootView, id);
      if (qsVideoControlReplay == null) {
        break missingId;
      }

      // qualityView and subtitleView use camelCase ids, unlike the snake_case ids around them. The
      // layout must keep these exact id names.
      id = R.id.qualityView;
      TextView qualityView = ViewBindings.findChildViewById(rootView, id);
      if (qualityView == null) {
        break missingId;
      }

      id = R.id.seek_view;
      SeekBar seekView = ViewBindings.findChildViewById(rootView, id);
      if (seekView == null) {
        break missingId;
      }

      id = R.id.setting_view;
      ImageView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.speed_view;
      TextView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // This id comes from com.valneno.module.msg.R, not this module's R. The layout's
      // title_view must resolve to the same value for the lookup to succeed.
      id = com.valneno.module.msg.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      FrameLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // total_time_view is the last lookup, so a miss here is reported only after all 27 earlier
      // views were found.
      id = R.id.total_time_view;
      TextView totalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeView == null) {
        break missingId;
      }

      // This line is reached only after all 28 lookups succeed. The root is cast to FrameLayout
      // last, so a root of another type still runs every lookup before failing with
      // ClassCastException.
      return new JdMediaViewControlLandscapeBinding((FrameLayout) rootView, backOffView, backView,
          bottomBarLayout, bufferView, catalogueView, centerBarLayout, centerEndLayout, downloadView,
          fastForwardView, lockChangeView, lockLayout, lockSafeLayout, lockTextView, lockView,
          nextView, pipView, playTimeView, playView, qsVideoControlCenterNext,
          qsVideoControlReplay, qualityView, seekView, settingView, speedView, subtitleView,
          titleView, topBarLayout, totalTimeView);
    }
    // The message is built from the last id assigned, so it names the exact layout id that failed,
    // for example package:id/lock_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
