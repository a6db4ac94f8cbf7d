/*
 * Single-select setting adapter over CategoriesBean items, where each position's title is the
 * whole category bean held by the base adapter.
 */
package com.valneno.smileback.adapter.consult;

import android.content.Context;

import com.valneno.smileback.adapter.filter.SettingSingleSelectAdapter;
import com.valneno.smileback.bean.experts.CategoriesBean;

public class FilterAdapter extends SettingSingleSelectAdapter<CategoriesBean> {

    public FilterAdapter(Context context) {
        super(context);
    }

    @Override
    public CategoriesBean getItemTitle(int position) {
        return getItemData(position);
    }
}
