/*
 * Wires ChatRoomActivity's views by resource ID into its fields and routes clicks on the off text
 * view and the send-select frame to onViewClicked. The constructor fills the fields and keeps the
 * two clickable views. unbind nulls every field and detaches both listeners. Each instance
 * supports one unbind; a second call throws.
 */
package com.valneno.smileback.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.recycler.RecyclerViewDownRefresh;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null and checks it on entry.
   */
  private ChatRoomActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View chatRoomOffTvView;

  private View sendSelectFlView;

  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the ID is absent or the view has another type; the quoted
    // text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.chatRoomRv = Utils.findRequiredViewAsType(source, R.id.chat_room_rv, "field 'chatRoomRv'", RecyclerViewDownRefresh.class);
    target.chatRoomEtv = Utils.findRequiredViewAsType(source, R.id.chat_room_etv, "field 'chatRoomEtv'", EditText.class);
    target.chatRoomSelectImgIv = Utils.findRequiredViewAsType(source, R.id.chat_room_select_img_iv, "field 'chatRoomSelectImgIv'", ImageView.class);
    target.chatRoomSendBtn = Utils.findRequiredViewAsType(source, R.id.chat_room_send_btn, "field 'chatRoomSendBtn'", TextView.class);
    target.chatRoomOnContainer = Utils.findRequiredViewAsType(source, R.id.chat_room_on_container, "field 'chatRoomOnContainer'", LinearLayout.class);
    // Found and cast in two steps because the same view also receives a click listener below.
    view = Utils.findRequiredView(source, R.id.chat_room_off_tv, "field 'chatRoomOffTv' and method 'onViewClicked'");
    target.chatRoomOffTv = Utils.castView(view, R.id.chat_room_off_tv, "field 'chatRoomOffTv'", TextView.class);
    chatRoomOffTvView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view, so one target method serves both clickable views.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_select_fl, "field 'sendSelectFl' and method 'onViewClicked'");
    target.sendSelectFl = Utils.castView(view, R.id.send_select_fl, "field 'sendSelectFl'", FrameLayout.class);
    sendSelectFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a re-entrant call also hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.chatRoomRv = null;
    target.chatRoomEtv = null;
    target.chatRoomSelectImgIv = null;
    target.chatRoomSendBtn = null;
    target.chatRoomOnContainer = null;
    target.chatRoomOffTv = null;
    target.sendSelectFl = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    chatRoomOffTvView.setOnClickListener(null);
    chatRoomOffTvView = null;
    sendSelectFlView.setOnClickListener(null);
    sendSelectFlView = null;
  }
}
