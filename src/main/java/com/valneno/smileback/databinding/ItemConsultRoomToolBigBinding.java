/*
 * Wraps the item_consult_room_tool_big layout, holding its QSSkinConstraintLayout root and six
 * required children, among them a FlexboxLayout and a plain FrameLayout next to the skin views.
 * inflate builds the tree and passes the root to bind, which looks up each child in a fixed order
 * and constructs the holder only if all are present. The first absent ID produces a
 * NullPointerException that names it, so an instance never has a null field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemConsultRoomToolBigBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * A FlexboxLayout from the Google flexbox library; bind checks only that a view under group_desc
   * exists and has this type.
   */
  @NonNull
  public final FlexboxLayout groupDesc;

  @NonNull
  public final QSSkinImageView ivImage;

  @NonNull
  public final QSSkinButtonView label;

  /**
   * A plain FrameLayout, so any FrameLayout or subclass under layout_desc satisfies bind.
   */
  @NonNull
  public final FrameLayout layoutDesc;

  @NonNull
  public final QSSkinTextView toolDesc;

  @NonNull
  public final QSSkinTextView toolName;

  /**
   * Private, so bind is the only way to build an instance, and only after all six lookups succeed.
   */
  private ItemConsultRoomToolBigBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull FlexboxLayout groupDesc, @NonNull QSSkinImageView ivImage,
      @NonNull QSSkinButtonView label, @NonNull FrameLayout layoutDesc,
      @NonNull QSSkinTextView toolDesc, @NonNull QSSkinTextView toolName) {
    this.rootView = rootView;
    this.groupDesc = groupDesc;
    this.ivImage = ivImage;
    this.label = label;
    this.layoutDesc = layoutDesc;
    this.toolDesc = toolDesc;
    this.toolName = toolName;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultRoomToolBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultRoomToolBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to produce the root's LayoutParams; attaching is left to addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_consult_room_tool_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultRoomToolBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the order group_desc, iv_image, label, layout_desc,
    // tool_desc, tool_name decides which ID is reported: with label and tool_name both missing,
    // the message names label.
    missingId: {
      id = R.id.group_desc;
      // A view found under group_desc that is not a FlexboxLayout fails here with
      // ClassCastException, not with the missing-view error.
      FlexboxLayout groupDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupDesc == null) {
        break missingId;
      }

      id = R.id.iv_image;
      QSSkinImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.label;
      QSSkinButtonView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout_desc;
      FrameLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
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

      // The cast assumes the layout root is a QSSkinConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemConsultRoomToolBigBinding((QSSkinConstraintLayout) rootView, groupDesc,
          ivImage, label, layoutDesc, toolDesc, toolName);
    }
    // The resource name in package:type/name form tells which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
