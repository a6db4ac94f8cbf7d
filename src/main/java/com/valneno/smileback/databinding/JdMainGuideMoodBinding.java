/*
 * Wraps the jd_main_guide_mood layout, which exposes no child views. The binding holds only its
 * FrameLayout root, and bind does no lookups.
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

public final class JdMainGuideMoodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private JdMainGuideMoodBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainGuideMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainGuideMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_main_guide_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainGuideMoodBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView". A root that is not a FrameLayout
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdMainGuideMoodBinding((FrameLayout) rootView);
  }
}
