/*
 * Binds one list-item layout rooted in a ConstraintLayout and exposes thirteen typed child views,
 * among them a QMUIRadiusImageView2, QMUILinearLayout and QMUIFrameLayout containers, and several
 * AppCompatTextView fields. The one-argument inflate delegates to the three-argument form, which
 * inflates the layout detached, optionally adds it to parent, and passes the new root to bind.
 * bind resolves the thirteen ids in a fixed order, returns a binding only when all are present,
 * and otherwise throws naming the first absent one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ConsultViewRecommendItemListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind supplies it by casting
   * the bound view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView divider;

  /**
   * Typed as QMUIRadiusImageView2; bind's lookup fails with ClassCastException if the layout puts
   * another image class under this id.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivConsultantIcon;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final QMUILinearLayout layoutConsultType;

  @NonNull
  public final QMUILinearLayout layoutConsultantDesc;

  @NonNull
  public final QMUIFrameLayout layoutConsultantStatus;

  @NonNull
  public final AppCompatTextView tvConsultPrice;

  /**
   * Like the other text fields here, this is an AppCompatTextView; a view not of that class under
   * its id fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvConsultType;

  @NonNull
  public final AppCompatTextView tvConsultantName;

  @NonNull
  public final AppCompatTextView tvConsultantPlace;

  @NonNull
  public final AppCompatTextView tvConsultantStatus;

  @NonNull
  public final AppCompatTextView tvConsultantTime;

  @NonNull
  public final AppCompatTextView tvConsultantTimeUnit;

  /**
   * Private so the only path is bind, which has already checked each argument non-null.
   */
  private ConsultViewRecommendItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView divider, @NonNull QMUIRadiusImageView2 ivConsultantIcon,
      @NonNull AppCompatImageView ivFollow, @NonNull QMUILinearLayout layoutConsultType,
      @NonNull QMUILinearLayout layoutConsultantDesc,
      @NonNull QMUIFrameLayout layoutConsultantStatus, @NonNull AppCompatTextView tvConsultPrice,
      @NonNull AppCompatTextView tvConsultType, @NonNull AppCompatTextView tvConsultantName,
      @NonNull AppCompatTextView tvConsultantPlace, @NonNull AppCompatTextView tvConsultantStatus,
      @NonNull AppCompatTextView tvConsultantTime,
      @NonNull AppCompatTextView tvConsultantTimeUnit) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivConsultantIcon = ivConsultantIcon;
    this.ivFollow = ivFollow;
    this.layoutConsultType = layoutConsultType;
    this.layoutConsultantDesc = layoutConsultantDesc;
    this.layoutConsultantStatus = layoutConsultantStatus;
    this.tvConsultPrice = tvConsultPrice;
    this.tvConsultType = tvConsultType;
    this.tvConsultantName = tvConsultantName;
    this.tvConsultantPlace = tvConsultantPlace;
    this.tvConsultantStatus = tvConsultantStatus;
    this.tvConsultantTime = tvConsultantTime;
    this.tvConsultantTimeUnit = tvConsultantTimeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRecommendItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and has
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRecommendItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build the root's layout params; attachToRoot stays false so
    // attachment happens once, below, and only on request.
    View root = inflater.inflate(R.layout.consult_view_recommend_item_list, parent, false);
    // attachToParent true with a null parent ends in an NPE from addView, so callers that attach
    // must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds root, the inflated view, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ConsultViewRecommendItemListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      // Example: if both ivFollow and tvConsultPrice are absent, the block leaves at ivFollow, so
      // only ivFollow's name reaches the message.
      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivConsultantIcon;
      QMUIRadiusImageView2 ivConsultantIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultantIcon == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.layoutConsultType;
      QMUILinearLayout layoutConsultType = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultType == null) {
        break missingId;
      }

      id = R.id.layoutConsultantDesc;
      QMUILinearLayout layoutConsultantDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultantDesc == null) {
        break missingId;
      }

      id = R.id.layoutConsultantStatus;
      QMUIFrameLayout layoutConsultantStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultantStatus == null) {
        break missingId;
      }

      id = R.id.tvConsultPrice;
      AppCompatTextView tvConsultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultPrice == null) {
        break missingId;
      }

      id = R.id.tvConsultType;
      AppCompatTextView tvConsultType = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultType == null) {
        break missingId;
      }

      id = R.id.tvConsultantName;
      AppCompatTextView tvConsultantName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantName == null) {
        break missingId;
      }

      id = R.id.tvConsultantPlace;
      AppCompatTextView tvConsultantPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantPlace == null) {
        break missingId;
      }

      id = R.id.tvConsultantStatus;
      AppCompatTextView tvConsultantStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantStatus == null) {
        break missingId;
      }

      id = R.id.tvConsultantTime;
      AppCompatTextView tvConsultantTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantTime == null) {
        break missingId;
      }

      id = R.id.tvConsultantTimeUnit;
      AppCompatTextView tvConsultantTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantTimeUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout or a subclass;
      // otherwise ClassCastException is thrown after all thirteen lookups succeed.
      return new ConsultViewRecommendItemListBinding((ConstraintLayout) rootView, divider,
          ivConsultantIcon, ivFollow, layoutConsultType, layoutConsultantDesc,
          layoutConsultantStatus, tvConsultPrice, tvConsultType, tvConsultantName,
          tvConsultantPlace, tvConsultantStatus, tvConsultantTime, tvConsultantTimeUnit);
    }
    // getResourceName gives the package:type/entry form of the id, which reads more clearly in a
    // crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
