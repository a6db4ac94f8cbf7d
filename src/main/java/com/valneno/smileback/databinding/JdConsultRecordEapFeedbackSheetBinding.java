/*
 * Binds the jd_consult_record_eap_feedback_sheet layout: a skinned linear root holding a title
 * text, a cancel button and a RecyclerView named rvForm. The no-parent inflate delegates to the
 * three-argument one, which inflates, optionally attaches and then calls bind. bind resolves the
 * three children in a fixed order (title, cancel, list) and throws NullPointerException with the
 * resource name of the first one missing. This means a binding, once returned, never has a null
 * field.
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
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultRecordEapFeedbackSheetBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView agreementTitle;

  @NonNull
  public final QSSkinButtonView btnCancel;

  @NonNull
  public final RecyclerView rvForm;

  private JdConsultRecordEapFeedbackSheetBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView agreementTitle, @NonNull QSSkinButtonView btnCancel,
      @NonNull RecyclerView rvForm) {
    this.rootView = rootView;
    this.agreementTitle = agreementTitle;
    this.btnCancel = btnCancel;
    this.rvForm = rvForm;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultRecordEapFeedbackSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the caller must add
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultRecordEapFeedbackSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here; attaching happens through addView below, which keeps
    // the view from being added twice.
    View root = inflater.inflate(R.layout.jd_consult_record_eap_feedback_sheet, parent, false);
    // A true flag with a null parent fails on the addView call, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultRecordEapFeedbackSheetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of the checks decides which id is reported when several are missing; if both
      // title and list are absent, only agreement_title is named.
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

      id = R.id.rv_form;
      RecyclerView rvForm = ViewBindings.findChildViewById(rootView, id);
      if (rvForm == null) {
        break missingId;
      }

      // The root must be a QSSkinLinearLayout, or the cast throws ClassCastException after the
      // lookups pass.
      return new JdConsultRecordEapFeedbackSheetBinding((QSSkinLinearLayout) rootView,
          agreementTitle, btnCancel, rvForm);
    }
    // id is the one being checked when the block was left, which turns the numeric id into a
    // readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
