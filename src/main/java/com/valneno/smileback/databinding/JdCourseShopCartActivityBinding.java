/*
 * Wraps the views of the jd_course_shop_cart_activity layout in one object with a typed, non-null
 * field per view. The inflate overloads inflate the layout, may add it to a parent, and pass the
 * root to bind. bind looks up every required child by id in a fixed order. If all are found, it
 * builds the object through the private constructor; at the first missing id it throws instead, so
 * a half-filled object is never returned. After construction nothing changes, since every field is
 * final and set once.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.shopcart.view.JDCourseShopCartHeaderView;
import com.valneno.module.course.shopcart.view.JDCourseShopCartLoadingView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each instance belongs to the single inflated view tree it was bound to. A new tree needs a new
 * call to bind or inflate, because the fields cannot be reassigned.
 */
public final class JdCourseShopCartActivityBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot. bind casts the view it receives to
   * QSSkinConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout bottomLine;

  @NonNull
  public final QSSkinLinearLayout bottomLineDelete;

  @NonNull
  public final QSSkinButtonView goCourseList;

  @NonNull
  public final QSSkinImageView imgAllCheck;

  @NonNull
  public final QSSkinImageView imgAllEditCheck;

  @NonNull
  public final QSSkinLinearLayout layoutAllPrice;

  @NonNull
  public final QMUIConstraintLayout layoutBottomCalculate;

  @NonNull
  public final QSSkinLinearLayout layoutFootBuyCenter;

  @NonNull
  public final QMUILinearLayout layoutFootCenterTips;

  @NonNull
  public final QMUILinearLayout layoutFootDetail;

  @NonNull
  public final QSSkinConstraintLayout layoutFootEdit;

  @NonNull
  public final QSSkinButtonView layoutFootLeftTips;

  @NonNull
  public final QSSkinConstraintLayout layoutFootPrice;

  @NonNull
  public final QMUILinearLayout layoutFootPriceCheckAll;

  @NonNull
  public final QSSkinLinearLayout layoutFootRightBuy;

  @NonNull
  public final QSSkinConstraintLayout layoutFootTips;

  @NonNull
  public final QMUIConstraintLayout layoutFootView;

  @NonNull
  public final QMUILinearLayout layoutNoCourse;

  /**
   * Found under the id mHeaderView, spelled exactly as the field name.
   */
  @NonNull
  public final JDCourseShopCartHeaderView mHeaderView;

  /**
   * Found under the snake_case id no_data_image_view, so renaming the field alone does not change
   * which view it holds; the id in bind is what counts.
   */
  @NonNull
  public final ImageView noDataImageView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * Only the reference is stored here; adapter and layout manager setup are left to whoever uses
   * this object.
   */
  @NonNull
  public final RecyclerView rvShopCart;

  @NonNull
  public final JDCourseShopCartLoadingView shopCartLoadingView;

  /**
   * Unlike its neighbours, this field is filled from an id declared outside this app's resource
   * class, as bind shows.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView textAllPrice;

  @NonNull
  public final QSSkinTextView textFootBuy;

  @NonNull
  public final QSSkinTextView textFootBuyNum;

  @NonNull
  public final QSSkinButtonView textFootClear;

  @NonNull
  public final QSSkinTextView textFootDetail;

  @NonNull
  public final QSSkinTextView textFootDiscount;

  @NonNull
  public final QSSkinTextView textFootDiscountUni;

  @NonNull
  public final QSSkinTextView textFootRightTips;

  @NonNull
  public final QSSkinTextView textTipCenter1;

  @NonNull
  public final QSSkinTextView textTipCenter2;

  @NonNull
  public final QSSkinTextView textTipCenterLeftPrice;

  @NonNull
  public final QSSkinTextView textTipCenterRightPrice;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so no argument
   * reaching it is null.
   */
  private JdCourseShopCartActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout bottomLine, @NonNull QSSkinLinearLayout bottomLineDelete,
      @NonNull QSSkinButtonView goCourseList, @NonNull QSSkinImageView imgAllCheck,
      @NonNull QSSkinImageView imgAllEditCheck, @NonNull QSSkinLinearLayout layoutAllPrice,
      @NonNull QMUIConstraintLayout layoutBottomCalculate,
      @NonNull QSSkinLinearLayout layoutFootBuyCenter,
      @NonNull QMUILinearLayout layoutFootCenterTips, @NonNull QMUILinearLayout layoutFootDetail,
      @NonNull QSSkinConstraintLayout layoutFootEdit, @NonNull QSSkinButtonView layoutFootLeftTips,
      @NonNull QSSkinConstraintLayout layoutFootPrice,
      @NonNull QMUILinearLayout layoutFootPriceCheckAll,
      @NonNull QSSkinLinearLayout layoutFootRightBuy, @NonNull QSSkinConstraintLayout layoutFootTips,
      @NonNull QMUIConstraintLayout layoutFootView, @NonNull QMUILinearLayout layoutNoCourse,
      @NonNull JDCourseShopCartHeaderView mHeaderView, @NonNull ImageView noDataImageView,
      @NonNull TextView noDataTextView, @NonNull SmartRefreshLayout refreshView,
      @NonNull RecyclerView rvShopCart,
      @NonNull JDCourseShopCartLoadingView shopCartLoadingView, @NonNull StatusView statusView,
      @NonNull QSSkinTextView textAllPrice, @NonNull QSSkinTextView textFootBuy,
      @NonNull QSSkinTextView textFootBuyNum, @NonNull QSSkinButtonView textFootClear,
      @NonNull QSSkinTextView textFootDetail, @NonNull QSSkinTextView textFootDiscount,
      @NonNull QSSkinTextView textFootDiscountUni, @NonNull QSSkinTextView textFootRightTips,
      @NonNull QSSkinTextView textTipCenter1, @NonNull QSSkinTextView textTipCenter2,
      @NonNull QSSkinTextView textTipCenterLeftPrice,
      @NonNull QSSkinTextView textTipCenterRightPrice) {
    // Arguments are matched by position. Many of them share the type QSSkinTextView, so swapping
    // two in the call from bind would still compile while silently pointing fields at the wrong
    // views.
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomLineDelete = bottomLineDelete;
    this.goCourseList = goCourseList;
    this.imgAllCheck = imgAllCheck;
    this.imgAllEditCheck = imgAllEditCheck;
    this.layoutAllPrice = layoutAllPrice;
    this.layoutBottomCalculate = layoutBottomCalculate;
    this.layoutFootBuyCenter = layoutFootBuyCenter;
    this.layoutFootCenterTips = layoutFootCenterTips;
    this.layoutFootDetail = layoutFootDetail;
    this.layoutFootEdit = layoutFootEdit;
    this.layoutFootLeftTips = layoutFootLeftTips;
    this.layoutFootPrice = layoutFootPrice;
    this.layoutFootPriceCheckAll = layoutFootPriceCheckAll;
    this.layoutFootRightBuy = layoutFootRightBuy;
    this.layoutFootTips = layoutFootTips;
    this.layoutFootView = layoutFootView;
    this.layoutNoCourse = layoutNoCourse;
    this.mHeaderView = mHeaderView;
    this.noDataImageView = noDataImageView;
    this.noDataTextView = noDataTextView;
    this.refreshView = refreshView;
    this.rvShopCart = rvShopCart;
    this.shopCartLoadingView = shopCartLoadingView;
    this.statusView = statusView;
    this.textAllPrice = textAllPrice;
    this.textFootBuy = textFootBuy;
    this.textFootBuyNum = textFootBuyNum;
    this.textFootClear = textFootClear;
    this.textFootDetail = textFootDetail;
    this.textFootDiscount = textFootDiscount;
    this.textFootDiscountUni = textFootDiscountUni;
    this.textFootRightTips = textFootRightTips;
    this.textTipCenter1 = textTipCenter1;
    this.textTipCenter2 = textTipCenter2;
    this.textTipCenterLeftPrice = textTipCenterLeftPrice;
    this.textTipCenterRightPrice = textTipCenterRightPrice;
  }

  /**
   * The return type is narrowed from View to QSSkinConstraintLayout, so callers get the concrete
   * root type without a cast of their own.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot create
   * layout params for the root, so any layout_ attributes on the root element are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static JdCourseShopCartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used to build the root's layout params. attachToParent only
   * decides whether the view is also added to that parent here.
   */
  @NonNull
  public static JdCourseShopCartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. With true, LayoutInflater would return the
    // parent instead of the inflated view, and bind would then search and cast the wrong root.
    // Attaching is done separately below so the inflated view itself is what gets bound.
    View root = inflater.inflate(R.layout.jd_course_shop_cart_activity, parent, false);
    // The view is added to the parent before bind runs. If bind then throws for a missing view,
    // the inflated tree stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so this overload either returns a complete object or
    // propagates that exception.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, such as one inflated elsewhere from the same layout.
   * Lookups run in the order of the statements below, and the first id that is not found decides
   * the error. For example, if every view up to textFootBuy exists but textFootBuy does not, id
   * still holds R.id.textFootBuy when the break runs. The exception then names that view, and no
   * later lookups are attempted.
   */
  @NonNull
  public static JdCourseShopCartActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets a single error path after it serve all thirty-seven lookups. Code
    // after the block runs only when a break leaves it, because the success path returns from
    // inside.
    missingId: {
      id = R.id.bottomLine;
      // findChildViewById searches the descendants of rootView and does not match rootView itself.
      // If a view with this id exists but has a different class, the assignment to the typed local
      // fails with ClassCastException rather than reaching the missing-view path.
      QSSkinLinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Each lookup follows the same three steps, in order: set id, search, break on null. Setting
      // id first is what lets the error path name the view that was being searched.
      id = R.id.bottomLineDelete;
      QSSkinLinearLayout bottomLineDelete = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineDelete == null) {
        break missingId;
      }

      id = R.id.goCourseList;
      QSSkinButtonView goCourseList = ViewBindings.findChildViewById(rootView, id);
      if (goCourseList == null) {
        break missingId;
      }

      id = R.id.imgAllCheck;
      QSSkinImageView imgAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgAllCheck == null) {
        break missingId;
      }

      id = R.id.imgAllEditCheck;
      QSSkinImageView imgAllEditCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgAllEditCheck == null) {
        break missingId;
      }

      id = R.id.layoutAllPrice;
      QSSkinLinearLayout layoutAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllPrice == null) {
        break missingId;
      }

      id = R.id.layoutBottomCalculate;
      QMUIConstraintLayout layoutBottomCalculate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCalculate == null) {
        break missingId;
      }

      id = R.id.layoutFootBuyCenter;
      QSSkinLinearLayout layoutFootBuyCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootBuyCenter == null) {
        break missingId;
      }

      id = R.id.layoutFootCenterTips;
      QMUILinearLayout layoutFootCenterTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootCenterTips == null) {
        break missingId;
      }

      id = R.id.layoutFootDetail;
      QMUILinearLayout layoutFootDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootDetail == null) {
        break missingId;
      }

      id = R.id.layoutFootEdit;
      QSSkinConstraintLayout layoutFootEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootEdit == null) {
        break missingId;
      }

      id = R.id.layoutFootLeftTips;
      QSSkinButtonView layoutFootLeftTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootLeftTips == null) {
        break missingId;
      }

      id = R.id.layoutFootPrice;
      QSSkinConstraintLayout layoutFootPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootPrice == null) {
        break missingId;
      }

      id = R.id.layoutFootPriceCheckAll;
      QMUILinearLayout layoutFootPriceCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootPriceCheckAll == null) {
        break missingId;
      }

      id = R.id.layoutFootRightBuy;
      QSSkinLinearLayout layoutFootRightBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootRightBuy == null) {
        break missingId;
      }

      id = R.id.layoutFootTips;
      QSSkinConstraintLayout layoutFootTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootTips == null) {
        break missingId;
      }

      id = R.id.layoutFootView;
      QMUIConstraintLayout layoutFootView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootView == null) {
        break missingId;
      }

      id = R.id.layoutNoCourse;
      QMUILinearLayout layoutNoCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCourse == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      JDCourseShopCartHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      // The id uses snake_case while the local and field use camelCase. Keep this id in step with
      // the layout resource, not with the field name.
      id = R.id.no_data_image_view;
      ImageView noDataImageView = ViewBindings.findChildViewById(rootView, id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = R.id.no_data_text_view;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvShopCart;
      RecyclerView rvShopCart = ViewBindings.findChildViewById(rootView, id);
      if (rvShopCart == null) {
        break missingId;
      }

      id = R.id.shopCartLoadingView;
      JDCourseShopCartLoadingView shopCartLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (shopCartLoadingView == null) {
        break missingId;
      }

      // This id comes from the R class of the com.valneno.module.push module, not from this
      // app's R. The lookup still runs against this layout's rootView. If the id is moved to a
      // different module, this reference has to follow it.
      id = com.valneno.module.push.R.id.statusView;
      // Like the other lookups, this one does not match rootView itself, so a root that carries
      // this id would not satisfy it.
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textAllPrice;
      QSSkinTextView textAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (textAllPrice == null) {
        break missingId;
      }

      id = R.id.textFootBuy;
      QSSkinTextView textFootBuy = ViewBindings.findChildViewById(rootView, id);
      if (textFootBuy == null) {
        break missingId;
      }

      id = R.id.textFootBuyNum;
      QSSkinTextView textFootBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (textFootBuyNum == null) {
        break missingId;
      }

      id = R.id.textFootClear;
      QSSkinButtonView textFootClear = ViewBindings.findChildViewById(rootView, id);
      if (textFootClear == null) {
        break missingId;
      }

      id = R.id.textFootDetail;
      QSSkinTextView textFootDetail = ViewBindings.findChildViewById(rootView, id);
      if (textFootDetail == null) {
        break missingId;
      }

      id = R.id.textFootDiscount;
      QSSkinTextView textFootDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textFootDiscount == null) {
        break missingId;
      }

      id = R.id.textFootDiscountUni;
      QSSkinTextView textFootDiscountUni = ViewBindings.findChildViewById(rootView, id);
      if (textFootDiscountUni == null) {
        break missingId;
      }

      id = R.id.textFootRightTips;
      QSSkinTextView textFootRightTips = ViewBindings.findChildViewById(rootView, id);
      if (textFootRightTips == null) {
        break missingId;
      }

      id = R.id.textTipCenter1;
      QSSkinTextView textTipCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (textTipCenter1 == null) {
        break missingId;
      }

      id = R.id.textTipCenter2;
      QSSkinTextView textTipCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (textTipCenter2 == null) {
        break missingId;
      }

      id = R.id.textTipCenterLeftPrice;
      QSSkinTextView textTipCenterLeftPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTipCenterLeftPrice == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the next statement means every view was found
      // and every local below is non-null.
      id = R.id.textTipCenterRightPrice;
      QSSkinTextView textTipCenterRightPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTipCenterRightPrice == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root of another type therefore fails
      // here with ClassCastException, not with the missing-view exception below.
      return new JdCourseShopCartActivityBinding((QSSkinConstraintLayout) rootView, bottomLine,
          bottomLineDelete, goCourseList, imgAllCheck, imgAllEditCheck, layoutAllPrice,
          layoutBottomCalculate, layoutFootBuyCenter, layoutFootCenterTips, layoutFootDetail,
          layoutFootEdit, layoutFootLeftTips, layoutFootPrice, layoutFootPriceCheckAll,
          layoutFootRightBuy, layoutFootTips, layoutFootView, layoutNoCourse, mHeaderView,
          noDataImageView, noDataTextView, refreshView, rvShopCart, shopCartLoadingView,
          statusView, textAllPrice, textFootBuy, textFootBuyNum, textFootClear, textFootDetail,
          textFootDiscount, textFootDiscountUni, textFootRightTips, textTipCenter1, textTipCenter2,
          textTipCenterLeftPrice, textTipCenterRightPrice);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException rather than an object with null fields, so code using the
    // public fields never has to check them for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
