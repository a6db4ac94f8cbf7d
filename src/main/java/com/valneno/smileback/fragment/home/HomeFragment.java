/*
 * Builds the home screen from one HTTP payload. The payload is fetched on lazy load, on
 * pull-to-refresh and on a refresh event, and split into a banner carousel, a three-column service
 * grid, a horizontal topic strip and two vertical lists. Each section hides its loading
 * placeholder once it gets data. A separate to-do request runs on every resume and drives a tip
 * bar whose link opens on tap. EventBus links the fragment to sibling screens: it receives refresh
 * and scroll-to-top events and posts refresh events after a pull. The response handler writes into
 * adapters that init creates, so init must have run before any fetch.
 */
package com.valneno.smileback.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.GlobalSearchActivity;
import com.valneno.smileback.activity.account.SignupOrLoginActivity;
import com.valneno.smileback.activity.message.MsgListActivity;
import com.valneno.smileback.adapter.home.HomeItemsAdapter;
import com.valneno.smileback.adapter.home.HomePromotionAdapter;
import com.valneno.smileback.adapter.home.HomeServiceGridAdapter;
import com.valneno.smileback.adapter.home.HomeTopicAdapter;
import com.valneno.smileback.base.branchl.LazyLoadFragment;
import com.valneno.smileback.bean.HomePageBean;
import com.valneno.smileback.bean.HomeToDoBean;
import com.valneno.smileback.callbacks.HomePageCallback;
import com.valneno.smileback.callbacks.HomeTipsCallback;
import com.valneno.smileback.event.BuildWebSocketEvent;
import com.valneno.smileback.event.ScrollToTopEvent;
import com.valneno.smileback.event.WarmUpEvent;
import com.valneno.smileback.event.home.ExploreFragmentRefreshEvent;
import com.valneno.smileback.event.home.HomeActivityRefreshEvent;
import com.valneno.smileback.event.home.HomeFragmentRefreshEvent;
import com.valneno.smileback.event.home.MineFragmentRefreshEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLAPPUtils;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.CSwipeRefreshLayout;
import com.valneno.smileback.views.NetworkImageHolderView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnRefreshListener so the swipe container calls onRefresh on this fragment directly.
 */
