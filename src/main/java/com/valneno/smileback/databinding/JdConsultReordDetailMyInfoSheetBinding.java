/*
 * Binds the jd_consult_reord_detail_my_info_sheet layout: a skinned linear root with a cancel
 * button and a RecyclerView named rvMyAgreement. The single-argument inflate delegates to the
 * three-argument one, which inflates, optionally attaches and then calls bind. bind checks the two
 * ids and throws NullPointerException naming the first missing one, so a returned binding has both
 * views.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdConsultReordDetailMyInfoSheetBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinButtonView btnCancel;

  @NonNull
  public final RecyclerView rvMyAgreement;

  private JdConsultReordDetailMyInfoSheetBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinButtonView btnCancel, @NonNull RecyclerView rvMyAgreement) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvMyAgreement = rvMyAgreement;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultReordDetailMyInfoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultReordDetailMyInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, because the addView below handles attaching and
    // forwarding it would add the root twice.
    View root = inflater.inflate(R.layout.jd_consult_reord_detail_my_info_sheet, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultReordDetailMyInfoSheetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cancel button is checked before the list, so if both are absent the message names
      // btn_cancel.
      id = R.id.btn_cancel;
      QSSkinButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rv_my_agreement;
      RecyclerView rvMyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAgreement == null) {
        break missingId;
      }

      // The root must be a QSSkinLinearLayout; any other type throws ClassCastException at this
      // cast.
      return new JdConsultReordDetailMyInfoSheetBinding((QSSkinLinearLayout) rootView, btnCancel,
          rvMyAgreement);
    }
    // id holds the failed lookup when the block is left, and it is turned into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
