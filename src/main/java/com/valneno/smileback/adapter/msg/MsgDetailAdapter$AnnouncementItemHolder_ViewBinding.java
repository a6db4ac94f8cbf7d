/*
 * Copies the two views of an announcement row from the inflated item view into the holder's
 * fields, and nulls them again in unbind so the holder stops referencing that view tree. Each
 * lookup fails at once, naming the field, if the id is missing or the view has another class.
 */
package com.valneno.smileback.adapter.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

@SuppressWarnings("unchecked")
public class MsgDetailAdapter$AnnouncementItemHolder_ViewBinding implements Unbinder {
  private MsgDetailAdapter.AnnouncementItemHolder target;

  @UiThread
  public MsgDetailAdapter$AnnouncementItemHolder_ViewBinding(MsgDetailAdapter.AnnouncementItemHolder target,
      View source) {
    this.target = target;

    target.announcementContentTv = Utils.findRequiredViewAsType(source, R.id.msg_announce_content_tv, "field 'announcementContentTv'", TextView.class);
    target.announcementContentContainer = Utils.findRequiredViewAsType(source, R.id.msg_announce_content_container, "field 'announcementContentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailAdapter.AnnouncementItemHolder target = this.target;
    // Target is nulled before the fields, so a second unbind call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.announcementContentTv = null;
    target.announcementContentContainer = null;
  }
}
