/*
 * Binds two image views from the jd_common_widget_msg layout, inflating them straight into a
 * caller-supplied parent rather than into a standalone root. Because the inflated content joins
 * the parent, bind runs on the parent itself and getRoot returns that parent. A missing child
 * raises NullPointerException naming its id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdCommonWidgetMsgBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView commonMsgTipView;

  @NonNull
  public final AppCompatImageView commonMsgView;

  private JdCommonWidgetMsgBinding(@NonNull View rootView,
      @NonNull AppCompatImageView commonMsgTipView, @NonNull AppCompatImageView commonMsgView) {
    this.rootView = rootView;
    this.commonMsgTipView = commonMsgTipView;
    this.commonMsgView = commonMsgView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonWidgetMsgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked despite the annotation because inflation here always attaches into it;
    // a null parent fails early with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate adds the layout's views to parent and returns parent, so the
    // return value is ignored and parent is what gets bound.
    inflater.inflate(R.layout.jd_common_widget_msg, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCommonWidgetMsgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required child and reports its id.
    int id;
    missingId: {
      id = R.id.common_msg_tip_view;
      AppCompatImageView commonMsgTipView = ViewBindings.findChildViewById(rootView, id);
      if (commonMsgTipView == null) {
        break missingId;
      }

      id = R.id.common_msg_view;
      AppCompatImageView commonMsgView = ViewBindings.findChildViewById(rootView, id);
      if (commonMsgView == null) {
        break missingId;
      }

      return new JdCommonWidgetMsgBinding(rootView, commonMsgTipView, commonMsgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
