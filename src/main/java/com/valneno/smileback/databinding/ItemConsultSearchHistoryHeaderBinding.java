/*
 * Binds the item_consult_search_history_header layout, a FrameLayout root with one
 * AppCompatImageView, ivClearHistoryMainSearch. inflate builds the tree and hands it to bind,
 * which resolves that single child and wraps it with the root. Apart from the root cast, that one
 * lookup is the only way bind can fail.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ItemConsultSearchHistoryHeaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView ivClearHistoryMainSearch;

  private ItemConsultSearchHistoryHeaderBinding(FrameLayout rootView,
      AppCompatImageView ivClearHistoryMainSearch) {
    this.rootView = rootView;
    this.ivClearHistoryMainSearch = ivClearHistoryMainSearch;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemConsultSearchHistoryHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemConsultSearchHistoryHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params that suit parent.
    // The actual attach is left to the addView step below.
    View root = inflater.inflate(R.layout.item_consult_search_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemConsultSearchHistoryHeaderBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivClearHistoryMainSearch;
      AppCompatImageView ivClearHistoryMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistoryMainSearch == null) {
        break missingId;
      }

      return new ItemConsultSearchHistoryHeaderBinding((FrameLayout) rootView,
          ivClearHistoryMainSearch);
    }
    // Reached only after a break, so id holds R.id.ivClearHistoryMainSearch here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
