/*
 * Binds seven views of the view_page_consult_center_intake layout: six views from the consult
 * center room view packages plus one divider image. inflate attaches the layout's views directly
 * to the supplied parent and passes parent to bind, so the parent also serves as the binding's
 * root. bind checks the ids in a fixed order and stops at the first one it cannot find, throwing
 * an exception that names it. Otherwise it passes all seven views to the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.room.view.ConsultPlanRemindCard;
import com.valneno.module.consult.center.room.view.IntakeInfoView;
import com.valneno.module.consult.center.room.view.MessageCard;
import com.valneno.module.consult.center.room.view.TrackingCard;
import com.valneno.module.consult.center.room.view.WaitCMSelectTimeHintCard;
import com.valneno.module.consult.center.room.view.consults_card.ConsultsCardBox;
import com.valneno.smileback.R;

import java.util.Objects;

public final class ViewPageConsultCenterIntakeBinding implements ViewBinding {
  /**
   * Stored as View because after inflate it is the caller's parent, whose concrete type this class
   * does not fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConsultsCardBox consults;

  @NonNull
  public final AppCompatImageView consultsBottomDivider;

  @NonNull
  public final IntakeInfoView intakeInfos;

  @NonNull
  public final MessageCard messageCard;

  @NonNull
  public final ConsultPlanRemindCard planRemindCard;

  @NonNull
  public final TrackingCard trackingCard;

  @NonNull
  public final WaitCMSelectTimeHintCard waitCmHintCard;

  private ViewPageConsultCenterIntakeBinding(@NonNull View rootView,
      @NonNull ConsultsCardBox consults, @NonNull AppCompatImageView consultsBottomDivider,
      @NonNull IntakeInfoView intakeInfos, @NonNull MessageCard messageCard,
      @NonNull ConsultPlanRemindCard planRemindCard, @NonNull TrackingCard trackingCard,
      @NonNull WaitCMSelectTimeHintCard waitCmHintCard) {
    this.rootView = rootView;
    this.consults = consults;
    this.consultsBottomDivider = consultsBottomDivider;
    this.intakeInfos = intakeInfos;
    this.messageCard = messageCard;
    this.planRemindCard = planRemindCard;
    this.trackingCard = trackingCard;
    this.waitCmHintCard = waitCmHintCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageConsultCenterIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message parent, since the two-argument inflate
    // needs a container to attach to.
    Objects.requireNonNull(parent, "parent");
    // Each call attaches another copy of the layout's views to parent, so inflating into the same
    // parent twice leaves duplicate ids under it.
    inflater.inflate(R.layout.view_page_consult_center_intake, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPageConsultCenterIntakeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookup order is consults, consults_bottom_divider, intake_infos, message_card,
      // plan_remind_card, tracking_card, then wait_cm_hint_card; if several are absent, only the
      // first in this order appears in the error.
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

      id = R.id.intake_infos;
      IntakeInfoView intakeInfos = ViewBindings.findChildViewById(rootView, id);
      if (intakeInfos == null) {
        break missingId;
      }

      id = R.id.message_card;
      MessageCard messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.plan_remind_card;
      ConsultPlanRemindCard planRemindCard = ViewBindings.findChildViewById(rootView, id);
      if (planRemindCard == null) {
        break missingId;
      }

      id = R.id.tracking_card;
      TrackingCard trackingCard = ViewBindings.findChildViewById(rootView, id);
      if (trackingCard == null) {
        break missingId;
      }

      id = R.id.wait_cm_hint_card;
      WaitCMSelectTimeHintCard waitCmHintCard = ViewBindings.findChildViewById(rootView, id);
      if (waitCmHintCard == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so every field of the binding is
      // non-null.
      return new ViewPageConsultCenterIntakeBinding(rootView, consults, consultsBottomDivider,
          intakeInfos, messageCard, planRemindCard, trackingCard, waitCmHintCard);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
