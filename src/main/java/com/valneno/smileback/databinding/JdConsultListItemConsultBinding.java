/*
 * Binds jd_consult_list_item_consult, a layout whose root must be a ConstraintLayout, exposing 15
 * child views as typed public fields. Both inflate overloads inflate the layout and pass its root
 * to bind. bind finds each child by id in the order of the fields, stops at the first absent one,
 * and throws a NullPointerException naming it; otherwise it builds the binding through the private
 * constructor. After construction every field is non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot without depending
 * on this concrete type.
 */
public final class JdConsultListItemConsultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView consultExpertAddressView;

  /**
   * Typed as QMUIRadiusImageView2, while consultExpertImageView below is a QMUIRadiusImageView.
   * Each lookup result is cast to its declared type, so a layout view of a different class fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final QMUIRadiusImageView2 consultExpertAnnualIcon;

  @NonNull
  public final QMUIRadiusImageView consultExpertImageView;

  @NonNull
  public final AppCompatImageView consultExpertLevelView;

  @NonNull
  public final AppCompatTextView consultExpertNameView;

  @NonNull
  public final AppCompatTextView consultExpertPriceView;

  /**
   * Typed as QSSkinTextView rather than AppCompatTextView, unlike consultExpertPriceView; the
   * layout must declare that class for this id.
   */
  @NonNull
  public final QSSkinTextView consultExpertPriceViewAfter;

  @NonNull
  public final QMUIFrameLayout consultExpertStatusLayout;

  /**
   * This is the only field typed as the platform TextView. Any TextView subclass under this id
   * satisfies the lookup.
   */
  @NonNull
  public final TextView consultExpertStatusView;

  @NonNull
  public final AppCompatTextView consultExpertSummaryView;

  @NonNull
  public final AppCompatTextView consultExpertTimeUnitView;

  @NonNull
  public final AppCompatTextView consultExpertTimeView;

  @NonNull
  public final QMUILinearLayout consultExpertTypeLayout;

  @NonNull
  public final AppCompatTextView consultExpertTypeView;

  @NonNull
  public final AppCompatImageView consultLineView;

  /**
   * Private, so instances exist only after bind has checked every view; the constructor just
   * stores the references.
   */
  private JdConsultListItemConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView consultExpertAddressView,
      @NonNull QMUIRadiusImageView2 consultExpertAnnualIcon,
      @NonNull QMUIRadiusImageView consultExpertImageView,
      @NonNull AppCompatImageView consultExpertLevelView,
      @NonNull AppCompatTextView consultExpertNameView,
      @NonNull AppCompatTextView consultExpertPriceView,
      @NonNull QSSkinTextView consultExpertPriceViewAfter,
      @NonNull QMUIFrameLayout consultExpertStatusLayout,
      @NonNull TextView consultExpertStatusView,
      @NonNull AppCompatTextView consultExpertSummaryView,
      @NonNull AppCompatTextView consultExpertTimeUnitView,
      @NonNull AppCompatTextView consultExpertTimeView,
      @NonNull QMUILinearLayout consultExpertTypeLayout,
      @NonNull AppCompatTextView consultExpertTypeView, @NonNull AppCompatImageView consultLineView) {
    this.rootView = rootView;
    this.consultExpertAddressView = consultExpertAddressView;
    this.consultExpertAnnualIcon = consultExpertAnnualIcon;
    this.consultExpertImageView = consultExpertImageView;
    this.consultExpertLevelView = consultExpertLevelView;
    this.consultExpertNameView = consultExpertNameView;
    this.consultExpertPriceView = consultExpertPriceView;
    this.consultExpertPriceViewAfter = consultExpertPriceViewAfter;
    this.consultExpertStatusLayout = consultExpertStatusLayout;
    this.consultExpertStatusView = consultExpertStatusView;
    this.consultExpertSummaryView = consultExpertSummaryView;
    this.consultExpertTimeUnitView = consultExpertTimeUnitView;
    this.consultExpertTimeView = consultExpertTimeView;
    this.consultExpertTypeLayout = consultExpertTypeLayout;
    this.consultExpertTypeView = consultExpertTypeView;
    this.consultLineView = consultLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and attachToParent false: the root is detached and gets no
   * layout params from a parent.
   */
  @NonNull
  public static JdConsultListItemConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultListItemConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the item's own root comes back; a parent passed here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.jd_consult_list_item_consult, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also rebind a view inflated earlier from this layout. Each lookup searches below rootView
   * and skips rootView itself. The order of checks matches the field order, so the reported id is
   * always the earliest missing one in that order.
   */
  @NonNull
  public static JdConsultListItemConsultBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call, and id still holds the id of
    // the failed lookup.
    missingId: {
      id = R.id.consult_expert_address_view;
      AppCompatTextView consultExpertAddressView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertAddressView == null) {
        break missingId;
      }

      id = R.id.consult_expert_annual_icon;
      QMUIRadiusImageView2 consultExpertAnnualIcon = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertAnnualIcon == null) {
        break missingId;
      }

      id = R.id.consult_expert_image_view;
      QMUIRadiusImageView consultExpertImageView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertImageView == null) {
        break missingId;
      }

      id = R.id.consult_expert_level_view;
      AppCompatImageView consultExpertLevelView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertLevelView == null) {
        break missingId;
      }

      id = R.id.consult_expert_name_view;
      AppCompatTextView consultExpertNameView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertNameView == null) {
        break missingId;
      }

      id = R.id.consult_expert_price_view;
      AppCompatTextView consultExpertPriceView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertPriceView == null) {
        break missingId;
      }

      id = R.id.consult_expert_price_view_after;
      QSSkinTextView consultExpertPriceViewAfter = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertPriceViewAfter == null) {
        break missingId;
      }

      id = R.id.consult_expert_status_layout;
      QMUIFrameLayout consultExpertStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertStatusLayout == null) {
        break missingId;
      }

      id = R.id.consult_expert_status_view;
      TextView consultExpertStatusView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertStatusView == null) {
        break missingId;
      }

      id = R.id.consult_expert_summary_view;
      AppCompatTextView consultExpertSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertSummaryView == null) {
        break missingId;
      }

      id = R.id.consult_expert_time_unit_view;
      AppCompatTextView consultExpertTimeUnitView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertTimeUnitView == null) {
        break missingId;
      }

      id = R.id.consult_expert_time_view;
      AppCompatTextView consultExpertTimeView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertTimeView == null) {
        break missingId;
      }

      id = R.id.consult_expert_type_layout;
      QMUILinearLayout consultExpertTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertTypeLayout == null) {
        break missingId;
      }

      id = R.id.consult_expert_type_view;
      AppCompatTextView consultExpertTypeView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertTypeView == null) {
        break missingId;
      }

      id = R.id.consult_line_view;
      AppCompatImageView consultLineView = ViewBindings.findChildViewById(rootView, id);
      if (consultLineView == null) {
        break missingId;
      }

      // Even when all 15 children are found, this cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new JdConsultListItemConsultBinding((ConstraintLayout) rootView,
          consultExpertAddressView, consultExpertAnnualIcon, consultExpertImageView,
          consultExpertLevelView, consultExpertNameView, consultExpertPriceView,
          consultExpertPriceViewAfter, consultExpertStatusLayout, consultExpertStatusView,
          consultExpertSummaryView, consultExpertTimeUnitView, consultExpertTimeView,
          consultExpertTypeLayout, consultExpertTypeView, consultLineView);
    }
    // Example: if consult_expert_address_view through consult_expert_status_layout are all found
    // but consult_expert_status_view is absent, id holds R.id.consult_expert_status_view. The
    // message then ends with the full resource name ending in id/consult_expert_status_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
