/*
 * Binds the view_room_story layout, whose root is a QSSkinLinearLayout. The layout holds a
 * contribution button, a "more" row, an image and text pair for all tools, a RecyclerView and a
 * title. Both inflate overloads inflate the layout unattached, optionally add it to the parent,
 * then hand the root to bind. bind looks up each of the six children by id and stops at the first
 * one missing, reporting that id's resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ViewRoomStoryBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinButtonView btnContribution;

  /**
   * This field is a layout container rather than a button widget, so callers attach click handling
   * to the whole row.
   */
  @NonNull
  public final QSSkinLinearLayout btnMoreStore;

  @NonNull
  public final QSSkinImageView ivAllTools;

  /**
   * Only the list view itself is held here; any adapter or layout manager has to be set by whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinTextView tvAllTools;

  private ViewRoomStoryBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinButtonView btnContribution, @NonNull QSSkinLinearLayout btnMoreStore,
      @NonNull QSSkinImageView ivAllTools, @NonNull RecyclerView rvStore,
      @NonNull QSSkinTextView title, @NonNull QSSkinTextView tvAllTools) {
    this.rootView = rootView;
    this.btnContribution = btnContribution;
    this.btnMoreStore = btnMoreStore;
    this.ivAllTools = ivAllTools;
    this.rvStore = rvStore;
    this.title = title;
    this.tvAllTools = tvAllTools;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies the
    // layout params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.view_room_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomStoryBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // The lookups run in field order. Leaving the block by break skips the return, so control
    // reaches the error path with id set to the first missing view.
    missingId: {
      id = R.id.btn_contribution;
      QSSkinButtonView btnContribution = ViewBindings.findChildViewById(rootView, id);
      if (btnContribution == null) {
        break missingId;
      }

      id = R.id.btn_more_store;
      QSSkinLinearLayout btnMoreStore = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreStore == null) {
        break missingId;
      }

      id = R.id.iv_all_tools;
      QSSkinImageView ivAllTools = ViewBindings.findChildViewById(rootView, id);
      if (ivAllTools == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_all_tools;
      QSSkinTextView tvAllTools = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTools == null) {
        break missingId;
      }

      // The cast to QSSkinLinearLayout holds only if the layout's root element has that type;
      // otherwise it throws ClassCastException.
      return new ViewRoomStoryBinding((QSSkinLinearLayout) rootView, btnContribution, btnMoreStore,
          ivAllTools, rvStore, title, tvAllTools);
    }
    // If, for example, rv_store is absent, the exception names that id's full resource name, and
    // the later title and tv_all_tools lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
