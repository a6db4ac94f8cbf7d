/*
 * Connects HomeActivity's view fields to its layout: bind finds the pager and tab views by id,
 * casts them and stores them in the target, and unbind clears them.
 */
package com.valneno.smileback.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valneno.smileback.R;
import com.valneno.smileback.icontab.IconTabLayout;
import com.valneno.smileback.view.MyViewPager;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout missing either id fails here; the quoted field name
        // only labels that failure.
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.iconTab, "field 'iconTab'");
        target.iconTab = finder.castView(view, R.id.iconTab, "field 'iconTab'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields drops the activity's references to its views.
        target.mViewPager = null;
        target.iconTab = null;
    }
}
