/*
 * Binds another merged layout into a required parent. inflate adds its views to the parent, and
 * bind then looks up the confirm and reset buttons, the confirm label, a divider and a
 * RecyclerView under that parent. Lookups go in field order, and the first missing ID ends binding
 * with a NullPointerException naming it; otherwise the binding exposes all five views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultantPopMoreFilterFrameAllBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, since a merged layout has no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinLinearLayout btnFrameConfirm;

  @NonNull
  public final QSSkinTextView btnFrameConfirmText;

  @NonNull
  public final QSSkinLinearLayout btnFrameReset;

  @NonNull
  public final QSSkinView dividerPopBottom;

  @NonNull
  public final RecyclerView rvList;

  private JdConsultantPopMoreFilterFrameAllBinding(@NonNull View rootView,
      @NonNull QSSkinLinearLayout btnFrameConfirm, @NonNull QSSkinTextView btnFrameConfirmText,
      @NonNull QSSkinLinearLayout btnFrameReset, @NonNull QSSkinView dividerPopBottom,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnFrameConfirm = btnFrameConfirm;
    this.btnFrameConfirmText = btnFrameConfirmText;
    this.btnFrameReset = btnFrameReset;
    this.dividerPopBottom = dividerPopBottom;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantPopMoreFilterFrameAllBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent and ignores the returned parent; a null parent never gets here
    // because of the check above.
    inflater.inflate(R.layout.jd_consultant_pop_more_filter_frame_all, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultantPopMoreFilterFrameAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup runs over everything under the parent, so other children sharing an ID such as
      // rv_list or divider_pop_bottom can be matched, and the first match in the search wins.
      QSSkinLinearLayout btnFrameConfirm = ViewBindings.findChildViewById(rootView, R.id.btnFrameConfirm);
      if (btnFrameConfirm == null) {
        id = R.id.btnFrameConfirm;
        break missingId;
      }
      QSSkinTextView btnFrameConfirmText = ViewBindings.findChildViewById(rootView, R.id.btnFrameConfirmText);
      if (btnFrameConfirmText == null) {
        id = R.id.btnFrameConfirmText;
        break missingId;
      }
      QSSkinLinearLayout btnFrameReset = ViewBindings.findChildViewById(rootView, R.id.btnFrameReset);
      if (btnFrameReset == null) {
        id = R.id.btnFrameReset;
        break missingId;
      }
      QSSkinView dividerPopBottom = ViewBindings.findChildViewById(rootView, R.id.divider_pop_bottom);
      if (dividerPopBottom == null) {
        id = R.id.divider_pop_bottom;
        break missingId;
      }
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        id = R.id.rv_list;
        break missingId;
      }
      // Only reached when all five lookups returned views, so every field is non-null.
      return new JdConsultantPopMoreFilterFrameAllBinding(rootView, btnFrameConfirm,
          btnFrameConfirmText, btnFrameReset, dividerPopBottom, rvList);
    }
    // Reports just the first missing ID, by resource name, because the break skipped the remaining
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
