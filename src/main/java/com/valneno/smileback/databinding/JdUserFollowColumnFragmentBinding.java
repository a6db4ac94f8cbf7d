/*
 * Binds the jd_user_follow_column_fragment layout: a FrameLayout under child_tab_layout, plus the
 * same recycler, refresh and status ids that JdUserFollowAllFragmentBinding uses, all under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds the four
 * children by id, starting with child_tab_layout, and throws on the first one absent, naming it.
 * Fields are final and set once in the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdUserFollowColumnFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout childTabLayout;

  @NonNull
  public final RecyclerView userFollowRecyclerView;

  @NonNull
  public final SmartRefreshLayout userFollowRefreshView;

  @NonNull
  public final StatusView userFollowStatusView;

  private JdUserFollowColumnFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout childTabLayout, @NonNull RecyclerView userFollowRecyclerView,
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
  public static JdUserFollowColumnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserFollowColumnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.jd_user_follow_column_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserFollowColumnFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw; only when all four views are found does control
    // reach the constructor.
    missingId: {
      id = R.id.child_tab_layout;
      // Typed as FrameLayout, so a view of that class or any subclass under this id passes; any
      // other type fails with ClassCastException.
      FrameLayout childTabLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new JdUserFollowColumnFragmentBinding((ConstraintLayout) rootView, childTabLayout,
          userFollowRecyclerView, userFollowRefreshView, userFollowStatusView);
    }
    // id still holds the failed lookup; for example, a layout without child_tab_layout fails
    // first, and the message ends in id/child_tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
