/*
 * Shows the knowledge section of the global search results as a list with a header title and a
 * "see more" footer, filled from SResultKnowledgeEvent posts on the default EventBus. init
 * registers the fragment, creates the adapter and attaches the header, footer and adapter to
 * resultLv. Each event saves the keyword and section path, refills mDataList, and either hides the
 * list and divider or shows them with the new rows. Row taps return through openResultDetail, the
 * footer opens the saved section path, and onDestroyView unregisters the fragment.
 */
package com.valneno.smileback.fragment.searchresult;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valneno.smileback.R;
import com.valneno.smileback.adapter.globalsearch.GSearchKnowledgeAdapter;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.bean.GlobalSearchBean;
import com.valneno.smileback.event.HideViewEvent;
import com.valneno.smileback.event.searchevents.SResultKnowledgeEvent;
import com.valneno.smileback.views.ExpandListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResultKnowledgeFragment extends BaseFragment implements GSearchKnowledgeAdapter.Callback {
    @BindView(R.id.result_lv)
    ExpandListView resultLv;
    GSearchKnowledgeAdapter mAdapter;
    /**
     * Kept equal to the rows passed to the adapter, so a row position from the callback is a valid
     * index here.
     */
    List<GlobalSearchBean.DataBean.AttributesBean.KnowledgeBean.KnowledgeDataBean> mDataList = new ArrayList<>();
    @BindView(R.id.divider_wide)
    View dividerWide;
    /**
     * Path of the whole knowledge section from the latest event, opened by the footer; it stays
     * null before the first event.
     */
    String mUrl = null;
    String mKeyWord = null;
    private String type = "知识";
    private String type_footer = "查看更多知识";

    @Nullable
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_global_search;
    }

    @Override
    @Nullable
    public void init() {
        EventBus.getDefault().register(this);

        mAdapter = new GSearchKnowledgeAdapter(mActivity, this);

        View viewHeader = LayoutInflater.from(mActivity).inflate(R.layout.header_global_search_list, null);
        View viewFooter = LayoutInflater.from(mActivity).inflate(R.layout.footer_global_search_list, null);
        TextView tvHeader = (TextView) viewHeader.findViewById(R.id.header_title_tv);
        TextView tvFooter = (TextView) viewFooter.findViewById(R.id.footer_title_tv);
        tvHeader.setText(type);
        tvFooter.setText(type_footer);

        viewFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetail(mUrl);
            }
        });

        // isSelectable is false for the header and true for the footer, so only the footer behaves
        // as a tappable row.
        resultLv.addHeaderView(viewHeader, null, false);
        resultLv.addFooterView(viewFooter, null, true);
        resultLv.setAdapter(mAdapter);
    }

    @Subscribe
    public void onHideEvent(HideViewEvent event) {
        // Only the list is hidden; the divider is changed solely by the result event handler.
        resultLv.setVisibility(View.GONE);
    }

    @Override
    public void openResultDetail(int position) {
        openDetail(mDataList.get(position).getPath());
    }

    @Subscribe
    public void onEvent(SResultKnowledgeEvent event) {
        mKeyWord = event.getKeyWord();
        mUrl = event.getData().getPath();

        mDataList.clear();
        mDataList.addAll(event.getData().getData());

        // When no rows arrive, setData is skipped and the adapter keeps its old rows, which stay
        // hidden with the list.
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
        // Pairs with the register call in init, so events posted after the view is torn down do
        // not reach it.
        EventBus.getDefault().unregister(this);
    }
}
