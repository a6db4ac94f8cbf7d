/*
 * Gives typed access to the jd_user_fragment_forget_password layout: an AccountEditView and a view
 * with id getCodeView under a LinearLayout root. inflate passes the new root to bind. bind builds
 * the object only when both views exist, and otherwise throws a NullPointerException naming the
 * first absent id.
 */
package com.valneno.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.user.R;
import com.valneno.smileback.view.AccountEditView;

public final class JdUserFragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountEditView accountView;

  /**
   * Typed as plain View, so any widget with this id passes bind.
   */
  @NonNull
  public final View getCodeView;

  private JdUserFragmentForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AccountEditView accountView, @NonNull View getCodeView) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.getCodeView = getCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserFragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserFragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_user_fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserFragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, if only accountView exists, the message names getCodeView.
    int id;
    missingId: {
      id = R.id.accountView;
      AccountEditView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.getCodeView;
      View getCodeView = ViewBindings.findChildViewById(rootView, id);
      if (getCodeView == null) {
        break missingId;
      }

      // The cast needs bind's root to be a LinearLayout.
      return new JdUserFragmentForgetPasswordBinding((LinearLayout) rootView, accountView,
          getCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
