/*
 * Wraps one inflated activity_intake_list layout and exposes twelve of its child views as typed
 * final fields, with the root held privately behind getRoot. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or call bind on a view tree
 * they already have. bind resolves every id first and only then calls the private constructor, so
 * a binding object exists only when all twelve children were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIntakeListBinding implements ViewBinding {
  /**
   * Typed as QMUIConstraintLayout because bind casts the given view to that class; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView agreementCheck;

  @NonNull
  public final AppCompatTextView agreementName;

  @NonNull
  public final QMUILinearLayout btnBuyNow;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout intakeContainer;

  @NonNull
  public final QMUILinearLayout intakeList;

  @NonNull
  public final QMUILinearLayout layoutAgreement;

  @NonNull
  public final AppCompatTextView recommendHint;

  @NonNull
  public final AppCompatTextView recommendTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecommendCms;

  @NonNull
  public final StatusView statusView;

  /**
   * Private so that bind is the only way to build one; it stores the views without checks, relying
   * on bind to have rejected any null.
   */
  private ActivityIntakeListBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView agreementCheck, @NonNull AppCompatTextView agreementName,
      @NonNull QMUILinearLayout btnBuyNow, @NonNull View divider,
      @NonNull LinearLayout intakeContainer, @NonNull QMUILinearLayout intakeList,
      @NonNull QMUILinearLayout layoutAgreement, @NonNull AppCompatTextView recommendHint,
      @NonNull AppCompatTextView recommendTitle, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvRecommendCms, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.agreementCheck = agreementCheck;
    this.agreementName = agreementName;
    this.btnBuyNow = btnBuyNow;
    this.divider = divider;
    this.intakeContainer = intakeContainer;
    this.intakeList = intakeList;
    this.layoutAgreement = layoutAgreement;
    this.recommendHint = recommendHint;
    this.recommendTitle = recommendTitle;
    this.refresh = refresh;
    this.rvRecommendCms = rvRecommendCms;
    this.statusView = statusView;
  }

  /**
   * Narrows the ViewBinding return type to the root's concrete class, so callers can use
   * QMUIConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout parameters from a container and stays detached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityIntakeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntakeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, which bind
    // needs; a given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_intake_list, parent, false);
    // Attaching by hand keeps the returned view equal to the new root; with attachToParent true,
    // parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first absent one, so only that id is
   * reported even if several are missing.
   */
  @NonNull
  public static ActivityIntakeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block, skips the return and reaches the exception, with id still holding
    // the id just looked up; e.g. if agreement_check is found but agreement_name is not, id equals
    // R.id.agreement_name at the break.
    missingId: {
      id = R.id.agreement_check;
      AppCompatImageView agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.agreement_name;
      AppCompatTextView agreementName = ViewBindings.findChildViewById(rootView, id);
      if (agreementName == null) {
        break missingId;
      }

      id = R.id.btn_buy_now;
      QMUILinearLayout btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.intake_container;
      LinearLayout intakeContainer = ViewBindings.findChildViewById(rootView, id);
      if (intakeContainer == null) {
        break missingId;
      }

      id = R.id.intake_list;
      QMUILinearLayout intakeList = ViewBindings.findChildViewById(rootView, id);
      if (intakeList == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      QMUILinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.recommend_hint;
      AppCompatTextView recommendHint = ViewBindings.findChildViewById(rootView, id);
      if (recommendHint == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      AppCompatTextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_recommend_cms;
      RecyclerView rvRecommendCms = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendCms == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a QMUIConstraintLayout, as when bind is
      // handed a view not inflated from this layout.
      return new ActivityIntakeListBinding((QMUIConstraintLayout) rootView, agreementCheck,
          agreementName, btnBuyNow, divider, intakeContainer, intakeList, layoutAgreement,
          recommendHint, recommendTitle, refresh, rvRecommendCms, statusView);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
