/*
 * Turns the chat screen layout into one object with typed references to its input view, message
 * view, status view, tip view and tag list. Both inflate overloads end in bind. bind builds the
 * object only when it finds all five children, and otherwise throws naming the first id it could
 * not find.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;
import com.valneno.module.msg.widget.JDMsgChatTipView;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.im.chat.ui.QSIMChatInputView;
import com.open.qskit.im.chat.ui.QSIMMessageView;

public final class JdMsgChatActivityBinding implements ViewBinding {
  /**
   * Callers reach this only through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSIMChatInputView jdMsgInputView;

  @NonNull
  public final QSIMMessageView jdMsgMessageView;

  @NonNull
  public final StatusView jdMsgStatusView;

  @NonNull
  public final JDMsgChatTipView jdMsgTipView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  private JdMsgChatActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSIMChatInputView jdMsgInputView, @NonNull QSIMMessageView jdMsgMessageView,
      @NonNull StatusView jdMsgStatusView, @NonNull JDMsgChatTipView jdMsgTipView, @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.jdMsgInputView = jdMsgInputView;
    this.jdMsgMessageView = jdMsgMessageView;
    this.jdMsgStatusView = jdMsgStatusView;
    this.jdMsgTipView = jdMsgTipView;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without adding the view. If attachToParent is true while parent is null, the next addView
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.jd_msg_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgChatActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Every null lookup exits this block with id still holding the id that failed. For example, if
    // the input view is found but the message view is not, the throw reports
    // R.id.jd_msg_message_view.
    missingId: {
      id = R.id.jd_msg_input_view;
      QSIMChatInputView jdMsgInputView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgInputView == null) {
        break missingId;
      }

      id = R.id.jd_msg_message_view;
      QSIMMessageView jdMsgMessageView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgMessageView == null) {
        break missingId;
      }

      id = R.id.jd_msg_status_view;
      StatusView jdMsgStatusView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgStatusView == null) {
        break missingId;
      }

      id = R.id.jd_msg_tip_view;
      JDMsgChatTipView jdMsgTipView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgTipView == null) {
        break missingId;
      }

      id = R.id.tag_recycler_view;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new JdMsgChatActivityBinding((ConstraintLayout) rootView, jdMsgInputView,
          jdMsgMessageView, jdMsgStatusView, jdMsgTipView, tagRecyclerView);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
