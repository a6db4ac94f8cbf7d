/*
 * Binds the jd_home_fragment_follow layout to typed final fields: a FrameLayout root holding a
 * SmartRefreshLayout, a RecyclerView and a StatusView. inflate delegates to bind, which checks the
 * three IDs in order and throws on the first one missing, so a returned binding holds all three
 * views. The first two IDs come from this app's R class, and the last comes from another module's
 * R class.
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

public final class JdHomeFragmentFollowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshFollow;

  @NonNull
  public final RecyclerView rvHomeFollow;

  @NonNull
  public final StatusView statusView;

  private JdHomeFragmentFollowBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshFollow, @NonNull RecyclerView rvHomeFollow,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.refreshFollow = refreshFollow;
    this.rvHomeFollow = rvHomeFollow;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeFragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent layout params and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeFragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it;
    // addView below attaches it only if requested.
    View root = inflater.inflate(R.layout.jd_home_fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeFragmentFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If refreshFollow is absent, id is R.id.refreshFollow at the break, and the remaining two
    // lookups never run.
    missingId: {
      id = R.id.refreshFollow;
      SmartRefreshLayout refreshFollow = ViewBindings.findChildViewById(rootView, id);
      if (refreshFollow == null) {
        break missingId;
      }

      id = R.id.rvHomeFollow;
      RecyclerView rvHomeFollow = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeFollow == null) {
        break missingId;
      }

      // This ID comes from com.valneno.module.push.R rather than this app's R. The layout
      // must use that same ID resource, or this lookup fails and bind throws.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new JdHomeFragmentFollowBinding((FrameLayout) rootView, refreshFollow, rvHomeFollow,
          statusView);
    }
    // The name is looked up through rootView's Resources, so the thrown message shows the resource
    // name, ending in a form such as id/statusView, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
