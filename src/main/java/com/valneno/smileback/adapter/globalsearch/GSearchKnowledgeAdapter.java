/*
 * Fills a list of knowledge search results, where each row shows a picture, a title, an optional
 * summary and a type label chosen from the row's type string. A screen passes results and the
 * search keyword in through setData. getView reads both, reuses the holder stored in a recycled
 * row's tag, and passes the text with the keyword to JDXLSpanStringUtils.foreHighLight in the
 * accent color. Tapping a row posts a ClearFocusEvent on the default EventBus and then reports the
 * row position to the Callback given at construction.
 */
package com.valneno.smileback.adapter.globalsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

public class GSearchKnowledgeAdapter extends BaseAdapter {

    /**
     * Receives the tapped row's position, which is passed in as the id argument.
     */
    public interface Callback {
        void openResultDetail(int id);
    }

    private Context mContext;
    /**
     * Starts empty, so getCount is 0 before the first setData. After that it is the caller's own
     * list, assigned by reference, and getCount and getView read it directly.
     */
    private List<GlobalSearchBean.DataBean.AttributesBean.KnowledgeBean.KnowledgeDataBean> mDataList = new ArrayList<>();
    private String mKeyWord;
    private Callback mCallback;

    public GSearchKnowledgeAdapter(Context mContext, Callback mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    /**
     * A null list keeps the current rows and skips the refresh, but the keyword is still replaced,
     * so later redraws highlight the new keyword in the old rows.
     */
    public void setData(List<GlobalSearchBean.DataBean.AttributesBean.KnowledgeBean.KnowledgeDataBean> data, String keyWord) {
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

        // A recycled row already carries its ViewHolder in its tag, so view lookups happen only
        // once per inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_result_lv, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Three type values are handled. WeixinClass shows an image and a title, Material shows a
        // title and a summary with no image, and Post takes either form depending on whether it
        // has an image.
        String type = mDataList.get(position).getType();
        if (type.equals("WeixinClass")) {
            // An image string that does not contain 'http' gets 'https:' prepended, so a path
            // starting with '//' becomes a full https address. A string that already contains
            // 'http' is used unchanged.
            holder.searchKnowledgeImageIv.setImageURI((mDataList.get(position).getImage().contains("http")) ? mDataList.get(position).getImage() : "https:" + mDataList.get(position).getImage());
            holder.videoControlActionIv.setVisibility(View.GONE);
            if (mDataList.get(position).getName() != null) {
                holder.searchKnowledgeTitleTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getName(), mKeyWord, R.color.colorAccent));
            }
            holder.searchKnowledgeSummaryTv.setText("");
            holder.searchKnowledgeTypeTv.setText("课堂");
        } else if (type.equals("Material")) {
            holder.searchKnowledgeImageIv.setImageURI("");
            if (mDataList.get(position).getTitle() != null) {
                holder.searchKnowledgeTitleTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getTitle(), mKeyWord, R.color.colorAccent));
            }
            if (mDataList.get(position).getSummary() != null) {
                holder.searchKnowledgeSummaryTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getSummary(), mKeyWord, R.color.colorAccent));
            }
            holder.videoControlActionIv.setVisibility(View.GONE);
            holder.searchKnowledgeTypeTv.setText("文章");
        } else if (type.equals("Post")) {
            // A post with no image is shown like an article. A post with an image gets
            // videoControlActionIv made visible and the video label.
            if (mDataList.get(position).getImage() == null) {
                holder.searchKnowledgeImageIv.setImageURI("");
                if (mDataList.get(position).getTitle() != null) {
                    holder.searchKnowledgeTitleTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getTitle(), mKeyWord, R.color.colorAccent));
                }
                if (mDataList.get(position).getSummary() != null) {
                    holder.searchKnowledgeSummaryTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getSummary(), mKeyWord, R.color.colorAccent));
                }
                holder.videoControlActionIv.setVisibility(View.GONE);
                holder.searchKnowledgeTypeTv.setText("文章");
            } else {
                holder.searchKnowledgeImageIv.setImageURI((mDataList.get(position).getImage().contains("http")) ? mDataList.get(position).getImage() : "https:" + mDataList.get(position).getImage());
                if (mDataList.get(position).getTitle() != null) {
                    holder.searchKnowledgeTitleTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getTitle(), mKeyWord, R.color.colorAccent));
                }
                holder.searchKnowledgeSummaryTv.setText("");
                holder.videoControlActionIv.setVisibility(View.VISIBLE);
                holder.searchKnowledgeTypeTv.setText("视频");
            }
        }

        // A new listener is set on every bind, which replaces the one from the row's previous
        // position. position is final so the anonymous class can capture it, and the
        // ClearFocusEvent is posted before the callback runs.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ClearFocusEvent());
                mCallback.openResultDetail(position);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.search_knowledge_image_iv)
        ImgViewFresco searchKnowledgeImageIv;
        @BindView(R.id.video_control_action_iv)
        ImageView videoControlActionIv;
        @BindView(R.id.search_knowledge_title_tv)
        TextView searchKnowledgeTitleTv;
        @BindView(R.id.search_knowledge_summary_tv)
        TextView searchKnowledgeSummaryTv;
        @BindView(R.id.search_knowledge_type_tv)
        TextView searchKnowledgeTypeTv;
        @BindView(R.id.item_container)
        LinearLayout itemContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
