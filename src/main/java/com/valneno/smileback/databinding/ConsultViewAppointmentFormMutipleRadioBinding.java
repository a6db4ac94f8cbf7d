/*
 * Binds the consult_view_appointment_form_mutiple_radio layout, a ConstraintLayout root holding a
 * check-status image and two text views. The binding is built by inflate or by bind. bind confirms
 * that all three children exist before the private constructor stores them.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultViewAppointmentFormMutipleRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckStatus;

  @NonNull
  public final AppCompatTextView modView;

  @NonNull
  public final AppCompatTextView tvRadioName;

  private ConsultViewAppointmentFormMutipleRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheckStatus, @NonNull AppCompatTextView modView,
      @NonNull AppCompatTextView tvRadioName) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.modView = modView;
    this.tvRadioName = tvRadioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewAppointmentFormMutipleRadioBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload for inflating without a parent. The result is detached, and its root
    // has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewAppointmentFormMutipleRadioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_view_appointment_form_mutiple_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewAppointmentFormMutipleRadioBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error message after the block can name exactly the
    // missing view. For example, if mod_view is absent, ivCheckStatus is found, id becomes
    // R.id.mod_view, and the break skips the tvRadioName lookup.
    missingId: {
      id = R.id.ivCheckStatus;
      AppCompatImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      // mod_view is also an ID in the question layout's binding, but this lookup searches only
      // under this root, so the two do not interfere.
      id = R.id.mod_view;
      AppCompatTextView modView = ViewBindings.findChildViewById(rootView, id);
      if (modView == null) {
        break missingId;
      }

      id = R.id.tvRadioName;
      AppCompatTextView tvRadioName = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioName == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires rootView to be the root of this layout; any other root
      // type throws ClassCastException.
      return new ConsultViewAppointmentFormMutipleRadioBinding((ConstraintLayout) rootView,
          ivCheckStatus, modView, tvRadioName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
