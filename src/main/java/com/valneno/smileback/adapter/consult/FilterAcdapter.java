/*
 * Single-select adapter of FilterLeftBean items, where each row's title is the row's own item
 * data.
 */
package com.valneno.smileback.adapter.consult;

import android.content.Context;

import com.valneno.smileback.bean.FilterLeftBean;

public class FilterAcdapter extends SettingSingleSelectAdapter<FilterLeftBean> {
    public FilterAcdapter(Context context) {
        super(context);
    }

    @Override
    public FilterLeftBean getItemTitle(int position) {
        return getItemData(position);
    }
}
