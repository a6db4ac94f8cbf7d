// Stand-in for BaseRecyclerViewAdapterHelper (2.x API + the 4.0-beta parts the code uses; not served in that form).
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** Base of expandable items: starts collapsed, with no sub items (getSubItems() is null until one is added). */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {

    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    public boolean removeSubItem(T subItem) {
        return mSubItems != null && mSubItems.remove(subItem);
    }
}
