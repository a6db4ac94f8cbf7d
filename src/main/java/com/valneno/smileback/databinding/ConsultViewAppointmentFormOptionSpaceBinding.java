/*
 * Binds the consult_view_appointment_form_option_space layout, a LinearLayout holding an image
 * view and a text view, to final fields. The inflate overloads produce the view tree and pass it
 * to bind. bind resolves both children or throws, so every returned binding has both.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultViewAppointmentFormOptionSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckStatus;

  @NonNull
  public final AppCompatTextView tvRadioName;

  private ConsultViewAppointmentFormOptionSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCheckStatus, @NonNull AppCompatTextView tvRadioName) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.tvRadioName = tvRadioName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewAppointmentFormOptionSpaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned tree stands alone until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewAppointmentFormOptionSpaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards attaches the view just as the inflater
    // would, but this method still returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.consult_view_appointment_form_option_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewAppointmentFormOptionSpaceBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share the single id variable. When one fails, id holds that lookup's ID, which
    // the code after the block turns into the exception message.
    missingId: {
      id = R.id.ivCheckStatus;
      AppCompatImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.tvRadioName;
      AppCompatTextView tvRadioName = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioName == null) {
        break missingId;
      }

      return new ConsultViewAppointmentFormOptionSpaceBinding((LinearLayout) rootView, ivCheckStatus,
          tvRadioName);
    }
    // The failure is reported as a NullPointerException carrying the full resource name of the
    // missing ID, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
