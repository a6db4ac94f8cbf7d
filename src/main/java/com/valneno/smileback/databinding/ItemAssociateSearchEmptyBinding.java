/*
 * Wraps item_associate_search_empty, whose binding exposes only its QSSkinLinearLayout root and no
 * child views. inflate and bind both end in the single-field constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ItemAssociateSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  private ItemAssociateSearchEmptyBinding(@NonNull QSSkinLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssociateSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssociateSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_associate_search_empty, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssociateSearchEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is the only failure checked,
    // and it throws with the message "rootView" rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ItemAssociateSearchEmptyBinding((QSSkinLinearLayout) rootView);
  }
}
