/*
 * Binds the item_room_recommend_list layout: a QSSkinLinearLayout root holding a LinearLayout and
 * a RecyclerView. Callers inflate through either overload, which passes the new root to bind. bind
 * finds layout_all_experts and then rv_experts, and throws naming the first one missing, so a
 * returned binding always has both.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ItemRoomRecommendListBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  /**
   * Typed as a plain LinearLayout, so any LinearLayout subclass in the layout also satisfies the
   * lookup.
   */
  @NonNull
  public final LinearLayout layoutAllExperts;

  @NonNull
  public final RecyclerView rvExperts;

  private ItemRoomRecommendListBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull LinearLayout layoutAllExperts, @NonNull RecyclerView rvExperts) {
    this.rootView = rootView;
    this.layoutAllExperts = layoutAllExperts;
    this.rvExperts = rvExperts;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.item_room_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRecommendListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order. If both views are missing, the error names
    // layout_all_experts.
    missingId: {
      id = R.id.layout_all_experts;
      LinearLayout layoutAllExperts = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllExperts == null) {
        break missingId;
      }

      id = R.id.rv_experts;
      RecyclerView rvExperts = ViewBindings.findChildViewById(rootView, id);
      if (rvExperts == null) {
        break missingId;
      }

      // Needs the layout root to be a QSSkinLinearLayout, or the cast throws ClassCastException.
      return new ItemRoomRecommendListBinding((QSSkinLinearLayout) rootView, layoutAllExperts,
          rvExperts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
