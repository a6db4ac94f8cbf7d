/*
 * Connects a CheckBoxGridViewHolder's text field to the filter_detail_tv view inside its item
 * view, and drops that reference again when unbind is called.
 */
package com.valneno.smileback.adapter.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class CheckboxDetailGridAdapter$CheckBoxGridViewHolder_ViewBinding implements Unbinder {
  private CheckboxDetailGridAdapter.CheckBoxGridViewHolder target;

  @UiThread
  public CheckboxDetailGridAdapter$CheckBoxGridViewHolder_ViewBinding(
      CheckboxDetailGridAdapter.CheckBoxGridViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the item layout has no view with this id or that view is not a
    // TextView, so the field is set once construction returns.
    target.filterDetailTv = Utils.findRequiredViewAsType(source, R.id.filter_detail_tv, "field 'filterDetailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckboxDetailGridAdapter.CheckBoxGridViewHolder target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterDetailTv = null;
  }
}
