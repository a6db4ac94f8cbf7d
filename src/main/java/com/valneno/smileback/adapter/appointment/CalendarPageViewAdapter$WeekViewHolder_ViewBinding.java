/*
 * Fills WeekViewHolder.tvWeek from the tv_week view in the row, throwing if the layout lacks it,
 * and clears that field on unbind. The row has no click target, so no listener is set or removed.
 * A second unbind throws.
 */
package com.valneno.smileback.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class CalendarPageViewAdapter$WeekViewHolder_ViewBinding implements Unbinder {
  private CalendarPageViewAdapter.WeekViewHolder target;

  @UiThread
  public CalendarPageViewAdapter$WeekViewHolder_ViewBinding(CalendarPageViewAdapter.WeekViewHolder target,
      View source) {
    this.target = target;

    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarPageViewAdapter.WeekViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeek = null;
  }
}
