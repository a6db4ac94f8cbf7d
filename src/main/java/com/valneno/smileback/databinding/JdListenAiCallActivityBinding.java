/*
 * Binds the twenty-three child views of the jd_listen_ai_call_activity layout, plus its root, to
 * public final fields. The fields mix platform types (TextView, ImageView, LinearLayout,
 * FrameLayout) with QSSkin views and a LottieAnimationView. inflate builds the tree and delegates
 * to bind. bind must find every child, checking them in field order, before the private
 * constructor stores them. A successful bind therefore leaves no field null, and a failed one
 * throws before any instance exists.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdListenAiCallActivityBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. Its static type is QSSkinConstraintLayout
   * because bind casts the passed root to that class.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btTalkAI;

  @NonNull
  public final TextView btTalkEnd;

  @NonNull
  public final TextView handsFreeView;

  @NonNull
  public final TextView hangUpView;

  /**
   * Each field's declared type is also the type bind asks for. ViewBindings.findChildViewById is
   * generic, so a view of a different class under this id fails with ClassCastException at its own
   * lookup line.
   */
  @NonNull
  public final ImageView imgAiOval;

  @NonNull
  public final QSSkinImageView imgPauseLine;

  @NonNull
  public final QSSkinImageView imgSoundGif;

  @NonNull
  public final ImageView imgTimerClose;

  @NonNull
  public final FrameLayout layoutCenterBt;

  @NonNull
  public final LinearLayout layoutHandsFree;

  @NonNull
  public final LinearLayout layoutHangUp;

  @NonNull
  public final LinearLayout layoutMute;

  @NonNull
  public final LinearLayout layoutTalkAI;

  @NonNull
  public final LinearLayout layoutTalkEnd;

  /**
   * Has the same class as the root, but it is a separate child. The lookup never returns rootView
   * itself, because it searches only inside rootView's children.
   */
  @NonNull
  public final QSSkinConstraintLayout layoutTimerTips;

  @NonNull
  public final TextView muteView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView textAIStatus;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final QSSkinTextView textTips;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final LottieAnimationView waveAniView;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees all
   * twenty-four arguments are non-null.
   */
  private JdListenAiCallActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView btTalkAI, @NonNull TextView btTalkEnd,
      @NonNull TextView handsFreeView, @NonNull TextView hangUpView, @NonNull ImageView imgAiOval,
      @NonNull QSSkinImageView imgPauseLine, @NonNull QSSkinImageView imgSoundGif,
      @NonNull ImageView imgTimerClose, @NonNull FrameLayout layoutCenterBt,
      @NonNull LinearLayout layoutHandsFree, @NonNull LinearLayout layoutHangUp,
      @NonNull LinearLayout layoutMute, @NonNull LinearLayout layoutTalkAI,
      @NonNull LinearLayout layoutTalkEnd, @NonNull QSSkinConstraintLayout layoutTimerTips,
      @NonNull TextView muteView, @NonNull TextView nameView, @NonNull TextView textAIStatus,
      @NonNull TextView textContent, @NonNull QSSkinTextView textTips, @NonNull TextView timeView,
      @NonNull LottieAnimationView waveAniView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btTalkAI = btTalkAI;
    this.btTalkEnd = btTalkEnd;
    this.handsFreeView = handsFreeView;
    this.hangUpView = hangUpView;
    this.imgAiOval = imgAiOval;
    this.imgPauseLine = imgPauseLine;
    this.imgSoundGif = imgSoundGif;
    this.imgTimerClose = imgTimerClose;
    this.layoutCenterBt = layoutCenterBt;
    this.layoutHandsFree = layoutHandsFree;
    this.layoutHangUp = layoutHangUp;
    this.layoutMute = layoutMute;
    this.layoutTalkAI = layoutTalkAI;
    this.layoutTalkEnd = layoutTalkEnd;
    this.layoutTimerTips = layoutTimerTips;
    this.muteView = muteView;
    this.nameView = nameView;
    this.textAIStatus = textAIStatus;
    this.textContent = textContent;
    this.textTips = textTips;
    this.timeView = timeView;
    this.waveAniView = waveAniView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    // No lookup happens here; it returns the reference stored by the constructor.
    return rootView;
  }

  @NonNull
  public static JdListenAiCallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form, for when no parent is known. The root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenAiCallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false so the returned view
    // is the new root, which bind needs.
    View root = inflater.inflate(R.layout.jd_listen_ai_call_activity, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenAiCallActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // bottomView is checked first, so when it is absent no later id is examined and the error
      // names bottomView.
      id = R.id.bottomView;
      // findChildViewById returns null when rootView is not a ViewGroup, so a non-ViewGroup root
      // is reported as a missing bottomView. Otherwise it calls findViewById on each direct child
      // in order, and the first match wins when ids repeat.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btTalkAI;
      TextView btTalkAI = ViewBindings.findChildViewById(rootView, id);
      if (btTalkAI == null) {
        break missingId;
      }

      id = R.id.btTalkEnd;
      TextView btTalkEnd = ViewBindings.findChildViewById(rootView, id);
      if (btTalkEnd == null) {
        break missingId;
      }

      id = R.id.handsFreeView;
      TextView handsFreeView = ViewBindings.findChildViewById(rootView, id);
      if (handsFreeView == null) {
        break missingId;
      }

      id = R.id.hangUpView;
      TextView hangUpView = ViewBindings.findChildViewById(rootView, id);
      if (hangUpView == null) {
        break missingId;
      }

      id = R.id.imgAiOval;
      ImageView imgAiOval = ViewBindings.findChildViewById(rootView, id);
      if (imgAiOval == null) {
        break missingId;
      }

      id = R.id.imgPauseLine;
      QSSkinImageView imgPauseLine = ViewBindings.findChildViewById(rootView, id);
      if (imgPauseLine == null) {
        break missingId;
      }

      id = R.id.imgSoundGif;
      QSSkinImageView imgSoundGif = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundGif == null) {
        break missingId;
      }

      id = R.id.imgTimerClose;
      ImageView imgTimerClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTimerClose == null) {
        break missingId;
      }

      // layoutCenterBt is the only FrameLayout among the fields; a view of another class here
      // fails the assignment.
      id = R.id.layoutCenterBt;
      FrameLayout layoutCenterBt = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenterBt == null) {
        break missingId;
      }

      id = R.id.layoutHandsFree;
      LinearLayout layoutHandsFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutHandsFree == null) {
        break missingId;
      }

      id = R.id.layoutHangUp;
      LinearLayout layoutHangUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHangUp == null) {
        break missingId;
      }

      id = R.id.layoutMute;
      LinearLayout layoutMute = ViewBindings.findChildViewById(rootView, id);
      if (layoutMute == null) {
        break missingId;
      }

      id = R.id.layoutTalkAI;
      LinearLayout layoutTalkAI = ViewBindings.findChildViewById(rootView, id);
      if (layoutTalkAI == null) {
        break missingId;
      }

      id = R.id.layoutTalkEnd;
      LinearLayout layoutTalkEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTalkEnd == null) {
        break missingId;
      }

      id = R.id.layoutTimerTips;
      QSSkinConstraintLayout layoutTimerTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimerTips == null) {
        break missingId;
      }

      id = R.id.muteView;
      TextView muteView = ViewBindings.findChildViewById(rootView, id);
      if (muteView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.textAIStatus;
      TextView textAIStatus = ViewBindings.findChildViewById(rootView, id);
      if (textAIStatus == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textTips;
      QSSkinTextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means all twenty-three
      // children were found.
      id = R.id.waveAniView;
      LottieAnimationView waveAniView = ViewBindings.findChildViewById(rootView, id);
      if (waveAniView == null) {
        break missingId;
      }

      // Many parameters share the type TextView or LinearLayout. Reordering these arguments would
      // still compile but would bind fields to the wrong views, so the order must match the
      // constructor exactly.
      return new JdListenAiCallActivityBinding((QSSkinConstraintLayout) rootView, bottomView,
          btTalkAI, btTalkEnd, handsFreeView, hangUpView, imgAiOval, imgPauseLine, imgSoundGif,
          imgTimerClose, layoutCenterBt, layoutHandsFree, layoutHangUp, layoutMute, layoutTalkAI,
          layoutTalkEnd, layoutTimerTips, muteView, nameView, textAIStatus, textContent, textTips,
          timeView, waveAniView);
    }
    // For example, if only textTips is missing, id still holds R.id.textTips. The message then
    // ends in id/textTips, because every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
