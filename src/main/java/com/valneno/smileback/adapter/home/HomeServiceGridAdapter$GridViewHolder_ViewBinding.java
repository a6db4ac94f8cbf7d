/*
 * Binds and releases the three views of a service grid cell. The constructor finds the image,
 * title and container by id under the source view and stores them in the holder. Unbind clears
 * them after nulling its own holder reference, so a second unbind throws IllegalStateException.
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

public class HomeServiceGridAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private HomeServiceGridAdapter.GridViewHolder target;

  @UiThread
  public HomeServiceGridAdapter$GridViewHolder_ViewBinding(HomeServiceGridAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    target.itemServiceImageImf = Utils.findRequiredViewAsType(source, R.id.item_service_image_imf, "field 'itemServiceImageImf'", ImgViewFresco.class);
    target.itemServiceTitleTv = Utils.findRequiredViewAsType(source, R.id.item_service_title_tv, "field 'itemServiceTitleTv'", TextView.class);
    // The container must be a LinearLayout; any other view type at that id makes the lookup fail.
    target.itemServiceContainer = Utils.findRequiredViewAsType(source, R.id.item_service_container, "field 'itemServiceContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeServiceGridAdapter.GridViewHolder target = this.target;
    // This null check is what turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemServiceImageImf = null;
    target.itemServiceTitleTv = null;
    target.itemServiceContainer = null;
  }
}
