/*
 * Binds one group row of a list, rooted at a LinearLayout. inflate builds the row from its layout
 * resource, optionally adds it to a parent, and passes the row to bind. bind resolves a title
 * area, a group name, a toggle area with its text and icon, and a nested RecyclerView, and throws
 * on the first ID it cannot find.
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
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultantPopMoreFilterFrameAllItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinImageView ivToggle;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutToggle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final QSSkinTextView tvGroupName;

  @NonNull
  public final QSSkinTextView tvToggle;

  private JdConsultantPopMoreFilterFrameAllItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinImageView ivToggle, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout layoutToggle, @NonNull RecyclerView rvList,
      @NonNull QSSkinTextView tvGroupName, @NonNull QSSkinTextView tvToggle) {
    this.rootView = rootView;
    this.ivToggle = ivToggle;
    this.layoutTitle = layoutTitle;
    this.layoutToggle = layoutToggle;
    this.rvList = rvList;
    this.tvGroupName = tvGroupName;
    this.tvToggle = tvToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantPopMoreFilterFrameAllItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without parent-derived layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultantPopMoreFilterFrameAllItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root stays the row itself rather than
    // the parent; attaching then happens once, through addView, only when asked. Asking with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.jd_consultant_pop_more_filter_frame_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultantPopMoreFilterFrameAllItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches only beneath the row, so the nested rv_list and tv_toggle resolve inside this row
      // even when many rows share those IDs on one screen.
      QSSkinImageView ivToggle = ViewBindings.findChildViewById(rootView, R.id.iv_toggle);
      if (ivToggle == null) {
        id = R.id.iv_toggle;
        break missingId;
      }
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }
      LinearLayout layoutToggle = ViewBindings.findChildViewById(rootView, R.id.layout_toggle);
      if (layoutToggle == null) {
        id = R.id.layout_toggle;
        break missingId;
      }
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        id = R.id.rv_list;
        break missingId;
      }
      QSSkinTextView tvGroupName = ViewBindings.findChildViewById(rootView, R.id.tv_group_name);
      if (tvGroupName == null) {
        id = R.id.tv_group_name;
        break missingId;
      }
      QSSkinTextView tvToggle = ViewBindings.findChildViewById(rootView, R.id.tv_toggle);
      if (tvToggle == null) {
        id = R.id.tv_toggle;
        break missingId;
      }
      // The root must be a LinearLayout for this cast; a different root type throws
      // ClassCastException even after all six lookups succeed.
      return new JdConsultantPopMoreFilterFrameAllItemBinding((LinearLayout) rootView, ivToggle,
          layoutTitle, layoutToggle, rvList, tvGroupName, tvToggle);
    }
    // Only the ID that triggered the break is named, since no later lookup ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
