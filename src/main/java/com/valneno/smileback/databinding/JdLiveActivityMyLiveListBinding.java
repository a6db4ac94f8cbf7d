/*
 * Binds the jd_live_activity_my_live_list layout to typed fields: a FrameLayout root holding a
 * SmartRefreshLayout, a RecyclerView and a StatusView. inflate delegates to bind, which looks up
 * the three children in order and throws naming the first one missing. Otherwise it builds a
 * holder with final fields, whose getRoot() returns the FrameLayout.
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

public final class JdLiveActivityMyLiveListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLiveList;

  @NonNull
  public final RecyclerView rvLiveList;

  @NonNull
  public final StatusView statusLiveList;

  private JdLiveActivityMyLiveListBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLiveList, @NonNull RecyclerView rvLiveList,
      @NonNull StatusView statusLiveList) {
    this.rootView = rootView;
    this.refreshLiveList = refreshLiveList;
    this.rvLiveList = rvLiveList;
    this.statusLiveList = statusLiveList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveActivityMyLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveActivityMyLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when requested, so bind always gets the layout root
    // rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_live_activity_my_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveActivityMyLiveListBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so that the failure path can name it.
    int id;
    missingId: {
      id = R.id.refreshLiveList;
      SmartRefreshLayout refreshLiveList = ViewBindings.findChildViewById(rootView, id);
      if (refreshLiveList == null) {
        break missingId;
      }

      id = R.id.rvLiveList;
      RecyclerView rvLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveList == null) {
        break missingId;
      }

      id = R.id.statusLiveList;
      StatusView statusLiveList = ViewBindings.findChildViewById(rootView, id);
      if (statusLiveList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new JdLiveActivityMyLiveListBinding((FrameLayout) rootView, refreshLiveList,
          rvLiveList, statusLiveList);
    }
    // For example, if rvLiveList is absent, the message names id/rvLiveList because id was set to
    // that value before the break, and statusLiveList is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
