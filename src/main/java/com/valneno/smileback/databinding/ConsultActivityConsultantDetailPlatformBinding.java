/*
 * Holds direct references to the views of the consult_activity_consultant_detail_platform layout,
 * so callers reach each one as a public final field instead of searching by id. The two inflate
 * methods build the view tree from that layout and pass it to bind, and bind can also be called on
 * a tree built elsewhere. bind looks up every child id in a fixed order. It either passes all of
 * the views to the private constructor or throws on the first one it cannot find. Once built, an
 * instance only stores the references and exposes the root through getRoot; it never changes the
 * views itself.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.detail.view.ConsultQuotaNotEnoughTip;
import com.valneno.module.consult.detail.view.ConsultantColumnView;
import com.valneno.module.consult.detail.view.ConsultantGoodAtView;
import com.valneno.module.consult.detail.view.ConsultantIntroductionView;
import com.valneno.module.consult.detail.view.ConsultantNoticeView;
import com.valneno.module.consult.detail.view.ConsultantPriceSetView;
import com.valneno.module.consult.detail.view.ConsultantProfessionalView;
import com.valneno.module.consult.detail.view.ConsultantRmdView;
import com.valneno.module.consult.detail.view.ConsultantRoomView;
import com.valneno.module.consult.detail.view.ConsultantSendWordView;
import com.valneno.module.consult.detail.view.ConsultantTimeView;
import com.valneno.module.consult.detail.view.ConsultantTypeView;
import com.valneno.module.consult.detail.view.ConsultantWorksView;
import com.valneno.module.consult.detail.view.header.JDConsultantHeaderView;
import com.valneno.module.integral.common.JDIntegralCommonReceiveSmallView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Implements the androidx ViewBinding contract, whose one method is getRoot. Every other view is
 * reached through the fields below, each holding a view that bind has already checked for null.
 */
