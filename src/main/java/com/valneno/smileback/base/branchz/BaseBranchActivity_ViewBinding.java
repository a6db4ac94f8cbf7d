/*
 * Binds BaseBranchActivity for ButterKnife. The constructor finds the toolbar under the given
 * root, which is the window's decor view by default, and stores it in mToolbar. unbind clears it.
 */
package com.valneno.smileback.base.branchz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

/**
 * Binds the toolbar every BaseBranchActivity has; the screens' own bindings extend this one.
 */
public class BaseBranchActivity_ViewBinding implements Unbinder {
  private BaseBranchActivity target;

  @UiThread
  public BaseBranchActivity_ViewBinding(BaseBranchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseBranchActivity_ViewBinding(BaseBranchActivity target, View source) {
    this.target = target;

    // Throws when the root has no view with id toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBranchActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
