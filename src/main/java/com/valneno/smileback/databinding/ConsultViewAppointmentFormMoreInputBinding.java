/*
 * Holds typed references to the edit field and its surrounding container in the
 * consult_view_appointment_form_more_input layout, whose root is a FrameLayout. Both inflate
 * overloads lead into bind. bind finds the two children by ID and, if either is absent, throws at
 * once with the missing ID's name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ConsultViewAppointmentFormMoreInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etInputForm;

  @NonNull
  public final QMUIFrameLayout layoutInput;

  private ConsultViewAppointmentFormMoreInputBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etInputForm, @NonNull QMUIFrameLayout layoutInput) {
    this.rootView = rootView;
    this.etInputForm = etInputForm;
    this.layoutInput = layoutInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewAppointmentFormMoreInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewAppointmentFormMoreInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView below; the inflater itself is always told
    // not to attach.
    View root = inflater.inflate(R.layout.consult_view_appointment_form_more_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewAppointmentFormMoreInputBinding bind(@NonNull View rootView) {
    int id;
    // If etInputForm is missing, the block exits with id still set to R.id.etInputForm, and
    // layoutInput is never looked up.
    missingId: {
      id = R.id.etInputForm;
      AppCompatEditText etInputForm = ViewBindings.findChildViewById(rootView, id);
      if (etInputForm == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      QMUIFrameLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      return new ConsultViewAppointmentFormMoreInputBinding((FrameLayout) rootView, etInputForm,
          layoutInput);
    }
    // The exception message carries the full resource name of whichever of the two IDs was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
