/*
 * Holds typed references to the views of the jd_consult_appointment_item_day layout: the skinned
 * linear layout root and its two text views. Callers either inflate the layout through an inflate
 * overload, which ends in bind, or pass an already inflated root to bind directly. bind resolves
 * each child by id and returns a holder whose fields never change afterwards.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAppointmentItemDayBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the root view, so changes through either
   * reference affect one view.
   */
  @NonNull
  public final QSSkinLinearLayout forestTimeDay;

  @NonNull
  public final QSSkinTextView tvMonthDay;

  @NonNull
  public final QSSkinTextView tvWeek;

  private JdConsultAppointmentItemDayBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinLinearLayout forestTimeDay, @NonNull QSSkinTextView tvMonthDay,
      @NonNull QSSkinTextView tvWeek) {
    this.rootView = rootView;
    this.forestTimeDay = forestTimeDay;
    this.tvMonthDay = tvMonthDay;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies layout
    // params; a true attachToParent then adds the view below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_appointment_item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentItemDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as forestTimeDay, so it is cast rather than searched for among the
      // children; a root of any other class throws ClassCastException before any child lookup.
      QSSkinLinearLayout forestTimeDay = (QSSkinLinearLayout) rootView;

      id = R.id.tvMonthDay;
      QSSkinTextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      QSSkinTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new JdConsultAppointmentItemDayBinding((QSSkinLinearLayout) rootView, forestTimeDay,
          tvMonthDay, tvWeek);
    }
    // id still holds the last id tried, so the message names the first missing view: if tvMonthDay
    // was found but tvWeek was not, it reports tvWeek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
