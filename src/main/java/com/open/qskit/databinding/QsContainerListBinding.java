/*
 * Gives typed access to the views of the qs_container_list layout, whose root is itself a
 * SmartRefreshLayout holding the RecyclerView. inflate builds the layout, and bind checks its one
 * required child and throws NullPointerException naming it if it is absent.
 */
package com.open.qskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.open.qskit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout qs_container_list.
 */
public final class QsContainerListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView qsList;

  /**
   * This is the same object as rootView, because the refresh layout is the layout's root.
   */
  @NonNull
  public final SmartRefreshLayout qsListRefresh;

  private QsContainerListBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView qsList, @NonNull SmartRefreshLayout qsListRefresh) {
    this.rootView = rootView;
    this.qsList = qsList;
    this.qsListRefresh = qsListRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsContainerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsContainerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params without attaching it. Attaching, when asked
    // for, is done afterwards by addView.
    View root = inflater.inflate(R.layout.qs_container_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsContainerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // qs_list is the only child looked up. If it is missing, the labeled block is left and the
      // exception names it.
      id = R.id.qs_list;
      RecyclerView qsList = ViewBindings.findChildViewById(rootView, id);
      if (qsList == null) {
        break missingId;
      }

      // The root is reused as the refresh layout instead of being searched for, so bind must get a
      // SmartRefreshLayout or it fails with ClassCastException.
      SmartRefreshLayout qsListRefresh = (SmartRefreshLayout) rootView;

      return new QsContainerListBinding((SmartRefreshLayout) rootView, qsList, qsListRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
