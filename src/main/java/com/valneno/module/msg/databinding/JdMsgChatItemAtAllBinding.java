package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.module.msg.R;

/**
 * Wraps the at-all list item layout, whose only bound view is its LinearLayout root. bind
 * therefore looks up no child ids and can fail only on a null or wrongly typed root.
 */
public final class JdMsgChatItemAtAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JdMsgChatItemAtAllBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgChatItemAtAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgChatItemAtAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_msg_chat_item_at_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgChatItemAtAllBinding bind(@NonNull View rootView) {
    // The check is explicit, so a null from a caller that ignores the NonNull annotation fails
    // with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new JdMsgChatItemAtAllBinding((LinearLayout) rootView);
  }
}
