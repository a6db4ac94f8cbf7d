/*
 * Adapter base that remembers one selected position, -1 meaning none, and refreshes both the old
 * and new rows on each change so only those two rebind.
 */
package com.valneno.smileback.base.branchl;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSingleSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 单选
     */
    private int mCurrentSelect = -1;

    public int getCurrentSelect() {
        return mCurrentSelect;
    }

    public void setCurrentSelect(int currentSelect) {
        int previousItem = mCurrentSelect;
        mCurrentSelect = currentSelect;
        notifyItemChanged(previousItem);
        notifyItemChanged(mCurrentSelect);
    }
}
