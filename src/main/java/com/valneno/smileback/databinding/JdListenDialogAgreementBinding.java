/*
 * Binds the agreement dialog layout, whose ConstraintLayout root holds eight named views, and
 * exposes them as public fields. The two inflate overloads inflate the layout and pass the root to
 * bind. bind resolves each view by id, in field order, from two R classes. A binding is built only
 * if every view is present; otherwise bind throws with the resource name of the first view it did
 * not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdListenDialogAgreementBinding implements ViewBinding {
  /**
   * Exposed through getRoot; no other method reads it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIAlphaTextView btnScrollDialogRight;

  @NonNull
  public final CheckBox checkView;

  @NonNull
  public final QMUILinearLayout dialogContent;

  @NonNull
  public final EditText editView;

  @NonNull
  public final AppCompatImageView ivCloseCenterDialogTR;

  @NonNull
  public final NestedScrollView layoutDialogScrollText;

  @NonNull
  public final AppCompatTextView tvDialogScrollText;

  @NonNull
  public final AppCompatTextView tvDialogScrollTitle;

  /**
   * Reached only from bind, once all eight views are resolved.
   */
  private JdListenDialogAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAlphaTextView btnScrollDialogRight, @NonNull CheckBox checkView,
      @NonNull QMUILinearLayout dialogContent, @NonNull EditText editView,
      @NonNull AppCompatImageView ivCloseCenterDialogTR,
      @NonNull NestedScrollView layoutDialogScrollText, @NonNull AppCompatTextView tvDialogScrollText,
      @NonNull AppCompatTextView tvDialogScrollTitle) {
    this.rootView = rootView;
    this.btnScrollDialogRight = btnScrollDialogRight;
    this.checkView = checkView;
    this.dialogContent = dialogContent;
    this.editView = editView;
    this.ivCloseCenterDialogTR = ivCloseCenterDialogTR;
    this.layoutDialogScrollText = layoutDialogScrollText;
    this.tvDialogScrollText = tvDialogScrollText;
    this.tvDialogScrollTitle = tvDialogScrollTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the returned root is the layout's top view, never the parent,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.jd_listen_dialog_agreement, parent, false);
    // When true, parent must not be null or addView throws NullPointerException; the root is added
    // as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenDialogAgreementBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labeled block can report which one was
    // missing.
    int id;
    // Leaving this block by break skips the return and reaches the throw. For example, if
    // btnScrollDialogRight and checkView are found but dialogContent is not, id is
    // R.id.dialogContent when the block exits.
    missingId: {
      // This id and the close, scroll and title ids below come from com.valneno.module.msg.R,
      // not this package's R. The layout must contain views carrying those ids.
      id = com.valneno.module.msg.R.id.btnScrollDialogRight;
      QMUIAlphaTextView btnScrollDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollDialogRight == null) {
        break missingId;
      }

      // From here through editView the ids come from this package's R, so these views and the
      // module views above must all be in the same layout.
      id = R.id.checkView;
      CheckBox checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      QMUILinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.editView;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = com.valneno.module.msg.R.id.ivCloseCenterDialogTR;
      AppCompatImageView ivCloseCenterDialogTR = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCenterDialogTR == null) {
        break missingId;
      }

      id = com.valneno.module.msg.R.id.layoutDialogScrollText;
      // Like the other lookups, this searches below the root only; the root's own id is never
      // matched.
      NestedScrollView layoutDialogScrollText = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogScrollText == null) {
        break missingId;
      }

      id = com.valneno.module.msg.R.id.tvDialogScrollText;
      AppCompatTextView tvDialogScrollText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogScrollText == null) {
        break missingId;
      }

      id = com.valneno.module.msg.R.id.tvDialogScrollTitle;
      AppCompatTextView tvDialogScrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogScrollTitle == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout; another type throws
      // ClassCastException here.
      return new JdListenDialogAgreementBinding((ConstraintLayout) rootView, btnScrollDialogRight,
          checkView, dialogContent, editView, ivCloseCenterDialogTR, layoutDialogScrollText,
          tvDialogScrollText, tvDialogScrollTitle);
    }
    // Converts the numeric id to its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
