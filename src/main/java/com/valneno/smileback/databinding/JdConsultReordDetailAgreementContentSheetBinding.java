/*
 * Binds the jd_consult_reord_detail_agreement_content_sheet layout: a skinned linear root holding
 * a title, a cancel button, a NestedScrollView named rvMyAgreement and a content text view. Both
 * inflate overloads end in bind after optionally attaching the root. bind resolves the four
 * children by id in a fixed order and throws NullPointerException naming the first one it cannot
 * find, so a returned binding has every field set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultReordDetailAgreementContentSheetBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView agreementTitle;

  @NonNull
  public final QSSkinButtonView btnCancel;

  /**
   * Despite the rv prefix, this field is a NestedScrollView, so RecyclerView methods are not
   * available on it.
   */
  @NonNull
  public final NestedScrollView rvMyAgreement;

  @NonNull
  public final QSSkinTextView tvAgreementContent;

  private JdConsultReordDetailAgreementContentSheetBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView agreementTitle, @NonNull QSSkinButtonView btnCancel,
      @NonNull NestedScrollView rvMyAgreement, @NonNull QSSkinTextView tvAgreementContent) {
    this.rootView = rootView;
    this.agreementTitle = agreementTitle;
    this.btnCancel = btnCancel;
    this.rvMyAgreement = rvMyAgreement;
    this.tvAgreementContent = tvAgreementContent;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultReordDetailAgreementContentSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the sheet unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultReordDetailAgreementContentSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the false flag leaves attaching to the
    // addView below, so the sheet is added at most once.
    View root = inflater.inflate(R.layout.jd_consult_reord_detail_agreement_content_sheet, parent, false);
    // Attaching needs a non-null parent, because parent is dereferenced on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultReordDetailAgreementContentSheetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The checks run title, cancel, scroll container, then content text, and the first failure
      // decides the reported id; for example, with both the scroll view and the content text
      // missing, rv_my_agreement is reported.
      id = R.id.agreement_title;
      QSSkinTextView agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      QSSkinButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rv_my_agreement;
      NestedScrollView rvMyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement_content;
      QSSkinTextView tvAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementContent == null) {
        break missingId;
      }

      // The cast needs the root to be a QSSkinLinearLayout; any other root type throws
      // ClassCastException once all four lookups pass.
      return new JdConsultReordDetailAgreementContentSheetBinding((QSSkinLinearLayout) rootView,
          agreementTitle, btnCancel, rvMyAgreement, tvAgreementContent);
    }
    // This point is reached only by a break, with id still holding the missing resource, so the
    // message shows its name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
