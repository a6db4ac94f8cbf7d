/*
 * Exposes the two TextViews of a kicked-offline notice, one for login and one for a tip, under a
 * LinearLayout root. Either inflate overload creates the tree and calls bind on its root; bind
 * finds both TextViews by id and returns a holder with them, or throws a NullPointerException
 * naming the first one it could not find.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;

public final class JdMsgViewKickedOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jdMsgLoginView;

  @NonNull
  public final TextView jdMsgTipView;

  private JdMsgViewKickedOfflineBinding(@NonNull LinearLayout rootView, @NonNull TextView jdMsgLoginView, @NonNull TextView jdMsgTipView) {
    this.rootView = rootView;
    this.jdMsgLoginView = jdMsgLoginView;
    this.jdMsgTipView = jdMsgTipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgViewKickedOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params, so its size attributes take effect only
    // once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgViewKickedOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is a separate addView that runs only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.jd_msg_view_kicked_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgViewKickedOfflineBinding bind(@NonNull View rootView) {
    int id;
    // The login view is checked before the tip view; a missing view breaks out with id set to it,
    // skipping the constructor below.
    missingId: {
      id = R.id.jd_msg_login_view;
      TextView jdMsgLoginView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgLoginView == null) {
        break missingId;
      }

      id = R.id.jd_msg_tip_view;
      TextView jdMsgTipView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgTipView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast throws ClassCastException for any other
      // root type.
      return new JdMsgViewKickedOfflineBinding((LinearLayout) rootView, jdMsgLoginView, jdMsgTipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
