/*
 * Holds typed references for the jd_user_auth_activity_login_by_password layout, rooted in a
 * LinearLayout. inflate() turns the layout into views and hands the root to bind(), which finds
 * accountTypeView, loginByPhoneView, topBarView and viewPager in that order. A binding is returned
 * only when all four exist; the first missing one ends the search with an exception naming its ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valneno.module.user.R;
import com.valneno.module.user.view.JDUserAccountTypeView;

/**
 * All fields are final; the binding keeps the views it found and does not look them up again.
 */
public final class JdUserAuthActivityLoginByPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JDUserAccountTypeView accountTypeView;

  @NonNull
  public final View loginByPhoneView;

  @NonNull
  public final QMUITopBarLayout topBarView;

  @NonNull
  public final ViewPager2 viewPager;

  private JdUserAuthActivityLoginByPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull JDUserAccountTypeView accountTypeView, @NonNull View loginByPhoneView,
      @NonNull QMUITopBarLayout topBarView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.accountTypeView = accountTypeView;
    this.loginByPhoneView = loginByPhoneView;
    this.topBarView = topBarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserAuthActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserAuthActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens through addView below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_user_auth_activity_login_by_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserAuthActivityLoginByPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's ID.
    missingId: {
      id = R.id.accountTypeView;
      JDUserAccountTypeView accountTypeView = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeView == null) {
        break missingId;
      }

      id = R.id.loginByPhoneView;
      View loginByPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneView == null) {
        break missingId;
      }

      id = R.id.topBarView;
      QMUITopBarLayout topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new JdUserAuthActivityLoginByPasswordBinding((LinearLayout) rootView, accountTypeView,
          loginByPhoneView, topBarView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
