/*
 * Binds a single entry of the more list: inflate builds R.layout.jd_live_channel_view_more_live,
 * optionally attaches it, and passes the root to bind. bind requires a timeView and a titleView
 * and casts the root to QSSkinLinearLayout. It returns a binding only when both views exist, and
 * otherwise throws with the resource name of the first one missing.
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

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

/** Binding class for layout file jd_live_channel_view_more_live.xml. */
public final class JdLiveChannelViewMoreLiveBinding implements ViewBinding {
  /**
   * Root cast from the bound view; a root that is not a QSSkinLinearLayout makes bind throw a
   * ClassCastException once both lookups have succeeded.
   */
  @NonNull private final QSSkinLinearLayout rootView;

  @NonNull public final TextView timeView;

  @NonNull public final TextView titleView;

  private JdLiveChannelViewMoreLiveBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveChannelViewMoreLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveChannelViewMoreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false keeps the return value as this layout's root; with attachToRoot true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.jd_live_channel_view_more_live, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveChannelViewMoreLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // timeView is checked before titleView, so when both are missing the message names timeView.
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

      return new JdLiveChannelViewMoreLiveBinding((QSSkinLinearLayout) rootView, timeView,
          titleView);
    }
    // The message uses the full resource name, so a missing title reads as "Missing required view
    // with ID: com.valneno.smileback:id/titleView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
