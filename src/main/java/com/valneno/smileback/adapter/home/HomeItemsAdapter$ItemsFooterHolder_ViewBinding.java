/*
 * Binds the footer row's link text and its outer container to the footer holder, and releases both
 * on unbind.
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

public class HomeItemsAdapter$ItemsFooterHolder_ViewBinding implements Unbinder {
  private HomeItemsAdapter.ItemsFooterHolder target;

  @UiThread
  public HomeItemsAdapter$ItemsFooterHolder_ViewBinding(HomeItemsAdapter.ItemsFooterHolder target,
      View source) {
    this.target = target;

    target.feedFooterLinkTextTv = Utils.findRequiredViewAsType(source, R.id.feed_footer_link_text_tv, "field 'feedFooterLinkTextTv'", TextView.class);
    // The footer code hides or shows this container as a whole and attaches the click to it, so it
    // must be found as a LinearLayout.
    target.wholeContainer = Utils.findRequiredViewAsType(source, R.id.whole_container, "field 'wholeContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemsAdapter.ItemsFooterHolder target = this.target;
    // Calling unbind a second time throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedFooterLinkTextTv = null;
    target.wholeContainer = null;
  }
}
