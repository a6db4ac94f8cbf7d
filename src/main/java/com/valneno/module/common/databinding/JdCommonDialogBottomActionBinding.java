/*
 * Holds typed references to the jd_common_dialog_bottom_action layout: a skinned linear layout of
 * buttons and a skinned cancel button under a LinearLayout root. inflate creates the layout and
 * gives its root to bind. bind fetches buttonLayout, then cancelView, and throws as soon as one is
 * missing. The fields never change after construction.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.valneno.module.common.R;

public final class JdCommonDialogBottomActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinLinearLayout buttonLayout;

  @NonNull
  public final QSSkinButtonView cancelView;

  private JdCommonDialogBottomActionBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinLinearLayout buttonLayout, @NonNull QSSkinButtonView cancelView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonDialogBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonDialogBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. It is
    // added only when attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.jd_common_dialog_bottom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonDialogBottomActionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it identifies the view that was not found.
    missingId: {
      id = R.id.buttonLayout;
      QSSkinLinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancelView;
      QSSkinButtonView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new JdCommonDialogBottomActionBinding((LinearLayout) rootView, buttonLayout,
          cancelView);
    }
    // The resource name of the failing id goes into the exception message, for example the cancel
    // button's id if only cancelView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
