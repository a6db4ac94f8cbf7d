/*
 * Lists consultant search results with pull-to-refresh and load-more paging. initData must be
 * called after init, which creates the adapter, and is given the first page and the query text.
 * Every page, including the first, passes through builedConsultantBean, which also stores it in
 * consultantBean so that its next link drives the following load-more. Responses come back through
 * succeed and error keyed by request tag: a refresh replaces the rows and a load-more appends
 * them. Tapping a consultant row opens its home page in a web view.
 */
package com.valneno.smileback.fragment.consult;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.adapter.consult.ConsultingAdapter;
import com.valneno.smileback.base.branchz.BaseBranchFragment;
import com.valneno.smileback.bean.ConsultantDataBean;
import com.valneno.smileback.bean.ConsultantDataMoreBean;
import com.valneno.smileback.bean.ExpertsConsultantBean;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.recycler.LoadMoreListener;
import com.valneno.smileback.views.recycler.RecyclerViewUpRefresh;
import com.valneno.smileback.views.recycler.WrapContentLinearLayoutManager;
import com.valneno.smileback.views.recycler.decoration.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchConsultantFragment extends BaseBranchFragment implements LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_multi)
    RecyclerViewUpRefresh mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    ExpertsConsultantBean consultantBean;
    public ConsultingAdapter adapter;
    String searchContent;

    /**
     * The two tags only tell succeed which request a response answers, so their values must
     * differ.
     */
    private final int NET_TAG_GET_CONSULT_LIST_LOAD_MORE = 1001;
    private final int NET_TAG_GET_CONSULT_LIST_REFRESH = 1002;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consultant;
    }

    @Override
    public void succeed(Object object, int tag) {
        switch (tag) {
            case NET_TAG_GET_CONSULT_LIST_LOAD_MORE:
                ExpertsConsultantBean beanMore = JSON.parseObject(object.toString(), ExpertsConsultantBean.class);
                // Only a successfully parsed page is appended; its next link replaces the stored
                // one for paging.
                if (beanMore != null) {
                    adapter.addItems(builedConsultantBean(beanMore));
                }
                break;
            case NET_TAG_GET_CONSULT_LIST_REFRESH:
                ExpertsConsultantBean beanRefresh = JSON.parseObject(object.toString(), ExpertsConsultantBean.class);
                if (beanRefresh != null) {
                    // A refresh replaces all rows with the new first page rather than appending.
                    adapter.resetItems(builedConsultantBean(beanRefresh), 0);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void error(Object object, int tag) {
        // Any failed request ends the load-more indicator, whichever tag it carried.
        mRecyclerView.loadMoreComplete();
        JDXLToastUtils.showShortToast(getResources().getString(R.string.net_request_failure));
    }

    @Override
    public void init() {
        refreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(decoration);
        adapter = new ConsultingAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setCanloadMore(true);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false after hiding the keyboard, so scrolling and item clicks still get
                // the touch.
                hideKeyboard();
                return false;
            }
        });
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the data size lies past the data and is ignored. Only type 3
                // consultant rows open a page, so the type 5 empty row does nothing.
                if (adapter.getDataList().size() != position && adapter.getDataList().get(position).getViewType() == 3) {
                    openActivityWebview(adapter.getDataList().get(position).getConsul().getAttributes().getHome_page());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh re-runs the search with filter[q] set to the stored query, but only after a page
        // has loaded and the list has more than 6 rows. The spinner is cleared at once rather than
        // when the response arrives.
        if (consultantBean != null) {
            if (adapter.getDataList() != null && adapter.getDataList().size() > 6) {
                getAsync(JDXLClient.API_GET_EXPERTS_SEARCH, new String[]{"filter[q]"}, new String[]{searchContent}, NET_TAG_GET_CONSULT_LIST_REFRESH, false);
            }
            refreshLayout.setRefreshing(false);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        if (consultantBean != null) {
            // An empty next link marks the last page, so loading just stops. While no page has
            // been loaded, nothing happens.
            if (!TextUtils.isEmpty(consultantBean.getLinks().getNext())) {
                getAsync(consultantBean.getLinks().getNext(), null, null, NET_TAG_GET_CONSULT_LIST_LOAD_MORE, false);
            } else {
                mRecyclerView.loadMoreComplete();
            }
        }
    }

    public void initData(ExpertsConsultantBean beans, String searchContents) {
        searchContent = searchContents;
        adapter.addItems(builedConsultantBean(beans));
    }

    /**
     * Wraps each consultant as a type 3 row. A page with 10 consultants gives 10 rows, and an
     * empty page gives a single type 5 placeholder, which on load-more is appended after the
     * existing rows. The page is also remembered in consultantBean for later paging.
     */
    private List<ConsultantDataMoreBean> builedConsultantBean(ExpertsConsultantBean beans) {
        consultantBean = beans;
        List<ConsultantDataMoreBean> list = new ArrayList<>();
        if (beans.getData().size() > 0) {
            for (ConsultantDataBean bean : beans.getData()) {
                ConsultantDataMoreBean moreBean = new ConsultantDataMoreBean();
                moreBean.setViewType(3);
                moreBean.setConsul(bean);
                list.add(moreBean);
            }
        } else {
            list.add(buildEmpty());
        }
        return list;
    }
    private ConsultantDataMoreBean buildEmpty() {
        ConsultantDataMoreBean bean = new ConsultantDataMoreBean();
        bean.setViewType(5);
        return bean;
    }
}
