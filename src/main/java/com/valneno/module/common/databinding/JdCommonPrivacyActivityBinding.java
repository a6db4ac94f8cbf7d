/*
 * Binds the jd_common_privacy_activity layout: a FrameLayout root holding a StatusView and a
 * JDSimpleWebView. Both inflate forms end in bind, which requires both children and casts the root
 * to FrameLayout.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.R;
import com.valneno.module.common.web.web.JDSimpleWebView;
import com.valneno.smileback.common.view.StatusView;

public final class JdCommonPrivacyActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final JDSimpleWebView webView;

  private JdCommonPrivacyActivityBinding(@NonNull FrameLayout rootView,
      @NonNull StatusView statusView, @NonNull JDSimpleWebView webView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the layout take its layout parameters from
    // the parent while the returned view stays the layout's root. Adding it is left to
    // attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_common_privacy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonPrivacyActivityBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup is null, control leaves this block with id holding that view's id, and its
    // resource name goes into the NullPointerException.
    missingId: {
      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.webView;
      JDSimpleWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new JdCommonPrivacyActivityBinding((FrameLayout) rootView, statusView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
