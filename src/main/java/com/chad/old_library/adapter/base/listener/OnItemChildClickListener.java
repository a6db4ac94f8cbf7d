/*
 * Narrows SimpleClickListener to child-view taps: onItemChildClick passes its adapter, view and
 * position unchanged to the abstract onSimpleItemChildClick, and the other three callbacks do
 * nothing.
 */
package com.chad.old_library.adapter.base.listener;

import android.view.View;

import com.chad.old_library.adapter.base.BaseQuickAdapter;

/**
 * Deprecated.
 */
@Deprecated
public abstract class OnItemChildClickListener extends SimpleClickListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position);

    /**
     * Empty, like the two below, so other gestures are ignored by this listener.
     */
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter,View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }
}
