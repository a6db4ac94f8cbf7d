/*
 * Binds six order-area containers that jd_consult_record_orders_view places directly into a
 * caller-supplied ViewGroup. Unlike a self-contained layout, the content is inflated straight into
 * the parent, and the binding's root is that parent, so getRoot returns the caller's own view. The
 * entry points are inflate with a required parent and bind on an existing view. bind looks up all
 * six containers under the given view and throws NullPointerException naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdConsultRecordOrdersViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever bind received, which for inflate is the caller's
   * parent rather than a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinLinearLayout layoutCreateOrderGrid;

  @NonNull
  public final QSSkinLinearLayout layoutCreateOrderList;

  @NonNull
  public final QSSkinLinearLayout layoutMonthlyOrderGrid;

  @NonNull
  public final QSSkinLinearLayout layoutMonthlyOrderList;

  /**
   * Unlike the other five containers, this one is a plain LinearLayout, so its lookup result is
   * typed that way.
   */
  @NonNull
  public final LinearLayout layoutOrderGird;

  @NonNull
  public final QSSkinLinearLayout layoutUnpayOrder;

  private JdConsultRecordOrdersViewBinding(@NonNull View rootView,
      @NonNull QSSkinLinearLayout layoutCreateOrderGrid,
      @NonNull QSSkinLinearLayout layoutCreateOrderList,
      @NonNull QSSkinLinearLayout layoutMonthlyOrderGrid,
      @NonNull QSSkinLinearLayout layoutMonthlyOrderList, @NonNull LinearLayout layoutOrderGird,
      @NonNull QSSkinLinearLayout layoutUnpayOrder) {
    this.rootView = rootView;
    this.layoutCreateOrderGrid = layoutCreateOrderGrid;
    this.layoutCreateOrderList = layoutCreateOrderList;
    this.layoutMonthlyOrderGrid = layoutMonthlyOrderGrid;
    this.layoutMonthlyOrderList = layoutMonthlyOrderList;
    this.layoutOrderGird = layoutOrderGird;
    this.layoutUnpayOrder = layoutUnpayOrder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultRecordOrdersViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because the content has no root of its own to return. Without a
    // parent there would be nothing for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so no addView step follows. Calling
    // inflate twice on one parent adds the content twice, and the lookups then return the first
    // match.
    inflater.inflate(R.layout.jd_consult_record_orders_view, parent);
    // The binding uses parent, not a new view, because after inflating, the six children live
    // under parent.
    return bind(parent);
  }

  @NonNull
  public static JdConsultRecordOrdersViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The six lookups run in field order, so the reported id is the first absent one in that
      // sequence; for example, a missing list container is reported ahead of a missing unpaid
      // container.
      id = R.id.layout_create_order_grid;
      QSSkinLinearLayout layoutCreateOrderGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateOrderGrid == null) {
        break missingId;
      }

      id = R.id.layout_create_order_list;
      QSSkinLinearLayout layoutCreateOrderList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateOrderList == null) {
        break missingId;
      }

      id = R.id.layout_monthly_order_grid;
      QSSkinLinearLayout layoutMonthlyOrderGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthlyOrderGrid == null) {
        break missingId;
      }

      id = R.id.layout_monthly_order_list;
      QSSkinLinearLayout layoutMonthlyOrderList = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthlyOrderList == null) {
        break missingId;
      }

      id = R.id.layout_order_gird;
      LinearLayout layoutOrderGird = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderGird == null) {
        break missingId;
      }

      id = R.id.layout_unpay_order;
      QSSkinLinearLayout layoutUnpayOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnpayOrder == null) {
        break missingId;
      }

      // No cast is done here, so bind accepts any view that contains all six ids beneath it.
      return new JdConsultRecordOrdersViewBinding(rootView, layoutCreateOrderGrid,
          layoutCreateOrderList, layoutMonthlyOrderGrid, layoutMonthlyOrderList, layoutOrderGird,
          layoutUnpayOrder);
    }
    // id still names the lookup that broke out of the block, and turning it into a resource name
    // makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
