/*
 * Drives a home screen that combines server-configured header entries, four filter tabs and a
 * paged list of experts. fetchFiltersData fills the header and hands the filter definitions to
 * four child fragments, which open over a shadow view in filter_detail_container. A
 * FilterSelectEvent from those panels updates filterMap, and filterMap is turned into a query
 * string for fetchExpertsListData. Scrolling near the end of the list follows the response's next
 * link, guarded by lock, while requestSerial drops answers to queries that a newer one has
 * replaced. The shadow's visibility doubles as the open-panel flag, and clickLock blocks taps for
 * 500 ms after a panel opens.
 */
package com.valneno.smileback.fragment.home;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.code19.library.DensityUtil;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.GlobalSearchActivity;
import com.valneno.smileback.activity.account.SignupOrLoginActivity;
import com.valneno.smileback.activity.message.MsgListActivity;
import com.valneno.smileback.adapter.home.ExpertsListAdapter;
import com.valneno.smileback.base.branchl.LazyLoadFragment;
import com.valneno.smileback.bean.FiltersDataBean;
import com.valneno.smileback.bean.KeyNameBean;
import com.valneno.smileback.bean.NameValuesBean;
import com.valneno.smileback.bean.NewExpertsBean;
import com.valneno.smileback.bean.experts.FiltersBean;
import com.valneno.smileback.bean.experts.FiltersDetailBean;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.callbacks.ExpertsCallback;
import com.valneno.smileback.callbacks.FiltersCallback;
import com.valneno.smileback.event.ScrollToTopEvent;
import com.valneno.smileback.event.filter.FilterSelectEvent;
import com.valneno.smileback.event.home.ExploreFragmentRefreshEvent;
import com.valneno.smileback.fragment.filter.FilterCityFragment;
import com.valneno.smileback.fragment.filter.FilterGenericFragment1;
import com.valneno.smileback.fragment.filter.FilterGenericFragment2;
import com.valneno.smileback.fragment.filter.FilterMoreFragment;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.share.JDXLSharePanelUtils;
import com.valneno.smileback.views.ImgViewFresco;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExploreFragment extends LazyLoadFragment {

    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.nested_scroll_v)
    NestedScrollView nestedScrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.promotion_ivf)
    ImgViewFresco promotionIvf;
    @BindView(R.id.filter_detail_container)
    FrameLayout filterDetailContainer;
    @BindView(R.id.filter_bar)
    LinearLayout filterBar;
    @BindView(R.id.shadow_v)
    View shadowV;
    @BindView(R.id.experts_rv)
    RecyclerView expertsRv;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.parallax_container)
    LinearLayout parallaxContainer;
    @BindView(R.id.filter_tab_container_0)
    LinearLayout filterTabContainer0;
    @BindView(R.id.filter_tab_title_tv_0)
    TextView filterTabTitleTv0;
    @BindView(R.id.filter_tab_indicator_iv_0)
    ImageView filterTabIndicatorIv0;
    @BindView(R.id.filter_tab_container_1)
    LinearLayout filterTabContainer1;
    @BindView(R.id.filter_tab_title_tv_1)
    TextView filterTabTitleTv1;
    @BindView(R.id.filter_tab_indicator_iv_1)
    ImageView filterTabIndicatorIv1;
    @BindView(R.id.filter_tab_container_2)
    LinearLayout filterTabContainer2;
    @BindView(R.id.filter_tab_title_tv_2)
    TextView filterTabTitleTv2;
    @BindView(R.id.filter_tab_indicator_iv_2)
    ImageView filterTabIndicatorIv2;
    @BindView(R.id.filter_tab_container_3)
    LinearLayout filterTabContainer3;
    @BindView(R.id.filter_tab_title_tv_3)
    TextView filterTabTitleTv3;
    @BindView(R.id.filter_tab_indicator_iv_3)
    ImageView filterTabIndicatorIv3;
    @BindView(R.id.ai_match_btn)
    Button aiMatchBtn;
    @BindView(R.id.top_right_title_tv)
    TextView topRightTitleTv;
    @BindView(R.id.top_right_description_tv)
    TextView topRightDescriptionTv;
    @BindView(R.id.iv_round_red)
    ImageView ivRoundRed;
    @BindView(R.id.ai_match_tips_container)
    RelativeLayout aiMatchTipsContainer;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.home_message_container)
    LinearLayout homeMessageContainer;
    @BindView(R.id.ai_match_container)
    RelativeLayout aiMatchContainer;
    @BindView(R.id.experts_match_container)
    LinearLayout expertsMatchContainer;
    @BindView(R.id.experts_match_tv)
    TextView expertsMatchTv;
    @BindView(R.id.experts_match_btn_divider)
    View expertsMatchBtnDivider;
    @BindView(R.id.top_left_container)
    LinearLayout topLeftContainer;
    @BindView(R.id.top_right_container)
    LinearLayout topRightContainer;
    @BindView(R.id.top_left_title_tv)
    TextView topLeftTitleTv;
    @BindView(R.id.top_left_description_tv)
    TextView topLeftDescriptionTv;
    @BindView(R.id.top_left_icon_ivf)
    ImgViewFresco topLeftIconIvf;
    @BindView(R.id.top_right_icon_ivf)
    ImgViewFresco topRightIconIvf;
    @BindView(R.id.explore_share_iv)
    ImageView exploreShareIv;

    /**
     * Replaced by every successful list response; the share button does nothing while it is null.
     */
    private ShareBean shareBean;

    /**
     * Target links for the header entries, the promotion image and the match button, filled by the
     * filters response and null until it arrives.
     */
    private String topLeftLink;
    private String topRightLink;
    private String promotionLink;
    private String matchExpertsLink;

    /**
     * Indices 0 to 3 match tab positions and the child fragment tags "0" to "3"; setDataToFragment
     * casts by these indices, so the order must not change.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Same order as fragmentList, so one position addresses a tab's fragment, title and indicator
     * together.
     */
    private List<TextView> titleTvList = new ArrayList<>();
    private List<ImageView> indicatorIvList = new ArrayList<>();
    /**
     * Query keys in tab order: entries 0 to 2 come from the top filters, and the rest come from
     * the more filters, all labelled "更多". refreshFilter rewrites entry 0 when one of the three
     * city-style keys is chosen.
     */
    private List<KeyNameBean> filterKey = new ArrayList<>();
    /**
     * Query parameter name to chosen value; a key is present only while its value is non-empty, so
     * the map is exactly the set of active filters.
     */
    private HashMap<String, NameValuesBean> filterMap = new HashMap<>();

    private ExpertsListAdapter expertsListAdapter;

    /**
     * Page count taken only from the first page of the current query; paging stops once the
     * current page reaches it.
     */
    private int allPageCount;
    private boolean isShowAiTips;
    private View netErrorView;
    /**
     * Pagination links from the last successful list response; it starts as an empty bean so the
     * scroll listener can query it before any response arrives.
     */
    private NewExpertsBean.LinksBean linksBean = new NewExpertsBean.LinksBean();
    /**
     * True while a next-page request is in flight, so further scrolling does not fire duplicate
     * requests; a page response, a page error or a new query clears it.
     */
    boolean lock = false;
    /**
     * Incremented for each new query; callbacks compare it against the value they captured and
     * drop their result if it has changed.
     */
    private int requestSerial = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so filter, refresh and scroll events reach this
        // fragment for its whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void createChildFragment(@Nullable Bundle savedInstanceState) {
        super.createChildFragment(savedInstanceState);
        // Child fragments and tab lists must exist before any filters response arrives, because
        // renderTopFilters and renderMoreFilters index into them.
        initFilters(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The message entry shows only when a user id is stored.
        homeMessageContainer.setVisibility(TextUtils.isEmpty(JDXLFakeMonkUtils.getUserId()) ? View.GONE : View.VISIBLE);
        if (isVisible()) {
            SensorsUtils.trackAppViewScreen(mActivity, "咨询");
            // The red dot reflects the application's unread count at each resume, and is hidden
            // but keeps its space when there are no unread messages.
            ivRoundRed.setVisibility(JDXLApplication.getInstance().getUnreadMsgCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Returning to this screen closes any filter panel left open, so the list is never covered
        // by a stale shadow.
        if (isVisible() && isResumed()) {
            if (isShadowVisible()) {
                hideFilters();
                unLockFilters();
            }
            SensorsUtils.trackAppViewScreen(mActivity, "咨询");
            ivRoundRed.setVisibility(JDXLApplication.getInstance().getUnreadMsgCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_explore;
    }

    @Override
    public void init() {
        // The scroll listener refers to expertsListAdapter, but it only fires on scroll, after
        // initExperts has created the adapter.
        watchNestedView();
        initExperts();
        initShadow();
        super.init();
    }

    private void initShadow() {
        // A touch-up on the shadow closes the open panel, except during the 500 ms clickLock
        // window after opening. Returning true consumes every touch, so nothing under the shadow
        // receives it.
        shadowV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isShadowVisible() && !clickLock) {
                        hideFilters();
                        unLockFilters();
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void lazyLoad() {
        fetchFiltersData();
        fetchExpertsListData(JDXLClient.BASE_API + "/api/v1/experts/list", true);
        // Inflated against the list's parent without attaching, so it gets that parent's layout
        // params and can later be set as the adapter's empty view.
        netErrorView = mActivity.getLayoutInflater().inflate(R.layout.layout_experts_net_error, (ViewGroup) expertsRv.getParent(), false);
        netErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchFiltersData();
                // A retry rebuilds the query from the current filterMap, so the failed request is
                // repeated with the same filters rather than falling back to the full list.
                if (filterMap.size() > 0) {
                    String url = JDXLClient.BASE_API + "/api/v1/experts/list?";
                    for (Map.Entry<String, NameValuesBean> entry : filterMap.entrySet()) {
                        url += entry.getKey() + "=" + entry.getValue().getValue() + "&";
                    }
                    // The loop leaves a trailing "&", and an empty map leaves a trailing "?"; both
                    // are cut. For example, one entry filter[gender]=1 gives
                    // "list?filter[gender]=1&", which becomes "list?filter[gender]=1". HashMap
                    // iteration gives no fixed parameter order.
                    if (url.contains("&") || url.contains("list?")) {
                        url = url.substring(0, url.length() - 1);
                    }
                    fetchExpertsListData(url, true);
                } else {
                    fetchExpertsListData(JDXLClient.BASE_API + "/api/v1/experts/list", true);
                }
            }
        });
        // Read once per lazy load; hideAiTipsForEver later clears both this field and the stored
        // flag.
        isShowAiTips = JDXLFakeMonkUtils.isShowAiTipMatch();
    }

    @OnClick({R.id.ai_match_btn, R.id.top_right_container, R.id.top_left_container, R.id.filter_tab_container_0, R.id.filter_tab_container_1, R.id.filter_tab_container_2, R.id.filter_tab_container_3, R.id.popup_ai_match_tips_close_iv, R.id.popup_ai_match_tips_click_tv, R.id.home_message_container, R.id.search_edt, R.id.promotion_ivf, R.id.experts_match_tv, R.id.explore_share_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ai_match_btn:
                // Both the AI match button and the popup's link hide the tip permanently, so it is
                // not offered again after the user has used the feature.
                openDetail("/bots/1");
                hideAiTipsTemp();
                hideAiTipsForEver();
                trackClick("", "智能匹配", "", "/bots/1");
                break;
            case R.id.top_right_container:
                openDetail(topRightLink);
                trackClick("服务入口", "右侧服务入口", topRightTitleTv.getText().toString(), topRightLink);
                break;
            case R.id.top_left_container:
                openDetail(topLeftLink);
                trackClick("服务入口", "左侧服务入口", topLeftTitleTv.getText().toString(), topLeftLink);
                break;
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
            case R.id.popup_ai_match_tips_close_iv:
                hideAiTipsTemp();
                hideAiTipsForEver();
                trackClick("智能匹配提示框", "关闭", "", "");
                break;
            case R.id.popup_ai_match_tips_click_tv:
                openDetail("/bots/1");
                hideAiTipsTemp();
                hideAiTipsForEver();
                trackClick("智能匹配提示框", "智能匹配", "", "/bots/1");
                break;
            case R.id.home_message_container:
                // Without a user id this opens the login flow instead of the message list.
                mActivity.startActivity(JDXLFakeMonkUtils.getUserId() == null ? SignupOrLoginActivity.createIntent(mActivity, SignupOrLoginActivity.Usage.Login, SignupOrLoginActivity.StackSituation.NoneWebActivity) : MsgListActivity.createIntent(mActivity));
                trackClick("", "消息入口", "", "/conversation_users");
                break;
            case R.id.promotion_ivf:
                openDetail(promotionLink);
                trackClick("", "咨询指南", "", "");
                break;
            case R.id.experts_match_tv:
                openDetail(matchExpertsLink);
                trackClick("咨询师列表", "匹配咨询师按钮", "", matchExpertsLink);
                break;
            case R.id.search_edt:
                mActivity.startActivity(GlobalSearchActivity.createIntent(mActivity, null));
                trackClick("", "搜索", searchEdt.getHint().toString(), "/search");
                break;
            case R.id.explore_share_iv:
                if (shareBean != null) {
                    // The share image is decoded from resources on each tap and attached to the
                    // bean from the last list response.
                    shareBean.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.share_wx));
                    JDXLSharePanelUtils.showSharePanel(mActivity, shareBean);
                }
                trackClick("", "分享按钮", "", "");
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onScrollToTopEvent(ScrollToTopEvent event) {
        // Only events with position 1 are handled here; the scroll view is sent to the top and the
        // app bar is expanded with animation.
        if (event.getPosition() == 1) {
            nestedScrollView.fullScroll(View.FOCUS_UP);
            nestedScrollView.fullScroll(View.FOCUS_UP);
            appBarLayout.setExpanded(true, true);
        }
    }

    /**
     * Set by blockFilters for 500 ms after a panel opens; during that window tab taps and shadow
     * taps are ignored, which keeps a panel's opening animation from being interrupted.
     */
    private boolean clickLock = false;

    /**
     * controlFragment toggles the panel, and the shadow state afterwards tells which way it went:
     * visible means a panel opened, so its tab is marked and other taps are blocked; gone means it
     * closed, so the header is restored. Page scrolling stays enabled for position 3, whose panel
     * is sized by getMoreFilterHeight.
     */
    private void performFilterClick(int position) {
        if (!clickLock) {
            adjustView();
            controlFragment(position);
            if (isShadowVisible()) {
                indicatorIvList.get(position).setSelected(true);
                titleTvList.get(position).setSelected(true);
                if (position != 3) {
                    setNScrollVScrollable(false);
                }
                blockFilters();
            } else {
                unLockFilters();
            }
        }
    }

    @Subscribe
    public void onExploreRefreshEvent(final ExploreFragmentRefreshEvent event) {
        // dataIsNull becomes false after the first successful list response, so later refresh
        // events do nothing.
        if (dataIsNull) {
            fetchFiltersData();
            fetchExpertsListData(JDXLClient.BASE_API + "/api/v1/experts/list", true);
        }
    }

    /**
     * Set only in renderMoreFilters; once true, fetchFiltersData sends no further requests.
     */
    private boolean filterIsLoaded = false;

    private void initFilters(@Nullable Bundle savedInstanceState) {
        final FragmentManager fragmentManager = getChildFragmentManager();
        // Tabs stay disabled until renderMoreFilters has filled the panels, so a tab cannot open
        // an empty fragment.
        filterTabContainer0.setEnabled(false);
        filterTabContainer1.setEnabled(false);
        filterTabContainer2.setEnabled(false);
        filterTabContainer3.setEnabled(false);
        // On a fresh start the four panels are added with tags "0" to "3". When the state is
        // restored they are looked up by those tags instead, because the child FragmentManager
        // already holds restored copies and adding new ones would duplicate them.
        if (savedInstanceState == null) {
            fragmentList.add(new FilterCityFragment());
            fragmentList.add(new FilterGenericFragment1());
            fragmentList.add(new FilterGenericFragment2());
            fragmentList.add(new FilterMoreFragment());

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragmentList.size(); i++) {
                transaction.add(R.id.filter_detail_container, fragmentList.get(i), String.valueOf(i));
            }
            transaction.commit();
        } else {
            fragmentList.clear();
            fragmentList.add(fragmentManager.findFragmentByTag("0"));
            fragmentList.add(fragmentManager.findFragmentByTag("1"));
            fragmentList.add(fragmentManager.findFragmentByTag("2"));
            fragmentList.add(fragmentManager.findFragmentByTag("3"));
        }
        titleTvList.add((TextView) mRootView.findViewById(R.id.filter_tab_title_tv_0));
        titleTvList.add((TextView) mRootView.findViewById(R.id.filter_tab_title_tv_1));
        titleTvList.add((TextView) mRootView.findViewById(R.id.filter_tab_title_tv_2));
        titleTvList.add((TextView) mRootView.findViewById(R.id.filter_tab_title_tv_3));
        indicatorIvList.add((ImageView) mRootView.findViewById(R.id.filter_tab_indicator_iv_0));
        indicatorIvList.add((ImageView) mRootView.findViewById(R.id.filter_tab_indicator_iv_1));
        indicatorIvList.add((ImageView) mRootView.findViewById(R.id.filter_tab_indicator_iv_2));
        indicatorIvList.add((ImageView) mRootView.findViewById(R.id.filter_tab_indicator_iv_3));
        // Starts with every panel hidden and the shadow gone; filterKey is still empty, so
        // hideFilters skips the tab-title update here.
        hideFilters();
    }

    /**
     * Removing first and re-adding only a non-empty value means choosing an empty value clears
     * that filter. The city, city category and location keys exclude one another: choosing one
     * drops the other two and rewrites filterKey entry 0, so tab 0 reads its label from the new
     * key. This needs filterKey to hold at least one entry, or remove(0) throws.
     */
    private void refreshFilter(String nameValuesKey, NameValuesBean value) {
        filterMap.remove(nameValuesKey);
        if (!TextUtils.isEmpty(value.getValue())) {
            filterMap.put(nameValuesKey, value);
        }
        if (nameValuesKey.equals("filter[city_name]")) {
            filterMap.remove("filter[city_category_id]");
            filterMap.remove("filter[location]");
            filterKey.remove(0);
            filterKey.add(0, new KeyNameBean("filter[city_name]", value.getName()));
        } else if (nameValuesKey.equals("filter[city_category_id]")) {
            filterMap.remove("filter[city_name]");
            filterMap.remove("filter[location]");
            filterKey.remove(0);
            filterKey.add(0, new KeyNameBean("filter[city_category_id]", value.getName()));
        } else if (nameValuesKey.equals("filter[location]")) {
            filterMap.remove("filter[city_name]");
            filterMap.remove("filter[city_category_id]");
            filterKey.remove(0);
            filterKey.add(0, new KeyNameBean("filter[location]", value.getName()));
        }
    }

    @Subscribe
    public void refreshExperts(FilterSelectEvent event) {
        // Keys and values are parallel lists, applied pair by pair so that each city-style key
        // clears its siblings in order.
        for (int i = 0; i < event.getKeys().size(); i++) {
            refreshFilter(event.getKeys().get(i), event.getValues().get(i));
        }
        // Every selection starts a new query for page one, built the same way as the retry URL,
        // and then closes the panel.
        String url = JDXLClient.BASE_API + "/api/v1/experts/list?";
        for (Map.Entry<String, NameValuesBean> entry : filterMap.entrySet()) {
            url += entry.getKey() + "=" + entry.getValue().getValue() + "&";
        }
        if (url.contains("&") || url.contains("list?")) {
            url = url.substring(0, url.length() - 1);
        }
        fetchExpertsListData(url, true);
        hideFilters();
        unLockFilters();
    }

    public void hideFilters() {
        // FragmentTransaction.commit is asynchronous, so the fragments still report their old
        // hidden state until the transaction runs; controlFragment depends on this.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : fragmentList) transaction.hide(fragment);
        transaction.commit();

        setShadowVisible(false);
        setNScrollVScrollable(true);

        for (ImageView imageView : indicatorIvList) imageView.setSelected(false);

        // Titles are updated only once the top filters and at least one more filter are loaded,
        // that is, more than three keys. Each of the first three tabs shows the chosen value's
        // name and is marked when a value is set, and otherwise shows its default label.
        if (filterKey.size() > 3) {
            for (int i = 0; i < 3; i++) {
                TextView textView = titleTvList.get(i);
                if (filterMap.get(filterKey.get(i).getKey()) != null && filterMap.get(filterKey.get(i).getKey()).getValue() != null) {
                    textView.setSelected(true);
                    textView.setText(filterMap.get(filterKey.get(i).getKey()).getName());
                } else {
                    textView.setSelected(false);
                    textView.setText(filterKey.get(i).getName());
                }
            }
            // temp stays null unless at least one more-filter key has a value, so tab 3 is marked
            // when any of its filters is active; its text is never changed.
            String temp = null;
            for (int j = 3; j < filterKey.size(); j++) {
                if (filterMap.get(filterKey.get(j).getKey()) != null) {
                    temp = temp + filterMap.get(filterKey.get(j).getKey()).getName();
                }
            }
            titleTvList.get(3).setSelected(temp == null ? false : true);
        }
    }

    public boolean isShadowVisible() {
        // Panel visibility is tracked only through the shadow, which controlFragment, hideFilters
        // and the tap handlers all read and write.
        return shadowV.getVisibility() == View.VISIBLE;
    }

    private void setShadowVisible(boolean isVisible) {
        shadowV.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setNScrollVScrollable(final boolean scrollable) {
        // The listener is replaced on each call; returning true consumes the touch and so freezes
        // the scroll view while a panel is open.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !scrollable;
            }
        });
    }

    private void fetchFiltersData() {
        // Skipped once the filters are loaded; later calls from a retry or a refresh event then
        // only reload the list.
        if (!filterIsLoaded) {
            OkHttpUtils.get()
                    .url(JDXLClient.BASE_API + "/api/v1/experts/explore_v2")
                    .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                    .build()
                    .execute(new FiltersCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The toast appears only while this fragment is the one the user is
                            // viewing.
                            if (getUserVisibleHint())
                                JDXLToastUtils.showShortToast("网络错误，请点击错误按钮重试");

                        }

                        @Override
                        public void onResponse(FiltersDataBean response, int id) {
                            // Each section is null-checked on its own, so a partial response still
                            // fills whatever it contains.
                            if (response.getData() != null) {
                                if (response.getData().getTop() != null) {
                                    if (response.getData().getTop().getLeft() != null) {
                                        setImage(topLeftIconIvf, response.getData().getTop().getLeft().getIcon());
                                        topLeftLink = response.getData().getTop().getLeft().getLink();
                                        setText(topLeftTitleTv, response.getData().getTop().getLeft().getTitle());
                                        setText(topLeftDescriptionTv, response.getData().getTop().getLeft().getDescription());
                                    }
                                    if (response.getData().getTop().getRight() != null) {
                                        setImage(topRightIconIvf, response.getData().getTop().getRight().getIcon());
                                        topRightLink = response.getData().getTop().getRight().getLink();
                                        setText(topRightTitleTv, response.getData().getTop().getRight().getTitle());
                                        setText(topRightDescriptionTv, response.getData().getTop().getRight().getDescription());
                                    }
                                }
                                if (response.getData().getPromotion() != null) {
                                    setImage(promotionIvf, response.getData().getPromotion().getImage());
                                    promotionLink = response.getData().getPromotion().getLink();
                                }

                                if (response.getData().getFilters() != null) {
                                    handleFiltersData(response.getData().getFilters());
                                }

                                // The match button and its divider appear only when the response
                                // carries a non-empty link; otherwise both are removed from
                                // layout.
                                if (response.getData().getMatch() != null && !TextUtils.isEmpty(response.getData().getMatch().getLink())) {
                                    expertsMatchContainer.setVisibility(View.VISIBLE);
                                    expertsMatchBtnDivider.setVisibility(View.VISIBLE);
                                    matchExpertsLink = response.getData().getMatch().getLink();
                                    setText(expertsMatchTv, response.getData().getMatch().getTitle());
                                } else {
                                    expertsMatchContainer.setVisibility(View.GONE);
                                    expertsMatchBtnDivider.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(response.getData().getSearch_word())) {
                                    searchEdt.setHint(response.getData().getSearch_word());
                                }
                            }
                        }
                    });
        }
    }

    private void handleFiltersData(@NonNull FiltersBean filtersBean) {
        // At least three top filters are required, and only the first three are used, one per
        // fixed panel.
        if (filtersBean.getTop_filters() != null && filtersBean.getTop_filters().size() > 2) {
            renderTopFilters(filtersBean.getTop_filters().get(0), 0);
            renderTopFilters(filtersBean.getTop_filters().get(1), 1);
            renderTopFilters(filtersBean.getTop_filters().get(2), 2);
        }
        // Only a non-empty more-filters list reaches renderMoreFilters, which is where the tabs
        // get enabled and filterIsLoaded is set.
        if (filtersBean.getMore_filters() != null && filtersBean.getMore_filters().size() > 0) {
            renderMoreFilters(filtersBean.getMore_filters());
        }
    }

    private void renderTopFilters(FiltersDetailBean filtersDetailBean, int index) {
        setDataToFragment(filtersDetailBean, index);
        // Adds the panel's key in tab order as "filter[key]"; a server key of gender becomes
        // filter[gender], the form filterMap and the request query use.
        if (titleTvList.get(index) != null)
            titleTvList.get(index).setText(filtersDetailBean.getName());
        filterKey.add(new KeyNameBean("filter[" + filtersDetailBean.getKey() + "]", filtersDetailBean.getName()));
    }

    private void setDataToFragment(FiltersDetailBean filtersDetailBean, int index) {
        // The casts rely on fragmentList holding the city panel, the two generic panels and the
        // more panel in that order.
        switch (index) {
            case 0:
                FilterCityFragment cityFragment = (FilterCityFragment) fragmentList.get(0);
                cityFragment.setData(filtersDetailBean);
                break;
            case 1:
                FilterGenericFragment1 generic1Fragment = (FilterGenericFragment1) fragmentList.get(1);
                generic1Fragment.setData(filtersDetailBean);
                break;
            case 2:
                FilterGenericFragment2 generic2Fragment = (FilterGenericFragment2) fragmentList.get(2);
                generic2Fragment.setData(filtersDetailBean);
                break;
            default:
                break;
        }
    }

    private void renderMoreFilters(List<FiltersDetailBean> moreFilters) {
        // All more filters share the fourth panel, which receives the full list and a height to
        // fill.
        if (fragmentList.size() == 4) {
            FilterMoreFragment moreFragment = (FilterMoreFragment) fragmentList.get(3);
            moreFragment.setData(moreFilters, getMoreFilterHeight());
        }
        for (FiltersDetailBean detailBean : moreFilters) {
            // Each more-filter key is recorded with the same label, so hideFilters can find them
            // from index 3 onward.
            filterKey.add(new KeyNameBean("filter[" + detailBean.getKey() + "]", "更多"));
        }
        // Marks the filters as loaded and enables the tabs only after every panel has its data.
        filterIsLoaded = true;

        filterTabContainer0.setEnabled(true);
        filterTabContainer1.setEnabled(true);
        filterTabContainer2.setEnabled(true);
        filterTabContainer3.setEnabled(true);
    }

    /**
     * Height left for the more panel: screen height minus status bar, theme action bar size, a
     * fixed 56 dp and navigation bar. For example, 1920 - 72 - 168 - 168 (56 dp at 3x) - 0 = 1512
     * px.
     */
    private int getMoreFilterHeight() {
        TypedArray typedArray = mActivity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int actionBarH = (int) typedArray.getDimension(0, 0);
        typedArray.recycle();
        return DensityUtil.getScreenH(mActivity)
                - DensityUtil.getStatusBarH(mActivity)
                - actionBarH
                - DensityUtil.dip2px(mActivity, 56f)
                - DensityUtil.getNavigationBarrH(mActivity);
    }

    /**
     * hideFilters queues hiding all panels, but isHidden still reports the state from before that
     * queued transaction. A hidden panel is therefore shown after the others are hidden, and the
     * open one is hidden again, so tapping the open tab closes it and tapping another switches
     * panels.
     */
    private void controlFragment(int index) {
        hideFilters();
        if (fragmentList.size() > index) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.animator.filter_fragment_in, R.animator.filter_fragment_out);
            if (fragmentList.get(index).isHidden()) {
                setShadowVisible(true);
                transaction.show(fragmentList.get(index));
            } else {
                setShadowVisible(false);
                transaction.hide(fragmentList.get(index));
            }
            transaction.commit();
        }
    }

    /**
     * Writes one debug line under the tag FiltersD, combining the fragment name with its visible
     * and hidden flags and the given token status.
     */
    private void printLog(String fragmentName, boolean isVisible, boolean isHidden, boolean isAdded, String windowTokenStatus) {
        Log.d("FiltersD", fragmentName + "状态：\n" + (isVisible ? "可见" : " 不可见\n") + (isHidden ? "Hidden" : "No Hidden\n") + windowTokenStatus + "\n\n");
    }

    private void watchNestedView() {
        // One loading row is reused for every page request, and it replaces the footer at the end
        // of the list.
        final NewExpertsBean.DataBean footerBean = new NewExpertsBean.DataBean();
        footerBean.setType("loading_view");
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Paging starts only when the list is taller than 3000 px and the user scrolls
                // down to within 2500 px of its height. For example, height 6000 and scrollY 3600
                // leave 2400, so the next page is requested, provided a next link exists, no
                // request is pending and the current page is below allPageCount.
                if (expertsRv.getHeight() > 3000) {
                    // pull up
                    if (scrollY > oldScrollY && expertsRv.getHeight() - scrollY < 2500) {
                        if (linksBean.getNext() != null && !lock && linksBean.getCurrent_page() < allPageCount) {
                            lock = true;
                            expertsListAdapter.remove(expertsListAdapter.getData().size() - 1);
                            expertsListAdapter.addData(footerBean);
                            fetchExpertsListData(linksBean.getNext(), false);
                        }
                    }
                }
            }
        });
    }

    private void initExperts() {
        // Keeps the list at least nearly a screen tall, so the scroll view can move far enough to
        // collapse the header even with a short list.
        expertsRv.setMinimumHeight(DensityUtil.getScreenH(mActivity) - 500);
        expertsListAdapter = new ExpertsListAdapter(null);
        // Nested scrolling is off so that the outer NestedScrollView does all the scrolling; the
        // scroll listener then sees every movement.
        expertsRv.setNestedScrollingEnabled(false);
        expertsRv.setLayoutManager(new LinearLayoutManager(mActivity));
        expertsListAdapter.openLoadAnimation(3);
        expertsRv.setAdapter(expertsListAdapter);
        expertsRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only expert and promotion rows open a link; footer and loading rows do nothing.
                // The tracked label is one-based, so the first row is reported as "列表1".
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
     * needClear starts a new query. It empties the list and shows a placeholder while loading; on
     * error it shows netErrorView, whose tap retries. Without needClear, a page is appended; a
     * failure puts the footer back, unlocks paging and shows a toast. Answers to an older query
     * are ignored.
     */
    private void fetchExpertsListData(String url, final boolean needClear) {
        // A new query also clears lock, so a page request left pending from the old query cannot
        // block paging for the new one.
        if (needClear) {
            requestSerial++;
            lock = false;
        }
        final int serial = requestSerial;
        // Fades out the AI match area and shows the loading placeholder; onResponse fades the area
        // back in.
        if (needClear && expertsListAdapter != null) {
            aiMatchContainer.animate().alpha(0f).setDuration(100);
            expertsListAdapter.setNewData(null);
            expertsListAdapter.setEmptyView(mActivity.getLayoutInflater().inflate(R.layout.layout_empty_experts_list, (ViewGroup) expertsRv.getParent(), false));
        }
        OkHttpUtils.get().url(url).addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new ExpertsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A newer query has started since this request was sent, so this result is
                        // dropped.
                        if (serial != requestSerial) {
                            return;
                        }
                        // A failed page turns the loading row back into a footer and clears lock,
                        // so scrolling can request the page again.
                        if (!needClear) {
                            if (expertsListAdapter.getData().size() > 1) {
                                expertsListAdapter.remove(expertsListAdapter.getData().size() - 1);
                                NewExpertsBean.DataBean footerBean = new NewExpertsBean.DataBean();
                                footerBean.setType("footer");
                                expertsListAdapter.addData(footerBean);
                            }
                            lock = false;
                        }
                        if (getUserVisibleHint()) {
                            if (needClear)
                                expertsListAdapter.setEmptyView(netErrorView);
                            else
                                JDXLToastUtils.showShortToast("网络错误，请检查网络并退出重试");
                        }
                    }

                    @Override
                    public void onResponse(NewExpertsBean response, int id) {
                        if (serial != requestSerial) {
                            return;
                        }
                        // A response without data changes nothing, including shareBean and the
                        // links.
                        if (response.getData() != null) {
                            shareBean = response.getShare();
                            linksBean = response.getLinks();
                            final NewExpertsBean.DataBean footerBean = new NewExpertsBean.DataBean();
                            footerBean.setType("footer");
                            if (needClear) {
                                // For a new query, an empty result shows the no-experts view, and
                                // any other result replaces the list and adds a footer row so that
                                // later pages can swap it out.
                                allPageCount = linksBean.getPage_count();
                                if (response.getData().size() == 0) {
                                    expertsListAdapter.setEmptyView(mActivity.getLayoutInflater().inflate(R.layout.layout_no_experts_list, (ViewGroup) expertsRv.getParent(), false));
                                } else {
                                    expertsListAdapter.setNewData(response.getData());
                                    expertsListAdapter.addData(footerBean);
                                }
                            } else {
                                // A page is appended only if the list still holds rows besides the
                                // last one, which is the loading row placed by the scroll
                                // listener.
                                if (expertsListAdapter.getData().size() > 1) {
                                    expertsListAdapter.remove(expertsListAdapter.getData().size() - 1);
                                    expertsListAdapter.addData(response.getData());
                                    expertsListAdapter.addData(footerBean);
                                }
                                lock = false;
                            }
                            dataIsNull = false;
                            hasLoaded = true;
                            // The AI tip is made visible only while the user has not dismissed it
                            // permanently.
                            if (isShowAiTips) {
                                aiMatchTipsContainer.setVisibility(View.VISIBLE);
                            }
                            aiMatchContainer.setVisibility(View.VISIBLE);
                            aiMatchContainer.animate().alpha(1f).setDuration(800);
                        }
                    }
                });
    }

    private void adjustView() {
        // Collapses the header with animation and scrolls to the top, so the filter bar sits in
        // place before a panel opens.
        appBarLayout.setExpanded(false, true);
        nestedScrollView.fullScroll(View.FOCUS_UP);
        nestedScrollView.fullScroll(View.FOCUS_UP);
    }

    public void blockFilters() {
        hideAiTipsTemp();
        hideAiMatchBtn();
        clickLock = true;
        // The Handler is created on the calling thread, which is the UI thread for tap handlers,
        // so the delayed reset runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickLock = false;
                // After the delay the parallax header is removed from layout while the panel stays
                // open; unLockFilters makes it visible again.
                parallaxContainer.setVisibility(View.GONE);
            }
        }, 500);
    }

    public void unLockFilters() {
        parallaxContainer.setVisibility(View.VISIBLE);
        // The app bar is collapsed without animation, so restoring the parallax container does not
        // make the header jump back open.
        appBarLayout.setExpanded(false, false);
        showAiMatchBtn();
        showAiTips();
    }

    private void showAiMatchBtn() {
        aiMatchBtn.animate().translationY(0f);
    }

    private void hideAiMatchBtn() {
        // Slides the button down by its own height plus 60 dp, enough to move it fully out of
        // view.
        aiMatchBtn.animate().translationY(aiMatchBtn.getHeight() + DensityUtil.dip2px(mActivity, 60));
    }

    private void hideAiTipsTemp() {
        // Only fades the tip out; it stays in layout, so showAiTips can fade it back in.
        aiMatchTipsContainer.animate().alpha(0f).setDuration(100);
    }

    private void hideAiTipsForEver() {
        aiMatchTipsContainer.setVisibility(View.INVISIBLE);
        isShowAiTips = false;
        // Clears the stored flag as well, so lazyLoad reads false the next time it runs.
        JDXLFakeMonkUtils.setAiMatchTipFlag(false);
    }

    private void showAiTips() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is checked when the delay ends, so a permanent dismissal during those
                // 500 ms still keeps the tip hidden.
                if (isShowAiTips)
                    aiMatchTipsContainer.animate().alpha(1f).setDuration(500);
            }
        }, 500);
    }

    private void setText(@Nullable TextView textView, @Nullable String content) {
        // Null text leaves the view's existing text in place instead of clearing it.
        if (textView != null && content != null)
            textView.setText(content);
    }

    private void setImage(@Nullable ImgViewFresco imgViewFresco, @Nullable String imgUrl) {
        if (imgViewFresco != null && !TextUtils.isEmpty(imgUrl)) {
            imgViewFresco.setImageURI(imgUrl.contains("http") ? imgUrl : "https:" + imgUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a destroyed fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        // Every tap on this screen reports its parent name, element name, shown text and target
        // path through this one call.
        SensorsUtils.track_click(mActivity, parentName, name, text, xpath);
    }

}
