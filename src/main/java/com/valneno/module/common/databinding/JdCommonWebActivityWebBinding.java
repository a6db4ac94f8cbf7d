/*
 * Binds the jd_common_web_activity_web layout: a FrameLayout root holding a single JDWebView. The
 * inflate forms create the tree, add it to a parent only when asked and pass it to bind, which
 * needs the web view and a FrameLayout root.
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
import com.valneno.module.common.web.web.JDWebView;

public final class JdCommonWebActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JDWebView jdCommonWebView;

  private JdCommonWebActivityWebBinding(@NonNull FrameLayout rootView,
      @NonNull JDWebView jdCommonWebView) {
    this.rootView = rootView;
    this.jdCommonWebView = jdCommonWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonWebActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonWebActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. With attachToRoot false the
    // returned view is the layout root, and adding it afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_common_web_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonWebActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // When the web view is absent, id still holds jd_common_web_view, which is turned into a
    // resource name for the error.
    missingId: {
      id = R.id.jd_common_web_view;
      JDWebView jdCommonWebView = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonWebView == null) {
        break missingId;
      }

      return new JdCommonWebActivityWebBinding((FrameLayout) rootView, jdCommonWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
