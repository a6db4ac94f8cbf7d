/*
 * Wraps the item_search_history_list_item layout, whose root is a skinned LinearLayout containing
 * a text view. bind exposes the root twice, through getRoot and through layoutTag, and requires
 * only text_item to be present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemSearchHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinLinearLayout layoutTag;

  @NonNull
  public final QSSkinTextView textItem;

  private ItemSearchHistoryListItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinLinearLayout layoutTag, @NonNull QSSkinTextView textItem) {
    this.rootView = rootView;
    this.layoutTag = layoutTag;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same inflate pattern: layout params come from parent, and the view is attached
    // only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryListItemBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the tag layout.
    QSSkinLinearLayout layoutTag = (QSSkinLinearLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException even when text_item exists.
    int id;
    missingId: {
      id = R.id.text_item;
      // If text_item is missing, id still equals R.id.text_item at the break, and the message
      // names it.
      QSSkinTextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // layoutTag and rootView refer to the same object, so any change made through either field
      // affects the same view.
      return new ItemSearchHistoryListItemBinding((QSSkinLinearLayout) rootView, layoutTag,
          textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
