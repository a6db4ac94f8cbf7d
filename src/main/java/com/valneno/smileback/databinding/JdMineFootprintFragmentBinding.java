/*
 * Binds the footprint fragment layout to typed fields. inflate builds the view tree from
 * R.layout.jd_mine_footprint_fragment and passes its root to bind. bind looks up six child views
 * by id and hands them, with the root, to the private constructor. Every field is final and set
 * only there, so an instance either holds all six views or is never created. Callers use getRoot
 * as the fragment's content view and reach the clear, delete, edit, list, refresh and status views
 * through the public fields.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdMineFootprintFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type matches the cast in bind, so the layout's
   * root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final StatusView statusView;

  private JdMineFootprintFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearView, @NonNull TextView deleteView, @NonNull LinearLayout editLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.clearView = clearView;
    this.deleteView = deleteView;
    this.editLayout = editLayout;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineFootprintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineFootprintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below. Passing attachToParent true with a null parent therefore fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.jd_mine_footprint_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineFootprintFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: the first lookup that returns null breaks out with id still holding that
    // view's id. Only the first missing view in this order is reported, even if several are
    // absent.
    missingId: {
      id = R.id.clearView;
      TextView clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.deleteView;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new JdMineFootprintFragmentBinding((ConstraintLayout) rootView, clearView, deleteView,
          editLayout, recyclerView, refreshView, statusView);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/clearView, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
