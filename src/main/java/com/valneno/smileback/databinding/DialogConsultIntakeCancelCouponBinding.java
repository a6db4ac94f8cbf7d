/*
 * Gives typed access to the thirteen views of the intake cancel-coupon dialog: title and
 * description, the coupon card with its amount, unit, name, description and icon, the heading
 * above the card, the use and OK buttons, and two dividers. The inflate methods pass a new root to
 * bind, which resolves every ID in a fixed order. bind builds the binding only if all thirteen are
 * present, and otherwise throws with the first missing ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class DialogConsultIntakeCancelCouponBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView amount;

  @NonNull
  public final QSSkinView bottomDivider;

  /**
   * Bound from the resource ID btn_o_k, whose spelling differs from the field name.
   */
  @NonNull
  public final QSSkinButtonView btnOK;

  @NonNull
  public final QSSkinButtonView btnUse;

  @NonNull
  public final QSSkinTextView couponDesc;

  @NonNull
  public final QSSkinTextView couponGetTitle;

  @NonNull
  public final QSSkinTextView couponName;

  @NonNull
  public final QSSkinTextView desc;

  /**
   * Typed as AppCompatImageView, so icon must be an image view or subclass in the layout.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * A nested constraint layout of the same type as the root. The lookup starts at the root's
   * children, so the root itself can never be returned for this ID.
   */
  @NonNull
  public final QSSkinConstraintLayout layoutCoupon;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  @NonNull
  public final QSSkinTextView unit;

  /**
   * Private; reached only from bind with all thirteen views already resolved.
   */
  private DialogConsultIntakeCancelCouponBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinTextView amount, @NonNull QSSkinView bottomDivider,
      @NonNull QSSkinButtonView btnOK, @NonNull QSSkinButtonView btnUse,
      @NonNull QSSkinTextView couponDesc, @NonNull QSSkinTextView couponGetTitle,
      @NonNull QSSkinTextView couponName, @NonNull QSSkinTextView desc,
      @NonNull AppCompatImageView icon, @NonNull QSSkinConstraintLayout layoutCoupon,
      @NonNull QSSkinTextView title, @NonNull QSSkinLinearLayout topDivider,
      @NonNull QSSkinTextView unit) {
    this.rootView = rootView;
    this.amount = amount;
    this.bottomDivider = bottomDivider;
    this.btnOK = btnOK;
    this.btnUse = btnUse;
    this.couponDesc = couponDesc;
    this.couponGetTitle = couponGetTitle;
    this.couponName = couponName;
    this.desc = desc;
    this.icon = icon;
    this.layoutCoupon = layoutCoupon;
    this.title = title;
    this.topDivider = topDivider;
    this.unit = unit;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultIntakeCancelCouponBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. If attachToParent is true, a null parent fails at
   * addView.
   */
  @NonNull
  public static DialogConsultIntakeCancelCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_intake_cancel_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultIntakeCancelCouponBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the message after the block can name the missing one.
    int id;
    // Any lookup that returns null breaks out of this block. Later lookups are skipped, so only
    // the first missing ID in this order is reported.
    missingId: {
      id = R.id.amount;
      QSSkinTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      QSSkinView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Uses btn_o_k, not a name matching the field.
      id = R.id.btn_o_k;
      QSSkinButtonView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btn_use;
      QSSkinButtonView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.coupon_desc;
      QSSkinTextView couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.coupon_get_title;
      QSSkinTextView couponGetTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponGetTitle == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      QSSkinTextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.desc;
      QSSkinTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      QSSkinConstraintLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.unit;
      QSSkinTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a QSSkinConstraintLayout, even when all
      // children exist.
      return new DialogConsultIntakeCancelCouponBinding((QSSkinConstraintLayout) rootView, amount,
          bottomDivider, btnOK, btnUse, couponDesc, couponGetTitle, couponName, desc, icon,
          layoutCoupon, title, topDivider, unit);
    }
    // If icon were the first absent view, id would hold R.id.icon here, and the message would name
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding, instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
