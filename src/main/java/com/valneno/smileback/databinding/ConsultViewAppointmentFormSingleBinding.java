/*
 * Binds the consult_view_appointment_form_single layout, a LinearLayout root with eight required
 * children. These are a JDConsultIntakeAppointmentFormQuestionView, a RecyclerView, an edit text,
 * an image view, a tip text view and three skinned containers. Both inflate overloads end in bind,
 * which resolves all eight views before constructing the holder, so each public field is non-null
 * for the binding's lifetime. Compared with ConsultViewAppointmentFormMutipleBinding, it adds
 * ivPicture and pictureBox.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.intake.form.view.JDConsultIntakeAppointmentFormQuestionView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ConsultViewAppointmentFormSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etRadioOther;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final QSSkinFrameLayout layoutInput;

  @NonNull
  public final QSSkinLinearLayout layoutInputBox;

  @NonNull
  public final QSSkinConstraintLayout pictureBox;

  @NonNull
  public final JDConsultIntakeAppointmentFormQuestionView questionView;

  @NonNull
  public final RecyclerView rvSingleRadioLayout;

  @NonNull
  public final TextView tipView;

  /**
   * Takes the eight views in the same order bind finds them. Adding a view to this binding means a
   * new field, a new parameter here and a new lookup in bind.
   */
  private ConsultViewAppointmentFormSingleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etRadioOther, @NonNull AppCompatImageView ivPicture,
      @NonNull QSSkinFrameLayout layoutInput, @NonNull QSSkinLinearLayout layoutInputBox,
      @NonNull QSSkinConstraintLayout pictureBox,
      @NonNull JDConsultIntakeAppointmentFormQuestionView questionView,
      @NonNull RecyclerView rvSingleRadioLayout, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.etRadioOther = etRadioOther;
    this.ivPicture = ivPicture;
    this.layoutInput = layoutInput;
    this.layoutInputBox = layoutInputBox;
    this.pictureBox = pictureBox;
    this.questionView = questionView;
    this.rvSingleRadioLayout = rvSingleRadioLayout;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewAppointmentFormSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewAppointmentFormSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to the addView below, which runs only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_view_appointment_form_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewAppointmentFormSingleBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups use ViewBindings.findChildViewById, which searches the descendants of
    // rootView. A null result from any one of them breaks out with id naming it, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.etRadioOther;
      AppCompatEditText etRadioOther = ViewBindings.findChildViewById(rootView, id);
      if (etRadioOther == null) {
        break missingId;
      }

      // Underscored XML IDs such as iv_picture, picture_box and rv_single_radio_layout become
      // camelCase fields.
      id = R.id.iv_picture;
      AppCompatImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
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

      id = R.id.picture_box;
      QSSkinConstraintLayout pictureBox = ViewBindings.findChildViewById(rootView, id);
      if (pictureBox == null) {
        break missingId;
      }

      id = R.id.question_view;
      JDConsultIntakeAppointmentFormQuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.rv_single_radio_layout;
      RecyclerView rvSingleRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvSingleRadioLayout == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The LinearLayout cast assumes rootView came from this layout. A root of another type
      // raises ClassCastException here, after all lookups have already passed.
      return new ConsultViewAppointmentFormSingleBinding((LinearLayout) rootView, etRadioOther,
          ivPicture, layoutInput, layoutInputBox, pictureBox, questionView, rvSingleRadioLayout,
          tipView);
    }
    // For example, if only tipView is missing, seven lookups succeed, id ends as R.id.tipView, and
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
