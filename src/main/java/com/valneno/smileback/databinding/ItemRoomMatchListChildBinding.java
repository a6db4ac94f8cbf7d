/*
 * Binds the item_room_match_list_child layout, whose root is a QSSkinLinearLayout, to one
 * QSSkinImageView avatar and four QSSkinTextView fields: identity, location, name and status.
 * Callers either inflate through one of the two inflate overloads or pass an existing view to
 * bind. Both paths end in bind, which checks the five children in a fixed order. It then either
 * returns a binding with every field set or throws.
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

/**
 * Instances are created only by bind through the private constructor, so every public field is
 * non-null once a binding exists, and the final references never change afterwards.
 */
public final class ItemRoomMatchListChildBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinImageView ivAvatar;

  @NonNull
  public final QSSkinTextView tvIdentity;

  @NonNull
  public final QSSkinTextView tvLocation;

  @NonNull
  public final QSSkinTextView tvName;

  @NonNull
  public final QSSkinTextView tvStatus;

  private ItemRoomMatchListChildBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinImageView ivAvatar, @NonNull QSSkinTextView tvIdentity,
      @NonNull QSSkinTextView tvLocation, @NonNull QSSkinTextView tvName,
      @NonNull QSSkinTextView tvStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvIdentity = tvIdentity;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    // Returned with the narrowed QSSkinLinearLayout type, so callers need no cast to use the root.
    return rootView;
  }

  @NonNull
  public static ItemRoomMatchListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMatchListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. If attachToParent is true, the root is added by
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_room_match_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMatchListChildBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both tv_identity and tv_name are
      // absent, only tv_identity is reported.
      id = R.id.iv_avatar;
      QSSkinImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      QSSkinTextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_location;
      QSSkinTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      QSSkinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      QSSkinTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemRoomMatchListChildBinding((QSSkinLinearLayout) rootView, ivAvatar, tvIdentity,
          tvLocation, tvName, tvStatus);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
