/*
 * Wraps the item_consult_room_week_task_child_space layout, whose root is kept as a plain View and
 * which exposes no child fields. inflate builds the view and passes it to bind, which only rejects
 * a null root before constructing the holder.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class ItemConsultRoomWeekTaskChildSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemConsultRoomWeekTaskChildSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultRoomWeekTaskChildSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultRoomWeekTaskChildSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_consult_room_week_task_child_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultRoomWeekTaskChildSpaceBinding bind(@NonNull View rootView) {
    // There are no child IDs to look up, so this null check is the only validation, and its
    // message is the literal text rootView rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemConsultRoomWeekTaskChildSpaceBinding(rootView);
  }
}
