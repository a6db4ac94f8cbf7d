/*
 * Binds the jd_member_center_activity_course layout to its open button, list, SmartRefreshLayout
 * and status view. Inflate builds the view tree and hands its root to bind. Bind must find all
 * four children by id before the private constructor can run. The first child not found stops the
 * lookups and is reported by name in a NullPointerException.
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

import com.valneno.module.member.center.view.JDMemberOpenButtonView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdMemberCenterActivityCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDMemberOpenButtonView openView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id like the other children; bind does not check how the list and this layout are
   * nested.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final StatusView statusView;

  private JdMemberCenterActivityCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDMemberOpenButtonView openView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.openView = openView;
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
  public static JdMemberCenterActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCenterActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params suited to
    // that parent, and leaves adding it to the check below.
    View root = inflater.inflate(R.layout.jd_member_center_activity_course, parent, false);
    if (attachToParent) {
      // Adds the root before bind runs, so it is already in the parent when the lookups happen.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCenterActivityCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by resource name.
    int id;
    // Order is open, recycler, refresh, status; if only refresh_view is missing, the first two
    // lookups pass, id becomes R.id.refresh_view and the break carries that value to the message.
    missingId: {
      id = R.id.open_view;
      JDMemberOpenButtonView openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only with all four children non-null, which is what lets the fields carry NonNull.
      return new JdMemberCenterActivityCourseBinding((ConstraintLayout) rootView, openView,
          recyclerView, refreshView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
