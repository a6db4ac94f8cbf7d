/*
 * Binds the view tree of consult_dialog_consultant_annual_info: a QMUIConstraintLayout root and
 * seven required descendants kept in public final fields. inflate builds the tree and, if asked,
 * adds it to a parent before passing it to bind. bind looks up the seven ids one at a time and
 * reaches the private constructor only when all are found; otherwise it throws with the missing
 * id's name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ConsultDialogConsultantAnnualInfoBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final QMUIRadiusImageView2 ivAnnualBadge;

  @NonNull
  public final AppCompatImageView ivDividerAnnualDialog;

  @NonNull
  public final LinearLayout layoutSuperviseExperience;

  @NonNull
  public final LinearLayout layoutTrainingExperience;

  @NonNull
  public final NestedScrollView nvAnnualDialog;

  @NonNull
  public final AppCompatTextView tvAnnualDialogTitle;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so the constructor
   * does no checking itself.
   */
  private ConsultDialogConsultantAnnualInfoBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView btnClose, @NonNull QMUIRadiusImageView2 ivAnnualBadge,
      @NonNull AppCompatImageView ivDividerAnnualDialog,
      @NonNull LinearLayout layoutSuperviseExperience,
      @NonNull LinearLayout layoutTrainingExperience, @NonNull NestedScrollView nvAnnualDialog,
      @NonNull AppCompatTextView tvAnnualDialogTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivAnnualBadge = ivAnnualBadge;
    this.ivDividerAnnualDialog = ivDividerAnnualDialog;
    this.layoutSuperviseExperience = layoutSuperviseExperience;
    this.layoutTrainingExperience = layoutTrainingExperience;
    this.nvAnnualDialog = nvAnnualDialog;
    this.tvAnnualDialogTitle = tvAnnualDialogTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDialogConsultantAnnualInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDialogConsultantAnnualInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root because false is passed; parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.consult_dialog_consultant_annual_info, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so a missing view makes it throw with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ConsultDialogConsultantAnnualInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go from btnClose to tvAnnualDialogTitle. When more than one view is missing, only
      // the first in this order is named.
      id = R.id.btnClose;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivAnnualBadge;
      QMUIRadiusImageView2 ivAnnualBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnualBadge == null) {
        break missingId;
      }

      id = R.id.ivDividerAnnualDialog;
      AppCompatImageView ivDividerAnnualDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerAnnualDialog == null) {
        break missingId;
      }

      id = R.id.layoutSuperviseExperience;
      LinearLayout layoutSuperviseExperience = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuperviseExperience == null) {
        break missingId;
      }

      id = R.id.layoutTrainingExperience;
      LinearLayout layoutTrainingExperience = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingExperience == null) {
        break missingId;
      }

      id = R.id.nvAnnualDialog;
      NestedScrollView nvAnnualDialog = ViewBindings.findChildViewById(rootView, id);
      if (nvAnnualDialog == null) {
        break missingId;
      }

      id = R.id.tvAnnualDialogTitle;
      AppCompatTextView tvAnnualDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualDialogTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the inflated root is not a
      // QMUIConstraintLayout.
      return new ConsultDialogConsultantAnnualInfoBinding((QMUIConstraintLayout) rootView, btnClose,
          ivAnnualBadge, ivDividerAnnualDialog, layoutSuperviseExperience,
          layoutTrainingExperience, nvAnnualDialog, tvAnnualDialogTitle);
    }
    // For instance, with btnClose and ivAnnualBadge found but ivDividerAnnualDialog missing, id is
    // R.id.ivDividerAnnualDialog, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
