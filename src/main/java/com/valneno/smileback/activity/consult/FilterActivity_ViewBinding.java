/*
 * Connects FilterActivity to its layout: it looks up the list, pager and two checkboxes in the
 * given root view and assigns them to the activity's fields, then attaches the reset and confirm
 * buttons to onRest and onConfirm. Each lookup is a required one. unbind reverses all of this and
 * may be called only once.
 */
package com.valneno.smileback.activity.consult;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.base.branchz.BaseBranchActivity_ViewBinding;

public class FilterActivity_ViewBinding extends BaseBranchActivity_ViewBinding {
    private FilterActivity target;

    /**
     * Keep the two button views so unbind can detach their listeners.
     */
    private View view2131689673;
    private View view2131689674;

    @UiThread
    public FilterActivity_ViewBinding(FilterActivity target) {
        // With no root given, the window's decor view is searched, so the views must already be in
        // the content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterActivity_ViewBinding(final FilterActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.fiter_recycler, "field 'recyclerViewLeft'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        target.cbJinior = Utils.findRequiredViewAsType(source, R.id.cb_junior, "field 'cbJinior'", CheckBox.class);
        target.cbAvailable = Utils.findRequiredViewAsType(source, R.id.cb_available, "field 'cbAvailable'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_rest, "method 'onRest'");
        view2131689673 = view;
        // A debouncing listener ignores a second click that comes before the first has been
        // handled, so one tap triggers onRest once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRest();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
        view2131689674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        FilterActivity target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields makes FilterActivity's null checks, such as the one on viewPager,
        // skip work after unbinding.
        target.recyclerViewLeft = null;
        target.viewPager = null;
        target.cbJinior = null;
        target.cbAvailable = null;

        // Removing the listeners stops the buttons from holding a reference to the activity.
        view2131689673.setOnClickListener(null);
        view2131689673 = null;
        view2131689674.setOnClickListener(null);
        view2131689674 = null;

        super.unbind();
    }
}
