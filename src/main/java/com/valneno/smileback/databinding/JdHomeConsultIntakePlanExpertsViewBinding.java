/*
 * Holds three views found under one root: a linear layout, a title text view and a custom experts
 * view. inflate places the layout's views directly into the caller's parent, then binds that
 * parent. bind checks the three IDs in order and constructs the binding only if all exist; the
 * first one missing ends the search with a NullPointerException carrying its resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.home.main.view.consult.content.JDHomeConsultExpertsView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeConsultIntakePlanExpertsViewBinding implements ViewBinding {
  /**
   * After inflate, this is the parent given by the caller, so getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutPlanDetail;

  @NonNull
  public final QSSkinTextView planTitle;

  @NonNull
  public final JDHomeConsultExpertsView rvPlanExperts;

  private JdHomeConsultIntakePlanExpertsViewBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutPlanDetail, @NonNull QSSkinTextView planTitle,
      @NonNull JDHomeConsultExpertsView rvPlanExperts) {
    this.rootView = rootView;
    this.layoutPlanDetail = layoutPlanDetail;
    this.planTitle = planTitle;
    this.rvPlanExperts = rvPlanExperts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultIntakePlanExpertsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a named message; @NonNull only documents the rule.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and returns parent, which is why parent is passed on
    // to bind.
    inflater.inflate(R.layout.jd_home_consult_intake_plan_experts_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeConsultIntakePlanExpertsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so a break reports exactly that view. For example, if
    // layout_plan_detail resolves but plan_title does not, the message names plan_title and
    // rv_plan_experts is skipped.
    missingId: {
      id = R.id.layout_plan_detail;
      LinearLayout layoutPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanDetail == null) {
        break missingId;
      }

      id = R.id.plan_title;
      QSSkinTextView planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.rv_plan_experts;
      JDHomeConsultExpertsView rvPlanExperts = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanExperts == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded.
      return new JdHomeConsultIntakePlanExpertsViewBinding(rootView, layoutPlanDetail, planTitle,
          rvPlanExperts);
    }
    // Turns the failed ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
