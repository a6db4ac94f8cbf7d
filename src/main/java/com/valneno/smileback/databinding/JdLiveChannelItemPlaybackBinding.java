/*
 * Binds the playback list item: inflate creates the tree from
 * R.layout.jd_live_channel_item_playback and hands its root to bind. bind resolves five child
 * views by id, then either returns a binding with all of them set or throws an exception naming
 * the first one absent. It exposes the same count, image, more, price and title fields as the
 * notice item binding but has no time, notice, subscribe or top-layout fields, so these five are
 * the only views the two bindings share.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.live.channel.view.JDLiveChannelMoreView;
import com.valneno.module.live.channel.view.JDLiveChannelPriceView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

/** Binding class for layout file jd_live_channel_item_playback.xml. */
public final class JdLiveChannelItemPlaybackBinding implements ViewBinding {
  /**
   * Typed as QSSkinConstraintLayout because bind casts the root to that class; getRoot returns
   * this field unchanged.
   */
  @NonNull private final QSSkinConstraintLayout rootView;

  @NonNull public final TextView countView;

  @NonNull public final QSSkinRadiusImageView imageView;

  @NonNull public final JDLiveChannelMoreView liveMoreView;

  @NonNull public final JDLiveChannelPriceView livePriceView;

  @NonNull public final TextView titleView;

  private JdLiveChannelItemPlaybackBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull TextView countView, @NonNull QSSkinRadiusImageView imageView,
      @NonNull JDLiveChannelMoreView liveMoreView, @NonNull JDLiveChannelPriceView livePriceView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.countView = countView;
    this.imageView = imageView;
    this.liveMoreView = liveMoreView;
    this.livePriceView = livePriceView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveChannelItemPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveChannelItemPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is passed as false so that inflate yields the item root even when a parent is
    // given; attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.jd_live_channel_item_playback, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveChannelItemPlaybackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still set to the missing view's id.
    missingId: {
      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QSSkinRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.liveMoreView;
      JDLiveChannelMoreView liveMoreView = ViewBindings.findChildViewById(rootView, id);
      if (liveMoreView == null) {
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

      // The cast runs only after every lookup has succeeded, so a layout that lacks a view reports
      // that id before a wrong root type can surface as a ClassCastException.
      return new JdLiveChannelItemPlaybackBinding((QSSkinConstraintLayout) rootView, countView,
          imageView, liveMoreView, livePriceView, titleView);
    }
    // For a root without titleView, id is R.id.titleView here and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
