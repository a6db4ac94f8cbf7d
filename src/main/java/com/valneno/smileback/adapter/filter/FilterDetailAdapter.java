/*
 * Shows a filter's values as a grid of selectable labels, in a single-choice or multiple-choice
 * mode fixed at construction. Selection has two layers: a temp choice that clicks change, and a
 * final choice that the caller commits with syncTempToFinal or syncMultipleTemp2Final and restores
 * with the reverse sync calls. While isInInit is true, rows are painted from the final choice; the
 * first click clears it, so later painting follows the temp choice. In single-choice mode outside
 * the more-filters panel, a click also posts a FilterSelectEvent over EventBus, and clicks in both
 * modes are tracked through SensorsUtils.
 */
package com.valneno.smileback.adapter.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valneno.smileback.R;
import com.valneno.smileback.bean.NameValuesBean;
import com.valneno.smileback.bean.experts.ValuesBean;
import com.valneno.smileback.event.filter.FilterSelectEvent;
import com.valneno.smileback.sensors.SensorsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing rows; every selection field and list stores positions into this list.
     */
    private ArrayList<ValuesBean> mDataList = new ArrayList<>();

    private Context mContext;
    private boolean mEnableMultipleChoice;

    private boolean isInInit = true;    //判断是否初始化

    /**
     * Committed single-choice position; -1 means nothing is selected.
     */
    private int mFinalSelection = -1;
    /**
     * Single-choice position that clicks edit; -1 means none. It moves to and from mFinalSelection
     * only through the sync methods.
     */
    private int mTempSelection = -1;

    /**
     * Committed multiple-choice positions, in the order they were added.
     */
    private ArrayList<Integer> mFinalSelectionList = new ArrayList<>();
    /**
     * Multiple-choice positions toggled by clicks; addSelection checks contains first, so each
     * position appears at most once.
     */
    private ArrayList<Integer> mTempSelectionList = new ArrayList<>();

    /**
     * When true, single-choice clicks toggle through setMoreTempSelection and post no event.
     */
    private boolean mIsInMoreFilters;
    private String filterName;

    public FilterDetailAdapter(Context context, boolean multiOption, boolean isInMoreFilters, String filterName){
        this.mContext = context;
        this.mEnableMultipleChoice = multiOption;

        // Both final layers are still empty here, so this only resets the temp layer to -1 or to
        // an empty list.
        if(multiOption){
            syncMultipleFinal2Temp();
        } else {
            syncFinalToTemp();
        }
        this.mIsInMoreFilters = isInMoreFilters;
        this.filterName = filterName;
    }

    public boolean getEnableMultipleChoice(){
        return this.mEnableMultipleChoice;
    }

    public String getFilterName(){
        return this.filterName;
    }
    /**
     * Copies the items, so later changes to list do not reach the adapter; selection positions are
     * not cleared and keep referring to row indices.
     */
    public void setData(List<ValuesBean> list){
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on the mode, so every row uses the same view type.
        return new GridViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(mEnableMultipleChoice? R.layout.item_checkbox_filter_detail
                        : R.layout.item_radio_filter_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GridViewHolder gridViewHolder = (GridViewHolder) holder;
        // Nothing is bound if the holder has no text view.
        if (gridViewHolder.filterDetailTv != null) {
            if (mDataList.get(position).getName() != null) {
                gridViewHolder.filterDetailTv.setText(mDataList.get(position).getName());
            }

            if(mEnableMultipleChoice){
                // Before any click, the committed list decides the highlight, so a saved choice
                // shows when the grid is reopened; after a click, the temp list decides it.
                if (isInInit){

                    if (isFinalSelected(gridViewHolder.getAdapterPosition())){
                        gridViewHolder.filterDetailTv.setBackground(ContextCompat.getDrawable(mContext,
                                R.drawable.filter_green_tv_bg));
                        gridViewHolder.filterDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color
                                .colorAccent));
                    } else {
                        gridViewHolder.filterDetailTv.setBackground(ContextCompat.getDrawable(mContext,
                                R.drawable.filter_grey_tv_bg));
                        gridViewHolder.filterDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color
                                .color_969CB2));
                    }
                } else {
                    if (isTempSelected(gridViewHolder.getAdapterPosition())){
                        gridViewHolder.filterDetailTv.setBackground(ContextCompat.getDrawable(mContext,
                                R.drawable.filter_green_tv_bg));
                        gridViewHolder.filterDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color
                                .colorAccent));
                    } else {
                        gridViewHolder.filterDetailTv.setBackground(ContextCompat.getDrawable(mContext,
                                R.drawable.filter_grey_tv_bg));
                        gridViewHolder.filterDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_969CB2));
                    }
                }

                // A click toggles the row in the temp list; addSelection and removeSelection each
                // repaint only that row.
                gridViewHolder.filterDetailTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving init mode makes every later bind read the temp layer.
                        setIsInit(false);
                        if (isTempSelected(gridViewHolder.getAdapterPosition())){
                            removeSelection(gridViewHolder.getAdapterPosition());
                        } else {
                            addSelection(gridViewHolder.getAdapterPosition());
                        }

                        // Reports the filter name and the clicked value's name under a fixed
                        // parent label, with an empty xpath.
                        trackClick("筛选器", getFilterName(), mDataList.get(gridViewHolder.getAdapterPosition()).getName(),
                                "");
                    }
                });
            } else {
                // Same two-phase rule as the multiple-choice branch, compared against the single
                // positions; unselected rows use the radio background instead of the grey one.
                if (isInInit){
                    if (position == getFinalSelection()){
                        gridViewHolder.filterDetailTv.setBackground(ContextCompat.getDrawable(mContext,
                                R.drawable.filter_green_tv_bg));
                        gridViewHolder.filterDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color
                                .colorAccent));
                    } else {
                        gridViewHolder.filterDetailTv.setBackground(ContextCompat.getDrawable(mContext,
                                R.drawable.filter_radio_tv_bg));
                        gridViewHolder.filterDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color
                                .color_969CB2));
                    }
                } else {
                    if (position == getTempSelection()){
                        gridViewHolder.filterDetailTv.setBackground(ContextCompat.getDrawable(mContext, R
                                .drawable.filter_green_tv_bg));
                        gridViewHolder.filterDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color
                                .colorAccent));
                    } else {
                        gridViewHolder.filterDetailTv.setBackground(ContextCompat.getDrawable(mContext,
                                R.drawable.filter_radio_tv_bg));
                        gridViewHolder.filterDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color
                                .color_969CB2));
                    }
                }

                gridViewHolder.filterDetailTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setIsInit(false);
                        // Outside the more-filters panel a click takes effect at once: the row
                        // becomes the temp choice and is broadcast.
                        if (!mIsInMoreFilters){
                            setTempSelection(gridViewHolder.getAdapterPosition());
                            List<String> keys = new ArrayList();
                            List<NameValuesBean> values = new ArrayList();
                            // The value's key is wrapped as filter[...], so a key city gives
                            // filter[city]; keys and values are parallel one-item lists.
                            keys.add("filter[" + mDataList.get(gridViewHolder.getAdapterPosition()).getKey() + "]");
                            values.add(new NameValuesBean(mDataList.get(gridViewHolder.getAdapterPosition()).getName
                                    (), mDataList.get(gridViewHolder.getAdapterPosition()).getValue()));
                            EventBus.getDefault().post(new FilterSelectEvent(keys, values));
                        } else {
                            // In the more-filters panel, clicking the selected row again clears
                            // it, so a choice can be undone.
                            setMoreTempSelection(gridViewHolder.getAdapterPosition());
                        }

                        trackClick("筛选器", getFilterName(), mDataList.get(gridViewHolder.getAdapterPosition()).getName(),
                                "");
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // Equal to mDataList.size(); an empty list gives 0.
        return mDataList.isEmpty()? 0 : mDataList.size();
    }

    /**
     * Holds the single label that both modes bind; ButterKnife fills filterDetailTv in the
     * constructor.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_detail_tv)
        TextView filterDetailTv;

        GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live list, so changing it bypasses notifyDataSetChanged.
     */
    public ArrayList<ValuesBean> getDataList(){
        return mDataList;
    }

    /**
     * Forwards to SensorsUtils with the adapter's context.
     */
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String
            xpath){
        SensorsUtils.track_click(mContext, parentName, name, text, xpath);
    }

    public int getFinalSelection(){
        return this.mFinalSelection;
    }

    public int getTempSelection(){
        return this.mTempSelection;
    }

    /**
     * Repaints both the old and the new row, so the old highlight is cleared and the new one
     * drawn; moving from 2 to 5 repaints rows 2 and 5.
     */
    public void setTempSelection(int selection){
        int oldSelection = mTempSelection;
        this.mTempSelection = selection;

        notifyItemChanged(oldSelection);    //更新选中状态
        notifyItemChanged(mTempSelection);
    }

    /**
     * Works as a toggle. With temp at 3, selecting 3 sets it to -1 and repaints row 3, while
     * selecting 4 goes through setTempSelection and gives 4.
     */
    public void setMoreTempSelection(int selection){
        if (mTempSelection == selection){
            this.mTempSelection = -1;
            notifyItemChanged(selection);
        } else {
            setTempSelection(selection);
        }
    }

    /**
     * Clears the temp choice and repaints the row that was highlighted; the final choice is
     * untouched.
     */
    public void resetTempSelection(){
        int oldSelection = mTempSelection;
        this.mTempSelection = -1;
        notifyItemChanged(oldSelection);
    }

    /**
     * Commits the temp choice; no rows are repainted here.
     */
    public void syncTempToFinal(){
        this.mFinalSelection = mTempSelection;
    }

    /**
     * Drops uncommitted clicks by restoring the committed position, without a repaint.
     */
    public void syncFinalToTemp(){
        this.mTempSelection = mFinalSelection;
    }

    /**
     * Selects the layer that onBindViewHolder paints from: true means final, false means temp.
     */
    public void setIsInit(boolean init){
        this.isInInit = init;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Integer> getFinalMultiSelectPositions(){
        return this.mFinalSelectionList;
    }

    public ArrayList<Integer> getTempSelectionList(){
        return this.mTempSelectionList;
    }

    /**
     * Checks only the committed multiple-choice list, not the single position or the temp list.
     */
    public boolean isOptionBeenSelected(){
        return !mFinalSelectionList.isEmpty();
    }

    public void addSelection(Integer data){
        if (!mTempSelectionList.contains(data)){
            mTempSelectionList.add(data);
            notifyItemChanged(data);
        }
    }

    /**
     * Because data is an Integer, remove drops the element equal to data, not the element at index
     * data.
     */
    public void removeSelection(Integer data){
        if (mTempSelectionList.contains(data)){
            mTempSelectionList.remove(data);
            notifyItemChanged(data);
        }
    }

    /**
     * Repaints every row, since any of them may have been highlighted.
     */
    public void clearAllFinalSelection(){
        mFinalSelectionList.clear();
        notifyDataSetChanged();
    }

    public void clearAllTempSelection(){
        mTempSelectionList.clear();
        notifyDataSetChanged();
    }

    public boolean isFinalSelected(Integer data){
        return this.mFinalSelectionList.contains(data);
    }

    public boolean isTempSelected(Integer data){
        return this.mTempSelectionList.contains(data);
    }

    /**
     * Replaces the temp list with the committed one instead of merging; the constructor calls this
     * in multiple-choice mode.
     */
    public void syncMultipleFinal2Temp(){
        mTempSelectionList.clear();
        mTempSelectionList.addAll(mFinalSelectionList);
    }
    /**
     * Commits the temp toggles by replacing the final list; nothing is repainted.
     */
    public void syncMultipleTemp2Final(){
        mFinalSelectionList.clear();
        mFinalSelectionList.addAll(mTempSelectionList);
    }

    /**
     * Appends to the committed list without clearing it or checking for duplicates; null or empty
     * input is ignored and causes no repaint.
     */
    public void addSelection(ArrayList<Integer> selectionList){
        if (selectionList != null && selectionList.size() > 0){
            mFinalSelectionList.addAll(selectionList);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the committed list with 0 to getItemCount()-1, so 4 items give [0, 1, 2, 3].
     */
    public void selectAllPositions(){
        this.mFinalSelectionList.clear();
        for(int i = 0; i < getItemCount(); i++){
            this.mFinalSelectionList.add(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Bounds are inclusive, so (2, 4) gives [2, 3, 4]; a start greater than the end leaves the
     * list empty.
     */
    public void selectAllPositions(int startPosition, int endPosition){
        this.mFinalSelectionList.clear();

        for (int i = startPosition; i <= endPosition; i++){
            this.mFinalSelectionList.add(i);
        }
        notifyDataSetChanged();
    }


}
