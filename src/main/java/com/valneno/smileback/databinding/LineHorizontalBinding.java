/*
 * Wraps a layout that consists only of a LinearLayout root, exposing that root through getRoot.
 * Each inflate overload inflates R.layout.line_horizontal and hands the root to bind. bind checks
 * only for null and for the LinearLayout type, because there are no child views to resolve.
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

@SuppressWarnings("unused")
public final class LineHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LineHorizontalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not in any view hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but is told not to attach; addView below performs the attach
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.line_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineHorizontalBinding bind(@NonNull View rootView) {
    // Rejects null explicitly even though the parameter is annotated non-null, so the failure
    // names rootView instead of surfacing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole binding is just this root; a view that is not a LinearLayout fails the cast with
    // ClassCastException.
    return new LineHorizontalBinding((LinearLayout) rootView);
  }
}
