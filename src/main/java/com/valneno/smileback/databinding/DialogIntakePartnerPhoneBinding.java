/*
 * Binds the dialog_intake_partner_phone layout to typed references. inflate builds the view tree
 * and hands its root to bind. bind looks up four required child views by id and either wraps them
 * with the root in a new instance or throws, naming the first id it could not find. Callers read
 * the views from the public final fields and attach the tree through getRoot.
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

import com.valneno.module.consult.intake.appointment.forest.view.JDConsultAppointmentPhoneEdit;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogIntakePartnerPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to QSSkinLinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView confirmView;

  @NonNull
  public final JDConsultAppointmentPhoneEdit etPhone;

  @NonNull
  public final QSSkinLinearLayout layoutNoteBox;

  @NonNull
  public final LinearLayout layoutNoteText;

  private DialogIntakePartnerPhoneBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView confirmView, @NonNull JDConsultAppointmentPhoneEdit etPhone,
      @NonNull QSSkinLinearLayout layoutNoteBox, @NonNull LinearLayout layoutNoteText) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.etPhone = etPhone;
    this.layoutNoteBox = layoutNoteBox;
    this.layoutNoteText = layoutNoteText;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntakePartnerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes get no LayoutParams, and the tree stays
    // unattached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntakePartnerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, since attachToRoot is the literal false; parent only
    // supplies LayoutParams, and because the view is attached by hand below, attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_intake_partner_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntakePartnerPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This id comes from the msg module's R class rather than this app's R, unlike the other
      // three lookups.
      id = com.valneno.module.msg.R.id.confirm_view;
      QSSkinTextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.et_phone;
      JDConsultAppointmentPhoneEdit etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.layout_note_box;
      QSSkinLinearLayout layoutNoteBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteBox == null) {
        break missingId;
      }

      id = R.id.layout_note_text;
      LinearLayout layoutNoteText = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteText == null) {
        break missingId;
      }

      return new DialogIntakePartnerPhoneBinding((QSSkinLinearLayout) rootView, confirmView,
          etPhone, layoutNoteBox, layoutNoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
