/*
 * Binds the item_room_recommend_list_child layout: a QSSkinLinearLayout root with one image view
 * and three text views, all required. Each inflate overload inflates the layout and hands its root
 * to bind. bind looks up iv_avatar, tv_location, tv_name and tv_status in that order. It builds
 * the binding only when all four are found, and otherwise throws an error naming the first one
 * absent. Every field is final and non-null after construction.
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

public final class ItemRoomRecommendListChildBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinImageView ivAvatar;

  @NonNull
  public final QSSkinTextView tvLocation;

  @NonNull
  public final QSSkinTextView tvName;

  @NonNull
  public final QSSkinTextView tvStatus;

  /**
   * Only bind calls this, once all four lookups have returned non-null views.
   */
  private ItemRoomRecommendListChildBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinImageView ivAvatar, @NonNull QSSkinTextView tvLocation,
      @NonNull QSSkinTextView tvName, @NonNull QSSkinTextView tvStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRecommendListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRecommendListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied separately, because LayoutInflater returns the parent when it
    // attaches and bind needs the item root.
    View root = inflater.inflate(R.layout.item_room_recommend_list_child, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRecommendListChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If tv_name is missing, id holds tv_name when the break runs, tv_status is never checked, and
    // the message names tv_name even if tv_status is also absent.
    missingId: {
      id = R.id.iv_avatar;
      QSSkinImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      // Requires a QSSkinLinearLayout root, otherwise the cast throws ClassCastException.
      return new ItemRoomRecommendListChildBinding((QSSkinLinearLayout) rootView, ivAvatar,
          tvLocation, tvName, tvStatus);
    }
    // Resolves the numeric id to its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
