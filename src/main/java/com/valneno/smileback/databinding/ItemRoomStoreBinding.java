/*
 * Binds the item_room_store layout: a LinearLayout root with a QSSkinTextView title and a
 * QSSkinView divider. inflate builds the tree and passes it to bind. bind resolves title and then
 * v_divider, returning a binding with both or throwing for the first one absent. The IDs match
 * those of the plan article item but are looked up in this layout's own tree.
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
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemRoomStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinView vDivider;

  private ItemRoomStoreBinding(@NonNull LinearLayout rootView, @NonNull QSSkinTextView title,
      @NonNull QSSkinView vDivider) {
    this.rootView = rootView;
    this.title = title;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent. Adding to parent happens in the next
    // step, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_divider;
      QSSkinView vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root must be a LinearLayout or a subclass, or the cast
      // throws ClassCastException.
      return new ItemRoomStoreBinding((LinearLayout) rootView, title, vDivider);
    }
    // A missing title stops the search before v_divider is checked, so the message names title
    // even if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
