/*
 * Binds the jd_member_center_activity screen layout to nine child views: seven member-center
 * section views, a NestedScrollView and a StatusView. The static bind method is the single point
 * that checks the layout. It resolves each child by id in field order, breaks out at the first
 * missing one and throws with that id's resource name. Only when all nine are present does it
 * build the object through the private constructor. Both inflate overloads just create the view
 * tree, optionally add it to a parent and pass the root to bind, and the final fields keep a
 * binding tied to that root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.member.center.view.JDMemberCenterCouponView;
import com.valneno.module.member.center.view.JDMemberCenterCourseFreeView;
import com.valneno.module.member.center.view.JDMemberCenterCourseSpecialView;
import com.valneno.module.member.center.view.JDMemberCenterEquityView;
import com.valneno.module.member.center.view.JDMemberCenterHeaderView;
import com.valneno.module.member.center.view.JDMemberCenterUserView;
import com.valneno.module.member.center.view.JDMemberCenterWelfareView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;

public final class JdMemberCenterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDMemberCenterCouponView jdMemberCenterCouponView;

  @NonNull
  public final JDMemberCenterCourseFreeView jdMemberCenterCourseFreeView;

  @NonNull
  public final JDMemberCenterCourseSpecialView jdMemberCenterCourseSpecialView;

  @NonNull
  public final JDMemberCenterEquityView jdMemberCenterEquityView;

  @NonNull
  public final JDMemberCenterHeaderView jdMemberCenterHeaderView;

  /**
   * Resolved like the other children; bind does not check whether the section views sit inside
   * this scroll view, only that each exists somewhere among the root's descendants.
   */
  @NonNull
  public final NestedScrollView jdMemberCenterScrollView;

  @NonNull
  public final StatusView jdMemberCenterStatusView;

  @NonNull
  public final JDMemberCenterUserView jdMemberCenterUserView;

  @NonNull
  public final JDMemberCenterWelfareView jdMemberCenterWelfareView;

  /**
   * Private, so instances only come from bind, which has checked every argument against null
   * before this runs.
   */
  private JdMemberCenterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDMemberCenterCouponView jdMemberCenterCouponView,
      @NonNull JDMemberCenterCourseFreeView jdMemberCenterCourseFreeView,
      @NonNull JDMemberCenterCourseSpecialView jdMemberCenterCourseSpecialView,
      @NonNull JDMemberCenterEquityView jdMemberCenterEquityView,
      @NonNull JDMemberCenterHeaderView jdMemberCenterHeaderView,
      @NonNull NestedScrollView jdMemberCenterScrollView,
      @NonNull StatusView jdMemberCenterStatusView,
      @NonNull JDMemberCenterUserView jdMemberCenterUserView,
      @NonNull JDMemberCenterWelfareView jdMemberCenterWelfareView) {
    this.rootView = rootView;
    this.jdMemberCenterCouponView = jdMemberCenterCouponView;
    this.jdMemberCenterCourseFreeView = jdMemberCenterCourseFreeView;
    this.jdMemberCenterCourseSpecialView = jdMemberCenterCourseSpecialView;
    this.jdMemberCenterEquityView = jdMemberCenterEquityView;
    this.jdMemberCenterHeaderView = jdMemberCenterHeaderView;
    this.jdMemberCenterScrollView = jdMemberCenterScrollView;
    this.jdMemberCenterStatusView = jdMemberCenterStatusView;
    this.jdMemberCenterUserView = jdMemberCenterUserView;
    this.jdMemberCenterWelfareView = jdMemberCenterWelfareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static JdMemberCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the inflated root's layout params here; false keeps
    // the inflater from attaching, so the explicit addView below decides that.
    View root = inflater.inflate(R.layout.jd_member_center_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, so the flag
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCenterActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by resource name.
    int id;
    // Nine lookups run in field order, and each break leaves id at the one that failed; if the
    // header and user views are both missing, the message names jd_member_center_header_view, the
    // earlier one.
    missingId: {
      id = R.id.jd_member_center_coupon_view;
      JDMemberCenterCouponView jdMemberCenterCouponView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterCouponView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_course_free_view;
      JDMemberCenterCourseFreeView jdMemberCenterCourseFreeView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterCourseFreeView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_course_special_view;
      JDMemberCenterCourseSpecialView jdMemberCenterCourseSpecialView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterCourseSpecialView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_equity_view;
      JDMemberCenterEquityView jdMemberCenterEquityView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterEquityView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_header_view;
      JDMemberCenterHeaderView jdMemberCenterHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterHeaderView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_scroll_view;
      NestedScrollView jdMemberCenterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterScrollView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_status_view;
      StatusView jdMemberCenterStatusView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterStatusView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_user_view;
      JDMemberCenterUserView jdMemberCenterUserView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterUserView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_welfare_view;
      JDMemberCenterWelfareView jdMemberCenterWelfareView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterWelfareView == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a layout whose root is not a
      // ConstraintLayout passes the lookups and then throws ClassCastException.
      return new JdMemberCenterActivityBinding((ConstraintLayout) rootView,
          jdMemberCenterCouponView, jdMemberCenterCourseFreeView, jdMemberCenterCourseSpecialView,
          jdMemberCenterEquityView, jdMemberCenterHeaderView, jdMemberCenterScrollView,
          jdMemberCenterStatusView, jdMemberCenterUserView, jdMemberCenterWelfareView);
    }
    // If the id is unknown to the root's resources, getResourceName throws
    // Resources.NotFoundException, and that replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
