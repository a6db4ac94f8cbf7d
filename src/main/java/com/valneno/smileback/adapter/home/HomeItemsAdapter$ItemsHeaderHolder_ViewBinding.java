/*
 * Binds the header row's title and outer container to the header holder, and clears both
 * references on unbind.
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

public class HomeItemsAdapter$ItemsHeaderHolder_ViewBinding implements Unbinder {
  private HomeItemsAdapter.ItemsHeaderHolder target;

  @UiThread
  public HomeItemsAdapter$ItemsHeaderHolder_ViewBinding(HomeItemsAdapter.ItemsHeaderHolder target,
      View source) {
    this.target = target;

    target.feedHeaderTitleTv = Utils.findRequiredViewAsType(source, R.id.feed_header_title_tv, "field 'feedHeaderTitleTv'", TextView.class);
    // This id is also used by the footer; each holder looks it up only inside its own inflated
    // row.
    target.wholeContainer = Utils.findRequiredViewAsType(source, R.id.whole_container, "field 'wholeContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemsAdapter.ItemsHeaderHolder target = this.target;
    // The null check allows exactly one successful unbind per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedHeaderTitleTv = null;
    target.wholeContainer = null;
  }
}
