/*
 * Wires a SettingSingleSelectViewHolder to its row view. The constructor looks up the required
 * category_name_tv view, stores it in the holder's categoryNameTv, and routes clicks on it through
 * a debouncing listener to onSelected. unbind undoes this once by clearing the field and the
 * listener; a second call throws.
 */
package com.valneno.smileback.adapter.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class SettingSingleSelectAdapter$SettingSingleSelectViewHolder_ViewBinding implements Unbinder {
  private SettingSingleSelectAdapter.SettingSingleSelectViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View clickableView;

  @UiThread
  public SettingSingleSelectAdapter$SettingSingleSelectViewHolder_ViewBinding(final SettingSingleSelectAdapter.SettingSingleSelectViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.category_name_tv, "field 'categoryNameTv' and method 'onSelected'");
    target.categoryNameTv = Utils.castView(view, R.id.category_name_tv, "field 'categoryNameTv'", TextView.class);
    clickableView = view;
    // The debouncing listener filters repeated clicks before calling the holder's onSelected.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSingleSelectAdapter.SettingSingleSelectViewHolder target = this.target;
    // A null target means unbind has already run. Nulling it next is what makes any later call
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryNameTv = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
