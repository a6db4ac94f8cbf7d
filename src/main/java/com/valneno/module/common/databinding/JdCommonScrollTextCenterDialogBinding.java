/*
 * Collects the six child views of the jd_common_scroll_text_center_dialog layout under a
 * ConstraintLayout root: a title and a body AppCompatTextView, the NestedScrollView
 * layoutDialogScrollText, two QMUIAlphaTextView buttons and a plain View. Creation runs inflate
 * and then bind, and bind is also public for a view inflated elsewhere. Because bind either finds
 * all six views or throws, a returned binding never holds a null field. getRoot hands back the
 * same root that was passed to bind.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class JdCommonScrollTextCenterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIAlphaTextView btnScrollDialogLeft;

  @NonNull
  public final QMUIAlphaTextView btnScrollDialogRight;

  /**
   * Typed only as View, so any widget class under this id satisfies the lookup; bind checks only
   * that it is present.
   */
  @NonNull
  public final View btnSpaceScrollDialog;

  @NonNull
  public final NestedScrollView layoutDialogScrollText;

  @NonNull
  public final AppCompatTextView tvDialogScrollText;

  @NonNull
  public final AppCompatTextView tvDialogScrollTitle;

  private JdCommonScrollTextCenterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAlphaTextView btnScrollDialogLeft,
      @NonNull QMUIAlphaTextView btnScrollDialogRight, @NonNull View btnSpaceScrollDialog,
      @NonNull NestedScrollView layoutDialogScrollText,
      @NonNull AppCompatTextView tvDialogScrollText,
      @NonNull AppCompatTextView tvDialogScrollTitle) {
    this.rootView = rootView;
    this.btnScrollDialogLeft = btnScrollDialogLeft;
    this.btnScrollDialogRight = btnScrollDialogRight;
    this.btnSpaceScrollDialog = btnSpaceScrollDialog;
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
  public static JdCommonScrollTextCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is responsible for
    // placing getRoot() in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonScrollTextCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root; with true it would return parent,
    // and bind would then search and cast the wrong view. Attaching is done by addView instead,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_common_scroll_text_center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonScrollTextCenterDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The six ids are checked in field order. A layout missing both btnScrollDialogRight and
    // tvDialogScrollTitle reports only btnScrollDialogRight, because it is checked first.
    missingId: {
      id = R.id.btnScrollDialogLeft;
      QMUIAlphaTextView btnScrollDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollDialogLeft == null) {
        break missingId;
      }

      id = R.id.btnScrollDialogRight;
      QMUIAlphaTextView btnScrollDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollDialogRight == null) {
        break missingId;
      }

      id = R.id.btnSpaceScrollDialog;
      View btnSpaceScrollDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnSpaceScrollDialog == null) {
        break missingId;
      }

      id = R.id.layoutDialogScrollText;
      NestedScrollView layoutDialogScrollText = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogScrollText == null) {
        break missingId;
      }

      id = R.id.tvDialogScrollText;
      AppCompatTextView tvDialogScrollText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogScrollText == null) {
        break missingId;
      }

      id = R.id.tvDialogScrollTitle;
      AppCompatTextView tvDialogScrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogScrollTitle == null) {
        break missingId;
      }

      return new JdCommonScrollTextCenterDialogBinding((ConstraintLayout) rootView,
          btnScrollDialogLeft, btnScrollDialogRight, btnSpaceScrollDialog,
          layoutDialogScrollText, tvDialogScrollText, tvDialogScrollTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
