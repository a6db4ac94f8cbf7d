/*
 * Shows the counsellor section of the global search results as a list, with a header title and a
 * footer, filled from SResultExpertsEvent posts on the default EventBus. init registers the
 * fragment, creates the adapter and attaches the header, footer and adapter to resultLv. Each
 * event stores the keyword, replaces mDataList, and toggles the list and divider by whether any
 * rows came back. Row taps reach openResultDetail through the adapter callback. The footer opens
 * ExpertsListActivity filtered by the last keyword, and onDestroyView unregisters the fragment.
 */
package com.valneno.smileback.fragment.searchresult;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valneno.smileback.R;
import com.valneno.smileback.activity.experts.ExpertsListActivity;
import com.valneno.smileback.adapter.globalsearch.GSearchExpertsAdapter;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.bean.GlobalSearchBean;
import com.valneno.smileback.event.HideViewEvent;
import com.valneno.smileback.event.searchevents.SResultExpertsEvent;
import com.valneno.smileback.views.ExpandListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResultExpertsFragment extends BaseFragment implements GSearchExpertsAdapter.Callback {
    @BindView(R.id.result_lv)
    ExpandListView resultLv;
    GSearchExpertsAdapter mAdapter;
    @BindView(R.id.divider_wide)
    View dividerWide;
    /**
     * Mirrors the rows handed to the adapter, so adapter positions index it directly in
     * openResultDetail.
     */
    List<GlobalSearchBean.DataBean.AttributesBean.ExpertsBean.ExpertsDataBean> mDataList = new ArrayList<>();
    /**
     * Last search keyword; the footer builds its list filter from it, and the adapter also
     * receives it.
     */
    String mKeyWord = null;
    private String type = "咨询师";
    private String type_footer = "查看更多咨询师";

    @Nullable
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_global_search;
    }

    @Override
    @Nullable
    public void init() {
        EventBus.getDefault().register(this);
        mAdapter = new GSearchExpertsAdapter(mActivity, this);
        View viewHeader = LayoutInflater.from(mActivity).inflate(R.layout.header_global_search_list, null);
        View viewFooter = LayoutInflater.from(mActivity).inflate(R.layout.footer_global_search_list, null);
        TextView tvHeader = (TextView) viewHeader.findViewById(R.id.header_title_tv);
        TextView tvFooter = (TextView) viewFooter.findViewById(R.id.footer_title_tv);
        tvHeader.setText(type);
        tvFooter.setText(type_footer);
        // The header is non-selectable and the footer selectable, so only the footer acts as a
        // clickable list item.
        resultLv.addHeaderView(viewHeader, null, false);
        resultLv.addFooterView(viewFooter, null, true);
        viewFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a keyword of "calm" this passes "?filter[q]=calm" as the query for the full
                // counsellor list.
                startActivity(ExpertsListActivity.createIntent(mActivity, "?filter[q]=" + mKeyWord));
            }
        });

        resultLv.setAdapter(mAdapter);
    }

    @Subscribe
    public void onHideEvent(HideViewEvent event) {
        // Hides the list alone, leaving the divider as the last result event set it.
        resultLv.setVisibility(View.GONE);
    }

    @Override
    public void openResultDetail(int position) {
        openDetail(mDataList.get(position).getPath());
    }

    @Subscribe
    public void onEvent(SResultExpertsEvent event) {
        mKeyWord = event.getKeyWord();
        mDataList.clear();
        mDataList.addAll(event.getData().getData());

        // With no rows the adapter is not updated, so its previous rows stay in it while the list
        // is hidden.
        if (mDataList.size() == 0) {
            resultLv.setVisibility(View.GONE);
            dividerWide.setVisibility(View.GONE);
        } else {
            resultLv.setVisibility(View.VISIBLE);
            dividerWide.setVisibility(View.VISIBLE);
            mAdapter.setData(event.getData().getData(), mKeyWord);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here balances the register call in init, so events posted after the view
        // is gone are not delivered to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
