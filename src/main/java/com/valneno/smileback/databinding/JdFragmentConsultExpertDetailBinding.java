/*
 * Binds the views of the layout R.layout.jd_fragment_consult_expert_detail to typed public fields,
 * so callers use fields instead of repeated id lookups. The usual path is inflate, which inflates
 * the layout and may attach it to a parent, then bind, which looks up 22 child ids in a fixed
 * order. Only when every one of those ids is found does bind call the private constructor. If any
 * view is missing, bind throws before an object exists. Each field is final and set once, so a
 * finished binding never changes which views it points to.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.consultants.view.JDStateAppBarLayout;
import com.valneno.module.consult.detail.platform.view.JDConsultExpertDetailTabView;
import com.valneno.module.consult.detail.platform.view.JDPlatformExpertIntroductionView;
import com.valneno.module.consult.detail.view.ConsultQuotaNotEnoughTip;
import com.valneno.module.consult.detail.view.header.HeadMediaView;
import com.valneno.module.integral.common.JDIntegralCommonReceiveSmallView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete type; every child field is also exposed directly as a public final reference.
 */
public final class JdFragmentConsultExpertDetailBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept as its layout root type; it is private and is read only
   * through getRoot.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBarContent;

  @NonNull
  public final JDStateAppBarLayout appBarLayout;

  @NonNull
  public final QSSkinLinearLayout btnAppointment;

  @NonNull
  public final QSSkinTextView btnAppointmentHint;

  @NonNull
  public final QSSkinTextView btnAppointmentText;

  @NonNull
  public final QSSkinButtonView btnConnectTa;

  @NonNull
  public final LinearLayout btnFollow;

  @NonNull
  public final LinearLayout btnService;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final JDPlatformExpertIntroductionView headInfoView;

  @NonNull
  public final HeadMediaView headMediaView;

  @NonNull
  public final JDIntegralCommonReceiveSmallView integralView;

  @NonNull
  public final QSSkinImageView ivFollowBtn;

  @NonNull
  public final LinearLayout layoutBottomContent;

  @NonNull
  public final LinearLayout layoutBottomErrorTip;

  @NonNull
  public final QSSkinLinearLayout layoutBtns;

  @NonNull
  public final ConsultQuotaNotEnoughTip quotaNotEnoughTip;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final JDConsultExpertDetailTabView topTabView;

  @NonNull
  public final QSSkinTextView tvBottomErrorDesc;

  @NonNull
  public final QSSkinButtonView tvConsultantStatusHint;

  @NonNull
  public final QSSkinTextView tvFollowBtn;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after each argument has passed a null check; that is why every field can be annotated NonNull.
   */
  private JdFragmentConsultExpertDetailBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ConstraintLayout appBarContent, @NonNull JDStateAppBarLayout appBarLayout,
      @NonNull QSSkinLinearLayout btnAppointment, @NonNull QSSkinTextView btnAppointmentHint,
      @NonNull QSSkinTextView btnAppointmentText, @NonNull QSSkinButtonView btnConnectTa,
      @NonNull LinearLayout btnFollow, @NonNull LinearLayout btnService,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull JDPlatformExpertIntroductionView headInfoView, @NonNull HeadMediaView headMediaView,
      @NonNull JDIntegralCommonReceiveSmallView integralView, @NonNull QSSkinImageView ivFollowBtn,
      @NonNull LinearLayout layoutBottomContent, @NonNull LinearLayout layoutBottomErrorTip,
      @NonNull QSSkinLinearLayout layoutBtns, @NonNull ConsultQuotaNotEnoughTip quotaNotEnoughTip,
      @NonNull RecyclerView rvContent, @NonNull JDConsultExpertDetailTabView topTabView,
      @NonNull QSSkinTextView tvBottomErrorDesc,
      @NonNull QSSkinButtonView tvConsultantStatusHint, @NonNull QSSkinTextView tvFollowBtn) {
    this.rootView = rootView;
    this.appBarContent = appBarContent;
    this.appBarLayout = appBarLayout;
    this.btnAppointment = btnAppointment;
    this.btnAppointmentHint = btnAppointmentHint;
    this.btnAppointmentText = btnAppointmentText;
    this.btnConnectTa = btnConnectTa;
    this.btnFollow = btnFollow;
    this.btnService = btnService;
    this.coordinatorLayout = coordinatorLayout;
    this.headInfoView = headInfoView;
    this.headMediaView = headMediaView;
    this.integralView = integralView;
    this.ivFollowBtn = ivFollowBtn;
    this.layoutBottomContent = layoutBottomContent;
    this.layoutBottomErrorTip = layoutBottomErrorTip;
    this.layoutBtns = layoutBtns;
    this.quotaNotEnoughTip = quotaNotEnoughTip;
    this.rvContent = rvContent;
    this.topTabView = topTabView;
    this.tvBottomErrorDesc = tvBottomErrorDesc;
    this.tvConsultantStatusHint = tvConsultantStatusHint;
    this.tvFollowBtn = tvFollowBtn;
  }

  /**
   * The return type is narrowed from View to QSSkinConstraintLayout, which bind has already
   * enforced with its cast, so callers can use skin layout methods without casting again.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and false, so the inflated root is returned unattached and no parent
   * is used when resolving its layout params.
   */
  @NonNull
  public static JdFragmentConsultExpertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdFragmentConsultExpertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching is wanted, because
    // LayoutInflater returns the parent instead of the new view when it attaches; passing false
    // keeps root equal to the layout's own top view, which bind needs to cast. The parent, when
    // given, still supplies the layout params.
    View root = inflater.inflate(R.layout.jd_fragment_consult_expert_detail, parent, false);
    // When attachToParent is true, parent is dereferenced here, so callers that ask to attach must
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static JdFragmentConsultExpertDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // On a failed lookup, break leaves this block and skips the return, so control falls to the
    // throw with id still holding the id that failed; a normal exit from the block only happens
    // through the return.
    missingId: {
      // The order of lookups decides which id is reported. For example, if appBarContent and
      // appBarLayout are found but both btnAppointment and tvFollowBtn are missing, id is
      // R.id.btnAppointment when the break happens, and the later missing view is never checked.
      id = R.id.appBarContent;
      ConstraintLayout appBarContent = ViewBindings.findChildViewById(rootView, id);
      if (appBarContent == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      JDStateAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAppointment;
      QSSkinLinearLayout btnAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.btnAppointmentHint;
      QSSkinTextView btnAppointmentHint = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointmentHint == null) {
        break missingId;
      }

      id = R.id.btnAppointmentText;
      QSSkinTextView btnAppointmentText = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointmentText == null) {
        break missingId;
      }

      id = R.id.btnConnectTa;
      QSSkinButtonView btnConnectTa = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectTa == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      LinearLayout btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnService;
      LinearLayout btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      // The layout ids mix camelCase and snake_case, so each lookup id has to match the layout
      // exactly rather than follow the field name; here the field coordinatorLayout comes from
      // R.id.coordinator_layout, and headMediaView comes from R.id.head_media_view.
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.headInfoView;
      JDPlatformExpertIntroductionView headInfoView = ViewBindings.findChildViewById(rootView, id);
      if (headInfoView == null) {
        break missingId;
      }

      id = R.id.head_media_view;
      HeadMediaView headMediaView = ViewBindings.findChildViewById(rootView, id);
      if (headMediaView == null) {
        break missingId;
      }

      id = R.id.integralView;
      JDIntegralCommonReceiveSmallView integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.ivFollowBtn;
      QSSkinImageView ivFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowBtn == null) {
        break missingId;
      }

      id = R.id.layout_bottom_content;
      LinearLayout layoutBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomContent == null) {
        break missingId;
      }

      id = R.id.layout_bottom_error_tip;
      LinearLayout layoutBottomErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomErrorTip == null) {
        break missingId;
      }

      id = R.id.layoutBtns;
      QSSkinLinearLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.quota_not_enough_tip;
      ConsultQuotaNotEnoughTip quotaNotEnoughTip = ViewBindings.findChildViewById(rootView, id);
      if (quotaNotEnoughTip == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.top_tab_view;
      JDConsultExpertDetailTabView topTabView = ViewBindings.findChildViewById(rootView, id);
      if (topTabView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_error_desc;
      QSSkinTextView tvBottomErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomErrorDesc == null) {
        break missingId;
      }

      id = R.id.tvConsultantStatusHint;
      QSSkinButtonView tvConsultantStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantStatusHint == null) {
        break missingId;
      }

      id = R.id.tvFollowBtn;
      QSSkinTextView tvFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowBtn == null) {
        break missingId;
      }

      // The cast assumes the top view of the inflated layout is a QSSkinConstraintLayout. If bind
      // is given any other kind of view that happens to contain all 22 ids, the cast throws
      // ClassCastException instead of the missing-view error.
      return new JdFragmentConsultExpertDetailBinding((QSSkinConstraintLayout) rootView,
          appBarContent, appBarLayout, btnAppointment, btnAppointmentHint, btnAppointmentText,
          btnConnectTa, btnFollow, btnService, coordinatorLayout, headInfoView, headMediaView,
          integralView, ivFollowBtn, layoutBottomContent, layoutBottomErrorTip, layoutBtns,
          quotaNotEnoughTip, rvContent, topTabView, tvBottomErrorDesc, tvConsultantStatusHint,
          tvFollowBtn);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // view exactly, for example ending in id/btnAppointment, rather than showing only the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
