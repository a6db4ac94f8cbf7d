/*
 * Wraps the chat-message list layout, whose root is a RecyclerView with no children to look up.
 * bind checks rootView for null and casts it. The same object is stored both as the private root
 * and as qsImRecyclerView.
 */
package com.open.qskit.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.open.qskit.im.R;

public final class QsImViewChatMessageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView qsImRecyclerView;

  private QsImViewChatMessageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView qsImRecyclerView) {
    this.rootView = rootView;
    this.qsImRecyclerView = qsImRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImViewChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImViewChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qs_im_view_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImViewChatMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // qsImRecyclerView is the root itself, so setting an adapter or layout manager through
    // getRoot() or through this field changes the same list.
    RecyclerView qsImRecyclerView = (RecyclerView) rootView;

    return new QsImViewChatMessageBinding((RecyclerView) rootView, qsImRecyclerView);
  }
}
