/*
 * Binds the consult_view_appointment_form_picker layout, a LinearLayout root holding a skinned
 * container, a JDConsultIntakeAppointmentFormQuestionView and a text view. Inflating and binding
 * share one route through bind. bind checks the three children in order and passes them to the
 * private constructor only when all three are present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.intake.form.view.JDConsultIntakeAppointmentFormQuestionView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultViewAppointmentFormPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout layoutChoose;

  @NonNull
  public final JDConsultIntakeAppointmentFormQuestionView questionView;

  @NonNull
  public final AppCompatTextView tvSelectInfo;

  /**
   * The constructor does no checks of its own; its non-null fields rely on bind being the only
   * caller.
   */
  private ConsultViewAppointmentFormPickerBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout layoutChoose,
      @NonNull JDConsultIntakeAppointmentFormQuestionView questionView,
      @NonNull AppCompatTextView tvSelectInfo) {
    this.rootView = rootView;
    this.layoutChoose = layoutChoose;
    this.questionView = questionView;
    this.tvSelectInfo = tvSelectInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewAppointmentFormPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewAppointmentFormPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached here. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.consult_view_appointment_form_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewAppointmentFormPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, looks up the view and breaks on null. The order layoutChoose,
    // question_view, tvSelectInfo decides which ID is reported when several are missing.
    missingId: {
      id = R.id.layoutChoose;
      QMUILinearLayout layoutChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoose == null) {
        break missingId;
      }

      id = R.id.question_view;
      JDConsultIntakeAppointmentFormQuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.tvSelectInfo;
      AppCompatTextView tvSelectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectInfo == null) {
        break missingId;
      }

      return new ConsultViewAppointmentFormPickerBinding((LinearLayout) rootView, layoutChoose,
          questionView, tvSelectInfo);
    }
    // Resolves the ID left by the failed lookup into its resource name, such as one ending in
    // id/tvSelectInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
