/*
 * Binds the three child views of one search item layout, an image and two text views, to typed
 * fields. inflate builds the item from its layout resource and hands the root to bind. bind looks
 * up the children in order and returns the binding, or throws an exception naming the first
 * missing ID.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class JdMsgSearchItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  private JdMsgSearchItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinRadiusImageView imageView, @NonNull TextView textView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgSearchItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgSearchItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the root is added manually, so the view handed to bind is the
    // item itself rather than the parent.
    View root = inflater.inflate(R.layout.jd_msg_search_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgSearchItemContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order imageView, textView, titleView. If both text views are missing,
    // id still holds textView when the block is left, so only that name appears in the exception.
    missingId: {
      id = R.id.imageView;
      QSSkinRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting assumes the item layout's root is a ConstraintLayout. Another root type throws a
      // ClassCastException here.
      return new JdMsgSearchItemContentBinding((ConstraintLayout) rootView, imageView, textView,
          titleView);
    }
    // The resource name replaces the raw integer ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
