/*
 * Binds the fragment_consult_growth_footprint layout: a ConstraintLayout root with a
 * SmartRefreshLayout, a RecyclerView and a StatusView. The inflate overloads build the tree and
 * hand it to bind. bind looks up the three children by id in that order and creates the binding
 * only when all exist. The final fields let a fragment wire refresh handling, list adapter and
 * status display straight to these views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentConsultGrowthFootprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; looked up separately from
   * rvTask even if it wraps the list in the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final StatusView statusView;

  private FragmentConsultGrowthFootprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rvTask,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvTask = rvTask;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultGrowthFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given layout params from a
    // parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultGrowthFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true, parent.addView
    // does it next, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_consult_growth_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultGrowthFootprintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run refresh_view, rv_task, status_view; the first one missing ends the block and id
    // then holds its id for the message below.
    missingId: {
      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new FragmentConsultGrowthFootprintBinding((ConstraintLayout) rootView, refreshView,
          rvTask, statusView);
    }
    // The id is turned into its resource name for the message; for a layout lacking rv_task the
    // exception names that view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
