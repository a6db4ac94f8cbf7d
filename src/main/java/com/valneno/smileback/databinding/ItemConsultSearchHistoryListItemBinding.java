/*
 * Binds the item_consult_search_history_list_item layout, whose QSSkinLinearLayout root holds one
 * skinned text view, textItem. inflate builds the tree, and bind finds textItem under the root and
 * keeps both in final fields. getRoot hands back the root typed as QSSkinLinearLayout, so callers
 * need no cast.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemConsultSearchHistoryListItemBinding implements ViewBinding {
  private final QSSkinLinearLayout rootView;

  public final QSSkinTextView textItem;

  private ItemConsultSearchHistoryListItemBinding(QSSkinLinearLayout rootView,
      QSSkinTextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  public static ItemConsultSearchHistoryListItemBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built with no parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static ItemConsultSearchHistoryListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_consult_search_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemConsultSearchHistoryListItemBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.textItem;
      QSSkinTextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      return new ItemConsultSearchHistoryListItemBinding((QSSkinLinearLayout) rootView, textItem);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
