/*
 * Fills the title, image and container fields of a second-style feed row from its inflated view,
 * and nulls them again on unbind. Unbind works once and only after construction.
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

public class HomeItemsAdapter$Generic2ItemsHolder_ViewBinding implements Unbinder {
  private HomeItemsAdapter.Generic2ItemsHolder target;

  @UiThread
  public HomeItemsAdapter$Generic2ItemsHolder_ViewBinding(HomeItemsAdapter.Generic2ItemsHolder target,
      View source) {
    this.target = target;

    // All three ids must exist in the row's layout with these view types, or the lookup throws.
    target.feedTitleTv = Utils.findRequiredViewAsType(source, R.id.feed_title_tv, "field 'feedTitleTv'", TextView.class);
    target.feedImageImf = Utils.findRequiredViewAsType(source, R.id.feed_image_imf, "field 'feedImageImf'", ImgViewFresco.class);
    target.feedGenericContainer = Utils.findRequiredViewAsType(source, R.id.feed_generic_container, "field 'feedGenericContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemsAdapter.Generic2ItemsHolder target = this.target;
    // Clearing the target first makes any repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedTitleTv = null;
    target.feedImageImf = null;
    target.feedGenericContainer = null;
  }
}
