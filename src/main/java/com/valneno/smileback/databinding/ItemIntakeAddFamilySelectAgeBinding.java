/*
 * Maps the item_intake_add_family_select_age layout onto a holder for its image and text views
 * under a skinned linear layout root. The inflate methods create the tree and delegate to bind.
 * bind searches beneath the root for image_view and then text_view and fails on the first one
 * missing. On success the holder keeps the root and both views as final fields.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemIntakeAddFamilySelectAgeBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinImageView imageView;

  @NonNull
  public final QSSkinTextView textView;

  private ItemIntakeAddFamilySelectAgeBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinImageView imageView, @NonNull QSSkinTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntakeAddFamilySelectAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntakeAddFamilySelectAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so layout params fit it; adding afterwards keeps the
    // returned root the item view, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_intake_add_family_select_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntakeAddFamilySelectAgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      QSSkinImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      QSSkinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QSSkinLinearLayout; any other root type throws
      // ClassCastException here even when both children were found.
      return new ItemIntakeAddFamilySelectAgeBinding((QSSkinLinearLayout) rootView, imageView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
