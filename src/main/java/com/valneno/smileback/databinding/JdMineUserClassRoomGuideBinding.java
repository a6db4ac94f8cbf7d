/*
 * Wraps the jd_mine_user_class_room_guide layout, whose root must be a FrameLayout, with no child
 * references. The binding only gives typed access to that root, reached through inflate or bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdMineUserClassRoomGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private JdMineUserClassRoomGuideBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineUserClassRoomGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineUserClassRoomGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters; root is attached below
    // and stays the bound view, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_mine_user_class_room_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineUserClassRoomGuideBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a null argument would give a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout raises ClassCastException here.
    return new JdMineUserClassRoomGuideBinding((FrameLayout) rootView);
  }
}
