/*
 * Backs a ListView of expert search results. setData swaps in a new list and keyword. getView
 * reuses row views through a ViewHolder stored in each view's tag, then fills the avatar, name,
 * price, location and summary, highlighting the keyword in name, location and summary. Every text
 * field is rewritten on each bind, with empty text for null values, so recycled rows never keep an
 * earlier row's content. Tapping a row posts ClearFocusEvent on the default EventBus and then
 * calls Callback.openResultDetail with the row position.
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

public class GSearchExpertsAdapter extends BaseAdapter {

    private Context mContext;
    private List<GlobalSearchBean.DataBean.AttributesBean.ExpertsBean.ExpertsDataBean> mDataList = new ArrayList<>();
    private String mKeyWord;
    private Callback mCallback;

    public GSearchExpertsAdapter(Context context, Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    public interface Callback {
        void openResultDetail(int pos);
    }

    /**
     * A null list leaves the rows unchanged and skips notifyDataSetChanged, but keyWord is still
     * stored for later binds.
     */
    public void setData(List<GlobalSearchBean.DataBean.AttributesBean.ExpertsBean.ExpertsDataBean> dataList, String keyWord) {
        if (dataList != null) {
            mDataList = dataList;
            notifyDataSetChanged();
        }
        mKeyWord = keyWord;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= mDataList.size()) return null;
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_consultant_result_lv, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // A scheme-relative avatar URL gets "https:" prepended. Any URL that already contains
        // "http" is used unchanged.
        holder.searchConsultantHeaderIv.setImageURI(mDataList.get(position).getAvatar_url().contains("http") ?
                mDataList.get(position).getAvatar_url() : "https:" + mDataList.get(position).getAvatar_url());
        if (mDataList.get(position).getName() != null) {
            holder.searchConsultantNameTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getName(),
                    mKeyWord, R.color.colorAccent));
        } else {
            holder.searchConsultantNameTv.setText("");
        }
        // Unlike the event list, price has no free case here, so a price of 0 shows as "0元/次".
        holder.searchConsultantPriceTv.setText(mDataList.get(position).getPrice() + "元/次");
        if (mDataList.get(position).getLocation() != null) {
            holder.searchConsultantLocationTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getLocation(),
                    mKeyWord, R.color.colorAccent));
        } else {
            holder.searchConsultantLocationTv.setText("");
        }
        if (mDataList.get(position).getSummary() != null) {
            // Each literal "<br>" in the summary becomes a space before highlighting, so "a<br>b"
            // is shown as "a b".
            holder.searchConsultantSummaryTv.setText(JDXLSpanStringUtils.foreHighLight(
                    mDataList.get(position).getSummary().replaceAll("<br>", " "),
                    mKeyWord,
                    R.color.colorAccent
            ));
        } else {
            holder.searchConsultantSummaryTv.setText("");
        }

        // The listener is replaced on every bind, so a recycled view reports the position it
        // currently shows.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ClearFocusEvent());
                mCallback.openResultDetail(position);
            }
        });

        return convertView;
    }

    /**
     * Declared static, unlike the events adapter's holder, so it holds no reference to the
     * adapter.
     */
    static class ViewHolder {
        @BindView(R.id.search_consultant_header_iv)
        ImgViewFresco searchConsultantHeaderIv;
        @BindView(R.id.search_consultant_name_tv)
        TextView searchConsultantNameTv;
        @BindView(R.id.search_consultant_price_tv)
        TextView searchConsultantPriceTv;
        @BindView(R.id.search_consultant_location_tv)
        TextView searchConsultantLocationTv;
        @BindView(R.id.search_consultant_summary_tv)
        TextView searchConsultantSummaryTv;
        @BindView(R.id.item_container)
        LinearLayout itemContainer;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
