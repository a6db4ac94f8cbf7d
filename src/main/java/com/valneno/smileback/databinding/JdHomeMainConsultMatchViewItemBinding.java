/*
 * Holds typed references to the eleven child views of a consult match list item whose root is a
 * QSSkinFrameLayout. Either inflate variant builds the item from its layout without attaching it,
 * optionally adds it to a parent, and passes the new root to bind. bind looks up every required
 * child by id in a fixed order and throws on the first one that is absent. Only when all are found
 * does it cast the root and build the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdHomeMainConsultMatchViewItemBinding implements ViewBinding {
  /**
   * Typed as the frame layout so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final QSSkinFrameLayout rootView;

  @NonNull
  public final QSSkinButtonView btnAppoint;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final QSSkinView ivDivider;

  @NonNull
  public final QSSkinImageView ivExpertLocation;

  @NonNull
  public final QSSkinFrameLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutExpertInfo;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final QSSkinTextView tvExpertLocation;

  @NonNull
  public final QSSkinTextView tvExpertName;

  @NonNull
  public final QSSkinTextView tvExpertStatus;

  @NonNull
  public final QSSkinButtonView tvExpertType;

  private JdHomeMainConsultMatchViewItemBinding(@NonNull QSSkinFrameLayout rootView,
      @NonNull QSSkinButtonView btnAppoint, @NonNull AppCompatImageView ivAvatar,
      @NonNull QSSkinView ivDivider, @NonNull QSSkinImageView ivExpertLocation,
      @NonNull QSSkinFrameLayout layoutAvatar, @NonNull ConstraintLayout layoutExpertInfo,
      @NonNull LottieAnimationView loadingView, @NonNull QSSkinTextView tvExpertLocation,
      @NonNull QSSkinTextView tvExpertName, @NonNull QSSkinTextView tvExpertStatus,
      @NonNull QSSkinButtonView tvExpertType) {
    this.rootView = rootView;
    this.btnAppoint = btnAppoint;
    this.ivAvatar = ivAvatar;
    this.ivDivider = ivDivider;
    this.ivExpertLocation = ivExpertLocation;
    this.layoutAvatar = layoutAvatar;
    this.layoutExpertInfo = layoutExpertInfo;
    this.loadingView = loadingView;
    this.tvExpertLocation = tvExpertLocation;
    this.tvExpertName = tvExpertName;
    this.tvExpertStatus = tvExpertStatus;
    this.tvExpertType = tvExpertType;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached item: passes a null parent and false, so the root gets no layout
   * params from a container and is added nowhere.
   */
  @NonNull
  public static JdHomeMainConsultMatchViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainConsultMatchViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to create layout params
    // and returns the item root itself; attaching is done separately below, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_home_main_consult_match_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the new item root rather than parent keeps the lookups scoped to this item's views.
    return bind(root);
  }

  @NonNull
  public static JdHomeMainConsultMatchViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, and the first null breaks out with id still set to that
    // view's id. For example, a layout lacking only loading_view passes the first six lookups and
    // fails on R.id.loading_view.
    missingId: {
      id = R.id.btn_appoint;
      QSSkinButtonView btnAppoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAppoint == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      QSSkinView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_expert_location;
      QSSkinImageView ivExpertLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertLocation == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      QSSkinFrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_expert_info;
      ConstraintLayout layoutExpertInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpertInfo == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_expert_location;
      QSSkinTextView tvExpertLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertLocation == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      QSSkinTextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tv_expert_status;
      QSSkinTextView tvExpertStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertStatus == null) {
        break missingId;
      }

      id = R.id.tv_expert_type;
      QSSkinButtonView tvExpertType = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertType == null) {
        break missingId;
      }

      // The cast happens only after all eleven children were found; a root that is not a
      // QSSkinFrameLayout throws ClassCastException here.
      return new JdHomeMainConsultMatchViewItemBinding((QSSkinFrameLayout) rootView, btnAppoint,
          ivAvatar, ivDivider, ivExpertLocation, layoutAvatar, layoutExpertInfo, loadingView,
          tvExpertLocation, tvExpertName, tvExpertStatus, tvExpertType);
    }
    // Only reachable through a break, so id is the first missing view's id and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
