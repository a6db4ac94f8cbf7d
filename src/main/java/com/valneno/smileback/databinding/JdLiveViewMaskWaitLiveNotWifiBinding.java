/*
 * Binds the not-wifi mask, a ConstraintLayout root with a tips TextView and cancel and confirm
 * QMUIRoundButtons, to typed fields. inflate creates the view, optionally adds it to a parent, and
 * hands it to bind. bind casts the root into the mask field before any lookup, then finds the
 * three children by id and throws on the first one missing.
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

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveViewMaskWaitLiveNotWifiBinding implements ViewBinding {
  /**
   * Same view as layoutNotWifiMask.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutNotWifiMask;

  @NonNull
  public final TextView tvLiveNotWifiTips;

  @NonNull
  public final QMUIRoundButton tvNotWifiCancel;

  @NonNull
  public final QMUIRoundButton tvNotWifiConfirm;

  private JdLiveViewMaskWaitLiveNotWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutNotWifiMask, @NonNull TextView tvLiveNotWifiTips,
      @NonNull QMUIRoundButton tvNotWifiCancel, @NonNull QMUIRoundButton tvNotWifiConfirm) {
    this.rootView = rootView;
    this.layoutNotWifiMask = layoutNotWifiMask;
    this.tvLiveNotWifiTips = tvLiveNotWifiTips;
    this.tvNotWifiCancel = tvNotWifiCancel;
    this.tvNotWifiConfirm = tvNotWifiConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveNotWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveNotWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields layout params for parent without adding the
    // view; attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.jd_live_view_mask_wait_live_not_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveNotWifiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    ConstraintLayout layoutNotWifiMask = (ConstraintLayout) rootView;

    // The cast above runs before this block, so a root of the wrong type fails with
    // ClassCastException before any child is searched.
    int id;
    missingId: {
      id = R.id.tv_live_not_wifi_tips;
      TextView tvLiveNotWifiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNotWifiTips == null) {
        break missingId;
      }

      // Both buttons share one type; their ids, not their order, decide which field each view
      // lands in.
      id = R.id.tv_not_wifi_cancel;
      QMUIRoundButton tvNotWifiCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWifiCancel == null) {
        break missingId;
      }

      id = R.id.tv_not_wifi_confirm;
      QMUIRoundButton tvNotWifiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWifiConfirm == null) {
        break missingId;
      }

      return new JdLiveViewMaskWaitLiveNotWifiBinding((ConstraintLayout) rootView,
          layoutNotWifiMask, tvLiveNotWifiTips, tvNotWifiCancel, tvNotWifiConfirm);
    }
    // Names whichever of the three ids failed first; for example, it names tv_not_wifi_cancel when
    // the tips text exists but the cancel button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
