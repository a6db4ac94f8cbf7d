/*
 * Holds typed references to the views of the fragment_platform_consult_appointment_info_confirm
 * layout so callers can reach them without repeated findViewById calls. A caller either inflates
 * the layout through one of the inflate overloads or hands an already inflated root to bind, and
 * both routes end in bind. bind looks up every child field by resource id, stops at the first
 * lookup that fails and throws, and otherwise passes all results to the private constructor. The
 * resulting instance never changes: every field is final and is set once.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.detail.view.ConsultQuotaNotEnoughTip;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

/**
 * Instances come only from bind, because the constructor is private, so a caller that holds one
 * knows every field was found in the layout.
 */
public final class FragmentPlatformConsultAppointmentInfoConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same object bind received, cast to
   * the layout's root type.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Like every public field below, this is non-null once bind returns, because bind throws instead
   * of building a binding with a missing view.
   */
  @NonNull
  public final QSSkinButtonView btnPay;

  @NonNull
  public final StatusView confirmStatusView;

  @NonNull
  public final QSSkinButtonView eapPriceView;

  @NonNull
  public final QSSkinImageView ivCloseTips;

  /**
   * Unlike most fields, this is a plain AppCompat image view rather than a skin-aware QSSkin view,
   * so any skin handling in the QSSkin types does not apply to it.
   */
  @NonNull
  public final AppCompatImageView ivConsultantAvatar;

  @NonNull
  public final QSSkinImageView ivDashCircle;

  @NonNull
  public final QSSkinImageView ivMoreCoupon;

  /**
   * A plain LinearLayout, not the QSSkinLinearLayout used for the other linear containers here.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final QSSkinLinearLayout layoutBottomHintDesc;

  @NonNull
  public final QSSkinFrameLayout layoutConsultantAvatar;

  @NonNull
  public final QSSkinLinearLayout layoutCouponInfo;

  /**
   * Typed as QSSkinImageView despite its layout prefix; the element with id layout_custom_service
   * in the layout must be an image view of this type or the assignment in bind fails.
   */
  @NonNull
  public final QSSkinImageView layoutCustomService;

  @NonNull
  public final LinearLayout layoutModifyTime;

  @NonNull
  public final QSSkinLinearLayout layoutModifyTips;

  @NonNull
  public final QSSkinConstraintLayout layoutPayAmountInfo;

  @NonNull
  public final NestedScrollView layoutScroll;

  @NonNull
  public final QSSkinLinearLayout layoutTopTips;

  /**
   * A view type from the consult detail module, looked up the same way as the platform views.
   */
  @NonNull
  public final ConsultQuotaNotEnoughTip quotaNotEnoughTip;

  @NonNull
  public final QSSkinTextView tvAddressTitle;

  @NonNull
  public final QSSkinTextView tvAmountTotalTile;

  /**
   * Typed as a button view despite its tv prefix; the layout element for tv_bottom_hint_desc must
   * match this type.
   */
  @NonNull
  public final QSSkinButtonView tvBottomHintDesc;

  @NonNull
  public final QSSkinTextView tvConsultAddress;

  @NonNull
  public final QSSkinTextView tvConsultCost;

  @NonNull
  public final QSSkinTextView tvConsultTime;

  @NonNull
  public final QSSkinTextView tvConsultType;

  @NonNull
  public final QSSkinTextView tvConsultantName;

  @NonNull
  public final QSSkinTextView tvConsultantNameTop;

  @NonNull
  public final QSSkinTextView tvCostTitle;

  @NonNull
  public final QSSkinTextView tvCouponAmount;

  @NonNull
  public final QSSkinTextView tvDiscountInfo;

  @NonNull
  public final QSSkinTextView tvFormTips;

  @NonNull
  public final QSSkinTextView tvPayAmount;

  @NonNull
  public final QSSkinTextView tvPayAmountCurrency;

  @NonNull
  public final QSSkinTextView tvTimeTitle;

  @NonNull
  public final QSSkinTextView tvTips;

  @NonNull
  public final QSSkinTextView tvTypeTitle;

  @NonNull
  public final QSSkinView vDividerBottomAddress;

  @NonNull
  public final QSSkinView vDividerBottomAvatar;

  /**
   * The parameter order must match the argument order of the single call in bind; both list the
   * root first and then the children in the same order as the field declarations.
   */
  private FragmentPlatformConsultAppointmentInfoConfirmBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull QSSkinButtonView btnPay,
      @NonNull StatusView confirmStatusView, @NonNull QSSkinButtonView eapPriceView,
      @NonNull QSSkinImageView ivCloseTips, @NonNull AppCompatImageView ivConsultantAvatar,
      @NonNull QSSkinImageView ivDashCircle, @NonNull QSSkinImageView ivMoreCoupon,
      @NonNull LinearLayout layoutBottom, @NonNull QSSkinLinearLayout layoutBottomHintDesc,
      @NonNull QSSkinFrameLayout layoutConsultantAvatar,
      @NonNull QSSkinLinearLayout layoutCouponInfo, @NonNull QSSkinImageView layoutCustomService,
      @NonNull LinearLayout layoutModifyTime, @NonNull QSSkinLinearLayout layoutModifyTips,
      @NonNull QSSkinConstraintLayout layoutPayAmountInfo, @NonNull NestedScrollView layoutScroll,
      @NonNull QSSkinLinearLayout layoutTopTips, @NonNull ConsultQuotaNotEnoughTip quotaNotEnoughTip,
      @NonNull QSSkinTextView tvAddressTitle, @NonNull QSSkinTextView tvAmountTotalTile,
      @NonNull QSSkinButtonView tvBottomHintDesc, @NonNull QSSkinTextView tvConsultAddress,
      @NonNull QSSkinTextView tvConsultCost, @NonNull QSSkinTextView tvConsultTime,
      @NonNull QSSkinTextView tvConsultType, @NonNull QSSkinTextView tvConsultantName,
      @NonNull QSSkinTextView tvConsultantNameTop, @NonNull QSSkinTextView tvCostTitle,
      @NonNull QSSkinTextView tvCouponAmount, @NonNull QSSkinTextView tvDiscountInfo,
      @NonNull QSSkinTextView tvFormTips, @NonNull QSSkinTextView tvPayAmount,
      @NonNull QSSkinTextView tvPayAmountCurrency, @NonNull QSSkinTextView tvTimeTitle,
      @NonNull QSSkinTextView tvTips, @NonNull QSSkinTextView tvTypeTitle,
      @NonNull QSSkinView vDividerBottomAddress, @NonNull QSSkinView vDividerBottomAvatar) {
    // Stores the references only; no view is changed, so building a binding leaves the inflated
    // layout untouched.
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.confirmStatusView = confirmStatusView;
    this.eapPriceView = eapPriceView;
    this.ivCloseTips = ivCloseTips;
    this.ivConsultantAvatar = ivConsultantAvatar;
    this.ivDashCircle = ivDashCircle;
    this.ivMoreCoupon = ivMoreCoupon;
    this.layoutBottom = layoutBottom;
    this.layoutBottomHintDesc = layoutBottomHintDesc;
    this.layoutConsultantAvatar = layoutConsultantAvatar;
    this.layoutCouponInfo = layoutCouponInfo;
    this.layoutCustomService = layoutCustomService;
    this.layoutModifyTime = layoutModifyTime;
    this.layoutModifyTips = layoutModifyTips;
    this.layoutPayAmountInfo = layoutPayAmountInfo;
    this.layoutScroll = layoutScroll;
    this.layoutTopTips = layoutTopTips;
    this.quotaNotEnoughTip = quotaNotEnoughTip;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAmountTotalTile = tvAmountTotalTile;
    this.tvBottomHintDesc = tvBottomHintDesc;
    this.tvConsultAddress = tvConsultAddress;
    this.tvConsultCost = tvConsultCost;
    this.tvConsultTime = tvConsultTime;
    this.tvConsultType = tvConsultType;
    this.tvConsultantName = tvConsultantName;
    this.tvConsultantNameTop = tvConsultantNameTop;
    this.tvCostTitle = tvCostTitle;
    this.tvCouponAmount = tvCouponAmount;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvFormTips = tvFormTips;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountCurrency = tvPayAmountCurrency;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTips = tvTips;
    this.tvTypeTitle = tvTypeTitle;
    this.vDividerBottomAddress = vDividerBottomAddress;
    this.vDividerBottomAvatar = vDividerBottomAvatar;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower QSSkinConstraintLayout type, so callers can
   * use it without casting.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; suitable when
   * the caller sets the root as content itself.
   */
  @NonNull
  public static FragmentPlatformConsultAppointmentInfoConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it supplies the layout params for the inflated root; attachToParent
   * decides whether the root is also added to parent.
   */
  @NonNull
  public static FragmentPlatformConsultAppointmentInfoConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than parent, which bind needs in order to cast it to QSSkinConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_platform_consult_appointment_info_confirm, parent, false);
    // Adding the root here after inflating gives the same attached result as inflating with
    // attachToRoot true; parent must be non-null when attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path: a layout missing a required id throws from bind here
    // too, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * rootView should be the root of this layout; the lookups search the views under it, and the
   * final cast requires it to be a QSSkinConstraintLayout.
   */
  @NonNull
  public static FragmentPlatformConsultAppointmentInfoConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A labeled block stands in for a chain of nested ifs: each failed lookup breaks out past the
    // return, and id still holds the id that failed, which the code after the block reports.
    missingId: {
      // Each step assigns id before the lookup so the error path names the right view; for
      // example, if btn_pay is found but confirm_status_view is not, id holds
      // R.id.confirm_status_view when the break runs.
      id = R.id.btn_pay;
      // findChildViewById returns the view already cast to the declared type, so a view of an
      // incompatible class under this id throws ClassCastException here rather than yielding null.
      QSSkinButtonView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.confirm_status_view;
      StatusView confirmStatusView = ViewBindings.findChildViewById(rootView, id);
      if (confirmStatusView == null) {
        break missingId;
      }

      id = R.id.eap_price_view;
      QSSkinButtonView eapPriceView = ViewBindings.findChildViewById(rootView, id);
      if (eapPriceView == null) {
        break missingId;
      }

      id = R.id.iv_close_tips;
      QSSkinImageView ivCloseTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTips == null) {
        break missingId;
      }

      id = R.id.iv_consultant_avatar;
      // Same lookup pattern; the declared type on the left decides the cast, so a changed view
      // class in the layout must be matched here and in the field.
      AppCompatImageView ivConsultantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultantAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dash_circle;
      QSSkinImageView ivDashCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivDashCircle == null) {
        break missingId;
      }

      id = R.id.iv_more_coupon;
      QSSkinImageView ivMoreCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreCoupon == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // A null from any lookup, including this plain LinearLayout, ends the lookups at once; views
      // later in the sequence are never searched.
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_hint_desc;
      QSSkinLinearLayout layoutBottomHintDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomHintDesc == null) {
        break missingId;
      }

      id = R.id.layout_consultant_avatar;
      QSSkinFrameLayout layoutConsultantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultantAvatar == null) {
        break missingId;
      }

      id = R.id.layout_coupon_info;
      QSSkinLinearLayout layoutCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponInfo == null) {
        break missingId;
      }

      id = R.id.layout_custom_service;
      // The cast target is QSSkinImageView, matching the field type rather than what the layout
      // prefix suggests.
      QSSkinImageView layoutCustomService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomService == null) {
        break missingId;
      }

      id = R.id.layout_modify_time;
      LinearLayout layoutModifyTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyTime == null) {
        break missingId;
      }

      id = R.id.layout_modify_tips;
      QSSkinLinearLayout layoutModifyTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyTips == null) {
        break missingId;
      }

      id = R.id.layout_pay_amount_info;
      QSSkinConstraintLayout layoutPayAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayAmountInfo == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      // The scroll container is looked up like any other child; the views inside it are also found
      // because the search goes through all the views under rootView, not only its direct
      // children.
      NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.layout_top_tips;
      QSSkinLinearLayout layoutTopTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTips == null) {
        break missingId;
      }

      id = R.id.quota_not_enough_tip;
      // A custom view from another module; if that module's view class is renamed or moved, this
      // lookup and the field type must change together.
      ConsultQuotaNotEnoughTip quotaNotEnoughTip = ViewBindings.findChildViewById(rootView, id);
      if (quotaNotEnoughTip == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      QSSkinTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount_total_tile;
      QSSkinTextView tvAmountTotalTile = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotalTile == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint_desc;
      // Looked up as a button view; a text view at this id would fail the cast.
      QSSkinButtonView tvBottomHintDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHintDesc == null) {
        break missingId;
      }

      id = R.id.tv_consult_address;
      QSSkinTextView tvConsultAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultAddress == null) {
        break missingId;
      }

      id = R.id.tv_consult_cost;
      QSSkinTextView tvConsultCost = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCost == null) {
        break missingId;
      }

      id = R.id.tv_consult_time;
      QSSkinTextView tvConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTime == null) {
        break missingId;
      }

      id = R.id.tv_consult_type;
      QSSkinTextView tvConsultType = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultType == null) {
        break missingId;
      }

      id = R.id.tv_consultant_name;
      QSSkinTextView tvConsultantName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantName == null) {
        break missingId;
      }

      id = R.id.tv_consultant_name_top;
      QSSkinTextView tvConsultantNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantNameTop == null) {
        break missingId;
      }

      id = R.id.tv_cost_title;
      QSSkinTextView tvCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      QSSkinTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      QSSkinTextView tvDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_form_tips;
      QSSkinTextView tvFormTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTips == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      QSSkinTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_currency;
      QSSkinTextView tvPayAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountCurrency == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      QSSkinTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      QSSkinTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      QSSkinTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom_address;
      // The two dividers are the last lookups, so they are reported only if every earlier view was
      // found.
      QSSkinView vDividerBottomAddress = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottomAddress == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom_avatar;
      // Reaching past this check means every required view was found, and the code falls through
      // to construct the binding.
      QSSkinView vDividerBottomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottomAvatar == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a wrong root type shows up as
      // ClassCastException here, whereas a missing child shows up as the exception below.
      return new FragmentPlatformConsultAppointmentInfoConfirmBinding((QSSkinConstraintLayout) rootView,
          btnPay, confirmStatusView, eapPriceView, ivCloseTips, ivConsultantAvatar, ivDashCircle,
          ivMoreCoupon, layoutBottom, layoutBottomHintDesc, layoutConsultantAvatar,
          layoutCouponInfo, layoutCustomService, layoutModifyTime, layoutModifyTips,
          layoutPayAmountInfo, layoutScroll, layoutTopTips, quotaNotEnoughTip, tvAddressTitle,
          tvAmountTotalTile, tvBottomHintDesc, tvConsultAddress, tvConsultCost, tvConsultTime,
          tvConsultType, tvConsultantName, tvConsultantNameTop, tvCostTitle, tvCouponAmount,
          tvDiscountInfo, tvFormTips, tvPayAmount, tvPayAmountCurrency, tvTimeTitle, tvTips,
          tvTypeTitle, vDividerBottomAddress, vDividerBottomAvatar);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a thrown NullPointerException instead of a null return, so callers
    // of bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
