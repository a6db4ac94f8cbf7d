/*
 * Binds one jd_course_detail_get_coupon_item layout, whose root is a QMUIConstraintLayout, to
 * thirteen required descendants, including a QMUIRoundButton, a JDCollapsedTextView, two image
 * views and four AppCompatTextViews. inflate produces the view tree and calls bind. bind looks up
 * each id in a fixed order and passes the results to the private constructor, which just stores
 * them. If any id is absent, bind throws a NullPointerException carrying that resource's name, so
 * a binding is never handed out with a missing view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.recommend.view.JDCollapsedTextView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseDetailGetCouponItemBinding implements ViewBinding {
  /**
   * Same type as layoutCouponItem and layoutCouponLeft, yet set from the argument to bind instead
   * of a child lookup.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btCoupon;

  @NonNull
  public final QMUILinearLayout clickGetView;

  @NonNull
  public final QMUILinearLayout dashLineCoupon;

  /**
   * JDCollapsedTextView comes from the course recommend module, so this binding needs that class
   * to compile and to bind.
   */
  @NonNull
  public final JDCollapsedTextView expandCouponIntro;

  @NonNull
  public final QSSkinView guideView;

  @NonNull
  public final QMUIConstraintLayout layoutCouponItem;

  @NonNull
  public final QMUIConstraintLayout layoutCouponLeft;

  @NonNull
  public final AppCompatImageView leftOvalView;

  @NonNull
  public final AppCompatImageView rightOvalView;

  @NonNull
  public final AppCompatTextView textCouponPrice;

  @NonNull
  public final AppCompatTextView textCouponTime;

  @NonNull
  public final AppCompatTextView textCouponTitle;

  @NonNull
  public final AppCompatTextView textUnit;

  /**
   * Only bind calls this, after all thirteen lookups have succeeded. It stores the references and
   * does no further checks.
   */
  private JdCourseDetailGetCouponItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton btCoupon, @NonNull QMUILinearLayout clickGetView,
      @NonNull QMUILinearLayout dashLineCoupon, @NonNull JDCollapsedTextView expandCouponIntro,
      @NonNull QSSkinView guideView, @NonNull QMUIConstraintLayout layoutCouponItem,
      @NonNull QMUIConstraintLayout layoutCouponLeft, @NonNull AppCompatImageView leftOvalView,
      @NonNull AppCompatImageView rightOvalView, @NonNull AppCompatTextView textCouponPrice,
      @NonNull AppCompatTextView textCouponTime, @NonNull AppCompatTextView textCouponTitle,
      @NonNull AppCompatTextView textUnit) {
    this.rootView = rootView;
    this.btCoupon = btCoupon;
    this.clickGetView = clickGetView;
    this.dashLineCoupon = dashLineCoupon;
    this.expandCouponIntro = expandCouponIntro;
    this.guideView = guideView;
    this.layoutCouponItem = layoutCouponItem;
    this.layoutCouponLeft = layoutCouponLeft;
    this.leftOvalView = leftOvalView;
    this.rightOvalView = rightOvalView;
    this.textCouponPrice = textCouponPrice;
    this.textCouponTime = textCouponTime;
    this.textCouponTitle = textCouponTitle;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    // Returns the root as QMUIConstraintLayout, the type it was cast to in bind.
    return rootView;
  }

  @NonNull
  public static JdCourseDetailGetCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailGetCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a parent, if present, only resolves layout params. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_course_detail_get_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView does not change the lookups, which run beneath the item root in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailGetCouponItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is updated before every lookup, so a break leaves the failing id in it. The first view
    // missing in this order is the one reported.
    missingId: {
      id = R.id.bt_coupon;
      // The result of findChildViewById is cast to the declared type here. A view of a different
      // class under this id throws ClassCastException rather than counting as missing.
      QMUIRoundButton btCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btCoupon == null) {
        break missingId;
      }

      id = R.id.clickGetView;
      QMUILinearLayout clickGetView = ViewBindings.findChildViewById(rootView, id);
      if (clickGetView == null) {
        break missingId;
      }

      id = R.id.dashLineCoupon;
      QMUILinearLayout dashLineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (dashLineCoupon == null) {
        break missingId;
      }

      id = R.id.expand_coupon_intro;
      JDCollapsedTextView expandCouponIntro = ViewBindings.findChildViewById(rootView, id);
      if (expandCouponIntro == null) {
        break missingId;
      }

      id = R.id.guideView;
      QSSkinView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      // layout_coupon_item is looked up as a child even though the root has the same class. The
      // search covers the root's descendants, so the root's own id never satisfies it.
      id = R.id.layout_coupon_item;
      QMUIConstraintLayout layoutCouponItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponItem == null) {
        break missingId;
      }

      id = R.id.layoutCouponLeft;
      QMUIConstraintLayout layoutCouponLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponLeft == null) {
        break missingId;
      }

      id = R.id.leftOvalView;
      AppCompatImageView leftOvalView = ViewBindings.findChildViewById(rootView, id);
      if (leftOvalView == null) {
        break missingId;
      }

      id = R.id.rightOvalView;
      AppCompatImageView rightOvalView = ViewBindings.findChildViewById(rootView, id);
      if (rightOvalView == null) {
        break missingId;
      }

      id = R.id.text_coupon_price;
      AppCompatTextView textCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (textCouponPrice == null) {
        break missingId;
      }

      id = R.id.text_coupon_time;
      AppCompatTextView textCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (textCouponTime == null) {
        break missingId;
      }

      id = R.id.text_coupon_title;
      AppCompatTextView textCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCouponTitle == null) {
        break missingId;
      }

      id = R.id.text_unit;
      AppCompatTextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root that is not a QMUIConstraintLayout throws
      // ClassCastException only once every child has been found.
      return new JdCourseDetailGetCouponItemBinding((QMUIConstraintLayout) rootView, btCoupon,
          clickGetView, dashLineCoupon, expandCouponIntro, guideView, layoutCouponItem,
          layoutCouponLeft, leftOvalView, rightOvalView, textCouponPrice, textCouponTime,
          textCouponTitle, textUnit);
    }
    // For instance, a layout without text_unit gives <package>:id/text_unit as the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
