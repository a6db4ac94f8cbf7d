/*
 * Binds the jd_listen_activity_listen_feedback layout, whose FrameLayout root contains a
 * StatusView and a RecyclerView. inflate creates the tree and delegates to bind. bind finds both
 * children by id and returns a binding only if both exist. Otherwise it throws with the missing
 * id's name.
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

public final class JdListenActivityListenFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatusView listenRecordStatusView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Private so the two child fields can only be set after bind has verified them.
   */
  private JdListenActivityListenFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull StatusView listenRecordStatusView, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.listenRecordStatusView = listenRecordStatusView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenActivityListenFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout parameters from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenActivityListenFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView below does it when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.jd_listen_activity_listen_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenActivityListenFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // listen_record_status_view is checked before mRecyclerView. If both are missing only the
    // first is reported, since the block is left on the first null.
    missingId: {
      id = R.id.listen_record_status_view;
      StatusView listenRecordStatusView = ViewBindings.findChildViewById(rootView, id);
      if (listenRecordStatusView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new JdListenActivityListenFeedbackBinding((FrameLayout) rootView,
          listenRecordStatusView, mRecyclerView);
    }
    // id still holds whichever lookup failed, giving the message its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
