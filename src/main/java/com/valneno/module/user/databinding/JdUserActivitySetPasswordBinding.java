/*
 * Binds the jd_user_activity_set_password layout, rooted in a LinearLayout, to three typed fields:
 * okView, passwordView and topBarView. inflate() creates the view tree and bind() resolves the
 * three IDs in order, building the binding only when all are found and otherwise throwing with the
 * missing ID's name.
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

import com.open.qskit.skin.view.QSSkinButtonView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valneno.module.user.R;
import com.valneno.smileback.view.PasswordEditView;

public final class JdUserActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinButtonView okView;

  @NonNull
  public final PasswordEditView passwordView;

  @NonNull
  public final QMUITopBarLayout topBarView;

  private JdUserActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinButtonView okView, @NonNull PasswordEditView passwordView,
      @NonNull QMUITopBarLayout topBarView) {
    this.rootView = rootView;
    this.okView = okView;
    this.passwordView = passwordView;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which only runs for attachToParent true and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_user_activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserActivitySetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is kept in a local; a break skips the constructor, so no binding with a null
    // field is created.
    missingId: {
      id = R.id.okView;
      QSSkinButtonView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.passwordView;
      PasswordEditView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.topBarView;
      QMUITopBarLayout topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and must be one.
      return new JdUserActivitySetPasswordBinding((LinearLayout) rootView, okView, passwordView,
          topBarView);
    }
    // Builds the exception message from the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
