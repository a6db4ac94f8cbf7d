/*
 * Binds FilterMoreFragment's annotated view fields to views found in the inflated layout and
 * routes clicks on the reset and confirm buttons to its onViewClicked. The constructor looks up
 * each required view in source and stores it on the target. unbind later nulls those fields and
 * detaches the two listeners, so it may run only once per binding.
 */
package com.valneno.smileback.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class FilterMoreFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks a binding that was already released.
     */
    private FilterMoreFragment target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View resetTvView;
    private View confirmTvView;
    @UiThread
    public FilterMoreFragment_ViewBinding(FilterMoreFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field when the id is absent from
        // source, so a layout missing any of these ids cannot be bound.
        target.moreFilterContainer = Utils.findRequiredViewAsType(source,
                R.id.more_filter_container, "field 'moreFilterContainer'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.more_filter_reset_tv,
                "field 'moreFilterResetTv' and method 'onViewClicked'");
        target.moreFilterResetTv = Utils.castView(view, R.id.more_filter_reset_tv,
                "field 'moreFilterResetTv'", TextView.class);
        resetTvView = view;
        // ButterKnife's debouncing listener filters out rapid repeat clicks, so a fast double tap
        // on reset or confirm is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_filter_confirm_tv,
                "field 'moreFilterConfirmTv' and method 'onViewClicked'");
        target.moreFilterConfirmTv = Utils.castView(view, R.id.more_filter_confirm_tv, "field 'moreFilterConfirmTv'", TextView.class);
        confirmTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.moreFilterBtnContainer = Utils.findRequiredViewAsType(source,
                R.id.more_filter_btn_container, "field 'moreFilterBtnContainer'", LinearLayout.class);
        target.nestedScrollV = Utils.findRequiredViewAsType(source, R.id.nested_scroll_v,
                "field 'nestedScrollV'", NestedScrollView.class);
        target.filterMoreContainer = Utils.findRequiredViewAsType(source,
                R.id.more_filter_whole_container, "field 'filterMoreContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterMoreFragment target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moreFilterContainer = null;
        target.moreFilterResetTv = null;
        target.moreFilterConfirmTv = null;
        target.moreFilterBtnContainer = null;
        target.nestedScrollV = null;
        target.filterMoreContainer = null;

        // Listeners are removed so the views no longer reach the fragment through them.
        resetTvView.setOnClickListener(null);
        resetTvView = null;
        confirmTvView.setOnClickListener(null);
        confirmTvView = null;
    }
}
