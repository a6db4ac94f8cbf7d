/*
 * Looks up each of the holder's views by id in the inflated row, stores them in the holder's
 * fields and routes taps on the content text to the holder's onSelected through a debounced
 * listener. unbind undoes this: it nulls the fields, removes the click listener and clears its own
 * target, so a second call throws.
 */
package com.valneno.smileback.adapter.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class SettingSingleSelectAdapter$SettingSingleSelectViewHolder_ViewBinding implements Unbinder {
  private SettingSingleSelectAdapter.SettingSingleSelectViewHolder target;

  /**
   * Kept apart from the holder so unbind can still remove the click listener after the holder's
   * fields are nulled.
   */
  private View tvContentView;

  @UiThread
  public SettingSingleSelectAdapter$SettingSingleSelectViewHolder_ViewBinding(final SettingSingleSelectAdapter.SettingSingleSelectViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the row has no view with that id; the text names the field
    // for the error message.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onSelected'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    // The debouncing listener ignores further clicks until its reset runs on the next main-thread
    // pass, so a quick double tap selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelected();
      }
    });
    target.imgRound = Utils.findRequiredViewAsType(source, R.id.round_img, "field 'imgRound'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSingleSelectAdapter.SettingSingleSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tvContent = null;
    target.imgRound = null;
    target.layout = null;

    tvContentView.setOnClickListener(null);
    tvContentView = null;
  }
}
