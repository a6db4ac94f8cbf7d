/*
 * Holds direct references to the fourteen required child views of the
 * item_consult_room_new_schedule layout and to its QSSkinLinearLayout root, so callers read views
 * from fields instead of searching the tree each time. Both inflate overloads funnel into bind,
 * which looks up every required ID beneath the root and builds the holder only when all of them
 * are found. A missing ID aborts with a NullPointerException that names that resource, so any
 * instance that exists has every field set. Callers use inflate to create new views, or bind to
 * wrap a view tree that already exists.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemConsultRoomNewScheduleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * QSSkinLinearLayout so callers need no cast.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinImageView consultingIcon;

  /**
   * Unlike most fields here, this one is a plain LinearLayout, so bind expects a LinearLayout or
   * subclass under layout_btns.
   */
  @NonNull
  public final LinearLayout layoutBtns;

  @NonNull
  public final QSSkinLinearLayout layoutScheduleSync;

  @NonNull
  public final QSSkinImageView moreAction;

  /**
   * Typed as plain View, so any view class under room_btn_m_space satisfies bind; only the ID's
   * presence is checked.
   */
  @NonNull
  public final View roomBtnMSpace;

  @NonNull
  public final QSSkinButtonView roomMsgBtn;

  @NonNull
  public final QSSkinImageView roomScheduleAvatar;

  @NonNull
  public final QSSkinFrameLayout roomScheduleAvatarBox;

  @NonNull
  public final QSSkinConstraintLayout roomScheduleBtn;

  @NonNull
  public final QSSkinTextView roomScheduleBtnSmallText;

  @NonNull
  public final QSSkinTextView roomScheduleBtnText;

  @NonNull
  public final QSSkinTextView roomScheduleName;

  @NonNull
  public final QSSkinTextView roomScheduleTime;

  @NonNull
  public final QSSkinTextView scheduleType;

  /**
   * Private, so bind is the only way to build an instance. bind passes the views in declaration
   * order, and each one has already passed its null check.
   */
  private ItemConsultRoomNewScheduleBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinImageView consultingIcon, @NonNull LinearLayout layoutBtns,
      @NonNull QSSkinLinearLayout layoutScheduleSync, @NonNull QSSkinImageView moreAction,
      @NonNull View roomBtnMSpace, @NonNull QSSkinButtonView roomMsgBtn,
      @NonNull QSSkinImageView roomScheduleAvatar, @NonNull QSSkinFrameLayout roomScheduleAvatarBox,
      @NonNull QSSkinConstraintLayout roomScheduleBtn,
      @NonNull QSSkinTextView roomScheduleBtnSmallText,
      @NonNull QSSkinTextView roomScheduleBtnText, @NonNull QSSkinTextView roomScheduleName,
      @NonNull QSSkinTextView roomScheduleTime, @NonNull QSSkinTextView scheduleType) {
    this.rootView = rootView;
    this.consultingIcon = consultingIcon;
    this.layoutBtns = layoutBtns;
    this.layoutScheduleSync = layoutScheduleSync;
    this.moreAction = moreAction;
    this.roomBtnMSpace = roomBtnMSpace;
    this.roomMsgBtn = roomMsgBtn;
    this.roomScheduleAvatar = roomScheduleAvatar;
    this.roomScheduleAvatarBox = roomScheduleAvatarBox;
    this.roomScheduleBtn = roomScheduleBtn;
    this.roomScheduleBtnSmallText = roomScheduleBtnSmallText;
    this.roomScheduleBtnText = roomScheduleBtnText;
    this.roomScheduleName = roomScheduleName;
    this.roomScheduleTime = roomScheduleTime;
    this.scheduleType = scheduleType;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes have no parent to turn them into
   * LayoutParams, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemConsultRoomNewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultRoomNewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // always false here and done by addView below, so the returned View is the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_consult_room_new_schedule, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultRoomNewScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so when a lookup fails and breaks out of this block, the
    // code after it reports exactly that ID. Lookups run in the fixed order below and only the
    // first missing view is named: if both more_action and schedule_type are absent, the message
    // names more_action.
    missingId: {
      id = R.id.consulting_icon;
      // findChildViewById searches beneath rootView and returns null when nothing matches; the
      // result is assigned to the declared type, so a view of another class under this ID fails
      // with ClassCastException rather than a null.
      QSSkinImageView consultingIcon = ViewBindings.findChildViewById(rootView, id);
      if (consultingIcon == null) {
        break missingId;
      }

      id = R.id.layout_btns;
      LinearLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.layout_schedule_sync;
      QSSkinLinearLayout layoutScheduleSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleSync == null) {
        break missingId;
      }

      id = R.id.more_action;
      QSSkinImageView moreAction = ViewBindings.findChildViewById(rootView, id);
      if (moreAction == null) {
        break missingId;
      }

      id = R.id.room_btn_m_space;
      View roomBtnMSpace = ViewBindings.findChildViewById(rootView, id);
      if (roomBtnMSpace == null) {
        break missingId;
      }

      id = R.id.room_msg_btn;
      QSSkinButtonView roomMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomMsgBtn == null) {
        break missingId;
      }

      id = R.id.room_schedule_avatar;
      QSSkinImageView roomScheduleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roomScheduleAvatar == null) {
        break missingId;
      }

      id = R.id.room_schedule_avatar_box;
      QSSkinFrameLayout roomScheduleAvatarBox = ViewBindings.findChildViewById(rootView, id);
      if (roomScheduleAvatarBox == null) {
        break missingId;
      }

      id = R.id.room_schedule_btn;
      QSSkinConstraintLayout roomScheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomScheduleBtn == null) {
        break missingId;
      }

      id = R.id.room_schedule_btn_small_text;
      QSSkinTextView roomScheduleBtnSmallText = ViewBindings.findChildViewById(rootView, id);
      if (roomScheduleBtnSmallText == null) {
        break missingId;
      }

      id = R.id.room_schedule_btn_text;
      QSSkinTextView roomScheduleBtnText = ViewBindings.findChildViewById(rootView, id);
      if (roomScheduleBtnText == null) {
        break missingId;
      }

      id = R.id.room_schedule_name;
      QSSkinTextView roomScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (roomScheduleName == null) {
        break missingId;
      }

      id = R.id.room_schedule_time;
      QSSkinTextView roomScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (roomScheduleTime == null) {
        break missingId;
      }

      id = R.id.schedule_type;
      QSSkinTextView scheduleType = ViewBindings.findChildViewById(rootView, id);
      if (scheduleType == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout's root is a
      // QSSkinLinearLayout; any other root type throws ClassCastException here.
      return new ItemConsultRoomNewScheduleBinding((QSSkinLinearLayout) rootView, consultingIcon,
          layoutBtns, layoutScheduleSync, moreAction, roomBtnMSpace, roomMsgBtn, roomScheduleAvatar,
          roomScheduleAvatarBox, roomScheduleBtn, roomScheduleBtnSmallText, roomScheduleBtnText,
          roomScheduleName, roomScheduleTime, scheduleType);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message points
    // at the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
