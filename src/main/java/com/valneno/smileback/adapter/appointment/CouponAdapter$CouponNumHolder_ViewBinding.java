/*
 * Connects a CouponNumHolder's code input and exchange label to its item view by id, and nulls
 * both on unbind. A second unbind throws IllegalStateException.
 */
package com.valneno.smileback.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class CouponAdapter$CouponNumHolder_ViewBinding implements Unbinder {
  private CouponAdapter.CouponNumHolder target;

  @UiThread
  public CouponAdapter$CouponNumHolder_ViewBinding(CouponAdapter.CouponNumHolder target,
      View source) {
    this.target = target;

    // The holder's tvContent field takes the view with id tv_context, cast to EditText.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContent'", EditText.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.CouponNumHolder target = this.target;
    // target is set to null on the next line, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvExchange = null;
  }
}
