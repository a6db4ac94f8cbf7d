/*
 * Exposes four views of the commit forest fragment layout under a ConstraintLayout root: a next
 * button, a recycler view, a status view and a title text view. inflate creates the tree and
 * defers to bind. bind resolves the four ids in order and either constructs the binding or throws
 * on the first missing one. The fragment is expected to return getRoot from its view creation and
 * use the public fields afterwards.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdConsultAppointmentFragmentCommitForestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView nextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView titleView;

  private JdConsultAppointmentFragmentCommitForestBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView nextView, @NonNull RecyclerView recyclerView,
      @NonNull StatusView statusView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.nextView = nextView;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentFragmentCommitForestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentFragmentCommitForestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. This keeps the returned view the layout's own root, and the
    // optional attach below then adds exactly that view to parent.
    View root = inflater.inflate(R.layout.jd_consult_appointment_fragment_commit_forest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentFragmentCommitForestBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order nextView, recyclerView, statusView, titleView. If both
    // statusView and titleView were missing, only statusView would be reported.
    missingId: {
      id = R.id.nextView;
      QSSkinButtonView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id comes from the push module's R class, not this app's. The search matches by
      // integer value, so the layout's status view must carry that same id resource.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new JdConsultAppointmentFragmentCommitForestBinding((ConstraintLayout) rootView,
          nextView, recyclerView, statusView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
