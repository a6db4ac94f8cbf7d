/*
 * Gives typed access to the single text view in the item_main_search_suggest_item layout.
 * Inflation goes through bind, which finds the view by id under the LinearLayout root and throws,
 * naming the id, if it is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ItemMainSearchSuggestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textMainSearchHistory;

  private ItemMainSearchSuggestItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textMainSearchHistory) {
    this.rootView = rootView;
    this.textMainSearchHistory = textMainSearchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSearchSuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSearchSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.item_main_search_suggest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSearchSuggestItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is then reported.
    int id;
    // With only one lookup, a break here always reports textMainSearchHistory.
    missingId: {
      id = R.id.textMainSearchHistory;
      AppCompatTextView textMainSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (textMainSearchHistory == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ItemMainSearchSuggestItemBinding((LinearLayout) rootView, textMainSearchHistory);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
