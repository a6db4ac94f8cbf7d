/*
 * Binds the item layout for a playing channel: inflate builds
 * R.layout.jd_live_channel_item_playing, attaches it to a parent if asked, and then bind fetches
 * six child views by id in a fixed order. bind either returns a binding whose fields are all
 * non-null or throws with the name of the first missing view. Unlike the notice and playback
 * bindings, the root here is typed as a plain ConstraintLayout. The item also adds a background
 * view and an enter button, and it has no more-view field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.live.channel.view.JDLiveChannelPriceView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinView;

/** Binding class for layout file jd_live_channel_item_playing.xml. */
public final class JdLiveChannelItemPlayingBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so any root that is a ConstraintLayout or a subclass of it
   * passes the cast in bind.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final QSSkinView bgView;

  @NonNull public final TextView countView;

  @NonNull public final QSSkinButtonView enterView;

  @NonNull public final QSSkinRadiusImageView imageView;

  @NonNull public final JDLiveChannelPriceView livePriceView;

  @NonNull public final TextView titleView;

  private JdLiveChannelItemPlayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinView bgView, @NonNull TextView countView,
      @NonNull QSSkinButtonView enterView, @NonNull QSSkinRadiusImageView imageView,
      @NonNull JDLiveChannelPriceView livePriceView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.countView = countView;
    this.enterView = enterView;
    this.imageView = imageView;
    this.livePriceView = livePriceView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveChannelItemPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form neither uses a parent for layout params nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveChannelItemPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating without attaching keeps the return value as the item root, which is what bind
    // expects; the optional attach follows separately.
    View root = inflater.inflate(R.layout.jd_live_channel_item_playing, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveChannelItemPlayingBinding bind(@NonNull View rootView) {
    int id;
    // bgView is looked up first, so a layout that lacks both bgView and titleView reports bgView.
    missingId: {
      id = R.id.bgView;
      QSSkinView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.enterView;
      QSSkinButtonView enterView = ViewBindings.findChildViewById(rootView, id);
      if (enterView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QSSkinRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.livePriceView;
      JDLiveChannelPriceView livePriceView = ViewBindings.findChildViewById(rootView, id);
      if (livePriceView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Every argument has been checked for null above; only the root cast can still fail at this
      // point.
      return new JdLiveChannelItemPlayingBinding((ConstraintLayout) rootView, bgView, countView,
          enterView, imageView, livePriceView, titleView);
    }
    // id still holds the id from the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
