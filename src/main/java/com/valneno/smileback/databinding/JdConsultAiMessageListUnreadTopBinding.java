/*
 * Gives typed access to the header layout jd_consult_ai_message_list_unread_top, which is rooted
 * in a QSSkinLinearLayout. It has five typed children: a FrameLayout and a LinearLayout alongside
 * skinned image and text views. inflate builds the tree and passes its root to bind. bind resolves
 * each child by id in a fixed order and throws on the first one that is missing, so a binding only
 * exists once all five are present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * All fields are final and assigned once. The binding keeps no other state and attaches no
 * listeners to the toggle views.
 */
public final class JdConsultAiMessageListUnreadTopBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinImageView ivToggle;

  @NonNull
  public final LinearLayout layoutToggle;

  @NonNull
  public final QSSkinTextView tvMsgCount;

  @NonNull
  public final QSSkinTextView tvToggle;

  @NonNull
  public final FrameLayout unreadCards;

  /**
   * The constructor is private, so the only path in is through bind, after every lookup has
   * succeeded.
   */
  private JdConsultAiMessageListUnreadTopBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinImageView ivToggle, @NonNull LinearLayout layoutToggle,
      @NonNull QSSkinTextView tvMsgCount, @NonNull QSSkinTextView tvToggle,
      @NonNull FrameLayout unreadCards) {
    this.rootView = rootView;
    this.ivToggle = ivToggle;
    this.layoutToggle = layoutToggle;
    this.tvMsgCount = tvMsgCount;
    this.tvToggle = tvToggle;
    this.unreadCards = unreadCards;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMessageListUnreadTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMessageListUnreadTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, when requested, is done by addView,
    // so the returned root is this layout rather than the parent.
    View root = inflater.inflate(R.layout.jd_consult_ai_message_list_unread_top, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMessageListUnreadTopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // The ids are checked in the order iv_toggle, layout_toggle, tv_msg_count, tv_toggle,
    // unreadCards. If iv_toggle exists but layout_toggle does not, the break leaves id holding
    // layout_toggle, and that is the name reported. The last id, unreadCards, is camel-case,
    // unlike the others.
    missingId: {
      id = R.id.iv_toggle;
      QSSkinImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.layout_toggle;
      LinearLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      QSSkinTextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      QSSkinTextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      id = R.id.unreadCards;
      FrameLayout unreadCards = ViewBindings.findChildViewById(rootView, id);
      if (unreadCards == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of the inflated layout is a
      // QSSkinLinearLayout.
      return new JdConsultAiMessageListUnreadTopBinding((QSSkinLinearLayout) rootView, ivToggle,
          layoutToggle, tvMsgCount, tvToggle, unreadCards);
    }
    // getResourceName converts the id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
