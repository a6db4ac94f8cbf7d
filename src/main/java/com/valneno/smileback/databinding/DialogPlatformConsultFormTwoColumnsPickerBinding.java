/*
 * Binds the dialog_platform_consult_form_two_columns_picker layout: a constraint-layout root
 * holding two picker views, cancel and confirm buttons, a title and a top divider. Both inflate
 * overloads produce the root view and pass it to bind, which finds all six children by ID and
 * throws on the first one absent, so callers can use every public field without null checks. The
 * fields are final and set once by the private constructor.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.picker.QSSKinPickerView;

public final class DialogPlatformConsultFormTwoColumnsPickerBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnCancel;

  @NonNull
  public final QSSkinButtonView btnConfirm;

  /**
   * pickerView1 and pickerView2 are separate fields of the same type, told apart only by the IDs
   * picker_view1 and picker_view2 looked up in bind.
   */
  @NonNull
  public final QSSKinPickerView pickerView1;

  @NonNull
  public final QSSKinPickerView pickerView2;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  private DialogPlatformConsultFormTwoColumnsPickerBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull QSSkinButtonView btnCancel,
      @NonNull QSSkinButtonView btnConfirm, @NonNull QSSKinPickerView pickerView1,
      @NonNull QSSKinPickerView pickerView2, @NonNull QSSkinTextView title,
      @NonNull QSSkinLinearLayout topDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.pickerView1 = pickerView1;
    this.pickerView2 = pickerView2;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformConsultFormTwoColumnsPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformConsultFormTwoColumnsPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than parent; bind
    // depends on getting that root.
    View root = inflater.inflate(R.layout.dialog_platform_consult_form_two_columns_picker, parent, false);
    // Setting attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformConsultFormTwoColumnsPickerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Each lookup first stores its ID in id, so the exception reports the first absent child in
    // this order; if picker_view2 and title are both absent, the break happens at picker_view2 and
    // only that name is reported.
    missingId: {
      id = R.id.btn_cancel;
      QSSkinButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      QSSkinButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.picker_view1;
      QSSKinPickerView pickerView1 = ViewBindings.findChildViewById(rootView, id);
      if (pickerView1 == null) {
        break missingId;
      }

      id = R.id.picker_view2;
      QSSKinPickerView pickerView2 = ViewBindings.findChildViewById(rootView, id);
      if (pickerView2 == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout; otherwise the cast throws ClassCastException.
      return new DialogPlatformConsultFormTwoColumnsPickerBinding((QSSkinConstraintLayout) rootView,
          btnCancel, btnConfirm, pickerView1, pickerView2, title, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
