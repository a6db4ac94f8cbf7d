package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.im.chat.ui.QSIMChatInputView;
import com.open.qskit.im.chat.ui.QSIMMessageView;
import com.valneno.module.msg.R;

/**
 * Ties the group chat layout to typed fields: a LinearLayout, the chat input view and the message
 * view, all under a ConstraintLayout root. Instances come only from bind, reached directly or
 * through either inflate form. bind resolves inputTipLayout, then the input view, then the message
 * view, and stops at the first absent one with a NullPointerException.
 */
public final class JdMsgChatGroupActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout inputTipLayout;

  @NonNull
  public final QSIMChatInputView jdMsgInputView;

  @NonNull
  public final QSIMMessageView jdMsgMessageView;

  private JdMsgChatGroupActivityBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout inputTipLayout, @NonNull QSIMChatInputView jdMsgInputView, @NonNull QSIMMessageView jdMsgMessageView) {
    this.rootView = rootView;
    this.inputTipLayout = inputTipLayout;
    this.jdMsgInputView = jdMsgInputView;
    this.jdMsgMessageView = jdMsgMessageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgChatGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root arrives detached and has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgChatGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root for bind even when a parent is given.
    // Attaching happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_msg_chat_group_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgChatGroupActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputTipLayout;
      LinearLayout inputTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTipLayout == null) {
        break missingId;
      }

      // Layout ids here are snake_case while fields are camelCase: jd_msg_input_view fills
      // jdMsgInputView, and jd_msg_message_view fills jdMsgMessageView.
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

      // The root cast fails with ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new JdMsgChatGroupActivityBinding((ConstraintLayout) rootView, inputTipLayout, jdMsgInputView, jdMsgMessageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
