/*
 * Gives typed access to the jd_user_fragment_login_by_pwd layout: an AccountEditView, a
 * PasswordEditView and two plain views with the forgot_password and loginView ids, all under a
 * LinearLayout root. inflate passes the new root to bind. bind needs all four views and throws a
 * NullPointerException naming the first absent id.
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
import com.valneno.smileback.view.PasswordEditView;

public final class JdUserFragmentLoginByPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountEditView account;

  /**
   * forgotPassword and loginView are typed as View, so any widget carrying those ids passes bind.
   */
  @NonNull
  public final View forgotPassword;

  @NonNull
  public final View loginView;

  @NonNull
  public final PasswordEditView password;

  private JdUserFragmentLoginByPwdBinding(@NonNull LinearLayout rootView,
      @NonNull AccountEditView account, @NonNull View forgotPassword, @NonNull View loginView,
      @NonNull PasswordEditView password) {
    this.rootView = rootView;
    this.account = account;
    this.forgotPassword = forgotPassword;
    this.loginView = loginView;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserFragmentLoginByPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the root's layout_ attributes from the XML
    // are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserFragmentLoginByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_user_fragment_login_by_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserFragmentLoginByPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are tried in the order account, forgot_password, loginView, password. If both
      // account and password are absent, the message names account.
      id = R.id.account;
      AccountEditView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      View forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.loginView;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.password;
      PasswordEditView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      return new JdUserFragmentLoginByPwdBinding((LinearLayout) rootView, account, forgotPassword,
          loginView, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name from getResourceName, in the form package:id/entry, not the raw
    // int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
