/*
 * Binds the views of the consult-record-detail normal-content layout. Unlike the activity binding,
 * it takes no root from the layout: `inflate` adds the layout's views into a required parent and
 * binds that parent. `rootView` is therefore whatever view the caller supplies, typed as plain
 * `View`, with no cast. `bind` uses the same all-or-nothing pattern: 28 views are looked up in a
 * fixed order, and the first one missing ends the lookup with a `NullPointerException` that
 * carries its resource name. Fields are final, so the binding always refers to the views found at
 * bind time.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

/**
 * Built only through `inflate` or `bind`, since the constructor is private and `bind` is its only
 * caller.
 */
public final class JdConsultRecordDetailActivityNormalContentBinding implements ViewBinding {
  /**
   * Plain `View` because the root here is the caller's parent or the view passed to `bind`, not an
   * element of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinButtonView btnStart;

  @NonNull
  public final QSSkinImageView ivExpertArrow;

  @NonNull
  public final QSSkinRadiusImageView ivExpertAvatar;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final QSSkinLinearLayout layoutCancelMessage;

  @NonNull
  public final ConstraintLayout layoutExpert;

  @NonNull
  public final QSSkinLinearLayout layoutNotice;

  @NonNull
  public final LinearLayout layoutOrderDetail;

  @NonNull
  public final QSSkinLinearLayout layoutOrderInfo;

  @NonNull
  public final LinearLayout layoutOrderNo;

  @NonNull
  public final LinearLayout layoutPriceInfo;

  /**
   * The binding only holds the reference and does nothing to configure this `RecyclerView`.
   */
  @NonNull
  public final RecyclerView rvAgreements;

  @NonNull
  public final QSSkinTextView tvAddressDesc;

  @NonNull
  public final QSSkinTextView tvAddressTitle;

  @NonNull
  public final QSSkinTextView tvCancelMessageDesc;

  @NonNull
  public final QSSkinTextView tvCancelMessageTitle;

  @NonNull
  public final QSSkinTextView tvConsultTime;

  @NonNull
  public final QSSkinTextView tvConsultType;

  @NonNull
  public final QSSkinTextView tvCopyRecordId;

  @NonNull
  public final QSSkinTextView tvExpertName;

  @NonNull
  public final QSSkinTextView tvExpertTitle;

  @NonNull
  public final QSSkinTextView tvNoticeDesc;

  @NonNull
  public final QSSkinTextView tvNoticeTitle;

  @NonNull
  public final QSSkinTextView tvOrderId;

  @NonNull
  public final QSSkinTextView tvOrderPrice;

  @NonNull
  public final QSSkinTextView tvRecordId;

  @NonNull
  public final QSSkinView vOrderDivider;

