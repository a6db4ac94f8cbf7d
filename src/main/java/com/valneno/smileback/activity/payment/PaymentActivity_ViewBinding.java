/*
 * Connects PaymentActivity's fields to the views of its layout and wires six of those views to the
 * activity's single onViewClicked handler. The constructor looks up each view by id, checks its
 * type and stores it on the target, also keeping the six clickable views in its own fields. unbind
 * later nulls every target field, detaches those listeners, and may succeed only once per binding.
 */
package com.valneno.smileback.activity.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the flag that bindings were already cleared.
   */
  private PaymentActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View backIvView;

  private View balanceContainerView;

  private View wechatPayContainerView;

  private View aliPayContainerView;

  private View unionPayContainerView;

  private View payTvView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description naming the field and method goes
    // into the error message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    // Throws if the found view is not an ImageView.
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // such as a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields without listeners are looked up and type-checked in one call.
    target.expiredAtTv = Utils.findRequiredViewAsType(source, R.id.expired_at_tv, "field 'expiredAtTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.useBalanceChb = Utils.findRequiredViewAsType(source, R.id.use_balance_chb, "field 'useBalanceChb'", CheckBox.class);
    target.useBalanceTv = Utils.findRequiredViewAsType(source, R.id.use_balance_tv, "field 'useBalanceTv'", TextView.class);
    target.useBalanceValueTv = Utils.findRequiredViewAsType(source, R.id.use_balance_value_tv, "field 'useBalanceValueTv'", TextView.class);
    target.surplusBalanceTv = Utils.findRequiredViewAsType(source, R.id.surplus_balance_tv, "field 'surplusBalanceTv'", TextView.class);
    // All six listeners pass the clicked view to the same onViewClicked, so that handler must tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.balance_container, "field 'balanceContainer' and method 'onViewClicked'");
    target.balanceContainer = Utils.castView(view, R.id.balance_container, "field 'balanceContainer'", LinearLayout.class);
    balanceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatPayIv = Utils.findRequiredViewAsType(source, R.id.wechat_pay_iv, "field 'wechatPayIv'", ImageView.class);
    target.wechatPayTv = Utils.findRequiredViewAsType(source, R.id.wechat_pay_tv, "field 'wechatPayTv'", TextView.class);
    target.wechatPayChb = Utils.findRequiredViewAsType(source, R.id.wechat_pay_chb, "field 'wechatPayChb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.wechat_pay_container, "field 'wechatPayContainer' and method 'onViewClicked'");
    target.wechatPayContainer = Utils.castView(view, R.id.wechat_pay_container, "field 'wechatPayContainer'", RelativeLayout.class);
    wechatPayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliPayIv = Utils.findRequiredViewAsType(source, R.id.ali_pay_iv, "field 'aliPayIv'", ImageView.class);
    target.aliPayTv = Utils.findRequiredViewAsType(source, R.id.ali_pay_tv, "field 'aliPayTv'", TextView.class);
    target.aliPayChb = Utils.findRequiredViewAsType(source, R.id.ali_pay_chb, "field 'aliPayChb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ali_pay_container, "field 'aliPayContainer' and method 'onViewClicked'");
    target.aliPayContainer = Utils.castView(view, R.id.ali_pay_container, "field 'aliPayContainer'", RelativeLayout.class);
    aliPayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unionPayIv = Utils.findRequiredViewAsType(source, R.id.union_pay_iv, "field 'unionPayIv'", ImageView.class);
    target.unionPayTv = Utils.findRequiredViewAsType(source, R.id.union_pay_tv, "field 'unionPayTv'", TextView.class);
    target.unionPayChb = Utils.findRequiredViewAsType(source, R.id.union_pay_chb, "field 'unionPayChb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.union_pay_container, "field 'unionPayContainer' and method 'onViewClicked'");
    target.unionPayContainer = Utils.castView(view, R.id.union_pay_container, "field 'unionPayContainer'", RelativeLayout.class);
    unionPayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button is bound the same way, with its own debounced listener.
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipsTitleTv = Utils.findRequiredViewAsType(source, R.id.tips_title_tv, "field 'tipsTitleTv'", TextView.class);
    target.tipsContentTv = Utils.findRequiredViewAsType(source, R.id.tips_content_tv, "field 'tipsContentTv'", TextView.class);
    // Last required view; any missing id above stops the constructor before the remaining fields
    // are set.
    target.servicePhoneTv = Utils.findRequiredViewAsType(source, R.id.service_phone_tv, "field 'servicePhoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // Drops the activity's references to its views so the view tree is not kept reachable through
    // these fields.
    target.backIv = null;
    target.expiredAtTv = null;
    target.priceTv = null;
    target.useBalanceChb = null;
    target.useBalanceTv = null;
    target.useBalanceValueTv = null;
    target.surplusBalanceTv = null;
    target.balanceContainer = null;
    target.wechatPayIv = null;
    target.wechatPayTv = null;
    target.wechatPayChb = null;
    target.wechatPayContainer = null;
    target.aliPayIv = null;
    target.aliPayTv = null;
    target.aliPayChb = null;
    target.aliPayContainer = null;
    target.unionPayIv = null;
    target.unionPayTv = null;
    target.unionPayChb = null;
    target.unionPayContainer = null;
    target.payTv = null;
    target.tipsTitleTv = null;
    target.tipsContentTv = null;
    target.servicePhoneTv = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbinding.
    backIvView.setOnClickListener(null);
    backIvView = null;
    balanceContainerView.setOnClickListener(null);
    balanceContainerView = null;
    wechatPayContainerView.setOnClickListener(null);
    wechatPayContainerView = null;
    aliPayContainerView.setOnClickListener(null);
    aliPayContainerView = null;
    unionPayContainerView.setOnClickListener(null);
    unionPayContainerView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}
