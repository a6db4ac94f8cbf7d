/*
 * Wraps the root ConstraintLayout inflated from R.layout.jd_common_base_center_dialog together
 * with its QMUILinearLayout content container and its top-right close image, so callers reach them
 * through final fields instead of repeated lookups. Both inflate overloads end in bind, which
 * resolves every child id and either returns a complete binding or throws, so no field is ever
 * left null.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCommonBaseCenterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout dialogContent;

  @NonNull
  public final AppCompatImageView ivCloseCenterDialogTR;

  private JdCommonBaseCenterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout dialogContent,
      @NonNull AppCompatImageView ivCloseCenterDialogTR) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.ivCloseCenterDialogTR = ivCloseCenterDialogTR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonBaseCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonBaseCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is requested, so it returns the
    // layout's own root and bind receives that root. Parent is still passed so the root gets
    // layout params from it, and the addView below does the attaching. When attachToParent is
    // true, parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.jd_common_base_center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonBaseCenterDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialogContent;
      QMUILinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.ivCloseCenterDialogTR;
      AppCompatImageView ivCloseCenterDialogTR = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCenterDialogTR == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new JdCommonBaseCenterDialogBinding((ConstraintLayout) rootView, dialogContent,
          ivCloseCenterDialogTR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
