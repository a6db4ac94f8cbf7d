/*
 * Shows a paged list of experts loaded from the list endpoint, with an optional bar of four filter
 * tabs whose option panels are fragments stacked in one container. On create the intent's query
 * suffix is appended to the base URL. Id or search queries hide the bar; otherwise the panels are
 * added and filter definitions are fetched to title the tabs. A FilterSelectEvent updates
 * filterMap, rebuilds the query and reloads page one. Scrolling near the bottom of the
 * NestedScrollView loads the next page. requestSerial drops responses from superseded fresh
 * queries, lock stops overlapping page loads, and clickLock plus the shadow view gate panel
 * toggling.
 */
package com.valneno.smileback.activity.experts;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.code19.library.DensityUtil;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.adapter.home.ExpertsListAdapter;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.FiltersDataBean;
import com.valneno.smileback.bean.KeyNameBean;
import com.valneno.smileback.bean.NameValuesBean;
import com.valneno.smileback.bean.NewExpertsBean;
import com.valneno.smileback.bean.experts.FiltersBean;
import com.valneno.smileback.bean.experts.FiltersDetailBean;
import com.valneno.smileback.callbacks.ExpertsCallback;
import com.valneno.smileback.callbacks.FiltersCallback;
import com.valneno.smileback.event.filter.FilterSelectEvent;
import com.valneno.smileback.fragment.filter.FilterCityFragment;
import com.valneno.smileback.fragment.filter.FilterGenericFragment1;
import com.valneno.smileback.fragment.filter.FilterGenericFragment2;
import com.valneno.smileback.fragment.filter.FilterMoreFragment;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.ImgViewFresco;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class ExpertsListActivity extends JDXLActivity {

    /**
     * Panels in tab order 0 to 3; setDataToFragment and renderMoreFilters cast by index, so this
     * order must match initFilters. Stays empty when the filter bar is hidden.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, indexed like fragmentList; filled only when the filter bar is shown.
     */
    private List<TextView> titleTvList = new ArrayList<>();
    private List<ImageView> indicatorIvList = new ArrayList<>();
    /**
     * Filter keys in tab order: index 0 to 2 are the top filters, and each "more" filter follows
     * from index 3. refreshFilter rewrites index 0 when a location-type key is chosen.
     */
    private List<KeyNameBean> filterKey = new ArrayList<>();
    /**
     * Active query parameters keyed as "filter[...]"; each value is appended to the list URL.
     * refreshFilter stores only non-empty values.
     */
    private HashMap<String, NameValuesBean> filterMap = new HashMap<>();
    private ExpertsListAdapter expertsListAdapter;

    /**
     * True from blockFilters until its posted runnable runs; tab taps and shadow taps are ignored
     * meanwhile.
     */
    private boolean clickLock = false;
    /**
     * Page count taken only from a fresh query's response; paging stops once current_page reaches
     * it.
     */
    private int allPageCount;
    /**
     * Set while a next-page request is in flight, cleared by its response or error or by any fresh
     * query.
     */
    boolean lock = false;
    /**
     * Base list URL; getIntentData appends the intent's suffix once.
     */
    private String mApi = JDXLClient.BASE_API + "/api/v1/experts/list";
    /**
     * Set only in renderMoreFilters, so fetchFilters keeps requesting until a response with "more"
     * filters arrives.
     */
    private boolean filterIsLoaded = false;
    /**
     * Retry view shown as the list's empty view after a failed fresh query; only created when the
     * filter bar is shown, so otherwise failures just toast.
     */
    private View netErrorView;
    /**
     * Pagination links of the latest successful response; watchNestedView reads next, current_page
     * and page count from it.
     */
    private NewExpertsBean.LinksBean linksBean = new NewExpertsBean.LinksBean();
    /**
     * Bumped by each fresh query; callbacks compare their captured copy and return when a newer
     * fresh query has started. Page loads do not bump it, so a pending page load is dropped once a
     * fresh query begins.
     */
    private int requestSerial = 0;
    /**
     * Intent extra key shared by createIntent and getIntentData.
     */
    private static String API_KEY = "API_KEY";

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.filter_tab_container_0)
    LinearLayout filterTabContainer0;
    @BindView(R.id.filter_tab_container_1)
    LinearLayout filterTabContainer1;
    @BindView(R.id.filter_tab_container_2)
    LinearLayout filterTabContainer2;
    @BindView(R.id.filter_tab_container_3)
    LinearLayout filterTabContainer3;
    @BindView(R.id.filter_bar)
    LinearLayout filterBar;
    @BindView(R.id.filter_detail_container)
    FrameLayout filterDetailContainer;
    @BindView(R.id.shadow_v)
    View shadowV;
    @BindView(R.id.nested_scroll_v)
    NestedScrollView nestedScrollV;
    @BindView(R.id.experts_rv)
    RecyclerView expertsRv;
    @BindView(R.id.scrollToUp_Fab)
    FloatingActionButton scrollToUpFab;
    @BindView(R.id.coordinator_l)
    CoordinatorLayout coordinatorL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experts_list);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind because it touches filterBar and expertsRv; it needs no
        // adapter, since fetchFilters only fills the filter views.
        getIntentData();
        initAppBar(toolbar, "咨询师列表");
        // The adapter must exist before fetchExperts, whose callbacks use it without a null check.
        initExperts();
        watchNestedView();
        fetchExperts(mApi, true);
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsUtils.trackAppViewScreen(this, "咨询师列表");
    }

    // 获取intent传递过来的数据
    private void getIntentData() {
        // The extra is appended verbatim; when createIntent received null, the bare list URL is
        // used. Example: suffix "?filter[ids]=1,2" gives ".../experts/list?filter[ids]=1,2", which
        // hides the bar below.
        if (getIntent().getStringExtra(API_KEY) != null) {
            mApi = mApi + getIntent().getStringExtra(API_KEY);
        }
        // Id or search queries get no filter bar, so no panels, shadow handling, retry view or
        // filter fetch are set up.
        if (mApi.contains("filter[ids]") || mApi.contains("filter[q]")) {
            filterBar.setVisibility(View.GONE);
        } else {
            filterBar.setVisibility(View.VISIBLE);
            initFilters();
            initShadow();
            // Inflated with the list's parent for layout params but not attached; the adapter
            // shows it as its empty view.
            netErrorView = getLayoutInflater().inflate(R.layout.layout_experts_net_error, (ViewGroup) expertsRv.getParent(), false);
            netErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retrying also reloads filter definitions, which does nothing once they are
                    // loaded.
                    fetchFilters();
                    if (filterMap.size() > 0) {
                        // Query rebuilt from mApi, so the intent suffix is kept. Example: one
                        // entry filter[k]=v gives mApi+"?filter[k]=v&", and the substring below
                        // drops the trailing '&'.
                        String api = mApi + "?";
                        for (Map.Entry<String, NameValuesBean> entry : filterMap.entrySet()) {
                            api += entry.getKey() + "=" + entry.getValue().getValue() + "&";
                        }
                        if (api.contains("&") || api.contains("list?")) {
                            api = api.substring(0, api.length() - 1);
                        }
                        fetchExperts(api, true);
                    } else {
                        fetchExperts(mApi, true);
                    }
                }
            });
            fetchFilters();
        }
    }

    // 初始化一些filter基础数据
    private void initFilters() {
        // Tabs stay disabled, so they take no clicks, until renderMoreFilters enables them.
        filterTabContainer0.setEnabled(false);
        filterTabContainer1.setEnabled(false);
        filterTabContainer2.setEnabled(false);
        filterTabContainer3.setEnabled(false);

        // 添加fragment
        fragmentList.add(new FilterCityFragment());
        fragmentList.add(new FilterGenericFragment1());
        fragmentList.add(new FilterGenericFragment2());
        fragmentList.add(new FilterMoreFragment());
        // All four panels go into the same container in one transaction; hideFilters below hides
        // them all before any is shown.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        for (Fragment fragment : fragmentList) {
            fragmentTransaction.add(R.id.filter_detail_container, fragment);
        }
        fragmentTransaction.commit();

        // 加载icon和title view
        titleTvList.add((TextView) findViewById(R.id.filter_tab_title_tv_0));
        titleTvList.add((TextView) findViewById(R.id.filter_tab_title_tv_1));
        titleTvList.add((TextView) findViewById(R.id.filter_tab_title_tv_2));
        titleTvList.add((TextView) findViewById(R.id.filter_tab_title_tv_3));
        indicatorIvList.add((ImageView) findViewById(R.id.filter_tab_indicator_iv_0));
        indicatorIvList.add((ImageView) findViewById(R.id.filter_tab_indicator_iv_1));
        indicatorIvList.add((ImageView) findViewById(R.id.filter_tab_indicator_iv_2));
        indicatorIvList.add((ImageView) findViewById(R.id.filter_tab_indicator_iv_3));

        // filterKey is still empty here, so only panels, shadow, scrolling and indicators are
        // reset; titles are left alone.
        hideFilters();
    }

    // 向服务器获取filters数据
    private void fetchFilters() {
        // Skipped once loaded, which makes repeated retries cheap.
        if (!filterIsLoaded) {
            OkHttpUtils.get()
                    .url(JDXLClient.BASE_API + "/api/v1/experts/explore_v2")
                    .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                    .build()
                    .execute(new FiltersCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failure only toasts; the retry view click is the way to try again.
                            JDXLToastUtils.showShortToast("网络错误，请点错误按钮重试");
                        }

                        @Override
                        public void onResponse(FiltersDataBean response, int id) {
                            // A response missing data or filters is ignored, leaving the tabs
                            // disabled.
                            if (response.getData() != null && response.getData().getFilters() != null) {
                                handleFiltersData(response.getData().getFilters());
                            }
                        }
                    });
        }
    }

    // handle获取的数据
    private void handleFiltersData(@NonNull FiltersBean filtersBean) {
        // At least three top filters are needed; with fewer none are rendered, and any beyond the
        // third are ignored.
        if (filtersBean.getTop_filters() != null && filtersBean.getTop_filters().size() > 2) {
            renderTopFilters(filtersBean.getTop_filters().get(0), 0);
            renderTopFilters(filtersBean.getTop_filters().get(1), 1);
            renderTopFilters(filtersBean.getTop_filters().get(2), 2);
        }
        // renderMoreFilters is the only place that marks filters loaded and enables the tabs, so a
        // response without "more" filters leaves the bar disabled.
        if (filtersBean.getMore_filters() != null && filtersBean.getMore_filters().size() > 0) {
            renderMoreFilters(filtersBean.getMore_filters());
        }
    }

    // 处理前三个filter数据
    private void renderTopFilters(FiltersDetailBean filtersDetailBean, int position) {
        // Calls for positions 0, 1 and 2 run in order, so filterKey index equals the tab index.
        // Example: key "k" is stored as "filter[k]" with the filter's display name.
        setDataToFragment(filtersDetailBean, position);
        if (titleTvList.get(position) != null) {
            titleTvList.get(position).setText(filtersDetailBean.getName());
        }
        filterKey.add(new KeyNameBean("filter[" + filtersDetailBean.getKey() + "]", filtersDetailBean.getName()));
    }

    // 处理更多filter数据
    private void renderMoreFilters(List<FiltersDetailBean> moreFiltersList) {
        // Gives the last panel the usable screen height from getMoreFilterHeight.
        if (fragmentList.size() == 4) {
            FilterMoreFragment filterMoreFragment = (FilterMoreFragment) fragmentList.get(3);
            filterMoreFragment.setData(moreFiltersList, getMoreFilterHeight());
        }
        for (FiltersDetailBean detailBean : moreFiltersList) {
            // Each "more" filter gets the shared tab-3 label; hideFilters treats index 3 and later
            // as tab 3.
            filterKey.add(new KeyNameBean("filter[" + detailBean.getKey() + "]", "更多"));
        }
        filterIsLoaded = true;
        filterTabContainer0.setEnabled(true);
        filterTabContainer1.setEnabled(true);
        filterTabContainer2.setEnabled(true);
        filterTabContainer3.setEnabled(true);
    }

    // 向fragment配置要呈现的数据
    private void setDataToFragment(FiltersDetailBean filtersDetailBean, int position) {
        switch (position) {
            case 0:
                FilterCityFragment filterCityFragment = (FilterCityFragment) fragmentList.get(0);
                filterCityFragment.setData(filtersDetailBean);
                break;
            case 1:
                FilterGenericFragment1 filterGenericFragment1 = (FilterGenericFragment1) fragmentList.get(1);
                filterGenericFragment1.setData(filtersDetailBean);
                break;
            case 2:
                FilterGenericFragment2 filterGenericFragment2 = (FilterGenericFragment2) fragmentList.get(2);
                filterGenericFragment2.setData(filtersDetailBean);
                break;
            case 3:
                // 更多filter的数据在renderMoreFilters中直接赋值
                break;
            default:
                break;
        }
    }

    // 点击filter时要做的事儿
    private void performFilterClick(int position) {
        // Taps during clickLock are dropped whole, so a panel cannot be toggled twice in one turn.
        if (!clickLock) {
            // Scrolls to the top first so the panel opens directly under the filter bar.
            adjustView();
            controlFragment(position);
            // controlFragment has just toggled the panel, so a visible shadow means it was opened
            // by this tap.
            if (isShadowVisible()) {
                indicatorIvList.get(position).setSelected(true);
                titleTvList.get(position).setSelected(true);
                // Panels 0 to 2 freeze the scroll view; the taller "more" panel leaves it
                // scrollable.
                if (position != 3) {
                    setNScrollVScrollable(false);
                }
                blockFilters();
            } else {
                // The panel was closed by this tap, so the toolbar is restored.
                unLockFilters();
            }
        }
    }

    // 控制NestedScrollView的可滚动状态
    private void setNScrollVScrollable(boolean scrollable) {
        // Replaces the touch listener on each call; returning true consumes the touch, so passing
        // false blocks scrolling and true lets touches through.
        nestedScrollV.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !scrollable;
            }
        });
    }

    // 将NestedScrollView滚动到顶部
    private void adjustView() {
        nestedScrollV.fullScroll(NestedScrollView.FOCUS_UP);
    }

    private void initShadow() {
        // Always returns true, so touches on the shadow never reach the list under it. Lifting the
        // finger on a visible shadow, outside clickLock, closes all panels and restores the
        // toolbar.
        shadowV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isShadowVisible()) {
                        if (!clickLock) {
                            hideFilters();
                            unLockFilters();
                        }
                    }
                }
                return true;
            }
        });
    }

    // 控制show和hide某一个fragment
    private void controlFragment(int position) {
        // commit() only schedules the hide-all transaction, so isHidden() below still reports the
        // state before this tap. A hidden panel is shown and an open one hidden, so tapping the
        // same tab twice closes it and tapping another tab switches panels.
        hideFilters();
        if (fragmentList.size() > position) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.animator.filter_fragment_in, R.animator.filter_fragment_out);
            if (fragmentList.get(position).isHidden()) {
                setShadowVisible(true);
                transaction.show(fragmentList.get(position));
            } else {
                setShadowVisible(false);
                transaction.hide(fragmentList.get(position));
            }
            transaction.commit();
        }
    }

    // 设置所有Fragment为hide状态，同时隐藏其他部分ui
    public void hideFilters() {
        // Hides every panel in one transaction, then resets the shadow, scrolling and indicator
        // icons; called on init, on shadow tap, after a filter event and before each toggle.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        for (Fragment fragment : fragmentList) {
            fragmentTransaction.hide(fragment);
        }
        fragmentTransaction.commit();

        setShadowVisible(false);
        setNScrollVScrollable(true);
        // 取消icon的选中状态
        for (ImageView imageView : indicatorIvList) {
            imageView.setSelected(false);
        }
        // 设置filter的文字，未过滤是显示原本的文字，已经过滤则显示当前选中的内容
        if (filterKey.size() > 3) {
            for (int i = 0; i < 3; i++) {
                TextView textView = titleTvList.get(i);
                // A tab with an active value shows the chosen option's name and is selected;
                // otherwise it shows the filter's own name.
                if (filterMap.get(filterKey.get(i).getKey()) != null && filterMap.get(filterKey.get(i).getKey()).getValue() != null) {
                    textView.setSelected(true);
                    textView.setText(filterMap.get(filterKey.get(i).getKey()).getName());
                } else {
                    textView.setSelected(false);
                    textView.setText(filterKey.get(i).getName());
                }
            }
            // temp stays null only when no key from index 3 on has an entry in filterMap, so tab 3
            // is selected exactly when some "more" filter is active.
            String temp = null;
            for (int i = 3; i < filterKey.size(); i++) {
                if (filterMap.get(filterKey.get(i).getKey()) != null) {
                    temp += filterMap.get(filterKey.get(i).getKey()).getName();
                }
            }
            titleTvList.get(3).setSelected(!(temp == null));
        }
    }

    @Subscribe
    public void refreshExperts(FilterSelectEvent event) {
        for (int i = 0; i < event.getKeys().size(); i++) {
            refreshFilter(event.getKeys().get(i), event.getValues().get(i));
        }
        // Rebuilt from the bare list path, so any intent suffix is not carried over. Example: an
        // empty filterMap gives ".../list?" and the substring drops '?', giving ".../list"; with
        // entries it drops the trailing '&'.
        String api = JDXLClient.BASE_API + "/api/v1/experts/list?";
        for (Map.Entry<String, NameValuesBean> entry : filterMap.entrySet()) {
            api += entry.getKey() + "=" + entry.getValue().getValue() + "&";
        }
        if (api.contains("&") || api.contains("list?")) {
            api = api.substring(0, api.length() - 1);
        }
        // Reloads page one, then closes the panels, whose titles now reflect the new filterMap.
        fetchExperts(api, true);
        hideFilters();
    }

    // 判断阴影是否显示
    public boolean isShadowVisible() {
        return shadowV.getVisibility() == View.VISIBLE;
    }

    // 设置阴影是否显示
    private void setShadowVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden shadow takes no space or touches.
        shadowV.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void refreshFilter(String key, NameValuesBean nameValuesBean) {
        // Removing first means an empty value clears the filter and a non-empty one replaces the
        // old value.
        filterMap.remove(key);
        if (!TextUtils.isEmpty(nameValuesBean.getValue()))
            filterMap.put(key, nameValuesBean);
        // The three location keys exclude each other: picking one drops the other two from
        // filterMap and rewrites filterKey index 0 with the chosen key and name, so tab 0 is
        // relabelled from that key.
        if (key.equals("filter[city_name]")) {
            filterMap.remove("filter[city_category_id]");
            filterMap.remove("filter[location]");
            filterKey.remove(0);
            filterKey.add(0, new KeyNameBean("filter[city_name]", nameValuesBean.getName()));
        } else if (key.equals("filter[city_category_id]")) {
            filterMap.remove("filter[city_name]");
            filterMap.remove("filter[location]");
            filterKey.remove(0);
            filterKey.add(0, new KeyNameBean("filter[city_category_id]", nameValuesBean.getName()));
        } else if (key.equals("filter[location]")) {
            filterMap.remove("filter[city_name]");
            filterMap.remove("filter[city_category_id]");
            filterKey.remove(0);
            filterKey.add(0, new KeyNameBean("filter[location]", nameValuesBean.getName()));
        }
    }

    private int getMoreFilterHeight() {
        // Screen height minus status and navigation bars, used as the "more" panel's height.
        return DensityUtil.getScreenH(this) - DensityUtil.getStatusBarH(this) - DensityUtil.getNavigationBarrH(this);
    }

    // block filter clicks until the posted runnable runs, which then hides the toolbar
    public void blockFilters() {
        clickLock = true;
        // A zero delay still defers the runnable to a later turn of the main loop, so clickLock
        // covers the rest of the current touch dispatch before it clears and the toolbar hides.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                clickLock = false;
                toolbar.setVisibility(View.GONE);
            }
        }, 0);
    }

    public void unLockFilters() {
        // Called when a panel closes and on every fresh query.
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * experts list
     */

    private void initExperts() {
        // The list is at least one screen tall, and with its own nested scrolling off the outer
        // NestedScrollView does the scrolling, which is why paging watches that view.
        expertsRv.setMinimumHeight(DensityUtil.getScreenH(this));
        // Starts with no rows; fetchExperts fills it.
        expertsListAdapter = new ExpertsListAdapter(null);
        expertsRv.setNestedScrollingEnabled(false);
        expertsRv.setLayoutManager(new LinearLayoutManager(this));
        expertsListAdapter.openLoadAnimation(3);
        expertsRv.setAdapter(expertsListAdapter);
        // Rows of type "experts" open the expert's link and "promotion" rows their own link;
        // footer and loading rows do nothing. The tracked name is 1-based, so the first row is
        // "列表1".
        expertsRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 去咨询师详情
                if (expertsListAdapter.getData().get(position).getType().equals("experts")) {
                    openDetail(expertsListAdapter.getData().get(position).getAttributes().getLink());
                    trackClick("咨询师列表", "列表" + (position + 1), expertsListAdapter.getData().get(position).getAttributes().getRealname(), expertsListAdapter.getData().get(position).getAttributes().getLink());
                } else if (expertsListAdapter.getData().get(position).getType().equals("promotion")) {
                    openDetail(expertsListAdapter.getData().get(position).getLink());
                    trackClick("咨询师列表", "广告位", "", expertsListAdapter.getData().get(position).getLink());
                }
            }
        });
    }

    /**
     * needClear marks a fresh query, which bumps the serial, frees lock so paging can resume,
     * restores the toolbar, empties the list and shows the empty placeholder while waiting;
     * needClear false appends the next page.
     */
    private void fetchExperts(String api, boolean needClear) {
        if (needClear) {
            requestSerial++;
            lock = false;
            if (expertsListAdapter != null) {
                unLockFilters();
                expertsListAdapter.setNewData(null);
                expertsListAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_experts_list, (ViewGroup) expertsRv.getParent(), false));
            }
        }
        // Captured after any bump, so only callbacks of the newest fresh query and its later page
        // loads pass the checks below.
        final int serial = requestSerial;
        OkHttpUtils.get()
                .url(api)
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new ExpertsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A fresh query started after this one; its result must not touch the
                        // list.
                        if (serial != requestSerial) {
                            return;
                        }
                        // A failed fresh query shows the retry view when there is one. A failed
                        // append swaps the loading row back to a footer and shows a toast.
                        if (needClear && netErrorView != null) {
                            expertsListAdapter.setEmptyView(netErrorView);
                        } else {
                            if (!needClear) {
                                // The last row is the loading row added by watchNestedView; it
                                // becomes a footer again so the list ends as it did before the
                                // attempt.
                                if (expertsListAdapter.getData().size() > 1) {
                                    expertsListAdapter.remove(expertsListAdapter.getData().size() - 1);
                                    NewExpertsBean.DataBean footerBean = new NewExpertsBean.DataBean();
                                    footerBean.setType("footer");
                                    expertsListAdapter.addData(footerBean);
                                }
                                lock = false;
                            }
                            // Also shown for a failed fresh query when there is no retry view.
                            JDXLToastUtils.showShortToast("网络错误，请检查网络并退出重试");
                        }
                    }

                    @Override
                    public void onResponse(NewExpertsBean response, int id) {
                        if (serial != requestSerial) {
                            return;
                        }
                        if (response.getData() != null) {
                            linksBean = response.getLinks();
                            NewExpertsBean.DataBean dataBean = new NewExpertsBean.DataBean();
                            dataBean.setType("footer");

                            if (needClear) {
                                // Total pages come only from fresh queries; page loads reuse this
                                // value.
                                allPageCount = linksBean.getPage_count();

                                // Zero rows show the no-results view; otherwise the rows are
                                // followed by one footer row.
                                if (response.getData().size() == 0) {
                                    expertsListAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_no_experts_list, (ViewGroup) expertsRv.getParent(), false));
                                } else {
                                    expertsListAdapter.setNewData(response.getData());
                                    expertsListAdapter.addData(dataBean);
                                }
                            } else {
                                // Example: 20 rows plus loading row, then remove the loading row,
                                // append the page's rows and a new footer, giving 20 + N + 1 rows.
                                if (expertsListAdapter.getData().size() > 1) {
                                    expertsListAdapter.remove(expertsListAdapter.getData().size() - 1);
                                    expertsListAdapter.addData(response.getData());
                                    expertsListAdapter.addData(dataBean);
                                }
                                lock = false;
                            }
                        }
                    }
                });
    }

    private void watchNestedView() {
        // One loading row instance is reused for every page load.
        NewExpertsBean.DataBean dataBean = new NewExpertsBean.DataBean();
        dataBean.setType("loading_view");
        nestedScrollV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll-to-top button is hidden near the top; nothing here shows it.
                if (scrollY < 500) {
                    scrollToUpFab.setVisibility(View.INVISIBLE);
                }
                // 提前加载下一页的数据（列表剩余高度不足2500px时，加载next的数据)
                if (expertsRv.getHeight() > 3000 && scrollY > oldScrollY && (expertsRv.getHeight() - scrollY < 2500) && linksBean.getNext() != null && !lock && linksBean.getCurrent_page() < allPageCount) {
                    lock = true;
                    // The footer is swapped for the loading row before the request; the callbacks
                    // swap it back.
                    expertsListAdapter.remove(expertsListAdapter.getData().size() - 1);
                    expertsListAdapter.addData(dataBean);
                    fetchExperts(linksBean.getNext(), false);
                }
            }
        });
    }

    @OnClick({R.id.filter_tab_container_0, R.id.filter_tab_container_1, R.id.filter_tab_container_2, R.id.filter_tab_container_3, R.id.scrollToUp_Fab, R.id.shadow_v})
    public void onViewClicked(View view) {
        // Tabs 0 to 3 go to performFilterClick; the button scrolls to the top, hides itself and is
        // tracked.
        switch (view.getId()) {
            case R.id.filter_tab_container_0:
                performFilterClick(0);
                break;
            case R.id.filter_tab_container_1:
                performFilterClick(1);
                break;
            case R.id.filter_tab_container_2:
                performFilterClick(2);
                break;
            case R.id.filter_tab_container_3:
                performFilterClick(3);
                break;
            case R.id.scrollToUp_Fab:
                nestedScrollV.fullScroll(NestedScrollView.FOCUS_UP);
                scrollToUpFab.setVisibility(View.INVISIBLE);
                trackClick("", "回到顶部按钮", "", "");
                break;
            default:
                break;
        }
    }

    // 创建启动本页面的intent
    public static Intent createIntent(Context mContext, @Nullable String notDomainApi) {
        // notDomainApi is the query suffix appended to the list path in getIntentData; null means
        // the unfiltered list.
        Intent intent = new Intent(mContext, ExpertsListActivity.class);
        intent.putExtra(API_KEY, notDomainApi);
        return intent;
    }

    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        // Forwards click tracking to SensorsUtils with the screen's section, name, text and target
        // link.
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }

    private void setText(@Nullable TextView textView, @Nullable String text) {
        // Leaves the view unchanged when the view or the text is null.
        if (textView != null && text != null) {
            textView.setText(text);
        }
    }

    private void setImage(@Nullable ImgViewFresco imgViewFresco, @Nullable String imageUrl) {
        if (imgViewFresco != null && !TextUtils.isEmpty(imageUrl)) {
            // Addresses without "http" get "https:" prepended, so a path starting with "//"
            // becomes an https address.
            imgViewFresco.setImageURI(imageUrl.contains("http") ? imageUrl : "https:" + imageUrl);
        }
    }
}