public class HomeFragment extends LazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.home_message_container)
    LinearLayout homeMessageContainer;
    @BindView(R.id.top_bar_container)
    LinearLayout topBarContainer;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.home_container)
    LinearLayout homeContainer;
    @BindView(R.id.home_container_swipe_container)
    CSwipeRefreshLayout homeContainerSwipeContainer;
    @BindView(R.id.home_tips_container)
    LinearLayout homeTipsContainer;
    @BindView(R.id.home_tips_tv)
    TextView homeTipsTv;
    @BindView(R.id.home_banner)
    ConvenientBanner homeBanner;
    @BindView(R.id.service_grid_rv)
    RecyclerView serviceGridRv;
    @BindView(R.id.topic_title_tv)
    TextView topicTitleTv;
    @BindView(R.id.topic_cards_rv)
    RecyclerView topicCardsRv;
    @BindView(R.id.promotion_list_rv)
    RecyclerView promotionListRv;
    @BindView(R.id.items_list_rv)
    RecyclerView itemsListRv;
    @BindView(R.id.iv_round_red)
    ImageView ivRoundRed;
    @BindView(R.id.banner_loading_view_iv)
    ImageView bannerLoadingViewIv;
    @BindView(R.id.service_loading_view_iv)
    ImageView serviceLoadingViewIv;
    @BindView(R.id.topic_loading_view_iv)
    ImageView topicLoadingViewIv;
    @BindView(R.id.promotion_loading_view_iv)
    ImageView promotionLoadingViewIv;
    @BindView(R.id.items_loading_view_iv)
    ImageView itemsLoadingViewIv;

    /**
     * Parallel lists: index i holds banner i's image URL here and its link in mBannerLocation. A
     * click at position i therefore reads the link at the same index, so both lists are cleared
     * and refilled together on each response.
     */
    private List<String> mNetworkImages = new ArrayList<>();
    private List<String> mBannerLocation = new ArrayList<>();
    /**
     * Banner size in pixels, set by calculateScale and applied in initBanner; both stay 0 until
     * calculateScale runs.
     */
    private int mBannerWidth;
    private int mBannerHeight;

    private HomeServiceGridAdapter homeServiceGridAdapter;
    private HomeTopicAdapter homeTopicAdapter;
    private HomePromotionAdapter homePromotionAdapter;
    private HomeItemsAdapter homeItemsAdapter;
    /**
     * Set to true by onRefresh and reset to false at the start of fetchHomePageData. Pulls made
     * while it is true do nothing.
     */
    private boolean isRefreshing = false;//是否处于刷新状态
    /**
     * Link from the latest to-do response that carried text, opened when the tip bar is tapped; it
     * stays null until such a response arrives.
     */
    private String mHomeTipsLink;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, including while it is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init() {
        super.init();
        // calculateScale must come first because initBanner reads mBannerWidth and mBannerHeight;
        // otherwise the banner would be sized 0 by 0.
        calculateScale();
        initBanner();
        initService();
        initTopic();
        initPromotion();
        initItems();
        initSwipeRefresh();
    }

    @Override
    protected void lazyLoad() {
        // Only the home payload is fetched here; the to-do tips are requested from onResume
        // instead.
        fetchHomePageData();
    }

    /**
     * 计算Banner尺寸
     */
    private void calculateScale() {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //横向共留出24dp
        int youNeedPx = (int) (24 * metrics.density + 0.5f);
        int mScreenWidth = JDXLAPPUtils.getScreenWidth(getActivity());
        // Example: a 1080 px screen gives width 1080 - 72 = 1008 and height 1008 * 2 / 5 = 403,
        // because integer division drops the .2. This keeps a 5:2 ratio.
        mBannerWidth = mScreenWidth - youNeedPx;
        mBannerHeight = mBannerWidth * 2 / 5;
    }

    /**
     * 设置Banner尺寸和点击事件
     */
    private void initBanner() {
        // Overwrites the layout size with the computed pixels, so the banner keeps its ratio on
        // any screen width.
        ViewGroup.LayoutParams params = homeBanner.getLayoutParams();
        params.width = mBannerWidth;
        params.height = mBannerHeight;
        homeBanner.setLayoutParams(params);
        homeBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes mBannerLocation in the same order as the images. The
                // tracking label is 1-based, so position 0 is reported as "轮播图1".
                openDetail(mBannerLocation.get(position));
                trackClick("轮播图推荐位", "轮播图" + (position + 1), "", mBannerLocation.get(position));
            }
        });
    }

    /**
     * Called after each successful banner refill; it hands the current image list to the banner.
     * With exactly one image, the banner shows it without an indicator or auto-turning.
     */
    private void homeBannerSetting() {
        homeBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, mNetworkImages);
        //多于一张图时才设置翻页指示器和自动翻页
        if (mNetworkImages.size() > 1) {
            homeBanner.setPageIndicator(new int[]{R.drawable.home_oval, R.drawable.home_oval_active});
            //设置自动切换（同时设置了切换时间间隔）
            homeBanner.startTurning(4 * 1000);//自动翻页
            homeBanner.setScrollDuration(1000);//修改滑动速度
        }
    }

    private void initService() {
        homeServiceGridAdapter = new HomeServiceGridAdapter(mActivity);
        // Service entries are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        serviceGridRv.setLayoutManager(gridLayoutManager);
        serviceGridRv.setItemAnimator(new DefaultItemAnimator());
        serviceGridRv.setAdapter(homeServiceGridAdapter);
    }

    private void initTopic() {
        homeTopicAdapter = new HomeTopicAdapter(mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        topicCardsRv.setLayoutManager(linearLayoutManager);
        topicCardsRv.setItemAnimator(new DefaultItemAnimator());
        topicCardsRv.setAdapter(homeTopicAdapter);
    }

    private void initPromotion() {
        homePromotionAdapter = new HomePromotionAdapter(mActivity);
        // Vertical scrolling is disabled so this list does not consume drags and the enclosing
        // scroll view moves the whole page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        promotionListRv.setLayoutManager(linearLayoutManager);
        promotionListRv.setItemAnimator(new DefaultItemAnimator());
        promotionListRv.setAdapter(homePromotionAdapter);
    }

    private void initItems() {
        homeItemsAdapter = new HomeItemsAdapter(mActivity);
        // Same non-scrolling vertical setup as the promotion list, for the same reason.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemsListRv.setLayoutManager(linearLayoutManager);
        itemsListRv.setItemAnimator(new DefaultItemAnimator());
        itemsListRv.setAdapter(homeItemsAdapter);
    }

    //下拉刷新
    private void initSwipeRefresh() {
        homeContainerSwipeContainer.setOnRefreshListener(this);
        homeContainerSwipeContainer.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Sets the spinner's pull-down end position to 300 px without scaling it.
        homeContainerSwipeContainer.setProgressViewEndTarget(false, 300);
    }

    //首页待办提示
    private void fetchHomeTips(final boolean isFirstIn) {
        // Sends the device token in the X-JDXL header. isFirstIn only decides whether a failure
        // shows a toast; its one caller, onResume, passes false, so failures there stay silent.
        OkHttpUtils
                .get()
                .url(JDXLClient.BASE_API + "/api/v1/todo")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new HomeTipsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isFirstIn) {
                            JDXLToastUtils.showShortToast("网络异常，请下拉刷新");
                        }
                    }

                    @Override
                    public void onResponse(HomeToDoBean response, int id) {
                        // A null payload or null text hides the bar and returns before
                        // mHomeTipsLink is touched, so the previous link is kept. View null checks
                        // cover a response that arrives after the views are gone.
                        if (response.getData() == null || response.getData().getText() == null) {
                            if (homeTipsContainer != null) homeTipsContainer.setVisibility(View.GONE);
                            return;
                        }
                        if (homeTipsContainer != null) homeTipsContainer.setVisibility(View.VISIBLE);
                        if (homeTipsTv != null) homeTipsTv.setText(response.getData().getText());
                        // The link always follows the latest response, so a null link clears the
                        // previous mHomeTipsLink.
                        mHomeTipsLink = response.getData().getLink();
                    }
                });
    }

    //获取首页数据
    private void fetchHomePageData() {
        // Clears the guard and stops the spinner before the request is sent. The spinner therefore
        // disappears at once rather than when the data arrives, and a new pull can start
        // immediately.
        isRefreshing = false;
        if (homeContainerSwipeContainer != null) homeContainerSwipeContainer.setRefreshing(false);
        OkHttpUtils
                .get()
                .url(JDXLClient.BASE_API + "/api/v1/home/www_v3")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new HomePageCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络错误，请下拉刷新重试");
                    }

                    @Override
                    public void onResponse(HomePageBean response, int id) {
                        // A null banner means the views are gone, so the response is dropped.
                        // Server errors are shown in a Snackbar anchored on the banner, and no
                        // section is updated.
                        if (homeBanner == null) return;
                        if (response.errors != null) {
                            Snackbar.make(homeBanner, response.errors.getDetail(), Snackbar.LENGTH_SHORT).show();
                            return;
                        }
                        if (response.getData() == null) {
                            return;
                        }
                        // Each section is updated on its own. A missing or empty section keeps its
                        // previous data and its loading placeholder as they were.
                        if (response.getData().getBanners() != null && !response.getData().getBanners().isEmpty()) {
                            mNetworkImages.clear();
                            mBannerLocation.clear();
                            for (int i = 0; i < response.getData().getBanners().size(); i++) {
                                mNetworkImages.add(response.getData().getBanners().get(i).getImage().contains("http") ? response.getData().getBanners().get(i).getImage() : "https:" + response.getData().getBanners().get(i).getImage());
                                mBannerLocation.add(response.getData().getBanners().get(i).getLink());
                            }
                            if (bannerLoadingViewIv != null) {
                                bannerLoadingViewIv.setVisibility(View.GONE);
                            }
                            //首页banner
                            homeBannerSetting();
                        }
                        //服务入口
                        if (response.getData().getService() != null && !response.getData().getService().isEmpty()) {
                            homeServiceGridAdapter.setData(response.getData().getService());
                            serviceLoadingViewIv.setVisibility(View.GONE);
                        }
                        //热点专题
                        if (response.getData().getTopic() != null) {
                            // The topic title is set even when the topic's list is empty, and the
                            // placeholder then stays visible.
                            topicTitleTv.setText(response.getData().getTopic().getTitle());
                            if (response.getData().getTopic().getLists() != null && !response.getData().getTopic().getLists().isEmpty()) {
                                homeTopicAdapter.setData(response.getData().getTopic().getLists());
                                topicLoadingViewIv.setVisibility(View.GONE);
                            }
                        }
                        //活动列表
                        if (response.getData().getPromotion() != null) {
                            // The header title, link text and link are set even when the promotion
                            // list is empty.
                            homePromotionAdapter.setHeaderData(response.getData().getPromotion().getTitle(), response.getData().getPromotion().getLink_text(), response.getData().getPromotion().getLink());
                            if (response.getData().getPromotion().getLists() != null && !response.getData().getPromotion().getLists().isEmpty()) {
                                homePromotionAdapter.setGenericData(response.getData().getPromotion().getLists());
                                promotionLoadingViewIv.setVisibility(View.GONE);
                            }
                        }
                        //热门商品
                        if (response.getData().getItem() != null) {
                            // As with promotions, the header fields are applied before the list is
                            // checked.
                            homeItemsAdapter.setSpecialData(response.getData().getItem().getTitle(), response.getData().getItem().getLink_text(), response.getData().getItem().getLink());
                            if (response.getData().getItem().getLists() != null && !response.getData().getItem().getLists().isEmpty()) {
                                homeItemsAdapter.setGenericData(response.getData().getItem().getLists());
                                itemsLoadingViewIv.setVisibility(View.GONE);
                            }

                        }
                        // The search hint changes only for a non-empty word; otherwise the earlier
                        // hint remains.
                        if (!TextUtils.isEmpty(response.getData().getSearch_word())) {
                            searchEdt.setHint(response.getData().getSearch_word());
                        }
                        // These flags are not declared in this class. They are set only after a
                        // response with data, and clearing dataIsNull stops
                        // onHomeFragmentRefreshEvent from fetching again.
                        dataIsNull = false;
                        hasLoaded = true;
                    }
                });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //防止下拉过程中，多次调用fetchHomePageData()
        if (!isRefreshing) {
            // The guard is set before the 500 ms delay, so repeated pull callbacks during that
            // delay are ignored. The Handler posts to the calling thread's looper.
            isRefreshing = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With no device token, no request is made; HomeActivityRefreshEvent is posted
                    // instead. With a token, this page refetches and the warm-up, explore, mine
                    // and web-socket events are posted.
                    if (TextUtils.isEmpty(JDXLApplication.getInstance().getDeviceToken())) {
                        EventBus.getDefault().post(new HomeActivityRefreshEvent());
                    } else {
                        EventBus.getDefault().post(new WarmUpEvent());
                        fetchHomePageData();
                        //刷新探索页面信息
                        EventBus.getDefault().post(new ExploreFragmentRefreshEvent());
                        //刷新我的页面信息
                        EventBus.getDefault().post(new MineFragmentRefreshEvent());
                        EventBus.getDefault().post(new BuildWebSocketEvent());
                    }
                }
            }, 500);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tips are refetched on every resume, passing false so network errors are not toasted.
        fetchHomeTips(false);
        if (homeMessageContainer != null) {
            // The message entry shows only when a user id is non-empty.
            homeMessageContainer.setVisibility(TextUtils.isEmpty(JDXLFakeMonkUtils.getUserId()) ? View.GONE : View.VISIBLE);
        }
        //开始自动翻页
        if (mNetworkImages.size() > 1) {
            homeBanner.startTurning(4 * 1000);//自动翻页
        }
        // onResume also runs while the fragment is hidden, so tracking and the unread dot run only
        // when it is visible. onHiddenChanged covers it becoming visible later, and INVISIBLE
        // keeps the dot's space in the layout.
        if (!isHidden()) {
            SensorsUtils.trackAppViewScreen(mActivity, "首页");
            ivRoundRed.setVisibility(JDXLApplication.getInstance().getUnreadMsgCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            SensorsUtils.trackAppViewScreen(mActivity, "首页");
            ivRoundRed.setVisibility(JDXLApplication.getInstance().getUnreadMsgCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the restart in onResume, so the banner does not turn while the screen is
        // paused.
        homeBanner.stopTurning();//停止翻页
    }

    @OnClick({R.id.search_edt, R.id.home_message_container, R.id.home_tips_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_edt://搜索
                //跳转到 GlobalSearchActivity
                mActivity.startActivity(GlobalSearchActivity.createIntent(mActivity, null));
                //Sensors
                trackClick("", "搜索", searchEdt.getHint().toString(), "/search");
                break;
            case R.id.home_message_container:
                // Without a user id the login screen opens instead of the message list; the click
                // is tracked either way.
                if (JDXLFakeMonkUtils.getUserId() == null) {
                    mActivity.startActivity(SignupOrLoginActivity.createIntent(mActivity, SignupOrLoginActivity.Usage.Login, SignupOrLoginActivity.StackSituation.NoneWebActivity));
                } else {
                    //跳转到 MsgListActivity
                    mActivity.startActivity(MsgListActivity.createIntent(mActivity));
                }
                //Sensors
                trackClick("", "消息入口", "", "/conversation_users");
                break;
            case R.id.home_tips_container:
                // Opens the link from the latest to-do response with text, which may be null
                // before any such response.
                openDetail(mHomeTipsLink);
                //Sensors
                trackClick("", "Todo 事项", homeTipsTv.getText().toString(), mHomeTipsLink);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onHomeFragmentRefreshEvent(HomeFragmentRefreshEvent event) {
        // Refetches only while no response with data has arrived yet (dataIsNull still true);
        // after that this event does nothing.
        if (dataIsNull) {
            fetchHomePageData();
        }
    }

    @Subscribe
    public void onScrollToTopEvent(ScrollToTopEvent event) {
        // Only events with position 0 scroll this page to the top.
        if (event.getPosition() == 0) {
            scrollview.fullScroll(View.FOCUS_UP);
            scrollview.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * SensorsDataAPI Method
     */
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        // Passes all four values unchanged to SensorsUtils.track_click, together with the host
        // activity.
        SensorsUtils.track_click(mActivity, parentName, name, text, xpath);
    }

}
