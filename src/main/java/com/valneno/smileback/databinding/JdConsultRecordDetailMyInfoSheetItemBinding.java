/*
 * Wraps one row built from jd_consult_record_detail_my_info_sheet_item: a LinearLayout root
 * holding two skinned text views and a skinned divider. Both inflate overloads end in bind, and
 * callers that already hold a view can call bind directly. bind looks up each child by id under
 * the root and throws NullPointerException naming the first id it cannot find, so any returned
 * binding has all three fields set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultRecordDetailMyInfoSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvAgreementName;

  @NonNull
  public final QSSkinTextView tvAgreementStatus;

  @NonNull
  public final QSSkinView vDivider;

  private JdConsultRecordDetailMyInfoSheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView tvAgreementName, @NonNull QSSkinTextView tvAgreementStatus,
      @NonNull QSSkinView vDivider) {
    this.rootView = rootView;
    this.tvAgreementName = tvAgreementName;
    this.tvAgreementStatus = tvAgreementStatus;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultRecordDetailMyInfoSheetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the row gets no layout params from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultRecordDetailMyInfoSheetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left to the
    // addView below, so the row is never added twice.
    View root = inflater.inflate(R.layout.jd_consult_record_detail_my_info_sheet_item, parent, false);
    // attachToParent true needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultRecordDetailMyInfoSheetItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_agreement_name;
      QSSkinTextView tvAgreementName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementName == null) {
        break missingId;
      }

      id = R.id.tv_agreement_status;
      QSSkinTextView tvAgreementStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementStatus == null) {
        break missingId;
      }

      id = R.id.v_divider;
      QSSkinView vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException, but only after all three lookups succeed.
      return new JdConsultRecordDetailMyInfoSheetItemBinding((LinearLayout) rootView,
          tvAgreementName, tvAgreementStatus, vDivider);
    }
    // Reached only through a break, so id still holds the id that failed; for example, if the name
    // view is found but the status view is not, the message names tv_agreement_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
