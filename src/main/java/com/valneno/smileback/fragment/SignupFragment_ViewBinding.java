/*
 * Binds SignupFragment's ten annotated fields to views found under the given root view, and routes
 * clicks on the four clickable views to its onClick. Each click listener is a ButterKnife
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears the fields and
 * detaches the listeners, and calling it a second time throws IllegalStateException.
 */
package com.valneno.smileback.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class SignupFragment_ViewBinding implements Unbinder {
  private SignupFragment target;

  /**
   * These four view fields are kept so unbind can still detach the click listeners after the
   * target's fields have been nulled.
   */
  private View sendVcodeBtnView;

  private View protocolTvView;

  private View signupPageSignupBtnView;

  private View emailSignupTvView;

  @UiThread
  public SignupFragment_ViewBinding(final SignupFragment target, View source) {
    this.target = target;

    View view;
    target.usernameSignupEtv = Utils.findRequiredViewAsType(source, R.id.username_signup_etv, "field 'usernameSignupEtv'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.send_vcode_btn, "field 'sendVcodeBtn' and method 'onClick'");
    target.sendVcodeBtn = Utils.castView(view, R.id.send_vcode_btn, "field 'sendVcodeBtn'", Button.class);
    sendVcodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vcodeSignupEtv = Utils.findRequiredViewAsType(source, R.id.vcode_signup_etv, "field 'vcodeSignupEtv'", TextInputEditText.class);
    target.passwordSignupEtv = Utils.findRequiredViewAsType(source, R.id.password_signup_etv, "field 'passwordSignupEtv'", TextInputEditText.class);
    target.confirmChb = Utils.findRequiredViewAsType(source, R.id.confirm_chb, "field 'confirmChb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onClick'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    protocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_page_signup_btn, "field 'signupPageSignupBtn' and method 'onClick'");
    target.signupPageSignupBtn = Utils.castView(view, R.id.signup_page_signup_btn, "field 'signupPageSignupBtn'", Button.class);
    signupPageSignupBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_signup_tv, "field 'emailSignupTv' and method 'onClick'");
    target.emailSignupTv = Utils.castView(view, R.id.email_signup_tv, "field 'emailSignupTv'", TextView.class);
    emailSignupTvView = view;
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
    // target is nulled before the fields are cleared, so a repeated call fails at this check
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameSignupEtv = null;
    target.sendVcodeBtn = null;
    target.vcodeSignupEtv = null;
    target.passwordSignupEtv = null;
    target.confirmChb = null;
    target.protocolTv = null;
    target.signupPageSignupBtn = null;
    target.emailSignupTv = null;
    target.servicePhoneTv = null;
    target.serviceEmailTv = null;

    // Removing the listeners drops their hold on the fragment, which they keep through the final
    // target parameter.
    sendVcodeBtnView.setOnClickListener(null);
    sendVcodeBtnView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
    signupPageSignupBtnView.setOnClickListener(null);
    signupPageSignupBtnView = null;
    emailSignupTvView.setOnClickListener(null);
    emailSignupTvView = null;
  }
}
