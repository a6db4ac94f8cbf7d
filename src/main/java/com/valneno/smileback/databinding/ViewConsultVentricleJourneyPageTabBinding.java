/*
 * Gives typed access to a layout whose own root is a QMUILinearLayout holding seven required
 * children: a layout, four image views, a round image view and a text view. inflate creates a
 * standalone root, can add it to a parent, and binds that root, so getRoot returns the inflated
 * layout itself. bind finds the children in a fixed order and throws a NullPointerException naming
 * the first missing id. It casts the root to QMUILinearLayout only after every lookup succeeds.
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

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewConsultVentricleJourneyPageTabBinding implements ViewBinding {
  /**
   * Typed as QMUILinearLayout rather than View, so getRoot hands callers the layout without a
   * cast.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUILinearLayout background;

  @NonNull
  public final AppCompatImageView intakeJourneyMapDividerAfter;

  @NonNull
  public final QMUIRadiusImageView2 intakeJourneyMapDividerCircle;

  @NonNull
  public final AppCompatImageView intakeJourneyMapDividerPre;

  @NonNull
  public final AppCompatTextView intakeJourneyMapDividerText;

  @NonNull
  public final AppCompatImageView intakeJourneyMapSpaceAfter;

  @NonNull
  public final AppCompatImageView intakeJourneyMapSpacePre;

  private ViewConsultVentricleJourneyPageTabBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout background, @NonNull AppCompatImageView intakeJourneyMapDividerAfter,
      @NonNull QMUIRadiusImageView2 intakeJourneyMapDividerCircle,
      @NonNull AppCompatImageView intakeJourneyMapDividerPre,
      @NonNull AppCompatTextView intakeJourneyMapDividerText,
      @NonNull AppCompatImageView intakeJourneyMapSpaceAfter,
      @NonNull AppCompatImageView intakeJourneyMapSpacePre) {
    this.rootView = rootView;
    this.background = background;
    this.intakeJourneyMapDividerAfter = intakeJourneyMapDividerAfter;
    this.intakeJourneyMapDividerCircle = intakeJourneyMapDividerCircle;
    this.intakeJourneyMapDividerPre = intakeJourneyMapDividerPre;
    this.intakeJourneyMapDividerText = intakeJourneyMapDividerText;
    this.intakeJourneyMapSpaceAfter = intakeJourneyMapSpaceAfter;
    this.intakeJourneyMapSpacePre = intakeJourneyMapSpacePre;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached view with no parent; the caller has to add getRoot to a parent itself.
   */
  @NonNull
  public static ViewConsultVentricleJourneyPageTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultVentricleJourneyPageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from parent
    // while leaving the view unattached, so only the flag below decides attachment.
    View root = inflater.inflate(R.layout.view_consult_ventricle_journey_page_tab, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly;
    // with the flag false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than parent, so lookups see only this layout's own views.
    return bind(root);
  }

  @NonNull
  public static ViewConsultVentricleJourneyPageTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id naming the child that was not found and skips the construction below.
    missingId: {
      id = R.id.background;
      QMUILinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.intakeJourneyMapDividerAfter;
      AppCompatImageView intakeJourneyMapDividerAfter = ViewBindings.findChildViewById(rootView, id);
      if (intakeJourneyMapDividerAfter == null) {
        break missingId;
      }

      id = R.id.intakeJourneyMapDividerCircle;
      QMUIRadiusImageView2 intakeJourneyMapDividerCircle = ViewBindings.findChildViewById(rootView, id);
      if (intakeJourneyMapDividerCircle == null) {
        break missingId;
      }

      id = R.id.intakeJourneyMapDividerPre;
      AppCompatImageView intakeJourneyMapDividerPre = ViewBindings.findChildViewById(rootView, id);
      if (intakeJourneyMapDividerPre == null) {
        break missingId;
      }

      id = R.id.intakeJourneyMapDividerText;
      AppCompatTextView intakeJourneyMapDividerText = ViewBindings.findChildViewById(rootView, id);
      if (intakeJourneyMapDividerText == null) {
        break missingId;
      }

      id = R.id.intakeJourneyMapSpaceAfter;
      AppCompatImageView intakeJourneyMapSpaceAfter = ViewBindings.findChildViewById(rootView, id);
      if (intakeJourneyMapSpaceAfter == null) {
        break missingId;
      }

      id = R.id.intakeJourneyMapSpacePre;
      AppCompatImageView intakeJourneyMapSpacePre = ViewBindings.findChildViewById(rootView, id);
      if (intakeJourneyMapSpacePre == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass, so a root of another type whose children
      // are all present fails here with a ClassCastException rather than the missing-view error.
      return new ViewConsultVentricleJourneyPageTabBinding((QMUILinearLayout) rootView, background,
          intakeJourneyMapDividerAfter, intakeJourneyMapDividerCircle, intakeJourneyMapDividerPre,
          intakeJourneyMapDividerText, intakeJourneyMapSpaceAfter, intakeJourneyMapSpacePre);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
