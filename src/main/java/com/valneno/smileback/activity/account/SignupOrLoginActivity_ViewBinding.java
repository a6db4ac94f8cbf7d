/*
 * Binds the activity's three view fields from a root view and wires the back icon to onViewClicked
 * through a debouncing click listener; unbind clears both and may run only once.
 */
package com.valneno.smileback.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ForbiddenViewPager;

public class SignupOrLoginActivity_ViewBinding implements Unbinder {
  private SignupOrLoginActivity target;

  private View backIvView;

  @UiThread
  public SignupOrLoginActivity_ViewBinding(SignupOrLoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupOrLoginActivity_ViewBinding(final SignupOrLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    // Kept so unbind can detach the click listener.
    backIvView = view;
    // Debouncing drops clicks that arrive in quick succession, so the back action does not run
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.signupOrLoginTabl = Utils.findRequiredViewAsType(source, R.id.signup_or_login_tabl, "field 'signupOrLoginTabl'", TabLayout.class);
    target.signupOrLoginViewPager = Utils.findRequiredViewAsType(source, R.id.signup_or_login_view_pager, "field 'signupOrLoginViewPager'", ForbiddenViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupOrLoginActivity target = this.target;
    // A second unbind fails because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.signupOrLoginTabl = null;
    target.signupOrLoginViewPager = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
