/*
 * Collects the views of the jd_live_detail_view_display_not_wifi layout. The root is a
 * ConstraintLayout that is also exposed as layoutNotWifiMask, and it holds a tips text and two
 * QMUIRoundButton views for cancel and confirm. inflate creates the root, attaches it to the
 * parent only on request, and passes it to bind. bind checks the three children in order and
 * throws naming the first missing ID.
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

public final class JdLiveDetailViewDisplayNotWifiBinding implements ViewBinding {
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

  private JdLiveDetailViewDisplayNotWifiBinding(@NonNull ConstraintLayout rootView,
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
  public static JdLiveDetailViewDisplayNotWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDetailViewDisplayNotWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.jd_live_detail_view_display_not_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDetailViewDisplayNotWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The mask is the root, so it is taken by cast before any lookup and needs no null check.
      // The cast throws ClassCastException if the root is of another type, and no ID has been
      // searched for at that point.
      ConstraintLayout layoutNotWifiMask = (ConstraintLayout) rootView;

      // The IDs in this layout are snake_case while the fields are camelCase, so the layout must
      // declare tv_live_not_wifi_tips and the button IDs in that form.
      id = R.id.tv_live_not_wifi_tips;
      TextView tvLiveNotWifiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNotWifiTips == null) {
        break missingId;
      }

      id = R.id.tv_not_wifi_cancel;
      // If the view under this ID is not a QMUIRoundButton, the assignment throws
      // ClassCastException rather than breaking out with a missing-ID error.
      QMUIRoundButton tvNotWifiCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWifiCancel == null) {
        break missingId;
      }

      id = R.id.tv_not_wifi_confirm;
      QMUIRoundButton tvNotWifiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWifiConfirm == null) {
        break missingId;
      }

      return new JdLiveDetailViewDisplayNotWifiBinding((ConstraintLayout) rootView,
          layoutNotWifiMask, tvLiveNotWifiTips, tvNotWifiCancel, tvNotWifiConfirm);
    }
    // This point is reached only by a break, and every break follows an assignment to id, so id
    // always names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
