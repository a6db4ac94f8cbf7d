/*
 * Gives typed access to the QSSkinTextView children loginByPasswordView and loginByPhoneView of
 * jd_user_view_account_type. Unlike a binding with its own root, inflate puts the layout into the
 * caller's parent and then binds that parent.
 */
package com.valneno.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.module.user.R;

public final class JdUserViewAccountTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView loginByPasswordView;

  @NonNull
  public final QSSkinTextView loginByPhoneView;

  private JdUserViewAccountTypeBinding(@NonNull View rootView,
      @NonNull QSSkinTextView loginByPasswordView, @NonNull QSSkinTextView loginByPhoneView) {
    this.rootView = rootView;
    this.loginByPasswordView = loginByPasswordView;
    this.loginByPhoneView = loginByPhoneView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserViewAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked despite its annotation, since the layout is inflated into it and its views
    // are searched there.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Lookups therefore search parent's subtree, and
    // getRoot returns parent itself.
    inflater.inflate(R.layout.jd_user_view_account_type, parent);
    return bind(parent);
  }

  @NonNull
  public static JdUserViewAccountTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loginByPasswordView;
      QSSkinTextView loginByPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (loginByPasswordView == null) {
        break missingId;
      }

      id = R.id.loginByPhoneView;
      QSSkinTextView loginByPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneView == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so bind accepts any root that holds both ids.
      return new JdUserViewAccountTypeBinding(rootView, loginByPasswordView, loginByPhoneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
