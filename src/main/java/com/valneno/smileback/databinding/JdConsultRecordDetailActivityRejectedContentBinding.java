/*
 * Holds direct references to thirty required views of
 * R.layout.jd_consult_record_detail_activity_rejected_content, plus the view they were found
 * under, so callers reach them without repeated lookups. inflate adds the layout's views into a
 * caller-supplied parent and then binds against that parent. bind can also be called directly on
 * any view whose subtree already holds the ids. bind looks up each id in a fixed order and passes
 * every view it finds to the private constructor. The first id not found stops the lookup and
 * raises an exception naming it, so an instance never exists with a view missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * Every public field is final and set once by the constructor, so the references stay fixed for
 * the life of the instance. Nothing here updates them if views are later removed or replaced in
 * the hierarchy.
 */
public final class JdConsultRecordDetailActivityRejectedContentBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class because it is whatever view bind was given,
   * which after inflate is the caller's parent, not a view this class creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinButtonView btnCmAll;

  @NonNull
  public final QSSkinButtonView btnCmContact;

  @NonNull
  public final QSSkinButtonView btnGetCoupon;

  @NonNull
  public final QSSkinRadiusImageView ivCmAvatar;

  @NonNull
  public final AppCompatImageView ivCouponGift;

  @NonNull
  public final QSSkinImageView ivExpertArrowFail;

  @NonNull
  public final QSSkinRadiusImageView ivExpertAvatarFail;

  @NonNull
  public final QSSkinImageView ivFailReasonExpand;

  @NonNull
  public final LinearLayout layoutAllExpert;

  @NonNull
  public final QSSkinLinearLayout layoutCm;

  @NonNull
  public final QSSkinFrameLayout layoutCmAvatar;

  @NonNull
  public final ConstraintLayout layoutCounselingExpert;

  @NonNull
  public final QSSkinLinearLayout layoutCoupon;

  @NonNull
  public final QSSkinConstraintLayout layoutCouponRed;

  @NonNull
  public final QSSkinLinearLayout layoutExpert;

  @NonNull
  public final LinearLayout layoutMyInfo;

  @NonNull
  public final QSSkinLinearLayout layoutRecordFailReason;

  /**
   * Held only as a reference; no adapter or layout manager is set here, so the caller has to
   * configure it before it can show items.
   */
  @NonNull
  public final RecyclerView rvExpert;

  @NonNull
  public final QSSkinTextView tvCmDesc;

  @NonNull
  public final QSSkinTextView tvCouponAmount;

  @NonNull
  public final QSSkinTextView tvCouponDesc;

  @NonNull
  public final QSSkinTextView tvCouponExpired;

  @NonNull
  public final QSSkinTextView tvCouponTitle;

  @NonNull
  public final QSSkinTextView tvExpertNameFail;

  @NonNull
  public final QSSkinTextView tvExpertTitle;

  @NonNull
  public final QSSkinTextView tvExpertTitleFail;

  @NonNull
  public final QSSkinTextView tvFailReason;

  @NonNull
  public final QSSkinTextView tvFailReasonClose;

  @NonNull
  public final QSSkinTextView tvFailReasonExpand;

  @NonNull
  public final QSSkinTextView tvTimeFail;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks and only stores the references.
   */
  private JdConsultRecordDetailActivityRejectedContentBinding(@NonNull View rootView,
      @NonNull QSSkinButtonView btnCmAll, @NonNull QSSkinButtonView btnCmContact,
      @NonNull QSSkinButtonView btnGetCoupon, @NonNull QSSkinRadiusImageView ivCmAvatar,
      @NonNull AppCompatImageView ivCouponGift, @NonNull QSSkinImageView ivExpertArrowFail,
      @NonNull QSSkinRadiusImageView ivExpertAvatarFail, @NonNull QSSkinImageView ivFailReasonExpand,
      @NonNull LinearLayout layoutAllExpert, @NonNull QSSkinLinearLayout layoutCm,
      @NonNull QSSkinFrameLayout layoutCmAvatar, @NonNull ConstraintLayout layoutCounselingExpert,
      @NonNull QSSkinLinearLayout layoutCoupon, @NonNull QSSkinConstraintLayout layoutCouponRed,
      @NonNull QSSkinLinearLayout layoutExpert, @NonNull LinearLayout layoutMyInfo,
      @NonNull QSSkinLinearLayout layoutRecordFailReason, @NonNull RecyclerView rvExpert,
      @NonNull QSSkinTextView tvCmDesc, @NonNull QSSkinTextView tvCouponAmount,
      @NonNull QSSkinTextView tvCouponDesc, @NonNull QSSkinTextView tvCouponExpired,
      @NonNull QSSkinTextView tvCouponTitle, @NonNull QSSkinTextView tvExpertNameFail,
      @NonNull QSSkinTextView tvExpertTitle, @NonNull QSSkinTextView tvExpertTitleFail,
      @NonNull QSSkinTextView tvFailReason, @NonNull QSSkinTextView tvFailReasonClose,
      @NonNull QSSkinTextView tvFailReasonExpand, @NonNull QSSkinTextView tvTimeFail) {
    this.rootView = rootView;
    this.btnCmAll = btnCmAll;
    this.btnCmContact = btnCmContact;
    this.btnGetCoupon = btnGetCoupon;
    this.ivCmAvatar = ivCmAvatar;
    this.ivCouponGift = ivCouponGift;
    this.ivExpertArrowFail = ivExpertArrowFail;
    this.ivExpertAvatarFail = ivExpertAvatarFail;
    this.ivFailReasonExpand = ivFailReasonExpand;
    this.layoutAllExpert = layoutAllExpert;
    this.layoutCm = layoutCm;
    this.layoutCmAvatar = layoutCmAvatar;
    this.layoutCounselingExpert = layoutCounselingExpert;
    this.layoutCoupon = layoutCoupon;
    this.layoutCouponRed = layoutCouponRed;
    this.layoutExpert = layoutExpert;
    this.layoutMyInfo = layoutMyInfo;
    this.layoutRecordFailReason = layoutRecordFailReason;
    this.rvExpert = rvExpert;
    this.tvCmDesc = tvCmDesc;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponExpired = tvCouponExpired;
    this.tvCouponTitle = tvCouponTitle;
    this.tvExpertNameFail = tvExpertNameFail;
    this.tvExpertTitle = tvExpertTitle;
    this.tvExpertTitleFail = tvExpertTitleFail;
    this.tvFailReason = tvFailReason;
    this.tvFailReasonClose = tvFailReasonClose;
    this.tvFailReasonExpand = tvFailReasonExpand;
    this.tvTimeFail = tvTimeFail;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view the binding was built on; after inflate this is the parent passed in, not a
    // new view made from the layout.
    return rootView;
  }

  @NonNull
  public static JdConsultRecordDetailActivityRejectedContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but the check still runs so a null parent fails here
    // with the message "parent". Without it, the inflater would return a detached view whose
    // result is ignored, and bind would then be called on null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent and returns parent, so its
    // result is not needed and the lookups run against parent. Ids should be unique under parent,
    // or a lookup can return some other view that was already there.
    inflater.inflate(R.layout.jd_consult_record_detail_activity_rejected_content, parent);
    // This is the only inflate overload, and it requires a container, since the views are placed
    // straight into an existing parent instead of under a new root of their own.
    return bind(parent);
  }

  /**
   * rootView is stored as is, with no cast, so its own class does not matter; only the thirty ids
   * below it must be present with the expected view types.
   */
  @NonNull
  public static JdConsultRecordDetailActivityRejectedContentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the error.
    int id;
    // The labelled block gives failures a single exit. Each null result breaks out of it and skips
    // the constructor call, and control falls to the throw below with id still holding the id that
    // failed.
    missingId: {
      // Lookups run in the order of the fields, so when several views are missing, only the first
      // one in this order is reported.
      id = R.id.btn_cm_all;
      // The generic result is cast to the declared local type on assignment. A view that has this
      // id but is of another class therefore fails with ClassCastException, not with the
      // missing-view message.
      QSSkinButtonView btnCmAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCmAll == null) {
        break missingId;
      }

      id = R.id.btn_cm_contact;
      QSSkinButtonView btnCmContact = ViewBindings.findChildViewById(rootView, id);
      if (btnCmContact == null) {
        break missingId;
      }

      id = R.id.btn_get_coupon;
      QSSkinButtonView btnGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoupon == null) {
        break missingId;
      }

      id = R.id.iv_cm_avatar;
      QSSkinRadiusImageView ivCmAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCmAvatar == null) {
        break missingId;
      }

      id = R.id.iv_coupon_gift;
      AppCompatImageView ivCouponGift = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponGift == null) {
        break missingId;
      }

      id = R.id.iv_expert_arrow_fail;
      QSSkinImageView ivExpertArrowFail = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertArrowFail == null) {
        break missingId;
      }

      id = R.id.iv_expert_avatar_fail;
      QSSkinRadiusImageView ivExpertAvatarFail = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertAvatarFail == null) {
        break missingId;
      }

      id = R.id.iv_fail_reason_expand;
      QSSkinImageView ivFailReasonExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivFailReasonExpand == null) {
        break missingId;
      }

      id = R.id.layout_all_expert;
      LinearLayout layoutAllExpert = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllExpert == null) {
        break missingId;
      }

      id = R.id.layout_cm;
      QSSkinLinearLayout layoutCm = ViewBindings.findChildViewById(rootView, id);
      if (layoutCm == null) {
        break missingId;
      }

      id = R.id.layout_cm_avatar;
      QSSkinFrameLayout layoutCmAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCmAvatar == null) {
        break missingId;
      }

      id = R.id.layout_counseling_expert;
      ConstraintLayout layoutCounselingExpert = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounselingExpert == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      QSSkinLinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layout_coupon_red;
      QSSkinConstraintLayout layoutCouponRed = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponRed == null) {
        break missingId;
      }

      id = R.id.layout_expert;
      QSSkinLinearLayout layoutExpert = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpert == null) {
        break missingId;
      }

      id = R.id.layout_my_info;
      LinearLayout layoutMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyInfo == null) {
        break missingId;
      }

      id = R.id.layout_record_fail_reason;
      QSSkinLinearLayout layoutRecordFailReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordFailReason == null) {
        break missingId;
      }

      id = R.id.rv_expert;
      RecyclerView rvExpert = ViewBindings.findChildViewById(rootView, id);
      if (rvExpert == null) {
        break missingId;
      }

      id = R.id.tv_cm_desc;
      QSSkinTextView tvCmDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCmDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      QSSkinTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      QSSkinTextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_expired;
      QSSkinTextView tvCouponExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExpired == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      QSSkinTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_expert_name_fail;
      QSSkinTextView tvExpertNameFail = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertNameFail == null) {
        break missingId;
      }

      id = R.id.tv_expert_title;
      QSSkinTextView tvExpertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertTitle == null) {
        break missingId;
      }

      id = R.id.tv_expert_title_fail;
      QSSkinTextView tvExpertTitleFail = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertTitleFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      QSSkinTextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason_close;
      QSSkinTextView tvFailReasonClose = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReasonClose == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason_expand;
      QSSkinTextView tvFailReasonExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReasonExpand == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty ids were found.
      id = R.id.tv_time_fail;
      QSSkinTextView tvTimeFail = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFail == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Many neighbours share a
      // type, so swapping, say, tvCouponDesc and tvCouponExpired would still compile but bind each
      // field to the other's view.
      return new JdConsultRecordDetailActivityRejectedContentBinding(rootView, btnCmAll,
          btnCmContact, btnGetCoupon, ivCmAvatar, ivCouponGift, ivExpertArrowFail,
          ivExpertAvatarFail, ivFailReasonExpand, layoutAllExpert, layoutCm, layoutCmAvatar,
          layoutCounselingExpert, layoutCoupon, layoutCouponRed, layoutExpert, layoutMyInfo,
          layoutRecordFailReason, rvExpert, tvCmDesc, tvCouponAmount, tvCouponDesc, tvCouponExpired,
          tvCouponTitle, tvExpertNameFail, tvExpertTitle, tvExpertTitleFail, tvFailReason,
          tvFailReasonClose, tvFailReasonExpand, tvTimeFail);
    }
    // Reached only by a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing tv_coupon_title gives "Missing required view with ID: "
    // followed by the app's package and ":id/tv_coupon_title". The local shares its name with the
    // block label, which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the declared non-null result true, so a broken
    // layout shows up when bind is called, not at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
