/*
 * Ties a consultant list-item layout with a ConstraintLayout root to eighteen typed references to
 * its child views. Both inflate overloads produce the root view and hand it to bind. bind resolves
 * every child id against that root in one fixed order and passes the results to the private
 * constructor. A binding is therefore built with all eighteen fields set or not built at all,
 * because the first id that cannot be found ends bind with an exception naming it.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdConsultantListItemConsult2Binding implements ViewBinding {
  /**
   * Root of the view tree the child fields were found in. It is private and returned through
   * getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and points at a view inside rootView. Its declared type must match
   * the class of the view with that id in the layout. The lookup in bind assigns the generic
   * result straight to this type, so a mismatch surfaces there as a ClassCastException, not as a
   * null.
   */
  @NonNull
  public final QSSkinTextView consultExpertAddressView;

  /**
   * Declared as QMUIRadiusImageView2, while consultExpertImageView uses QMUIRadiusImageView. These
   * are distinct classes, so changing the widget in the layout means changing the type here too.
   */
  @NonNull
  public final QMUIRadiusImageView2 consultExpertAnnualIcon;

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
  public final AppCompatTextView consultExpertSummaryView;

  @NonNull
  public final QSSkinLinearLayout consultExpertTypeLayout;

  @NonNull
  public final QSSkinTextView consultExpertTypeView;

  @NonNull
  public final QSSkinView consultLineView;

  @NonNull
  public final QSSkinButtonView eapPriceView;

  @NonNull
  public final QSSkinLinearLayout layoutTag;

  @NonNull
  public final QSSkinView priceAnchorView;

  @NonNull
  public final QSSkinTextView tagText;

  /**
   * Private, so bind is the only way to create a binding. Its parameters come in the same order as
   * the lookups in bind and are stored without further checks.
   */
  private JdConsultantListItemConsult2Binding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinTextView consultExpertAddressView,
      @NonNull QMUIRadiusImageView2 consultExpertAnnualIcon,
      @NonNull QMUIRadiusImageView consultExpertImageView,
      @NonNull AppCompatImageView consultExpertLevelView,
      @NonNull QSSkinTextView consultExpertNameView, @NonNull AppCompatTextView consultExpertPriceView,
      @NonNull QSSkinTextView consultExpertPriceViewDelete,
      @NonNull QSSkinTextView consultExpertPriceViewXiang,
      @NonNull QSSkinFrameLayout consultExpertStatusLayout,
      @NonNull QSSkinTextView consultExpertStatusView,
      @NonNull AppCompatTextView consultExpertSummaryView,
      @NonNull QSSkinLinearLayout consultExpertTypeLayout,
      @NonNull QSSkinTextView consultExpertTypeView, @NonNull QSSkinView consultLineView,
      @NonNull QSSkinButtonView eapPriceView, @NonNull QSSkinLinearLayout layoutTag,
      @NonNull QSSkinView priceAnchorView, @NonNull QSSkinTextView tagText) {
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
    this.layoutTag = layoutTag;
    this.priceAnchorView = priceAnchorView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantListItemConsult2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the root
    // element. A caller adding the view to a container itself must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultantListItemConsult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type for
    // the root. With attachToRoot false, the call returns the layout's own root, which bind needs,
    // not the parent.
    View root = inflater.inflate(R.layout.jd_consultant_list_item_consult2, parent, false);
    // With attachToParent true the parent must be non-null; the root is appended after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultantListItemConsult2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives bind one exit for every missing view. Each step stores the id it is
    // about to look up, and a null result breaks out with id still holding it. For example, if the
    // address and annual icon views are found but consult_expert_image_view is not, id is
    // R.id.consult_expert_image_view when the exception is built.
    missingId: {
      // Lookups follow field order, and the first null stops the scan. Ids after it are never
      // checked, so a layout missing several views reports only the first.
      id = R.id.consult_expert_address_view;
      QSSkinTextView consultExpertAddressView = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView consultExpertSummaryView = ViewBindings.findChildViewById(rootView, id);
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

      // layout_tag and tag_text are required like the rest. A layout without them fails bind even
      // when the other sixteen views are present.
      id = R.id.layout_tag;
      QSSkinLinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.price_anchor_view;
      QSSkinView priceAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (priceAnchorView == null) {
        break missingId;
      }

      id = R.id.tag_text;
      QSSkinTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException after all the child lookups have succeeded.
      return new JdConsultantListItemConsult2Binding((ConstraintLayout) rootView,
          consultExpertAddressView, consultExpertAnnualIcon, consultExpertImageView,
          consultExpertLevelView, consultExpertNameView, consultExpertPriceView,
          consultExpertPriceViewDelete, consultExpertPriceViewXiang, consultExpertStatusLayout,
          consultExpertStatusView, consultExpertSummaryView, consultExpertTypeLayout,
          consultExpertTypeView, consultLineView, eapPriceView, layoutTag, priceAnchorView, tagText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // name is resolved only on this failing path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
