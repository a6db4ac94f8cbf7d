/*
 * Narrows SimpleClickListener to taps on whole items: onItemClick passes its adapter, view and
 * position unchanged to the abstract onSimpleItemClick, and the other three callbacks do nothing.
 */
package com.chad.old_library.adapter.base.listener;

import android.view.View;

import com.chad.old_library.adapter.base.BaseQuickAdapter;

/**
 * Deprecated.
 */
@Deprecated
public abstract class OnItemClickListener extends SimpleClickListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position);

    /**
     * Empty, like the two below, so long presses and child-view gestures are ignored here.
     */
    public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter,View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }
}
