/*
 * Binds the views of a single-input appointment form row. inflate loads the layout into a new view
 * and hands it to bind, which looks up the edit text, error-tip image, input frame and question
 * view by id. bind stores them in public final fields beside the LinearLayout root, which callers
 * reach through getRoot. A missing child makes bind throw rather than return a partial binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.intake.form.view.JDConsultIntakeAppointmentFormQuestionView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class ConsultViewAppointmentFormSingleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etInputForm;

  @NonNull
  public final AppCompatImageView ivErrorTip;

  @NonNull
  public final QSSkinFrameLayout layoutInput;

  @NonNull
  public final JDConsultIntakeAppointmentFormQuestionView questionView;

  private ConsultViewAppointmentFormSingleInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etInputForm, @NonNull AppCompatImageView ivErrorTip,
      @NonNull QSSkinFrameLayout layoutInput,
      @NonNull JDConsultIntakeAppointmentFormQuestionView questionView) {
    this.rootView = rootView;
    this.etInputForm = etInputForm;
    this.ivErrorTip = ivErrorTip;
    this.layoutInput = layoutInput;
    this.questionView = questionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewAppointmentFormSingleInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewAppointmentFormSingleInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand below, so here parent only supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.consult_view_appointment_form_single_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewAppointmentFormSingleInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so on break it still holds the failing id; for example,
    // if etInputForm is found but ivErrorTip is not, the message names the ivErrorTip id.
    missingId: {
      id = R.id.etInputForm;
      AppCompatEditText etInputForm = ViewBindings.findChildViewById(rootView, id);
      if (etInputForm == null) {
        break missingId;
      }

      id = R.id.ivErrorTip;
      AppCompatImageView ivErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorTip == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      QSSkinFrameLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.question_view;
      JDConsultIntakeAppointmentFormQuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      return new ConsultViewAppointmentFormSingleInputBinding((LinearLayout) rootView, etInputForm,
          ivErrorTip, layoutInput, questionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
