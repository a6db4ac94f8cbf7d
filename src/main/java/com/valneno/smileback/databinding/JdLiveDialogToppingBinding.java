/*
 * Binds the jd_live_dialog_topping layout, which holds two QMUIRoundButtons, a divider View and an
 * AppCompatTextView, to final fields. Creation flows through inflate into bind, which checks the
 * four children in order and throws a NullPointerException naming the first id it cannot find.
 * Otherwise bind casts the root to QMUIConstraintLayout and builds an immutable binding whose
 * getRoot returns that cast root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveDialogToppingBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancelTopping;

  @NonNull
  public final QMUIRoundButton btnConfirmTopping;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvJDLiveTipsMsg;

  /**
   * Private, so instances come only from bind with all four views already resolved.
   */
  private JdLiveDialogToppingBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton btnCancelTopping, @NonNull QMUIRoundButton btnConfirmTopping,
      @NonNull View divider, @NonNull AppCompatTextView tvJDLiveTipsMsg) {
    this.rootView = rootView;
    this.btnCancelTopping = btnCancelTopping;
    this.btnConfirmTopping = btnConfirmTopping;
    this.divider = divider;
    this.tvJDLiveTipsMsg = tvJDLiveTipsMsg;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDialogToppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDialogToppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only contributes layout params here; attachToRoot stays false so the returned
    // view is the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.jd_live_dialog_topping, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDialogToppingBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block carries the failing id in id to the error path that follows it.
    missingId: {
      id = R.id.btn_cancel_topping;
      QMUIRoundButton btnCancelTopping = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTopping == null) {
        break missingId;
      }

      id = R.id.btn_confirm_topping;
      QMUIRoundButton btnConfirmTopping = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTopping == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvJDLiveTipsMsg;
      AppCompatTextView tvJDLiveTipsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvJDLiveTipsMsg == null) {
        break missingId;
      }

      // All four lookups succeeded; if the root is not a QMUIConstraintLayout, this cast throws
      // ClassCastException.
      return new JdLiveDialogToppingBinding((QMUIConstraintLayout) rootView, btnCancelTopping,
          btnConfirmTopping, divider, tvJDLiveTipsMsg);
    }
    // Example: with btn_confirm_topping missing, the cancel button is still found, id stays
    // R.id.btn_confirm_topping, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
