/*
 * Binds the mood guide layout, which has no id-bound children, so the binding only keeps its
 * FrameLayout root. Inflate builds the view tree and optionally attaches it to the given parent,
 * then bind wraps the root.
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

public final class JdHomeMainGuideMoodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private JdHomeMainGuideMoodBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainGuideMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainGuideMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_home_main_guide_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainGuideMoodBinding bind(@NonNull View rootView) {
    // This is the only check in bind, because there are no child ids to resolve. A null root fails
    // at once with the parameter's name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a FrameLayout; any other root type throws a
    // ClassCastException here.
    return new JdHomeMainGuideMoodBinding((FrameLayout) rootView);
  }
}
