/*
 * Backs a ListView of event search results. setData stores the list and the search keyword.
 * getView fills each row with its image, its title and location with the keyword highlighted, and
 * its price. Row views are recycled through a ViewHolder kept in the view's tag, so every field is
 * set on each bind. A row tap posts ClearFocusEvent on the default EventBus and then asks the
 * Callback to open the result at that position.
 */
package com.valneno.smileback.adapter.globalsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valneno.smileback.R;
import com.valneno.smileback.bean.GlobalSearchBean;
import com.valneno.smileback.event.searchevents.ClearFocusEvent;
import com.valneno.smileback.utils.JDXLSpanStringUtils;
import com.valneno.smileback.views.ImgViewFresco;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GSearchEventsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty so that getCount returns 0 before any setData call.
     */
    private List<GlobalSearchBean.DataBean.AttributesBean.EventsBean.EventsDataBean> mDataList = new ArrayList<>();
    private String mKeyWord;
    private Callback mCallback;

    public GSearchEventsAdapter(Context context, Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    public interface Callback {
        void openResultDetail(int pos);
    }

    /**
     * A null list keeps the current rows and skips the refresh, but the keyword is still replaced.
     * A non-null list is stored by reference, not copied.
     */
    public void setData(List<GlobalSearchBean.DataBean.AttributesBean.EventsBean.EventsDataBean> dataList, String longWord) {
        if (dataList != null) {
            mDataList = dataList;
            notifyDataSetChanged();
        }
        mKeyWord = longWord;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position returns null instead of throwing.
        if (position < 0 || position >= mDataList.size()) return null;
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view carries the ViewHolder that was put in its tag when it was first
        // inflated below. Reusing it skips the id lookups.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // With a null parent, the layout params of the row's root are not resolved against the
            // ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_event_result_lv, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.searchEventImageIv.setImageURI(mDataList.get(position).getImage_url().contains("http") ?
                mDataList.get(position).getImage_url() : "https:" + mDataList.get(position).getImage_url());
        // A null title or location clears whatever text this recycled view showed for an earlier
        // row.
        if (mDataList.get(position).getTitle() != null) {
            holder.searchEventTitleTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getTitle(),
                    mKeyWord, R.color.colorAccent));
        } else {
            holder.searchEventTitleTv.setText("");
        }
        if (mDataList.get(position).getLocation() != null) {
            holder.searchEventLocationTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getLocation(),
                    mKeyWord, R.color.colorAccent));
        } else {
            holder.searchEventLocationTv.setText("");
        }
        // A price of 0 shows the free label. Any other price is followed by the per-session unit,
        // so 50 gives "50元/次".
        if (mDataList.get(position).getPrice() == 0) {
            holder.searchEventPriceTv.setText("免费");
        } else {
            holder.searchEventPriceTv.setText(mDataList.get(position).getPrice() + "元/次");
        }

        // A new listener replaces the one left from the row this recycled view showed before. The
        // captured final position makes the click report the row as currently bound.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is cleared through the bus before the callback opens the detail.
                EventBus.getDefault().post(new ClearFocusEvent());
                mCallback.openResultDetail(position);
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.search_event_image_iv)
        ImgViewFresco searchEventImageIv;
        @BindView(R.id.search_event_title_tv)
        TextView searchEventTitleTv;
        @BindView(R.id.search_event_location_tv)
        TextView searchEventLocationTv;
        @BindView(R.id.search_event_price_tv)
        TextView searchEventPriceTv;
        @BindView(R.id.item_container)
        LinearLayout itemContainer;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
