/*
 * Holds typed references to the views of the activity_pay layout, so callers get them without
 * their own id lookups. Both inflate overloads end in bind, and a caller that already has an
 * inflated root can call bind directly. bind resolves twelve child views by id and needs the root
 * itself to be a ConstraintLayout. Every field is set once in the private constructor, so a
 * binding never changes after it is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.IconView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances come only from bind, and each one has all twelve views
 * present.
 */
public final class ActivityPayBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout payBalance;

  @NonNull
  public final IconView payBalanceCheck;

  @NonNull
  public final TextView payBalanceValue;

  /**
   * The view under pay_container must be a SmartRefreshLayout or a subclass; otherwise the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout payContainer;

  @NonNull
  public final TextView payEnter;

  @NonNull
  public final TextView payHint;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final LinearLayout paySuccess;

  @NonNull
  public final TextView paySuccessEnter;

  @NonNull
  public final TextView payTipsContent;

  @NonNull
  public final TextView payTipsTitle;

  @NonNull
  public final TextView payValue;

  private ActivityPayBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout payBalance,
      @NonNull IconView payBalanceCheck, @NonNull TextView payBalanceValue,
      @NonNull SmartRefreshLayout payContainer, @NonNull TextView payEnter, @NonNull TextView payHint,
      @NonNull RecyclerView payList, @NonNull LinearLayout paySuccess,
      @NonNull TextView paySuccessEnter, @NonNull TextView payTipsContent,
      @NonNull TextView payTipsTitle, @NonNull TextView payValue) {
    this.rootView = rootView;
    this.payBalance = payBalance;
    this.payBalanceCheck = payBalanceCheck;
    this.payBalanceValue = payBalanceValue;
    this.payContainer = payContainer;
    this.payEnter = payEnter;
    this.payHint = payHint;
    this.payList = payList;
    this.paySuccess = paySuccess;
    this.paySuccessEnter = paySuccessEnter;
    this.payTipsContent = payTipsContent;
    this.payTipsTitle = payTipsTitle;
    this.payValue = payValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout parameters for
    // that parent while leaving the adding to the step below. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means inflated and pre-existing roots are checked the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // The lookups run in a fixed order, and the first null leaves id holding that view's id. For
    // example, if pay_hint and pay_list were both absent, only pay_hint would be reported, because
    // it is checked first. A view found under an id but with the wrong class fails earlier, at its
    // assignment, with a ClassCastException.
    missingId: {
      id = R.id.pay_balance;
      LinearLayout payBalance = ViewBindings.findChildViewById(rootView, id);
      if (payBalance == null) {
        break missingId;
      }

      id = R.id.pay_balance_check;
      IconView payBalanceCheck = ViewBindings.findChildViewById(rootView, id);
      if (payBalanceCheck == null) {
        break missingId;
      }

      id = R.id.pay_balance_value;
      TextView payBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (payBalanceValue == null) {
        break missingId;
      }

      id = R.id.pay_container;
      SmartRefreshLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.pay_enter;
      TextView payEnter = ViewBindings.findChildViewById(rootView, id);
      if (payEnter == null) {
        break missingId;
      }

      id = R.id.pay_hint;
      TextView payHint = ViewBindings.findChildViewById(rootView, id);
      if (payHint == null) {
        break missingId;
      }

      id = R.id.pay_list;
      RecyclerView payList = ViewBindings.findChildViewById(rootView, id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.pay_success;
      LinearLayout paySuccess = ViewBindings.findChildViewById(rootView, id);
      if (paySuccess == null) {
        break missingId;
      }

      id = R.id.pay_success_enter;
      TextView paySuccessEnter = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessEnter == null) {
        break missingId;
      }

      id = R.id.pay_tips_content;
      TextView payTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (payTipsContent == null) {
        break missingId;
      }

      id = R.id.pay_tips_title;
      TextView payTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTipsTitle == null) {
        break missingId;
      }

      id = R.id.pay_value;
      TextView payValue = ViewBindings.findChildViewById(rootView, id);
      if (payValue == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeed. The cast throws a
      // ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityPayBinding((ConstraintLayout) rootView, payBalance, payBalanceCheck,
          payBalanceValue, payContainer, payEnter, payHint, payList, paySuccess, paySuccessEnter,
          payTipsContent, payTipsTitle, payValue);
    }
    // getResourceName returns the package:type/entry form, so a missing pay_hint is reported with
    // a name ending in id/pay_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
