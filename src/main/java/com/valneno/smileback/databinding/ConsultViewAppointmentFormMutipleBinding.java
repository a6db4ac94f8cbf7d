/*
 * Binds the consult_view_appointment_form_mutiple layout. Its LinearLayout root holds a
 * JDConsultIntakeAppointmentFormQuestionView, a RecyclerView, an edit text, two skinned containers
 * and a tip text view. Inflating and binding both end in bind, which requires all six children and
 * builds the holder in one step, so code using the fields needs no null checks. The question_view
 * ID also appears in other form layouts, but each lookup is scoped to this root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.intake.form.view.JDConsultIntakeAppointmentFormQuestionView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ConsultViewAppointmentFormMutipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etRadioOther;

  @NonNull
  public final QSSkinFrameLayout layoutInput;

  @NonNull
  public final QSSkinLinearLayout layoutInputBox;

  @NonNull
  public final RecyclerView multipleRadioLayout;

  @NonNull
  public final JDConsultIntakeAppointmentFormQuestionView questionView;

  @NonNull
  public final TextView tipView;

  private ConsultViewAppointmentFormMutipleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etRadioOther, @NonNull QSSkinFrameLayout layoutInput,
      @NonNull QSSkinLinearLayout layoutInputBox, @NonNull RecyclerView multipleRadioLayout,
      @NonNull JDConsultIntakeAppointmentFormQuestionView questionView,
      @NonNull TextView tipView) {
    this.rootView = rootView;
    this.etRadioOther = etRadioOther;
    this.layoutInput = layoutInput;
    this.layoutInputBox = layoutInputBox;
    this.multipleRadioLayout = multipleRadioLayout;
    this.questionView = questionView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewAppointmentFormMutipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewAppointmentFormMutipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the root carries layout params
    // derived from parent even when attachToParent is false. parent may be null only in that case,
    // because addView is then skipped.
    View root = inflater.inflate(R.layout.consult_view_appointment_form_mutiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewAppointmentFormMutipleBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order; the first that returns null breaks out with id naming that
    // view. ViewBindings.findChildViewById searches only below rootView, so a matching ID on
    // rootView itself is not found.
    missingId: {
      id = R.id.etRadioOther;
      AppCompatEditText etRadioOther = ViewBindings.findChildViewById(rootView, id);
      if (etRadioOther == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      QSSkinFrameLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layoutInputBox;
      QSSkinLinearLayout layoutInputBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputBox == null) {
        break missingId;
      }

      // XML IDs with underscores map to camelCase fields: multiple_radio_layout becomes
      // multipleRadioLayout, and question_view becomes questionView.
      id = R.id.multiple_radio_layout;
      RecyclerView multipleRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleRadioLayout == null) {
        break missingId;
      }

      id = R.id.question_view;
      JDConsultIntakeAppointmentFormQuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // Reaching this line means every field is non-null. The LinearLayout cast fails with
      // ClassCastException if bind is given a root of another type.
      return new ConsultViewAppointmentFormMutipleBinding((LinearLayout) rootView, etRadioOther,
          layoutInput, layoutInputBox, multipleRadioLayout, questionView, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
