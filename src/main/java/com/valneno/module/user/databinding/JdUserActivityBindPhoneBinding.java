/*
 * Holds typed references to the views of the jd_user_activity_bind_phone layout, whose root is a
 * LinearLayout. inflate() builds the layout and passes the root to bind(), which looks up
 * accountView, getCodeView, phoneView and topBarView in that order and throws on the first one not
 * found. The constructor is only reached once all four are found, so every public field is
 * non-null after a successful bind.
 */
package com.valneno.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valneno.module.user.R;
import com.valneno.smileback.view.AccountEditView;

public final class JdUserActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountEditView accountView;

  @NonNull
  public final View getCodeView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final QMUITopBarLayout topBarView;

  private JdUserActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AccountEditView accountView, @NonNull View getCodeView, @NonNull TextView phoneView,
      @NonNull QMUITopBarLayout topBarView) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.getCodeView = getCodeView;
    this.phoneView = phoneView;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it, while attaching is done separately below; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_user_activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup breaks out it still holds the ID of the view
    // that was not found.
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

      id = R.id.phoneView;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.topBarView;
      QMUITopBarLayout topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new JdUserActivityBindPhoneBinding((LinearLayout) rootView, accountView, getCodeView,
          phoneView, topBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
