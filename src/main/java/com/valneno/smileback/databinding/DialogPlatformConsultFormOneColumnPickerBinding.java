/*
 * Binds the dialog_platform_consult_form_one_column_picker layout to its cancel and confirm
 * buttons, a QSSKinPickerView, a title and a top divider, under a QSSkinConstraintLayout root.
 * Both inflate overloads end in bind, which finds the five children in order and throws on the
 * first one missing. As a result, no instance ever has a null field.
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

public final class DialogPlatformConsultFormOneColumnPickerBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnCancel;

  @NonNull
  public final QSSkinButtonView btnConfirm;

  /**
   * Only located here; the binding sets no data on the picker.
   */
  @NonNull
  public final QSSKinPickerView pickerView;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  /**
   * Private, so bind's null checks guard every instance.
   */
  private DialogPlatformConsultFormOneColumnPickerBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull QSSkinButtonView btnCancel,
      @NonNull QSSkinButtonView btnConfirm, @NonNull QSSKinPickerView pickerView,
      @NonNull QSSkinTextView title, @NonNull QSSkinLinearLayout topDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.pickerView = pickerView;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformConsultFormOneColumnPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false gives the root parent's layout params without
   * attaching it. The optional addView attaches it and needs parent non-null.
   */
  @NonNull
  public static DialogPlatformConsultFormOneColumnPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_platform_consult_form_one_column_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformConsultFormOneColumnPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      // The lookup is assigned to QSSKinPickerView, so another view type at this id fails with
      // ClassCastException.
      id = R.id.picker_view;
      QSSKinPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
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

      // Reached only if all five lookups succeeded; the root must also be a QSSkinConstraintLayout
      // for this cast.
      return new DialogPlatformConsultFormOneColumnPickerBinding((QSSkinConstraintLayout) rootView,
          btnCancel, btnConfirm, pickerView, title, topDivider);
    }
    // With btn_cancel and btn_confirm present but picker_view missing, id is R.id.picker_view and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
