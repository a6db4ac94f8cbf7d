/*
 * Connects PaymentDetailActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id and assigns it to the matching field. It attaches
 * debouncing click listeners to back_iv and check_order_tv that forward to onViewClicked. unbind
 * reverses all of this once: it nulls the fields, detaches both listeners and drops the activity
 * reference.
 */
package com.valneno.smileback.activity.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class PaymentDetailActivity_ViewBinding implements Unbinder {
  private PaymentDetailActivity target;

  /**
   * Holds the back icon view so unbind can remove its listener.
   */
  private View view2131296312;

  /**
   * Holds the check-order view so unbind can remove its listener.
   */
  private View view2131296355;

  @UiThread
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target) {
    // Uses the window's decor view as the root to search, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDetailActivity_ViewBinding(final PaymentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in the message when the id is absent from the
    // layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296312 = view;
    // The debouncing listener swallows rapid repeated taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentKeyTv = Utils.findRequiredViewAsType(source, R.id.content_key_tv, "field 'contentKeyTv'", TextView.class);
    target.statusValueTv = Utils.findRequiredViewAsType(source, R.id.status_value_tv, "field 'statusValueTv'", TextView.class);
    target.idValueTv = Utils.findRequiredViewAsType(source, R.id.id_value_tv, "field 'idValueTv'", TextView.class);
    target.typeValueTv = Utils.findRequiredViewAsType(source, R.id.type_value_tv, "field 'typeValueTv'", TextView.class);
    target.contentValueTv = Utils.findRequiredViewAsType(source, R.id.content_value_tv, "field 'contentValueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_order_tv, "field 'checkOrderTv' and method 'onViewClicked'");
    target.checkOrderTv = Utils.castView(view, R.id.check_order_tv, "field 'checkOrderTv'", TextView.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipsTitleTv = Utils.findRequiredViewAsType(source, R.id.tips_title_tv, "field 'tipsTitleTv'", TextView.class);
    target.tipsContentTv = Utils.findRequiredViewAsType(source, R.id.tips_content_tv, "field 'tipsContentTv'", TextView.class);
    target.servicePhoneTv = Utils.findRequiredViewAsType(source, R.id.service_phone_tv, "field 'servicePhoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailActivity target = this.target;
    // A second call throws rather than running again, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.contentKeyTv = null;
    target.statusValueTv = null;
    target.idValueTv = null;
    target.typeValueTv = null;
    target.contentValueTv = null;
    target.checkOrderTv = null;
    target.tipsTitleTv = null;
    target.tipsContentTv = null;
    target.servicePhoneTv = null;

    // Detaching the listeners stops the views from keeping references to the activity through the
    // anonymous classes.
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
