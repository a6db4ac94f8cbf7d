/*
 * Holds typed references to the views of the recharge screen's layout so that callers reach them
 * as fields instead of looking them up by id. Either inflate overload builds the view tree from
 * R.layout.jd_wallet_activity_recharge and passes it to bind. bind can also be called directly on
 * a tree inflated elsewhere. bind finds all ten child views and only then builds the holder, so
 * every public field is non-null for the life of the instance. The layout's root must be a
 * FrameLayout, because bind casts it to one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.main.main.banner.JDBanner;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public final class JdWalletActivityRechargeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as FrameLayout rather than plain
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIFrameLayout bannerLayout;

  @NonNull
  public final QMUIRoundButton btnRecharge;

  @NonNull
  public final EditText etRechargeAmount;

  @NonNull
  public final QMUILinkTextView linkTvCusSer;

  @NonNull
  public final JDBanner rechargeBanner;

  @NonNull
  public final StatusView rechargeStatusView;

  @NonNull
  public final TextView tvMaxAmountTips;

  @NonNull
  public final TextView tvMoneyIcon;

  @NonNull
  public final TextView tvRechargeAmountSubTitle;

  @NonNull
  public final View vDivider1;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private JdWalletActivityRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIFrameLayout bannerLayout, @NonNull QMUIRoundButton btnRecharge,
      @NonNull EditText etRechargeAmount, @NonNull QMUILinkTextView linkTvCusSer,
      @NonNull JDBanner rechargeBanner, @NonNull StatusView rechargeStatusView,
      @NonNull TextView tvMaxAmountTips, @NonNull TextView tvMoneyIcon,
      @NonNull TextView tvRechargeAmountSubTitle, @NonNull View vDivider1) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnRecharge = btnRecharge;
    this.etRechargeAmount = etRechargeAmount;
    this.linkTvCusSer = linkTvCusSer;
    this.rechargeBanner = rechargeBanner;
    this.rechargeStatusView = rechargeStatusView;
    this.tvMaxAmountTips = tvMaxAmountTips;
    this.tvMoneyIcon = tvMoneyIcon;
    this.tvRechargeAmountSubTitle = tvRechargeAmountSubTitle;
    this.vDivider1 = vDivider1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWalletActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdWalletActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent
    // but leaves attaching to the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_wallet_activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdWalletActivityRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the view that was not found. The checks run in field order, so if btnRecharge and
    // tvMoneyIcon were both absent the message would name btnRecharge.
    missingId: {
      id = R.id.bannerLayout;
      QMUIFrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      QMUIRoundButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.etRechargeAmount;
      EditText etRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etRechargeAmount == null) {
        break missingId;
      }

      id = R.id.linkTvCusSer;
      QMUILinkTextView linkTvCusSer = ViewBindings.findChildViewById(rootView, id);
      if (linkTvCusSer == null) {
        break missingId;
      }

      id = R.id.rechargeBanner;
      JDBanner rechargeBanner = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBanner == null) {
        break missingId;
      }

      id = R.id.rechargeStatusView;
      StatusView rechargeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeStatusView == null) {
        break missingId;
      }

      id = R.id.tvMaxAmountTips;
      TextView tvMaxAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAmountTips == null) {
        break missingId;
      }

      id = R.id.tvMoneyIcon;
      TextView tvMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyIcon == null) {
        break missingId;
      }

      id = R.id.tvRechargeAmountSubTitle;
      TextView tvRechargeAmountSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmountSubTitle == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root view is not a FrameLayout.
      return new JdWalletActivityRechargeBinding((FrameLayout) rootView, bannerLayout, btnRecharge,
          etRechargeAmount, linkTvCusSer, rechargeBanner, rechargeStatusView, tvMaxAmountTips,
          tvMoneyIcon, tvRechargeAmountSubTitle, vDivider1);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.valneno.smileback:id/vDivider1 when only the divider is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding fails as a whole: a layout lacking any required view yields this exception,
    // never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
