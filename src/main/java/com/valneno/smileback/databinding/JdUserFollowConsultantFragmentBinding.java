/*
 * Binds the jd_user_follow_consultant_fragment layout: a JDUserFollowConsultChildTab, a
 * RecyclerView, a SmartRefreshLayout and a StatusView under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind finds the four children by id in a fixed order and
 * throws, naming the first absent one. The child_tab_layout id is the one
 * JdUserFollowColumnFragmentBinding types as FrameLayout; here it must be a
 * JDUserFollowConsultChildTab.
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
import com.valneno.smileback.user.follow.consultant.JDUserFollowConsultChildTab;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdUserFollowConsultantFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDUserFollowConsultChildTab childTabLayout;

  @NonNull
  public final RecyclerView userFollowRecyclerView;

  @NonNull
  public final SmartRefreshLayout userFollowRefreshView;

  @NonNull
  public final StatusView userFollowStatusView;

  private JdUserFollowConsultantFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDUserFollowConsultChildTab childTabLayout,
      @NonNull RecyclerView userFollowRecyclerView,
      @NonNull SmartRefreshLayout userFollowRefreshView,
      @NonNull StatusView userFollowStatusView) {
    this.rootView = rootView;
    this.childTabLayout = childTabLayout;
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
  public static JdUserFollowConsultantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserFollowConsultantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, addView runs afterwards
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.jd_user_follow_consultant_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserFollowConsultantFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that finds nothing breaks out of this labeled block; only a full set of four
    // reaches the return.
    missingId: {
      id = R.id.child_tab_layout;
      // The view under child_tab_layout must be a JDUserFollowConsultChildTab or a subclass of it;
      // any other type throws ClassCastException at this assignment.
      JDUserFollowConsultChildTab childTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (childTabLayout == null) {
        break missingId;
      }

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
      StatusView userFollowStatusView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowStatusView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new JdUserFollowConsultantFragmentBinding((ConstraintLayout) rootView, childTabLayout,
          userFollowRecyclerView, userFollowRefreshView, userFollowStatusView);
    }
    // id still holds the failed lookup; for example, an absent status view gives a message ending
    // in id/user_follow_status_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
