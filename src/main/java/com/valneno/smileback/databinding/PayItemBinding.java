/*
 * Binds the pay_item layout's three children, an IconView, an AppCompatImageView and a TextView,
 * to typed fields. inflate builds the view tree and hands it to bind, which looks each child up by
 * id, throws a NullPointerException naming the first one it cannot find, and otherwise casts the
 * root to ConstraintLayout and builds the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.IconView;

public final class PayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconView payItemCheck;

  @NonNull
  public final AppCompatImageView payItemIcon;

  @NonNull
  public final TextView payItemTitle;

  private PayItemBinding(@NonNull ConstraintLayout rootView, @NonNull IconView payItemCheck,
      @NonNull AppCompatImageView payItemIcon, @NonNull TextView payItemTitle) {
    this.rootView = rootView;
    this.payItemCheck = payItemCheck;
    this.payItemIcon = payItemIcon;
    this.payItemTitle = payItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to
    // attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Lookups run check, icon, title; if check and title are both missing, only pay_item_check is
    // named in the exception.
    missingId: {
      id = R.id.pay_item_check;
      IconView payItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (payItemCheck == null) {
        break missingId;
      }

      id = R.id.pay_item_icon;
      AppCompatImageView payItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (payItemIcon == null) {
        break missingId;
      }

      id = R.id.pay_item_title;
      TextView payItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (payItemTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three children are found.
      return new PayItemBinding((ConstraintLayout) rootView, payItemCheck, payItemIcon,
          payItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
