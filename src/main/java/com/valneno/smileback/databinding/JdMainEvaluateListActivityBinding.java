/*
 * Binds the layout jd_main_evaluate_list_activity: a RecyclerView, a SmartRefreshLayout and a
 * StatusView under a FrameLayout root. Either inflate overload passes the inflated root to bind.
 * bind resolves the three children in order and returns a binding that exposes them as public
 * fields, or throws a NullPointerException naming the first ID it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdMainEvaluateListActivityBinding implements ViewBinding {
  /**
   * The root stays private and is only reachable through getRoot, which returns it typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainEvaluateListRecyclerView;

  @NonNull
  public final SmartRefreshLayout mainEvaluateListRefreshView;

  @NonNull
  public final StatusView mainEvaluateListStatusView;

  private JdMainEvaluateListActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainEvaluateListRecyclerView,
      @NonNull SmartRefreshLayout mainEvaluateListRefreshView,
      @NonNull StatusView mainEvaluateListStatusView) {
    this.rootView = rootView;
    this.mainEvaluateListRecyclerView = mainEvaluateListRecyclerView;
    this.mainEvaluateListRefreshView = mainEvaluateListRefreshView;
    this.mainEvaluateListStatusView = mainEvaluateListStatusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainEvaluateListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached so the caller can, for example, pass
    // getRoot() to a content setter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainEvaluateListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.jd_main_evaluate_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainEvaluateListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the recycler view exists but main_evaluate_list_refresh_view does not, id holds
    // R.id.main_evaluate_list_refresh_view at the break. The status view is then never searched,
    // and the message names the refresh view.
    missingId: {
      id = R.id.main_evaluate_list_recycler_view;
      RecyclerView mainEvaluateListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateListRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_evaluate_list_refresh_view;
      SmartRefreshLayout mainEvaluateListRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateListRefreshView == null) {
        break missingId;
      }

      id = R.id.main_evaluate_list_status_view;
      // StatusView is a project view type; the assignment casts whatever view has this ID to it.
      StatusView mainEvaluateListStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateListStatusView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; the arguments line up with the constructor's
      // parameter order.
      return new JdMainEvaluateListActivityBinding((FrameLayout) rootView,
          mainEvaluateListRecyclerView, mainEvaluateListRefreshView, mainEvaluateListStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
