/*
 * Binds the views of the layout R.layout.jd_fragment_forest_consult to four typed fields and a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind checks each of
 * the four ids in order and either constructs the binding or throws, naming the first id that is
 * absent.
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
import com.open.qskit.skin.view.QSSkinRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdFragmentForestConsultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvForestConsult;

  @NonNull
  public final QSSkinRecyclerView rvSubTab;

  @NonNull
  public final SmartRefreshLayout srlForestConsult;

  @NonNull
  public final StatusView statusView;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind has
   * already null-checked all four arguments.
   */
  private JdFragmentForestConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvForestConsult, @NonNull QSSkinRecyclerView rvSubTab,
      @NonNull SmartRefreshLayout srlForestConsult, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.rvForestConsult = rvForestConsult;
    this.rvSubTab = rvSubTab;
    this.srlForestConsult = srlForestConsult;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdFragmentForestConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdFragmentForestConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent. The
    // explicit addView below does the attaching, and that addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.jd_fragment_forest_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdFragmentForestConsultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any failed lookup breaks past the return to the throw, with id still holding the failing id;
    // for example, if only rv_sub_tab is missing, id is R.id.rv_sub_tab.
    missingId: {
      id = R.id.rv_forest_consult;
      RecyclerView rvForestConsult = ViewBindings.findChildViewById(rootView, id);
      if (rvForestConsult == null) {
        break missingId;
      }

      id = R.id.rv_sub_tab;
      QSSkinRecyclerView rvSubTab = ViewBindings.findChildViewById(rootView, id);
      if (rvSubTab == null) {
        break missingId;
      }

      id = R.id.srl_forest_consult;
      SmartRefreshLayout srlForestConsult = ViewBindings.findChildViewById(rootView, id);
      if (srlForestConsult == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new JdFragmentForestConsultBinding((ConstraintLayout) rootView, rvForestConsult,
          rvSubTab, srlForestConsult, statusView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
