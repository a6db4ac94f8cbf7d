/*
 * Binds the jd_user_follow_all_fragment layout: a RecyclerView, a SmartRefreshLayout and a
 * StatusView under a ConstraintLayout root. inflate creates the tree and calls bind. bind looks
 * the three views up by id in order and, on the first miss, throws a NullPointerException naming
 * that id. Fields are final, so the binding stays tied to the views found at bind time.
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

public final class JdUserFollowAllFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView userFollowRecyclerView;

  @NonNull
  public final SmartRefreshLayout userFollowRefreshView;

  @NonNull
  public final StatusView userFollowStatusView;

  private JdUserFollowAllFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView userFollowRecyclerView,
      @NonNull SmartRefreshLayout userFollowRefreshView,
      @NonNull StatusView userFollowStatusView) {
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
  public static JdUserFollowAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserFollowAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent makes addView run afterwards, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.jd_user_follow_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserFollowAllFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw; only a full set of three
    // reaches the return.
    missingId: {
      id = R.id.user_follow_recycler_view;
      RecyclerView userFollowRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_follow_refresh_view;
      SmartRefreshLayout userFollowRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowRefreshView == null) {
        break missingId;
      }

      id = R.id.user_follow_status_view;
      // The view under this id must be a StatusView or a subclass of it, or this assignment throws
      // ClassCastException.
      StatusView userFollowStatusView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowStatusView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new JdUserFollowAllFragmentBinding((ConstraintLayout) rootView,
          userFollowRecyclerView, userFollowRefreshView, userFollowStatusView);
    }
    // id holds the failed lookup; for example, an absent refresh view gives a message ending in
    // id/user_follow_refresh_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
