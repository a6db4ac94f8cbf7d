/*
 * Binds the dialog_platform_consult_confirm_back layout, a ConstraintLayout holding cancel and
 * confirm buttons and four text views, to typed public fields. inflate creates the tree and hands
 * the root to bind. bind looks up the six children in order and either returns a binding or
 * throws, naming the first missing id. Because the constructor is private, bind is the sole way to
 * get an instance.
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

public final class DialogPlatformConsultConfirmBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons share the type QSSkinButtonView and are told apart only by their ids, btn_cancel
   * and btn_confirm.
   */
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

  private DialogPlatformConsultConfirmBackBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogPlatformConsultConfirmBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and attachToParent false, so addView is
    // skipped and the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformConsultConfirmBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and parent is used only for
    // LayoutParams; addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_platform_consult_confirm_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformConsultConfirmBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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

      // The cast assumes the root view is a ConstraintLayout; a subclass also passes, while any
      // other type throws ClassCastException.
      return new DialogPlatformConsultConfirmBackBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, tvBottomDesc, tvBottomService, tvDesc, tvTitle);
    }
    // With all four text views absent, the break happens at tv_bottom_desc, the first of them in
    // lookup order, and getResourceName formats that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
