/*
 * Binds the views of the notice list item: inflate builds the tree from
 * R.layout.jd_live_channel_item_notice, optionally adds it to a parent, and passes the root to
 * bind. bind looks up nine child views by id in a fixed order and stores them in final fields. A
 * binding is either complete or never created: bind returns an object with every field non-null,
 * or it throws an exception that names the first view it could not find. getRoot returns the same
 * root that bind received.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

/** Binding class for layout file jd_live_channel_item_notice.xml. */
public final class JdLiveChannelItemNoticeBinding implements ViewBinding {
  /**
   * Root of the inflated item. bind casts the view it receives to QSSkinConstraintLayout, so a
   * root of any other type fails with a ClassCastException rather than with a missing-id error.
   */
  @NonNull private final QSSkinConstraintLayout rootView;

  @NonNull public final TextView countView;

  @NonNull public final QSSkinRadiusImageView imageView;

  @NonNull public final JDLiveChannelMoreView liveMoreView;

  @NonNull public final JDLiveChannelPriceView livePriceView;

  @NonNull public final QSSkinButtonView noticeView;

  @NonNull public final QSSkinButtonView subscribeView;

  @NonNull public final TextView timeView;

  @NonNull public final TextView titleView;

  @NonNull public final QSSkinConstraintLayout topLayout;

  private JdLiveChannelItemNoticeBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull TextView countView, @NonNull QSSkinRadiusImageView imageView,
      @NonNull JDLiveChannelMoreView liveMoreView, @NonNull JDLiveChannelPriceView livePriceView,
      @NonNull QSSkinButtonView noticeView, @NonNull QSSkinButtonView subscribeView,
      @NonNull TextView timeView, @NonNull TextView titleView,
      @NonNull QSSkinConstraintLayout topLayout) {
    this.rootView = rootView;
    this.countView = countView;
    this.imageView = imageView;
    this.liveMoreView = liveMoreView;
    this.livePriceView = livePriceView;
    this.noticeView = noticeView;
    this.subscribeView = subscribeView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveChannelItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached; the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveChannelItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed so the root gets layout params suited to it. Attaching is always left
    // false here and done by addView below, because inflate with attachToRoot true returns the
    // parent, and bind must receive the item root instead.
    View root = inflater.inflate(R.layout.jd_live_channel_item_notice, parent, false);
    // When attachToRoot is true the parent is expected to be non-null; addView places the item
    // after the parent's existing children.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveChannelItemNoticeBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it identifies the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss. For example, if countView and imageView exist but
      // liveMoreView does not, id is R.id.liveMoreView at the break and no later view is searched.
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

      id = R.id.noticeView;
      QSSkinButtonView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.subscribeView;
      QSSkinButtonView subscribeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      QSSkinConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so the constructor never receives a null
      // view.
      return new JdLiveChannelItemNoticeBinding((QSSkinConstraintLayout) rootView, countView,
          imageView, liveMoreView, livePriceView, noticeView, subscribeView, timeView, titleView,
          topLayout);
    }
    // getResourceName returns the full package:type/entry name, such as
    // com.valneno.smileback:id/titleView, and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
