/*
 * Gives typed access to a layout with a ConstraintLayout root holding an IconView and an EditText.
 * The inflate overloads build the tree from R.layout.search_edit and pass its root to bind. bind
 * looks up search_clear and then search_edit, creating the binding only if both are present.
 * Otherwise it throws a NullPointerException naming the id it failed to find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.IconView;

@SuppressWarnings("unused")
public final class SearchEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconView searchClear;

  @NonNull
  public final EditText searchEdit;

  private SearchEditBinding(@NonNull ConstraintLayout rootView, @NonNull IconView searchClear,
      @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.searchClear = searchClear;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is performed only by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEditBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id, which is reported
    // afterward. search_clear is checked first, so it is named when both views are missing.
    missingId: {
      id = R.id.search_clear;
      // The view with this id must be an IconView for the typed result to hold.
      IconView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new SearchEditBinding((ConstraintLayout) rootView, searchClear, searchEdit);
    }
    // Converts the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
