/*
 * Binds the avatar image and the two text views of the intake_plan_item_detail_advider layout to
 * typed fields. inflate attaches the layout's views directly to the caller's parent and then calls
 * bind on that parent, so the parent becomes the binding's root. bind searches for each child by
 * ID in a fixed order and either builds the binding or throws for the first ID it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class IntakePlanItemDetailAdviderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivAdviserAvatar;

  @NonNull
  public final AppCompatTextView tvAdviserDesc;

  @NonNull
  public final AppCompatTextView tvAdviserName;

  private IntakePlanItemDetailAdviderBinding(@NonNull View rootView,
      @NonNull QMUIRadiusImageView2 ivAdviserAvatar, @NonNull AppCompatTextView tvAdviserDesc,
      @NonNull AppCompatTextView tvAdviserName) {
    this.rootView = rootView;
    this.ivAdviserAvatar = ivAdviserAvatar;
    this.tvAdviserDesc = tvAdviserDesc;
    this.tvAdviserName = tvAdviserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntakePlanItemDetailAdviderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected by hand despite the non-null annotation, so a null parent fails here with
    // the message "parent" rather than somewhere inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.intake_plan_item_detail_advider, parent);
    return bind(parent);
  }

  @NonNull
  public static IntakePlanItemDetailAdviderBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so when a break leaves this block, id still holds
    // the view that was not found.
    missingId: {
      id = R.id.ivAdviserAvatar;
      QMUIRadiusImageView2 ivAdviserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAdviserAvatar == null) {
        break missingId;
      }

      id = R.id.tvAdviserDesc;
      AppCompatTextView tvAdviserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviserDesc == null) {
        break missingId;
      }

      id = R.id.tvAdviserName;
      AppCompatTextView tvAdviserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviserName == null) {
        break missingId;
      }

      return new IntakePlanItemDetailAdviderBinding(rootView, ivAdviserAvatar, tvAdviserDesc,
          tvAdviserName);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // com.valneno.smileback:id/tvAdviserName for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
