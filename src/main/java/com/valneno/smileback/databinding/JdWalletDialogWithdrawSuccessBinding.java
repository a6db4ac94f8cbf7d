/*
 * Binds the jd_wallet_dialog_withdraw_success layout, a LinearLayout root with one required
 * QMUIRoundButton under id btnIKnow, built through inflate or by passing an existing tree to bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdWalletDialogWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its id name with the over-times dialog binding, but is resolved inside this layout's
   * own tree.
   */
  @NonNull
  public final QMUIRoundButton btnIKnow;

  private JdWalletDialogWithdrawSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnIKnow) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWalletDialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdWalletDialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when not attaching, and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.jd_wallet_dialog_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdWalletDialogWithdrawSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnIKnow;
      QMUIRoundButton btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the lookup, so a root of another type that does
      // contain btnIKnow throws ClassCastException here.
      return new JdWalletDialogWithdrawSuccessBinding((LinearLayout) rootView, btnIKnow);
    }
    // Reached only when btnIKnow is absent, so the NullPointerException always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
