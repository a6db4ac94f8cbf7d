/*
 * Binds the jd_consult_appointment_item_day_intake layout: a skinned linear layout root with
 * tvMonthDay and tvWeek text children. inflate creates the view and delegates to bind, which
 * checks that both children exist before building a holder of final references; getRoot hands back
 * the cast root.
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

public final class JdConsultAppointmentItemDayIntakeBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvMonthDay;

  @NonNull
  public final QSSkinTextView tvWeek;

  private JdConsultAppointmentItemDayIntakeBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView tvMonthDay, @NonNull QSSkinTextView tvWeek) {
    this.rootView = rootView;
    this.tvMonthDay = tvMonthDay;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentItemDayIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentItemDayIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here; the addView below does the attaching,
    // and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.jd_consult_appointment_item_day_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentItemDayIntakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run tvMonthDay then tvWeek; the first that returns null ends the block and skips
      // construction.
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

      // The cast assumes the layout root is a QSSkinLinearLayout; any other root class throws
      // ClassCastException.
      return new JdConsultAppointmentItemDayIntakeBinding((QSSkinLinearLayout) rootView, tvMonthDay,
          tvWeek);
    }
    // Uses whichever id was assigned last, so the resource name reported is that of the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
