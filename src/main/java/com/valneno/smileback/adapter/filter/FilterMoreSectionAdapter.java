package com.valneno.smileback.adapter.filter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.bean.experts.MoreFilterEntity;

import java.util.List;

/**
 * Section adapter for the "more filters" list. Headers are bound in convertHead and items in
 * convert. The data list must hold MoreFilterEntity elements.
 */
public class FilterMoreSectionAdapter extends BaseSectionQuickAdapter<MoreFilterEntity, BaseViewHolder> {
    /**
     * 同时传入 layout 和 section head layout
     * @param sectionHeadResId The section head layout id for each item
     * @param layoutResId      The layout resource id of each item.
     * @param data             The section items
     */
    public FilterMoreSectionAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, List data) {
        // Passes both layouts and the list straight to BaseSectionQuickAdapter.
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MoreFilterEntity item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, MoreFilterEntity item) {

    }
}
