/*
 * Finds the generic filter fragment's five views in the inflated root, assigns them to its fields,
 * and sends clicks on the reset and confirm views to onViewClicked. Construct it on the UI thread
 * once the layout exists. unbind undoes the binding once and throws if called again.
 */
package com.valneno.smileback.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

@SuppressWarnings("ALL")
public class FilterGenericFragment1_ViewBinding implements Unbinder {
  private FilterGenericFragment1 target;

  /**
   * Retained only so unbind can detach its listener.
   */
  private View view2131296360;

  private View view2131296359;

  @UiThread
  public FilterGenericFragment1_ViewBinding(final FilterGenericFragment1 target, View source) {
    this.target = target;

    View view;
    target.checkboxFilterTipsTv = Utils.findRequiredViewAsType(source, R.id.checkbox_filter_tips_tv, "field 'checkboxFilterTipsTv'", TextView.class);
    target.genericFilterDetailRv = Utils.findRequiredViewAsType(source, R.id.generic_filter_detail_rv, "field 'genericFilterDetailRv'", RecyclerView.class);
    // The found view serves both the field cast and the listener. A missing id or wrong type fails
    // here, and this description appears in the error.
    view = Utils.findRequiredView(source, R.id.checkbox_filter_reset_tv, "field 'checkboxFilterResetTv' and method 'onViewClicked'");
    target.checkboxFilterResetTv = Utils.castView(view, R.id.checkbox_filter_reset_tv, "field 'checkboxFilterResetTv'", TextView.class);
    view2131296360 = view;
    // Both listeners call the same method, and onViewClicked picks its branch by view id. The
    // debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_filter_confirm_tv, "field 'checkboxFilterConfirmTv' and method 'onViewClicked'");
    target.checkboxFilterConfirmTv = Utils.castView(view, R.id.checkbox_filter_confirm_tv, "field 'checkboxFilterConfirmTv'", TextView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkboxFilterBtnContainer = Utils.findRequiredViewAsType(source, R.id.checkbox_filter_btn_container, "field 'checkboxFilterBtnContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterGenericFragment1 target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxFilterTipsTv = null;
    target.genericFilterDetailRv = null;
    target.checkboxFilterResetTv = null;
    target.checkboxFilterConfirmTv = null;
    target.checkboxFilterBtnContainer = null;

    // Clearing the listeners drops the anonymous classes' hold on the fragment, so views kept
    // elsewhere don't keep it alive.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
