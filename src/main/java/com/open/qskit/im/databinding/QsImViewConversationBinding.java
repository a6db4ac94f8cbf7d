/*
 * Wraps the conversation list layout, whose root is a RecyclerView and whose only binding is
 * getRoot; no child ids are looked up. Both inflate overloads load qs_im_view_conversation and end
 * in bind, which checks the root for null and casts it.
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

public final class QsImViewConversationBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private QsImViewConversationBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImViewConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImViewConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qs_im_view_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImViewConversationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a RecyclerView; this class
    // has no missing-id error path.
    return new QsImViewConversationBinding((RecyclerView) rootView);
  }
}
