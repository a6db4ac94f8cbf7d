/*
 * Wraps the jd_pay_item_pay_channel layout: a QMUIConstraintLayout root that holds a plain View
 * named line, two ImageViews and a TextView. inflate hands the root to bind. bind checks the four
 * children in order and constructs the binding only when all are found; otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdPayItemPayChannelBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView payCheckView;

  @NonNull
  public final ImageView payImageView;

  @NonNull
  public final TextView payTextView;

  private JdPayItemPayChannelBinding(@NonNull QMUIConstraintLayout rootView, @NonNull View line,
      @NonNull ImageView payCheckView, @NonNull ImageView payImageView,
      @NonNull TextView payTextView) {
    this.rootView = rootView;
    this.line = line;
    this.payCheckView = payCheckView;
    this.payImageView = payImageView;
    this.payTextView = payTextView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdPayItemPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdPayItemPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise the root is returned detached.
    View root = inflater.inflate(R.layout.jd_pay_item_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdPayItemPayChannelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This ID comes from com.valneno.module.msg.R rather than the app's R, and the lookup
      // matches on the integer value alone.
      id = com.valneno.module.msg.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pay_check_view;
      ImageView payCheckView = ViewBindings.findChildViewById(rootView, id);
      if (payCheckView == null) {
        break missingId;
      }

      id = R.id.pay_image_view;
      ImageView payImageView = ViewBindings.findChildViewById(rootView, id);
      if (payImageView == null) {
        break missingId;
      }

      id = R.id.pay_text_view;
      TextView payTextView = ViewBindings.findChildViewById(rootView, id);
      if (payTextView == null) {
        break missingId;
      }

      // The root must be a QMUIConstraintLayout, or this cast throws ClassCastException.
      return new JdPayItemPayChannelBinding((QMUIConstraintLayout) rootView, line, payCheckView,
          payImageView, payTextView);
    }
    // For example, a layout lacking pay_image_view passes the line and pay_check_view checks,
    // breaks at pay_image_view, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