  /**
   * Declared as plain `View`, so any view class carrying this ID satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View vOrderSpace;

  private JdConsultRecordDetailActivityNormalContentBinding(@NonNull View rootView,
      @NonNull QSSkinButtonView btnStart, @NonNull QSSkinImageView ivExpertArrow,
      @NonNull QSSkinRadiusImageView ivExpertAvatar, @NonNull LinearLayout layoutAddress,
      @NonNull QSSkinLinearLayout layoutCancelMessage, @NonNull ConstraintLayout layoutExpert,
      @NonNull QSSkinLinearLayout layoutNotice, @NonNull LinearLayout layoutOrderDetail,
      @NonNull QSSkinLinearLayout layoutOrderInfo, @NonNull LinearLayout layoutOrderNo,
      @NonNull LinearLayout layoutPriceInfo, @NonNull RecyclerView rvAgreements,
      @NonNull QSSkinTextView tvAddressDesc, @NonNull QSSkinTextView tvAddressTitle,
      @NonNull QSSkinTextView tvCancelMessageDesc, @NonNull QSSkinTextView tvCancelMessageTitle,
      @NonNull QSSkinTextView tvConsultTime, @NonNull QSSkinTextView tvConsultType,
      @NonNull QSSkinTextView tvCopyRecordId, @NonNull QSSkinTextView tvExpertName,
      @NonNull QSSkinTextView tvExpertTitle, @NonNull QSSkinTextView tvNoticeDesc,
      @NonNull QSSkinTextView tvNoticeTitle, @NonNull QSSkinTextView tvOrderId,
      @NonNull QSSkinTextView tvOrderPrice, @NonNull QSSkinTextView tvRecordId,
      @NonNull QSSkinView vOrderDivider, @NonNull View vOrderSpace) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivExpertArrow = ivExpertArrow;
    this.ivExpertAvatar = ivExpertAvatar;
    this.layoutAddress = layoutAddress;
    this.layoutCancelMessage = layoutCancelMessage;
    this.layoutExpert = layoutExpert;
    this.layoutNotice = layoutNotice;
    this.layoutOrderDetail = layoutOrderDetail;
    this.layoutOrderInfo = layoutOrderInfo;
    this.layoutOrderNo = layoutOrderNo;
    this.layoutPriceInfo = layoutPriceInfo;
    this.rvAgreements = rvAgreements;
    this.tvAddressDesc = tvAddressDesc;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCancelMessageDesc = tvCancelMessageDesc;
    this.tvCancelMessageTitle = tvCancelMessageTitle;
    this.tvConsultTime = tvConsultTime;
    this.tvConsultType = tvConsultType;
    this.tvCopyRecordId = tvCopyRecordId;
    this.tvExpertName = tvExpertName;
    this.tvExpertTitle = tvExpertTitle;
    this.tvNoticeDesc = tvNoticeDesc;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOrderId = tvOrderId;
    this.tvOrderPrice = tvOrderPrice;
    this.tvRecordId = tvRecordId;
    this.vOrderDivider = vOrderDivider;
    this.vOrderSpace = vOrderSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to `inflate`, or the view given to `bind`. This is not a view
    // created from this layout.
    return rootView;
  }

  @NonNull
  public static JdConsultRecordDetailActivityNormalContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // `@NonNull` is not enforced at runtime, so a Java caller can still pass null. This check
    // fails fast with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument `inflate` attaches the inflated views to `parent`. Its return value is
    // ignored because `parent` itself becomes the binding's root.
    inflater.inflate(R.layout.jd_consult_record_detail_activity_normal_content, parent);
    // The lookups search under `parent`, which may also hold other children. Calling `inflate`
    // twice on one parent adds a second copy of the views, and each lookup then finds whichever
    // match the search under the parent reaches first.
    return bind(parent);
  }

  @NonNull
  public static JdConsultRecordDetailActivityNormalContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup jumps out of this block to the throw below, so construction happens only
    // when all 28 views are present.
    missingId: {
      // Order matters only for reporting. For example, if `tv_notice_title` is missing, lookups 1
      // to 22 succeed, `id` holds `R.id.tv_notice_title` at the `break`, and the message ends with
      // that ID's resource name. A missing view later in the order is not reported until this one
      // is present.
      id = R.id.btn_start;
      // The generic result is cast on assignment, so a view with this ID but another class throws
      // `ClassCastException` rather than following the missing-ID path.
      QSSkinButtonView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_expert_arrow;
      QSSkinImageView ivExpertArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertArrow == null) {
        break missingId;
      }

      id = R.id.iv_expert_avatar;
      QSSkinRadiusImageView ivExpertAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertAvatar == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_cancel_message;
      QSSkinLinearLayout layoutCancelMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelMessage == null) {
        break missingId;
      }

      id = R.id.layout_expert;
      ConstraintLayout layoutExpert = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpert == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      QSSkinLinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_order_detail;
      LinearLayout layoutOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetail == null) {
        break missingId;
      }

      id = R.id.layout_order_info;
      QSSkinLinearLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInfo == null) {
        break missingId;
      }

      id = R.id.layout_order_no;
      LinearLayout layoutOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderNo == null) {
        break missingId;
      }

      id = R.id.layout_price_info;
      LinearLayout layoutPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceInfo == null) {
        break missingId;
      }

      id = R.id.rv_agreements;
      // Required like the others: a layout without this list fails binding even if no agreements
      // are ever shown.
      RecyclerView rvAgreements = ViewBindings.findChildViewById(rootView, id);
      if (rvAgreements == null) {
        break missingId;
      }

      id = R.id.tv_address_desc;
      QSSkinTextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      QSSkinTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel_message_desc;
      QSSkinTextView tvCancelMessageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMessageDesc == null) {
        break missingId;
      }

      id = R.id.tv_cancel_message_title;
      QSSkinTextView tvCancelMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMessageTitle == null) {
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

      id = R.id.tv_copy_record_id;
      QSSkinTextView tvCopyRecordId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRecordId == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      QSSkinTextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tv_expert_title;
      QSSkinTextView tvExpertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_desc;
      QSSkinTextView tvNoticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDesc == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      QSSkinTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      QSSkinTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      QSSkinTextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_record_id;
      QSSkinTextView tvRecordId = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordId == null) {
        break missingId;
      }

      id = R.id.v_order_divider;
      QSSkinView vOrderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDivider == null) {
        break missingId;
      }

      id = R.id.v_order_space;
      // Matches any view type because the variable is plain `View`; only a missing ID can fail
      // here.
      View vOrderSpace = ViewBindings.findChildViewById(rootView, id);
      if (vOrderSpace == null) {
        break missingId;
      }

      // Unlike the activity binding, `rootView` is passed through uncast, so any view that
      // contains all 28 IDs can serve as the root.
      return new JdConsultRecordDetailActivityNormalContentBinding(rootView, btnStart,
          ivExpertArrow, ivExpertAvatar, layoutAddress, layoutCancelMessage, layoutExpert,
          layoutNotice, layoutOrderDetail, layoutOrderInfo, layoutOrderNo, layoutPriceInfo,
          rvAgreements, tvAddressDesc, tvAddressTitle, tvCancelMessageDesc, tvCancelMessageTitle,
          tvConsultTime, tvConsultType, tvCopyRecordId, tvExpertName, tvExpertTitle, tvNoticeDesc,
          tvNoticeTitle, tvOrderId, tvOrderPrice, tvRecordId, vOrderDivider, vOrderSpace);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses `NullPointerException` to signal a required view that is absent, with the resource name
    // appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
