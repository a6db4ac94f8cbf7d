/*
 * Binds the dialog_consult_intake_cancel_not_support layout to typed references: a title, a
 * description, confirm and cancel buttons, and three views named as dividers. Both inflate
 * overloads end in bind. bind looks up every required ID under the root in a fixed order and calls
 * the private constructor only after all of them are found, so a returned binding never holds a
 * null view.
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

public final class DialogConsultIntakeCancelNotSupportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given root to this type, so the layout's
   * outermost element must be a QSSkinConstraintLayout or a ClassCastException follows.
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

  private DialogConsultIntakeCancelNotSupportBinding(@NonNull QSSkinConstraintLayout rootView,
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
   * Passes a null parent, so the root gets no parent-derived layout parameters and is left
   * detached.
   */
  @NonNull
  public static DialogConsultIntakeCancelNotSupportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach, so the parent only supplies layout parameters;
   * attaching, if asked, is a separate addView. With attachToParent true the parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static DialogConsultIntakeCancelNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_intake_cancel_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogConsultIntakeCancelNotSupportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that failed.
      // For example, if bottom_divider is found but btn_cancel is not, the message names
      // btn_cancel and the later IDs are never checked.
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

      return new DialogConsultIntakeCancelNotSupportBinding((QSSkinConstraintLayout) rootView,
          bottomDivider, btnCancel, btnConfirm, btnDivider, desc, title, topDivider);
    }
    // getResourceName returns the package:type/entry form, so the message reads "Missing required
    // view with ID: <package>:id/btn_cancel" in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
