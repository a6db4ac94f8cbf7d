/*
 * Adapter base that tracks selected item positions and notifies RecyclerView of each change, so
 * subclasses can redraw selection state when binding. Single adds and removes refresh one item;
 * clearing and select-all refresh the whole list.
 */
package com.valneno.smileback.base.branchl;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseMultiSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 多选
     */
    private ArrayList<Integer> mSelectionPositionList = new ArrayList<>();

    public ArrayList<Integer> getMultiSelectPositions() {
        return mSelectionPositionList;
    }

    public boolean isOptionBeenSelected() {
        return !mSelectionPositionList.isEmpty();
    }

    public void addSelection(ArrayList<Integer> list) {
        if (list != null && list.size() > 0) {
            for (Integer data : list) {
                addSelection(data);
            }
        }
    }

    public void addSelection(Integer data) {
        if (!mSelectionPositionList.contains(data)) {
            mSelectionPositionList.add(data);
            notifyItemChanged(data);
        }
    }

    public void removeSelection(Integer data) {
        if (mSelectionPositionList.contains(data)) {
            // An Integer argument selects remove(Object), so the position is removed by value, not
            // by index; e.g. with [5, 2], removeSelection(2) leaves [5].
            mSelectionPositionList.remove(data);
            notifyItemChanged(data);
        }
    }

    public void clearAllSelection() {
        mSelectionPositionList.clear();
        notifyDataSetChanged();
    }

    public void selectAllPositions() {
        mSelectionPositionList.clear();
        for (int i = 0; i < getItemCount(); i++) {
            mSelectionPositionList.add(i);
        }
        notifyDataSetChanged();
    }

    public void selectAllPositions(int startPosition, int endPosition) {
        mSelectionPositionList.clear();
        // endPosition is inclusive: (2, 4) selects 2, 3 and 4, while a start greater than the end
        // leaves the selection empty.
        for (int i = startPosition; i <= endPosition; i++) {
            mSelectionPositionList.add(i);
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(Integer data) {
        return mSelectionPositionList.contains(data);
    }
}
