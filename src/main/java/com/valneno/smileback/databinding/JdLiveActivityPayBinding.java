/*
 * Holds typed references to the views of the jd_live_activity_pay layout: a LinearLayout root with
 * thirteen required children. These include text views, images, two RecyclerViews, a coupon
 * ConstraintLayout, a QMUILinearLayout and a QMUILinkTextView. The static inflate overloads
 * inflate the layout and pass its root to bind, which looks up each child by id in alphabetical
 * order and stops at the first one missing. On success it returns an instance whose fields are
 * final and non-null and whose getRoot() returns the LinearLayout. On failure it throws a
 * NullPointerException carrying the missing id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public final class JdLiveActivityPayBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(); every other field is public and final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView balanceCheckView;

  @NonNull
  public final QMUILinearLayout balanceLayout;

  @NonNull
  public final TextView couponPriceView;

  @NonNull
  public final ImageView couponTagView;

  @NonNull
  public final TextView couponTitleView;

  @NonNull
  public final TextView otherChannelView;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final TextView residueAmountView;

  @NonNull
  public final RecyclerView rvPayChannel;

  @NonNull
  public final ConstraintLayout selectCouponLayout;

  @NonNull
  public final QMUILinkTextView tipView;

  @NonNull
  public final TextView totalPriceView;

  /**
   * Takes every view already looked up and performs no checks of its own, relying on bind to pass
   * only non-null arguments.
   */
  private JdLiveActivityPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView balanceCheckView, @NonNull QMUILinearLayout balanceLayout,
      @NonNull TextView couponPriceView, @NonNull ImageView couponTagView,
      @NonNull TextView couponTitleView, @NonNull TextView otherChannelView,
      @NonNull TextView payBtn, @NonNull RecyclerView productRecyclerView,
      @NonNull TextView residueAmountView, @NonNull RecyclerView rvPayChannel,
      @NonNull ConstraintLayout selectCouponLayout, @NonNull QMUILinkTextView tipView,
      @NonNull TextView totalPriceView) {
    this.rootView = rootView;
    this.balanceCheckView = balanceCheckView;
    this.balanceLayout = balanceLayout;
    this.couponPriceView = couponPriceView;
    this.couponTagView = couponTagView;
    this.couponTitleView = couponTitleView;
    this.otherChannelView = otherChannelView;
    this.payBtn = payBtn;
    this.productRecyclerView = productRecyclerView;
    this.residueAmountView = residueAmountView;
    this.rvPayChannel = rvPayChannel;
    this.selectCouponLayout = selectCouponLayout;
    this.tipView = tipView;
    this.totalPriceView = totalPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root and the later
    // addView handles attachment.
    View root = inflater.inflate(R.layout.jd_live_activity_pay, parent, false);
    // A true attachToParent with a null parent fails at addView, since the nullable parent is used
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveActivityPayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: break exits to the throw below and skips the constructor call, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.balance_check_view;
      // findChildViewById returns null for an absent id. Its result type is inferred from the
      // local variable, so a view of another class under this id fails with ClassCastException
      // rather than the missing-id error.
      ImageView balanceCheckView = ViewBindings.findChildViewById(rootView, id);
      if (balanceCheckView == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      QMUILinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.coupon_price_view;
      TextView couponPriceView = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceView == null) {
        break missingId;
      }

      id = R.id.coupon_tag_view;
      ImageView couponTagView = ViewBindings.findChildViewById(rootView, id);
      if (couponTagView == null) {
        break missingId;
      }

      id = R.id.coupon_title_view;
      TextView couponTitleView = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleView == null) {
        break missingId;
      }

      id = R.id.other_channel_view;
      TextView otherChannelView = ViewBindings.findChildViewById(rootView, id);
      if (otherChannelView == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.product_recycler_view;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.residue_amount_view;
      TextView residueAmountView = ViewBindings.findChildViewById(rootView, id);
      if (residueAmountView == null) {
        break missingId;
      }

      id = R.id.rv_pay_channel;
      RecyclerView rvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvPayChannel == null) {
        break missingId;
      }

      id = R.id.select_coupon_layout;
      ConstraintLayout selectCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCouponLayout == null) {
        break missingId;
      }

      id = R.id.tip_view;
      QMUILinkTextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.total_price_view;
      TextView totalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root is cast to LinearLayout to match
      // the return type of getRoot().
      return new JdLiveActivityPayBinding((LinearLayout) rootView, balanceCheckView, balanceLayout,
          couponPriceView, couponTagView, couponTitleView, otherChannelView, payBtn,
          productRecyclerView, residueAmountView, rvPayChannel, selectCouponLayout, tipView,
          totalPriceView);
    }
    // Example: with pay_btn absent, the six earlier lookups pass and id holds R.id.pay_btn, so the
    // message ends in id/pay_btn. The six views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
