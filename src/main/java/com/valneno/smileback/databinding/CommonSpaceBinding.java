/*
 * Binds the common space layout, a LinearLayout root with one child view, to typed fields; bind
 * throws if common_space_item is missing.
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

public final class CommonSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id matches.
   */
  @NonNull
  public final View commonSpaceItem;

  private CommonSpaceBinding(@NonNull LinearLayout rootView, @NonNull View commonSpaceItem) {
    this.rootView = rootView;
    this.commonSpaceItem = commonSpaceItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_space, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this lookup can fail, so on a break id always holds R.id.common_space_item.
      id = R.id.common_space_item;
      View commonSpaceItem = ViewBindings.findChildViewById(rootView, R.id.common_space_item);
      if (commonSpaceItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CommonSpaceBinding((LinearLayout) rootView, commonSpaceItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
