/*
 * Inflates or wraps the jd_live_item_repurchase_dialog_type layout, whose root is itself a
 * QMUIRoundButton, so the binding exposes that one button both through getRoot and as viewText.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveItemRepurchaseDialogTypeBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundButton rootView;

  /**
   * Same object as rootView; the layout has no separate child view to look up.
   */
  @NonNull
  public final QMUIRoundButton viewText;

  private JdLiveItemRepurchaseDialogTypeBinding(@NonNull QMUIRoundButton rootView,
      @NonNull QMUIRoundButton viewText) {
    this.rootView = rootView;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public QMUIRoundButton getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveItemRepurchaseDialogTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveItemRepurchaseDialogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.jd_live_item_repurchase_dialog_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveItemRepurchaseDialogTypeBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView instead of failing inside the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts throw ClassCastException if the inflated root is not a QMUIRoundButton.
    QMUIRoundButton viewText = (QMUIRoundButton) rootView;

    return new JdLiveItemRepurchaseDialogTypeBinding((QMUIRoundButton) rootView, viewText);
  }
}
