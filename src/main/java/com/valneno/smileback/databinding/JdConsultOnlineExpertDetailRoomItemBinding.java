/*
 * Binds the jd_consult_online_expert_detail_room_item layout, whose root is a skin-aware
 * LinearLayout. It holds an offline LinearLayout and an online LinearLayout, each paired by name
 * with a RecyclerView. inflate builds the tree and calls bind, which resolves layout_offline,
 * layout_online, rv_offline and rv_online in that order. bind returns a binding only when all four
 * exist and otherwise throws with the id of the first one missing.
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

public final class JdConsultOnlineExpertDetailRoomItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, not one of the looked-up children.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOffline;

  @NonNull
  public final LinearLayout layoutOnline;

  @NonNull
  public final RecyclerView rvOffline;

  @NonNull
  public final RecyclerView rvOnline;

  private JdConsultOnlineExpertDetailRoomItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull LinearLayout layoutOffline, @NonNull LinearLayout layoutOnline,
      @NonNull RecyclerView rvOffline, @NonNull RecyclerView rvOnline) {
    this.rootView = rootView;
    this.layoutOffline = layoutOffline;
    this.layoutOnline = layoutOnline;
    this.rvOffline = rvOffline;
    this.rvOnline = rvOnline;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertDetailRoomItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailRoomItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only provides layout params here; it must be non-null if attachToParent
    // is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_detail_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailRoomItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both layout_online and rv_offline are
      // absent, the block exits at layout_online and that id is named.
      id = R.id.layout_offline;
      LinearLayout layoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffline == null) {
        break missingId;
      }

      id = R.id.layout_online;
      LinearLayout layoutOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnline == null) {
        break missingId;
      }

      id = R.id.rv_offline;
      RecyclerView rvOffline = ViewBindings.findChildViewById(rootView, id);
      if (rvOffline == null) {
        break missingId;
      }

      id = R.id.rv_online;
      RecyclerView rvOnline = ViewBindings.findChildViewById(rootView, id);
      if (rvOnline == null) {
        break missingId;
      }

      // All four children are non-null here, matching the @NonNull fields; the cast fails if the
      // root is not a QSSkinLinearLayout.
      return new JdConsultOnlineExpertDetailRoomItemBinding((QSSkinLinearLayout) rootView,
          layoutOffline, layoutOnline, rvOffline, rvOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
