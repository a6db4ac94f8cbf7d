/*
 * Looks up the holder's text view in an inflated item view on construction and clears it again on
 * unbind, which may run only once.
 */
package com.valneno.smileback.adapter.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class FilterDetailAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private FilterDetailAdapter.GridViewHolder target;

  @UiThread
  public FilterDetailAdapter$GridViewHolder_ViewBinding(FilterDetailAdapter.GridViewHolder target, View source) {
    this.target = target;

    // Throws if the item layout has no TextView with this id.
    target.filterDetailTv = Utils.findRequiredViewAsType(source, R.id.filter_detail_tv, "field 'filterDetailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDetailAdapter.GridViewHolder target = this.target;
    // target is null after a first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterDetailTv = null;
  }
}
