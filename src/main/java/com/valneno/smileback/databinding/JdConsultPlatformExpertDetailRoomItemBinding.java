/*
 * Binds the consulting room item layout, a QSSkinLinearLayout root holding a title text view and a
 * RecyclerView. inflate builds the view tree and passes it to bind, which checks both children
 * before it creates the binding. The RecyclerView is only exposed here, so the caller must give it
 * an adapter and a layout manager.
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

import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.smileback.R;

/**
 * The consulting room photos item of the platform expert detail list.
 */
public final class JdConsultPlatformExpertDetailRoomItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvRoomTitle;

  /**
   * Nothing here sets an adapter or a layout manager on this view, and a RecyclerView without a
   * layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView rvConsultRooms;

  private JdConsultPlatformExpertDetailRoomItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView tvRoomTitle,
      @NonNull RecyclerView rvConsultRooms) {
    this.rootView = rootView;
    this.tvRoomTitle = tvRoomTitle;
    this.rvConsultRooms = rvConsultRooms;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultPlatformExpertDetailRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, and the attach below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_platform_expert_detail_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailRoomItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // The title is checked first. If both views are missing, the exception names tvRoomTitle and
    // the RecyclerView is never looked up.
    missingId: {
      id = R.id.tvRoomTitle;
      QSSkinTextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.rvConsultRooms;
      RecyclerView rvConsultRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultRooms == null) {
        break missingId;
      }

      // This cast throws a ClassCastException when the bound root is not a QSSkinLinearLayout.
      return new JdConsultPlatformExpertDetailRoomItemBinding((QSSkinLinearLayout) rootView, tvRoomTitle, rvConsultRooms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
