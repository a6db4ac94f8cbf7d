/*
 * Narrows SimpleClickListener to long presses on whole items: onItemLongClick passes its adapter,
 * view and position unchanged to the abstract onSimpleItemLongClick, and the other three callbacks
 * do nothing.
 */
package com.chad.old_library.adapter.base.listener;

import android.view.View;

import com.chad.old_library.adapter.base.BaseQuickAdapter;

/**
 * Deprecated.
 */
@Deprecated
public abstract class OnItemLongClickListener extends SimpleClickListener {

    public abstract void onSimpleItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position);

    /**
     * Empty, like the two below, so taps and child-view long presses are ignored here.
     */
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter,View view, int position) {
        onSimpleItemLongClick(adapter, view, position);
    }
}
