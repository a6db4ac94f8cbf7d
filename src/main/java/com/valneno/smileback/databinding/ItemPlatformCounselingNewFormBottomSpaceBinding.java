/*
 * Wraps item_platform_counseling_new_form_bottom_space, whose root is a single QSSkinView with no
 * children to look up, so bind only checks the root for null and casts it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemPlatformCounselingNewFormBottomSpaceBinding implements ViewBinding {
  @NonNull
  private final QSSkinView rootView;

  private ItemPlatformCounselingNewFormBottomSpaceBinding(@NonNull QSSkinView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QSSkinView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormBottomSpaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormBottomSpaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_bottom_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormBottomSpaceBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null does not throw, so without this check
    // a null root would be stored quietly; this turns it into an immediate NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a QSSkinView throws ClassCastException here.
    return new ItemPlatformCounselingNewFormBottomSpaceBinding((QSSkinView) rootView);
  }
}
