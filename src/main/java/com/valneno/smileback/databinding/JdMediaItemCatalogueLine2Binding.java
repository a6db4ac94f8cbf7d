/*
 * Holds the ConstraintLayout root of the jd_media_item_catalogue_line2 layout, which has no child
 * views to look up. Both inflate overloads build the view and end in bind. bind also accepts a
 * view inflated elsewhere, and getRoot returns that same root.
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

public final class JdMediaItemCatalogueLine2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JdMediaItemCatalogueLine2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaItemCatalogueLine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaItemCatalogueLine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below. So attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.jd_media_item_catalogue_line2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaItemCatalogueLine2Binding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check raises a NullPointerException
    // whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdMediaItemCatalogueLine2Binding((ConstraintLayout) rootView);
  }
}
