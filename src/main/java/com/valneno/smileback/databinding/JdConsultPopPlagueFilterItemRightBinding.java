/*
 * Binds layout jd_consult_pop_plague_filter_item_right to typed fields over a LinearLayout root.
 * The fields are a toggle image, toggle text and toggle container, a RecyclerView, a tips row and
 * a group name. The two inflate overloads create the tree and delegate to bind. bind resolves all
 * six ids in a fixed order and throws NullPointerException for the first one missing, so a
 * returned binding has no null child fields.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultPopPlagueFilterItemRightBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so a layout whose root is some other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinImageView ivToggle;

  @NonNull
  public final LinearLayout layoutToggle;

  /**
   * Only a reference is kept here; nothing in this class sets an adapter or layout manager, so
   * those must come from the caller.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final QSSkinLinearLayout topTips;

  @NonNull
  public final QSSkinTextView tvGroupName;

  @NonNull
  public final QSSkinTextView tvToggle;

  private JdConsultPopPlagueFilterItemRightBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinImageView ivToggle, @NonNull LinearLayout layoutToggle,
      @NonNull RecyclerView rvList, @NonNull QSSkinLinearLayout topTips,
      @NonNull QSSkinTextView tvGroupName, @NonNull QSSkinTextView tvToggle) {
    this.rootView = rootView;
    this.ivToggle = ivToggle;
    this.layoutToggle = layoutToggle;
    this.rvList = rvList;
    this.topTips = topTips;
    this.tvGroupName = tvGroupName;
    this.tvToggle = tvToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent-generated layout params.
   */
  @NonNull
  public static JdConsultPopPlagueFilterItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPopPlagueFilterItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is done by addView, so both cases reach
    // bind through the same path. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.jd_consult_pop_plague_filter_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPopPlagueFilterItemRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is iv_toggle, layout_toggle, rv_list, top_tips, tv_group_name, tv_toggle, and id
    // keeps the current lookup. So if only tv_group_name and tv_toggle are absent, the error names
    // tv_group_name.
    missingId: {
      id = R.id.iv_toggle;
      QSSkinImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.layout_toggle;
      LinearLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_tips;
      QSSkinLinearLayout topTips = ViewBindings.findChildViewById(rootView, id);
      if (topTips == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      QSSkinTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      QSSkinTextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new JdConsultPopPlagueFilterItemRightBinding((LinearLayout) rootView, ivToggle,
          layoutToggle, rvList, topTips, tvGroupName, tvToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
