/*
 * Turns the message list layout into one object holding its conversation view, no-conversation
 * view, kicked-offline view, status view and user tab view. Callers use either inflate overload,
 * which both end in bind, or call bind directly on a root they already have. bind finds the five
 * children in declaration order and returns a binding only when none of them is null. If one is
 * missing, it throws a NullPointerException that carries that view's resource name. getRoot
 * returns the layout's ConstraintLayout root.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;
import com.valneno.module.msg.list.JDMsgListUserTabView;
import com.valneno.module.msg.widget.JDMsgKickedOfflineView;
import com.valneno.module.msg.widget.JDMsgNoConversationView;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.im.conversation.ui.QSIMConversationView;

public final class JdMsgListFragmentBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSIMConversationView jdMsgConversationView;

  @NonNull
  public final JDMsgNoConversationView jdMsgEmptyMsgView;

  @NonNull
  public final JDMsgKickedOfflineView jdMsgOfflineView;

  @NonNull
  public final StatusView jdMsgStatusView;

  @NonNull
  public final JDMsgListUserTabView userTabView;

  private JdMsgListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSIMConversationView jdMsgConversationView,
      @NonNull JDMsgNoConversationView jdMsgEmptyMsgView,
      @NonNull JDMsgKickedOfflineView jdMsgOfflineView, @NonNull StatusView jdMsgStatusView, @NonNull JDMsgListUserTabView userTabView) {
    this.rootView = rootView;
    this.jdMsgConversationView = jdMsgConversationView;
    this.jdMsgEmptyMsgView = jdMsgEmptyMsgView;
    this.jdMsgOfflineView = jdMsgOfflineView;
    this.jdMsgStatusView = jdMsgStatusView;
    this.userTabView = userTabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload always inflates without a parent, so attachment and parent layout params are
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params to the inflater. The view is added to parent only
    // through the attachToParent branch below, and that branch throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.jd_msg_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Each step stores its id before the lookup so that a break leaves the failing id behind. For
    // example, with the conversation, empty and offline views present but no status view, id ends
    // as R.id.jd_msg_status_view and that name appears in the error.
    missingId: {
      id = R.id.jd_msg_conversation_view;
      QSIMConversationView jdMsgConversationView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgConversationView == null) {
        break missingId;
      }

      id = R.id.jd_msg_empty_msg_view;
      JDMsgNoConversationView jdMsgEmptyMsgView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgEmptyMsgView == null) {
        break missingId;
      }

      id = R.id.jd_msg_offline_view;
      JDMsgKickedOfflineView jdMsgOfflineView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgOfflineView == null) {
        break missingId;
      }

      id = R.id.jd_msg_status_view;
      StatusView jdMsgStatusView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgStatusView == null) {
        break missingId;
      }

      id = R.id.user_tab_view;
      JDMsgListUserTabView userTabView = ViewBindings.findChildViewById(rootView, id);
      if (userTabView == null) {
        break missingId;
      }

      // The lookups reach this point only when all five children were found. The root must still
      // be a ConstraintLayout, or the cast throws ClassCastException.
      return new JdMsgListFragmentBinding((ConstraintLayout) rootView, jdMsgConversationView,
          jdMsgEmptyMsgView, jdMsgOfflineView, jdMsgStatusView, userTabView);
    }
    // Control reaches this point only through a break. The name is taken from the layout's
    // resources through rootView, so it reads as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
