/*
 * Wraps a layout made of only a ConstraintLayout root, exposed through getRoot. Each inflate
 * overload inflates R.layout.menu_section and passes the root to bind. bind resolves no children;
 * it rejects null and casts the view to ConstraintLayout.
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

@SuppressWarnings("unused")
public final class MenuSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MenuSectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, and the caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below performs the attach, so attachToParent true is valid only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.menu_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSectionBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly despite the non-null annotation, giving an exception that names
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The binding holds nothing but this root, so the only requirement is that the view is a
    // ConstraintLayout.
    return new MenuSectionBinding((ConstraintLayout) rootView);
  }
}
