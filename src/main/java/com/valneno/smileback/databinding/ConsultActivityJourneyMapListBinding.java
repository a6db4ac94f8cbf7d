/*
 * Binds the consult_activity_journey_map_list layout: a text view, a RecyclerView, a
 * SmartRefreshLayout and a StatusView under a ConstraintLayout root. inflate produces the root
 * unattached, optionally adds it to a parent, and passes it to bind. bind finds the four children
 * in order and either builds the binding or throws, naming the first one that is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ConsultActivityJourneyMapListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnMyJourney;

  @NonNull
  public final RecyclerView rvJourneyMapList;

  @NonNull
  public final SmartRefreshLayout srcJourneyMapList;

  @NonNull
  public final StatusView statusJourneyMapList;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ConsultActivityJourneyMapListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnMyJourney, @NonNull RecyclerView rvJourneyMapList,
      @NonNull SmartRefreshLayout srcJourneyMapList, @NonNull StatusView statusJourneyMapList) {
    this.rootView = rootView;
    this.btnMyJourney = btnMyJourney;
    this.rvJourneyMapList = rvJourneyMapList;
    this.srcJourneyMapList = srcJourneyMapList;
    this.statusJourneyMapList = statusJourneyMapList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityJourneyMapListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityJourneyMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only resolves layout params; attachment happens separately below.
    View root = inflater.inflate(R.layout.consult_activity_journey_map_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityJourneyMapListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The button is looked up first, so when it is missing it is reported ahead of any other
    // absent view.
    missingId: {
      id = R.id.btnMyJourney;
      AppCompatTextView btnMyJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnMyJourney == null) {
        break missingId;
      }

      id = R.id.rvJourneyMapList;
      RecyclerView rvJourneyMapList = ViewBindings.findChildViewById(rootView, id);
      if (rvJourneyMapList == null) {
        break missingId;
      }

      id = R.id.srcJourneyMapList;
      // Like the other lookups, this one fails with ClassCastException rather than returning null
      // if the view with this id is not a SmartRefreshLayout.
      SmartRefreshLayout srcJourneyMapList = ViewBindings.findChildViewById(rootView, id);
      if (srcJourneyMapList == null) {
        break missingId;
      }

      id = R.id.statusJourneyMapList;
      StatusView statusJourneyMapList = ViewBindings.findChildViewById(rootView, id);
      if (statusJourneyMapList == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ConsultActivityJourneyMapListBinding((ConstraintLayout) rootView, btnMyJourney,
          rvJourneyMapList, srcJourneyMapList, statusJourneyMapList);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which child of the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
