/*
 * Single-select adapter over CategoriesBean items; each position's title is the stored category
 * bean itself, read through getItemData.
 */
package com.valneno.smileback.adapter.filter;

import android.content.Context;

import com.valneno.smileback.bean.experts.CategoriesBean;

public class CategoryAdapter extends SettingSingleSelectAdapter<CategoriesBean> {

    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public CategoriesBean getItemTitle(int position) {
        return getItemData(position);
    }
}
