/*
 * Wraps the item_consult_room_recommend_tool layout, keeping its QSSkinLinearLayout root and three
 * required children as fields. inflate creates the views and hands the root to bind; bind alone
 * looks up the children and constructs the holder, throwing a NullPointerException that names the
 * first absent ID. An existing instance therefore has all fields non-null.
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

public final class ItemConsultRoomRecommendToolBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinImageView ivImage;

  @NonNull
  public final QSSkinImageView ivStatus;

  @NonNull
  public final QSSkinTextView toolName;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ItemConsultRoomRecommendToolBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinImageView ivImage, @NonNull QSSkinImageView ivStatus,
      @NonNull QSSkinTextView toolName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivStatus = ivStatus;
    this.toolName = toolName;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultRoomRecommendToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultRoomRecommendToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to resolve the root's LayoutParams; attaching is left to
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_consult_room_recommend_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultRoomRecommendToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is overwritten before each lookup, the order iv_image, iv_status, tool_name
    // decides which ID the error reports when several are missing.
    missingId: {
      id = R.id.iv_image;
      QSSkinImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_status;
      QSSkinImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tool_name;
      QSSkinTextView toolName = ViewBindings.findChildViewById(rootView, id);
      if (toolName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a QSSkinLinearLayout.
      return new ItemConsultRoomRecommendToolBinding((QSSkinLinearLayout) rootView, ivImage,
          ivStatus, toolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
