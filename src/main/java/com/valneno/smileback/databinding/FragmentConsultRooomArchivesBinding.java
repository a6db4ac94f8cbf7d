/*
 * Binds the views of the fragment_consult_rooom_archives layout to typed fields, so callers reach
 * each view without their own lookups. Control runs from either inflate overload, which inflates
 * the layout resource, into bind. bind finds every required child by id under the root and passes
 * them all to the private constructor. bind can also be called directly on a root that was
 * inflated elsewhere. Each field is final and set once, so a binding never changes after it is
 * built. A lookup that finds nothing stops the whole binding with a NullPointerException that
 * names the missing resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one reference per view with an id in the layout. Every field is non-null because bind
 * refuses to build an instance unless each lookup succeeded.
 */
public final class FragmentConsultRooomArchivesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * QSSkinConstraintLayout instead of a plain View.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView dividerInfo2Agree;

  @NonNull
  public final QSSkinView dividerPlan2Info;

  @NonNull
  public final AppCompatTextView guideDesc;

  @NonNull
  public final AppCompatTextView guideTitle;

  @NonNull
  public final AppCompatImageView ivRealNameStatus;

  @NonNull
  public final QSSkinLinearLayout layout3Info;

  @NonNull
  public final QSSkinLinearLayout layoutMyAgreement;

  @NonNull
  public final QSSkinLinearLayout layoutMyInfo;

  @NonNull
  public final QSSkinLinearLayout layoutMyRealInfo;

  @NonNull
  public final QSSkinLinearLayout layoutNextTrackTime;

  @NonNull
  public final QSSkinLinearLayout layoutNextTrackTimeAndClock;

  @NonNull
  public final QSSkinLinearLayout layoutPlan;

  @NonNull
  public final QSSkinConstraintLayout layoutRepeatTracking;

  @NonNull
  public final QSSkinLinearLayout layoutTeamInfo;

  @NonNull
  public final QSSkinLinearLayout layoutTrackingClock;

  @NonNull
  public final QSSkinConstraintLayout layoutTrackingGuide;

  /**
   * Typed as a plain LinearLayout, so the view under other_test_info only has to be a LinearLayout
   * or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final LinearLayout otherTestInfo;

  /**
   * Typed as a bare View, so any view type found under red_point_help is accepted without a class
   * cast failing in bind.
   */
  @NonNull
  public final View redPointHelp;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final QSSkinTextView repeatTrackingText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QSSkinLinearLayout startTestBtn;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinLinearLayout trackingInfo;

  @NonNull
  public final QSSkinTextView trackingInfoDesc;

  @NonNull
  public final QSSkinTextView trackingInfoTitle;

  @NonNull
  public final QSSkinTextView trackingNextTime;

  @NonNull
  public final QSSkinLinearLayout trackingTab1;

  @NonNull
  public final QSSkinLinearLayout trackingTab2;

  /**
   * The ViewPager2 is only referenced here; no adapter or page callbacks are attached by this
   * class.
   */
  @NonNull
  public final ViewPager2 trackingViewPager;

  @NonNull
  public final QSSkinImageView userAvatar;

  @NonNull
  public final RecyclerView userRecyclerView;

  /**
   * Private, so bind is the only way to obtain an instance, and the non-null annotations hold only
   * because bind checks each lookup first. Arguments are positional and many share a type, such as
   * the fifteen QSSkinLinearLayout parameters, so swapping two of them still compiles but silently
   * assigns the wrong views.
   */
  private FragmentConsultRooomArchivesBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView dividerInfo2Agree, @NonNull QSSkinView dividerPlan2Info,
      @NonNull AppCompatTextView guideDesc, @NonNull AppCompatTextView guideTitle,
      @NonNull AppCompatImageView ivRealNameStatus, @NonNull QSSkinLinearLayout layout3Info,
      @NonNull QSSkinLinearLayout layoutMyAgreement, @NonNull QSSkinLinearLayout layoutMyInfo,
      @NonNull QSSkinLinearLayout layoutMyRealInfo, @NonNull QSSkinLinearLayout layoutNextTrackTime,
      @NonNull QSSkinLinearLayout layoutNextTrackTimeAndClock,
      @NonNull QSSkinLinearLayout layoutPlan,
      @NonNull QSSkinConstraintLayout layoutRepeatTracking,
      @NonNull QSSkinLinearLayout layoutTeamInfo,
      @NonNull QSSkinLinearLayout layoutTrackingClock,
      @NonNull QSSkinConstraintLayout layoutTrackingGuide, @NonNull LinearLayout otherTestInfo,
      @NonNull View redPointHelp, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull QSSkinTextView repeatTrackingText, @NonNull NestedScrollView scrollView,
      @NonNull QSSkinLinearLayout startTestBtn, @NonNull StatusView statusView,
      @NonNull QSSkinLinearLayout trackingInfo, @NonNull QSSkinTextView trackingInfoDesc,
      @NonNull QSSkinTextView trackingInfoTitle, @NonNull QSSkinTextView trackingNextTime,
      @NonNull QSSkinLinearLayout trackingTab1, @NonNull QSSkinLinearLayout trackingTab2,
      @NonNull ViewPager2 trackingViewPager, @NonNull QSSkinImageView userAvatar,
      @NonNull RecyclerView userRecyclerView) {
    // Plain reference assignments: the views stay owned by the view tree, and this object only
    // points at them.
    this.rootView = rootView;
    this.dividerInfo2Agree = dividerInfo2Agree;
    this.dividerPlan2Info = dividerPlan2Info;
    this.guideDesc = guideDesc;
    this.guideTitle = guideTitle;
    this.ivRealNameStatus = ivRealNameStatus;
    this.layout3Info = layout3Info;
    this.layoutMyAgreement = layoutMyAgreement;
    this.layoutMyInfo = layoutMyInfo;
    this.layoutMyRealInfo = layoutMyRealInfo;
    this.layoutNextTrackTime = layoutNextTrackTime;
    this.layoutNextTrackTimeAndClock = layoutNextTrackTimeAndClock;
    this.layoutPlan = layoutPlan;
    this.layoutRepeatTracking = layoutRepeatTracking;
    this.layoutTeamInfo = layoutTeamInfo;
    this.layoutTrackingClock = layoutTrackingClock;
    this.layoutTrackingGuide = layoutTrackingGuide;
    this.otherTestInfo = otherTestInfo;
    this.redPointHelp = redPointHelp;
    this.refreshLayout = refreshLayout;
    this.repeatTrackingText = repeatTrackingText;
    this.scrollView = scrollView;
    this.startTestBtn = startTestBtn;
    this.statusView = statusView;
    this.trackingInfo = trackingInfo;
    this.trackingInfoDesc = trackingInfoDesc;
    this.trackingInfoTitle = trackingInfoTitle;
    this.trackingNextTime = trackingNextTime;
    this.trackingTab1 = trackingTab1;
    this.trackingTab2 = trackingTab2;
    this.trackingViewPager = trackingViewPager;
    this.userAvatar = userAvatar;
    this.userRecyclerView = userRecyclerView;
  }

  /**
   * Returns the same view object that was handed to bind, with the narrower QSSkinConstraintLayout
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. A caller that needs layout parameters resolved
   * against a container should use the three-argument overload.
   */
  @NonNull
  public static FragmentConsultRooomArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultRooomArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, LayoutInflater returns
    // the parent instead of the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_consult_rooom_archives, parent, false);
    // Attaching needs a non-null parent: passing true together with a null parent fails at addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, so any missing-view exception surfaces here, after the view
    // may already have been added to the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's top view and of type QSSkinConstraintLayout. If every
   * lookup succeeds but the root has another type, the cast in the return throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static FragmentConsultRooomArchivesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every successful path returns from inside this labeled block. Falling out of it therefore
    // always means a lookup came back null, and id still holds the id that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this sequence is reported.
      id = R.id.divider_info_2_agree;
      // findChildViewById is generic, so assigning its result to a typed local casts it. A view
      // that has the right id but an incompatible class throws ClassCastException here instead of
      // being reported as missing.
      QSSkinView dividerInfo2Agree = ViewBindings.findChildViewById(rootView, id);
      if (dividerInfo2Agree == null) {
        break missingId;
      }

      id = R.id.divider_plan_2_info;
      QSSkinView dividerPlan2Info = ViewBindings.findChildViewById(rootView, id);
      if (dividerPlan2Info == null) {
        break missingId;
      }

      id = R.id.guide_desc;
      AppCompatTextView guideDesc = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc == null) {
        break missingId;
      }

      id = R.id.guide_title;
      AppCompatTextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.iv_real_name_status;
      AppCompatImageView ivRealNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRealNameStatus == null) {
        break missingId;
      }

      id = R.id.layout_3_info;
      QSSkinLinearLayout layout3Info = ViewBindings.findChildViewById(rootView, id);
      if (layout3Info == null) {
        break missingId;
      }

      id = R.id.layout_my_agreement;
      QSSkinLinearLayout layoutMyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAgreement == null) {
        break missingId;
      }

      id = R.id.layout_my_info;
      QSSkinLinearLayout layoutMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyInfo == null) {
        break missingId;
      }

      id = R.id.layout_my_real_info;
      QSSkinLinearLayout layoutMyRealInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRealInfo == null) {
        break missingId;
      }

      id = R.id.layout_next_track_time;
      QSSkinLinearLayout layoutNextTrackTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextTrackTime == null) {
        break missingId;
      }

      // Same pattern as every lookup: write the id into id first, then look it up, so the break
      // leaves the failing id in place for the error message.
      id = R.id.layout_next_track_time_and_clock;
      QSSkinLinearLayout layoutNextTrackTimeAndClock = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextTrackTimeAndClock == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      QSSkinLinearLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layout_repeat_tracking;
      QSSkinConstraintLayout layoutRepeatTracking = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatTracking == null) {
        break missingId;
      }

      id = R.id.layout_team_info;
      QSSkinLinearLayout layoutTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamInfo == null) {
        break missingId;
      }

      id = R.id.layout_tracking_clock;
      QSSkinLinearLayout layoutTrackingClock = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackingClock == null) {
        break missingId;
      }

      id = R.id.layout_tracking_guide;
      QSSkinConstraintLayout layoutTrackingGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackingGuide == null) {
        break missingId;
      }

      id = R.id.other_test_info;
      LinearLayout otherTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherTestInfo == null) {
        break missingId;
      }

      id = R.id.red_point_help;
      // Because the local is a bare View, this lookup can fail only when nothing with
      // red_point_help exists beneath the root.
      View redPointHelp = ViewBindings.findChildViewById(rootView, id);
      if (redPointHelp == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The refresh container is only located and stored here; no listeners or refresh state are
      // configured by this class.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.repeat_tracking_text;
      QSSkinTextView repeatTrackingText = ViewBindings.findChildViewById(rootView, id);
      if (repeatTrackingText == null) {
        break missingId;
      }

      // This id is spelled scrollView in the resources, unlike the snake_case ids around it, and
      // the lookup must use that exact name.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_test_btn;
      QSSkinLinearLayout startTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTestBtn == null) {
        break missingId;
      }

      id = R.id.status_view;
      // StatusView is the app's own view type from its common view package, and it is checked for
      // presence the same way as the library views.
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tracking_info;
      QSSkinLinearLayout trackingInfo = ViewBindings.findChildViewById(rootView, id);
      if (trackingInfo == null) {
        break missingId;
      }

      id = R.id.tracking_info_desc;
      QSSkinTextView trackingInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (trackingInfoDesc == null) {
        break missingId;
      }

      id = R.id.tracking_info_title;
      QSSkinTextView trackingInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackingInfoTitle == null) {
        break missingId;
      }

      id = R.id.tracking_next_time;
      QSSkinTextView trackingNextTime = ViewBindings.findChildViewById(rootView, id);
      if (trackingNextTime == null) {
        break missingId;
      }

      id = R.id.tracking_tab_1;
      QSSkinLinearLayout trackingTab1 = ViewBindings.findChildViewById(rootView, id);
      if (trackingTab1 == null) {
        break missingId;
      }

      id = R.id.tracking_tab_2;
      QSSkinLinearLayout trackingTab2 = ViewBindings.findChildViewById(rootView, id);
      if (trackingTab2 == null) {
        break missingId;
      }

      id = R.id.tracking_view_pager;
      // Nothing here attaches an adapter, so the pager comes back in whatever state the layout
      // inflation left it.
      ViewPager2 trackingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (trackingViewPager == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      QSSkinImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_recycler_view;
      // Last lookup: reaching the check after it means all thirty-three views were found.
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a wrong root type is not detected
      // until then.
      return new FragmentConsultRooomArchivesBinding((QSSkinConstraintLayout) rootView,
          dividerInfo2Agree, dividerPlan2Info, guideDesc, guideTitle, ivRealNameStatus, layout3Info,
          layoutMyAgreement, layoutMyInfo, layoutMyRealInfo, layoutNextTrackTime,
          layoutNextTrackTimeAndClock, layoutPlan, layoutRepeatTracking, layoutTeamInfo,
          layoutTrackingClock, layoutTrackingGuide, otherTestInfo, redPointHelp, refreshLayout,
          repeatTrackingText, scrollView, startTestBtn, statusView, trackingInfo,
          trackingInfoDesc, trackingInfoTitle, trackingNextTime, trackingTab1, trackingTab2,
          trackingViewPager, userAvatar, userRecyclerView);
    }
    // Converts the numeric id back to its full resource name for the message. For example, a
    // layout without guide_title yields "Missing required view with ID: <package>:id/guide_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than a checked exception, so a caller that wants to
    // recover from a mismatched layout must catch that runtime type explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
