/*
 * Binds the consult_item_time_selector_times layout, exposing its QSSkinLinearLayout root and two
 * text views, tvMonthDay and tvWeek. inflate creates the tree and passes its root to bind, which
 * looks up both children. bind throws a NullPointerException naming tvMonthDay's id if that view
 * is missing, and otherwise tvWeek's id if that one is missing.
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

public final class ConsultItemTimeSelectorTimesBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvMonthDay;

  @NonNull
  public final QSSkinTextView tvWeek;

  private ConsultItemTimeSelectorTimesBinding(@NonNull QSSkinLinearLayout rootView,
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
  public static ConsultItemTimeSelectorTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemTimeSelectorTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind needs; attaching happens
    // afterwards through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.consult_item_time_selector_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemTimeSelectorTimesBinding bind(@NonNull View rootView) {
    // Has no initial value; Java's definite-assignment rule accepts this because every path to the
    // error code passes an assignment first.
    int id;
    missingId: {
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

      // The root is cast rather than looked up, so a layout whose top element is not a
      // QSSkinLinearLayout throws ClassCastException here.
      return new ConsultItemTimeSelectorTimesBinding((QSSkinLinearLayout) rootView, tvMonthDay,
          tvWeek);
    }
    // Reached only after a break, so id holds the resource id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
