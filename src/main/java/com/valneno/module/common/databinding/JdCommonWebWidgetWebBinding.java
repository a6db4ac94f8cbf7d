/*
 * Binds the views of a web-widget layout: a FrameLayout root holding a refresh layout, a status
 * view and a WebView. The inflate methods inflate the layout and pass the root to bind. bind looks
 * up each child by ID and either returns a binding holding all three, or throws an exception
 * naming the first ID it could not find. Callers read the public fields after inflate or bind
 * returns, and get the root from getRoot.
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
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public final class JdCommonWebWidgetWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout jdCommonRefreshView;

  @NonNull
  public final StatusView jdCommonStatusView;

  @NonNull
  public final WebView jdCommonTbWebView;

  private JdCommonWebWidgetWebBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout jdCommonRefreshView, @NonNull StatusView jdCommonStatusView,
      @NonNull WebView jdCommonTbWebView) {
    this.rootView = rootView;
    this.jdCommonRefreshView = jdCommonRefreshView;
    this.jdCommonStatusView = jdCommonStatusView;
    this.jdCommonTbWebView = jdCommonTbWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonWebWidgetWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonWebWidgetWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so the returned view is the
    // layout root rather than the parent. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.jd_common_web_widget_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonWebWidgetWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. The lookups run in order (refresh,
    // status, web view), so on a break the exception names the first view that was absent.
    missingId: {
      id = R.id.jd_common_refresh_view;
      SmartRefreshLayout jdCommonRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonRefreshView == null) {
        break missingId;
      }

      id = R.id.jd_common_status_view;
      StatusView jdCommonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonStatusView == null) {
        break missingId;
      }

      id = R.id.jd_common_tb_web_view;
      WebView jdCommonTbWebView = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonTbWebView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, otherwise the cast throws ClassCastException.
      return new JdCommonWebWidgetWebBinding((FrameLayout) rootView, jdCommonRefreshView,
          jdCommonStatusView, jdCommonTbWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
