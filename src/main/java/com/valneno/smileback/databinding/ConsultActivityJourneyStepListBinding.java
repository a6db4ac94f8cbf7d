/*
 * Binds the consult_activity_journey_step_list layout: a text view, a RecyclerView, a
 * SmartRefreshLayout and a StatusView held under a ConstraintLayout root. Both inflate overloads
 * create the root detached, attach it when asked, and delegate to bind. bind resolves the four
 * children in a fixed order and returns a binding only when all are present; otherwise it throws,
 * naming the first one it failed to find.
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

public final class ConsultActivityJourneyStepListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its id name with the map list binding; the lookup in bind is confined to this layout's
   * root.
   */
  @NonNull
  public final AppCompatTextView btnMyJourney;

  @NonNull
  public final RecyclerView rvJourneyStepList;

  @NonNull
  public final SmartRefreshLayout srlJourneyStepList;

  @NonNull
  public final StatusView statusJourneyStepList;

  /**
   * Only bind calls this, so a binding never holds a null view reference.
   */
  private ConsultActivityJourneyStepListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnMyJourney, @NonNull RecyclerView rvJourneyStepList,
      @NonNull SmartRefreshLayout srlJourneyStepList,
      @NonNull StatusView statusJourneyStepList) {
    this.rootView = rootView;
    this.btnMyJourney = btnMyJourney;
    this.rvJourneyStepList = rvJourneyStepList;
    this.srlJourneyStepList = srlJourneyStepList;
    this.statusJourneyStepList = statusJourneyStepList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityJourneyStepListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityJourneyStepListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, so the optional addView below is the only place the root
    // joins a parent.
    View root = inflater.inflate(R.layout.consult_activity_journey_step_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityJourneyStepListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so when the block is left, id names the view that
    // was just missed.
    missingId: {
      id = R.id.btnMyJourney;
      AppCompatTextView btnMyJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnMyJourney == null) {
        break missingId;
      }

      id = R.id.rvJourneyStepList;
      RecyclerView rvJourneyStepList = ViewBindings.findChildViewById(rootView, id);
      if (rvJourneyStepList == null) {
        break missingId;
      }

      id = R.id.srlJourneyStepList;
      // A view with this id whose class is not SmartRefreshLayout triggers a ClassCastException at
      // this assignment, not the missing-view error.
      SmartRefreshLayout srlJourneyStepList = ViewBindings.findChildViewById(rootView, id);
      if (srlJourneyStepList == null) {
        break missingId;
      }

      id = R.id.statusJourneyStepList;
      StatusView statusJourneyStepList = ViewBindings.findChildViewById(rootView, id);
      if (statusJourneyStepList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a ConstraintLayout.
      return new ConsultActivityJourneyStepListBinding((ConstraintLayout) rootView, btnMyJourney,
          rvJourneyStepList, srlJourneyStepList, statusJourneyStepList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only statusJourneyStepList is absent, the first three lookups pass, id holds
    // R.id.statusJourneyStepList, and the message carries that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
