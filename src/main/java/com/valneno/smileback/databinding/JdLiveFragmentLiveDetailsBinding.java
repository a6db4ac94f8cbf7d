/*
 * Binds the views of the jd_live_fragment_live_details layout to typed fields: a constraint-layout
 * root with a rounded linear layout inside a frame layout, a recycler list, a status view and two
 * text views. Both inflate methods end in bind, which can also take a root inflated elsewhere.
 * bind resolves all six children before the constructor runs, so a returned instance never holds a
 * null field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class JdLiveFragmentLiveDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout btnBuyLive;

  @NonNull
  public final QMUIFrameLayout layoutBuy;

  @NonNull
  public final RecyclerView rvLiveDetail;

  @NonNull
  public final StatusView statusLiveDetails;

  @NonNull
  public final TextView tvLiveCourseOldPrice;

  @NonNull
  public final TextView tvLiveCoursePrice;

  private JdLiveFragmentLiveDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundLinearLayout btnBuyLive, @NonNull QMUIFrameLayout layoutBuy,
      @NonNull RecyclerView rvLiveDetail, @NonNull StatusView statusLiveDetails,
      @NonNull TextView tvLiveCourseOldPrice, @NonNull TextView tvLiveCoursePrice) {
    this.rootView = rootView;
    this.btnBuyLive = btnBuyLive;
    this.layoutBuy = layoutBuy;
    this.rvLiveDetail = rvLiveDetail;
    this.statusLiveDetails = statusLiveDetails;
    this.tvLiveCourseOldPrice = tvLiveCourseOldPrice;
    this.tvLiveCoursePrice = tvLiveCoursePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveFragmentLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveFragmentLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are read against it, but attach stays
    // false because an attaching inflate returns the parent instead of the new root. The addView
    // below attaches it by hand, so bind still receives the root. A true flag therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_live_fragment_live_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveFragmentLiveDetailsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A miss breaks out of this block, so the lines after it run only when a view is absent, with
    // id left on the first missing view in this order. Views later in the order are not looked up.
    missingId: {
      id = R.id.btnBuyLive;
      QMUIRoundLinearLayout btnBuyLive = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyLive == null) {
        break missingId;
      }

      id = R.id.layoutBuy;
      QMUIFrameLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.rvLiveDetail;
      RecyclerView rvLiveDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveDetail == null) {
        break missingId;
      }

      id = R.id.status_live_details;
      StatusView statusLiveDetails = ViewBindings.findChildViewById(rootView, id);
      if (statusLiveDetails == null) {
        break missingId;
      }

      id = R.id.tvLiveCourseOldPrice;
      TextView tvLiveCourseOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCourseOldPrice == null) {
        break missingId;
      }

      id = R.id.tvLiveCoursePrice;
      TextView tvLiveCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCoursePrice == null) {
        break missingId;
      }

      return new JdLiveFragmentLiveDetailsBinding((ConstraintLayout) rootView, btnBuyLive,
          layoutBuy, rvLiveDetail, statusLiveDetails, tvLiveCourseOldPrice, tvLiveCoursePrice);
    }
    // Turns the int id into its package:type/entry name, so a missing tvLiveCoursePrice yields a
    // message ending in id/tvLiveCoursePrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
