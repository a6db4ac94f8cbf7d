/*
 * Binds one jd_member_center_item_coupon item layout to seven children under a ConstraintLayout
 * root: a Guideline, an image, four text views and a LinearLayout. Bind checks for each child in a
 * fixed order. At the first one absent, it converts the id it was seeking into a resource name and
 * throws. When all are found it passes them to the private constructor, so every public field is
 * non-null. The inflate overloads only create the tree and optionally attach it before they call
 * bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMemberCenterItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is looked up like any other child, so a layout without guide_line fails binding
   * even though a guideline is only a positioning helper.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView jdMemberCenterCountView;

  @NonNull
  public final TextView jdMemberCenterCouponTipView;

  @NonNull
  public final TextView jdMemberCenterCouponTypeView;

  /**
   * Held separately from jdMemberCenterDayView, so bind requires both the day_layout and day_view
   * ids.
   */
  @NonNull
  public final LinearLayout jdMemberCenterDayLayout;

  @NonNull
  public final TextView jdMemberCenterDayView;

  /**
   * Private, so bind is the only path that creates a binding.
   */
  private JdMemberCenterItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView imageView,
      @NonNull TextView jdMemberCenterCountView, @NonNull TextView jdMemberCenterCouponTipView,
      @NonNull TextView jdMemberCenterCouponTypeView, @NonNull LinearLayout jdMemberCenterDayLayout,
      @NonNull TextView jdMemberCenterDayView) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.imageView = imageView;
    this.jdMemberCenterCountView = jdMemberCenterCountView;
    this.jdMemberCenterCouponTipView = jdMemberCenterCouponTipView;
    this.jdMemberCenterCouponTypeView = jdMemberCenterCouponTypeView;
    this.jdMemberCenterDayLayout = jdMemberCenterDayLayout;
    this.jdMemberCenterDayView = jdMemberCenterDayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberCenterItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCenterItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used for layout params only; attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.jd_member_center_item_coupon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCenterItemCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by resource name.
    int id;
    // Seven lookups run in field order; if both day_layout and day_view are absent, id stops at
    // jd_member_center_day_layout, so that is the name in the message.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // Taken from the com.valneno.module R class, not this package's, so the image in this layout
      // must carry that module's image_view id.
      id = com.valneno.module.R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_count_view;
      TextView jdMemberCenterCountView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterCountView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_coupon_tip_view;
      TextView jdMemberCenterCouponTipView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterCouponTipView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_coupon_type_view;
      TextView jdMemberCenterCouponTypeView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterCouponTypeView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_day_layout;
      LinearLayout jdMemberCenterDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterDayLayout == null) {
        break missingId;
      }

      id = R.id.jd_member_center_day_view;
      TextView jdMemberCenterDayView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterDayView == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new JdMemberCenterItemCouponBinding((ConstraintLayout) rootView, guideLine, imageView,
          jdMemberCenterCountView, jdMemberCenterCouponTipView, jdMemberCenterCouponTypeView,
          jdMemberCenterDayLayout, jdMemberCenterDayView);
    }
    // If the id has no entry in the root's resources, getResourceName throws
    // Resources.NotFoundException before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
