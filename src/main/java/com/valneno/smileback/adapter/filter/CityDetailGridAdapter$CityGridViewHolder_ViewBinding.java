/*
 * Connects a CityGridViewHolder's text field to the filter_detail_tv view of its item view, and
 * clears that reference when unbind is called.
 */
package com.valneno.smileback.adapter.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class CityDetailGridAdapter$CityGridViewHolder_ViewBinding implements Unbinder {
  private CityDetailGridAdapter.CityGridViewHolder target;

  @UiThread
  public CityDetailGridAdapter$CityGridViewHolder_ViewBinding(
      CityDetailGridAdapter.CityGridViewHolder target, View source) {
    this.target = target;

    // The holder reuses the filter_detail_tv id; the lookup throws if the layout lacks it or it is
    // not a TextView.
    target.cityDetailTv = Utils.findRequiredViewAsType(source, R.id.filter_detail_tv, "field 'cityDetailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDetailGridAdapter.CityGridViewHolder target = this.target;
    // A repeated unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityDetailTv = null;
  }
}
