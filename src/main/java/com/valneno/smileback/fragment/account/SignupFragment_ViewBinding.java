/*
 * Binds the nine view fields of SignupFragment from the root view and routes clicks on the four
 * clickable views to its onClick through debouncing listeners. Each clickable view is also kept in
 * its own field so that unbind can detach its listener. unbind clears the target reference first,
 * so a second call throws IllegalStateException. It then nulls every bound field and detaches the
 * listeners.
 */
package com.valneno.smileback.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class SignupFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as cleared.
   */
  private SignupFragment target;

  private View view2131296857;

  private View view2131296761;

  private View view2131296883;

  private View view2131296423;

  @UiThread
  public SignupFragment_ViewBinding(final SignupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the layout lacks the id or
    // the view has another type.
    target.usernameSignupEtv = Utils.findRequiredViewAsType(source, R.id.username_etv, "field 'usernameSignupEtv'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.send_vcode_tv, "field 'sendVcodeTv' and method 'onClick'");
    target.sendVcodeTv = Utils.castView(view, R.id.send_vcode_tv, "field 'sendVcodeTv'", TextView.class);
    view2131296857 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before they reach onClick, which limits
    // duplicate dialogs or sign-up requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vcodeSignupEtv = Utils.findRequiredViewAsType(source, R.id.vcode_etv, "field 'vcodeSignupEtv'", TextInputEditText.class);
    target.passwordSignupEtv = Utils.findRequiredViewAsType(source, R.id.password_etv, "field 'passwordSignupEtv'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onClick'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_btn, "field 'signupPageSignupBtn' and method 'onClick'");
    target.signupPageSignupBtn = Utils.castView(view, R.id.signup_btn, "field 'signupPageSignupBtn'", TextView.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_signup_tv, "field 'emailSignupTv' and method 'onClick'");
    target.emailSignupTv = Utils.castView(view, R.id.email_signup_tv, "field 'emailSignupTv'", TextView.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.servicePhoneTv = Utils.findRequiredViewAsType(source, R.id.service_phone_tv, "field 'servicePhoneTv'", TextView.class);
    target.serviceEmailTv = Utils.findRequiredViewAsType(source, R.id.service_email_tv, "field 'serviceEmailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameSignupEtv = null;
    target.sendVcodeTv = null;
    target.vcodeSignupEtv = null;
    target.passwordSignupEtv = null;
    target.protocolTv = null;
    target.signupPageSignupBtn = null;
    target.emailSignupTv = null;
    target.servicePhoneTv = null;
    target.serviceEmailTv = null;

    // Removes each listener so the views stop holding the anonymous listeners that reference the
    // fragment.
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
