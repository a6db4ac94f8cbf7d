/*
 * Gives typed access to the two child views of the
 * item_platform_counseling_new_form_single_line_radio_child layout, rooted at a LinearLayout.
 * inflate passes the inflated root to bind, which finds both children by id before building the
 * binding, or throws naming the first one absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformCounselingNewFormSingleLineRadioChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinImageView ivRadio;

  @NonNull
  public final QSSkinTextView tvShowValue;

  private ItemPlatformCounselingNewFormSingleLineRadioChildBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinImageView ivRadio, @NonNull QSSkinTextView tvShowValue) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.tvShowValue = tvShowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormSingleLineRadioChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Neither parent nor attachment, so the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormSingleLineRadioChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind casts to LinearLayout;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_single_line_radio_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormSingleLineRadioChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // iv_radio is checked before tv_show_value, so if both are absent iv_radio is the id
      // reported.
      id = R.id.iv_radio;
      QSSkinImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.tv_show_value;
      QSSkinTextView tvShowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShowValue == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a LinearLayout.
      return new ItemPlatformCounselingNewFormSingleLineRadioChildBinding((LinearLayout) rootView,
          ivRadio, tvShowValue);
    }
    // Reached only through break, with id set to the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
