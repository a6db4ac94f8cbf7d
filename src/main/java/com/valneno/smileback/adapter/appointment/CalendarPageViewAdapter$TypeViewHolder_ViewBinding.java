/*
 * Connects a counseling-type row's tv_content view to TypeViewHolder.tvType and routes its clicks
 * to onSelected through a debouncing listener; unbind detaches the listener and clears the field.
 * The same view serves as both field and click target, so it is looked up once and then cast. A
 * second unbind throws, because the first one sets target to null.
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

public class CalendarPageViewAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private CalendarPageViewAdapter.TypeViewHolder target;

  private View tvContentView;

  @UiThread
  public CalendarPageViewAdapter$TypeViewHolder_ViewBinding(
      final CalendarPageViewAdapter.TypeViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvType' and method 'onSelected'");
    target.tvType = Utils.castView(view, R.id.tv_content, "field 'tvType'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarPageViewAdapter.TypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;

    // Clearing the listener drops the anonymous class's hold on the holder, so the view no longer
    // keeps the holder reachable after unbinding.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
  }
}
