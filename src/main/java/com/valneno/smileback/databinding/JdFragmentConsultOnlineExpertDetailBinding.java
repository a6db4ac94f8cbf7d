/*
 * Binds the views of the layout R.layout.jd_fragment_consult_online_expert_detail to typed public
 * fields. inflate builds the view tree and can attach it to a parent, then passes the root to
 * bind. bind finds 19 child views by id in a fixed order, builds the binding through the private
 * constructor, and throws as soon as one id is absent. The root and every field are final, so the
 * binding stays fixed to one view tree once it is made.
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
import com.valneno.module.consult.detail.online.view.JDOnlineExpertIntroductionView;
import com.valneno.module.consult.detail.online.view.JDOnlineExpertTabView;
import com.valneno.module.consult.detail.view.ConsultQuotaNotEnoughTip;
import com.valneno.module.consult.detail.view.header.HeadMediaView;
import com.valneno.module.integral.common.JDIntegralCommonReceiveSmallView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * As a ViewBinding, the layout root is available through getRoot, and each required child view is
 * exposed as a non-null public final field.
 */
public final class JdFragmentConsultOnlineExpertDetailBinding implements ViewBinding {
  /**
   * This holds the view given to bind, already cast to QSSkinConstraintLayout; only getRoot
   * exposes it.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBarContent;

  @NonNull
  public final JDStateAppBarLayout appBarLayout;

  @NonNull
  public final QSSkinConstraintLayout btnAppoint;

  @NonNull
  public final QSSkinTextView btnAppointText;

  @NonNull
  public final QSSkinTextView btnAppointTextDelete;

  @NonNull
  public final QSSkinTextView btnAppointTextSmall;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final HeadMediaView headMediaView;

  @NonNull
  public final JDIntegralCommonReceiveSmallView integralView;

  @NonNull
  public final JDOnlineExpertIntroductionView introductionView;

  @NonNull
  public final QSSkinImageView ivFollow;

  @NonNull
  public final LinearLayout layoutBottomContent;

  @NonNull
  public final LinearLayout layoutBottomErrorTip;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final ConsultQuotaNotEnoughTip quotaNotEnoughTip;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final JDOnlineExpertTabView tabView;

  @NonNull
  public final QSSkinTextView tvBottomErrorDesc;

  @NonNull
  public final QSSkinTextView tvFollow;

  /**
   * Only bind constructs this, after a null check on each of the 19 child views, so no field of a
   * finished binding is null.
   */
  private JdFragmentConsultOnlineExpertDetailBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ConstraintLayout appBarContent, @NonNull JDStateAppBarLayout appBarLayout,
      @NonNull QSSkinConstraintLayout btnAppoint, @NonNull QSSkinTextView btnAppointText,
      @NonNull QSSkinTextView btnAppointTextDelete, @NonNull QSSkinTextView btnAppointTextSmall,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull HeadMediaView headMediaView,
      @NonNull JDIntegralCommonReceiveSmallView integralView,
      @NonNull JDOnlineExpertIntroductionView introductionView, @NonNull QSSkinImageView ivFollow,
      @NonNull LinearLayout layoutBottomContent, @NonNull LinearLayout layoutBottomErrorTip,
      @NonNull LinearLayout layoutFollow, @NonNull ConsultQuotaNotEnoughTip quotaNotEnoughTip,
      @NonNull RecyclerView rvContent, @NonNull JDOnlineExpertTabView tabView,
      @NonNull QSSkinTextView tvBottomErrorDesc, @NonNull QSSkinTextView tvFollow) {
    this.rootView = rootView;
    this.appBarContent = appBarContent;
    this.appBarLayout = appBarLayout;
    this.btnAppoint = btnAppoint;
    this.btnAppointText = btnAppointText;
    this.btnAppointTextDelete = btnAppointTextDelete;
    this.btnAppointTextSmall = btnAppointTextSmall;
    this.coordinatorLayout = coordinatorLayout;
    this.headMediaView = headMediaView;
    this.integralView = integralView;
    this.introductionView = introductionView;
    this.ivFollow = ivFollow;
    this.layoutBottomContent = layoutBottomContent;
    this.layoutBottomErrorTip = layoutBottomErrorTip;
    this.layoutFollow = layoutFollow;
    this.quotaNotEnoughTip = quotaNotEnoughTip;
    this.rvContent = rvContent;
    this.tabView = tabView;
    this.tvBottomErrorDesc = tvBottomErrorDesc;
    this.tvFollow = tvFollow;
  }

  /**
   * getRoot returns the skin layout type instead of plain View, relying on the cast that bind has
   * already performed.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates with no parent and no attaching, for callers that add the root to a
   * container themselves.
   */
  @NonNull
  public static JdFragmentConsultOnlineExpertDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdFragmentConsultOnlineExpertDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout's own root, which
    // bind casts. With true, LayoutInflater would return the parent instead, and that cast would
    // fail. A non-null parent still provides the layout params.
    View root = inflater.inflate(R.layout.jd_fragment_consult_online_expert_detail, parent, false);
    // Passing attachToParent true requires a non-null parent, because parent.addView is then
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static JdFragmentConsultOnlineExpertDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each break jumps past the return to the throw below the block, leaving id set to the one
    // lookup that returned null.
    missingId: {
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

      // From here the ids are snake_case while the fields are camelCase, for example btnAppoint
      // from R.id.btn_appoint, so renaming a field does not change which view it binds to.
      id = R.id.btn_appoint;
      QSSkinConstraintLayout btnAppoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAppoint == null) {
        break missingId;
      }

      id = R.id.btn_appoint_text;
      QSSkinTextView btnAppointText = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointText == null) {
        break missingId;
      }

      id = R.id.btn_appoint_text_delete;
      QSSkinTextView btnAppointTextDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointTextDelete == null) {
        break missingId;
      }

      id = R.id.btn_appoint_text_small;
      QSSkinTextView btnAppointTextSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointTextSmall == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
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

      // The first missing id in this order is the only one reported. If introductionView is
      // absent, id is R.id.introduction_view at the break, even if ivFollow and later views are
      // missing too.
      id = R.id.introduction_view;
      JDOnlineExpertIntroductionView introductionView = ViewBindings.findChildViewById(rootView, id);
      if (introductionView == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      QSSkinImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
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

      id = R.id.layout_follow;
      LinearLayout layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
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

      id = R.id.tab_view;
      JDOnlineExpertTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_error_desc;
      QSSkinTextView tvBottomErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomErrorDesc == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      QSSkinTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // The cast requires the top view to be a QSSkinConstraintLayout; any other root type throws
      // ClassCastException here, even when all 19 children are found.
      return new JdFragmentConsultOnlineExpertDetailBinding((QSSkinConstraintLayout) rootView,
          appBarContent, appBarLayout, btnAppoint, btnAppointText, btnAppointTextDelete,
          btnAppointTextSmall, coordinatorLayout, headMediaView, integralView, introductionView,
          ivFollow, layoutBottomContent, layoutBottomErrorTip, layoutFollow, quotaNotEnoughTip,
          rvContent, tabView, tvBottomErrorDesc, tvFollow);
    }
    // The message carries the full resource name of the failing id, in package:type/entry form,
    // not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
