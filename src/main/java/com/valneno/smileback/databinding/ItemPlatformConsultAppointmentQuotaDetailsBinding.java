/*
 * Binds the item_platform_consult_appointment_quota_details layout, a LinearLayout root holding
 * five skinned text views. inflate builds the tree and hands it to bind, which looks the five up
 * one by one and builds the binding only after every lookup succeeds. Callers set each text view
 * through its public final field. The root, read through getRoot, is a plain LinearLayout rather
 * than a skinned one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformConsultAppointmentQuotaDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final QSSkinTextView tvQuotaExplainCount;

  public final QSSkinTextView tvQuotaExplainNumber;

  public final QSSkinTextView tvQuotaExplainPeriod;

  public final QSSkinTextView tvQuotaExplainStatus;

  public final QSSkinTextView tvQuotaExplainUnit;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemPlatformConsultAppointmentQuotaDetailsBinding(LinearLayout rootView,
      QSSkinTextView tvQuotaExplainCount, QSSkinTextView tvQuotaExplainNumber,
      QSSkinTextView tvQuotaExplainPeriod, QSSkinTextView tvQuotaExplainStatus,
      QSSkinTextView tvQuotaExplainUnit) {
    this.rootView = rootView;
    this.tvQuotaExplainCount = tvQuotaExplainCount;
    this.tvQuotaExplainNumber = tvQuotaExplainNumber;
    this.tvQuotaExplainPeriod = tvQuotaExplainPeriod;
    this.tvQuotaExplainStatus = tvQuotaExplainStatus;
    this.tvQuotaExplainUnit = tvQuotaExplainUnit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPlatformConsultAppointmentQuotaDetailsBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPlatformConsultAppointmentQuotaDetailsBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than through the inflater, so when it is true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.item_platform_consult_appointment_quota_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPlatformConsultAppointmentQuotaDetailsBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first gap. A layout lacking both
      // tv_quota_explain_period and tv_quota_explain_unit reports only the period id, and the
      // views found before it are dropped.
      id = R.id.tv_quota_explain_count;
      QSSkinTextView tvQuotaExplainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaExplainCount == null) {
        break missingId;
      }

      id = R.id.tv_quota_explain_number;
      QSSkinTextView tvQuotaExplainNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaExplainNumber == null) {
        break missingId;
      }

      id = R.id.tv_quota_explain_period;
      QSSkinTextView tvQuotaExplainPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaExplainPeriod == null) {
        break missingId;
      }

      id = R.id.tv_quota_explain_status;
      QSSkinTextView tvQuotaExplainStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaExplainStatus == null) {
        break missingId;
      }

      id = R.id.tv_quota_explain_unit;
      QSSkinTextView tvQuotaExplainUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaExplainUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of a different type throws ClassCastException
      // here.
      return new ItemPlatformConsultAppointmentQuotaDetailsBinding((LinearLayout) rootView,
          tvQuotaExplainCount, tvQuotaExplainNumber, tvQuotaExplainPeriod, tvQuotaExplainStatus,
          tvQuotaExplainUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
