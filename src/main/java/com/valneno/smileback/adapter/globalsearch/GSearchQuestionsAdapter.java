/*
 * Fills a list of question search results with a highlighted title, highlighted content and an
 * answer-count line. setData supplies the rows and the keyword. getView reuses the holder kept in
 * each row's tag and fills the three text views. It then wires the row tap to post a
 * ClearFocusEvent before reporting the position to the Callback.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GSearchQuestionsAdapter extends BaseAdapter {

    public interface Callback {
        void openResultDetail(int id);
    }

    private Context mContext;
    /**
     * Stays empty until setData provides a non-null list, which is then held by reference rather
     * than copied.
     */
    private List<GlobalSearchBean.DataBean.AttributesBean.QuestionsBean.QuestionsDataBean> mDataList = new ArrayList<>();
    private String mKeyWord;
    private Callback mCallback;

    public GSearchQuestionsAdapter(Context mContext, Callback mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    /**
     * A null list leaves the rows alone and skips the refresh, but the keyword is still replaced.
     */
    public void setData(List<GlobalSearchBean.DataBean.AttributesBean.QuestionsBean.QuestionsDataBean> data, String keyWord) {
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
        // Returns null for any position outside 0 to size minus 1.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_qa_result_lv, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }


        // A null title or null content is shown as empty text, so a recycled row does not keep the
        // previous question's text.
        if (mDataList.get(position).getTitle() != null) {
            holder.searchQaTitleTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getTitle(), mKeyWord, R.color.colorAccent));
        } else {
            holder.searchQaTitleTv.setText("");
        }
        if (mDataList.get(position).getContent() != null) {
            holder.searchQaContentTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getContent(), mKeyWord, R.color.colorAccent));
        } else {
            holder.searchQaContentTv.setText("");
        }
        // The answer count is turned into a string and inserted into the answer_count format
        // resource. The finished sentence then goes through the same keyword highlighting as the
        // title.
        holder.searchQaACountTv.setText(JDXLSpanStringUtils.foreHighLight(String.format(mContext.getString(R.string.answer_count), String.valueOf(mDataList.get(position).getAnswers_count())), mKeyWord, R.color.colorAccent));


        // The listener is replaced on every bind, so a reused row reports its current position and
        // not the one it first showed.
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
        @BindView(R.id.search_qa_title_tv)
        TextView searchQaTitleTv;
        @BindView(R.id.search_qa_content_tv)
        TextView searchQaContentTv;
        @BindView(R.id.search_qa_a_count_tv)
        TextView searchQaACountTv;
        @BindView(R.id.item_container)
        LinearLayout itemContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
