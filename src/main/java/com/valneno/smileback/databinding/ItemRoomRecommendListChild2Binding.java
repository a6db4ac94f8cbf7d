/*
 * Wraps the item_room_recommend_list_child2 layout, whose binding holds only its QSSkinFrameLayout
 * root and no child views. inflate produces the root and bind wraps it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class ItemRoomRecommendListChild2Binding implements ViewBinding {
  @NonNull
  private final QSSkinFrameLayout rootView;

  private ItemRoomRecommendListChild2Binding(@NonNull QSSkinFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRecommendListChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRecommendListChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by hand below, so the returned value is the inflated root.
    View root = inflater.inflate(R.layout.item_room_recommend_list_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRecommendListChild2Binding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check. A null root throws
    // NullPointerException with the message "rootView" before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a QSSkinFrameLayout.
    return new ItemRoomRecommendListChild2Binding((QSSkinFrameLayout) rootView);
  }
}
