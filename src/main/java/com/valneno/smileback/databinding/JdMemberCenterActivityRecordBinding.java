/*
 * Binds the jd_member_center_activity_record layout to a list, a SmartRefreshLayout and a status
 * view, with the root held as a ConstraintLayout. Both inflate overloads produce the tree and pass
 * its root to bind. Bind resolves the three children by id under that root. It either builds the
 * binding through the private constructor or throws, naming the first child it could not find.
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

public final class JdMemberCenterActivityRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final StatusView statusView;

  /**
   * Only bind calls this, after each argument was checked against null.
   */
  private JdMemberCenterActivityRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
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
  public static JdMemberCenterActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root is returned to the caller detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCenterActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_member_center_activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCenterActivityRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by resource name.
    int id;
    // With refresh_view missing, the recycler lookup passes and id moves to refresh_view. The
    // break then skips the status lookup and the return, landing at the throw.
    missingId: {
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

      // A root that is not a ConstraintLayout passes all three lookups and then fails this cast
      // with ClassCastException.
      return new JdMemberCenterActivityRecordBinding((ConstraintLayout) rootView, recyclerView,
          refreshView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception thrown is a NullPointerException carrying the resource name, not the raw int
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
