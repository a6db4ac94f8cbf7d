/*
 * Picks each row's layout from its item's type. getDefItemViewType reads the item's getItemType,
 * addItemType stores type-to-layout pairs, and getLayoutId looks the layout up when a holder is
 * created, falling back to the default-type layout. A type that is looked up before it has been
 * registered throws.
 */
package com.chad.old_library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.old_library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A list whose rows take the layout of their item's type (addItemType).
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * The type given to a null item, and also the key under which setDefaultViewTypeLayout stores
     * the fallback layout.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    private static final int TYPE_NOT_FOUND = -404;

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? item.getItemType() : DEFAULT_VIEW_TYPE;
    }

    /**
     * The layout of items whose type has none of its own.
     */
    protected void setDefaultViewTypeLayout(@LayoutRes int layoutResId) {
        addItemType(DEFAULT_VIEW_TYPE, layoutResId);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType) {
        // Example: with types 1 and 2 and a default layout registered, type 3 misses here and
        // takes the default layout; with no default it throws below.
        int layout = layouts == null ? TYPE_NOT_FOUND : layouts.get(viewType, TYPE_NOT_FOUND);
        if (layout == TYPE_NOT_FOUND && layouts != null) {
            layout = layouts.get(DEFAULT_VIEW_TYPE, TYPE_NOT_FOUND);
        }
        if (layout == TYPE_NOT_FOUND) {
            throw new IllegalArgumentException("no layout for item type " + viewType);
        }
        return layout;
    }
}
