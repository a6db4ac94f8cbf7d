/*
 * Binds the item_room_plan_consultant_avatar_more layout, which has no child views to look up, so
 * the binding holds only its ConstraintLayout root. inflate creates the tree, and bind wraps it
 * after a null check.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class ItemRoomPlanConsultantAvatarMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRoomPlanConsultantAvatarMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomPlanConsultantAvatarMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomPlanConsultantAvatarMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the root joins it only through addView
    // below.
    View root = inflater.inflate(R.layout.item_room_plan_consultant_avatar_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomPlanConsultantAvatarMoreBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A non-null root that is not a
    // ConstraintLayout fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRoomPlanConsultantAvatarMoreBinding((ConstraintLayout) rootView);
  }
}
