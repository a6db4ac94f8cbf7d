/*
 * Gives typed access to one inflated layout whose root is a QMUIConstraintLayout holding an image,
 * a nested QMUIConstraintLayout and five TextViews. The inflate overloads build the tree from
 * R.layout.jd_wallet_item_my_coupon and all routes end in bind. bind fetches the seven children by
 * id in a fixed order and constructs the binding only if every one exists. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

@SuppressWarnings("unused")
public final class JdWalletItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInvalidIcon;

  /**
   * A separate QMUIConstraintLayout inside the root; it is not the object getRoot returns.
   */
  @NonNull
  public final QMUIConstraintLayout layoutCouponTop;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponMoneyIcon;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvCouponUseInfo;

  private JdWalletItemMyCouponBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView ivInvalidIcon,
      @NonNull QMUIConstraintLayout layoutCouponTop, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCouponMoneyIcon, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponTime, @NonNull TextView tvCouponUseInfo) {
    this.rootView = rootView;
    this.ivInvalidIcon = ivInvalidIcon;
    this.layoutCouponTop = layoutCouponTop;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponMoneyIcon = tvCouponMoneyIcon;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponUseInfo = tvCouponUseInfo;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWalletItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view is returned unattached, which suits creating a view that a
    // list container will add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdWalletItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; attaching happens only through the addView
    // call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.jd_wallet_item_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdWalletItemMyCouponBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Every lookup stores its id before searching, so a break out of this block leaves id set to
    // the view that was absent. Order matters: if tvCouponName and tvCouponTime are both missing,
    // the message names tvCouponName because it is checked first.
    missingId: {
      id = R.id.ivInvalidIcon;
      // findChildViewById searches the root's descendants, so a view with this id must sit below
      // the root, not be the root.
      AppCompatImageView ivInvalidIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalidIcon == null) {
        break missingId;
      }

      id = R.id.layoutCouponTop;
      QMUIConstraintLayout layoutCouponTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponTop == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponMoneyIcon;
      TextView tvCouponMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoneyIcon == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCouponTime;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tvCouponUseInfo;
      TextView tvCouponUseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseInfo == null) {
        break missingId;
      }

      // The root must be a QMUIConstraintLayout for this cast to succeed; a different root type
      // throws ClassCastException after all seven lookups have passed.
      return new JdWalletItemMyCouponBinding((QMUIConstraintLayout) rootView, ivInvalidIcon,
          layoutCouponTop, tvCouponAmount, tvCouponMoneyIcon, tvCouponName, tvCouponTime,
          tvCouponUseInfo);
    }
    // Turns the numeric id left by the failed lookup into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
