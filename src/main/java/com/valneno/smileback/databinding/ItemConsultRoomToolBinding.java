/*
 * Wraps the item_consult_room_tool layout, holding its QSSkinConstraintLayout root and six
 * required children: three QSSkinImageViews, a QSSkinButtonView and two QSSkinTextViews. inflate
 * builds the views and passes the root to bind, which resolves each ID in a fixed order and
 * constructs the holder only when all are present. The first absent ID ends the lookup with a
 * NullPointerException naming it, so every field of a built instance is non-null.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemConsultRoomToolBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivEmo;

  @NonNull
  public final QSSkinImageView ivImage;

  @NonNull
  public final QSSkinImageView ivNameArrow;

  @NonNull
  public final QSSkinButtonView label;

  @NonNull
  public final QSSkinTextView toolDesc;

  @NonNull
  public final QSSkinTextView toolName;

  /**
   * Private, so bind is the only way to construct an instance, and only after all six lookups
   * return a view.
   */
  private ItemConsultRoomToolBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView ivEmo, @NonNull QSSkinImageView ivImage,
      @NonNull QSSkinImageView ivNameArrow, @NonNull QSSkinButtonView label,
      @NonNull QSSkinTextView toolDesc, @NonNull QSSkinTextView toolName) {
    this.rootView = rootView;
    this.ivEmo = ivEmo;
    this.ivImage = ivImage;
    this.ivNameArrow = ivNameArrow;
    this.label = label;
    this.toolDesc = toolDesc;
    this.toolName = toolName;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultRoomToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultRoomToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_consult_room_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultRoomToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the order iv_emo, iv_image, iv_name_arrow, label,
    // tool_desc, tool_name decides which ID the error reports: if iv_name_arrow and tool_desc are
    // both missing, the message names iv_name_arrow.
    missingId: {
      id = R.id.iv_emo;
      // Shares the iv_image, label, tool_desc and tool_name IDs with the big tool binding; the
      // search is limited to this rootView, so each layout resolves its own views.
      QSSkinImageView ivEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmo == null) {
        break missingId;
      }

      id = R.id.iv_image;
      QSSkinImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_name_arrow;
      QSSkinImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.label;
      QSSkinButtonView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tool_desc;
      QSSkinTextView toolDesc = ViewBindings.findChildViewById(rootView, id);
      if (toolDesc == null) {
        break missingId;
      }

      id = R.id.tool_name;
      QSSkinTextView toolName = ViewBindings.findChildViewById(rootView, id);
      if (toolName == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a QSSkinConstraintLayout and throws
      // ClassCastException otherwise.
      return new ItemConsultRoomToolBinding((QSSkinConstraintLayout) rootView, ivEmo, ivImage,
          ivNameArrow, label, toolDesc, toolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
