/*
 * Shows the consultant list in a pull-to-refresh, load-more RecyclerView whose rows are
 * ConsultantDataMoreBean items told apart by view type: banner (0), recommendation (1), consultant
 * (2), empty (4) and match (6). onRefresh and onLoadMore start getAsync requests with the NET_TAG
 * constants as tags, and succeed and error switch on those tags to rebuild, append to or replace
 * the adapter's list. The latest parsed response is kept in bean so that its next link drives
 * paging, while bannerBeans and ppBeans keep the parts that builedFilterBean reuses. Static fields
 * of ConsultingUserActivity (TEMP_URL, expertsBean) decide which endpoint is loaded and carry the
 * filter tags to other screens.
 */
package com.valneno.smileback.fragment.consult;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.consult.ConsultingUserActivity;
import com.valneno.smileback.adapter.consult.ConsultingAdapter;
import com.valneno.smileback.base.branchz.BaseBranchFragment;
import com.valneno.smileback.bean.ChekckVersionBean;
import com.valneno.smileback.bean.ConsultantDataBean;
import com.valneno.smileback.bean.ConsultantDataMoreBean;
import com.valneno.smileback.bean.ErrorBean;
import com.valneno.smileback.bean.ExpertsConsultantBean;
import com.valneno.smileback.bean.ExpertsTagBean;
import com.valneno.smileback.event.RefreshFilterEvent;
import com.valneno.smileback.net.NetUtils;
import com.valneno.smileback.net.OkHttpManager;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;
import com.valneno.smileback.utils.JDXLLogUtils;
import com.valneno.smileback.utils.JDXLSnackbarUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.recycler.LoadMoreListener;
import com.valneno.smileback.views.recycler.RecyclerViewUpRefresh;
import com.valneno.smileback.views.recycler.WrapContentLinearLayoutManager;
import com.valneno.smileback.views.recycler.decoration.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有咨询师
 *
 */

