/*
 * Binds the jd_consult_appointment_item_forest_family layout, which exposes a single text view
 * under a skinned linear layout root. Both inflate overloads funnel into bind, which finds the
 * text child and wraps it together with the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAppointmentItemForestFamilyBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView text;

  private JdConsultAppointmentItemForestFamilyBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentItemForestFamilyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentItemForestFamilyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below rather than to the inflater, so bind receives the same
    // root whether or not it was added to parent.
    View root = inflater.inflate(R.layout.jd_consult_appointment_item_forest_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentItemForestFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, a missing text view is the sole case that throws
      // NullPointerException here; a root of the wrong class throws ClassCastException at the cast
      // instead.
      id = R.id.text;
      QSSkinTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new JdConsultAppointmentItemForestFamilyBinding((QSSkinLinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
