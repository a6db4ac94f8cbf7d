/*
 * Binds the first-assess "how" section into a caller-supplied parent. inflate rejects a null
 * parent, adds the layout's views into it and binds the parent, so the parent is the root. bind
 * collects fourteen children by id in a fixed order, from desc to title, and aborts with the
 * resource name of the first one absent. The fields come in pairs named forest and intake: a
 * FrameLayout, its text, a top image and an info view for each.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.first_assess.view.JDConsultFirstAssessIntakeInfoView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ViewConsultFirstAssessHowBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is the parent given to inflate, or the view given to bind,
   * rather than a view built from this layout.
   */
  private final View rootView;

  public final AppCompatTextView desc;

  public final QMUIConstraintLayout detailContent;

  public final AppCompatImageView dividerHow;

  /**
   * Uses the same view class as intakeInfo, so both panels offer one API and only their ids tell
   * them apart.
   */
  public final JDConsultFirstAssessIntakeInfoView forestInfo;

  public final JDConsultFirstAssessIntakeInfoView intakeInfo;

  public final QMUILinearLayout layoutTabTop;

  public final FrameLayout tabForest;

  public final AppCompatTextView tabForestText;

  public final FrameLayout tabIntake;

  public final AppCompatTextView tabIntakeText;

  public final AppCompatImageView tabTopForest;

  public final AppCompatImageView tabTopIntake;

  public final AppCompatImageView tagDividerHow;

  public final AppCompatTextView title;

  private ViewConsultFirstAssessHowBinding(View rootView, AppCompatTextView desc,
      QMUIConstraintLayout detailContent, AppCompatImageView dividerHow,
      JDConsultFirstAssessIntakeInfoView forestInfo, JDConsultFirstAssessIntakeInfoView intakeInfo,
      QMUILinearLayout layoutTabTop, FrameLayout tabForest, AppCompatTextView tabForestText,
      FrameLayout tabIntake, AppCompatTextView tabIntakeText, AppCompatImageView tabTopForest,
      AppCompatImageView tabTopIntake, AppCompatImageView tagDividerHow, AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.detailContent = detailContent;
    this.dividerHow = dividerHow;
    this.forestInfo = forestInfo;
    this.intakeInfo = intakeInfo;
    this.layoutTabTop = layoutTabTop;
    this.tabForest = tabForest;
    this.tabForestText = tabForestText;
    this.tabIntake = tabIntake;
    this.tabIntakeText = tabIntakeText;
    this.tabTopForest = tabTopForest;
    this.tabTopIntake = tabTopIntake;
    this.tagDividerHow = tagDividerHow;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewConsultFirstAssessHowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Rejected early because the layout's views are attached into this parent and then looked up
    // under it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent; its return value is unused since
    // bind takes the parent directly.
    inflater.inflate(R.layout.view_consult_first_assess_how, parent);
    return bind(parent);
  }

  /**
   * Fourteen lookups run in declaration order, and a layout lacking several of these ids reports
   * only the earliest. For example, if tab_intake and title are both absent, the error names
   * tab_intake.
   */
  public static ViewConsultFirstAssessHowBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.detail_content;
      QMUIConstraintLayout detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.divider_how;
      AppCompatImageView dividerHow = ViewBindings.findChildViewById(rootView, id);
      if (dividerHow == null) {
        break missingId;
      }

      id = R.id.forest_info;
      // The lookup result is assigned to the info-view class, so a view of another type at
      // forest_info fails with ClassCastException rather than being reported as absent.
      JDConsultFirstAssessIntakeInfoView forestInfo = ViewBindings.findChildViewById(rootView, id);
      if (forestInfo == null) {
        break missingId;
      }

      id = R.id.intake_info;
      JDConsultFirstAssessIntakeInfoView intakeInfo = ViewBindings.findChildViewById(rootView, id);
      if (intakeInfo == null) {
        break missingId;
      }

      id = R.id.layout_tab_top;
      QMUILinearLayout layoutTabTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabTop == null) {
        break missingId;
      }

      id = R.id.tab_forest;
      FrameLayout tabForest = ViewBindings.findChildViewById(rootView, id);
      if (tabForest == null) {
        break missingId;
      }

      id = R.id.tab_forest_text;
      AppCompatTextView tabForestText = ViewBindings.findChildViewById(rootView, id);
      if (tabForestText == null) {
        break missingId;
      }

      id = R.id.tab_intake;
      FrameLayout tabIntake = ViewBindings.findChildViewById(rootView, id);
      if (tabIntake == null) {
        break missingId;
      }

      id = R.id.tab_intake_text;
      AppCompatTextView tabIntakeText = ViewBindings.findChildViewById(rootView, id);
      if (tabIntakeText == null) {
        break missingId;
      }

      id = R.id.tab_top_forest;
      AppCompatImageView tabTopForest = ViewBindings.findChildViewById(rootView, id);
      if (tabTopForest == null) {
        break missingId;
      }

      id = R.id.tab_top_intake;
      AppCompatImageView tabTopIntake = ViewBindings.findChildViewById(rootView, id);
      if (tabTopIntake == null) {
        break missingId;
      }

      id = R.id.tag_divider_how;
      AppCompatImageView tagDividerHow = ViewBindings.findChildViewById(rootView, id);
      if (tagDividerHow == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root stored is the view passed to
      // bind, which is the parent when the call came through inflate.
      return new ViewConsultFirstAssessHowBinding(rootView, desc, detailContent, dividerHow,
          forestInfo, intakeInfo, layoutTabTop, tabForest, tabForestText, tabIntake, tabIntakeText,
          tabTopForest, tabTopIntake, tagDividerHow, title);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
