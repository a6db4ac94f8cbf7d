/*
 * Binds the consult_view_appointment_form_question layout, whose views are inflated straight into
 * a parent supplied by the caller rather than under a root of their own. That parent becomes the
 * binding's root, and bind finds the three children beneath it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultViewAppointmentFormQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView helpView;

  @NonNull
  public final TextView modView;

  @NonNull
  public final AppCompatTextView tvInputTitle;

  private ConsultViewAppointmentFormQuestionBinding(@NonNull View rootView,
      @NonNull ImageView helpView, @NonNull TextView modView,
      @NonNull AppCompatTextView tvInputTitle) {
    this.rootView = rootView;
    this.helpView = helpView;
    this.modView = modView;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewAppointmentFormQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind is called on parent
    // rather than on a separate root.
    inflater.inflate(R.layout.consult_view_appointment_form_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewAppointmentFormQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order help_view, mod_view, tvInputTitle, and the first missing
    // one is the one reported.
    missingId: {
      id = R.id.help_view;
      ImageView helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.mod_view;
      TextView modView = ViewBindings.findChildViewById(rootView, id);
      if (modView == null) {
        break missingId;
      }

      id = R.id.tvInputTitle;
      AppCompatTextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      // No cast is made: rootView is kept as a plain View, so any parent type is accepted.
      return new ConsultViewAppointmentFormQuestionBinding(rootView, helpView, modView, tvInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
