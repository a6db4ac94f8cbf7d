/*
 * Fills CardItemHolder's seven view fields from the inflated card row when the holder is built,
 * and clears them in unbind. The constructor is marked for the UI thread. unbind works only once:
 * target is nulled first, so a repeated call throws IllegalStateException. Any id that is missing
 * or of the wrong class fails the lookup, and the error names the field.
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
public class MsgDetailAdapter$CardItemHolder_ViewBinding implements Unbinder {
  private MsgDetailAdapter.CardItemHolder target;

  @UiThread
  public MsgDetailAdapter$CardItemHolder_ViewBinding(MsgDetailAdapter.CardItemHolder target,
      View source) {
    this.target = target;

    target.msgCardRootView = Utils.findRequiredViewAsType(source, R.id.msg_detail_card_root_view, "field 'msgCardRootView'", LinearLayout.class);
    target.msgTimeTv = Utils.findRequiredViewAsType(source, R.id.msg_time_tv, "field 'msgTimeTv'", TextView.class);
    target.msgDetailCardTitleTv = Utils.findRequiredViewAsType(source, R.id.msg_detail_card_title_tv, "field 'msgDetailCardTitleTv'", TextView.class);
    // The divider and the bottom placeholder are fetched as plain View with no class check, so any
    // view class works at those ids. The adapter only toggles their visibility.
    target.msgCardDivider = Utils.findRequiredView(source, R.id.msg_card_divider, "field 'msgCardDivider'");
    target.msgDetailCardContentTv = Utils.findRequiredViewAsType(source, R.id.msg_card_content_tv, "field 'msgDetailCardContentTv'", TextView.class);
    target.msgDetailCardLinkTv = Utils.findRequiredViewAsType(source, R.id.msg_detail_card_link_tv, "field 'msgDetailCardLinkTv'", TextView.class);
    target.bottomHolder = Utils.findRequiredView(source, R.id.msg_detail_bottom_placeholder, "field 'bottomHolder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailAdapter.CardItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the card's views even while the holder
    // object itself is still reachable.
    target.msgCardRootView = null;
    target.msgTimeTv = null;
    target.msgDetailCardTitleTv = null;
    target.msgCardDivider = null;
    target.msgDetailCardContentTv = null;
    target.msgDetailCardLinkTv = null;
    target.bottomHolder = null;
  }
}
