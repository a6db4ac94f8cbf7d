/*
 * Binds the views of the consult_item_detail_rmd_consultant layout, a LinearLayout root with eight
 * required children, to typed fields. Callers either call inflate, which creates the views and
 * delegates to bind, or call bind on a view they already have. bind checks the eight ids one by
 * one and builds the binding only when every lookup succeeds, so code holding an instance can use
 * each field without null checks.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valneno.smileback.R;

/**
 * One recommended consultant in the list under a consultant's detail.
 */
public final class ConsultItemDetailRmdConsultantBinding implements ViewBinding {
  /**
   * Returned as a LinearLayout by getRoot; bind sets it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinView consultLineView;

  @NonNull
  public final QMUIRadiusImageView consultExpertImageView;

  @NonNull
  public final AppCompatImageView consultExpertLevelView;

  @NonNull
  public final QSSkinTextView consultExpertNameView;

  @NonNull
  public final QSSkinTextView consultExpertAddressView;

  @NonNull
  public final AppCompatTextView consultExpertPriceView;

  @NonNull
  public final QSSkinTextView consultExpertTypeView;

  @NonNull
  public final QSSkinTextView consultExpertSummaryView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ConsultItemDetailRmdConsultantBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinView consultLineView,
      @NonNull QMUIRadiusImageView consultExpertImageView,
      @NonNull AppCompatImageView consultExpertLevelView,
      @NonNull QSSkinTextView consultExpertNameView,
      @NonNull QSSkinTextView consultExpertAddressView,
      @NonNull AppCompatTextView consultExpertPriceView,
      @NonNull QSSkinTextView consultExpertTypeView,
      @NonNull QSSkinTextView consultExpertSummaryView) {
    this.rootView = rootView;
    this.consultLineView = consultLineView;
    this.consultExpertImageView = consultExpertImageView;
    this.consultExpertLevelView = consultExpertLevelView;
    this.consultExpertNameView = consultExpertNameView;
    this.consultExpertAddressView = consultExpertAddressView;
    this.consultExpertPriceView = consultExpertPriceView;
    this.consultExpertTypeView = consultExpertTypeView;
    this.consultExpertSummaryView = consultExpertSummaryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemDetailRmdConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and the view comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemDetailRmdConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this item's root instead of the
    // parent, which is the tree bind has to inspect. The parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.consult_item_detail_rmd_consultant, parent, false);
    // Attaching is done here rather than by the inflater; passing true with a null parent throws
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemDetailRmdConsultantBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a lookup fails and breaks out, id names
      // exactly the view that was not found. The order follows the fields from top to bottom.
      id = R.id.consultLineView;
      QSSkinView consultLineView = ViewBindings.findChildViewById(rootView, id);
      if (consultLineView == null) {
        break missingId;
      }

      id = R.id.consultExpertImageView;
      QMUIRadiusImageView consultExpertImageView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertImageView == null) {
        break missingId;
      }

      id = R.id.consultExpertLevelView;
      AppCompatImageView consultExpertLevelView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertLevelView == null) {
        break missingId;
      }

      id = R.id.consultExpertNameView;
      QSSkinTextView consultExpertNameView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertNameView == null) {
        break missingId;
      }

      id = R.id.consultExpertAddressView;
      QSSkinTextView consultExpertAddressView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertAddressView == null) {
        break missingId;
      }

      id = R.id.consultExpertPriceView;
      AppCompatTextView consultExpertPriceView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertPriceView == null) {
        break missingId;
      }

      id = R.id.consultExpertTypeView;
      QSSkinTextView consultExpertTypeView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertTypeView == null) {
        break missingId;
      }

      id = R.id.consultExpertSummaryView;
      QSSkinTextView consultExpertSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertSummaryView == null) {
        break missingId;
      }

      // All eight views were found. The cast to LinearLayout fails with a ClassCastException if
      // the root is another view type.
      return new ConsultItemDetailRmdConsultantBinding((LinearLayout) rootView,
          consultLineView,
          consultExpertImageView,
          consultExpertLevelView,
          consultExpertNameView,
          consultExpertAddressView,
          consultExpertPriceView,
          consultExpertTypeView,
          consultExpertSummaryView);
    }
    // Builds the message from the resource name, for example a name ending in
    // id/consultExpertPriceView when the price view is missing, and throws instead of returning
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
