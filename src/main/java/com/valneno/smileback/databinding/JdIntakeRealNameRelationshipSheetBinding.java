/*
 * Wraps the jd_intake_real_name_relationship_sheet layout in typed view references. inflate builds
 * the view tree and hands it to bind. bind finds the five required children by id, then passes
 * them and the root to the private constructor. After that, callers reach the views through public
 * final fields, and getRoot returns the root.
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

public final class JdIntakeRealNameRelationshipSheetBinding implements ViewBinding {
  /**
   * The top-level view of the inflated tree. bind looks up every field below among its
   * descendants, and getRoot returns it unchanged.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnCancel;

  @NonNull
  public final QSSkinButtonView btnConfirm;

  @NonNull
  public final QSSKinPickerView pickerView;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  private JdIntakeRealNameRelationshipSheetBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnCancel, @NonNull QSSkinButtonView btnConfirm,
      @NonNull QSSKinPickerView pickerView, @NonNull QSSkinTextView title,
      @NonNull QSSkinLinearLayout topDivider) {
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
  public static JdIntakeRealNameRelationshipSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater gives the root no parent layout params, and false leaves
    // it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdIntakeRealNameRelationshipSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root itself rather than the parent.
    // The parent only supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.jd_intake_real_name_relationship_sheet, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdIntakeRealNameRelationshipSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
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

      // This cast runs only after all five children are found. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new JdIntakeRealNameRelationshipSheetBinding((QSSkinConstraintLayout) rootView,
          btnCancel, btnConfirm, pickerView, title, topDivider);
    }
    // getResourceName returns the package:type/name form. For example, if both buttons exist but
    // picker_view does not, id still holds R.id.picker_view and the message ends in
    // id/picker_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
