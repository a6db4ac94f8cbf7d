/*
 * Binds NotifyActivity's error panel, loader view, reload button and toolbar to views found under
 * a source view, and unbind() clears those same four fields so the activity no longer holds the
 * views.
 */
package com.valneno.smileback.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.loader.WebLoaderView;

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target) {
    // The one-argument form searches the activity's whole decor view, so any view in the window
    // can be matched by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target, View source) {
    this.target = target;

    // The first three lookups are optional and leave the field null when the id is absent; the
    // toolbar lookup is required and makes binding fail if no toolbar is found.
    target.viewError = Utils.findOptionalViewAsType(source, R.id.view_error, "field 'viewError'", RelativeLayout.class);
    target.webLoaderView = Utils.findOptionalViewAsType(source, R.id.webLoaderView, "field 'webLoaderView'", WebLoaderView.class);
    target.btnReload = Utils.findOptionalViewAsType(source, R.id.btn_reload, "field 'btnReload'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyActivity target = this.target;
    // Binding can be cleared once; target is nulled first, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewError = null;
    target.webLoaderView = null;
    target.btnReload = null;
    target.toolbar = null;
  }
}
