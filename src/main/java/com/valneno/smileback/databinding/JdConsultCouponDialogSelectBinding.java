/*
 * Binds the layout jd_consult_coupon_dialog_select, a QSSkinConstraintLayout root with twelve
 * required children, among them a QMUITabSegment2, a RecyclerView, a StatusView and several QSSkin
 * views and layouts. Inflation passes the root to bind, which looks up every child by id in a
 * fixed order and either builds the binding or throws naming the first one missing. The private
 * constructor assigns each public final field once, so a binding always refers to the views of a
 * single inflated root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class JdConsultCouponDialogSelectBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView centerLineView;

  @NonNull
  public final QSSkinButtonView confirmView;

  @NonNull
  public final QSSkinFrameLayout dragLineView;

  @NonNull
  public final QSSkinImageView explainView;

  @NonNull
  public final QSSkinLinearLayout layoutBtn;

  @NonNull
  public final QSSkinConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This StatusView is the com.valneno.smileback.common.view class, found under this module's
   * R.id.statusView.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QMUITabSegment2 tabView;

  @NonNull
  public final QSSkinButtonView tipView;

  @NonNull
  public final QSSkinTextView titleView;

  @NonNull
  public final QSSkinView topLineView;

  private JdConsultCouponDialogSelectBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView centerLineView, @NonNull QSSkinButtonView confirmView,
      @NonNull QSSkinFrameLayout dragLineView, @NonNull QSSkinImageView explainView,
      @NonNull QSSkinLinearLayout layoutBtn, @NonNull QSSkinConstraintLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull StatusView statusView,
      @NonNull QMUITabSegment2 tabView, @NonNull QSSkinButtonView tipView,
      @NonNull QSSkinTextView titleView, @NonNull QSSkinView topLineView) {
    this.rootView = rootView;
    this.centerLineView = centerLineView;
    this.confirmView = confirmView;
    this.dragLineView = dragLineView;
    this.explainView = explainView;
    this.layoutBtn = layoutBtn;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.tabView = tabView;
    this.tipView = tipView;
    this.titleView = titleView;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultCouponDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultCouponDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params because attachToRoot is false; the explicit addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_coupon_dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultCouponDialogSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Twelve lookups follow, each setting id before it searches so the break path can name the
    // failing view; all of them must succeed to reach the constructor.
    missingId: {
      id = R.id.center_line_view;
      // The found view is assigned to a typed local, so a different widget class at this id fails
      // with ClassCastException rather than the missing-view error.
      QSSkinView centerLineView = ViewBindings.findChildViewById(rootView, id);
      if (centerLineView == null) {
        break missingId;
      }

      // confirm_view is taken from com.valneno.module.msg's R class, not this module's;
      // findChildViewById still searches only within this root.
      id = com.valneno.module.msg.R.id.confirm_view;
      QSSkinButtonView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.dragLineView;
      QSSkinFrameLayout dragLineView = ViewBindings.findChildViewById(rootView, id);
      if (dragLineView == null) {
        break missingId;
      }

      id = R.id.explainView;
      QSSkinImageView explainView = ViewBindings.findChildViewById(rootView, id);
      if (explainView == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      QSSkinLinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      // layoutTop is itself a QSSkinConstraintLayout inside the root; each child is searched with
      // findViewById, so views nested below direct children are found too.
      id = R.id.layout_top;
      QSSkinConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabView;
      QMUITabSegment2 tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tipView;
      QSSkinButtonView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleView;
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      QSSkinView topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast to
      // QSSkinConstraintLayout, so a root of another type throws ClassCastException.
      return new JdConsultCouponDialogSelectBinding((QSSkinConstraintLayout) rootView,
          centerLineView, confirmView, dragLineView, explainView, layoutBtn, layoutTop,
          recyclerView, statusView, tabView, tipView, titleView, topLineView);
    }
    // Example: if only tabView is missing, the eight lookups before it pass, id is left at
    // R.id.tabView, and the exception message ends with its package:id/tabView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
