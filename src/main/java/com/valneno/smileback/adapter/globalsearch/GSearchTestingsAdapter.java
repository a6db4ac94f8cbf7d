/*
 * Lists testing search results for a ListView. setData swaps in the result list and the keyword.
 * getView fills each row with the title, subtitle and question count, and colors text matching the
 * keyword through JDXLSpanStringUtils.foreHighLight. Rows reuse their ViewHolder through the view
 * tag. A row click posts a ClearFocusEvent on the default EventBus, then asks the Callback to open
 * the result at that position.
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

public class GSearchTestingsAdapter extends BaseAdapter {
    private List<GlobalSearchBean.DataBean.AttributesBean.TestingsBean.TestingsDataBean> mDataList = new ArrayList<>();
    private Context mContext;
    private String mKeyWord;
    private Callback mCallback;

    public interface Callback{
        void openResultDetail(int position);
    }

    public GSearchTestingsAdapter(Context context, Callback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * The keyword is stored even when testings is null, so a null list keeps the old rows but
     * changes what later getView calls highlight.
     */
    public void setData(List<GlobalSearchBean.DataBean.AttributesBean.TestingsBean.TestingsDataBean> testings, String keyword) {
        if (testings != null) {
            this.mDataList = testings;
            notifyDataSetChanged();
        }
        this.mKeyWord = keyword;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        Object ret = null;
        if (i >= 0) {
            ret = mDataList.get(i);
        }
        return ret;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder in its tag, so only a new row is inflated
        // and bound, and the tag set here is what later calls read back.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_testing_result_lv, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        if (mDataList.get(position).getTitle() != null) {
            holder.searchQuestionTitleTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getTitle(),
                    mKeyWord, R.color.colorAccent));
        } else {
            holder.searchQuestionTitleTv.setText("");
        }

        if (mDataList.get(position).getSubtitle() != null) {
            // A separator is appended before highlighting, so a subtitle "Anxiety" shows as
            // "Anxiety | ", while a null subtitle shows nothing, separator included.
            holder.searchQuestionSubtitleTv.setText(JDXLSpanStringUtils.foreHighLight(mDataList.get(position).getSubtitle() + " | ",
                    mKeyWord, R.color.colorAccent));
        } else {
            holder.searchQuestionSubtitleTv.setText("");
        }

        // The count is formatted into the question_count string and then highlighted as well, so a
        // keyword matching the digits or that template's text is colored here too.
        holder.searchQuestionAccountTv.setText(JDXLSpanStringUtils.foreHighLight(String.format(mContext.getString(R.string.question_count)
                , String.valueOf(mDataList.get(position).getQuestions_count())), mKeyWord, R.color.colorAccent));

        // A new listener replaces the previous one on each bind, so a recycled row opens the
        // position it shows now, captured as the final parameter.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清除输入状态
                EventBus.getDefault().post(new ClearFocusEvent());
                mCallback.openResultDetail(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.search_question_title_tv)
        TextView searchQuestionTitleTv;
        @BindView(R.id.search_question_subtitle_tv)
        TextView searchQuestionSubtitleTv;
        @BindView(R.id.search_question_account_tv)
        TextView searchQuestionAccountTv;
        @BindView(R.id.item_container)
        LinearLayout itemContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
