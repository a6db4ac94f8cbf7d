/*
 * Attaches a GSearchEventsAdapter.ViewHolder to an inflated event-result row. The constructor
 * finds five required views by id, casts each to its expected type and stores it in the matching
 * holder field. unbind clears those fields and the target once; calling it again throws
 * IllegalStateException. No listeners are attached here, so unbinding only drops view references.
 */
package com.valneno.smileback.adapter.globalsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ImgViewFresco;

public class GSearchEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GSearchEventsAdapter.ViewHolder target;

  @UiThread
  public GSearchEventsAdapter$ViewHolder_ViewBinding(GSearchEventsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another class. The event row layout must therefore keep all five ids with these types.
    target.searchEventImageIv = Utils.findRequiredViewAsType(source, R.id.search_event_image_iv, "field 'searchEventImageIv'", ImgViewFresco.class);
    target.searchEventTitleTv = Utils.findRequiredViewAsType(source, R.id.search_event_title_tv, "field 'searchEventTitleTv'", TextView.class);
    target.searchEventLocationTv = Utils.findRequiredViewAsType(source, R.id.search_event_location_tv, "field 'searchEventLocationTv'", TextView.class);
    target.searchEventPriceTv = Utils.findRequiredViewAsType(source, R.id.search_event_price_tv, "field 'searchEventPriceTv'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSearchEventsAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEventImageIv = null;
    target.searchEventTitleTv = null;
    target.searchEventLocationTv = null;
    target.searchEventPriceTv = null;
    target.itemContainer = null;
  }
}
