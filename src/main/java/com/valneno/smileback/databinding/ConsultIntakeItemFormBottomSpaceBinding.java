/*
 * Wraps the consult_intake_item_form_bottom_space layout, which has no bound child views, so the
 * holder keeps only its root and bind does no id lookups.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class ConsultIntakeItemFormBottomSpaceBinding implements ViewBinding {
  /**
   * Typed as plain View, so any root view class is accepted without a cast.
   */
  @NonNull
  private final View rootView;

  private ConsultIntakeItemFormBottomSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultIntakeItemFormBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultIntakeItemFormBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_intake_item_form_bottom_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultIntakeItemFormBottomSpaceBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: a null root fails with a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConsultIntakeItemFormBottomSpaceBinding(rootView);
  }
}
