/*
 * Wraps the item_space_intake_cancel layout, which needs no child lookups. The binding holds only
 * the inflated root, typed as a plain View.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class ItemSpaceIntakeCancelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemSpaceIntakeCancelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceIntakeCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceIntakeCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. parent supplies layout params, and the addView
    // call below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_space_intake_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceIntakeCancelBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is on rootView itself, which throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpaceIntakeCancelBinding(rootView);
  }
}
