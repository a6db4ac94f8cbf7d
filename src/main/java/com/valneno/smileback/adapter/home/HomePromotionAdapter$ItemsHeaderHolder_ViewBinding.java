/*
 * Binds and releases the header row's two text views in the same way. The constructor finds each
 * one by id under the source view and stores it in the holder. Unbind marks the binding as cleared
 * before nulling both fields, so calling it twice throws.
 */
package com.valneno.smileback.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class HomePromotionAdapter$ItemsHeaderHolder_ViewBinding implements Unbinder {
  private HomePromotionAdapter.ItemsHeaderHolder target;

  @UiThread
  public HomePromotionAdapter$ItemsHeaderHolder_ViewBinding(HomePromotionAdapter.ItemsHeaderHolder target,
      View source) {
    this.target = target;

    target.promotionHeaderTitleTv = Utils.findRequiredViewAsType(source, R.id.promotion_header_title_tv, "field 'promotionHeaderTitleTv'", TextView.class);
    target.promotionHeaderLinkTextTv = Utils.findRequiredViewAsType(source, R.id.promotion_header_link_text_tv, "field 'promotionHeaderLinkTextTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the holder into a local before clearing the field lets both views still be nulled
    // after the binding is marked as done.
    HomePromotionAdapter.ItemsHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionHeaderTitleTv = null;
    target.promotionHeaderLinkTextTv = null;
  }
}
