package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.valneno.module.msg.R;

/**
 * Ties the at-user list item layout to a rounded image view and a text view under a LinearLayout
 * root. Either inflate form ends in bind. bind finds imageView before textView and throws
 * NullPointerException naming the first of the two that is missing.
 */
public final class JdMsgChatItemAtUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView imageView;

  @NonNull
  public final TextView textView;

  private JdMsgChatItemAtUserBinding(@NonNull LinearLayout rootView, @NonNull QSSkinRadiusImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgChatItemAtUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the item root comes back detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgChatItemAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached so that bind receives the item's own root. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.jd_msg_chat_item_at_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgChatItemAtUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      QSSkinRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This step is reached only when imageView exists. If textView is missing, id now holds its
      // id and the message names it.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new JdMsgChatItemAtUserBinding((LinearLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
