/*
 * Binds the consult_activity_journey_list layout: a RecyclerView, a SmartRefreshLayout and a
 * StatusView are found under a ConstraintLayout root and kept as public final fields. Both inflate
 * overloads inflate the layout detached, optionally add it to a parent, and then hand the root to
 * bind. bind performs the three lookups in order and either builds the instance or throws, naming
 * the first view it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ConsultActivityJourneyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvJourneyList;

  @NonNull
  public final SmartRefreshLayout srlJourneyList;

  @NonNull
  public final StatusView statusJourneyList;

  private ConsultActivityJourneyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvJourneyList, @NonNull SmartRefreshLayout srlJourneyList,
      @NonNull StatusView statusJourneyList) {
    this.rootView = rootView;
    this.rvJourneyList = rvJourneyList;
    this.srlJourneyList = srlJourneyList;
    this.statusJourneyList = statusJourneyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityJourneyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, for callers that set the root as content or
    // add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // view stays detached until the next step.
    View root = inflater.inflate(R.layout.consult_activity_journey_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityJourneyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvJourneyList;
      // findChildViewById searches below rootView, not rootView itself, so the root's own id never
      // satisfies a lookup.
      RecyclerView rvJourneyList = ViewBindings.findChildViewById(rootView, id);
      if (rvJourneyList == null) {
        break missingId;
      }

      id = R.id.srlJourneyList;
      SmartRefreshLayout srlJourneyList = ViewBindings.findChildViewById(rootView, id);
      if (srlJourneyList == null) {
        break missingId;
      }

      id = R.id.statusJourneyList;
      StatusView statusJourneyList = ViewBindings.findChildViewById(rootView, id);
      if (statusJourneyList == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ConsultActivityJourneyListBinding((ConstraintLayout) rootView, rvJourneyList,
          srlJourneyList, statusJourneyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the id, not its number. For example, if the list is
    // present but srlJourneyList is missing, the message carries srlJourneyList's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
