/*
 * Binds the price view by inflating R.layout.jd_live_channel_view_price into a required parent and
 * binding the parent itself. bind looks up three child views in order: priceFreeView, then
 * priceOriginView, then priceView. It returns a binding only when all three are found, and
 * otherwise throws naming the first one missing. Because the content goes into the parent, getRoot
 * returns that parent rather than a separate view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;

/** Binding class for layout file jd_live_channel_view_price.xml. */
public final class JdLiveChannelViewPriceBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the caller's parent, so no cast to a
   * specific class is applied.
   */
  @NonNull private final View rootView;

  @NonNull public final QSSkinButtonView priceFreeView;

  @NonNull public final QSSkinTextView priceOriginView;

  @NonNull public final TextView priceView;

  private JdLiveChannelViewPriceBinding(@NonNull View rootView,
      @NonNull QSSkinButtonView priceFreeView, @NonNull QSSkinTextView priceOriginView,
      @NonNull TextView priceView) {
    this.rootView = rootView;
    this.priceFreeView = priceFreeView;
    this.priceOriginView = priceOriginView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveChannelViewPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException whose message is "parent", before any
    // inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the content to that parent, which is why
    // bind receives parent and not the inflater's return value.
    inflater.inflate(R.layout.jd_live_channel_view_price, parent);
    return bind(parent);
  }

  @NonNull
  public static JdLiveChannelViewPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the id of the view that was
      // not found.
      id = R.id.priceFreeView;
      QSSkinButtonView priceFreeView = ViewBindings.findChildViewById(rootView, id);
      if (priceFreeView == null) {
        break missingId;
      }

      id = R.id.priceOriginView;
      QSSkinTextView priceOriginView = ViewBindings.findChildViewById(rootView, id);
      if (priceOriginView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // Reached only when all three price views are present under rootView.
      return new JdLiveChannelViewPriceBinding(rootView, priceFreeView, priceOriginView, priceView);
    }
    // The thrown message names the missing view's full resource name, such as
    // com.valneno.smileback:id/priceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
