/*
 * Binds the jd_course_shop_cart_discount_detail_dialog layout to typed fields: fifteen
 * QSSkinTextView children and two QSSkinLinearLayout children under a QMUIConstraintLayout root.
 * Either inflate overload creates the view tree and hands it to bind. bind finds every child by id
 * and passes them all to the private constructor. bind can also wrap a tree inflated elsewhere, as
 * long as every required id is present under it. If any child is absent, no binding is returned
 * and a NullPointerException names the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseShopCartDiscountDetailDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the incoming view to
   * QMUIConstraintLayout before storing it here.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView layoutClose;

  /**
   * Its id comes from com.valneno.module.msg.R rather than this package's R, so the layout must
   * give this view the id defined in that class.
   */
  @NonNull
  public final QSSkinLinearLayout line;

  @NonNull
  public final QSSkinLinearLayout lineBottom;

  @NonNull
  public final QSSkinTextView textCoupon;

  @NonNull
  public final QSSkinTextView textCouponUni;

  @NonNull
  public final QSSkinTextView textFullDiscount;

  @NonNull
  public final QSSkinTextView textFullDiscountUni;

  @NonNull
  public final QSSkinTextView textMemberDiscount;

  @NonNull
  public final QSSkinTextView textMemberDiscountUni;

  @NonNull
  public final QSSkinTextView textTotalAmount;

  @NonNull
  public final QSSkinTextView textTotalAmountUni;

  @NonNull
  public final QSSkinTextView textTotalDiscount;

  @NonNull
  public final QSSkinTextView textTotalDiscountUni;

  @NonNull
  public final QSSkinTextView textTotalPrice;

  @NonNull
  public final QSSkinTextView textTotalPriceUni;

  @NonNull
  public final QSSkinTextView tips;

  @NonNull
  public final QSSkinTextView title;

  /**
   * Private, so instances come only from bind, which checks each lookup for null before calling
   * here; every field is therefore non-null and never reassigned.
   */
  private JdCourseShopCartDiscountDetailDialogBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QSSkinTextView layoutClose, @NonNull QSSkinLinearLayout line,
      @NonNull QSSkinLinearLayout lineBottom, @NonNull QSSkinTextView textCoupon,
      @NonNull QSSkinTextView textCouponUni, @NonNull QSSkinTextView textFullDiscount,
      @NonNull QSSkinTextView textFullDiscountUni, @NonNull QSSkinTextView textMemberDiscount,
      @NonNull QSSkinTextView textMemberDiscountUni, @NonNull QSSkinTextView textTotalAmount,
      @NonNull QSSkinTextView textTotalAmountUni, @NonNull QSSkinTextView textTotalDiscount,
      @NonNull QSSkinTextView textTotalDiscountUni, @NonNull QSSkinTextView textTotalPrice,
      @NonNull QSSkinTextView textTotalPriceUni, @NonNull QSSkinTextView tips,
      @NonNull QSSkinTextView title) {
    this.rootView = rootView;
    this.layoutClose = layoutClose;
    this.line = line;
    this.lineBottom = lineBottom;
    this.textCoupon = textCoupon;
    this.textCouponUni = textCouponUni;
    this.textFullDiscount = textFullDiscount;
    this.textFullDiscountUni = textFullDiscountUni;
    this.textMemberDiscount = textMemberDiscount;
    this.textMemberDiscountUni = textMemberDiscountUni;
    this.textTotalAmount = textTotalAmount;
    this.textTotalAmountUni = textTotalAmountUni;
    this.textTotalDiscount = textTotalDiscount;
    this.textTotalDiscountUni = textTotalDiscountUni;
    this.textTotalPrice = textTotalPrice;
    this.textTotalPriceUni = textTotalPriceUni;
    this.tips = tips;
    this.title = title;
  }

  /**
   * Returns the same view that was passed to bind, typed as QMUIConstraintLayout rather than the
   * plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached; the
   * caller has to add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static JdCourseShopCartDiscountDetailDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseShopCartDiscountDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false but still passes parent, so the inflater can build
    // the root's layout params from parent while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.jd_course_shop_cart_discount_detail_dialog, parent, false);
    // Attaching is done by hand here; parent must be non-null whenever attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach step, so if bind throws, root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and stops at the first one missing. For example, if tips is
   * absent, id still holds R.id.tips at the break, the message carries that id's resource name,
   * and title is never searched.
   */
  @NonNull
  public static JdCourseShopCartDiscountDetailDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the error code below with a single break.
    missingId: {
      // id is assigned before each lookup, so at a break it names the view that was not found.
      id = R.id.layoutClose;
      QSSkinTextView layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = com.valneno.module.msg.R.id.line;
      QSSkinLinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      QSSkinLinearLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.textCoupon;
      QSSkinTextView textCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textCoupon == null) {
        break missingId;
      }

      id = R.id.textCouponUni;
      QSSkinTextView textCouponUni = ViewBindings.findChildViewById(rootView, id);
      if (textCouponUni == null) {
        break missingId;
      }

      id = R.id.textFullDiscount;
      QSSkinTextView textFullDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textFullDiscount == null) {
        break missingId;
      }

      id = R.id.textFullDiscountUni;
      QSSkinTextView textFullDiscountUni = ViewBindings.findChildViewById(rootView, id);
      if (textFullDiscountUni == null) {
        break missingId;
      }

      id = R.id.textMemberDiscount;
      QSSkinTextView textMemberDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textMemberDiscount == null) {
        break missingId;
      }

      id = R.id.textMemberDiscountUni;
      QSSkinTextView textMemberDiscountUni = ViewBindings.findChildViewById(rootView, id);
      if (textMemberDiscountUni == null) {
        break missingId;
      }

      id = R.id.textTotalAmount;
      QSSkinTextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      id = R.id.textTotalAmountUni;
      QSSkinTextView textTotalAmountUni = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmountUni == null) {
        break missingId;
      }

      id = R.id.textTotalDiscount;
      QSSkinTextView textTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalDiscount == null) {
        break missingId;
      }

      id = R.id.textTotalDiscountUni;
      QSSkinTextView textTotalDiscountUni = ViewBindings.findChildViewById(rootView, id);
      if (textTotalDiscountUni == null) {
        break missingId;
      }

      id = R.id.textTotalPrice;
      QSSkinTextView textTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPrice == null) {
        break missingId;
      }

      id = R.id.textTotalPriceUni;
      QSSkinTextView textTotalPriceUni = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPriceUni == null) {
        break missingId;
      }

      id = R.id.tips;
      QSSkinTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast requires the passed
      // root to be a QMUIConstraintLayout, and any other type throws ClassCastException here.
      return new JdCourseShopCartDiscountDetailDialogBinding((QMUIConstraintLayout) rootView,
          layoutClose, line, lineBottom, textCoupon, textCouponUni, textFullDiscount,
          textFullDiscountUni, textMemberDiscount, textMemberDiscountUni, textTotalAmount,
          textTotalAmountUni, textTotalDiscount, textTotalDiscountUni, textTotalPrice,
          textTotalPriceUni, tips, title);
    }
    // Runs only after a break from the block above, turning the numeric id of the first missing
    // view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout child is reported as a NullPointerException, never as a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
