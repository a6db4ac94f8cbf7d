/*
 * Binds the layout inflated from R.layout.jd_listen_fragment_listener_record, whose root is a
 * FrameLayout, to a RecyclerView, a StatusView and a SmartRefreshLayout. Both inflate overloads
 * inflate the layout and pass its root to bind, which finds the three children in order and throws
 * on the first one missing, so a built instance has no null field.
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

public final class JdListenFragmentListenerRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listenerRecordList;

  @NonNull
  public final StatusView mStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private JdListenFragmentListenerRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listenerRecordList, @NonNull StatusView mStatusView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listenerRecordList = listenerRecordList;
    this.mStatusView = mStatusView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenFragmentListenerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation uses no container layout params and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenFragmentListenerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns this layout's root, which bind needs; addView
    // below does the attaching and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.jd_listen_fragment_listener_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenFragmentListenerRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listener_record_list;
      RecyclerView listenerRecordList = ViewBindings.findChildViewById(rootView, id);
      if (listenerRecordList == null) {
        break missingId;
      }

      // mStatusView and refreshLayout are id names also looked up in the examiner record and list
      // layouts; the search stays under rootView, so only this layout's views match.
      id = R.id.mStatusView;
      StatusView mStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a FrameLayout.
      return new JdListenFragmentListenerRecordBinding((FrameLayout) rootView, listenerRecordList,
          mStatusView, refreshLayout);
    }
    // Example: if refreshLayout is missing, the two earlier lookups pass and the exception names
    // R.id.refreshLayout's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
