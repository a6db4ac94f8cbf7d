/*
 * Binds R.layout.jd_live_activity_link_msg, a FrameLayout root with three children looked up by
 * id: a SmartRefreshLayout, a RecyclerView and a StatusView. inflate creates the root and passes
 * it to bind, which resolves the children in that order. bind builds the binding only when all
 * three exist, and the first missing one ends binding with a NullPointerException naming its id.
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

public final class JdLiveActivityLinkMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshMsgLinks;

  @NonNull
  public final RecyclerView rvMsgLinks;

  @NonNull
  public final StatusView statusMsgLinks;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only with all three
   * children found.
   */
  private JdLiveActivityLinkMsgBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshMsgLinks, @NonNull RecyclerView rvMsgLinks,
      @NonNull StatusView statusMsgLinks) {
    this.rootView = rootView;
    this.refreshMsgLinks = refreshMsgLinks;
    this.rvMsgLinks = rvMsgLinks;
    this.statusMsgLinks = statusMsgLinks;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveActivityLinkMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveActivityLinkMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a true attachToParent adds the root with addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_live_activity_link_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveActivityLinkMsgBinding bind(@NonNull View rootView) {
    int id;
    // The ids mix naming styles, refreshMsgLinks beside rv_msg_links and status_msg_links, and
    // each must match the layout exactly or its lookup returns null.
    missingId: {
      id = R.id.refreshMsgLinks;
      SmartRefreshLayout refreshMsgLinks = ViewBindings.findChildViewById(rootView, id);
      if (refreshMsgLinks == null) {
        break missingId;
      }

      id = R.id.rv_msg_links;
      RecyclerView rvMsgLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgLinks == null) {
        break missingId;
      }

      id = R.id.status_msg_links;
      StatusView statusMsgLinks = ViewBindings.findChildViewById(rootView, id);
      if (statusMsgLinks == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root, and any other type throws ClassCastException.
      return new JdLiveActivityLinkMsgBinding((FrameLayout) rootView, refreshMsgLinks, rvMsgLinks,
          statusMsgLinks);
    }
    // For example, if refreshMsgLinks and rv_msg_links are found but status_msg_links is not, id
    // holds R.id.status_msg_links, and its resource name in package:type/entry form ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
