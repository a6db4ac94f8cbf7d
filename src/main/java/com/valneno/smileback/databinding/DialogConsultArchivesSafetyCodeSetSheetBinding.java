/*
 * Gives typed access to the views of the safety-code set sheet, so callers can use them without
 * looking each one up. A caller either inflates the sheet's layout with one of the inflate
 * methods, which pass the new root on to bind, or hands an already inflated root straight to bind.
 * bind resolves all twelve child views by ID. Only when every one is found does it build the
 * immutable binding; otherwise it throws before any instance exists.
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

import com.valneno.module.consult.archives.view.JDConsultSafeKeyboardView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogConsultArchivesSafetyCodeSetSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  /**
   * Every public view field is final and non-null once bind has returned, so callers need no null
   * checks.
   */
  @NonNull
  public final QSSkinButtonView btnCancel;

  @NonNull
  public final QSSkinButtonView btnConfirm;

  @NonNull
  public final QSSkinTextView etCode1;

  @NonNull
  public final QSSkinTextView etCode2;

  @NonNull
  public final QSSkinTextView hintDesc;

  /**
   * Declared with the module's own keyboard type, so the element found at keyboard_view must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final JDConsultSafeKeyboardView keyboardView;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final LinearLayout layoutErrorHint1;

  @NonNull
  public final QSSkinFrameLayout layoutInput1;

  @NonNull
  public final QSSkinFrameLayout layoutInput2;

  @NonNull
  public final QSSkinLinearLayout layoutVerifyError;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private DialogConsultArchivesSafetyCodeSetSheetBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinButtonView btnCancel, @NonNull QSSkinButtonView btnConfirm,
      @NonNull QSSkinTextView etCode1, @NonNull QSSkinTextView etCode2,
      @NonNull QSSkinTextView hintDesc, @NonNull JDConsultSafeKeyboardView keyboardView,
      @NonNull LinearLayout layoutBtn, @NonNull LinearLayout layoutErrorHint1,
      @NonNull QSSkinFrameLayout layoutInput1, @NonNull QSSkinFrameLayout layoutInput2,
      @NonNull QSSkinLinearLayout layoutVerifyError, @NonNull QSSkinLinearLayout topDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.hintDesc = hintDesc;
    this.keyboardView = keyboardView;
    this.layoutBtn = layoutBtn;
    this.layoutErrorHint1 = layoutErrorHint1;
    this.layoutInput1 = layoutInput1;
    this.layoutInput2 = layoutInput2;
    this.layoutVerifyError = layoutVerifyError;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout attributes against a container,
   * and the caller must attach the returned root.
   */
  @NonNull
  public static DialogConsultArchivesSafetyCodeSetSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach set to false so the root still gets layout params built by
   * that parent, then it is added by hand only when asked. The parent must be non-null whenever
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static DialogConsultArchivesSafetyCodeSetSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_archives_safety_code_set_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogConsultArchivesSafetyCodeSetSheetBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it still names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw. The lookup order decides which ID is reported when several are
    // missing. For example, if btn_cancel and btn_confirm are found but et_code_1 is not, id holds
    // R.id.et_code_1 at the break, and only that name appears in the message, even if later IDs
    // are also absent.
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

      id = R.id.et_code_1;
      QSSkinTextView etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code_2;
      QSSkinTextView etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.hint_desc;
      QSSkinTextView hintDesc = ViewBindings.findChildViewById(rootView, id);
      if (hintDesc == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      JDConsultSafeKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_error_hint_1;
      LinearLayout layoutErrorHint1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorHint1 == null) {
        break missingId;
      }

      id = R.id.layout_input_1;
      QSSkinFrameLayout layoutInput1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput1 == null) {
        break missingId;
      }

      id = R.id.layout_input_2;
      QSSkinFrameLayout layoutInput2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput2 == null) {
        break missingId;
      }

      id = R.id.layout_verify_error;
      QSSkinLinearLayout layoutVerifyError = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyError == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a QSSkinLinearLayout, for example
      // the root of a different layout.
      return new DialogConsultArchivesSafetyCodeSetSheetBinding((QSSkinLinearLayout) rootView,
          btnCancel, btnConfirm, etCode1, etCode2, hintDesc, keyboardView, layoutBtn,
          layoutErrorHint1, layoutInput1, layoutInput2, layoutVerifyError, topDivider);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so no caller ever holds a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
