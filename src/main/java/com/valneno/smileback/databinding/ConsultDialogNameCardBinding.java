/*
 * Wraps the consult_dialog_name_card layout in an object whose public fields hold four required
 * child views plus the root. inflate builds the view tree and hands its root to bind. bind looks
 * up each child by id and either returns the holder or throws, naming the first id it could not
 * find. After either entry point, callers only read the fields.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultDialogNameCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: the layout's root carries this id, so bind reuses the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout dialogNameCard;

  @NonNull
  public final AppCompatImageView helpPoint;

  @NonNull
  public final AppCompatImageView ivCloseNameCard;

  @NonNull
  public final AppCompatImageView ivNameCardInDialog;

  @NonNull
  public final AppCompatTextView tvSaveNameCard;

  private ConsultDialogNameCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogNameCard, @NonNull AppCompatImageView helpPoint,
      @NonNull AppCompatImageView ivCloseNameCard, @NonNull AppCompatImageView ivNameCardInDialog,
      @NonNull AppCompatTextView tvSaveNameCard) {
    this.rootView = rootView;
    this.dialogNameCard = dialogNameCard;
    this.helpPoint = helpPoint;
    this.ivCloseNameCard = ivCloseNameCard;
    this.ivNameCardInDialog = ivNameCardInDialog;
    this.tvSaveNameCard = tvSaveNameCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDialogNameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDialogNameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent, and bind always receives that root; a non-null parent here only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.consult_dialog_name_card, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDialogNameCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it still holds the id that failed.
    // Lookups run in field order, so if helpPoint and tvSaveNameCard are both absent, only
    // helpPoint is reported.
    missingId: {
      // This cast throws ClassCastException before any child is checked when the root is not a
      // ConstraintLayout.
      ConstraintLayout dialogNameCard = (ConstraintLayout) rootView;

      id = R.id.helpPoint;
      AppCompatImageView helpPoint = ViewBindings.findChildViewById(rootView, id);
      if (helpPoint == null) {
        break missingId;
      }

      id = R.id.ivCloseNameCard;
      AppCompatImageView ivCloseNameCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNameCard == null) {
        break missingId;
      }

      id = R.id.ivNameCardInDialog;
      AppCompatImageView ivNameCardInDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivNameCardInDialog == null) {
        break missingId;
      }

      id = R.id.tvSaveNameCard;
      AppCompatTextView tvSaveNameCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveNameCard == null) {
        break missingId;
      }

      return new ConsultDialogNameCardBinding((ConstraintLayout) rootView, dialogNameCard, helpPoint,
          ivCloseNameCard, ivNameCardInDialog, tvSaveNameCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
