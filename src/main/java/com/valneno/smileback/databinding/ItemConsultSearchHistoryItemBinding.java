/*
 * Binds the item_consult_search_history_item layout, a FrameLayout root around one
 * SearchFlowLayout named flowHistory. inflate builds the tree and passes it to bind. bind returns
 * a binding that holds the root and that child, or throws a NullPointerException naming
 * flowHistory when it is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.search.view.SearchFlowLayout;
import com.valneno.smileback.R;

public final class ItemConsultSearchHistoryItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SearchFlowLayout flowHistory;

  private ItemConsultSearchHistoryItemBinding(FrameLayout rootView,
      SearchFlowLayout flowHistory) {
    this.rootView = rootView;
    this.flowHistory = flowHistory;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemConsultSearchHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemConsultSearchHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but nothing is attached to it here. addView below does that,
    // and only when asked.
    View root = inflater.inflate(R.layout.item_consult_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemConsultSearchHistoryItemBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.flowHistory;
      SearchFlowLayout flowHistory = ViewBindings.findChildViewById(rootView, id);
      if (flowHistory == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException even though the
      // child was found.
      return new ItemConsultSearchHistoryItemBinding((FrameLayout) rootView, flowHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
