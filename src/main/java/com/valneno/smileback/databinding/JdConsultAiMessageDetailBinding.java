/*
 * Gives typed access to the views of the layout jd_consult_ai_message_detail, so callers reach
 * each child without doing their own lookups. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. bind looks up thirteen children by id, in a fixed
 * order, and throws on the first one that is absent. Otherwise it hands all of them to the private
 * constructor. Nothing is reassigned after construction, so the binding keeps the same view
 * references for its whole lifetime.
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
import com.valneno.smileback.common.JDSkinStatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * Each public field is final and set once in the constructor. The root stays private and is
 * exposed only through getRoot, which is already typed as QSSkinConstraintLayout, so callers need
 * no cast.
 */
public final class JdConsultAiMessageDetailBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout btnChatNew;

  @NonNull
  public final QSSkinImageView ivDogStamp;

  @NonNull
  public final QSSkinLinearLayout layoutNav;

  @NonNull
  public final QSSkinLinearLayout messageLayout;

  @NonNull
  public final QSSkinImageView navLeftBack;

  @NonNull
  public final QSSkinTextView navTips;

  @NonNull
  public final QSSkinTextView navTitle;

  @NonNull
  public final QSSkinTextView senderName;

  @NonNull
  public final QSSkinTextView senderNamePre;

  @NonNull
  public final LinearLayout textContent;

  @NonNull
  public final QSSkinTextView tvDateWeek;

  @NonNull
  public final QSSkinTextView tvReceiver;

  @NonNull
  public final JDSkinStatusView vStatus;

  private JdConsultAiMessageDetailBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout btnChatNew, @NonNull QSSkinImageView ivDogStamp,
      @NonNull QSSkinLinearLayout layoutNav, @NonNull QSSkinLinearLayout messageLayout,
      @NonNull QSSkinImageView navLeftBack, @NonNull QSSkinTextView navTips,
      @NonNull QSSkinTextView navTitle, @NonNull QSSkinTextView senderName,
      @NonNull QSSkinTextView senderNamePre, @NonNull LinearLayout textContent,
      @NonNull QSSkinTextView tvDateWeek, @NonNull QSSkinTextView tvReceiver,
      @NonNull JDSkinStatusView vStatus) {
    this.rootView = rootView;
    this.btnChatNew = btnChatNew;
    this.ivDogStamp = ivDogStamp;
    this.layoutNav = layoutNav;
    this.messageLayout = messageLayout;
    this.navLeftBack = navLeftBack;
    this.navTips = navTips;
    this.navTitle = navTitle;
    this.senderName = senderName;
    this.senderNamePre = senderNamePre;
    this.textContent = textContent;
    this.tvDateWeek = tvDateWeek;
    this.tvReceiver = tvReceiver;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when the caller asks to attach. The parent only supplies
    // layout params here, and attaching is done separately by addView. That way inflate returns
    // this layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.jd_consult_ai_message_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly. The one-argument overload avoids this by always passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a QSSkinConstraintLayout, or the cast in the constructor call throws
   * ClassCastException. The thirteen ids are searched among its descendants, and the root's own id
   * is never matched.
   */
  @NonNull
  public static JdConsultAiMessageDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that failed.
    // Because the lookups run in a fixed order, only the first gap is reported. For example, if
    // both nav_tips and v_status are absent, the message names nav_tips.
    missingId: {
      id = R.id.btn_chat_new;
      QSSkinLinearLayout btnChatNew = ViewBindings.findChildViewById(rootView, id);
      if (btnChatNew == null) {
        break missingId;
      }

      id = R.id.iv_dog_stamp;
      QSSkinImageView ivDogStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivDogStamp == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      QSSkinLinearLayout layoutNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.message_layout;
      QSSkinLinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.nav_left_back;
      QSSkinImageView navLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (navLeftBack == null) {
        break missingId;
      }

      id = R.id.nav_tips;
      QSSkinTextView navTips = ViewBindings.findChildViewById(rootView, id);
      if (navTips == null) {
        break missingId;
      }

      id = R.id.nav_title;
      QSSkinTextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.senderName;
      QSSkinTextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.senderNamePre;
      QSSkinTextView senderNamePre = ViewBindings.findChildViewById(rootView, id);
      if (senderNamePre == null) {
        break missingId;
      }

      id = R.id.text_content;
      LinearLayout textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tv_date_week;
      QSSkinTextView tvDateWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      QSSkinTextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.v_status;
      JDSkinStatusView vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups returned non-null.
      return new JdConsultAiMessageDetailBinding((QSSkinConstraintLayout) rootView, btnChatNew,
          ivDogStamp, layoutNav, messageLayout, navLeftBack, navTips, navTitle, senderName,
          senderNamePre, textContent, tvDateWeek, tvReceiver, vStatus);
    }
    // getResourceName turns the numeric id into its full package:type/name string, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
