/*
 * Wraps a layout with a FrameLayout root and two required children, cancel and detail, in a typed
 * holder. Either inflate overload creates the tree and passes its root to bind. bind looks both
 * children up in order and throws a NullPointerException naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ViewConsultTrackingRemindLightMarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View cancel;

  @NonNull
  public final View detail;

  private ViewConsultTrackingRemindLightMarkBinding(@NonNull FrameLayout rootView,
      @NonNull View cancel, @NonNull View detail) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.detail = detail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultTrackingRemindLightMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout attributes get no parent to build
    // layout params from. The caller supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultTrackingRemindLightMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the value handed to bind, while
    // parent, if given, still shapes its layout params. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_consult_tracking_remind_light_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultTrackingRemindLightMarkBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so after a break it names the child that was not
    // found.
    missingId: {
      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.detail;
      View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new ViewConsultTrackingRemindLightMarkBinding((FrameLayout) rootView, cancel, detail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
