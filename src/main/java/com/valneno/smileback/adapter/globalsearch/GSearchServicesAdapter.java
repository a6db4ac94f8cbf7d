/*
 * Fills a list of service search results with an image, a highlighted title and highlighted
 * content. setData stores the rows and the keyword. getView reuses the ViewHolder kept in each
 * row's tag, loads the image into an ImgViewFresco, and wires a tap that posts a ClearFocusEvent
 * and then passes the position to the Callback. Unlike the other holders here, ViewHolder is an
 * inner class, so each holder keeps a reference to its adapter.
 */
package com.valneno.smileback.adapter.globalsearch;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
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

public class GSearchServicesAdapter extends BaseAdapter {

    public interface Callback {
        void openResultDetail(int id);
    }

    private Context mContext;
    /**
     * Starts empty. After setData it is the caller's list, which getCount and getView read
     * directly.
     */
    private List<GlobalSearchBean.DataBean.AttributesBean.ServicesBean.ServiceDataBean> mDataList = new ArrayList<>();
    private String mKeyWord;
    private Callback mCallback;

    public GSearchServicesAdapter(Context mContext, Callback mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    /**
     * Null data changes only the keyword.
     */
    public void setData(List<GlobalSearchBean.DataBean.AttributesBean.ServicesBean.ServiceDataBean> data, String keyWord) {
        if (data != null) {
            this.mDataList = data;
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
        if (position >= 0 && position < mDataList.size()) {
            return mDataList.get(position);
        }
        return null;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_result_lv, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // TextUtils.isEmpty covers both null and empty image strings. Either case sends a null
        // Uri, and the cast makes the call pick the Uri overload rather than the String one.
        if (!TextUtils.isEmpty(mDataList.get(position).getImage())) {
            // For example, a path starting with '//' becomes 'https:' followed by that path, while
            // any value containing 'http' is used unchanged.
            holder.searchServiceImageImf.setImageURI((mDataList.get(position).getImage().contains("http")) ? mDataList.get(position).getImage() : "https:" + mDataList.get(position).getImage());
        } else {
            holder.searchServiceImageImf.setImageURI((Uri) null);
        }
        // A null text field becomes an empty string, so a reused row does not keep the previous
        // service's text.
        if (mDataList.get(position).getTitle() != null) {
            holder.searchServiceTitleTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getTitle(), mKeyWord, R.color.colorAccent));
        } else {
            holder.searchServiceTitleTv.setText("");
        }
        if (mDataList.get(position).getContent() != null) {
            holder.searchServiceContentTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getContent(), mKeyWord, R.color.colorAccent));
        } else {
            holder.searchServiceContentTv.setText("");
        }

        // position is final, so the listener captures the row index from this bind. The
        // ClearFocusEvent goes out before the callback is invoked.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ClearFocusEvent());
                mCallback.openResultDetail(position);
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.search_service_image_imf)
        ImgViewFresco searchServiceImageImf;
        @BindView(R.id.search_service_title_tv)
        TextView searchServiceTitleTv;
        @BindView(R.id.search_service_content_tv)
        TextView searchServiceContentTv;
        @BindView(R.id.item_container)
        LinearLayout itemContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
