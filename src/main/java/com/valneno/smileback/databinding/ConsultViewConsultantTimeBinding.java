/*
 * Binds nine required views of a consultant-time layout to typed fields, with the caller's parent
 * acting as the root. inflate adds the layout's views to parent and then calls bind on that same
 * parent, so every lookup searches beneath a ViewGroup the caller already owns, and getRoot hands
 * that ViewGroup back. bind can also be called on its own with any view that already contains
 * these ids. Either all nine views are found and a binding is returned, or a NullPointerException
 * names the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneno.smileback.R;

/**
 * The consultant's bookable days or the hint shown when none can be booked; its views are added straight into the caller's parent.
 */
public final class ConsultViewConsultantTimeBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, which may hold
   * other children besides this layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinLinearLayout btnCoordinateTime;

  @NonNull
  public final QMUILinearLayout layoutHarmonizable;

  @NonNull
  public final QMUIConstraintLayout layoutNoReservation;

  @NonNull
  public final QMUILinearLayout layoutNoReservationNoTime;

  @NonNull
  public final QMUIConstraintLayout layoutRenewalContract;

  @NonNull
  public final ConstraintLayout layoutReserved;

  /**
   * Nothing in this class sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvConsultTimes;

  @NonNull
  public final AppCompatTextView tvNoTimeHint;

  @NonNull
  public final QSSkinView vDividerCoordinateTime;

  private ConsultViewConsultantTimeBinding(@NonNull View rootView,
      @NonNull QSSkinLinearLayout btnCoordinateTime,
      @NonNull QMUILinearLayout layoutHarmonizable,
      @NonNull QMUIConstraintLayout layoutNoReservation,
      @NonNull QMUILinearLayout layoutNoReservationNoTime,
      @NonNull QMUIConstraintLayout layoutRenewalContract,
      @NonNull ConstraintLayout layoutReserved,
      @NonNull RecyclerView rvConsultTimes,
      @NonNull AppCompatTextView tvNoTimeHint,
      @NonNull QSSkinView vDividerCoordinateTime) {
    this.rootView = rootView;
    this.btnCoordinateTime = btnCoordinateTime;
    this.layoutHarmonizable = layoutHarmonizable;
    this.layoutNoReservation = layoutNoReservation;
    this.layoutNoReservationNoTime = layoutNoReservationNoTime;
    this.layoutRenewalContract = layoutRenewalContract;
    this.layoutReserved = layoutReserved;
    this.rvConsultTimes = rvConsultTimes;
    this.tvNoTimeHint = tvNoTimeHint;
    this.vDividerCoordinateTime = vDividerCoordinateTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are added straight into parent, so parent is the root the binding
   * searches.
   */
  @NonNull
  public static ConsultViewConsultantTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at run time, so this check fails fast with the argument's name
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the new views to it; its return
    // value is not needed, because bind searches parent directly.
    inflater.inflate(R.layout.consult_view_consultant_time, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewConsultantTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing:
    // if layoutNoReservation is absent, btnCoordinateTime and layoutHarmonizable are found, the
    // third lookup breaks, and the error names layoutNoReservation even if later views are also
    // absent.
    missingId: {
      id = R.id.btnCoordinateTime;
      QSSkinLinearLayout btnCoordinateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnCoordinateTime == null) {
        break missingId;
      }

      id = R.id.layoutHarmonizable;
      QMUILinearLayout layoutHarmonizable = ViewBindings.findChildViewById(rootView, id);
      if (layoutHarmonizable == null) {
        break missingId;
      }

      id = R.id.layoutNoReservation;
      QMUIConstraintLayout layoutNoReservation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoReservation == null) {
        break missingId;
      }

      id = R.id.layoutNoReservationNoTime;
      QMUILinearLayout layoutNoReservationNoTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoReservationNoTime == null) {
        break missingId;
      }

      id = R.id.layoutRenewalContract;
      QMUIConstraintLayout layoutRenewalContract = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenewalContract == null) {
        break missingId;
      }

      id = R.id.layoutReserved;
      ConstraintLayout layoutReserved = ViewBindings.findChildViewById(rootView, id);
      if (layoutReserved == null) {
        break missingId;
      }

      id = R.id.rvConsultTimes;
      RecyclerView rvConsultTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultTimes == null) {
        break missingId;
      }

      id = R.id.tvNoTimeHint;
      AppCompatTextView tvNoTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTimeHint == null) {
        break missingId;
      }

      id = R.id.vDividerCoordinateTime;
      QSSkinView vDividerCoordinateTime = ViewBindings.findChildViewById(rootView, id);
      if (vDividerCoordinateTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; because this returns inside the labelled
      // block, the code after the block runs only after a break.
      return new ConsultViewConsultantTimeBinding(rootView,
          btnCoordinateTime,
          layoutHarmonizable,
          layoutNoReservation,
          layoutNoReservationNoTime,
          layoutRenewalContract,
          layoutReserved,
          rvConsultTimes,
          tvNoTimeHint,
          vDividerCoordinateTime);
    }
    // getResourceName turns the numeric id into its full name, in the form
    // package:id/tvNoTimeHint, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
