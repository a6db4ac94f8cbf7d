/*
 * Exposes nine views of the fragment_platform_counseling_renew_confirm layout as typed final
 * fields, among them a pay button, a RecyclerView and several text views. Either inflate overload
 * creates the tree and passes its root to bind. bind resolves the ids in declaration order and
 * builds the binding only if all nine are found; otherwise it throws with the resource name of the
 * first id that was missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentPlatformCounselingRenewConfirmBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnPay;

  @NonNull
  public final QSSkinConstraintLayout layoutBottom;

  @NonNull
  public final QSSkinImageView layoutCustomService;

  @NonNull
  public final StatusView renewConfirmStatusView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final QSSkinTextView tvAmountTotalTile;

  @NonNull
  public final QSSkinTextView tvDiscountInfo;

  @NonNull
  public final QSSkinTextView tvPayAmount;

  @NonNull
  public final QSSkinTextView tvPayAmountCurrency;

  /**
   * Private, so an instance exists only after bind has confirmed that every view is present.
   */
  private FragmentPlatformCounselingRenewConfirmBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnPay, @NonNull QSSkinConstraintLayout layoutBottom,
      @NonNull QSSkinImageView layoutCustomService, @NonNull StatusView renewConfirmStatusView,
      @NonNull RecyclerView rvItems, @NonNull QSSkinTextView tvAmountTotalTile,
      @NonNull QSSkinTextView tvDiscountInfo, @NonNull QSSkinTextView tvPayAmount,
      @NonNull QSSkinTextView tvPayAmountCurrency) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.layoutBottom = layoutBottom;
    this.layoutCustomService = layoutCustomService;
    this.renewConfirmStatusView = renewConfirmStatusView;
    this.rvItems = rvItems;
    this.tvAmountTotalTile = tvAmountTotalTile;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountCurrency = tvPayAmountCurrency;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformCounselingRenewConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformCounselingRenewConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root itself; the addView below
    // then appends it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_platform_counseling_renew_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an existing tree; rootView must be a QSSkinConstraintLayout holding all nine ids
   * beneath it.
   */
  @NonNull
  public static FragmentPlatformCounselingRenewConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup, so after a break it holds the failed id; the code
    // after the block runs only on such a break.
    missingId: {
      id = R.id.btn_pay;
      QSSkinButtonView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      QSSkinConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_custom_service;
      QSSkinImageView layoutCustomService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomService == null) {
        break missingId;
      }

      // Example: with btn_pay, layout_bottom and layout_custom_service found but
      // renew_confirm_status_view absent, the break fires here with id set to
      // R.id.renew_confirm_status_view, and the five later views are not searched.
      id = R.id.renew_confirm_status_view;
      StatusView renewConfirmStatusView = ViewBindings.findChildViewById(rootView, id);
      if (renewConfirmStatusView == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_amount_total_tile;
      QSSkinTextView tvAmountTotalTile = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotalTile == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      QSSkinTextView tvDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountInfo == null) {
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

      // Reached only after all nine lookups succeed; the cast of rootView throws
      // ClassCastException if the layout root has another type.
      return new FragmentPlatformCounselingRenewConfirmBinding((QSSkinConstraintLayout) rootView,
          btnPay, layoutBottom, layoutCustomService, renewConfirmStatusView, rvItems,
          tvAmountTotalTile, tvDiscountInfo, tvPayAmount, tvPayAmountCurrency);
    }
    // The failing id is turned into its resource name so the message identifies the view by name,
    // and it is thrown as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
