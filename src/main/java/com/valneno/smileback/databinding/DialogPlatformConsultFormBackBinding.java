/*
 * Binds the dialog_platform_consult_form_back layout to its cancel and confirm buttons and four
 * text views, under a plain ConstraintLayout root rather than a skin layout. Instances come only
 * from bind, which the inflate methods call after inflating. bind looks up all six ids and throws
 * on the first missing one, so every public field is non-null once an instance exists.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogPlatformConsultFormBackBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout, which bind's cast requires of the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnCancel;

  @NonNull
  public final QSSkinButtonView btnConfirm;

  @NonNull
  public final QSSkinTextView tvBottomDesc;

  @NonNull
  public final QSSkinTextView tvBottomService;

  @NonNull
  public final QSSkinTextView tvDesc;

  @NonNull
  public final QSSkinTextView tvTitle;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private DialogPlatformConsultFormBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView btnCancel, @NonNull QSSkinButtonView btnConfirm,
      @NonNull QSSkinTextView tvBottomDesc, @NonNull QSSkinTextView tvBottomService,
      @NonNull QSSkinTextView tvDesc, @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvBottomDesc = tvBottomDesc;
    this.tvBottomService = tvBottomService;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformConsultFormBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent while passing false lets the parent supply layout params. The
   * optional addView attaches the root afterwards and requires parent to be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static DialogPlatformConsultFormBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_platform_consult_form_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformConsultFormBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step overwrites id before its lookup, so on a break id names exactly the view that
    // failed.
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

      id = R.id.tv_bottom_desc;
      QSSkinTextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_bottom_service;
      QSSkinTextView tvBottomService = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomService == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new DialogPlatformConsultFormBackBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, tvBottomDesc, tvBottomService, tvDesc, tvTitle);
    }
    // If btn_cancel and btn_confirm are found but tv_bottom_desc is not, the third check breaks
    // and the exception names tv_bottom_desc's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
