/*
 * Binds the jd_common_title_text_center_dialog layout, a ConstraintLayout root with two
 * AppCompatTextView texts and two QMUIAlphaTextView buttons. inflate creates the tree and passes
 * its root to bind. bind finds the four children in order and builds the binding, or throws naming
 * the first absent id.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class JdCommonTitleTextCenterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIAlphaTextView btnTitleTextDialogLeft;

  @NonNull
  public final QMUIAlphaTextView btnTitleTextDialogRight;

  @NonNull
  public final AppCompatTextView tvDialogTitleTextTitle;

  @NonNull
  public final AppCompatTextView tvDialogTitleTextlText;

  private JdCommonTitleTextCenterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAlphaTextView btnTitleTextDialogLeft,
      @NonNull QMUIAlphaTextView btnTitleTextDialogRight,
      @NonNull AppCompatTextView tvDialogTitleTextTitle,
      @NonNull AppCompatTextView tvDialogTitleTextlText) {
    this.rootView = rootView;
    this.btnTitleTextDialogLeft = btnTitleTextDialogLeft;
    this.btnTitleTextDialogRight = btnTitleTextDialogRight;
    this.tvDialogTitleTextTitle = tvDialogTitleTextTitle;
    this.tvDialogTitleTextlText = tvDialogTitleTextlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonTitleTextCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_* attributes are not turned into layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonTitleTextCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, so inflate returns the inflated
    // root that bind expects. Attaching then happens through addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.jd_common_title_text_center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonTitleTextCenterDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If btnTitleTextDialogLeft resolves but btnTitleTextDialogRight does not, the block exits
    // with id equal to R.id.btnTitleTextDialogRight and the two text views are never searched.
    missingId: {
      id = R.id.btnTitleTextDialogLeft;
      QMUIAlphaTextView btnTitleTextDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleTextDialogLeft == null) {
        break missingId;
      }

      id = R.id.btnTitleTextDialogRight;
      QMUIAlphaTextView btnTitleTextDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleTextDialogRight == null) {
        break missingId;
      }

      id = R.id.tvDialogTitleTextTitle;
      AppCompatTextView tvDialogTitleTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleTextTitle == null) {
        break missingId;
      }

      id = R.id.tvDialogTitleTextlText;
      AppCompatTextView tvDialogTitleTextlText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleTextlText == null) {
        break missingId;
      }

      // Every argument here is non-null, since any null lookup has already left the block. The
      // root cast assumes the layout's top element is a ConstraintLayout.
      return new JdCommonTitleTextCenterDialogBinding((ConstraintLayout) rootView,
          btnTitleTextDialogLeft, btnTitleTextDialogRight, tvDialogTitleTextTitle,
          tvDialogTitleTextlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
