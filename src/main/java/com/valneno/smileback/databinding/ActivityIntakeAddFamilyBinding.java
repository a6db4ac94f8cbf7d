/*
 * Wraps the activity_intake_add_family layout: it inflates the layout, or takes a root that is
 * already inflated, resolves thirteen required child views by id and exposes each as a final field
 * beside the ConstraintLayout root. The two inflate overloads funnel into bind, and bind is the
 * only caller of the private constructor, so any instance holds a reference for every one of the
 * thirteen views. Lookups run in a fixed order and stop at the first absent view, which bind
 * reports by resource name in a NullPointerException.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.intake.appointment.forest.view.JDConsultAppointmentPhoneEdit;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ActivityIntakeAddFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView ageText;

  @NonNull
  public final QSSkinLinearLayout confirmBtn;

  @NonNull
  public final QSSkinTextView confirmBtnText;

  @NonNull
  public final QSSkinLinearLayout deleteBtn;

  @NonNull
  public final JDConsultAppointmentPhoneEdit etPhone;

  @NonNull
  public final LinearLayout layoutAge;

  @NonNull
  public final QSSkinLinearLayout layoutNoteBox;

  @NonNull
  public final LinearLayout layoutNoteText;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutRelationship;

  @NonNull
  public final QSSkinTextView relationshipText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QSSkinView topBarDivider;

  /**
   * Takes views that bind has already found and checked for null; it only stores the references
   * and does no lookups of its own.
   */
  private ActivityIntakeAddFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinTextView ageText, @NonNull QSSkinLinearLayout confirmBtn,
      @NonNull QSSkinTextView confirmBtnText, @NonNull QSSkinLinearLayout deleteBtn,
      @NonNull JDConsultAppointmentPhoneEdit etPhone, @NonNull LinearLayout layoutAge,
      @NonNull QSSkinLinearLayout layoutNoteBox, @NonNull LinearLayout layoutNoteText,
      @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutRelationship,
      @NonNull QSSkinTextView relationshipText, @NonNull NestedScrollView scrollView,
      @NonNull QSSkinView topBarDivider) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.confirmBtn = confirmBtn;
    this.confirmBtnText = confirmBtnText;
    this.deleteBtn = deleteBtn;
    this.etPhone = etPhone;
    this.layoutAge = layoutAge;
    this.layoutNoteBox = layoutNoteBox;
    this.layoutNoteText = layoutNoteText;
    this.layoutPhone = layoutPhone;
    this.layoutRelationship = layoutRelationship;
    this.relationshipText = relationshipText;
    this.scrollView = scrollView;
    this.topBarDivider = topBarDivider;
  }

  /**
   * Returns the layout's top-level ConstraintLayout; the thirteen fields are views found inside it
   * by bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntakeAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntakeAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params, since false keeps the inflater
    // from attaching; the result is always the inflated root, which bind then needs.
    View root = inflater.inflate(R.layout.activity_intake_add_family, parent, false);
    // Attaching happens by hand after inflation; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntakeAddFamilyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Ids are tried in the same order as the fields, so with both et_phone and layout_phone
      // absent, the error names et_phone and layout_phone is never searched.
      id = R.id.age_text;
      QSSkinTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      QSSkinLinearLayout confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn_text;
      QSSkinTextView confirmBtnText = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnText == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      QSSkinLinearLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // The result takes the type of the declared variable, so a view under et_phone of another
      // class fails here with a ClassCastException, not with the missing-view error.
      JDConsultAppointmentPhoneEdit etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.layout_age;
      LinearLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAge == null) {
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

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_relationship;
      LinearLayout layoutRelationship = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelationship == null) {
        break missingId;
      }

      id = R.id.relationship_text;
      QSSkinTextView relationshipText = ViewBindings.findChildViewById(rootView, id);
      if (relationshipText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_bar_divider;
      QSSkinView topBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (topBarDivider == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout, and it
      // runs after all lookups, so a root of another type shows up only once all thirteen views
      // are found.
      return new ActivityIntakeAddFamilyBinding((ConstraintLayout) rootView, ageText, confirmBtn,
          confirmBtnText, deleteBtn, etPhone, layoutAge, layoutNoteBox, layoutNoteText, layoutPhone,
          layoutRelationship, relationshipText, scrollView, topBarDivider);
    }
    // Reached only via break, while id still names the view that failed; getResourceName turns it
    // into package:type/entry text, for example ending in id/delete_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
