/*
 * Gives typed access to the sixteen views of the activity_platform_counseling_appointment_success
 * layout. The root must be a QSSkinConstraintLayout. Both inflate overloads end in bind, which
 * resolves each child view by id in a fixed order. It returns a binding only when every view is
 * found, and otherwise throws, naming the first missing id. Views from the app, the skin library,
 * a separate integral module and the AndroidX widgets are all held in the same way as final fields
 * set once.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.integral.common.JDIntegralCommonReceiveSmallView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.view.QSStatusBar;

/**
 * The constructor is private, so every instance comes from bind with all sixteen views present.
 */
public final class ActivityPlatformCounselingAppointmentSuccessBinding implements ViewBinding {
  /**
   * Handed out by getRoot, typed as QSSkinConstraintLayout so callers can use the skin layout
   * without casting.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * btn_back_home is bound as a QSSkinTextView, not a button type, so the layout must declare it
   * with that class or a subclass.
   */
  @NonNull
  public final QSSkinTextView btnBackHome;

  @NonNull
  public final QSSkinButtonView btnBind;

  @NonNull
  public final QSSkinButtonView btnSeeCounseling;

  /**
   * The view under integral_view must be a JDIntegralCommonReceiveSmallView; any other class makes
   * bind throw a ClassCastException at its assignment.
   */
  @NonNull
  public final JDIntegralCommonReceiveSmallView integralView;

  @NonNull
  public final QSSkinImageView ivNavBack;

  @NonNull
  public final QSSkinConstraintLayout layoutBindTip;

  @NonNull
  public final QSSkinConstraintLayout layoutNav;

  @NonNull
  public final QSSkinConstraintLayout layoutNotice;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * The rv_notice view must be a RecyclerView. The binding only holds it and attaches no adapter.
   */
  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView tvNotice;

  @NonNull
  public final QSSkinTextView tvNoticeStar;

  @NonNull
  public final QSSkinTextView tvSubmitDesc;

  @NonNull
  public final QSSkinTextView tvSubmitTitle;

  private ActivityPlatformCounselingAppointmentSuccessBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull QSSkinTextView btnBackHome,
      @NonNull QSSkinButtonView btnBind, @NonNull QSSkinButtonView btnSeeCounseling,
      @NonNull JDIntegralCommonReceiveSmallView integralView, @NonNull QSSkinImageView ivNavBack,
      @NonNull QSSkinConstraintLayout layoutBindTip, @NonNull QSSkinConstraintLayout layoutNav,
      @NonNull QSSkinConstraintLayout layoutNotice, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rvNotice, @NonNull QSStatusBar statusBar,
      @NonNull StatusView statusView, @NonNull QSSkinTextView tvNotice,
      @NonNull QSSkinTextView tvNoticeStar, @NonNull QSSkinTextView tvSubmitDesc,
      @NonNull QSSkinTextView tvSubmitTitle) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnBind = btnBind;
    this.btnSeeCounseling = btnSeeCounseling;
    this.integralView = integralView;
    this.ivNavBack = ivNavBack;
    this.layoutBindTip = layoutBindTip;
    this.layoutNav = layoutNav;
    this.layoutNotice = layoutNotice;
    this.layoutTitle = layoutTitle;
    this.rvNotice = rvNotice;
    this.statusBar = statusBar;
    this.statusView = statusView;
    this.tvNotice = tvNotice;
    this.tvNoticeStar = tvNoticeStar;
    this.tvSubmitDesc = tvSubmitDesc;
    this.tvSubmitTitle = tvSubmitTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformCounselingAppointmentSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container until
    // the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformCounselingAppointmentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for it, while
    // attachToRoot stays false so the root is added by the step below. attachToParent set to true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_platform_counseling_appointment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated roots go through the same bind checks as roots passed in directly.
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformCounselingAppointmentSuccessBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // The sixteen lookups run alphabetically by id, from btn_back_home to tv_submit_title, and the
    // first null stops the block. For example, if layout_notice and rv_notice were both missing,
    // only layout_notice would be reported, because it comes earlier. A view whose class does not
    // match its variable fails sooner, with a ClassCastException at the assignment.
    missingId: {
      id = R.id.btn_back_home;
      QSSkinTextView btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_bind;
      QSSkinButtonView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_see_counseling;
      QSSkinButtonView btnSeeCounseling = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeCounseling == null) {
        break missingId;
      }

      // This lookup needs the integral module's view class to be the one declared in the layout;
      // any other class fails at this assignment.
      id = R.id.integral_view;
      JDIntegralCommonReceiveSmallView integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      QSSkinImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.layout_bind_tip;
      QSSkinConstraintLayout layoutBindTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindTip == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      QSSkinConstraintLayout layoutNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      QSSkinConstraintLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      // status_bar and status_view are separate ids with different types, QSStatusBar and
      // StatusView, and each is checked on its own.
      id = R.id.status_bar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      QSSkinTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_star;
      QSSkinTextView tvNoticeStar = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeStar == null) {
        break missingId;
      }

      id = R.id.tv_submit_desc;
      QSSkinTextView tvSubmitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitDesc == null) {
        break missingId;
      }

      id = R.id.tv_submit_title;
      QSSkinTextView tvSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTitle == null) {
        break missingId;
      }

      // This line is reached only when all sixteen views were found. The cast throws a
      // ClassCastException if the root given to bind is not a QSSkinConstraintLayout.
      return new ActivityPlatformCounselingAppointmentSuccessBinding((QSSkinConstraintLayout) rootView,
          btnBackHome, btnBind, btnSeeCounseling, integralView, ivNavBack, layoutBindTip, layoutNav,
          layoutNotice, layoutTitle, rvNotice, statusBar, statusView, tvNotice, tvNoticeStar,
          tvSubmitDesc, tvSubmitTitle);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_submit_desc is reported
    // with a name ending in id/tv_submit_desc. The NullPointerException then carries that name in
    // its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
