/*
 * Binds the layout jd_course_shop_cart_member_price_tag_item, whose root is a
 * QMUIConstraintLayout, to typed fields for an icon and a price text. inflate builds the layout,
 * adds it to a parent if asked, and passes it to bind. bind looks up each child by id and throws
 * with the name of the first missing id. The holder it returns stores the root twice, once for
 * getRoot and once as layoutNoVipPrice.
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

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseShopCartMemberPriceTagItemBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView jdCourseIconVipPriceBlack;

  /**
   * Same object as rootView, because bind fills this field by casting the root instead of looking
   * up a child.
   */
  @NonNull
  public final QMUIConstraintLayout layoutNoVipPrice;

  @NonNull
  public final AppCompatTextView textMemberTagPrice;

  private JdCourseShopCartMemberPriceTagItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView jdCourseIconVipPriceBlack,
      @NonNull QMUIConstraintLayout layoutNoVipPrice,
      @NonNull AppCompatTextView textMemberTagPrice) {
    this.rootView = rootView;
    this.jdCourseIconVipPriceBlack = jdCourseIconVipPriceBlack;
    this.layoutNoVipPrice = layoutNoVipPrice;
    this.textMemberTagPrice = textMemberTagPrice;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseShopCartMemberPriceTagItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseShopCartMemberPriceTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only so the inflater can build matching layout params. Attaching is
    // done below so that it happens only when attachToParent is true, and then parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.jd_course_shop_cart_member_price_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseShopCartMemberPriceTagItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.jd_course_icon_vip_price_black;
      AppCompatImageView jdCourseIconVipPriceBlack = ViewBindings.findChildViewById(rootView, id);
      if (jdCourseIconVipPriceBlack == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself, and a root of any other type
      // makes this cast throw ClassCastException.
      QMUIConstraintLayout layoutNoVipPrice = (QMUIConstraintLayout) rootView;

      id = R.id.textMemberTagPrice;
      AppCompatTextView textMemberTagPrice = ViewBindings.findChildViewById(rootView, id);
      if (textMemberTagPrice == null) {
        break missingId;
      }

      return new JdCourseShopCartMemberPriceTagItemBinding((QMUIConstraintLayout) rootView,
          jdCourseIconVipPriceBlack, layoutNoVipPrice, textMemberTagPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
