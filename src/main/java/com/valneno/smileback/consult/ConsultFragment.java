/*
 * Shows a paged list of consultants under a collapsing header that holds a filter toolbar, with
 * pull-to-refresh and load-more paging. When the view is created it merges any pending query from
 * AppContext into the view model's query, then loads the filter options and the first page.
 * Refreshes, filter changes and taps on the empty view reload the list, and scrolling near the end
 * appends pages. Each list request also takes a second observer for a status map, which replaces
 * or extends the adapter's statuses alongside setNewData and addData. The app-bar position is kept
 * in state so the toolbar can ask the header to collapse.
 */
package com.valneno.smileback.consult;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.android.material.appbar.AppBarLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.view.BackToTopView;
import com.valneno.smileback.consult.adapter.ConsultAdapter;
import com.valneno.smileback.consult.model.ConsultItem;
import com.valneno.smileback.consult.model.ConsultList;
import com.valneno.smileback.consult.model.filter.ConsultFilterData;
import com.valneno.smileback.consult.model.filter.ConsultFilterItem;
import com.valneno.smileback.consult.view.ConsultLoadingView;
import com.valneno.smileback.consult.view.ConsultSpecialHelperView;
import com.valneno.smileback.consult.view.ConsultTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment registers itself as the refresh, load-more, app-bar offset, toolbar delegate, click
 * and item-click listener, so every user action comes back to the methods below.
 */
