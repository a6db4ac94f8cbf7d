/*
 * Connects a calendar day cell's views to its DayViewHolder. The constructor fills the month, day,
 * status-text and status-image fields and routes clicks on the view_day area to onSelected, and
 * unbind clears all of them. A missing view id makes the required-view lookup throw at bind time,
 * so no field is left null. A second unbind throws, because the first one sets target to null.
 */
package com.valneno.smileback.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class CalendarPageViewAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private CalendarPageViewAdapter.DayViewHolder target;

  private View dayView;

  @UiThread
  public CalendarPageViewAdapter$DayViewHolder_ViewBinding(
      final CalendarPageViewAdapter.DayViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvMoth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMoth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_full, "field 'tvStatus'", TextView.class);
    target.imgRoundSatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgRoundSatus'", ImageView.class);
    // view_day is only a click target and has no field in the holder, so dayView keeps it for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.view_day, "method 'onSelected'");
    dayView = view;
    // Debounced like the other rows, so a burst of taps runs onSelected once until the main thread
    // runs its next posted task.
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
    CalendarPageViewAdapter.DayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoth = null;
    target.tvDay = null;
    target.tvStatus = null;
    target.imgRoundSatus = null;

    dayView.setOnClickListener(null);
    dayView = null;
  }
}
