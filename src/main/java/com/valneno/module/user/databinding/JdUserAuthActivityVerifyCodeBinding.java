/*
 * Gives typed access to the views of the jd_user_auth_activity_verify_code layout, rooted in a
 * LinearLayout. bind() resolves six IDs in turn: code_view, error, no_received, retry_send,
 * tipView and topBarView. The snake_case IDs map to camelCase fields (code_view to codeView,
 * no_received to noReceived, retry_send to retrySend), so a renamed ID must be matched both in
 * bind() and in the field it fills. The first view not found stops the search with an exception.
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

import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valneno.module.user.R;
import com.valneno.smileback.module.auth.view.code.VerifyCodeView;

/**
 * Six view fields plus the root, all set once through the private constructor.
 */
public final class JdUserAuthActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerifyCodeView codeView;

  @NonNull
  public final TextView error;

  @NonNull
  public final View noReceived;

  @NonNull
  public final QSSkinTextView retrySend;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final QMUITopBarLayout topBarView;

  private JdUserAuthActivityVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull VerifyCodeView codeView, @NonNull TextView error, @NonNull View noReceived,
      @NonNull QSSkinTextView retrySend, @NonNull TextView tipView,
      @NonNull QMUITopBarLayout topBarView) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.error = error;
    this.noReceived = noReceived;
    this.retrySend = retrySend;
    this.tipView = tipView;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserAuthActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserAuthActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it;
    // addView below attaches only for attachToParent true, with a non-null parent.
    View root = inflater.inflate(R.layout.jd_user_auth_activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserAuthActivityVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup searches below rootView; a null result breaks here and leaves id naming that
    // view.
    missingId: {
      id = R.id.code_view;
      VerifyCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.no_received;
      View noReceived = ViewBindings.findChildViewById(rootView, id);
      if (noReceived == null) {
        break missingId;
      }

      id = R.id.retry_send;
      QSSkinTextView retrySend = ViewBindings.findChildViewById(rootView, id);
      if (retrySend == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.topBarView;
      QMUITopBarLayout topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // The constructor is reached only when all six lookups found a view; the root must also be a
      // LinearLayout for the cast.
      return new JdUserAuthActivityVerifyCodeBinding((LinearLayout) rootView, codeView, error,
          noReceived, retrySend, tipView, topBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching layout mismatches must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
