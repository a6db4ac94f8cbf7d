/*
 * Wraps the activity_consult_rmd_result layout in a binding that exposes its RecyclerView and
 * StatusView. inflate builds the tree and passes the root to bind. bind resolves the two children
 * by id in order and either returns the binding or throws naming the first missing id.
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
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class ActivityConsultRmdResultBinding implements ViewBinding {
  /**
   * The root is a QSSkinConstraintLayout, the type bind casts to.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final StatusView statusView;

  private ActivityConsultRmdResultBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultRmdResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultRmdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView attaches the root. A true
    // attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_consult_rmd_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultRmdResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    // rv_items is checked before statusView. If both are missing, only rv_items is reported.
    missingId: {
      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed. The cast throws ClassCastException if the
      // root has another type.
      return new ActivityConsultRmdResultBinding((QSSkinConstraintLayout) rootView, rvItems,
          statusView);
    }
    // The message uses the resource name, for example package:id/statusView, instead of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
