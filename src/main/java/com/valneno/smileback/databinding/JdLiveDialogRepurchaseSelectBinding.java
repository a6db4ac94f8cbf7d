/*
 * Gives typed access to the jd_live_dialog_repurchase_select layout: a QMUIRoundButton, a
 * RecyclerView and several text and image views. inflate creates the root detached from any
 * parent, attaches it only on request, and delegates to bind. bind resolves eight children by id
 * in declaration order. A single absent child aborts the bind with a NullPointerException naming
 * its resource, so every public field of a constructed instance is non-null, and getRoot returns
 * the bound QMUIConstraintLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveDialogRepurchaseSelectBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnPay;

  @NonNull
  public final View divider;

  /**
   * Typed as AppCompatTextView, so text setters apply to it, not image setters.
   */
  @NonNull
  public final AppCompatTextView icRMB;

  @NonNull
  public final AppCompatImageView ivCloseLiveRe;

  /**
   * An AppCompatTextView despite the iv prefix; it is bound from the ivTitleLiveReDia id.
   */
  @NonNull
  public final AppCompatTextView ivTitleLiveReDia;

  /**
   * Nothing in this class assigns an adapter or layout manager to this RecyclerView; the owner of
   * the binding has to.
   */
  @NonNull
  public final RecyclerView rvPriceList;

  @NonNull
  public final TextView tvPleaseSelectSubTitle;

  @NonNull
  public final AppCompatTextView tvRePrice;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private JdLiveDialogRepurchaseSelectBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton btnPay, @NonNull View divider, @NonNull AppCompatTextView icRMB,
      @NonNull AppCompatImageView ivCloseLiveRe, @NonNull AppCompatTextView ivTitleLiveReDia,
      @NonNull RecyclerView rvPriceList, @NonNull TextView tvPleaseSelectSubTitle,
      @NonNull AppCompatTextView tvRePrice) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.divider = divider;
    this.icRMB = icRMB;
    this.ivCloseLiveRe = ivCloseLiveRe;
    this.ivTitleLiveReDia = ivTitleLiveReDia;
    this.rvPriceList = rvPriceList;
    this.tvPleaseSelectSubTitle = tvPleaseSelectSubTitle;
    this.tvRePrice = tvRePrice;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDialogRepurchaseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDialogRepurchaseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params for the
    // root from that parent without adding it, so root stays the layout's own top view.
    View root = inflater.inflate(R.layout.jd_live_dialog_repurchase_select, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDialogRepurchaseSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the child that was not found.
    missingId: {
      id = R.id.btn_pay;
      QMUIRoundButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // R.id.divider is the same id constant the topping dialog binding looks up; each lookup
      // searches only within its own root.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icRMB;
      AppCompatTextView icRMB = ViewBindings.findChildViewById(rootView, id);
      if (icRMB == null) {
        break missingId;
      }

      id = R.id.ivCloseLiveRe;
      AppCompatImageView ivCloseLiveRe = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLiveRe == null) {
        break missingId;
      }

      id = R.id.ivTitleLiveReDia;
      AppCompatTextView ivTitleLiveReDia = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLiveReDia == null) {
        break missingId;
      }

      id = R.id.rvPriceList;
      RecyclerView rvPriceList = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceList == null) {
        break missingId;
      }

      id = R.id.tvPleaseSelectSubTitle;
      TextView tvPleaseSelectSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseSelectSubTitle == null) {
        break missingId;
      }

      id = R.id.tvRePrice;
      AppCompatTextView tvRePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRePrice == null) {
        break missingId;
      }

      // Reached only after all eight children were found; the cast fails with ClassCastException
      // if the layout root is another view type.
      return new JdLiveDialogRepurchaseSelectBinding((QMUIConstraintLayout) rootView, btnPay,
          divider, icRMB, ivCloseLiveRe, ivTitleLiveReDia, rvPriceList, tvPleaseSelectSubTitle,
          tvRePrice);
    }
    // Example: a layout lacking rvPriceList passes the first five lookups and leaves id at
    // R.id.rvPriceList, whose resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
