/*
 * Wraps item_platform_counseling_monthly_pay_item, exposing eight child views under a
 * QSSkinConstraintLayout root: one AppCompatImageView, one QSSkinImageView, one QSSkinLinearLayout
 * and five QSSkinTextViews. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout and then calls bind; bind can also be called on a view tree that already
 * exists. bind checks each child in a set order before the private constructor stores them in
 * final public fields, so an instance exists only when all eight were found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformCounselingMonthlyPayItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, unlike the skin-typed siblings; findChildViewById is generic, so
   * a view with this ID of an unrelated type makes the assignment in bind throw ClassCastException
   * rather than return null.
   */
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final QSSkinImageView ivStatus;

  @NonNull
  public final QSSkinLinearLayout layoutTimeInfo;

  @NonNull
  public final QSSkinTextView tvExpertName;

  @NonNull
  public final QSSkinTextView tvOrderPrice;

  @NonNull
  public final QSSkinTextView tvOrderTime;

  @NonNull
  public final QSSkinTextView tvOrderType;

  @NonNull
  public final QSSkinTextView tvPriceTitle;

  private ItemPlatformCounselingMonthlyPayItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull QSSkinImageView ivStatus,
      @NonNull QSSkinLinearLayout layoutTimeInfo, @NonNull QSSkinTextView tvExpertName,
      @NonNull QSSkinTextView tvOrderPrice, @NonNull QSSkinTextView tvOrderTime,
      @NonNull QSSkinTextView tvOrderType, @NonNull QSSkinTextView tvPriceTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivStatus = ivStatus;
    this.layoutTimeInfo = layoutTimeInfo;
    this.tvExpertName = tvExpertName;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingMonthlyPayItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingMonthlyPayItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but attaches only when asked; with
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_platform_counseling_monthly_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingMonthlyPayItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup exits the block with id still set to the ID being tried. For example, if
    // the first seven are found and tv_price_title is missing, id holds R.id.tv_price_title when
    // the break fires, and the thrown message ends in that resource name.
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_status;
      QSSkinImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_time_info;
      QSSkinLinearLayout layoutTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      QSSkinTextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      QSSkinTextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      QSSkinTextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      QSSkinTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      QSSkinTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // The cast requires a QSSkinConstraintLayout root; any other root type throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new ItemPlatformCounselingMonthlyPayItemBinding((QSSkinConstraintLayout) rootView,
          ivAvatar, ivStatus, layoutTimeInfo, tvExpertName, tvOrderPrice, tvOrderTime, tvOrderType,
          tvPriceTitle);
    }
    // getResourceName returns the qualified package:type/entry form, so the message ends in
    // something like id/tv_price_title and not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
