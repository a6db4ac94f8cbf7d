/*
 * Single-select grid adapter that shows one group of city values as radio-style chips. The chip at
 * getCurrentSelect from BaseSingleSelectAdapter is drawn green. Tapping a chip makes it current
 * and posts a CitySelectEvent with this group's index and the chip's index. It then posts a
 * FilterSelectEvent with the chosen key and name/value, and records the click through
 * SensorsUtils.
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
import com.valneno.smileback.bean.NameValuesBean;
import com.valneno.smileback.bean.experts.ValuesBean;
import com.valneno.smileback.event.filter.CitySelectEvent;
import com.valneno.smileback.event.filter.FilterSelectEvent;
import com.valneno.smileback.sensors.SensorsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityDetailGridAdapter extends BaseSingleSelectAdapter {

    private Context mContext;

    private ArrayList<ValuesBean> mDataList = new ArrayList<>();

    /**
     * Index of this adapter's group, fixed at construction and sent in CitySelectEvent.
     * onBindViewHolder's parameter of the same name hides it, so the click handler reads it
     * through getPosition().
     */
    private int position;

    public CityDetailGridAdapter(Context context, int position) {
        mContext = context;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Copies the items into the owned list and redraws all chips; a null list makes addAll throw.
     */
    public void setData(List<ValuesBean> data) {
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_filter_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CityGridViewHolder gridViewHolder = (CityGridViewHolder) holder;
        if (gridViewHolder.cityDetailTv != null) {
            // A null name leaves the chip's text as it was.
            if (mDataList.get(position).getName() != null) {
                gridViewHolder.cityDetailTv.setText(mDataList.get(position).getName());
            }
            // Compares the bind-time position with the single current selection; e.g. current
            // select 1 makes only the second chip green, and the rest use the radio background.
            if (position == getCurrentSelect()) {
                gridViewHolder.cityDetailTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_green_tv_bg));
                gridViewHolder.cityDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            } else {
                gridViewHolder.cityDetailTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_radio_tv_bg));
                gridViewHolder.cityDetailTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_969CB2));
            }
            gridViewHolder.cityDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chip is made current before the events go out; getAdapterPosition is
                    // read at click time so it matches the item now in this slot.
                    setCurrentSelect(gridViewHolder.getAdapterPosition());

                    List<String> markArray = new ArrayList<>();
                    List<NameValuesBean> nameValueArray = new ArrayList<>();
                    // The mark wraps the item's key as filter[key], e.g. key "area" gives
                    // "filter[area]"; each list carries exactly one entry for the chosen value.
                    markArray.add("filter[" + mDataList.get(gridViewHolder.getAdapterPosition()).getKey() + "]");
                    nameValueArray.add(new NameValuesBean(mDataList.get(gridViewHolder.getAdapterPosition()).getName(),
                            mDataList.get(gridViewHolder.getAdapterPosition()).getValue()));
                    // CitySelectEvent is posted on the default bus before FilterSelectEvent.
                    EventBus.getDefault().post(new CitySelectEvent(getPosition(), gridViewHolder.getAdapterPosition()));
                    EventBus.getDefault().post(new FilterSelectEvent(markArray, nameValueArray));
                    // Tracking sends fixed parent and name labels, the chip's name as text and an
                    // empty xpath.
                    trackClick("筛选器", "城市", mDataList.get(gridViewHolder.getAdapterPosition()).getName(), "");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.isEmpty() ? 0 : mDataList.size();
    }

    class CityGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_detail_tv)
        TextView cityDetailTv;

        CityGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Forwards the four labels to SensorsUtils together with this adapter's context.
     */
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(mContext, parentName, name, text, xpath);
    }
}
