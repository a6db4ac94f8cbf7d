/*
 * Binds the jd_common_coupon_dialog_select layout's ConstraintLayout root and eleven required
 * children into final fields, including a RecyclerView, a StatusView and a QMUITabSegment2.
 * inflate builds the layout and passes its root to bind, and bind can also be called on a root the
 * caller inflated elsewhere. bind checks each child by ID in field order and throws on the first
 * one missing, so a holder it returns never has a null field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class JdCommonCouponDialogSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomLineView, centerLineView and topLineView are typed as plain View, so any view class
   * carrying their IDs satisfies the lookup. The other fields need a view of the declared class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View centerLineView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final QSSkinFrameLayout dragLineView;

  @NonNull
  public final TextView explainView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QMUITabSegment2 tabView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View topLineView;

  /**
   * Private, and bind supplies all twelve arguments only after every check passes.
   */
  private JdCommonCouponDialogSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull View centerLineView, @NonNull TextView confirmView,
      @NonNull QSSkinFrameLayout dragLineView, @NonNull TextView explainView,
      @NonNull RecyclerView recyclerView, @NonNull StatusView statusView,
      @NonNull QMUITabSegment2 tabView, @NonNull TextView tipView, @NonNull TextView titleView,
      @NonNull View topLineView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.centerLineView = centerLineView;
    this.confirmView = confirmView;
    this.dragLineView = dragLineView;
    this.explainView = explainView;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.tabView = tabView;
    this.tipView = tipView;
    this.titleView = titleView;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonCouponDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because addView is called on it; with
   * false, parent only supplies layout parameters.
   */
  @NonNull
  public static JdCommonCouponDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_common_coupon_dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonCouponDialogSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // If confirm_view were the first missing child, the checks for bottom_line_view and
    // center_line_view would pass. The third check would then break, and the message would carry
    // the resource name for the confirm_view ID.
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.center_line_view;
      View centerLineView = ViewBindings.findChildViewById(rootView, id);
      if (centerLineView == null) {
        break missingId;
      }

      // This ID constant comes from the com.valneno.module.msg R class rather than this package's
      // R, so the layout's confirm view must carry the ID that constant names.
      id = com.valneno.module.msg.R.id.confirm_view;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.dragLineView;
      QSSkinFrameLayout dragLineView = ViewBindings.findChildViewById(rootView, id);
      if (dragLineView == null) {
        break missingId;
      }

      id = R.id.explain_view;
      TextView explainView = ViewBindings.findChildViewById(rootView, id);
      if (explainView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tab_view;
      QMUITabSegment2 tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout, the same type getRoot
      // returns.
      return new JdCommonCouponDialogSelectBinding((ConstraintLayout) rootView, bottomLineView,
          centerLineView, confirmView, dragLineView, explainView, recyclerView, statusView, tabView,
          tipView, titleView, topLineView);
    }
    // Resolved only on the failure path, so a successful bind never touches the Resources lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
