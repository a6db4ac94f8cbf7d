/*
 * Binds the jd_course_shop_cart_item layout to twelve child views under a QSSkinConstraintLayout
 * root. The children are image views, a deposit frame, a tag float layout, a price container, and
 * text and button views. The inflate overloads create the tree and pass it to bind, which searches
 * the root for each id in a fixed order. A binding is built only when all twelve are found. bind
 * takes any View, so it also works on a tree inflated elsewhere, provided the root is a
 * QSSkinConstraintLayout and every id exists.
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
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseShopCartItemBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot, which returns it with its QSSkinConstraintLayout type.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgItem;

  @NonNull
  public final QSSkinImageView imgItemCheck;

  /**
   * Declared as a plain AppCompatImageView, so the layout may use that class or a subclass for
   * this id.
   */
  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final QSSkinFrameLayout layoutDeposit;

  @NonNull
  public final QMUIFloatLayout layoutItemTag;

  @NonNull
  public final QMUIConstraintLayout layoutRealPrice;

  @NonNull
  public final QSSkinTextView textCenter;

  /**
   * Declared as QSSkinButtonView, as are textItemRealPrice and textOverdueTag, so the layout must
   * use that class for these ids whatever their names suggest.
   */
  @NonNull
  public final QSSkinButtonView textDeposit;

  @NonNull
  public final QSSkinTextView textDepositTime;

  @NonNull
  public final QSSkinButtonView textItemRealPrice;

  @NonNull
  public final QSSkinTextView textItemTitle;

  @NonNull
  public final QSSkinButtonView textOverdueTag;

  /**
   * Private, so instances exist only through bind, which passes a non-null reference for every
   * parameter.
   */
  private JdCourseShopCartItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgItem, @NonNull QSSkinImageView imgItemCheck,
      @NonNull AppCompatImageView imgLeft, @NonNull QSSkinFrameLayout layoutDeposit,
      @NonNull QMUIFloatLayout layoutItemTag, @NonNull QMUIConstraintLayout layoutRealPrice,
      @NonNull QSSkinTextView textCenter, @NonNull QSSkinButtonView textDeposit,
      @NonNull QSSkinTextView textDepositTime, @NonNull QSSkinButtonView textItemRealPrice,
      @NonNull QSSkinTextView textItemTitle, @NonNull QSSkinButtonView textOverdueTag) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.imgItemCheck = imgItemCheck;
    this.imgLeft = imgLeft;
    this.layoutDeposit = layoutDeposit;
    this.layoutItemTag = layoutItemTag;
    this.layoutRealPrice = layoutRealPrice;
    this.textCenter = textCenter;
    this.textDeposit = textDeposit;
    this.textDepositTime = textDepositTime;
    this.textItemRealPrice = textItemRealPrice;
    this.textItemTitle = textItemTitle;
    this.textOverdueTag = textOverdueTag;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseShopCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseShopCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false while still passing parent, so layout params come from
    // parent but adding the view is left to the check below.
    View root = inflater.inflate(R.layout.jd_course_shop_cart_item, parent, false);
    // Calls addView on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseShopCartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block to the exception below, and no partially filled
    // binding is ever created.
    missingId: {
      // Setting id before each search keeps it pointing at the view being looked for; if
      // textDeposit were absent, the break leaves id as R.id.textDeposit.
      id = R.id.imgItem;
      QMUIRadiusImageView2 imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgItemCheck;
      QSSkinImageView imgItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCheck == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.layoutDeposit;
      QSSkinFrameLayout layoutDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeposit == null) {
        break missingId;
      }

      id = R.id.layoutItemTag;
      QMUIFloatLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layoutRealPrice;
      QMUIConstraintLayout layoutRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealPrice == null) {
        break missingId;
      }

      id = R.id.textCenter;
      QSSkinTextView textCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCenter == null) {
        break missingId;
      }

      id = R.id.textDeposit;
      QSSkinButtonView textDeposit = ViewBindings.findChildViewById(rootView, id);
      if (textDeposit == null) {
        break missingId;
      }

      id = R.id.textDepositTime;
      QSSkinTextView textDepositTime = ViewBindings.findChildViewById(rootView, id);
      if (textDepositTime == null) {
        break missingId;
      }

      id = R.id.textItemRealPrice;
      QSSkinButtonView textItemRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemRealPrice == null) {
        break missingId;
      }

      id = R.id.textItemTitle;
      QSSkinTextView textItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemTitle == null) {
        break missingId;
      }

      id = R.id.textOverdueTag;
      QSSkinButtonView textOverdueTag = ViewBindings.findChildViewById(rootView, id);
      if (textOverdueTag == null) {
        break missingId;
      }

      // Only reached with all twelve children found; the cast fails with ClassCastException unless
      // the root is a QSSkinConstraintLayout.
      return new JdCourseShopCartItemBinding((QSSkinConstraintLayout) rootView, imgItem, imgItemCheck,
          imgLeft, layoutDeposit, layoutItemTag, layoutRealPrice, textCenter, textDeposit,
          textDepositTime, textItemRealPrice, textItemTitle, textOverdueTag);
    }
    // Converts the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
