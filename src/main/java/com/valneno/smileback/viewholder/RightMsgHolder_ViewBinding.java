/*
 * Links RightMsgHolder's six fields to views by id and routes clicks on the error icon to
 * onErrorClick through a debouncing listener. unbind clears every field and the listener, after
 * which the binding cannot be used again.
 */
package com.valneno.smileback.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ImgViewFresco;

public class RightMsgHolder_ViewBinding implements Unbinder {
  private RightMsgHolder target;

  private View errorClickView;

  @UiThread
  public RightMsgHolder_ViewBinding(final RightMsgHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the layout lacks the id or the view has another
    // type, so the layout and these fields must stay in step.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.chat_right_text_tv_time, "field 'timeView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.chat_right_text_tv_content, "field 'contentView'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_head_right, "field 'imgAvatar'", ImgViewFresco.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.chat_right_text_layout_status, "field 'statusView'", FrameLayout.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.chat_right_text_progressbar, "field 'loadingBar'", ProgressBar.class);
    // The error view is first fetched as a plain View so that the same reference can be cast into
    // the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.chat_right_text_tv_error, "field 'errorView' and method 'onErrorClick'");
    target.errorView = Utils.castView(view, R.id.chat_right_text_tv_error, "field 'errorView'", ImageView.class);
    // Kept only so that unbind can detach the listener.
    errorClickView = view;
    // Clicks are forwarded with the tapped view. Further clicks are dropped while one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RightMsgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of touching the holder again.
    this.target = null;

    target.timeView = null;
    target.contentView = null;
    target.imgAvatar = null;
    target.statusView = null;
    target.loadingBar = null;
    target.errorView = null;

    // Removing the listener lets the view drop its reference to the holder through the listener.
    errorClickView.setOnClickListener(null);
    errorClickView = null;
  }
}
