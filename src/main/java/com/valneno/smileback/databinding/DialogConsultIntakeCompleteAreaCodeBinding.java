/*
 * Binds the dialog_consult_intake_complete_area_code layout to typed references for twelve views:
 * commit and get-verify-code buttons, a verify-code edit text, two image views, two linear
 * layouts, four text views and a QMUIQQFaceView. The inflate overloads inflate that layout and
 * pass it to bind. bind walks all twelve IDs in a fixed order and calls the private constructor
 * only when every one resolves. The first ID that is absent ends the walk and is reported by
 * resource name in a NullPointerException, so a caller never receives a partly filled binding.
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
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

public final class DialogConsultIntakeCompleteAreaCodeBinding implements ViewBinding {
  /**
   * bind casts the root to this type without a check, so a layout whose outermost element is
   * another class fails with a ClassCastException, after all twelve lookups have already passed.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnCommit;

  /**
   * The button and edit-text fields sit beside each other but are only referenced here; any wiring
   * between them lives in whatever code holds this binding.
   */
  @NonNull
  public final QSSkinButtonView btnGetVerifyCode;

  @NonNull
  public final QSSkinEditText etVerifyCode;

  @NonNull
  public final QSSkinImageView ivAreaArrow;

  @NonNull
  public final QSSkinImageView ivClear;

  @NonNull
  public final QSSkinLinearLayout layoutAreaCode;

  @NonNull
  public final QSSkinLinearLayout layoutVerifyCode;

  @NonNull
  public final QSSkinTextView tvAreaCode;

  @NonNull
  public final QSSkinTextView tvDesc;

  @NonNull
  public final QSSkinTextView tvPhone;

  @NonNull
  public final QSSkinTextView tvTitle;

  /**
   * The only field typed outside the QSSkin view family, so callers get the QMUIQQFaceView API on
   * it directly.
   */
  @NonNull
  public final QMUIQQFaceView viewJump;

  /**
   * Private: bind is the sole caller and passes the twelve views in the same order they were
   * looked up.
   */
  private DialogConsultIntakeCompleteAreaCodeBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnCommit, @NonNull QSSkinButtonView btnGetVerifyCode,
      @NonNull QSSkinEditText etVerifyCode, @NonNull QSSkinImageView ivAreaArrow,
      @NonNull QSSkinImageView ivClear, @NonNull QSSkinLinearLayout layoutAreaCode,
      @NonNull QSSkinLinearLayout layoutVerifyCode, @NonNull QSSkinTextView tvAreaCode,
      @NonNull QSSkinTextView tvDesc, @NonNull QSSkinTextView tvPhone,
      @NonNull QSSkinTextView tvTitle, @NonNull QMUIQQFaceView viewJump) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.etVerifyCode = etVerifyCode;
    this.ivAreaArrow = ivAreaArrow;
    this.ivClear = ivClear;
    this.layoutAreaCode = layoutAreaCode;
    this.layoutVerifyCode = layoutVerifyCode;
    this.tvAreaCode = tvAreaCode;
    this.tvDesc = tvDesc;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.viewJump = viewJump;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root carries no container-derived layout
   * parameters.
   */
  @NonNull
  public static DialogConsultIntakeCompleteAreaCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the parent only informs layout parameters. When
   * attachToParent is true, the root is added with addView before binding, and parent must then be
   * non-null.
   */
  @NonNull
  public static DialogConsultIntakeCompleteAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_intake_complete_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a missing ID throws while the inflated root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static DialogConsultIntakeCompleteAreaCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup and never after, so it always names the lookup in
      // progress. If btn_commit and btn_get_verify_code are found but et_verify_code is not, id is
      // R.id.et_verify_code at the break, the two found buttons are dropped and the other nine IDs
      // are never searched.
      id = R.id.btn_commit;
      QSSkinButtonView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_get_verify_code;
      QSSkinButtonView btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      QSSkinEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_area_arrow;
      QSSkinImageView ivAreaArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      QSSkinImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layout_area_code;
      QSSkinLinearLayout layoutAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAreaCode == null) {
        break missingId;
      }

      id = R.id.layout_verify_code;
      QSSkinLinearLayout layoutVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      QSSkinTextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      QSSkinTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last of the twelve checks, so a missing view_jump is reported only when the other eleven
      // were all found.
      id = R.id.view_jump;
      QMUIQQFaceView viewJump = ViewBindings.findChildViewById(rootView, id);
      if (viewJump == null) {
        break missingId;
      }

      return new DialogConsultIntakeCompleteAreaCodeBinding((QSSkinConstraintLayout) rootView,
          btnCommit, btnGetVerifyCode, etVerifyCode, ivAreaArrow, ivClear, layoutAreaCode,
          layoutVerifyCode, tvAreaCode, tvDesc, tvPhone, tvTitle, viewJump);
    }
    // Turns the numeric ID into its package:type/entry name, such as "<package>:id/et_verify_code"
    // for the case above, so the exception message shows which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
