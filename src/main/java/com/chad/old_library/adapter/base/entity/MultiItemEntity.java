package com.chad.old_library.adapter.base.entity;

/**
 * An item of a list with several row types (BaseMultiItemQuickAdapter).
 */
public interface MultiItemEntity {

    int getItemType();
}
