/*
 * Wraps an inflated consult-record screen layout and exposes its ten child views as typed,
 * non-null fields, so callers avoid repeated id lookups. Callers either pass an existing root to
 * bind, or use an inflate overload that builds the tree from R.layout.jd_fragment_my_consult and
 * then binds it. bind resolves every child before construction, so a binding object exists only
 * with all fields filled. A layout lacking any required id throws instead.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valneno.module.consult.record.list.view.JDConsultRecordOrdersView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRecyclerView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdFragmentMyConsultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. bind casts the supplied view to
   * ConstraintLayout, so any other root type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final QSSkinButtonView btnFeedbackCommit;

  @NonNull
  public final AppCompatImageView ivFeedbackClose;

  @NonNull
  public final QSSkinLinearLayout layoutFeedback;

  @NonNull
  public final JDConsultRecordOrdersView layoutOrders;

  @NonNull
  public final RecyclerView rvMyConsult;

  @NonNull
  public final QSSkinRecyclerView rvSubTab;

  @NonNull
  public final SmartRefreshLayout srlMyConsult;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView tvFeedbackText;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private JdFragmentMyConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull QSSkinButtonView btnFeedbackCommit,
      @NonNull AppCompatImageView ivFeedbackClose, @NonNull QSSkinLinearLayout layoutFeedback,
      @NonNull JDConsultRecordOrdersView layoutOrders, @NonNull RecyclerView rvMyConsult,
      @NonNull QSSkinRecyclerView rvSubTab, @NonNull SmartRefreshLayout srlMyConsult,
      @NonNull StatusView statusView, @NonNull QSSkinTextView tvFeedbackText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnFeedbackCommit = btnFeedbackCommit;
    this.ivFeedbackClose = ivFeedbackClose;
    this.layoutFeedback = layoutFeedback;
    this.layoutOrders = layoutOrders;
    this.rvMyConsult = rvMyConsult;
    this.rvSubTab = rvSubTab;
    this.srlMyConsult = srlMyConsult;
    this.statusView = statusView;
    this.tvFeedbackText = tvFeedbackText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static JdFragmentMyConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdFragmentMyConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment forced to false, which lets the inflater build layout
    // params from the parent; attaching is done by addView below. With attachToParent true the
    // parent must be non-null, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.jd_fragment_my_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under the root in a fixed order inside a labelled block. The first
   * lookup that returns null breaks out, leaving that id in the shared variable for the error
   * message.
   */
  @NonNull
  public static JdFragmentMyConsultBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which is the failing one whenever control reaches the
    // code after the block.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_feedback_commit;
      QSSkinButtonView btnFeedbackCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackCommit == null) {
        break missingId;
      }

      id = R.id.iv_feedback_close;
      AppCompatImageView ivFeedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackClose == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      QSSkinLinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_orders;
      JDConsultRecordOrdersView layoutOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrders == null) {
        break missingId;
      }

      id = R.id.rv_my_consult;
      RecyclerView rvMyConsult = ViewBindings.findChildViewById(rootView, id);
      if (rvMyConsult == null) {
        break missingId;
      }

      id = R.id.rv_sub_tab;
      QSSkinRecyclerView rvSubTab = ViewBindings.findChildViewById(rootView, id);
      if (rvSubTab == null) {
        break missingId;
      }

      id = R.id.srl_my_consult;
      SmartRefreshLayout srlMyConsult = ViewBindings.findChildViewById(rootView, id);
      if (srlMyConsult == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_feedback_text;
      QSSkinTextView tvFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new JdFragmentMyConsultBinding((ConstraintLayout) rootView, appBarLayout,
          btnFeedbackCommit, ivFeedbackClose, layoutFeedback, layoutOrders, rvMyConsult, rvSubTab,
          srlMyConsult, statusView, tvFeedbackText);
    }
    // For example, if the layout lacks btn_feedback_commit, the first lookup passes and the second
    // breaks out with id set to R.id.btn_feedback_commit. The message then ends with that
    // resource's name in package:id/btn_feedback_commit form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
