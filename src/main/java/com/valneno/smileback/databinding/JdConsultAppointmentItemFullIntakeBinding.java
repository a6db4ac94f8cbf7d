/*
 * Binds the jd_consult_appointment_item_full_intake layout, whose root is itself a single skinned
 * text view with no children to look up. inflate creates it and bind only checks for null and
 * casts.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAppointmentItemFullIntakeBinding implements ViewBinding {
  @NonNull
  private final QSSkinTextView rootView;

  private JdConsultAppointmentItemFullIntakeBinding(@NonNull QSSkinTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QSSkinTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentItemFullIntakeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentItemFullIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consult_appointment_item_full_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentItemFullIntakeBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, this check turns a null argument into a NullPointerException
    // with message "rootView" instead of a failure further on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than QSSkinTextView throws ClassCastException here.
    return new JdConsultAppointmentItemFullIntakeBinding((QSSkinTextView) rootView);
  }
}
