/*
 * Looks up the views of one first-style feed row and assigns them to the holder's fields, then
 * clears those fields again on unbind. The constructor must run first, and unbind may run only
 * once after it.
 */
package com.valneno.smileback.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ImgViewFresco;

public class HomeItemsAdapter$Generic1ItemsHolder_ViewBinding implements Unbinder {
  private HomeItemsAdapter.Generic1ItemsHolder target;

  @UiThread
  public HomeItemsAdapter$Generic1ItemsHolder_ViewBinding(HomeItemsAdapter.Generic1ItemsHolder target,
      View source) {
    this.target = target;

    // If the id is missing from the row, or the view has another type, the lookup throws an
    // exception whose message includes the quoted field description.
    target.feedTitleTv = Utils.findRequiredViewAsType(source, R.id.feed_title_tv, "field 'feedTitleTv'", TextView.class);
    target.feedSubtitleTv = Utils.findRequiredViewAsType(source, R.id.feed_subtitle_tv, "field 'feedSubtitleTv'", TextView.class);
    target.feedImageImf = Utils.findRequiredViewAsType(source, R.id.feed_image_imf, "field 'feedImageImf'", ImgViewFresco.class);
    target.feedUserImageImf = Utils.findRequiredViewAsType(source, R.id.feed_user_image_imf, "field 'feedUserImageImf'", ImgViewFresco.class);
    target.feedUserNameTv = Utils.findRequiredViewAsType(source, R.id.feed_user_name_tv, "field 'feedUserNameTv'", TextView.class);
    target.feedBottomTextTv = Utils.findRequiredViewAsType(source, R.id.feed_bottom_text_tv, "field 'feedBottomTextTv'", TextView.class);
    target.feedGenericContainer = Utils.findRequiredViewAsType(source, R.id.feed_generic_container, "field 'feedGenericContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemsAdapter.Generic1ItemsHolder target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedTitleTv = null;
    target.feedSubtitleTv = null;
    target.feedImageImf = null;
    target.feedUserImageImf = null;
    target.feedUserNameTv = null;
    target.feedBottomTextTv = null;
    target.feedGenericContainer = null;
  }
}
