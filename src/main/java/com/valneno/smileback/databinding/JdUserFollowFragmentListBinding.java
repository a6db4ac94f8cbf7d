/*
 * Holds typed references to the three views of the jd_user_follow_fragment_list layout: a
 * RecyclerView, a SmartRefreshLayout and a StatusView, all under a ConstraintLayout root. Both
 * inflate overloads create the layout and pass its root to bind. bind finds each child by id and
 * throws if any is absent, so a returned instance always has all three fields set.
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

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdUserFollowFragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView userFollowRecyclerView;

  @NonNull
  public final SmartRefreshLayout userFollowRefreshView;

  @NonNull
  public final StatusView userFollowStatusView;

  private JdUserFollowFragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView userFollowRecyclerView,
      @NonNull SmartRefreshLayout userFollowRefreshView, @NonNull StatusView userFollowStatusView) {
    this.rootView = rootView;
    this.userFollowRecyclerView = userFollowRecyclerView;
    this.userFollowRefreshView = userFollowRefreshView;
    this.userFollowStatusView = userFollowStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserFollowFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserFollowFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. The root is added to parent below only when attachToParent is true, and that needs
    // a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.jd_user_follow_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserFollowFragmentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.user_follow_recycler_view;
      RecyclerView userFollowRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (userFollowRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_follow_refresh_view;
      SmartRefreshLayout userFollowRefreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (userFollowRefreshView == null) {
        break missingId;
      }

      id = R.id.user_follow_status_view;
      StatusView userFollowStatusView = (StatusView) rootView.findViewById(id);
      if (userFollowStatusView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new JdUserFollowFragmentListBinding((ConstraintLayout) rootView, userFollowRecyclerView,
          userFollowRefreshView, userFollowStatusView);
    }
    // getResourceName turns the int id into its full resource name for the message. If both the
    // refresh view and the status view are absent, only user_follow_refresh_view is named, because
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
