/*
 * Binding for the column-not-found layout, which exposes no child views. bind only checks and
 * casts the root, so any LinearLayout is accepted whatever it contains.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

/**
 * 专栏 不存在
 */
public final class JdHomeColumnNotExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JdHomeColumnNotExitBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeColumnNotExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeColumnNotExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the LinearLayout root as the value passed to bind; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.jd_home_column_not_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeColumnNotExitBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only validation; a root
    // that is not a LinearLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdHomeColumnNotExitBinding((LinearLayout) rootView);
  }
}
