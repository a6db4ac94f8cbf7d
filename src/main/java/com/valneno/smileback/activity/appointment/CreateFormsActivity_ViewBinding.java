/*
 * Binds CreateFormsActivity's form container, submit button, scroll view and description text to
 * their layout IDs, and routes button clicks to onClicks through a listener that ignores rapid
 * repeat taps. unbind clears those references and the listener, and it can only run once per
 * binding.
 */
package com.valneno.smileback.activity.appointment;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.base.branchz.BaseBranchActivity_ViewBinding;

public class CreateFormsActivity_ViewBinding extends BaseBranchActivity_ViewBinding {
  private CreateFormsActivity target;

  private View tvButtonView;

  @UiThread
  public CreateFormsActivity_ViewBinding(CreateFormsActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFormsActivity_ViewBinding(final CreateFormsActivity target, View source) {
    super(target, source);

    this.target = target;

    // The required lookups throw at bind time if the layout lacks an ID, so a missing view shows
    // up at startup rather than as a later null.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_context, "field 'layout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt, "field 'tvButton' and method 'onClicks'");
    target.tvButton = Utils.castView(view, R.id.bt, "field 'tvButton'", TextView.class);
    // Kept so unbind can detach the click listener from the button after the target's fields are
    // cleared.
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_sc, "field 'scrollView'", NestedScrollView.class);
    target.formDescriptionTv = Utils.findRequiredViewAsType(source, R.id.form_description_tv, "field 'formDescriptionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateFormsActivity target = this.target;
    // A second unbind call fails here, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.layout = null;
    target.tvButton = null;
    target.scrollView = null;
    target.formDescriptionTv = null;

    tvButtonView.setOnClickListener(null);
    tvButtonView = null;

    super.unbind();
  }
}
