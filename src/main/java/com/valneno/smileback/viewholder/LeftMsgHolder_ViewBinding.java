/*
 * Links LeftMsgHolder's fields to views by id and routes clicks on the content text to
 * onNameClick. unbind reverses every step and can run only once per binding.
 */
package com.valneno.smileback.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class LeftMsgHolder_ViewBinding implements Unbinder {
  private LeftMsgHolder target;

  private View nameClickView;

  @UiThread
  public LeftMsgHolder_ViewBinding(final LeftMsgHolder target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw IllegalStateException, naming the field, when the id is
    // missing from the layout or the view has the wrong type.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.chat_left_text_tv_time, "field 'timeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_left_text_tv_content, "field 'contentView' and method 'onNameClick'");
    target.contentView = Utils.castView(view, R.id.chat_left_text_tv_content, "field 'contentView'", TextView.class);
    // Keeps the clicked view so unbind can remove its listener after the holder's fields are
    // cleared.
    nameClickView = view;
    // The debouncing listener drops further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftMsgHolder target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeView = null;
    target.contentView = null;

    nameClickView.setOnClickListener(null);
    nameClickView = null;
  }
}
