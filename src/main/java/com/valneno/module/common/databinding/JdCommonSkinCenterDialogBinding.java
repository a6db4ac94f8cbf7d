/*
 * Binds the jd_common_skin_center_dialog layout, a FrameLayout root around a single
 * QMUILinearLayout content panel. inflate creates the tree, can add it to a parent, and passes it
 * to bind, which requires the panel and casts the root.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneno.module.common.R;

public final class JdCommonSkinCenterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUILinearLayout dialogContent;

  private JdCommonSkinCenterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull QMUILinearLayout dialogContent) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonSkinCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonSkinCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root. A null parent is allowed only
    // while attachToParent is false, since addView is then called on it.
    View root = inflater.inflate(R.layout.jd_common_skin_center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonSkinCenterDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing panel leaves this block, and its resource name is reported in the
    // NullPointerException below.
    missingId: {
      id = R.id.dialogContent;
      QMUILinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      return new JdCommonSkinCenterDialogBinding((FrameLayout) rootView, dialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
