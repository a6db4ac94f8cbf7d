/*
 * Connects BindingActivity's annotated fields to views found by id under a root view. It routes
 * clicks on the send-code link and the bind button to onViewClicked through debouncing listeners.
 * unbind reverses all of this: it nulls every field and detaches both listeners, and it may run
 * only once.
 */
package com.valneno.smileback.activity.userhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

/**
 * Implements Unbinder so the owner can release all view references in one call.
 */
public class BindingActivity_ViewBinding implements Unbinder {
  private BindingActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's own fields have been
   * cleared.
   */
  private View sendVcodeView;
  private View bindBtnView;

  @UiThread
  public BindingActivity_ViewBinding(BindingActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingActivity_ViewBinding(final BindingActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bindingTipsTv = Utils.findRequiredViewAsType(source, R.id.binding_tips_tv, "field 'bindingTipsTv'", TextView.class);
    target.accountTitleTv = Utils.findRequiredViewAsType(source, R.id.account_title_tv, "field 'accountTitleTv'", TextView.class);
    target.accountEtv = Utils.findRequiredViewAsType(source, R.id.account_etv, "field 'accountEtv'", EditText.class);
    // Found and cast in two steps because the same view is both stored in a field and given a
    // click listener.
    View view = Utils.findRequiredView(source, R.id.send_vcode_tv, "field 'sendVcodeTv' and method 'onViewClicked'");
    target.sendVcodeTv = Utils.castView(view, R.id.send_vcode_tv, "field 'sendVcodeTv'", TextView.class);
    sendVcodeView = view;
    // Suppresses rapid repeated clicks before passing the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vcodeTitleTv = Utils.findRequiredViewAsType(source, R.id.vcode_title_tv, "field 'vcodeTitleTv'", TextView.class);
    target.vcodeEtv = Utils.findRequiredViewAsType(source, R.id.vcode_etv, "field 'vcodeEtv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onViewClicked'");
    target.bindBtn = Utils.castView(view, R.id.bind_btn, "field 'bindBtn'", TextView.class);
    bindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordTitleTv = Utils.findRequiredViewAsType(source, R.id.password_title_tv, "field 'passwordTitleTv'", TextView.class);
    target.passwordTipsTv = Utils.findRequiredViewAsType(source, R.id.password_tips_tv, "field 'passwordTipsTv'", TextView.class);
    target.passwordEtv = Utils.findRequiredViewAsType(source, R.id.password_etv, "field 'passwordEtv'", EditText.class);
    target.passwordContainer = Utils.findRequiredViewAsType(source, R.id.password_container, "field 'passwordContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingActivity target = this.target;
    // A second call throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as released before the fields are nulled.
    this.target = null;

    target.titleCenter = null;
    target.toolbar = null;
    target.bindingTipsTv = null;
    target.accountTitleTv = null;
    target.accountEtv = null;
    target.sendVcodeTv = null;
    target.vcodeTitleTv = null;
    target.vcodeEtv = null;
    target.bindBtn = null;
    target.passwordTitleTv = null;
    target.passwordTipsTv = null;
    target.passwordEtv = null;
    target.passwordContainer = null;

    // Detaching the listeners drops their hidden reference to the activity held by the views.
    sendVcodeView.setOnClickListener(null);
    sendVcodeView = null;
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
  }
}
