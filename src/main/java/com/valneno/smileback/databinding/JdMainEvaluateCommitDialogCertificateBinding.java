/*
 * Binds the layout jd_main_evaluate_commit_dialog_certificate to typed references: one ImageView
 * and three TextViews under a ConstraintLayout root. Both inflate overloads end in bind, and bind
 * can also take a view that was already inflated. bind finds each child once and returns a binding
 * that holds all of them, or throws if any one is missing, so later code reads the public fields
 * instead of searching the view tree again.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMainEvaluateCommitDialogCertificateBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot with its concrete ConstraintLayout type, so
   * callers get the layout class without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainEvaluateImageView;

  @NonNull
  public final TextView mainEvaluateSaveView;

  @NonNull
  public final TextView mainEvaluateTextView;

  @NonNull
  public final TextView mainEvaluateTitleView;

  private JdMainEvaluateCommitDialogCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mainEvaluateImageView, @NonNull TextView mainEvaluateSaveView,
      @NonNull TextView mainEvaluateTextView, @NonNull TextView mainEvaluateTitleView) {
    this.rootView = rootView;
    this.mainEvaluateImageView = mainEvaluateImageView;
    this.mainEvaluateSaveView = mainEvaluateSaveView;
    this.mainEvaluateTextView = mainEvaluateTextView;
    this.mainEvaluateTitleView = mainEvaluateTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainEvaluateCommitDialogCertificateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is never attached, and its layout_* attributes are not
    // turned into layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainEvaluateCommitDialogCertificateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params for the
    // root, and attachToRoot is always false. Attaching happens by hand below, so attachToParent
    // set to true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.jd_main_evaluate_commit_dialog_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainEvaluateCommitDialogCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so after a break id still names the view
    // that was not found. The lookups run in this order, and the first absent view is the one
    // reported; later ones are not searched.
    missingId: {
      id = R.id.main_evaluate_image_view;
      ImageView mainEvaluateImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateImageView == null) {
        break missingId;
      }

      id = R.id.main_evaluate_save_view;
      TextView mainEvaluateSaveView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateSaveView == null) {
        break missingId;
      }

      id = R.id.main_evaluate_text_view;
      TextView mainEvaluateTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateTextView == null) {
        break missingId;
      }

      id = R.id.main_evaluate_title_view;
      TextView mainEvaluateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateTitleView == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's ConstraintLayout root; a root of any other
      // type fails here with ClassCastException.
      return new JdMainEvaluateCommitDialogCertificateBinding((ConstraintLayout) rootView,
          mainEvaluateImageView, mainEvaluateSaveView, mainEvaluateTextView, mainEvaluateTitleView);
    }
    // Example: if only main_evaluate_save_view is absent, the break leaves id at
    // R.id.main_evaluate_save_view. The message then ends with that resource's full name, which
    // ends in id/main_evaluate_save_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
