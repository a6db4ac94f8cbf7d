/*
 * Binds the monthly-pay counseling layout to one holder of typed, final references to its root and
 * thirteen child views, so callers reach each child without their own lookups. Either inflate
 * overload inflates the layout resource and passes the tree to bind. bind looks up each required
 * id in a fixed order and hands the results to the private constructor, or throws for the first
 * view it cannot find. bind is public, so it also accepts a tree inflated elsewhere, as long as
 * its root is a QSSkinConstraintLayout.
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

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.view.QSStatusBar;

public final class ActivityPlatformCounselingMonthlyPayBinding implements ViewBinding {
  /**
   * Outermost view of the layout; it is private and reached through getRoot.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnPay;

  @NonNull
  public final QSSkinImageView ivNavBack;

  @NonNull
  public final QSSkinConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final QSSkinConstraintLayout layoutNav;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView tvAmountTotalTile;

  @NonNull
  public final QSSkinTextView tvDiscountAmount;

  @NonNull
  public final QSSkinTextView tvNavTitle;

  @NonNull
  public final QSSkinTextView tvPayAmount;

  @NonNull
  public final QSSkinTextView tvPayAmountCurrency;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * as annotated.
   */
  private ActivityPlatformCounselingMonthlyPayBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnPay, @NonNull QSSkinImageView ivNavBack,
      @NonNull QSSkinConstraintLayout layoutBottom, @NonNull LinearLayout layoutDiscount,
      @NonNull QSSkinConstraintLayout layoutNav, @NonNull RecyclerView rvItems,
      @NonNull QSStatusBar statusBar, @NonNull StatusView statusView,
      @NonNull QSSkinTextView tvAmountTotalTile, @NonNull QSSkinTextView tvDiscountAmount,
      @NonNull QSSkinTextView tvNavTitle, @NonNull QSSkinTextView tvPayAmount,
      @NonNull QSSkinTextView tvPayAmountCurrency) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivNavBack = ivNavBack;
    this.layoutBottom = layoutBottom;
    this.layoutDiscount = layoutDiscount;
    this.layoutNav = layoutNav;
    this.rvItems = rvItems;
    this.statusBar = statusBar;
    this.statusView = statusView;
    this.tvAmountTotalTile = tvAmountTotalTile;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvNavTitle = tvNavTitle;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountCurrency = tvPayAmountCurrency;
  }

  /**
   * Narrows the ViewBinding return type from View to QSSkinConstraintLayout, so callers get the
   * skin layout without a cast.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned tree has no parent and the caller must attach
   * getRoot itself.
   */
  @NonNull
  public static ActivityPlatformCounselingMonthlyPayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformCounselingMonthlyPayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_platform_counseling_monthly_pay, parent, false);
    // With attachToParent true, parent must be non-null despite its Nullable annotation, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformCounselingMonthlyPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves that id for the error path
    // below, and the return at the end of the block skips that path once all thirteen views are
    // found. For example, if rv_items is absent, the five earlier lookups succeed and the block is
    // left with id equal to R.id.rv_items.
    missingId: {
      id = R.id.btn_pay;
      // findChildViewById searches the views under rootView and yields null when none has the id;
      // its result is cast to the declared type, so a view of another class throws
      // ClassCastException here.
      QSSkinButtonView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      QSSkinImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      QSSkinConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_discount;
      LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      QSSkinConstraintLayout layoutNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.status_bar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_amount_total_tile;
      QSSkinTextView tvAmountTotalTile = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotalTile == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      QSSkinTextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      QSSkinTextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      QSSkinTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_currency;
      QSSkinTextView tvPayAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountCurrency == null) {
        break missingId;
      }

      // rootView is cast without a check, so a tree whose root is not a QSSkinConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityPlatformCounselingMonthlyPayBinding((QSSkinConstraintLayout) rootView,
          btnPay, ivNavBack, layoutBottom, layoutDiscount, layoutNav, rvItems, statusBar,
          statusView, tvAmountTotalTile, tvDiscountAmount, tvNavTitle, tvPayAmount,
          tvPayAmountCurrency);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
