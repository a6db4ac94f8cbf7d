/*
 * Connects a LoginFragment to its inflated layout. Each annotated field is filled by looking up
 * its view id in source, and four views get click listeners that forward to target.onClick. Every
 * lookup is required, so a missing or wrongly typed view fails while the binding is constructed.
 * unbind() reverses this by clearing the fields and the listeners, and it can run only once.
 */
package com.valneno.smileback.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * These four references exist only so unbind() can remove the click listeners attached to those
   * views.
   */
  private View view2131689812;
  private View view2131689813;
  private View view2131689814;
  private View view2131689815;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, and fails with the quoted field name if the
    // view is absent or of another type.
    target.usernameLoginEtv = Utils.findRequiredViewAsType(source, R.id.username_login_etv, "field 'usernameLoginEtv'", TextInputEditText.class);
    target.passwordLoginEtv = Utils.findRequiredViewAsType(source, R.id.password_login_etv, "field 'passwordLoginEtv'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.login_page_forget_password_tv, "field 'loginPageForgetPasswordTv' and method 'onClick'");
    target.loginPageForgetPasswordTv = Utils.castView(view, R.id.login_page_forget_password_tv, "field 'loginPageForgetPasswordTv'", TextView.class);
    view2131689812 = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been processed, so a fast double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_page_login_btn, "field 'loginPageLoginBtn' and method 'onClick'");
    target.loginPageLoginBtn = Utils.castView(view, R.id.login_page_login_btn, "field 'loginPageLoginBtn'", Button.class);
    view2131689813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login_rl, "field 'wechatLoginRl' and method 'onClick'");
    target.wechatLoginRl = Utils.castView(view, R.id.wechat_login_rl, "field 'wechatLoginRl'", RelativeLayout.class);
    view2131689814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no click listener here; the fragment attaches touch listeners to them
    // itself.
    target.servicePhoneTv = Utils.findRequiredViewAsType(source, R.id.service_phone_tv, "field 'servicePhoneTv'", TextView.class);
    target.serviceEmailTv = Utils.findRequiredViewAsType(source, R.id.service_email_tv, "field 'serviceEmailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weibo_login_rl, "field 'weiboLoginRl' and method 'onClick'");
    target.weiboLoginRl = Utils.castView(view, R.id.weibo_login_rl, "field 'weiboLoginRl'", RelativeLayout.class);
    view2131689815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws rather than passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment no longer refers to these views.
    target.usernameLoginEtv = null;
    target.passwordLoginEtv = null;
    target.loginPageForgetPasswordTv = null;
    target.loginPageLoginBtn = null;
    target.wechatLoginRl = null;
    target.servicePhoneTv = null;
    target.serviceEmailTv = null;
    target.weiboLoginRl = null;

    // Removing the listeners breaks the path from each view back to the fragment through the
    // anonymous listener classes.
    view2131689812.setOnClickListener(null);
    view2131689812 = null;
    view2131689813.setOnClickListener(null);
    view2131689813 = null;
    view2131689814.setOnClickListener(null);
    view2131689814 = null;
    view2131689815.setOnClickListener(null);
    view2131689815 = null;
  }
}
