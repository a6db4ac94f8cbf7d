/*
 * Binds a dialog layout rooted in a QMUILinearLayout with two QMUIRoundButton buttons, a QR code
 * image and three text views. inflate builds the layout and passes its root to bind. bind looks up
 * all six views by id in order and either returns a binding holding them or throws, naming the
 * first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCoursePlanQrcodeDialogBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btFinish;

  @NonNull
  public final QMUIRoundButton btSave;

  @NonNull
  public final AppCompatImageView imgQrCode;

  @NonNull
  public final AppCompatTextView textDialogIntro;

  @NonNull
  public final AppCompatTextView textDialogSubTitle;

  @NonNull
  public final AppCompatTextView textDialogTitle;

  /**
   * Private so instances come only from bind; btFinish and btSave share a type, as do the three
   * text views, so swapping arguments would compile but wire the wrong view.
   */
  private JdCoursePlanQrcodeDialogBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRoundButton btFinish, @NonNull QMUIRoundButton btSave,
      @NonNull AppCompatImageView imgQrCode, @NonNull AppCompatTextView textDialogIntro,
      @NonNull AppCompatTextView textDialogSubTitle, @NonNull AppCompatTextView textDialogTitle) {
    this.rootView = rootView;
    this.btFinish = btFinish;
    this.btSave = btSave;
    this.imgQrCode = imgQrCode;
    this.textDialogIntro = textDialogIntro;
    this.textDialogSubTitle = textDialogSubTitle;
    this.textDialogTitle = textDialogTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCoursePlanQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCoursePlanQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_plan_qrcode_dialog, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCoursePlanQrcodeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss; if btFinish is present but
      // btSave absent, id stays R.id.btSave when the block is left.
      id = R.id.btFinish;
      QMUIRoundButton btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.btSave;
      QMUIRoundButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      AppCompatImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.textDialogIntro;
      AppCompatTextView textDialogIntro = ViewBindings.findChildViewById(rootView, id);
      if (textDialogIntro == null) {
        break missingId;
      }

      id = R.id.textDialogSubTitle;
      AppCompatTextView textDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      AppCompatTextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails with ClassCastException if
      // rootView is not a QMUILinearLayout.
      return new JdCoursePlanQrcodeDialogBinding((QMUILinearLayout) rootView, btFinish, btSave,
          imgQrCode, textDialogIntro, textDialogSubTitle, textDialogTitle);
    }
    // getResourceName turns the id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
