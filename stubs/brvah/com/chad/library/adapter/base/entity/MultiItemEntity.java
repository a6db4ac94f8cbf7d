// Stand-in for BaseRecyclerViewAdapterHelper (2.x API + the 4.0-beta parts the code uses; not served in that form).
package com.chad.library.adapter.base.entity;

/** An item that names its own row type (see BaseMultiItemQuickAdapter). */
public interface MultiItemEntity {
    int getItemType();
}
