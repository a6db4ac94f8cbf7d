/*
 * Binds the views of the consult_item_consutant_detail_rmd_top layout to four typed fields plus
 * the root. inflate turns the layout into views and passes the root to bind. bind looks up each
 * child by id and returns an instance only if none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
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

import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valneno.smileback.R;

/**
 * One avatar in the row of recommended consultants at the top of the detail page.
 */
public final class ConsultItemConsutantDetailRmdTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinFrameLayout layoutConsultDetailRmdAvatarBg;

  @NonNull
  public final QMUIRadiusImageView2 ivConsultDetailRmdAvatar;

  @NonNull
  public final AppCompatImageView ivConsultDetailRmdArrow;

  @NonNull
  public final QSSkinTextView tvConsultDetailRmdName;

  private ConsultItemConsutantDetailRmdTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinFrameLayout layoutConsultDetailRmdAvatarBg,
      @NonNull QMUIRadiusImageView2 ivConsultDetailRmdAvatar,
      @NonNull AppCompatImageView ivConsultDetailRmdArrow,
      @NonNull QSSkinTextView tvConsultDetailRmdName) {
    this.rootView = rootView;
    this.layoutConsultDetailRmdAvatarBg = layoutConsultDetailRmdAvatarBg;
    this.ivConsultDetailRmdAvatar = ivConsultDetailRmdAvatar;
    this.ivConsultDetailRmdArrow = ivConsultDetailRmdArrow;
    this.tvConsultDetailRmdName = tvConsultDetailRmdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemConsutantDetailRmdTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload with no parent, so the item is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemConsutantDetailRmdTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root, which bind needs.
    // Attaching, when requested, happens in the next step through addView, which fails on a null
    // parent.
    View root = inflater.inflate(R.layout.consult_item_consutant_detail_rmd_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemConsutantDetailRmdTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so an id placed on the root view itself
      // would not be found here.
      id = R.id.layoutConsultDetailRmdAvatarBg;
      QSSkinFrameLayout layoutConsultDetailRmdAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultDetailRmdAvatarBg == null) {
        break missingId;
      }

      id = R.id.ivConsultDetailRmdAvatar;
      QMUIRadiusImageView2 ivConsultDetailRmdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultDetailRmdAvatar == null) {
        break missingId;
      }

      id = R.id.ivConsultDetailRmdArrow;
      AppCompatImageView ivConsultDetailRmdArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultDetailRmdArrow == null) {
        break missingId;
      }

      id = R.id.tvConsultDetailRmdName;
      QSSkinTextView tvConsultDetailRmdName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultDetailRmdName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; calling bind on any other view
      // type throws a ClassCastException after all four lookups succeed.
      return new ConsultItemConsutantDetailRmdTopBinding((ConstraintLayout) rootView,
          layoutConsultDetailRmdAvatarBg,
          ivConsultDetailRmdAvatar,
          ivConsultDetailRmdArrow,
          tvConsultDetailRmdName);
    }
    // Reached only after a break, when id still holds the lookup that returned null. For example,
    // a missing avatar image gives a name ending in id/ivConsultDetailRmdAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
