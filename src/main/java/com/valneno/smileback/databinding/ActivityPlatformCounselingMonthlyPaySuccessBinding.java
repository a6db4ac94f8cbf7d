/*
 * Binds the pay-success layout to one holder of final, typed references to its root and nine child
 * views. Either inflate overload inflates the layout without attaching it and then calls bind.
 * bind runs the nine lookups in a fixed order and either builds the holder or throws for the first
 * missing id. The same flow serves callers that already have a tree, provided its root is a
 * QSSkinConstraintLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.view.QSStatusBar;

public final class ActivityPlatformCounselingMonthlyPaySuccessBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Typed as a text view despite its name, so only TextView-level methods are available; the view
   * in the layout must be of this class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QSSkinTextView btnBackHome;

  @NonNull
  public final QSSkinButtonView btnBind;

  @NonNull
  public final QSSkinButtonView btnSeeCounseling;

  @NonNull
  public final QSSkinImageView ivNavBack;

  @NonNull
  public final QSSkinConstraintLayout layoutBindTip;

  /**
   * The same id is a QSSkinConstraintLayout in the monthly-pay holder, but here it is a plain
   * ConstraintLayout, so each field's type follows its own layout.
   */
  @NonNull
  public final ConstraintLayout layoutNav;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final QSSkinTextView tvSubmitTitle;

  private ActivityPlatformCounselingMonthlyPaySuccessBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull QSSkinTextView btnBackHome,
      @NonNull QSSkinButtonView btnBind, @NonNull QSSkinButtonView btnSeeCounseling,
      @NonNull QSSkinImageView ivNavBack, @NonNull QSSkinConstraintLayout layoutBindTip,
      @NonNull ConstraintLayout layoutNav, @NonNull LinearLayout layoutTitle,
      @NonNull QSStatusBar statusBar, @NonNull QSSkinTextView tvSubmitTitle) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnBind = btnBind;
    this.btnSeeCounseling = btnSeeCounseling;
    this.ivNavBack = ivNavBack;
    this.layoutBindTip = layoutBindTip;
    this.layoutNav = layoutNav;
    this.layoutTitle = layoutTitle;
    this.statusBar = statusBar;
    this.tvSubmitTitle = tvSubmitTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformCounselingMonthlyPaySuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformCounselingMonthlyPaySuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the layout's own root is returned even when
    // attachToParent is true; the optional addView comes afterwards.
    View root = inflater.inflate(R.layout.activity_platform_counseling_monthly_pay_success, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformCounselingMonthlyPaySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order; if btn_bind is missing, only btn_back_home has been found
    // and the block is left with id equal to R.id.btn_bind.
    missingId: {
      id = R.id.btn_back_home;
      // A null result means no view under rootView has this id; a view of another class fails the
      // implicit cast instead.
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
      ConstraintLayout layoutNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.status_bar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_submit_title;
      QSSkinTextView tvSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTitle == null) {
        break missingId;
      }

      // rootView is cast unchecked, so a root of another class throws ClassCastException.
      return new ActivityPlatformCounselingMonthlyPaySuccessBinding((QSSkinConstraintLayout) rootView,
          btnBackHome, btnBind, btnSeeCounseling, ivNavBack, layoutBindTip, layoutNav, layoutTitle,
          statusBar, tvSubmitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here, so no holder with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
