/*
 * Gives typed access to the three child views of the
 * item_platform_counseling_new_form_radio_text_child layout, whose root is a ConstraintLayout.
 * inflate hands the inflated root to bind, which finds each child by id before constructing the
 * binding, so no field of a created binding is null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformCounselingNewFormRadioTextChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivRadio;

  @NonNull
  public final QSSkinTextView tvHelp;

  @NonNull
  public final QSSkinTextView tvShowValue;

  private ItemPlatformCounselingNewFormRadioTextChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView ivRadio, @NonNull QSSkinTextView tvHelp,
      @NonNull QSSkinTextView tvShowValue) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.tvHelp = tvHelp;
    this.tvShowValue = tvShowValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormRadioTextChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormRadioTextChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that parent
    // while still returning the root, not parent.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_radio_text_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormRadioTextChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run iv_radio, tv_help, tv_show_value in that order; the first one not found ends
      // the block and is the only id named in the exception.
      id = R.id.iv_radio;
      QSSkinImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.tv_help;
      QSSkinTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_show_value;
      QSSkinTextView tvShowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShowValue == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root passed in is not a ConstraintLayout.
      return new ItemPlatformCounselingNewFormRadioTextChildBinding((ConstraintLayout) rootView,
          ivRadio, tvHelp, tvShowValue);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
