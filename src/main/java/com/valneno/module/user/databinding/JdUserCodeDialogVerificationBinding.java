/*
 * Gives typed access to the jd_user_code_dialog_verification layout: a QSSkinButtonView, a
 * StatusView and a WebView under a FrameLayout root. Both inflate overloads end in bind. bind
 * builds the object only when it finds all three views, and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package com.valneno.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinButtonView;
import com.valneno.module.user.R;
import com.valneno.smileback.common.view.StatusView;

public final class JdUserCodeDialogVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinButtonView closeView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final WebView webView;

  private JdUserCodeDialogVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinButtonView closeView, @NonNull StatusView statusView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.statusView = statusView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserCodeDialogVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserCodeDialogVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the layout's own root comes back and is what bind
    // receives. When attachToParent is true the root is added to parent afterwards, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_user_code_dialog_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserCodeDialogVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves the labelled block with break and skips the constructor, so the
    // error code after the block runs only on that path.
    missingId: {
      id = R.id.closeView;
      QSSkinButtonView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // bind only accepts a FrameLayout root; any other root type fails this cast.
      return new JdUserCodeDialogVerificationBinding((FrameLayout) rootView, closeView, statusView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
