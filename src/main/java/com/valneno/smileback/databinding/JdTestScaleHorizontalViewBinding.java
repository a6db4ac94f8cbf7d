/*
 * Binds the jd_test_scale_horizontal_view layout directly into a caller's ViewGroup rather than
 * into a root of its own. inflate requires the parent, inflates the layout into it, and binds
 * against the parent. As a result, getRoot returns that parent and the RecyclerView is looked up
 * among its children.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdTestScaleHorizontalViewBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvScaleHorizontal;

  private JdTestScaleHorizontalViewBinding(@NonNull View rootView,
      @NonNull RecyclerView rvScaleHorizontal) {
    this.rootView = rootView;
    this.rvScaleHorizontal = rvScaleHorizontal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestScaleHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is added straight into parent, so there is nothing to bind without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why bind receives parent.
    inflater.inflate(R.layout.jd_test_scale_horizontal_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdTestScaleHorizontalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvScaleHorizontal;
      RecyclerView rvScaleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvScaleHorizontal == null) {
        break missingId;
      }

      // No cast here: the root stays a plain View, which is the parent passed to inflate or
      // whatever view was given to bind.
      return new JdTestScaleHorizontalViewBinding(rootView, rvScaleHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