public class ConsultFragment extends JDBaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AppBarLayout.BaseOnOffsetChangedListener, ConsultTool.ConsultToolDelegate, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private ConsultVM vm;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView listView;
    private AppBarLayout appBarLayout;
    private ConsultTool toolView;
    private ConsultSpecialHelperView consult_special_helper_view;
    private ConsultLoadingView loadingView;
    private ConsultAdapter listAdapter;
    /**
     * The last app-bar position as classified by onOffsetChanged. It starts as EXPANDED in
     * onCreate and is read only by isNeedShrink.
     */
    private State state;
    /**
     * The bottom logo, inflated once and attached as an adapter footer only when the list has no
     * more pages. Callers check getParent() before adding it so it is never attached twice.
     */
    private View footerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model and adapter are built here, before any view callback, because
        // onViewCreated binds the adapter and both reload paths depend on the view model's query
        // and parameters.
        vm = new ConsultVM();
        listAdapter = new ConsultAdapter();
        state = State.EXPANDED;
        listAdapter.openLoadAnimation();
        listAdapter.setOnItemClickListener(this);
        // Maps the adapter's loading, failure and end states to views inside
        // consult_load_more_view.
        listAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.consult_load_more_view;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.consult_load_more;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.consult_load_more_fail;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.consult_load_more_end;
            }
        });
    }

    @Override
    public Integer onCreateViewId() {
        return R.layout.fragment_consult;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        appBarLayout = view.findViewById(R.id.consult_header_layout);
        // Removing the listener before adding it keeps the fragment registered only once if this
        // hook runs again on the same app bar.
        appBarLayout.removeOnOffsetChangedListener(this);
        appBarLayout.addOnOffsetChangedListener(this);
        toolView = view.findViewById(R.id.consult_tool);
        toolView.setScreenAutoTracker(this);
        // With this delegate set, filter choices and shrink requests from the toolbar arrive at
        // onFilterSelected and isNeedShrink.
        toolView.delegate = this;
        refreshLayout = view.findViewById(R.id.consult_refresh);
        refreshLayout.setOnRefreshListener(this);
        // The loading view is created in code and later set as the adapter's empty view. It shows
        // the loading, empty and failure states, and a tap on it retries through onClick.
        loadingView = new ConsultLoadingView(getActivity());
        loadingView.setOnClickListener(this);
        // Inflated with no parent because the adapter attaches it as a footer later.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_logo, null);
        consult_special_helper_view = view.findViewById(R.id.consult_special_helper_view);
        consult_special_helper_view.setScreenAutoTracker(this);

        BackToTopView consult_back_top_view = view.findViewById(R.id.consult_back_top_view);
        consult_back_top_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView.smoothScrollToPosition(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        listView = view.findViewById(R.id.consult_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The offset is the list's current vertical scroll distance in pixels. It is
                // passed with the new scroll state to the helper and back-to-top views, which each
                // react to it themselves.
                int offset = recyclerView.computeVerticalScrollOffset();

                consult_special_helper_view.onScrollStateChange(offset, newState);
                consult_back_top_view.onScrollChange(recyclerView.getMeasuredHeight(), offset, newState);
            }
        });
        listAdapter.bindToRecyclerView(listView);
        listAdapter.setEmptyView(loadingView);
        // With a preload number of five, the adapter asks for the next page once the user scrolls
        // within five items of the end, rather than waiting for the last row.
        listAdapter.setPreLoadNumber(5);
        listAdapter.setOnLoadMoreListener(this, listView);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pending query is used once: non-empty pairs are copied into vm.query, and the shared
        // field is then cleared so that a later fragment does not apply it again.
        Map<String, String> query = AppContext.getInstance().query;
        if (query != null) {
            for (Map.Entry<String, String> entry : query.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    continue;
                }
                // A "q" entry is stored under "keyword" as well as under "q", so {q: "a"} produces
                // keyword=a and q=a.
                if ("q".equals(key)) {
                    vm.query.put("keyword", value);
                }
                vm.query.put(key, value);
            }
            AppContext.getInstance().query = null;
        }
        toolView.setSearchValue(vm.query.get("keyword"));
        reloadData();
    }

    /**
     * The filter and list requests start independently, and neither waits for the other.
     */
    private void reloadData() {
        reloadFilter();
        reloadList();
    }

    private void reloadFilter() {
        vm.filters(new Observer<ConsultFilterData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ConsultFilterData consultFilterData) {
                // These guards drop results that arrive after the activity is gone.
                if (getActivity() == null || getActivity().isDestroyed() || toolView == null) {
                    return;
                }
                toolView.setData(consultFilterData);
                // Selections in vm.parameters are reapplied after new filter options arrive, so a
                // refresh keeps the user's choices visible.
                toolView.setSelected(vm.parameters);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void reloadList() {
        // The empty view is set to loading and the data is cleared, so the loading state shows in
        // place of stale rows until the first page returns.
        loadingView.setState(ConsultLoadingView.ConsultState.LOADING);
        listAdapter.setNewData(null);
        vm.list(
                true,
                new Observer<com.valneno.smileback.common.net.Response<ConsultList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(com.valneno.smileback.common.net.Response<ConsultList> consultListResponse) {
                        // The host must be a ConsultListActivity, because the share button lives
                        // on that activity.
                        ConsultListActivity activity = (ConsultListActivity) getActivity();
                        if (activity == null || activity.isDestroyed()) {
                            return;
                        }
                        if (consultListResponse.data != null) {
                            // When data is absent, addShareView is not called here, so the share
                            // button keeps its previous visibility.
                            activity.addShareView(consultListResponse.data.share);
                        }
                        List<ConsultItem> array = consultListResponse.data == null ? null : consultListResponse.data.experts;
                        listAdapter.setNewData(array);
                        // When the first page does not fill the screen, load-more is turned off so
                        // that it cannot fire at once on a short list.
                        listAdapter.disableLoadMoreIfNotFullPage();
                        loadingView.setState(array != null && array.size() > 0
                                ? ConsultLoadingView.ConsultState.NONE
                                : ConsultLoadingView.ConsultState.NULL);
                        // A page of fewer than ten experts is treated as the last page and gets
                        // the logo footer. Seven items show the footer, while ten items remove it
                        // because more may follow.
                        if (array == null || array.size() < 10) {
                            if (footerView.getParent() == null) {
                                listAdapter.addFooterView(footerView);
                            }
                        } else {
                            listAdapter.removeAllFooterView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        // The refresh spinner is stopped here as well as in onComplete, because
                        // RxJava does not call onComplete after onError.
                        refreshLayout.finishRefresh();
                        loadingView.setState(ConsultLoadingView.ConsultState.FAIL);
                        if (getContext() != null && e != null) {
                            UIUtils.makeToast(getContext(), e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh();
                    }
                },
                new Observer<com.valneno.smileback.common.net.Response<Map<String, ConsultItem.Status>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(com.valneno.smileback.common.net.Response<Map<String, ConsultItem.Status>> consultStatusResponse) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        // The status map replaces the adapter's statuses to match the freshly
                        // replaced list.
                        listAdapter.reloadStatus(consultStatusResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The second child of loading_text is recolored to the main color. The lookup returns null
        // when the load-more row is not laid out, and the recolor is then skipped.
        LinearLayout loadMoreView = (LinearLayout) listAdapter.getViewByPosition(listAdapter.getLoadMoreViewPosition(), R.id.loading_text);
        if (loadMoreView != null && getContext() != null){
            ((TextView) loadMoreView.getChildAt(1)).setTextColor(getContext().getResources().getColor(R.color.main));
        }
        // The view model receives false here and true in reloadList, and pages are appended
        // instead of replaced.
        vm.list(
                false,
                new Observer<com.valneno.smileback.common.net.Response<ConsultList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(com.valneno.smileback.common.net.Response<ConsultList> consultListResponse) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        // A missing or empty page ends paging. loadMoreEnd(true) hides the end
                        // view, and the logo footer is shown in its place.
                        boolean isOk = consultListResponse.data != null && consultListResponse.data.experts != null && consultListResponse.data.experts.size() > 0;
                        if (!isOk) {
                            listAdapter.loadMoreEnd(true);
                            if (footerView.getParent() == null) {
                                listAdapter.addFooterView(footerView);
                            }
                            return;
                        }
                        // New items are appended and loadMoreComplete re-arms paging for the next
                        // request. The footer is removed because more pages may follow.
                        listAdapter.addData(consultListResponse.data.experts);
                        listAdapter.loadMoreComplete();
                        listAdapter.removeAllFooterView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        // The load-more row switches to its fail view and the error message is
                        // shown as a toast.
                        listAdapter.loadMoreFail();
                        UIUtils.makeToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                },
                new Observer<com.valneno.smileback.common.net.Response<Map<String, ConsultItem.Status>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(com.valneno.smileback.common.net.Response<Map<String, ConsultItem.Status>> consultStatusResponse) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        // This merges the new page's statuses into the existing ones, unlike
                        // reloadStatus on a full reload.
                        listAdapter.addStatus(consultStatusResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // An offset of 0 means expanded, and an offset whose absolute value reaches the total
        // scroll range means collapsed. With a range of 200, an offset of -200 is COLLAPSED and
        // -80 is IDLE.
        if (offset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
    }

    @Override
    public boolean isNeedShrink() {
        // The header is collapsed with animation only when it is fully expanded, and true is
        // returned only then. Partly scrolled or collapsed headers return false.
        if (state == State.EXPANDED && appBarLayout != null) {
            appBarLayout.setExpanded(false, true);
            return true;
        }
        return false;
    }

    @Override
    public void onFilterSelected(ConsultFilterItem item, boolean isMultiple) {
        if (item == null) {
            return;
        }
        // A filter without categories stores its own key and values. A grouped filter stores each
        // category's key instead. Only the list is reloaded, and the filter options are left as
        // they are.
        if (item.categories == null) {
            vm.parameters.put(item.key, item.selectedValues);
        } else {
            for (ConsultFilterItem category : item.categories) {
                vm.parameters.put(category.key, category.selectedValues);
            }
        }
        reloadList();
    }

    @Override
    public void onClick(View v) {
        // Only a tap on the loading or empty view retries the list, while every click is passed to
        // tracking.
        if (v == loadingView) {
            reloadList();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null for a position outside the data, and such taps are ignored.
        ConsultItem item = (ConsultItem) adapter.getItem(position);
        JDBaseActivity activity = (JDBaseActivity) getActivity();
        if (item == null || activity == null) {
            return;
        }
        ConsultDetailActivity.start(activity, item.id);
    }

    enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public String getScreenUrl() {
        // The screen URL is the base URL followed by the same "experts-list" name that is used for
        // $screen_name and page_name.
        return super.getScreenUrl() + getTrackScreenName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject prop = super.getTrackProperties();

        prop.put("$title", "咨询师列表页");
        prop.put("$screen_name", getTrackScreenName());
        prop.put("page_name", getTrackScreenName());

        return prop;
    }

    private String getTrackScreenName() {
        return "experts-list";
    }
}
