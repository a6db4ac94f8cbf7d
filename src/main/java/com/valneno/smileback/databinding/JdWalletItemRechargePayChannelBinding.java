/*
 * Holds typed references to the views of the jd_wallet_item_recharge_pay_channel layout, a
 * QMUIConstraintLayout row with two images and a text label. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each child by id and builds the instance through
 * the private constructor, so every public field is set once and is never null. A caller may also
 * pass an already inflated tree straight to bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdWalletItemRechargePayChannelBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivPayChannelIcon;

  /**
   * Same object as rootView, because bind fills both from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final QMUIConstraintLayout layoutPayChannelItem;

  @NonNull
  public final TextView tvPayChannelName;

  private JdWalletItemRechargePayChannelBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView ivCheckStatus, @NonNull ImageView ivPayChannelIcon,
      @NonNull QMUIConstraintLayout layoutPayChannelItem, @NonNull TextView tvPayChannelName) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.ivPayChannelIcon = ivPayChannelIcon;
    this.layoutPayChannelItem = layoutPayChannelItem;
    this.tvPayChannelName = tvPayChannelName;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWalletItemRechargePayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdWalletItemRechargePayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent without adding it. The flag is then applied by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_wallet_item_recharge_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdWalletItemRechargePayChannelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCheckStatus;
      ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.ivPayChannelIcon;
      ImageView ivPayChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayChannelIcon == null) {
        break missingId;
      }

      // There is no lookup here, because this field names the root itself; the cast throws
      // ClassCastException if the root is not a QMUIConstraintLayout.
      QMUIConstraintLayout layoutPayChannelItem = (QMUIConstraintLayout) rootView;

      id = R.id.tvPayChannelName;
      TextView tvPayChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannelName == null) {
        break missingId;
      }

      return new JdWalletItemRechargePayChannelBinding((QMUIConstraintLayout) rootView,
          ivCheckStatus, ivPayChannelIcon, layoutPayChannelItem, tvPayChannelName);
    }
    // Reached only by a break, so id holds the lookup that failed. For example, if
    // ivPayChannelIcon is absent, id is R.id.ivPayChannelIcon and the message carries that full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
