/*
 * Wraps a layout whose root is itself a TextView, so getRoot hands back that TextView directly.
 * Each inflate overload inflates R.layout.listen_item_tab and passes the result to bind. bind has
 * no child ids to resolve; it only checks for null and casts the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

@SuppressWarnings("unused")
public final class ListenItemTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListenItemTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated TextView detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so attachToParent true is valid only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.listen_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenItemTabBinding bind(@NonNull View rootView) {
    // Guards against null despite the annotation, failing with a message that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must be a TextView because it is the binding's single view; any other
    // type throws ClassCastException.
    return new ListenItemTabBinding((TextView) rootView);
  }
}
