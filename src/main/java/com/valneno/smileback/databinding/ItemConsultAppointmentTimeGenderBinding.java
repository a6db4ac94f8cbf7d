/*
 * Binds item_consult_appointment_time_gender, a LinearLayout root with a QSSkinImageView and a
 * QSSkinTextView, to final fields. inflate creates the tree and hands its root to bind. bind
 * checks image before text and throws with the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemConsultAppointmentTimeGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinImageView image;

  @NonNull
  public final QSSkinTextView text;

  private ItemConsultAppointmentTimeGenderBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinImageView image, @NonNull QSSkinTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultAppointmentTimeGenderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes get no container LayoutParams and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultAppointmentTimeGenderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_consult_appointment_time_gender, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultAppointmentTimeGenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.image;
      QSSkinImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // R.id.text is also bound by ItemAssessChageTimeSuccessRuleBinding as a plain TextView. Here
      // it must be a QSSkinTextView, or this assignment throws ClassCastException.
      id = R.id.text;
      QSSkinTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemConsultAppointmentTimeGenderBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If inflate attached the root before calling bind, the root stays in the parent after this
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
