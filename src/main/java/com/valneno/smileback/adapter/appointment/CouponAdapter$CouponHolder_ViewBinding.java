/*
 * Connects a CouponHolder to its item view. The constructor finds the root, price, name, validity
 * and token views by id, stores each in the holder's fields, and gives the root a debounced click
 * listener that calls onRootViewClick. unbind undoes this: it nulls every field and removes the
 * listener.
 */
package com.valneno.smileback.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class CouponAdapter$CouponHolder_ViewBinding implements Unbinder {
  private CouponAdapter.CouponHolder target;

  /**
   * Holds its own reference to the root view so that unbind can still remove the click listener
   * after target.rootView has been set to null.
   */
  private View rootViewClickable;

  @UiThread
  public CouponAdapter$CouponHolder_ViewBinding(final CouponAdapter.CouponHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the error reported when R.id.root_view is missing
    // from the inflated layout.
    view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onRootViewClick'");
    target.rootView = view;
    rootViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootViewClick();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvName'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_price_validity, "field 'tvValidity'", TextView.class);
    target.tvToken = Utils.findRequiredViewAsType(source, R.id.tv_token, "field 'tvToken'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.CouponHolder target = this.target;
    // unbind works only once, because target becomes null right after this check, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvValidity = null;
    target.tvToken = null;

    rootViewClickable.setOnClickListener(null);
    rootViewClickable = null;
  }
}
