/*
 * Binds the coupon item layout, whose root is a QMUIConstraintLayout, to typed references for its
 * date, description, price and title text views and the three layouts that group them. inflate
 * builds jd_pay_item_coupon and hands the root to bind. bind finds the seven children in a fixed
 * order and builds the binding only when all are present. The first missing id ends the lookup and
 * is named in a NullPointerException.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdPayItemCouponBinding implements ViewBinding {
  /**
   * Typed as QMUIConstraintLayout, not a platform layout, because bind casts the root to that
   * class; getRoot returns it unchanged.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final ConstraintLayout layoutTopInfo;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView titleView;

  /**
   * Private and reached only through bind, which has already checked all seven views against null.
   */
  private JdPayItemCouponBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull TextView dateView, @NonNull TextView descriptionView,
      @NonNull LinearLayout layoutDesc, @NonNull ConstraintLayout layoutTopInfo,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.layoutDesc = layoutDesc;
    this.layoutTopInfo = layoutTopInfo;
    this.priceLayout = priceLayout;
    this.priceView = priceView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdPayItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdPayItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself for bind; a non-null parent still sets its
    // layout params, and attachToParent true calls addView on parent, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.jd_pay_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdPayItemCouponBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id holding that lookup's id; because date_view is
    // checked first, a layout missing both date_view and title_view reports date_view.
    missingId: {
      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.layoutDesc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layoutTopInfo;
      ConstraintLayout layoutTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopInfo == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The title id comes from the com.valneno.module R class, while every other id here
      // comes from this package's R.
      id = com.valneno.module.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast needs the root to be a QMUIConstraintLayout; a plain ConstraintLayout root throws
      // ClassCastException here.
      return new JdPayItemCouponBinding((QMUIConstraintLayout) rootView, dateView, descriptionView,
          layoutDesc, layoutTopInfo, priceLayout, priceView, titleView);
    }
    // Reached only after a break; the numeric id is resolved to a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
