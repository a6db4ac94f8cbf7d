/*
 * Binds a layout whose root is a plain ConstraintLayout with no named children, so the binding
 * carries only that root view.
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

/**
 * A view binding class for the layout jd_listen_for_byte_dance_none_view.xml
 */
public final class JdListenForByteDanceNoneViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JdListenForByteDanceNoneViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenForByteDanceNoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenForByteDanceNoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below attaches the root when asked, and
    // it throws if parent is null.
    View root = inflater.inflate(R.layout.jd_listen_for_byte_dance_none_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenForByteDanceNoneViewBinding bind(@NonNull View rootView) {
    // With no child lookups in this class, this check is the only guard against a null root before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Binding a view that is not a ConstraintLayout fails here with a ClassCastException.
    return new JdListenForByteDanceNoneViewBinding((ConstraintLayout) rootView);
  }
}
