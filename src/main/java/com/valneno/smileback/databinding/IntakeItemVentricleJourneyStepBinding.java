/*
 * Wraps one inflated journey-step item and holds its root QMUIConstraintLayout and five child
 * views as final fields: a Lottie animation, two images and two text views. Callers can then use
 * these views directly without looking them up by id again. Both inflate overloads read the layout
 * and pass its root to bind. bind looks up each child by id in a fixed order and builds the object
 * only when every child is found. A missing child stops the lookups and raises a
 * NullPointerException that names that child's resource, so no instance ever holds a null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class IntakeItemVentricleJourneyStepBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to QMUIConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivIntakeJourneyStepAnim;

  @NonNull
  public final AppCompatImageView ivIntakeJourneyStepIcon;

  @NonNull
  public final AppCompatImageView ivIntakeJourneyStepState;

  @NonNull
  public final AppCompatTextView tvIntakeJourneyStepName;

  @NonNull
  public final AppCompatTextView tvIntakeJourneyStepTitle;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null.
   */
  private IntakeItemVentricleJourneyStepBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull LottieAnimationView ivIntakeJourneyStepAnim,
      @NonNull AppCompatImageView ivIntakeJourneyStepIcon,
      @NonNull AppCompatImageView ivIntakeJourneyStepState,
      @NonNull AppCompatTextView tvIntakeJourneyStepName,
      @NonNull AppCompatTextView tvIntakeJourneyStepTitle) {
    this.rootView = rootView;
    this.ivIntakeJourneyStepAnim = ivIntakeJourneyStepAnim;
    this.ivIntakeJourneyStepIcon = ivIntakeJourneyStepIcon;
    this.ivIntakeJourneyStepState = ivIntakeJourneyStepState;
    this.tvIntakeJourneyStepName = tvIntakeJourneyStepName;
    this.tvIntakeJourneyStepTitle = tvIntakeJourneyStepTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntakeItemVentricleJourneyStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntakeItemVentricleJourneyStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // parameters for the root, and the single addView below does the attaching.
    View root = inflater.inflate(R.layout.intake_item_ventricle_journey_step, parent, false);
    // When this is true, parent must be non-null or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntakeItemVentricleJourneyStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found,
    // which skips the constructor. Only the first missing view in this order is reported, even if
    // later ones are also absent.
    missingId: {
      id = R.id.ivIntakeJourneyStepAnim;
      LottieAnimationView ivIntakeJourneyStepAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivIntakeJourneyStepAnim == null) {
        break missingId;
      }

      id = R.id.ivIntakeJourneyStepIcon;
      AppCompatImageView ivIntakeJourneyStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIntakeJourneyStepIcon == null) {
        break missingId;
      }

      id = R.id.ivIntakeJourneyStepState;
      AppCompatImageView ivIntakeJourneyStepState = ViewBindings.findChildViewById(rootView, id);
      if (ivIntakeJourneyStepState == null) {
        break missingId;
      }

      id = R.id.tvIntakeJourneyStepName;
      AppCompatTextView tvIntakeJourneyStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeJourneyStepName == null) {
        break missingId;
      }

      id = R.id.tvIntakeJourneyStepTitle;
      AppCompatTextView tvIntakeJourneyStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeJourneyStepTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QMUIConstraintLayout; any other root type
      // throws ClassCastException here.
      return new IntakeItemVentricleJourneyStepBinding((QMUIConstraintLayout) rootView,
          ivIntakeJourneyStepAnim, ivIntakeJourneyStepIcon, ivIntakeJourneyStepState,
          tvIntakeJourneyStepName, tvIntakeJourneyStepTitle);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name. For example, if only the title view is missing, the message ends with the entry name
    // tvIntakeJourneyStepTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
