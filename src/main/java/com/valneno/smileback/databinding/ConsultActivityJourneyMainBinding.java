/*
 * Binds the consult_activity_journey_main layout, whose root is a FrameLayout holding a journey
 * record view and a StatusView. inflate creates the layout and passes its root to bind. bind finds
 * both children, the record view first, and returns a binding or throws naming the first view that
 * is missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.journey.main.record.JDJourneyRecordView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;

public final class ConsultActivityJourneyMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JDJourneyRecordView journeyRecordView;

  @NonNull
  public final StatusView statusJourneyProgress;

  private ConsultActivityJourneyMainBinding(@NonNull FrameLayout rootView,
      @NonNull JDJourneyRecordView journeyRecordView,
      @NonNull StatusView statusJourneyProgress) {
    this.rootView = rootView;
    this.journeyRecordView = journeyRecordView;
    this.statusJourneyProgress = statusJourneyProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityJourneyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityJourneyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and attachment, if requested, is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.consult_activity_journey_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityJourneyMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block and the String declared below share the name missingId without clashing,
    // because Java keeps labels and local variables in separate namespaces.
    missingId: {
      id = R.id.journeyRecordView;
      JDJourneyRecordView journeyRecordView = ViewBindings.findChildViewById(rootView, id);
      if (journeyRecordView == null) {
        break missingId;
      }

      id = R.id.statusJourneyProgress;
      StatusView statusJourneyProgress = ViewBindings.findChildViewById(rootView, id);
      if (statusJourneyProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root of another type, such as a view
      // inflated from a different layout.
      return new ConsultActivityJourneyMainBinding((FrameLayout) rootView, journeyRecordView,
          statusJourneyProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
