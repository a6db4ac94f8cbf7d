/*
 * Gives typed access to sixteen child views of a consultant list-item layout whose root is a
 * ConstraintLayout. The path runs inflate, then bind, then the private constructor. inflate
 * creates the view tree, bind finds each child by id in a fixed order, and the constructor stores
 * the found views in final public fields. If any one id is absent, bind throws before a binding
 * exists, so a returned binding never holds a null field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdConsultantListItemConsultBinding implements ViewBinding {
  /**
   * The root the sixteen children were looked up under; getRoot hands it out as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several ids here, such as consult_expert_address_view, also appear in the layout read by
   * JdConsultantListItemConsult2Binding, but the types are set per layout. Here the annual icon is
   * a QSSkinImageView and the summary view a QSSkinTextView. Each type must match the class in
   * this layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QSSkinTextView consultExpertAddressView;

  @NonNull
  public final QSSkinImageView consultExpertAnnualIcon;

  @NonNull
  public final QMUIRadiusImageView consultExpertImageView;

  @NonNull
  public final AppCompatImageView consultExpertLevelView;

  @NonNull
  public final QSSkinTextView consultExpertNameView;

  @NonNull
  public final AppCompatTextView consultExpertPriceView;

  @NonNull
  public final QSSkinTextView consultExpertPriceViewDelete;

  @NonNull
  public final QSSkinTextView consultExpertPriceViewXiang;

  @NonNull
  public final QSSkinFrameLayout consultExpertStatusLayout;

  @NonNull
  public final QSSkinTextView consultExpertStatusView;

  @NonNull
  public final QSSkinTextView consultExpertSummaryView;

  @NonNull
  public final QSSkinLinearLayout consultExpertTypeLayout;

  @NonNull
  public final QSSkinTextView consultExpertTypeView;

  @NonNull
  public final QSSkinView consultLineView;

  @NonNull
  public final QSSkinButtonView eapPriceView;

  @NonNull
  public final QSSkinView priceAnchorView;

  /**
   * Only bind calls this. The argument order mirrors the lookup order in bind, and each view is
   * stored as given.
   */
  private JdConsultantListItemConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinTextView consultExpertAddressView,
      @NonNull QSSkinImageView consultExpertAnnualIcon,
      @NonNull QMUIRadiusImageView consultExpertImageView,
      @NonNull AppCompatImageView consultExpertLevelView,
      @NonNull QSSkinTextView consultExpertNameView, @NonNull AppCompatTextView consultExpertPriceView,
      @NonNull QSSkinTextView consultExpertPriceViewDelete,
      @NonNull QSSkinTextView consultExpertPriceViewXiang,
      @NonNull QSSkinFrameLayout consultExpertStatusLayout,
      @NonNull QSSkinTextView consultExpertStatusView,
      @NonNull QSSkinTextView consultExpertSummaryView,
      @NonNull QSSkinLinearLayout consultExpertTypeLayout,
      @NonNull QSSkinTextView consultExpertTypeView, @NonNull QSSkinView consultLineView,
      @NonNull QSSkinButtonView eapPriceView, @NonNull QSSkinView priceAnchorView) {
    this.rootView = rootView;
    this.consultExpertAddressView = consultExpertAddressView;
    this.consultExpertAnnualIcon = consultExpertAnnualIcon;
    this.consultExpertImageView = consultExpertImageView;
    this.consultExpertLevelView = consultExpertLevelView;
    this.consultExpertNameView = consultExpertNameView;
    this.consultExpertPriceView = consultExpertPriceView;
    this.consultExpertPriceViewDelete = consultExpertPriceViewDelete;
    this.consultExpertPriceViewXiang = consultExpertPriceViewXiang;
    this.consultExpertStatusLayout = consultExpertStatusLayout;
    this.consultExpertStatusView = consultExpertStatusView;
    this.consultExpertSummaryView = consultExpertSummaryView;
    this.consultExpertTypeLayout = consultExpertTypeLayout;
    this.consultExpertTypeView = consultExpertTypeView;
    this.consultLineView = consultLineView;
    this.eapPriceView = eapPriceView;
    this.priceAnchorView = priceAnchorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantListItemConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root's layout_ attributes then
    // have no parent to be resolved against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultantListItemConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root, not the parent. bind must
    // receive that root because it casts it to ConstraintLayout and searches its children.
    View root = inflater.inflate(R.layout.jd_consultant_list_item_consult, parent, false);
    // Attaching is a separate step. A true flag with a null parent fails here, so callers that
    // attach must pass the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultantListItemConsultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the next id into id before its lookup. When findChildViewById returns null,
    // break leaves the block with that id intact for the message below. Traced: if the first nine
    // views exist and consult_expert_status_view does not, ten lookups run, the tenth breaks, and
    // the exception names consult_expert_status_view.
    missingId: {
      id = R.id.consult_expert_address_view;
      QSSkinTextView consultExpertAddressView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertAddressView == null) {
        break missingId;
      }

      id = R.id.consult_expert_annual_icon;
      QSSkinImageView consultExpertAnnualIcon = ViewBindings.findChildViewById(rootView, id);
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
      QSSkinTextView consultExpertNameView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertNameView == null) {
        break missingId;
      }

      id = R.id.consult_expert_price_view;
      AppCompatTextView consultExpertPriceView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertPriceView == null) {
        break missingId;
      }

      id = R.id.consult_expert_price_view_delete;
      QSSkinTextView consultExpertPriceViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertPriceViewDelete == null) {
        break missingId;
      }

      id = R.id.consult_expert_price_view_xiang;
      QSSkinTextView consultExpertPriceViewXiang = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertPriceViewXiang == null) {
        break missingId;
      }

      id = R.id.consult_expert_status_layout;
      QSSkinFrameLayout consultExpertStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertStatusLayout == null) {
        break missingId;
      }

      id = R.id.consult_expert_status_view;
      QSSkinTextView consultExpertStatusView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertStatusView == null) {
        break missingId;
      }

      id = R.id.consult_expert_summary_view;
      QSSkinTextView consultExpertSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertSummaryView == null) {
        break missingId;
      }

      id = R.id.consult_expert_type_layout;
      QSSkinLinearLayout consultExpertTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertTypeLayout == null) {
        break missingId;
      }

      id = R.id.consult_expert_type_view;
      QSSkinTextView consultExpertTypeView = ViewBindings.findChildViewById(rootView, id);
      if (consultExpertTypeView == null) {
        break missingId;
      }

      id = R.id.consult_line_view;
      QSSkinView consultLineView = ViewBindings.findChildViewById(rootView, id);
      if (consultLineView == null) {
        break missingId;
      }

      id = R.id.eap_price_view;
      QSSkinButtonView eapPriceView = ViewBindings.findChildViewById(rootView, id);
      if (eapPriceView == null) {
        break missingId;
      }

      // price_anchor_view is the final lookup, so reaching the return means all sixteen were
      // found.
      id = R.id.price_anchor_view;
      QSSkinView priceAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (priceAnchorView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds. A wrong root type
      // therefore fails here with ClassCastException, not with the missing-view message.
      return new JdConsultantListItemConsultBinding((ConstraintLayout) rootView,
          consultExpertAddressView, consultExpertAnnualIcon, consultExpertImageView,
          consultExpertLevelView, consultExpertNameView, consultExpertPriceView,
          consultExpertPriceViewDelete, consultExpertPriceViewXiang, consultExpertStatusLayout,
          consultExpertStatusView, consultExpertSummaryView, consultExpertTypeLayout,
          consultExpertTypeView, consultLineView, eapPriceView, priceAnchorView);
    }
    // The resource name, in package:type/name form, is resolved only on this failing path, so a
    // successful bind does no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
