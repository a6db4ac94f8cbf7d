/*
 * Binds the jd_test_scale_activity_start_tip layout: a ConstraintLayout root holding a TextView
 * and a JDSimpleWebView. Inflation feeds bind, which finds nextView and then webView by id and
 * throws a NullPointerException naming the first one missing. The root is cast only when both
 * exist.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.web.web.JDSimpleWebView;
import com.valneno.smileback.R;

public final class JdTestScaleActivityStartTipBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final JDSimpleWebView webView;

  private JdTestScaleActivityStartTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextView, @NonNull JDSimpleWebView webView) {
    this.rootView = rootView;
    this.nextView = nextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestScaleActivityStartTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from its layout_ attributes and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestScaleActivityStartTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only LayoutParams here. Attaching is left to addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.jd_test_scale_activity_start_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestScaleActivityStartTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nextView;
      TextView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.webView;
      JDSimpleWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new JdTestScaleActivityStartTipBinding((ConstraintLayout) rootView, nextView, webView
          );
    }
    // id still holds the id of the lookup that failed, so if both views are missing the message
    // names nextView, which is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
