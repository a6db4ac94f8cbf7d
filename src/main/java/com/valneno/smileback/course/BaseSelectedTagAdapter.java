/*
 * Single-selection list adapter for string tags: selected(position) remembers the tag string and
 * redraws every row, and subclasses call isSelected while binding to style the matching row.
 */
package com.valneno.smileback.course;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseSelectedTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BaseSelectedTagAdapter(int layoutResId) {
        super(layoutResId);
    }

    private String mSelected;

    protected boolean isSelected(String s) {
        return TextUtils.equals(mSelected, s);
    }

    public void selected(int position) {
        mSelected = getItem(position);
        notifyDataSetChanged();
    }

    public String getSelectedTag() {
        // Null before any selection becomes an empty string.
        return TextUtils.isEmpty(mSelected) ? "" : mSelected;
    }
}
