/*
 * Binds SurveyActivity's four annotated fields to layout views by id. Clicks on both the close
 * icon and the reload button go to the single onViewClicked handler. Each lookup fails if the view
 * is absent or has the wrong type. unbind nulls the fields, detaches both listeners and can
 * succeed only once.
 */
package com.valneno.smileback.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.loader.WebLoaderView;

public class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  private View closeBtnView;

  private View btnReloadView;

  @UiThread
  public SurveyActivity_ViewBinding(SurveyActivity target) {
    // The root is the window decor view, so the content layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because the handler picks its branch by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.webLoaderView = Utils.findRequiredViewAsType(source, R.id.webLoaderView, "field 'webLoaderView'", WebLoaderView.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onViewClicked'");
    target.btnReload = Utils.castView(view, R.id.btn_reload, "field 'btnReload'", Button.class);
    // Kept so that unbind can still remove this listener after the target's field has been
    // cleared.
    btnReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'viewError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyActivity target = this.target;
    // Throws if the bindings were already cleared. Nulling target right after this check makes any
    // later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.webLoaderView = null;
    target.btnReload = null;
    target.viewError = null;

    // Removing the listeners stops the views from holding handlers that point back at the
    // activity.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
  }
}
