/*
 * Gives typed access to the ten child views of a text message row, including a separate view for
 * reply content and a status area with its own loading and failure views. Both inflate overloads
 * build the row from its layout with attaching done explicitly, then delegate to bind. bind
 * resolves each child by id in field order and returns an instance only when all ten exist. If any
 * is absent, the exception names the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.live.detail.view.JDLiveTagView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveItemMsgListTypeTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMsgStatusFail;

  @NonNull
  public final ConstraintLayout layoutMsgContent;

  @NonNull
  public final ConstraintLayout layoutMsgStatus;

  /**
   * This field is bound from R.id.live_mark_view, the only id in this binding whose spelling
   * differs from its field name. Renaming it in the layout means updating the lookup in bind.
   */
  @NonNull
  public final TextView liveMarkView;

  @NonNull
  public final QMUILoadingView loadingMsg;

  @NonNull
  public final JDLiveTagView memberTagView;

  @NonNull
  public final AppCompatTextView tvMsgContent;

  @NonNull
  public final AppCompatTextView tvMsgSenderNameText;

  @NonNull
  public final AppCompatTextView tvReplyMsgContent;

  @NonNull
  public final QMUIRoundButton viewIdentityText;

  private JdLiveItemMsgListTypeTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMsgStatusFail,
      @NonNull ConstraintLayout layoutMsgContent,
      @NonNull ConstraintLayout layoutMsgStatus, @NonNull TextView liveMarkView,
      @NonNull QMUILoadingView loadingMsg, @NonNull JDLiveTagView memberTagView,
      @NonNull AppCompatTextView tvMsgContent,
      @NonNull AppCompatTextView tvMsgSenderNameText,
      @NonNull AppCompatTextView tvReplyMsgContent, @NonNull QMUIRoundButton viewIdentityText) {
    this.rootView = rootView;
    this.ivMsgStatusFail = ivMsgStatusFail;
    this.layoutMsgContent = layoutMsgContent;
    this.layoutMsgStatus = layoutMsgStatus;
    this.liveMarkView = liveMarkView;
    this.loadingMsg = loadingMsg;
    this.memberTagView = memberTagView;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgSenderNameText = tvMsgSenderNameText;
    this.tvReplyMsgContent = tvReplyMsgContent;
    this.viewIdentityText = viewIdentityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveItemMsgListTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveItemMsgListTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to it, while false here defers
    // attaching to the explicit check below. attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.jd_live_item_msg_list_type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveItemMsgListTypeTextBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups share one pattern: assign id, look up the view, break on null. Because id is
    // overwritten just before each lookup, its value at the throw is the failing one. For example,
    // a missing loadingMsg leaves id equal to R.id.loadingMsg, after the four earlier views were
    // found.
    missingId: {
      id = R.id.ivMsgStatusFail;
      AppCompatImageView ivMsgStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgStatusFail == null) {
        break missingId;
      }

      id = R.id.layoutMsgContent;
      ConstraintLayout layoutMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgContent == null) {
        break missingId;
      }

      id = R.id.layoutMsgStatus;
      ConstraintLayout layoutMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgStatus == null) {
        break missingId;
      }

      id = R.id.live_mark_view;
      TextView liveMarkView = ViewBindings.findChildViewById(rootView, id);
      if (liveMarkView == null) {
        break missingId;
      }

      id = R.id.loadingMsg;
      QMUILoadingView loadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsg == null) {
        break missingId;
      }

      id = R.id.memberTagView;
      JDLiveTagView memberTagView = ViewBindings.findChildViewById(rootView, id);
      if (memberTagView == null) {
        break missingId;
      }

      id = R.id.tvMsgContent;
      AppCompatTextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tvMsgSenderNameText;
      AppCompatTextView tvMsgSenderNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSenderNameText == null) {
        break missingId;
      }

      id = R.id.tvReplyMsgContent;
      AppCompatTextView tvReplyMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMsgContent == null) {
        break missingId;
      }

      id = R.id.viewIdentityText;
      QMUIRoundButton viewIdentityText = ViewBindings.findChildViewById(rootView, id);
      if (viewIdentityText == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's. layoutMsgContent and layoutMsgStatus
      // are both ConstraintLayout, and the three AppCompatTextView arguments share a type too. A
      // misordering among them compiles but binds the fields to the wrong views. The root cast
      // also requires a ConstraintLayout.
      return new JdLiveItemMsgListTypeTextBinding((ConstraintLayout) rootView, ivMsgStatusFail,
          layoutMsgContent, layoutMsgStatus, liveMarkView, loadingMsg, memberTagView, tvMsgContent,
          tvMsgSenderNameText, tvReplyMsgContent, viewIdentityText);
    }
    // The id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
