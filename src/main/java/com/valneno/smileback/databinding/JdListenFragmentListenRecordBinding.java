/*
 * Binds the layout inflated from R.layout.jd_listen_fragment_listen_record, whose root is a
 * FrameLayout, to a RecyclerView, a SmartRefreshLayout and a StatusView. Both inflate overloads
 * inflate the layout and pass its root to bind, which finds the three children in order and throws
 * on the first missing one, so every returned instance has all three fields set.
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

public final class JdListenFragmentListenRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listenRecordList;

  @NonNull
  public final SmartRefreshLayout listenRecordRefresh;

  @NonNull
  public final StatusView listenRecordStatusView;

  private JdListenFragmentListenRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listenRecordList,
      @NonNull SmartRefreshLayout listenRecordRefresh,
      @NonNull StatusView listenRecordStatusView) {
    this.rootView = rootView;
    this.listenRecordList = listenRecordList;
    this.listenRecordRefresh = listenRecordRefresh;
    this.listenRecordStatusView = listenRecordStatusView;
  }

  /**
   * Typed as FrameLayout, matching the cast bind applies to the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenFragmentListenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenFragmentListenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than the inflater, so bind always receives the
    // layout's own root; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.jd_listen_fragment_listen_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenFragmentListenRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // listen_record_list is also the id used in the examiner record layout; lookups are confined
      // to rootView's subtree, so each binding finds its own list.
      id = R.id.listen_record_list;
      RecyclerView listenRecordList = ViewBindings.findChildViewById(rootView, id);
      if (listenRecordList == null) {
        break missingId;
      }

      id = R.id.listen_record_refresh;
      SmartRefreshLayout listenRecordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listenRecordRefresh == null) {
        break missingId;
      }

      id = R.id.listen_record_status_view;
      StatusView listenRecordStatusView = ViewBindings.findChildViewById(rootView, id);
      if (listenRecordStatusView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new JdListenFragmentListenRecordBinding((FrameLayout) rootView, listenRecordList,
          listenRecordRefresh, listenRecordStatusView);
    }
    // Example: if listen_record_status_view is absent, the first two lookups pass and the message
    // names listen_record_status_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
