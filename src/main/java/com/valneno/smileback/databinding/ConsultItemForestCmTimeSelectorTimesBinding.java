/*
 * Binds the times item of the time selector, inflating it and resolving three text views into
 * typed fields. inflate inflates unattached, optionally adds the root to the parent, and passes it
 * to bind, which looks the IDs up in order and throws naming the first missing one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultItemForestCmTimeSelectorTimesBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMonthDay;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvWeek;

  private ConsultItemForestCmTimeSelectorTimesBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatTextView tvMonthDay, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvWeek) {
    this.rootView = rootView;
    this.tvMonthDay = tvMonthDay;
    this.tvStatus = tvStatus;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemForestCmTimeSelectorTimesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemForestCmTimeSelectorTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_item_forest_cm_time_selector_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemForestCmTimeSelectorTimesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is assigned before its lookup so a break reports the right view; with tvMonthDay
      // and tvStatus present but tvWeek absent, the message names tvWeek.
      id = R.id.tvMonthDay;
      AppCompatTextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root is cast to QMUILinearLayout only after all three lookups succeed, so a wrong root
      // type surfaces here as ClassCastException.
      return new ConsultItemForestCmTimeSelectorTimesBinding((QMUILinearLayout) rootView, tvMonthDay,
          tvStatus, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
