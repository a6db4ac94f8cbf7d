/*
 * Turns the video consult screen layout into one object holding 22 typed view references: the
 * waiting area, the room id texts, portrait and landscape controls, two toast views, the video
 * group and the SDK switch controls. Both inflate overloads end in bind. bind looks up the
 * children in a fixed order and keeps the id of the current lookup, so any lookup that returns
 * null reports that id by its resource name. consultRoomContent is not looked up. It is the root
 * view itself, cast to ConstraintLayout, so it and getRoot always refer to the same object. The
 * constructor only copies the views that bind resolved.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;
import com.valneno.module.msg.videoConsult.view.JDVideoConsultToastView;
import com.valneno.module.msg.videoConsult.view.JDVideoConsultWaitView;
import com.valneno.module.msg.videoConsult.view.controler.JDVideoConsultControlLandscapeView;
import com.valneno.module.msg.videoConsult.view.controler.JDVideoConsultControlView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdMsgVideoConsultActivityBinding implements ViewBinding {
  /**
   * This is the same object as consultRoomContent, because bind passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout btnEnterRoom;

  /**
   * This is the root ConstraintLayout under a second name, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout consultRoomContent;

  @NonNull
  public final AppCompatImageView ivChangeOrientation;

  @NonNull
  public final ConstraintLayout layoutWaitControlBox;

  @NonNull
  public final QMUIConstraintLayout layoutWaitStart;

  @NonNull
  public final QSSkinLinearLayout layoutWaitTips1;

  @NonNull
  public final QSSkinLinearLayout layoutWaitTips2;

  @NonNull
  public final JDVideoConsultToastView toastView;

  @NonNull
  public final AppCompatTextView tvConsultRoomId;

  @NonNull
  public final AppCompatTextView tvConsultRoomIdLandscape;

  @NonNull
  public final AppCompatTextView tvRemoteDeviceHint;

  @NonNull
  public final JDVideoConsultControlView videoControl;

  @NonNull
  public final JDVideoConsultControlLandscapeView videoControlLandscape;

  @NonNull
  public final FrameLayout videoGroup;

  @NonNull
  public final AppCompatImageView waitBack;

  @NonNull
  public final AppCompatTextView waitStartNoteText;

  @NonNull
  public final AppCompatTextView waitStartTime;

  @NonNull
  public final JDVideoConsultWaitView waitView;

  @NonNull
  public final QSSkinLinearLayout btnSwitchSdk;

  @NonNull
  public final JDVideoConsultToastView netToastView;

  @NonNull
  public final AppCompatTextView tvSdkTypeText;

  /**
   * bind is the only caller, and it passes its arguments in this exact order. Two parameters are
   * the same ConstraintLayout, so a reordered call would still compile but would wire views to the
   * wrong fields.
   */
  private JdMsgVideoConsultActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinLinearLayout btnEnterRoom, @NonNull ConstraintLayout consultRoomContent,
      @NonNull AppCompatImageView ivChangeOrientation,
      @NonNull ConstraintLayout layoutWaitControlBox,
      @NonNull QMUIConstraintLayout layoutWaitStart,
      @NonNull QSSkinLinearLayout layoutWaitTips1,
      @NonNull QSSkinLinearLayout layoutWaitTips2, @NonNull JDVideoConsultToastView toastView,
      @NonNull AppCompatTextView tvConsultRoomId,
      @NonNull AppCompatTextView tvConsultRoomIdLandscape, @NonNull AppCompatTextView tvRemoteDeviceHint,
      @NonNull JDVideoConsultControlView videoControl,
      @NonNull JDVideoConsultControlLandscapeView videoControlLandscape,
      @NonNull FrameLayout videoGroup, @NonNull AppCompatImageView waitBack,
      @NonNull AppCompatTextView waitStartNoteText, @NonNull AppCompatTextView waitStartTime,
      @NonNull JDVideoConsultWaitView waitView, @NonNull QSSkinLinearLayout btnSwitchSdk, @NonNull JDVideoConsultToastView netToastView, @NonNull AppCompatTextView tvSdkTypeText) {
    this.rootView = rootView;
    this.btnEnterRoom = btnEnterRoom;
    this.consultRoomContent = consultRoomContent;
    this.ivChangeOrientation = ivChangeOrientation;
    this.layoutWaitControlBox = layoutWaitControlBox;
    this.layoutWaitStart = layoutWaitStart;
    this.layoutWaitTips1 = layoutWaitTips1;
    this.layoutWaitTips2 = layoutWaitTips2;
    this.toastView = toastView;
    this.tvConsultRoomId = tvConsultRoomId;
    this.tvConsultRoomIdLandscape = tvConsultRoomIdLandscape;
    this.tvRemoteDeviceHint = tvRemoteDeviceHint;
    this.videoControl = videoControl;
    this.videoControlLandscape = videoControlLandscape;
    this.videoGroup = videoGroup;
    this.waitBack = waitBack;
    this.waitStartNoteText = waitStartNoteText;
    this.waitStartTime = waitStartTime;
    this.waitView = waitView;
    this.btnSwitchSdk = btnSwitchSdk;
    this.netToastView = netToastView;
    this.tvSdkTypeText = tvSdkTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgVideoConsultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgVideoConsultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attachment happens in the branch
    // below, which throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.jd_msg_video_consult_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgVideoConsultActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Any null lookup exits this block, and id still holds the failing id. For example, if
    // btnEnterRoom, ivChangeOrientation and layoutWaitControlBox are found but layoutWaitStart is
    // not, the throw names R.id.layoutWaitStart.
    missingId: {
      id = R.id.btnEnterRoom;
      QSSkinLinearLayout btnEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterRoom == null) {
        break missingId;
      }

      // No id is set for this step. A root that is not a ConstraintLayout therefore fails with
      // ClassCastException rather than the missing-view message. Because this cast comes after the
      // btnEnterRoom lookup, a missing btnEnterRoom is still reported first.
      ConstraintLayout consultRoomContent = (ConstraintLayout) rootView;

      id = R.id.iv_change_orientation;
      AppCompatImageView ivChangeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeOrientation == null) {
        break missingId;
      }

      id = R.id.layoutWaitControlBox;
      ConstraintLayout layoutWaitControlBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitControlBox == null) {
        break missingId;
      }

      id = R.id.layoutWaitStart;
      QMUIConstraintLayout layoutWaitStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitStart == null) {
        break missingId;
      }

      id = R.id.layoutWaitTips1;
      QSSkinLinearLayout layoutWaitTips1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitTips1 == null) {
        break missingId;
      }

      id = R.id.layoutWaitTips2;
      QSSkinLinearLayout layoutWaitTips2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitTips2 == null) {
        break missingId;
      }

      // toastView and netToastView below have the same type. They are told apart only by their
      // ids, and both are required.
      id = R.id.toastView;
      JDVideoConsultToastView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.tvConsultRoomId;
      AppCompatTextView tvConsultRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultRoomId == null) {
        break missingId;
      }

      // The portrait and landscape room id texts must both exist when bind runs, whatever the
      // current orientation.
      id = R.id.tvConsultRoomIdLandscape;
      AppCompatTextView tvConsultRoomIdLandscape = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultRoomIdLandscape == null) {
        break missingId;
      }

      id = R.id.tvRemoteDeviceHint;
      AppCompatTextView tvRemoteDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteDeviceHint == null) {
        break missingId;
      }

      id = R.id.videoControl;
      JDVideoConsultControlView videoControl = ViewBindings.findChildViewById(rootView, id);
      if (videoControl == null) {
        break missingId;
      }

      // As with the room id texts, both control views must exist, so a layout missing either one
      // fails bind.
      id = R.id.videoControlLandscape;
      JDVideoConsultControlLandscapeView videoControlLandscape = ViewBindings.findChildViewById(rootView, id);
      if (videoControlLandscape == null) {
        break missingId;
      }

      id = R.id.videoGroup;
      FrameLayout videoGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoGroup == null) {
        break missingId;
      }

      id = R.id.waitBack;
      AppCompatImageView waitBack = ViewBindings.findChildViewById(rootView, id);
      if (waitBack == null) {
        break missingId;
      }

      id = R.id.waitStartNoteText;
      AppCompatTextView waitStartNoteText = ViewBindings.findChildViewById(rootView, id);
      if (waitStartNoteText == null) {
        break missingId;
      }

      id = R.id.waitStartTime;
      AppCompatTextView waitStartTime = ViewBindings.findChildViewById(rootView, id);
      if (waitStartTime == null) {
        break missingId;
      }

      id = R.id.waitView;
      JDVideoConsultWaitView waitView = ViewBindings.findChildViewById(rootView, id);
      if (waitView == null) {
        break missingId;
      }

      // The last three lookups are reached only when all earlier children were found. A missing
      // tvSdkTypeText is reported only after the other 20 looked-up views have resolved.
      id = R.id.btnSwitchSdk;
      QSSkinLinearLayout btnSwitchSdk = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchSdk == null) {
        break missingId;
      }

      id = R.id.netToastView;
      JDVideoConsultToastView netToastView = ViewBindings.findChildViewById(rootView, id);
      if (netToastView == null) {
        break missingId;
      }

      id = R.id.tvSdkTypeText;
      AppCompatTextView tvSdkTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSdkTypeText == null) {
        break missingId;
      }

      // The root is cast a second time here. This cannot fail at this point, because the same cast
      // already succeeded for consultRoomContent.
      return new JdMsgVideoConsultActivityBinding((ConstraintLayout) rootView, btnEnterRoom,
          consultRoomContent, ivChangeOrientation, layoutWaitControlBox, layoutWaitStart,
          layoutWaitTips1, layoutWaitTips2, toastView, tvConsultRoomId, tvConsultRoomIdLandscape,
          tvRemoteDeviceHint, videoControl, videoControlLandscape, videoGroup, waitBack,
          waitStartNoteText, waitStartTime, waitView, btnSwitchSdk, netToastView, tvSdkTypeText);
    }
    // Only a break from the block reaches this point. The message carries the full resource name
    // of the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
