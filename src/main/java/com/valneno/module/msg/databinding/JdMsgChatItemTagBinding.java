package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.open.qskit.skin.view.QSSkinButtonView;
import com.valneno.module.msg.R;

/**
 * Wraps the tag item layout, whose root is itself a QSSkinButtonView and the only bound view. bind
 * checks the root for null and casts it, looking up no children.
 */
public final class JdMsgChatItemTagBinding implements ViewBinding {
  @NonNull
  private final QSSkinButtonView rootView;

  private JdMsgChatItemTagBinding(@NonNull QSSkinButtonView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QSSkinButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgChatItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgChatItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the button itself. With attachToParent true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.jd_msg_chat_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgChatItemTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException follows if the layout's root is any view other than a QSSkinButtonView.
    return new JdMsgChatItemTagBinding((QSSkinButtonView) rootView);
  }
}
