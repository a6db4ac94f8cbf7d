/*
 * Connects ProtocolActivity's annotated fields to the views in its layout and routes close-icon
 * clicks to onViewClicked. The constructor looks up each view by id and fails if one is missing or
 * has the wrong type. unbind later clears those fields and the listener.
 */
package com.valneno.smileback.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.tencent.smtt.sdk.WebView;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View closeProtocolView;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_protocol, "field 'closeProtocol' and method 'onViewClicked'");
    target.closeProtocol = Utils.castView(view, R.id.close_protocol, "field 'closeProtocol'", ImageView.class);
    closeProtocolView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so rapid taps on the
    // icon trigger onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.protocolWebView = Utils.findRequiredViewAsType(source, R.id.protocol_web_view, "field 'protocolWebView'", WebView.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webViewContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity target = this.target;
    // A second unbind throws instead of doing nothing. Nulling target right after this check makes
    // sure any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeProtocol = null;
    target.protocolWebView = null;
    target.webViewContainer = null;

    closeProtocolView.setOnClickListener(null);
    closeProtocolView = null;
  }
}
