/*
 * Binds the image, title, content and container fields of a service-result row holder to views
 * found by id, and nulls them on unbind. Each lookup throws when an id is missing or the view type
 * differs, and the quoted field name goes into the message.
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

public class GSearchServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GSearchServicesAdapter.ViewHolder target;

  @UiThread
  public GSearchServicesAdapter$ViewHolder_ViewBinding(GSearchServicesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.searchServiceImageImf = Utils.findRequiredViewAsType(source, R.id.search_service_image_imf, "field 'searchServiceImageImf'", ImgViewFresco.class);
    target.searchServiceTitleTv = Utils.findRequiredViewAsType(source, R.id.search_service_title_tv, "field 'searchServiceTitleTv'", TextView.class);
    target.searchServiceContentTv = Utils.findRequiredViewAsType(source, R.id.search_service_content_tv, "field 'searchServiceContentTv'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSearchServicesAdapter.ViewHolder target = this.target;
    // target is cleared first, so a repeated unbind call fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchServiceImageImf = null;
    target.searchServiceTitleTv = null;
    target.searchServiceContentTv = null;
    target.itemContainer = null;
  }
}
