/*
 * Wraps one inflated consult_view_intake_pay_footer layout, exposing eight child views as final
 * fields beside a private QMUILinearLayout root. Callers get an instance only through the inflate
 * overloads or bind; both inflate overloads end in bind. bind looks up the eight ids one after
 * another and calls the private constructor only when every one was found, otherwise it throws a
 * NullPointerException that names the first missing id. Unlike the other layouts here, the root is
 * a linear layout, so getRoot returns QMUILinearLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultViewIntakePayFooterBinding implements ViewBinding {
  /**
   * Typed to match the cast in bind; exposed only through getRoot.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ImageView couponTagView;

  @NonNull
  public final QSSkinImageView ivArrowCoupon;

  @NonNull
  public final QSSkinImageView ivBalanceRadio;

  @NonNull
  public final QMUIConstraintLayout layoutBalance;

  @NonNull
  public final QMUIConstraintLayout layoutCoupon;

  @NonNull
  public final QSSkinTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCouponShowInfo;

  @NonNull
  public final QSSkinTextView tvCouponUse;

  /**
   * Reachable only from bind, which guarantees each argument is non-null before the call.
   */
  private ConsultViewIntakePayFooterBinding(@NonNull QMUILinearLayout rootView,
      @NonNull ImageView couponTagView, @NonNull QSSkinImageView ivArrowCoupon,
      @NonNull QSSkinImageView ivBalanceRadio, @NonNull QMUIConstraintLayout layoutBalance,
      @NonNull QMUIConstraintLayout layoutCoupon, @NonNull QSSkinTextView tvBalance,
      @NonNull AppCompatTextView tvCouponShowInfo, @NonNull QSSkinTextView tvCouponUse) {
    this.rootView = rootView;
    this.couponTagView = couponTagView;
    this.ivArrowCoupon = ivArrowCoupon;
    this.ivBalanceRadio = ivBalanceRadio;
    this.layoutBalance = layoutBalance;
    this.layoutCoupon = layoutCoupon;
    this.tvBalance = tvBalance;
    this.tvCouponShowInfo = tvCouponShowInfo;
    this.tvCouponUse = tvCouponUse;
  }

  /**
   * Returns the root as QMUILinearLayout so callers need no cast to use that class's methods.
   */
  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewIntakePayFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewIntakePayFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root instead of the parent,
    // keeping bind's input the right view; a given parent still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.consult_view_intake_pay_footer, parent, false);
    // Attaching happens only after inflation, and needs a non-null parent because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewIntakePayFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order from couponTagView to tvCouponUse; e.g. if layoutBalance is
    // absent, id is R.id.layoutBalance at the break and the last four views are never looked up.
    missingId: {
      id = R.id.couponTagView;
      ImageView couponTagView = ViewBindings.findChildViewById(rootView, id);
      if (couponTagView == null) {
        break missingId;
      }

      id = R.id.ivArrowCoupon;
      QSSkinImageView ivArrowCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCoupon == null) {
        break missingId;
      }

      id = R.id.ivBalanceRadio;
      QSSkinImageView ivBalanceRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceRadio == null) {
        break missingId;
      }

      id = R.id.layoutBalance;
      QMUIConstraintLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layoutCoupon;
      QMUIConstraintLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      QSSkinTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCouponShowInfo;
      AppCompatTextView tvCouponShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponShowInfo == null) {
        break missingId;
      }

      id = R.id.tvCouponUse;
      QSSkinTextView tvCouponUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUse == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a QMUILinearLayout, such as a view inflated
      // from a different layout.
      return new ConsultViewIntakePayFooterBinding((QMUILinearLayout) rootView, couponTagView,
          ivArrowCoupon, ivBalanceRadio, layoutBalance, layoutCoupon, tvBalance, tvCouponShowInfo,
          tvCouponUse);
    }
    // getResourceName gives the full package:id/entry name of the failing id, making the message
    // point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
