/*
 * Gives typed access to a layout with a LinearLayout root and a single TextView child. The inflate
 * overloads build the tree from R.layout.menu_footer and pass it to bind. bind finds the TextView
 * by R.id.menu_logout and fails with a NullPointerException naming that id if it is absent. With
 * only one child, it checks directly instead of using a labeled block.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

@SuppressWarnings("unused")
public final class MenuFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuLogout;

  private MenuFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView menuLogout) {
    this.rootView = rootView;
    this.menuLogout = menuLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.menu_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFooterBinding bind(@NonNull View rootView) {
    // The search covers the root's descendants, so the TextView must lie below the LinearLayout,
    // not be the root itself.
    TextView menuLogout = ViewBindings.findChildViewById(rootView, R.id.menu_logout);
    if (menuLogout == null) {
      // Resolves the numeric id to its resource name so the error states which view was absent.
      String missingId = rootView.getResources().getResourceName(R.id.menu_logout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; another type throws ClassCastException here.
    return new MenuFooterBinding((LinearLayout) rootView, menuLogout);
  }
}
