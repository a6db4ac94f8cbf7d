/*
 * Binds the dialog_online_intake_pay_confirm layout to typed fields under a QSSkinConstraintLayout
 * root: a close image, a confirm button, three description texts, a tip container and a title.
 * inflate produces the view tree and delegates to bind. bind resolves the seven children in
 * alphabetical field order and either constructs the binding or throws with the first missing
 * resource name. Because the constructor is private, instances come only from bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class DialogOnlineIntakePayConfirmBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final QSSkinButtonView btnConfirm;

  @NonNull
  public final AppCompatTextView desc1;

  @NonNull
  public final AppCompatTextView desc2;

  @NonNull
  public final AppCompatTextView desc3;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores references without checks; the non-null guarantee comes from bind, which reaches this
   * call only after all seven lookups succeed.
   */
  private DialogOnlineIntakePayConfirmBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull QSSkinButtonView btnConfirm,
      @NonNull AppCompatTextView desc1, @NonNull AppCompatTextView desc2,
      @NonNull AppCompatTextView desc3, @NonNull LinearLayout layoutTip,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.layoutTip = layoutTip;
    this.title = title;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlineIntakePayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the root is neither attached nor given
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlineIntakePayConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_online_intake_pay_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineIntakePayConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches the root's descendants rather than matching the root view
      // itself, so an id placed on the root would not be found by these lookups.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      QSSkinButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.desc1;
      AppCompatTextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      AppCompatTextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      AppCompatTextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a QSSkinConstraintLayout; a different root type fails here
      // with ClassCastException, after all lookups have passed.
      return new DialogOnlineIntakePayConfirmBinding((QSSkinConstraintLayout) rootView, btnClose,
          btnConfirm, desc1, desc2, desc3, layoutTip, title);
    }
    // Example: a layout lacking only desc2 passes btnClose, btnConfirm and desc1, then breaks at
    // desc2, and the message names desc2's id in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
