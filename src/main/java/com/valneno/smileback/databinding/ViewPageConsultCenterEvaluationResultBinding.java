/*
 * Binds eight views of the view_page_consult_center_evaluation_result layout: five card views from
 * the consult center room view packages, two divider images and the layout_empty container.
 * inflate adds the layout directly to the given parent and hands that parent to bind. bind looks
 * up each id under it in turn and builds the binding only when all of them are present. Page code
 * can then reach each card as a typed field, with the parent container as the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.room.view.EvaluationReportCard;
import com.valneno.module.consult.center.room.view.EvaluationReportCardHealth;
import com.valneno.module.consult.center.room.view.IntakeGuideCard;
import com.valneno.module.consult.center.room.view.TrackingCard;
import com.valneno.module.consult.center.room.view.consults_card.ConsultsCardBox;
import com.valneno.smileback.R;

import java.util.Objects;

public final class ViewPageConsultCenterEvaluationResultBinding implements ViewBinding {
  /**
   * A plain View, because it is the caller's parent container rather than a view declared in this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConsultsCardBox consults;

  @NonNull
  public final AppCompatImageView consultsBottomDivider;

  @NonNull
  public final EvaluationReportCardHealth evaluationReport2;

  @NonNull
  public final EvaluationReportCard evaluationReportCard;

  @NonNull
  public final IntakeGuideCard intakeRmd;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final AppCompatImageView trackingBottomDivider;

  @NonNull
  public final TrackingCard trackingCard;

  /**
   * Private so that bind is the only way to build one; it receives views already confirmed
   * non-null and stores them as the public final fields.
   */
  private ViewPageConsultCenterEvaluationResultBinding(@NonNull View rootView,
      @NonNull ConsultsCardBox consults, @NonNull AppCompatImageView consultsBottomDivider,
      @NonNull EvaluationReportCardHealth evaluationReport2,
      @NonNull EvaluationReportCard evaluationReportCard, @NonNull IntakeGuideCard intakeRmd,
      @NonNull LinearLayout layoutEmpty, @NonNull AppCompatImageView trackingBottomDivider,
      @NonNull TrackingCard trackingCard) {
    this.rootView = rootView;
    this.consults = consults;
    this.consultsBottomDivider = consultsBottomDivider;
    this.evaluationReport2 = evaluationReport2;
    this.evaluationReportCard = evaluationReportCard;
    this.intakeRmd = intakeRmd;
    this.layoutEmpty = layoutEmpty;
    this.trackingBottomDivider = trackingBottomDivider;
    this.trackingCard = trackingCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageConsultCenterEvaluationResultBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message parent, since the inflate call below has nowhere else to put the
    // layout's views.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater attaches the views to parent, so each
    // call adds another copy of the layout's views to that parent.
    inflater.inflate(R.layout.view_page_consult_center_evaluation_result, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPageConsultCenterEvaluationResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // All eight views are required. The first missing one ends the lookup and is the only one
    // named.
    missingId: {
      id = R.id.consults;
      ConsultsCardBox consults = ViewBindings.findChildViewById(rootView, id);
      if (consults == null) {
        break missingId;
      }

      id = R.id.consults_bottom_divider;
      AppCompatImageView consultsBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (consultsBottomDivider == null) {
        break missingId;
      }

      id = R.id.evaluation_report2;
      EvaluationReportCardHealth evaluationReport2 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationReport2 == null) {
        break missingId;
      }

      id = R.id.evaluation_report_card;
      EvaluationReportCard evaluationReportCard = ViewBindings.findChildViewById(rootView, id);
      if (evaluationReportCard == null) {
        break missingId;
      }

      id = R.id.intake_rmd;
      IntakeGuideCard intakeRmd = ViewBindings.findChildViewById(rootView, id);
      if (intakeRmd == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.tracking_bottom_divider;
      AppCompatImageView trackingBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (trackingBottomDivider == null) {
        break missingId;
      }

      // tracking_card is the last lookup; reaching the return below means none of the eight checks
      // broke out.
      id = R.id.tracking_card;
      TrackingCard trackingCard = ViewBindings.findChildViewById(rootView, id);
      if (trackingCard == null) {
        break missingId;
      }

      // The root passed on is the same view that bind searched, so getRoot returns parent when the
      // binding was made through inflate.
      return new ViewPageConsultCenterEvaluationResultBinding(rootView, consults,
          consultsBottomDivider, evaluationReport2, evaluationReportCard, intakeRmd, layoutEmpty,
          trackingBottomDivider, trackingCard);
    }
    // getResourceName gives the full package:type/entry form of the id, which identifies the
    // missing view in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
