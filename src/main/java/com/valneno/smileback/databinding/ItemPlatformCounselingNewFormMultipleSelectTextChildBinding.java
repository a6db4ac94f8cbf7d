/*
 * Binds one row of the multiple-select-with-text list: a status image, a help text and a value
 * text. Either inflate overload creates the row from its layout and hands the root to bind. Code
 * that already has an inflated row can call bind directly. bind checks all three children and
 * throws if any is missing, so a returned binding never holds null references.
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

public final class ItemPlatformCounselingNewFormMultipleSelectTextChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a skin-aware image view. The binding only holds it; nothing here sets its image.
   */
  @NonNull
  public final QSSkinImageView ivStatus;

  @NonNull
  public final QSSkinTextView tvHelp;

  @NonNull
  public final QSSkinTextView tvShowValue;

  private ItemPlatformCounselingNewFormMultipleSelectTextChildBinding(
      @NonNull ConstraintLayout rootView, @NonNull QSSkinImageView ivStatus,
      @NonNull QSSkinTextView tvHelp, @NonNull QSSkinTextView tvShowValue) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvHelp = tvHelp;
    this.tvShowValue = tvShowValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleSelectTextChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row keeps no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleSelectTextChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the row root, not the parent, is what
    // bind receives. The parent only contributes layout parameters, and the view is added below
    // when asked.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_multiple_select_text_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleSelectTextChildBinding bind(
      @NonNull View rootView) {
    int id;
    // The lookups run in this order: iv_status, tv_help, tv_show_value. A null result breaks out
    // with id set to the failing ID. For example, a row layout that lacks tv_help is reported as
    // missing tv_help, and tv_show_value is never looked up.
    missingId: {
      id = R.id.iv_status;
      QSSkinImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemPlatformCounselingNewFormMultipleSelectTextChildBinding(
          (ConstraintLayout) rootView, ivStatus, tvHelp, tvShowValue);
    }
    // This converts the missing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
