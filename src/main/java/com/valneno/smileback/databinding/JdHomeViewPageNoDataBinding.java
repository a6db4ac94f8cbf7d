/*
 * Binds the jd_home_view_page_no_data layout, whose root must be a ConstraintLayout, exposing one
 * image view and one text view. The one-argument inflate delegates to the three-argument one with
 * no parent. That inflates without attaching, optionally adds the root to parent, then passes the
 * new root to bind, which finds both children or throws with the missing id's name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdHomeViewPageNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptyIcon;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private JdHomeViewPageNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmptyIcon, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeViewPageNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no parent to build layout params from,
    // so the view must be given params when it is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeViewPageNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.jd_home_view_page_no_data, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeViewPageNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEmptyIcon;
      AppCompatImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported first and a
      // root of another class then fails with ClassCastException.
      return new JdHomeViewPageNoDataBinding((ConstraintLayout) rootView, ivEmptyIcon, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