public final class ConsultActivityConsultantDetailPlatformBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to ConstraintLayout; it is private and handed
   * out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here, it is set once in the constructor and cannot be reassigned, so a
   * binding keeps pointing at the views of the tree it was built from.
   */
  @NonNull
  public final QSSkinLinearLayout btnAppointment;

  @NonNull
  public final QSSkinTextView btnAppointmentHint;

  @NonNull
  public final QSSkinTextView btnAppointmentText;

  @NonNull
  public final AppCompatTextView btnConnectTa;

  @NonNull
  public final LinearLayout btnFollow;

  @NonNull
  public final LinearLayout btnService;

  @NonNull
  public final ConsultantColumnView columnView;

  @NonNull
  public final ConsultantGoodAtView goodAtView;

  @NonNull
  public final JDConsultantHeaderView headInfoView;

  @NonNull
  public final JDIntegralCommonReceiveSmallView integralView;

  @NonNull
  public final ConsultantIntroductionView introductionView;

  @NonNull
  public final AppCompatImageView ivFollowBtn;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBottomErrorTip;

  @NonNull
  public final LinearLayout layoutBtns;

  @NonNull
  public final QMUIConstraintLayout layoutTabs;

  @NonNull
  public final ConsultantNoticeView noticeView;

  @NonNull
  public final ConsultantProfessionalView professionalView;

  @NonNull
  public final ConsultQuotaNotEnoughTip quotaNotEnoughTip;

  @NonNull
  public final ConsultantRmdView rmdView;

  @NonNull
  public final ConsultantRoomView roomView;

  @NonNull
  public final ConsultantSendWordView sendWordView;

  @NonNull
  public final ConsultantPriceSetView specialPriceView;

  @NonNull
  public final NestedScrollView svConsultantDetail;

  /**
   * tab1 to tab4, tvTab1 to tvTab4 and tabDivider1 to tabDivider4 form three sets of four, each
   * view looked up by its own id. Adding a fifth slot needs a new field, constructor parameter,
   * lookup and constructor argument for each set.
   */
  @NonNull
  public final FrameLayout tab1;

  @NonNull
  public final FrameLayout tab2;

  @NonNull
  public final FrameLayout tab3;

  @NonNull
  public final FrameLayout tab4;

  @NonNull
  public final QMUIRadiusImageView2 tabDivider1;

  @NonNull
  public final QMUIRadiusImageView2 tabDivider2;

  @NonNull
  public final QMUIRadiusImageView2 tabDivider3;

  @NonNull
  public final QMUIRadiusImageView2 tabDivider4;

  @NonNull
  public final ConsultantTimeView timeView;

  @NonNull
  public final QSSkinTextView tvBottomErrorDesc;

  @NonNull
  public final AppCompatTextView tvConsultantStatusHint;

  @NonNull
  public final AppCompatTextView tvFollowBtn;

  @NonNull
  public final AppCompatTextView tvTab1;

  @NonNull
  public final AppCompatTextView tvTab2;

  @NonNull
  public final AppCompatTextView tvTab3;

  @NonNull
  public final AppCompatTextView tvTab4;

  @NonNull
  public final ConsultantTypeView typeView;

  @NonNull
  public final ConsultantWorksView worksView;

  /**
   * Private, so instances come only from bind, which has null-checked every argument. Arguments
   * are positional, so this order must match the new-expression at the end of bind exactly.
   * Swapping two parameters of the same type, such as tab1 and tab2, would still compile but would
   * bind the wrong views.
   */
  private ConsultActivityConsultantDetailPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinLinearLayout btnAppointment, @NonNull QSSkinTextView btnAppointmentHint,
      @NonNull QSSkinTextView btnAppointmentText, @NonNull AppCompatTextView btnConnectTa,
      @NonNull LinearLayout btnFollow, @NonNull LinearLayout btnService,
      @NonNull ConsultantColumnView columnView, @NonNull ConsultantGoodAtView goodAtView,
      @NonNull JDConsultantHeaderView headInfoView,
      @NonNull JDIntegralCommonReceiveSmallView integralView,
      @NonNull ConsultantIntroductionView introductionView, @NonNull AppCompatImageView ivFollowBtn,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutBottomErrorTip,
      @NonNull LinearLayout layoutBtns, @NonNull QMUIConstraintLayout layoutTabs,
      @NonNull ConsultantNoticeView noticeView,
      @NonNull ConsultantProfessionalView professionalView,
      @NonNull ConsultQuotaNotEnoughTip quotaNotEnoughTip, @NonNull ConsultantRmdView rmdView,
      @NonNull ConsultantRoomView roomView, @NonNull ConsultantSendWordView sendWordView,
      @NonNull ConsultantPriceSetView specialPriceView, @NonNull NestedScrollView svConsultantDetail,
      @NonNull FrameLayout tab1, @NonNull FrameLayout tab2, @NonNull FrameLayout tab3,
      @NonNull FrameLayout tab4, @NonNull QMUIRadiusImageView2 tabDivider1,
      @NonNull QMUIRadiusImageView2 tabDivider2, @NonNull QMUIRadiusImageView2 tabDivider3,
      @NonNull QMUIRadiusImageView2 tabDivider4, @NonNull ConsultantTimeView timeView,
      @NonNull QSSkinTextView tvBottomErrorDesc, @NonNull AppCompatTextView tvConsultantStatusHint,
      @NonNull AppCompatTextView tvFollowBtn, @NonNull AppCompatTextView tvTab1,
      @NonNull AppCompatTextView tvTab2, @NonNull AppCompatTextView tvTab3,
      @NonNull AppCompatTextView tvTab4, @NonNull ConsultantTypeView typeView,
      @NonNull ConsultantWorksView worksView) {
    this.rootView = rootView;
    this.btnAppointment = btnAppointment;
    this.btnAppointmentHint = btnAppointmentHint;
    this.btnAppointmentText = btnAppointmentText;
    this.btnConnectTa = btnConnectTa;
    this.btnFollow = btnFollow;
    this.btnService = btnService;
    this.columnView = columnView;
    this.goodAtView = goodAtView;
    this.headInfoView = headInfoView;
    this.integralView = integralView;
    this.introductionView = introductionView;
    this.ivFollowBtn = ivFollowBtn;
    this.layoutBottom = layoutBottom;
    this.layoutBottomErrorTip = layoutBottomErrorTip;
    this.layoutBtns = layoutBtns;
    this.layoutTabs = layoutTabs;
    this.noticeView = noticeView;
    this.professionalView = professionalView;
    this.quotaNotEnoughTip = quotaNotEnoughTip;
    this.rmdView = rmdView;
    this.roomView = roomView;
    this.sendWordView = sendWordView;
    this.specialPriceView = specialPriceView;
    this.svConsultantDetail = svConsultantDetail;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabDivider1 = tabDivider1;
    this.tabDivider2 = tabDivider2;
    this.tabDivider3 = tabDivider3;
    this.tabDivider4 = tabDivider4;
    this.timeView = timeView;
    this.tvBottomErrorDesc = tvBottomErrorDesc;
    this.tvConsultantStatusHint = tvConsultantStatusHint;
    this.tvFollowBtn = tvFollowBtn;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.typeView = typeView;
    this.worksView = worksView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached. Without a parent, LayoutInflater does
   * not turn layout_ attributes on the layout's root element into layout params.
   */
  @NonNull
  public static ConsultActivityConsultantDetailPlatformBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView.
   * When it is false, parent may be null; if given, it is used only to build the root's layout
   * params.
   */
  @NonNull
  public static ConsultActivityConsultantDetailPlatformBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes LayoutInflater build layout params suited to
    // parent while still returning the inflated root. Attaching through inflate would return
    // parent instead, and bind's cast would then fail.
    View root = inflater.inflate(R.layout.consult_activity_consultant_detail_platform, parent, false);
    // The view is attached before bind runs, so if bind throws for a missing id, the inflated tree
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it was inflated here or elsewhere.
   * Child lookups do not depend on the root's type, so the root is only checked by the cast in the
   * final new-expression.
   */
  @NonNull
  public static ConsultActivityConsultantDetailPlatformBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    // A break is the only way to reach the throw below, and the return inside the block is reached
    // only when all 42 lookups found a view.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several ids are absent
      // only the earliest is reported. For example, with both tab2 and worksView missing, the
      // message names tab2.
      id = R.id.btnAppointment;
      // findChildViewById searches beneath rootView, and the declared type of the local fixes its
      // generic result. A view with this id but a different class therefore fails here with
      // ClassCastException rather than returning null.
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
      AppCompatTextView btnConnectTa = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.columnView;
      ConsultantColumnView columnView = ViewBindings.findChildViewById(rootView, id);
      if (columnView == null) {
        break missingId;
      }

      id = R.id.goodAtView;
      ConsultantGoodAtView goodAtView = ViewBindings.findChildViewById(rootView, id);
      if (goodAtView == null) {
        break missingId;
      }

      id = R.id.headInfoView;
      JDConsultantHeaderView headInfoView = ViewBindings.findChildViewById(rootView, id);
      if (headInfoView == null) {
        break missingId;
      }

      id = R.id.integralView;
      JDIntegralCommonReceiveSmallView integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.introductionView;
      ConsultantIntroductionView introductionView = ViewBindings.findChildViewById(rootView, id);
      if (introductionView == null) {
        break missingId;
      }

      id = R.id.ivFollowBtn;
      AppCompatImageView ivFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowBtn == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The id uses underscores while the field uses the camel-case name, so a search in the
      // layout XML must use the spelling layout_bottom_error_tip.
      id = R.id.layout_bottom_error_tip;
      LinearLayout layoutBottomErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomErrorTip == null) {
        break missingId;
      }

      id = R.id.layoutBtns;
      LinearLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      QMUIConstraintLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.noticeView;
      ConsultantNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.professionalView;
      ConsultantProfessionalView professionalView = ViewBindings.findChildViewById(rootView, id);
      if (professionalView == null) {
        break missingId;
      }

      // Same naming split: the id is quota_not_enough_tip and the field is quotaNotEnoughTip.
      id = R.id.quota_not_enough_tip;
      ConsultQuotaNotEnoughTip quotaNotEnoughTip = ViewBindings.findChildViewById(rootView, id);
      if (quotaNotEnoughTip == null) {
        break missingId;
      }

      id = R.id.rmdView;
      ConsultantRmdView rmdView = ViewBindings.findChildViewById(rootView, id);
      if (rmdView == null) {
        break missingId;
      }

      id = R.id.roomView;
      ConsultantRoomView roomView = ViewBindings.findChildViewById(rootView, id);
      if (roomView == null) {
        break missingId;
      }

      id = R.id.sendWordView;
      ConsultantSendWordView sendWordView = ViewBindings.findChildViewById(rootView, id);
      if (sendWordView == null) {
        break missingId;
      }

      id = R.id.specialPriceView;
      ConsultantPriceSetView specialPriceView = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceView == null) {
        break missingId;
      }

      id = R.id.svConsultantDetail;
      NestedScrollView svConsultantDetail = ViewBindings.findChildViewById(rootView, id);
      if (svConsultantDetail == null) {
        break missingId;
      }

      // The four tab containers share the FrameLayout type, so a wrong id here would not be caught
      // by the cast and would silently bind a different tab.
      id = R.id.tab1;
      FrameLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      FrameLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      FrameLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      FrameLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tabDivider1;
      QMUIRadiusImageView2 tabDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider1 == null) {
        break missingId;
      }

      id = R.id.tabDivider2;
      QMUIRadiusImageView2 tabDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider2 == null) {
        break missingId;
      }

      id = R.id.tabDivider3;
      QMUIRadiusImageView2 tabDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider3 == null) {
        break missingId;
      }

      id = R.id.tabDivider4;
      QMUIRadiusImageView2 tabDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider4 == null) {
        break missingId;
      }

      id = R.id.timeView;
      ConsultantTimeView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Underscored id tv_bottom_error_desc backs the camel-case field tvBottomErrorDesc.
      id = R.id.tv_bottom_error_desc;
      QSSkinTextView tvBottomErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomErrorDesc == null) {
        break missingId;
      }

      id = R.id.tvConsultantStatusHint;
      AppCompatTextView tvConsultantStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantStatusHint == null) {
        break missingId;
      }

      id = R.id.tvFollowBtn;
      AppCompatTextView tvFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowBtn == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      AppCompatTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      AppCompatTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTab3;
      AppCompatTextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tvTab4;
      AppCompatTextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      id = R.id.typeView;
      ConsultantTypeView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.worksView;
      ConsultantWorksView worksView = ViewBindings.findChildViewById(rootView, id);
      if (worksView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. The root is cast to
      // ConstraintLayout only here, so a root of another type throws ClassCastException after
      // every child has been found.
      return new ConsultActivityConsultantDetailPlatformBinding((ConstraintLayout) rootView,
          btnAppointment, btnAppointmentHint, btnAppointmentText, btnConnectTa, btnFollow,
          btnService, columnView, goodAtView, headInfoView, integralView, introductionView,
          ivFollowBtn, layoutBottom, layoutBottomErrorTip, layoutBtns, layoutTabs, noticeView,
          professionalView, quotaNotEnoughTip, rmdView, roomView, sendWordView, specialPriceView,
          svConsultantDetail, tab1, tab2, tab3, tab4, tabDivider1, tabDivider2, tabDivider3,
          tabDivider4, timeView, tvBottomErrorDesc, tvConsultantStatusHint, tvFollowBtn, tvTab1,
          tvTab2, tvTab3, tvTab4, typeView, worksView);
    }
    // Reached only through a break, so id still holds the constant of the lookup that failed.
    // getResourceName turns it into a full package:type/entry name; for example, a missing
    // tabDivider3 gives a name ending in id/tabDivider3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a missing
    // view. The constructor is not called on this path, so no partly filled binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
