/*
 * Binds one group row of the frame sheet: a LinearLayout root with a group name, a toggle area
 * made of a text and an icon, and a nested RecyclerView list. Both inflate overloads produce the
 * root and pass it to bind. bind resolves five children in a fixed order and either returns a
 * binding with every field set or throws a NullPointerException naming the first missing id.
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

public final class ConsultViewRmdQaFrameSheetGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinImageView ivToggle;

  @NonNull
  public final LinearLayout layoutToggle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final QSSkinTextView tvGroupName;

  @NonNull
  public final QSSkinTextView tvToggle;

  private ConsultViewRmdQaFrameSheetGroupBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinImageView ivToggle, @NonNull LinearLayout layoutToggle,
      @NonNull RecyclerView rvList, @NonNull QSSkinTextView tvGroupName,
      @NonNull QSSkinTextView tvToggle) {
    this.rootView = rootView;
    this.ivToggle = ivToggle;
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
  public static ConsultViewRmdQaFrameSheetGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaFrameSheetGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that a given parent only shapes its layout params.
    // Attaching happens through addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_frame_sheet_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaFrameSheetGroupBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in the order iv_toggle, layout_toggle, rv_list, tv_group_name, tv_toggle. A view
    // missing later in the list is reported only if every earlier one was found.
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

      // The root must be a LinearLayout or this cast throws. layoutToggle is also a LinearLayout,
      // but it is a separate child found by its own id.
      return new ConsultViewRmdQaFrameSheetGroupBinding((LinearLayout) rootView, ivToggle,
          layoutToggle, rvList, tvGroupName, tvToggle);
    }
    // id still holds whichever of the five ids failed its lookup, because each step assigns id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
