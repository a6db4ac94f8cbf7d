/*
 * Gives typed access to the six views of the safety-code verify sheet: the keyboard, the error
 * area and its message, the input RecyclerView, the divider and the set-password text. Either
 * inflate method feeds the new root into bind. bind checks each ID in turn and throws, naming the
 * first missing one, instead of returning an incomplete binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.archives.view.JDConsultSafeKeyboardView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogConsultArchivesSafetyCodeVerifySheetBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  /**
   * keyboard_view, layout_verify_error and topDivider are also used in the set sheet's layout.
   * Each binding searches only below its own root, so the shared names do not clash.
   */
  @NonNull
  public final JDConsultSafeKeyboardView keyboardView;

  @NonNull
  public final QSSkinLinearLayout layoutVerifyError;

  /**
   * Declared as RecyclerView, so the element at rv_input must be a RecyclerView or a subclass of
   * it.
   */
  @NonNull
  public final RecyclerView rvInput;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  /**
   * Typed as a plain AppCompatTextView, unlike the other text view here, so the layout element
   * need not be a skin view.
   */
  @NonNull
  public final AppCompatTextView tvErrorMsg;

  @NonNull
  public final QSSkinTextView tvSetPassword;

  private DialogConsultArchivesSafetyCodeVerifySheetBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull JDConsultSafeKeyboardView keyboardView,
      @NonNull QSSkinLinearLayout layoutVerifyError, @NonNull RecyclerView rvInput,
      @NonNull QSSkinLinearLayout topDivider, @NonNull AppCompatTextView tvErrorMsg,
      @NonNull QSSkinTextView tvSetPassword) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
    this.layoutVerifyError = layoutVerifyError;
    this.rvInput = rvInput;
    this.topDivider = topDivider;
    this.tvErrorMsg = tvErrorMsg;
    this.tvSetPassword = tvSetPassword;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultArchivesSafetyCodeVerifySheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params. When attachToParent is true, parent must not
   * be null, because addView is then called on it.
   */
  @NonNull
  public static DialogConsultArchivesSafetyCodeVerifySheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_archives_safety_code_verify_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultArchivesSafetyCodeVerifySheetBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the block can report the exact ID that
    // failed.
    int id;
    // A break from any check leaves the block without constructing anything; finding all six views
    // falls through to the return.
    missingId: {
      id = R.id.keyboard_view;
      JDConsultSafeKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.layout_verify_error;
      QSSkinLinearLayout layoutVerifyError = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyError == null) {
        break missingId;
      }

      id = R.id.rv_input;
      RecyclerView rvInput = ViewBindings.findChildViewById(rootView, id);
      if (rvInput == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      AppCompatTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_set_password;
      QSSkinTextView tvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      // The cast requires the root to be a QSSkinLinearLayout; any other root type fails here even
      // if all six children were found.
      return new DialogConsultArchivesSafetyCodeVerifySheetBinding((QSSkinLinearLayout) rootView,
          keyboardView, layoutVerifyError, rvInput, topDivider, tvErrorMsg, tvSetPassword);
    }
    // Only a break reaches this point, and the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
