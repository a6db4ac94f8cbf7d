/*
 * Wraps the inflated setting dialog view and keeps typed references to its close button and its
 * inner dialog container. inflate builds the view and hands it to bind. bind looks up closeView
 * and then dialog, and either returns the binding or throws, naming the first id it could not
 * find. The root is cast to QSSkinLinearLayout, so the layout's root element must be of that type.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;

/**
 * A view binding class for the layout jd_listen_for_byte_dance_setting_dialog.xml
 */
public final class JdListenForByteDanceSettingDialogBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinButtonView closeView;

  /**
   * A child container of the same type as the root, looked up by id beneath it. Code that needs
   * the outer view should use getRoot instead.
   */
  @NonNull
  public final QSSkinLinearLayout dialog;

  private JdListenForByteDanceSettingDialogBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinButtonView closeView, @NonNull QSSkinLinearLayout dialog) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.dialog = dialog;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenForByteDanceSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenForByteDanceSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView below adds the root when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_listen_for_byte_dance_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenForByteDanceSettingDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.closeView;
      // closeView is checked before dialog, so if both are absent the error names closeView.
      QSSkinButtonView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.dialog;
      QSSkinLinearLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a QSSkinLinearLayout; any other type
      // throws ClassCastException.
      return new JdListenForByteDanceSettingDialogBinding((QSSkinLinearLayout) rootView,
          closeView, dialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
