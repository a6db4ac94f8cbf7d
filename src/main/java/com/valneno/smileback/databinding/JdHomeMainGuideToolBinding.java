/*
 * Binds the tool guide layout, which has no id-bound children, so the binding wraps only its
 * FrameLayout root. Inflate builds the view tree, attaches it to the parent only on request, then
 * passes the root to bind.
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

public final class JdHomeMainGuideToolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private JdHomeMainGuideToolBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainGuideToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainGuideToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_home_main_guide_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainGuideToolBinding bind(@NonNull View rootView) {
    // With no child views to look up, rejecting a null root is all the validation bind does. The
    // exception message is the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws a ClassCastException here, so bind works only on
    // this layout's own root.
    return new JdHomeMainGuideToolBinding((FrameLayout) rootView);
  }
}
