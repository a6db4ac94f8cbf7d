/*
 * Connects a time-slot row's views to its TimeViewHolder. The constructor looks up tv_content,
 * stores it as tvTime and routes its clicks to onSelected, and unbind undoes this. A second unbind
 * throws, because the first one sets target to null.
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

public class CalendarPageTimeViewAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private CalendarPageTimeViewAdapter.TimeViewHolder target;

  private View tvContentView;

  @UiThread
  public CalendarPageTimeViewAdapter$TimeViewHolder_ViewBinding(
      final CalendarPageTimeViewAdapter.TimeViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvTime' and method 'onSelected'");
    target.tvTime = Utils.castView(view, R.id.tv_content, "field 'tvTime'", TextView.class);
    tvContentView = view;
    // The debouncing listener drops further taps until the main thread has run its next posted
    // task, so a quick double tap runs onSelected only once.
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
    CalendarPageTimeViewAdapter.TimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the view no
    // longer keeps the holder reachable.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
  }
}
