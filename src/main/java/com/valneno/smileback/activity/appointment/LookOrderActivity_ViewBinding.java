/*
 * Binds LookOrderActivity's form container to its layout ID when the activity is set up and clears
 * that reference on unbind, which may be called only once per binding.
 */
package com.valneno.smileback.activity.appointment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.base.branchz.BaseBranchActivity_ViewBinding;

public class LookOrderActivity_ViewBinding extends BaseBranchActivity_ViewBinding {
  private LookOrderActivity target;

  @UiThread
  public LookOrderActivity_ViewBinding(LookOrderActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookOrderActivity_ViewBinding(LookOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws at bind time if the layout has no view with this ID.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_context, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LookOrderActivity target = this.target;
    // A repeated unbind fails here because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.layout = null;

    super.unbind();
  }
}
