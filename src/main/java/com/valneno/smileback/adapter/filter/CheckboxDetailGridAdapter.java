/*
 * Multi-select grid adapter that shows ValuesBean names as toggle chips in a RecyclerView. setData
 * replaces the items and redraws everything. onBindViewHolder reads the selection kept by
 * BaseMultiSelectionAdapter to colour each chip. It also installs a click listener that adds or
 * removes that chip's position. Selection is keyed by adapter position, not by the item itself.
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
import com.valneno.smileback.base.branchl.BaseMultiSelectionAdapter;
import com.valneno.smileback.bean.experts.ValuesBean;
import com.valneno.smileback.sensors.SensorsUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckboxDetailGridAdapter extends BaseMultiSelectionAdapter {

    private Context mContext;

    private ArrayList<ValuesBean> mDataList = new ArrayList<>();

    private boolean mIsMoreFilter;

    public CheckboxDetailGridAdapter(Context context, boolean isMoreFilter) {
        mContext = context;
        mIsMoreFilter = isMoreFilter;
    }

    /**
     * Copies the given items into the owned list rather than keeping the caller's list; a null
     * list makes addAll throw.
     */
    public void setData(List<ValuesBean> data) {
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, so changes made through it are not followed by
     * notifyDataSetChanged.
     */
    public ArrayList<ValuesBean> getDataList() {
        return mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed so the layout params resolve.
        return new CheckBoxGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkbox_filter_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CheckBoxGridViewHolder gridViewHolder = (CheckBoxGridViewHolder) holder;
        if (gridViewHolder.filterDetailTv != null) {
            // A null name leaves the chip's text as it was.
            if (mDataList.get(position).getName() != null) {
                gridViewHolder.filterDetailTv.setText(mDataList.get(position).getName());
            }
            // Selected chips get the green background and accent text, others grey; e.g. with
            // position 2 selected, only the third chip is green.
            if (isSelected(gridViewHolder.getAdapterPosition())) {
                gridViewHolder.filterDetailTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_green_tv_bg));
                gridViewHolder.filterDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            } else {
                gridViewHolder.filterDetailTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_grey_tv_bg));
                gridViewHolder.filterDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_969CB2));
            }
            gridViewHolder.filterDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, so the toggle
                    // targets the item now in this holder's slot.
                    if (isSelected(gridViewHolder.getAdapterPosition())) {
                        removeSelection(gridViewHolder.getAdapterPosition());
                    } else {
                        addSelection(gridViewHolder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.isEmpty() ? 0 : mDataList.size();
    }

    class CheckBoxGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_detail_tv)
        TextView filterDetailTv;

        CheckBoxGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(mContext, parentName, name, text, xpath);
    }
}
