/*
 * Shows values as a grid of labels in which one position at a time is highlighted, with the
 * selection kept by the BaseSingleSelectAdapter parent through getCurrentSelect and
 * setCurrentSelect. setData fills the rows. Each bind compares the row position with the current
 * selection to choose green or grey styling, and a click hands the clicked position to the parent.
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
import com.valneno.smileback.base.branchl.BaseSingleSelectAdapter;
import com.valneno.smileback.bean.experts.ValuesBean;
import com.valneno.smileback.sensors.SensorsUtils;

import java.util.ArrayList;
import java.util.List;

public class RadioDetailGridAdapter extends BaseSingleSelectAdapter {

    /**
     * Rows shown; the selection stored in the parent is a position into this list.
     */
    private ArrayList<ValuesBean> mDataList = new ArrayList<>();

    private Context mContext;
    private boolean mIsMoreFilter;

    public RadioDetailGridAdapter(Context context, boolean isMoreFilter){
        this.mContext = context;
        this.mIsMoreFilter = isMoreFilter;
    }

    /**
     * Copies list in and repaints all rows; the current selection position is not reset.
     */
    public void setData(List<ValuesBean> list){
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same checkbox-style item layout.
        return new RadioGridViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checkbox_filter_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RadioGridViewHolder gridViewHolder = (RadioGridViewHolder) holder;
        // Nothing is bound if the holder has no text view.
        if (gridViewHolder.filterDetailTv != null) {
            if (mDataList.get(position).getName() != null) {
                gridViewHolder.filterDetailTv.setText(mDataList.get(position).getName());
            }

            // Only the row equal to the parent's current selection gets the green background and
            // accent text colour.
            if (position == getCurrentSelect()){
                gridViewHolder.filterDetailTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_green_tv_bg));
                gridViewHolder.filterDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color
                        .colorAccent));
            } else {
                gridViewHolder.filterDetailTv.setBackground(ContextCompat.getDrawable(mContext,
                        R.drawable.filter_grey_tv_bg));
                gridViewHolder.filterDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color
                        .color_969CB2));
            }

            gridViewHolder.filterDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the position stays correct
                    // after rows above it are inserted or removed.
                    setCurrentSelect(gridViewHolder.getAdapterPosition());

                    if (!mIsMoreFilter){

                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mDataList.isEmpty()? 0 : mDataList.size();
    }

    /**
     * One text view per row, filled by ButterKnife in the constructor.
     */
    class RadioGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_detail_tv)
        TextView filterDetailTv;

        RadioGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath){
        SensorsUtils.track_click(mContext, parentName, name, text, xpath);
    }


}
