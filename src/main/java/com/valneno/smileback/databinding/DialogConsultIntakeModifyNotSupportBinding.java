/*
 * Binds the dialog_consult_intake_modify_not_support layout to typed references. It has the same
 * view set as the cancel-not-support binding: a title, a description, confirm and cancel buttons,
 * and three views named as dividers. inflate produces the view tree and delegates to bind. bind
 * checks seven IDs in order and constructs the binding only when all are present, so callers never
 * see a null field.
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
import com.open.qskit.skin.view.QSSkinView;

public final class DialogConsultIntakeModifyNotSupportBinding implements ViewBinding {
  /**
   * The root must be a QSSkinConstraintLayout, since bind casts to it without checking; any other
   * root type causes a ClassCastException.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView bottomDivider;

  @NonNull
  public final QSSkinButtonView btnCancel;

  @NonNull
  public final QSSkinButtonView btnConfirm;

  @NonNull
  public final QSSkinView btnDivider;

  @NonNull
  public final QSSkinTextView desc;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  private DialogConsultIntakeModifyNotSupportBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView bottomDivider, @NonNull QSSkinButtonView btnCancel,
      @NonNull QSSkinButtonView btnConfirm, @NonNull QSSkinView btnDivider,
      @NonNull QSSkinTextView desc, @NonNull QSSkinTextView title,
      @NonNull QSSkinLinearLayout topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnDivider = btnDivider;
    this.desc = desc;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent supplied, the root is left unattached and gets no container-based layout
   * parameters.
   */
  @NonNull
  public static DialogConsultIntakeModifyNotSupportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only guides layout parameters during inflation because the inflater's attach flag
   * is always false. Attaching is done by addView afterwards, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static DialogConsultIntakeModifyNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_intake_modify_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after attaching, so a failed lookup leaves the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogConsultIntakeModifyNotSupportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each assignment to id happens just before its lookup, so a break carries the failing ID.
      // If btn_divider is the first missing view, the three views before it were found, desc,
      // title and topDivider are not checked, and the message names btn_divider.
      id = R.id.bottom_divider;
      QSSkinView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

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

      id = R.id.btn_divider;
      QSSkinView btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.desc;
      QSSkinTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      return new DialogConsultIntakeModifyNotSupportBinding((QSSkinConstraintLayout) rootView,
          bottomDivider, btnCancel, btnConfirm, btnDivider, desc, title, topDivider);
    }
    // The package:type/entry name makes the message read "Missing required view with ID:
    // <package>:id/btn_divider" in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
