/*
 * Narrows SimpleClickListener to long presses on child views: onItemChildLongClick passes its
 * adapter, view and position unchanged to the abstract onSimpleItemChildLongClick, and the other
 * three callbacks do nothing.
 */
package com.chad.old_library.adapter.base.listener;

import android.view.View;

import com.chad.old_library.adapter.base.BaseQuickAdapter;

/**
 * Deprecated.
 */
@Deprecated
public abstract class OnItemChildLongClickListener extends SimpleClickListener {

    public abstract void onSimpleItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position);

    /**
     * Empty, like the two below, so taps and item long presses are ignored here.
     */
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter,View view, int position) {
        onSimpleItemChildLongClick(adapter, view, position);
    }
}
