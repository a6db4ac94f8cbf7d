/*
 * Binds one agreement list row whose root is a ConstraintLayout. Four children are looked up by
 * id, and the root itself is stored a second time as layoutPsychiatryAgreement. Rows come from
 * inflate, which calls bind, or from bind directly on an existing row. A missing child ends bind
 * with a NullPointerException naming it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultRecordAgreementsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivAgreementArrow;

  /**
   * Refers to the same object as rootView; bind fills it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutPsychiatryAgreement;

  @NonNull
  public final QSSkinTextView tvAgreementName;

  @NonNull
  public final QSSkinTextView tvAgreementStatus;

  @NonNull
  public final QSSkinView vDivider;

  private JdConsultRecordAgreementsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView ivAgreementArrow,
      @NonNull ConstraintLayout layoutPsychiatryAgreement, @NonNull QSSkinTextView tvAgreementName,
      @NonNull QSSkinTextView tvAgreementStatus, @NonNull QSSkinView vDivider) {
    this.rootView = rootView;
    this.ivAgreementArrow = ivAgreementArrow;
    this.layoutPsychiatryAgreement = layoutPsychiatryAgreement;
    this.tvAgreementName = tvAgreementName;
    this.tvAgreementStatus = tvAgreementStatus;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultRecordAgreementsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row with no parent, leaving attachment to the caller, for example a list container
    // adding it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultRecordAgreementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from its layout params without attaching
    // it. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.jd_consult_record_agreements_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultRecordAgreementsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The arrow is checked first. If it is absent, bind reports iv_agreement_arrow whatever the
      // state of the other three views.
      id = R.id.iv_agreement_arrow;
      QSSkinImageView ivAgreementArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementArrow == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root is cast directly. This reference
      // cannot be missing, but a root that is not a ConstraintLayout throws ClassCastException
      // before tv_agreement_name is checked.
      ConstraintLayout layoutPsychiatryAgreement = (ConstraintLayout) rootView;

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

      // rootView and layoutPsychiatryAgreement receive the same object, so the constructor stores
      // one view in two fields.
      return new JdConsultRecordAgreementsItemBinding((ConstraintLayout) rootView, ivAgreementArrow,
          layoutPsychiatryAgreement, tvAgreementName, tvAgreementStatus, vDivider);
    }
    // Only reached via a break, with id still holding the view that failed. Its resource name, for
    // example one ending in id/v_divider, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
