/*
 * Wires CalendarPageView's annotated fields for ButterKnife. The constructor finds each view by id
 * under a source view, checks its type and writes it into the page's package-visible fields.
 * unbind clears those fields and the target reference, and a second unbind throws because the
 * target is already null.
 */
package com.valneno.smileback.views.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class CalendarPageView_ViewBinding implements Unbinder {
  private CalendarPageView target;

  @UiThread
  public CalendarPageView_ViewBinding(CalendarPageView target) {
    // With no separate source, the page itself is the root searched for the views.
    this(target, target);
  }

  @UiThread
  public CalendarPageView_ViewBinding(CalendarPageView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or of
    // another type.
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    target.dataRecyclerView = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecyclerView'", RecyclerView.class);
    target.timeRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_recycler, "field 'timeRecyclerView'", RecyclerView.class);
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.type_recycler, "field 'typeRecycler'", RecyclerView.class);
    target.layoutType = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType'");
    target.tvTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_type_hint, "field 'tvTypeHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarPageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayCount = null;
    target.dataRecyclerView = null;
    target.timeRecyclerView = null;
    target.typeRecycler = null;
    target.layoutType = null;
    target.tvTypeHint = null;
  }
}
