package com.valneno.smileback.bean.experts;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Section item for the filter list. A header row carries a title and the multi-select flag; other
 * rows carry one ValuesBean.
 */
public class MoreFilterEntity extends SectionEntity<ValuesBean> {

    private boolean enableMultiple;

    /**
     * Extends from SectionEntity
     *
     * @param isHeader       Identifies the item as a header
     * @param header         The header text
     * @param enableMultiple Whether multiple values may be selected
     */
    public MoreFilterEntity(boolean isHeader, String header, boolean enableMultiple) {
        super(isHeader, header);
        this.enableMultiple = enableMultiple;
    }

    /**
     * Extends from SectionEntity
     *
     * @param valuesBean The value held by this item
     */
    public MoreFilterEntity(ValuesBean valuesBean) {
        // Value rows leave enableMultiple at its default of false.
        super(valuesBean);
    }

    public void setEnableMultiple(boolean enableMultiple) {
        this.enableMultiple = enableMultiple;
    }
}