public class ConsultingUserFragment extends BaseBranchFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    @BindView(R.id.rv_multi)
    RecyclerViewUpRefresh mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    public ConsultingAdapter adapter;
    /**
     * Set from outside; when true, a refresh queries the search endpoint with searchContent and
     * addBuiledPpItemBean never inserts the match row.
     */
    public boolean isSearch;
    public String searchContent;

    /**
     * Latest parsed list response; onLoadMore needs it non-null and loadMoreData follows its next
     * link, so each list branch in succeed overwrites it.
     */
    ExpertsConsultantBean bean;

    /**
     * Last non-null tag response given to builedBannerBean, reused to fill the banner on later
     * refreshes and in builedFilterBean.
     */
    ExpertsTagBean bannerBeans;
    /**
     * Response last used to build the recommendation row, passed again by builedFilterBean when it
     * rebuilds the list.
     */
    ExpertsConsultantBean ppBeans;

    /**
     * Tags passed to getAsync and matched in succeed and error; succeed also handles -1001 as the
     * device-token reply.
     */
    private final int NET_TAG_GET_CONSULT_LIST_LOAD_MORE = 1001;
    private final int NET_TAG_GET_CONSULT_LIST_REFRESH = 1002;
    private final int NET_TAG_GET_CONSULT_LIST_REFRESH_SEARCH = 1003;
    private final int NET_TAG_GET_FILTER = 1004;
    /**
     * Index where the match row goes after a full rebuild; addBuiledPpItemBean skips the insert
     * unless the list already holds more than 8 rows.
     */
    private final int addPosition = 8;
    /**
     * Load-more pages received since the last refresh; the second one triggers the match row at
     * the start of that page.
     */
    int loadMoreCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consultant;
    }

    @Override
    public void init() {
        // Unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(getActivity(), 1);
        mRecyclerView.addItemDecoration(decoration);
        adapter = new ConsultingAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setCanloadMore(true);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                // Returning false lets scrolling and item clicks still reach the list after the
                // keyboard is hidden.
                return false;
            }
        });
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only consultant rows (type 2) open a page; positions equal to the list size or
                // -1 do not index the data list and are ignored.
                if (adapter.getDataList().size() != position && position != -1 && adapter.getDataList().get(position).getViewType() == 2) {
                    openActivityWebview(JDXLClient.BASE_URL + adapter.getDataList().get(position).getConsul().getAttributes().getHome_page());
                    SensorsUtils.trackHref(getContext(), SensorscConfig.trackItem(position - 1), String.valueOf(adapter.getItemId(position)), adapter.getItemData(position).getConsul().getAttributes().getRealname() + "_" + adapter.getItemData(position).getConsul().getId(), adapter.getDataList().get(position).getConsul().getAttributes().getHome_page());
                }
            }
        });
        // With null, only the empty banner row is added, which gives initBanner's set(0, ...) an
        // index 0 to replace.
        initData(null);
    }

    @Override
    public void error(Object o, int tag) {
        // Both indicators stop on any failed request; only a failed refresh is inspected further.
        refreshLayout.setRefreshing(false);
        mRecyclerView.loadMoreComplete();

        switch (tag) {
            case NET_TAG_GET_CONSULT_LIST_REFRESH:
                getTonken(o.toString());
                break;
        }
    }


    /**
     * Code 400 sets isLoadTonken and calls getNewTonken, and the -1001 branch of succeed then
     * stores the new device token and refreshes again; any other code shows its detail in a
     * snackbar.
     */
    private void getTonken(String content) {
        ErrorBean errorBean = JSON.parseObject(content, ErrorBean.class);
        if (null != errorBean) {
            if (errorBean.getErrors().getCode() == 400) {//token失效
                JDXLLogUtils.e("取tonken = " + content.toString());
                isLoadTonken = true;
                getNewTonken();
            } else {
                JDXLSnackbarUtils.showSnackBarLong(refreshLayout, errorBean.getErrors().getDetail());
            }
        }
    }


    @Override
    public void succeed(Object o, int tag) {
        switch (tag) {
            case NET_TAG_GET_CONSULT_LIST_LOAD_MORE:
                // Example: after a refresh the first page makes the count 1 and the next makes it
                // 2; if the list held 22 rows and this page adds 10, the match row goes to 32 - 10
                // = 22, the first row of the new page.
                loadMoreCount++;
                bean = JSON.parseObject(o.toString(), ExpertsConsultantBean.class);
                if (bean != null) {
                    if (bean.getData().size() > 0) {
                        List<ConsultantDataMoreBean> tempList = makeConsultList(bean);
                        adapter.getDataList().addAll(tempList);
                        if (loadMoreCount == 2) {
                            addBuiledPpItemBean(bean, adapter.getDataList().size() - tempList.size());
                        }
                    }
                    mRecyclerView.loadMoreComplete();
                }
                break;
            case NET_TAG_GET_CONSULT_LIST_REFRESH:
                // Resetting lets the match-row insert fire again on the second page after this
                // refresh.
                loadMoreCount = 0;
                bean = JSON.parseObject(o.toString(), ExpertsConsultantBean.class);
                if (bean != null) {
                    // The list is kept only when the response has no data list; otherwise the
                    // rebuild starts empty.
                    if (null != bean.getData() && adapter.getDataList().size() > 0) {
                        adapter.getDataList().clear();
                    }
                    // Rebuild order: empty banner at 0, filled from cached bannerBeans by
                    // initBanner, then recommendation row, consultant rows and match row are
                    // appended; the later setBanners repeats the banner fill on the rebuilt row 0.
                    adapter.addItem(builedBannerBean(null), 0);
                    initBanner(bannerBeans);
                    builedConsultantBean(bean);
                    mRecyclerView.scrollToPosition(0);
                    adapter.getDataList().get(0).setBanners(builedBannerBean(bannerBeans).getBanners());
                    adapter.notifyItemChanged(0);
                    refreshLayout.setRefreshing(false);
                }

                break;
            case NET_TAG_GET_CONSULT_LIST_REFRESH_SEARCH:
                bean = JSON.parseObject(o.toString(), ExpertsConsultantBean.class);
                if (bean != null) {
                    if (bean.getData().size() > 0) {
                        builedSearchBean(bean);
                    }
                    refreshLayout.setRefreshing(false);
                    mRecyclerView.loadMoreComplete();
                }
                break;
            case NET_TAG_GET_FILTER://过滤
                // Kept in a static field so filter screens such as FilterCityFragment can build
                // their lists from it; RefreshFilterEvent tells subscribers it changed.
                ConsultingUserActivity.expertsBean = JSON.parseObject(o.toString(), ExpertsTagBean.class);
                if (ConsultingUserActivity.expertsBean != null) {
                    EventBus.getDefault().post(new RefreshFilterEvent());
                }
                break;
            case -1001:
                // Reply to getNewTonken: the new device token is stored and onRefreshData runs
                // again in the current mode.
                ChekckVersionBean versionBean = JSON.parseObject(o.toString(), ChekckVersionBean.class);
                JDXLApplication.getInstance().setDeviceToken(versionBean.getData().getDevice_token());
                JDXLLogUtils.e("新的token=" + versionBean.getData().getDevice_token());
                onRefreshData();
                break;
            default:
                break;
        }
    }


    /**
     * 初始化数据
     *
     * @param dataBean
     */
    public void initData(ExpertsConsultantBean dataBean) {
        // A given response means search results: the list is replaced by its consultant rows with
        // no banner.
        if (null != dataBean) {
            bean = dataBean;
            builedSearchBean(dataBean);
        } else {
            adapter.addItem(builedBannerBean(null));
        }
    }

    public void initBanner(ExpertsTagBean beans) {
        // Replaces index 0, so the list must already hold the banner row there.
        adapter.getDataList().set(0, builedBannerBean(beans));
        adapter.notifyItemChanged(0);
    }


    /**
     * build Banner item
     *
     * @return
     */
    private ConsultantDataMoreBean builedBannerBean(ExpertsTagBean beans) {
        // Only non-null tags are cached, so builedBannerBean(null) gives an empty banner without
        // forgetting the last banners.
        if (null != beans)
            bannerBeans = beans;

        ConsultantDataMoreBean banner = new ConsultantDataMoreBean();
        banner.setViewType(0);
        if (null != beans)
            banner.setBanners(beans.getData().getAttributes().getBanners());

        return banner;

    }


    /**
     * 专家推荐
     */

    private void builedPpBean(ExpertsConsultantBean beans) {
        // Added only for the default list, when TEMP_URL is empty or equals API_GET_EXPERTS.
        if(TextUtils.isEmpty(ConsultingUserActivity.TEMP_URL) || ConsultingUserActivity.TEMP_URL.equals(JDXLClient.API_GET_EXPERTS)){
            ppBeans = beans;
        ConsultantDataMoreBean pp = new ConsultantDataMoreBean();
        pp.setViewType(1);
        pp.setMetaBean(beans.getMeta());
            adapter.addItem(pp);
        }
    }


    /**
     * 匹配咨询师
     *
     * @return
     */

    private ConsultantDataMoreBean builedPpItemBean(ExpertsConsultantBean beans) {
        ConsultantDataMoreBean pp = new ConsultantDataMoreBean();
        pp.setViewType(6);
        pp.setMetaBean(beans.getMeta());
        return pp;

    }


    private void addBuiledPpItemBean(ExpertsConsultantBean beans, int position) {
        // All must hold: the server reports no match yet, no search, the default list URL,
        // position is an existing index, and the row there is not already a match row, which stops
        // a second insert at the same place.
        if (!beans.getMeta().isHas_matched() && !isSearch && (TextUtils.isEmpty(ConsultingUserActivity.TEMP_URL) || ConsultingUserActivity.TEMP_URL.equals(JDXLClient.API_GET_EXPERTS))
                && adapter != null && adapter.getDataList().size() > position && adapter.getDataList().get(position).getViewType() != 6) {
            adapter.getDataList().add(position, builedPpItemBean(beans));
            adapter.notifyItemInserted(position);
        }

    }


    public void builedConsultantBean(ExpertsConsultantBean beans) {
        bean = beans;
        List<ConsultantDataMoreBean> listConsult = new ArrayList<>();
        // A response without meta adds no rows.
        if (null != beans.getMeta()) {
            builedPpBean(beans);
            listConsult.addAll(makeConsultList(beans));
            adapter.addItems(listConsult);
            addBuiledPpItemBean(beans, addPosition);
        }
    }

    public void builedFilterBean(ExpertsConsultantBean beans) {
        bean = beans;
        // Rebuilds the whole list from the cached banner and recommendation data plus the new
        // consultant rows, then adds the match row at index 8.
        adapter.getDataList().clear();
        ConsultantDataMoreBean banner = new ConsultantDataMoreBean();
        banner.setViewType(0);
        if (null != bannerBeans)
            banner.setBanners(bannerBeans.getData().getAttributes().getBanners());
        adapter.addItem(banner);
        builedPpBean(ppBeans);
        adapter.addItems(makeConsultList(beans));
        mRecyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
        addBuiledPpItemBean(beans, addPosition);
    }

    public void builedSearchBean(ExpertsConsultantBean beans) {
        // Search results show consultant rows only, with no banner or recommendation row.
        adapter.clearItems();
        adapter.addItems(makeConsultList(beans));
    }


    /**
     * 为空
     *
     * @return
     */
    private ConsultantDataMoreBean buildEmpty() {
        ConsultantDataMoreBean empty = new ConsultantDataMoreBean();
        empty.setViewType(4);
        // An empty result ends the refresh, so the spinner is stopped here.
        refreshLayout.setRefreshing(false);
        return empty;
    }


    /**
     * Null response gives an empty list; null data only stops the load-more indicator; empty data
     * gives one empty row; otherwise one type-2 row per consultant, after which isMore picks
     * loadMoreComplete or loadMoreEnd from the next link.
     */
    private List<ConsultantDataMoreBean> makeConsultList(ExpertsConsultantBean beans) {
        List<ConsultantDataMoreBean> list = new ArrayList<>();
        if (beans != null) {
            if (beans.getData() != null) {
                if (beans.getData().size() > 0) {
                    for (ConsultantDataBean bean : beans.getData()) {
                        ConsultantDataMoreBean consultantDataMoreBean = new ConsultantDataMoreBean();
                        consultantDataMoreBean.setViewType(2);
                        consultantDataMoreBean.setConsul(bean);
                        list.add(consultantDataMoreBean);
                    }
                } else {
                    list.add(buildEmpty());
                    mRecyclerView.loadMoreComplete();
                }
                isMore(beans);
            } else {
                mRecyclerView.loadMoreComplete();
            }
        }
        return list;
    }


    @Override
    public void onRefresh() {
        onRefreshData();
    }

    private void onRefreshData() {
        if (NetUtils.isNetworkConnected(getActivity())) {
            if (isSearch) {
                if (!TextUtils.isEmpty(searchContent)) {
                    // Search mode with empty text stops the spinner and sends no request.
                    getAsync(JDXLClient.API_GET_EXPERTS_SEARCH, new String[]{"filter[q]"}, new String[]{searchContent}, NET_TAG_GET_CONSULT_LIST_REFRESH_SEARCH, false);
                } else {
                    refreshLayout.setRefreshing(false);
                }
            } else {
                // A set TEMP_URL replaces the default list, and the tag request is then not sent.
                if (!TextUtils.isEmpty(ConsultingUserActivity.TEMP_URL)) {
                    getAsync(ConsultingUserActivity.TEMP_URL, null, null, NET_TAG_GET_CONSULT_LIST_REFRESH, false);
                } else {
                    getAsync(JDXLClient.API_GET_EXPERTS, null, null, NET_TAG_GET_CONSULT_LIST_REFRESH, false);
                    getAsync(JDXLClient.API_GET_EXPERTS_TAGS, null, null, NET_TAG_GET_FILTER, false);
                }
            }
            // Tracked on every refresh made while connected, whichever request was chosen.
            SensorsUtils.trackHref(getContext(), SensorscConfig.TYPE_PULL_DOWN, String.valueOf(refreshLayout.getId()), SensorscConfig.PULL_REFRESH, OkHttpManager.GET_URL);
        } else {
            refreshLayout.setRefreshing(false);
            JDXLToastUtils.showShortToast(getResources().getString(R.string.net_request_check_net));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(getActivity())) {
            // A list holding only the banner stops the indicator, but execution still goes on to
            // the check below.
            if (adapter.getDataList().size() == 1) {
                mRecyclerView.loadMoreComplete();
            }
            // No page is requested during a refresh, since the refresh clears and rebuilds the
            // list.
            if (!refreshLayout.isRefreshing() && bean != null) {
                loadMoreData();
            }
        } else {
            mRecyclerView.loadMoreComplete();//防止重复加载
            JDXLToastUtils.showShortToast(getResources().getString(R.string.net_request_check_net));
        }
    }

    private void loadMoreData() {
        // Missing links only finish the current load; an empty next link marks the last page with
        // loadMoreEnd.
        if (bean.getLinks() != null) {
            if (!TextUtils.isEmpty(bean.getLinks().getNext())) {
                getAsync(bean.getLinks().getNext(), null, null, NET_TAG_GET_CONSULT_LIST_LOAD_MORE, false);
                SensorsUtils.trackHref(getContext(), SensorscConfig.TYPE_PULL_UP, "-1", SensorscConfig.LOAD_MORE, bean.getLinks().getNext());
            } else {
                mRecyclerView.loadMoreEnd();
            }
        } else {
            mRecyclerView.loadMoreComplete();//防止重复加载
        }
    }

    @Subscribe
    public void onEvent(String o) {

    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Resets search mode and the page count so a recreated view starts with the default list.
        isSearch = false;
        loadMoreCount = 0;
    }

    private void isMore(ExpertsConsultantBean beans) {
        // With null links neither loadMoreComplete nor loadMoreEnd is called.
        if (beans.getLinks() != null)
            if (!TextUtils.isEmpty(beans.getLinks().getNext())) {
                mRecyclerView.loadMoreComplete();
            } else {
                mRecyclerView.loadMoreEnd();
            }
    }


}
