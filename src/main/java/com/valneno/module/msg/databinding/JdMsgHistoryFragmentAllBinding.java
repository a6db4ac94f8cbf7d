/*
 * Binds the all-messages history fragment layout into one holder, with a field for each of its
 * RecyclerView, SmartRefreshLayout and StatusView under a ConstraintLayout root. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or pass an
 * already inflated root straight to bind. bind resolves the three children in a fixed order and
 * gives up at the first one missing.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valneno.module.msg.R;
import com.valneno.smileback.common.view.StatusView;

public final class JdMsgHistoryFragmentAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView jdMsgRecyclerView;

  @NonNull
  public final SmartRefreshLayout jdMsgRefreshView;

  @NonNull
  public final StatusView jdMsgStatusView;

  private JdMsgHistoryFragmentAllBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView jdMsgRecyclerView, @NonNull SmartRefreshLayout jdMsgRefreshView, @NonNull StatusView jdMsgStatusView) {
    this.rootView = rootView;
    this.jdMsgRecyclerView = jdMsgRecyclerView;
    this.jdMsgRefreshView = jdMsgRefreshView;
    this.jdMsgStatusView = jdMsgStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgHistoryFragmentAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied until some later addView supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgHistoryFragmentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_msg_history_fragment_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgHistoryFragmentAllBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recycler, refresh, then status; the first null breaks out with id still set to
    // that view's id, so later views are never searched.
    missingId: {
      id = R.id.jd_msg_recycler_view;
      RecyclerView jdMsgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgRecyclerView == null) {
        break missingId;
      }

      id = R.id.jd_msg_refresh_view;
      SmartRefreshLayout jdMsgRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgRefreshView == null) {
        break missingId;
      }

      id = R.id.jd_msg_status_view;
      StatusView jdMsgStatusView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgStatusView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here even when all three children were found.
      return new JdMsgHistoryFragmentAllBinding((ConstraintLayout) rootView, jdMsgRecyclerView, jdMsgRefreshView, jdMsgStatusView);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
