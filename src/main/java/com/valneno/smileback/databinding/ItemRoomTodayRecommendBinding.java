/*
 * Binds the item_room_today_recommend layout: a QSSkinLinearLayout root with a QSSkinLinearLayout
 * title row and two RecyclerViews, rvTodayRecommendRead and rvTodayRecommendTool. inflate builds
 * the tree, and bind resolves layout_title, rv_today_recommend_read and rv_today_recommend_tool in
 * that order. The binding is built only when all three are present. It sets no adapter or layout
 * manager on either RecyclerView and only exposes them.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;

/**
 * Created only by bind, so all three child fields are non-null for the life of the binding.
 */
public final class ItemRoomTodayRecommendBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinLinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvTodayRecommendRead;

  @NonNull
  public final RecyclerView rvTodayRecommendTool;

  private ItemRoomTodayRecommendBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinLinearLayout layoutTitle, @NonNull RecyclerView rvTodayRecommendRead,
      @NonNull RecyclerView rvTodayRecommendTool) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvTodayRecommendRead = rvTodayRecommendRead;
    this.rvTodayRecommendTool = rvTodayRecommendTool;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomTodayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomTodayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_today_recommend, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomTodayRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_title;
      QSSkinLinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_today_recommend_read;
      RecyclerView rvTodayRecommendRead = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayRecommendRead == null) {
        break missingId;
      }

      id = R.id.rv_today_recommend_tool;
      RecyclerView rvTodayRecommendTool = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayRecommendTool == null) {
        break missingId;
      }

      // The root must be a QSSkinLinearLayout; a layout with another root type throws
      // ClassCastException at this cast.
      return new ItemRoomTodayRecommendBinding((QSSkinLinearLayout) rootView, layoutTitle,
          rvTodayRecommendRead, rvTodayRecommendTool);
    }
    // With rv_today_recommend_tool absent, for example, both earlier lookups have passed, id
    // equals R.id.rv_today_recommend_tool, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
