/*
 * Binds the intake payment screen: inflate builds the tree from
 * R.layout.consult_activity_intake_pay and hands the root to bind, which resolves twenty-five
 * child views by id. These run from the divider and pay button through the payment channel view,
 * four background and four icon images, the coupon, discount, product and top containers, the
 * scroll and status views, to the amount and hint text views. bind checks the children one at a
 * time and throws on the first it cannot find, naming that id. The private constructor only stores
 * what bind found, so every public field is non-null once an instance exists.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.pay.view.JDConsultPayChannelView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ConsultActivityIntakePayBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView bottomDivider;

  @NonNull
  public final QSSkinFrameLayout btnPayNow;

  @NonNull
  public final JDConsultPayChannelView channelView;

  /**
   * The four backgrounds and the four icons below are separate fields, each with its own id
   * (forest_bg1 to forest_bg4, forest_icon1 to forest_icon4), and bind requires every one of them.
   */
  @NonNull
  public final AppCompatImageView forestBg1;

  @NonNull
  public final AppCompatImageView forestBg2;

  @NonNull
  public final AppCompatImageView forestBg3;

  @NonNull
  public final AppCompatImageView forestBg4;

  @NonNull
  public final AppCompatImageView forestIcon1;

  @NonNull
  public final AppCompatImageView forestIcon2;

  @NonNull
  public final AppCompatImageView forestIcon3;

  @NonNull
  public final AppCompatImageView forestIcon4;

  /**
   * Typed as a plain FrameLayout, unlike the skin and QMUI containers around it; the field type
   * must match the view class used in the layout, or the assignment in bind fails.
   */
  @NonNull
  public final FrameLayout layoutCouponInfo;

  @NonNull
  public final LinearLayout layoutCouponSelect;

  @NonNull
  public final LinearLayout layoutDiscountInfo;

  @NonNull
  public final QMUIConstraintLayout layoutForestTop;

  @NonNull
  public final QMUIConstraintLayout layoutIntakeTop;

  @NonNull
  public final QMUIFrameLayout layoutProduct;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final StatusView svIntakePay;

  @NonNull
  public final QSSkinTextView tvCouponAmount;

  @NonNull
  public final QSSkinTextView tvPayAmountSmall;

  @NonNull
  public final QSSkinTextView tvPayAmountSmallCount;

  @NonNull
  public final QSSkinTextView tvPayAmountSmallUnit;

  @NonNull
  public final QSSkinTextView tvPayNow;

  @NonNull
  public final QSSkinTextView tvSelectHint;

  /**
   * Parameter order matches the field order and the lookup order in bind; with eight
   * AppCompatImageView and six QSSkinTextView parameters, swapping two of the same type still
   * compiles but binds the wrong views.
   */
  private ConsultActivityIntakePayBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView bottomDivider, @NonNull QSSkinFrameLayout btnPayNow,
      @NonNull JDConsultPayChannelView channelView, @NonNull AppCompatImageView forestBg1,
      @NonNull AppCompatImageView forestBg2, @NonNull AppCompatImageView forestBg3,
      @NonNull AppCompatImageView forestBg4, @NonNull AppCompatImageView forestIcon1,
      @NonNull AppCompatImageView forestIcon2, @NonNull AppCompatImageView forestIcon3,
      @NonNull AppCompatImageView forestIcon4, @NonNull FrameLayout layoutCouponInfo,
      @NonNull LinearLayout layoutCouponSelect, @NonNull LinearLayout layoutDiscountInfo,
      @NonNull QMUIConstraintLayout layoutForestTop,
      @NonNull QMUIConstraintLayout layoutIntakeTop, @NonNull QMUIFrameLayout layoutProduct,
      @NonNull NestedScrollView scroll, @NonNull StatusView svIntakePay,
      @NonNull QSSkinTextView tvCouponAmount, @NonNull QSSkinTextView tvPayAmountSmall,
      @NonNull QSSkinTextView tvPayAmountSmallCount, @NonNull QSSkinTextView tvPayAmountSmallUnit,
      @NonNull QSSkinTextView tvPayNow, @NonNull QSSkinTextView tvSelectHint) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnPayNow = btnPayNow;
    this.channelView = channelView;
    this.forestBg1 = forestBg1;
    this.forestBg2 = forestBg2;
    this.forestBg3 = forestBg3;
    this.forestBg4 = forestBg4;
    this.forestIcon1 = forestIcon1;
    this.forestIcon2 = forestIcon2;
    this.forestIcon3 = forestIcon3;
    this.forestIcon4 = forestIcon4;
    this.layoutCouponInfo = layoutCouponInfo;
    this.layoutCouponSelect = layoutCouponSelect;
    this.layoutDiscountInfo = layoutDiscountInfo;
    this.layoutForestTop = layoutForestTop;
    this.layoutIntakeTop = layoutIntakeTop;
    this.layoutProduct = layoutProduct;
    this.scroll = scroll;
    this.svIntakePay = svIntakePay;
    this.tvCouponAmount = tvCouponAmount;
    this.tvPayAmountSmall = tvPayAmountSmall;
    this.tvPayAmountSmallCount = tvPayAmountSmallCount;
    this.tvPayAmountSmallUnit = tvPayAmountSmallUnit;
    this.tvPayNow = tvPayNow;
    this.tvSelectHint = tvSelectHint;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    // Returns the narrowed QSSkinConstraintLayout type, so callers can use it without casting.
    return rootView;
  }

  @NonNull
  public static ConsultActivityIntakePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing the
    // returned root into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityIntakePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attaching it is
    // left to the addView step below.
    View root = inflater.inflate(R.layout.consult_activity_intake_pay, parent, false);
    if (attachToParent) {
      // Runs only when asked; attachToParent true with a null parent fails here, so that
      // combination must not be used.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityIntakePayBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Every lookup below follows the same pattern: set id, search for the view, leave the block on
    // null. Because id is updated before each search, it always holds the id of the view that
    // failed when control reaches the throw.
    missingId: {
      id = R.id.bottom_divider;
      // findChildViewById is generic and casts to the declared variable type, so a view of another
      // class under this id throws ClassCastException at the assignment rather than a missing-view
      // error.
      QSSkinView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Resource ids here mix camelCase (btnPayNow) and snake_case (bottom_divider) while the
      // fields are all camelCase; renaming an id in the layout means updating the matching R.id
      // reference in this method.
      id = R.id.btnPayNow;
      QSSkinFrameLayout btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.channel_view;
      JDConsultPayChannelView channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      // Worked case: if forest_bg1 and forest_bg2 are found but forest_bg3 is missing, id is left
      // at R.id.forest_bg3, the exception names forest_bg3, and forest_bg4 onward are never
      // searched.
      id = R.id.forest_bg1;
      AppCompatImageView forestBg1 = ViewBindings.findChildViewById(rootView, id);
      if (forestBg1 == null) {
        break missingId;
      }

      id = R.id.forest_bg2;
      AppCompatImageView forestBg2 = ViewBindings.findChildViewById(rootView, id);
      if (forestBg2 == null) {
        break missingId;
      }

      id = R.id.forest_bg3;
      AppCompatImageView forestBg3 = ViewBindings.findChildViewById(rootView, id);
      if (forestBg3 == null) {
        break missingId;
      }

      id = R.id.forest_bg4;
      AppCompatImageView forestBg4 = ViewBindings.findChildViewById(rootView, id);
      if (forestBg4 == null) {
        break missingId;
      }

      id = R.id.forest_icon1;
      AppCompatImageView forestIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (forestIcon1 == null) {
        break missingId;
      }

      id = R.id.forest_icon2;
      AppCompatImageView forestIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (forestIcon2 == null) {
        break missingId;
      }

      id = R.id.forest_icon3;
      AppCompatImageView forestIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (forestIcon3 == null) {
        break missingId;
      }

      id = R.id.forest_icon4;
      AppCompatImageView forestIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (forestIcon4 == null) {
        break missingId;
      }

      id = R.id.layout_coupon_info;
      FrameLayout layoutCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponInfo == null) {
        break missingId;
      }

      id = R.id.layout_coupon_select;
      LinearLayout layoutCouponSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponSelect == null) {
        break missingId;
      }

      id = R.id.layout_discount_info;
      LinearLayout layoutDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountInfo == null) {
        break missingId;
      }

      id = R.id.layout_forest_top;
      QMUIConstraintLayout layoutForestTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutForestTop == null) {
        break missingId;
      }

      id = R.id.layout_intake_top;
      QMUIConstraintLayout layoutIntakeTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntakeTop == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      QMUIFrameLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The StatusView id is svIntakePay, not status_view as in other screens, so layouts cannot
      // share a single status id across these bindings.
      id = R.id.svIntakePay;
      StatusView svIntakePay = ViewBindings.findChildViewById(rootView, id);
      if (svIntakePay == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      QSSkinTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_small;
      QSSkinTextView tvPayAmountSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountSmall == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_small_count;
      QSSkinTextView tvPayAmountSmallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountSmallCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_small_unit;
      QSSkinTextView tvPayAmountSmallUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountSmallUnit == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      QSSkinTextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_select_hint;
      QSSkinTextView tvSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the cast requires the layout's root to
      // be a QSSkinConstraintLayout, matching getRoot.
      return new ConsultActivityIntakePayBinding((QSSkinConstraintLayout) rootView, bottomDivider,
          btnPayNow, channelView, forestBg1, forestBg2, forestBg3, forestBg4, forestIcon1,
          forestIcon2, forestIcon3, forestIcon4, layoutCouponInfo, layoutCouponSelect,
          layoutDiscountInfo, layoutForestTop, layoutIntakeTop, layoutProduct, scroll, svIntakePay,
          tvCouponAmount, tvPayAmountSmall, tvPayAmountSmallCount, tvPayAmountSmallUnit, tvPayNow,
          tvSelectHint);
    }
    // getResourceName runs only on this failure path and turns the int id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
