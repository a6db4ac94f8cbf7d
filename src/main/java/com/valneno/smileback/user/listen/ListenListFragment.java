/*
 * Shows the listen screen: a banner, the user's identity entries, rotating recommendation
 * comments, optional tabs and a list of listeners the user can connect to, plus a one-time choice
 * dialog. onViewCreated wires the views and calls requestApi, which loads a ListenBean through the
 * host ListenActivity's view model and hands its parts to setBannerAndShare, setUser,
 * setRecommendList, setListenerList and showSelectDialog in that order. Later reloads go through
 * onRefresh, which refetches only the listener list for mSelectTab; pull-to-refresh, tab
 * selection, the hint view and onResume all trigger it. The host activity is cast to
 * ListenActivity throughout.
 */
package com.valneno.smileback.user.listen;

import android.content.Intent;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.model.BannerModel;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.ResponseError;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.im.IM;
import com.valneno.smileback.main.share.ShareData;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.listen.call.CallResultDelegate;
import com.valneno.smileback.user.listen.examiner.ExaminerActivity;
import com.valneno.smileback.user.listen.im.AppTIMCallBack;
import com.valneno.smileback.user.listen.listener.ListenerActivity;
import com.valneno.smileback.user.listen.model.CallInfo;
import com.valneno.smileback.user.listen.model.ListenBean;
import com.valneno.smileback.user.listen.model.ListenTabBean;
import com.valneno.smileback.user.listen.model.ListenUser;
import com.valneno.smileback.user.listen.model.Listener;
import com.valneno.smileback.user.listen.model.Recommend;
import com.valneno.smileback.user.listen.view.ListenListInfoDialog;
import com.valneno.smileback.user.listen.view.ListenListWarnDialog;
import com.valneno.smileback.user.listen.view.ListenSelectDialog;
import com.valneno.smileback.user.listen.view.ListenTabsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the adapter's child-click listener and as the refresh layout's listener, so
 * onItemChildClick and onRefresh are entered from those widgets.
 */
public class ListenListFragment extends JDBaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {

    /**
     * Created with the fragment, so it exists before the views; it is attached to the RecyclerView
     * only later in onViewCreated.
     */
    private Adapter mAdapter = new Adapter();

    private AppBarLayout appBarLayout;
    private StatusView status_view;
    private RecyclerView listView;
    private SmartRefreshLayout refreshLayout;
    private View backgroundView;
    private View topView;
    private TextView errorTitleView;
    private TextView hintView;
    private Banner banner_view;

    @Override
    public Integer onCreateViewId() {
        return R.layout.fragment_listen_list;
    }

    @Override
    protected void onViewCreated(final View view) {
        super.onViewCreated(view);

        // This view becomes the adapter's empty view and holds errorTitleView, so error text from
        // the server or a failed request appears in the list area when there are no rows.
        backgroundView = LayoutInflater.from(view.getContext()).inflate(R.layout.listen_list_null_view, null);
        errorTitleView = backgroundView.findViewById(R.id.listen_list_null_title);
        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_logo, null);
        bottomView.setBackgroundColor(Color.WHITE);
        mAdapter.addFooterView(bottomView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(backgroundView);

        banner_view = view.findViewById(R.id.banner_view);
        // Each path handed to the loader is an element of the list given to setImages in
        // setBannerAndShare, which is why the cast to BannerModel holds.
        banner_view.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (path == null || context == null) {
                    return;
                }

                BannerModel bannerModel = (BannerModel) path;
                String url = JDXLClient.getImageURL(bannerModel.image);
                Glide.with(context).load(url).placeholder(R.color.background).into(imageView);
            }
        });
        // The click position indexes mBanners, which must be the same list that setBannerAndShare
        // passed to setImages; otherwise the link opened would not match the image tapped.
        banner_view.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(final int position) {
                ListenActivity listenActivity = (ListenActivity) getActivity();
                if (listenActivity == null) {
                    return;
                }
                MineTrackHelper.track(listenActivity).put("index", String.valueOf(position)).track("banner");

                final BannerModel model = mBanners.get(position);
                WebActivity.showWeb(model.link, listenActivity);
            }
        });

        // 状态
        status_view = view.findViewById(R.id.status_view);
        // Tapping the status view retries the full load, not just the listener list.
        status_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestApi();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 刷新
        refreshLayout = view.findViewById(R.id.listen_list_refresh);
        refreshLayout.setOnRefreshListener(this);

        // appBar
        appBarLayout = view.findViewById(R.id.listen_list_appbar);

        // 身份
        identityView = view.findViewById(R.id.listen_list_identity);
        listenerView = view.findViewById(R.id.listen_list_listener);
        // Each identity entry opens its own activity through showOld.
        listenerView.setOnClickListener(v-> {
            showOld(new Intent(getContext(), ListenerActivity.class), null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        examinerView = view.findViewById(R.id.listen_list_examiner);
        examinerView.setOnClickListener(v-> {
            showOld(new Intent(getContext(), ExaminerActivity.class), null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 评论
        feedbackListView = view.findViewById(R.id.feedback_list);
        commentNameView = view.findViewById(R.id.listen_list_comments_title);
        commentContentView = view.findViewById(R.id.listen_list_comments_content);

        // hint
        hintView = view.findViewById(R.id.listen_list_hint);
        hintView.setVisibility(View.GONE);
        // The hint is dismissed first, then the listener list is reloaded.
        hintView.setOnClickListener(v->{
            hintView.setVisibility(View.GONE);
            onRefresh(refreshLayout);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // tabs
        tabs_view = view.findViewById(R.id.tabs_view);
        tabs_view.setScreenAutoTracker((ListenActivity) getActivity());
        // mSelectTab must be stored before onRefresh runs, because onRefresh requests the list for
        // that tab; clearing the rows and error first keeps the old tab's listeners from showing
        // while the new request is pending.
        tabs_view.setOnTabSelectedListener(new ListenTabsView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(ListenTabBean.TabBean tab) {
                mSelectTab = tab;
                errorTitleView.setVisibility(View.GONE);
                mAdapter.setNewData(null);
                ListenListFragment.this.onRefresh(refreshLayout);
            }
        });

        // 列表
        listView = view.findViewById(R.id.listen_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fades the back-to-top button in or out when scrolling stops. It waits for the idle
        // state, and it skips while a fade is still running (alpha strictly between 0 and 1). Each
        // row is taken as 125dp tall: with dp2px(125) = 375 and a list 1500px high, first visible
        // position 4 gives 1500 <= 1500, so the button hides; position 5 gives 1875, so it shows.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (topView == null) {
                    return;
                }
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                if (topView.getAlpha() > 0 && topView.getAlpha() < 1) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                int position = manager.findFirstVisibleItemPosition();
                if (position < 0) {
                    return;
                }
                int height = recyclerView.getHeight();
                float alpha;
                if (position * SizeUtils.dp2px(125) <= height) {
                    alpha = 0;
                } else {
                    alpha = 1;
                }
                // Clickability changes only after the fade ends, so a half-visible button does not
                // take taps.
                topView.animate().alpha(alpha).withEndAction(() -> {
                    topView.setClickable(topView.getAlpha() == 1);
                }).start();
            }
        });
        // Bound after the layout manager is set, so the adapter's header, footer and empty views
        // attach to a configured list.
        mAdapter.bindToRecyclerView(listView);

        // 说明
        view.findViewById(R.id.listen_list_info).setOnClickListener(v -> {
            ListenActivity activity = (ListenActivity) getActivity();
            if (activity != null) {
                MineTrackHelper.track(activity).track("difference");

                new ListenListInfoDialog(activity).setScreenAutoTracker(activity).show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // top
        topView = view.findViewById(R.id.listen_list_top);
        // Starts hidden and not clickable, the state the scroll listener expects before its first
        // fade.
        topView.setAlpha(0);
        topView.setClickable(false);
        topView.setOnClickListener(v->{
            // Scrolls only when there are rows, and also expands the app bar so the banner and
            // header come back into view.
            if (listView != null && mAdapter.getData().size() > 0) {
                listView.smoothScrollToPosition(0);
            }
            appBarLayout.setExpanded(true, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Kept hidden until setRecommendList receives at least one recommendation.
        feedbackListView.setVisibility(View.GONE);

        requestApi();
    }

    /**
     * Holds the subscription of the latest list request so onRefresh and onDestroy can dispose it.
     */
    private Disposable mListenerListApi;
    private ListenTabBean.TabBean mSelectTab;

    /**
     * Loads the whole screen. It returns silently unless the host is a ListenActivity. The status
     * view goes to 1 on subscribe, 4 when data arrives and 2 on error; onResume reads the value 4
     * to decide whether a refresh is due.
     */
    private void requestApi() {
        if (!(getActivity() instanceof ListenActivity)) {
            return;
        }

        ((ListenActivity) getActivity()).getVM().listen(new Observer<ListenBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                status_view.setStatus(1);
            }

            @Override
            public void onNext(ListenBean listenBean) {
                status_view.setStatus(4);
                // The server's selected tab replaces any local choice before setListenerList uses
                // its value and before later refreshes read it.
                mSelectTab = listenBean.selectTab;
                setBannerAndShare(listenBean.banner, listenBean.share);
                setUser(listenBean.user);
                setRecommendList(listenBean.recommends);
                setListenerList(listenBean.tabs, mSelectTab, listenBean.listenerListBean);
                showSelectDialog(listenBean.alert);
            }

            @Override
            public void onError(Throwable e) {
                status_view.setStatus(2);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (status_view.getStatus() == 4) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        showSelectDialog(mDelayAlert);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.dispose();
        }

        if (mListenerListApi != null) {
            mListenerListApi.dispose();
        }
    }

    /**
     * Read by the banner click listener to find the link for a tapped position.
     */
    private List<BannerModel> mBanners;

    /**
     * A null or empty list stops autoplay and hides the banner; otherwise the images are set and
     * playback starts. Share data is passed to the activity only when present.
     */
    private void setBannerAndShare(List<BannerModel> bannerList, ShareData share) {
        mBanners = bannerList;
        int size = bannerList == null ? 0 : bannerList.size();
        if (size == 0) {
            banner_view.stopAutoPlay();
            banner_view.setVisibility(View.GONE);
        } else {
            banner_view.setImages(bannerList);
            banner_view.start();
            banner_view.setVisibility(View.VISIBLE);
        }

        // 分享
        if (share != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof ListenActivity) {
                ((ListenActivity) activity).addShareView(share);
            }
        }
    }

    private View identityView;
    private View listenerView;
    private View examinerView;

    /**
     * With no user, the identity row is hidden and no IM login happens. Otherwise the user is
     * stored in ListenConfig, and the listener and examiner entries are shown per identity.
     */
    private void setUser(ListenUser listenUser) {
        if (listenUser == null || listenUser.user == null) {
            identityView.setVisibility(View.GONE);
        } else {
            // 身份
            ListenConfig.getInstance().setUser(listenUser);
            if (listenUser.hasIdentity()) {
                identityView.setVisibility(View.VISIBLE);
                listenerView.setVisibility(listenUser.hasListenerIdentity() ? View.VISIBLE : View.GONE);
                examinerView.setVisibility(listenUser.hasExaminerIdentity() ? View.VISIBLE : View.GONE);
                // Margins depend on which entries show. With both, the outer edges get the huge
                // padding and the middle padding separates them. With one, it gets the huge
                // padding on both sides.
                if (listenerView.getVisibility() == View.VISIBLE && examinerView.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams listenerLayoutParams =  (LinearLayout.LayoutParams) listenerView.getLayoutParams();
                    listenerLayoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.common_padding_huge);
                    listenerLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.common_padding_middle);
                    listenerView.setLayoutParams(listenerLayoutParams);

                    LinearLayout.LayoutParams examinerLayoutParams =  (LinearLayout.LayoutParams) examinerView.getLayoutParams();
                    examinerLayoutParams.leftMargin = 0;
                    examinerLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.common_padding_huge);
                    examinerView.setLayoutParams(examinerLayoutParams);
                } else if (listenerView.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams listenerLayoutParams =  (LinearLayout.LayoutParams) listenerView.getLayoutParams();
                    listenerLayoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.common_padding_huge);
                    listenerLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.common_padding_huge);
                    listenerView.setLayoutParams(listenerLayoutParams);
                } else if (examinerView.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams examinerLayoutParams =  (LinearLayout.LayoutParams) examinerView.getLayoutParams();
                    examinerLayoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.common_padding_huge);
                    examinerLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.common_padding_huge);
                    examinerView.setLayoutParams(examinerLayoutParams);
                }
            } else {
                identityView.setVisibility(View.GONE);
            }

            // IM
            connect(listenUser);
        }
    }

    /**
     * When the user has a call record that ListenConfig still reports as showing, its id is passed
     * to setInterruptRecord before CallResultDelegate handles the record. The IM login with the
     * user's id and token happens in every case.
     */
    private void connect(ListenUser listenUser) {
        CallInfo record = listenUser.record;
        if (record != null) {
            String recordId = record.recordId;
            ListenConfig listenConfig = ListenConfig.getInstance();
            if (listenConfig.isShowInterruptRecord(recordId)) {
                listenConfig.setInterruptRecord(recordId);

                CallResultDelegate.handle(record);
            }
        }

        IM.login(listenUser.user.userId, listenUser.user.token, AppTIMCallBack.INSTANCE);
    }

    private View feedbackListView;
    private TextView commentNameView;
    private TextView commentContentView;
    private Disposable timer;

    /**
     * Shows the first recommendation at once, and when there are several, rotates through them
     * every five seconds.
     */
    private void setRecommendList(final List<Recommend> recommendList) {
        int size = recommendList.size();
        // Only one rotation may run, so the previous timer is disposed before the new list is
        // shown, whether or not it starts a new one.
        if (timer != null) {
            timer.dispose();
        }
        if (size == 0) {
            feedbackListView.setVisibility(View.GONE);
        } else {
            feedbackListView.setVisibility(View.VISIBLE);

            Recommend recommend = recommendList.get(0);
            commentNameView.setText(getString(R.string.listen_list_comment_title, recommend.listener));
            commentContentView.setText(recommend.content);

            // A single recommendation stays static, so no timer is started.
            if (size <= 1) {
                return;
            }
            // The interval emits on an io thread but is observed on the main thread because it
            // updates TextViews. The first tick comes at 0 seconds and shows index 0 again.
            Observable.interval(0, 5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    timer = d;
                }

                @Override
                public void onNext(Long aLong) {
                    // The tick count wraps over the list: with 3 items, ticks 0, 1, 2, 3, 4 show
                    // indexes 0, 1, 2, 0, 1.
                    int index = (int) (aLong % size);
                    Recommend recommend = recommendList.get(index);
                    commentNameView.setText(getString(R.string.listen_list_comment_title, recommend.listener));
                    commentContentView.setText(recommend.content);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private ListenTabsView tabs_view;

    /**
     * The tab strip shows only with two or more tabs, with the server's tab selected. A non-empty
     * listenerError replaces the rows with that message in the empty view. Otherwise the listeners
     * become the adapter data.
     */
    private void setListenerList(List<ListenTabBean.TabBean> tabs, ListenTabBean.TabBean selectTab, ListenBean.ListenerListBean listenerListBean) {
        int size = tabs == null ? 0 : tabs.size();
        if (size <= 1) {
            tabs_view.setVisibility(View.GONE);
        } else {
            tabs_view.setVisibility(View.VISIBLE);
            tabs_view.setTabs(tabs);
            tabs_view.selectTabByValue(selectTab.value, false);
        }

        if (TextUtils.isEmpty(listenerListBean.listenerError)) {
            errorTitleView.setVisibility(View.GONE);
            mAdapter.setNewData(listenerListBean.listeners);
        } else {
            errorTitleView.setText(listenerListBean.listenerError);
            errorTitleView.setVisibility(View.VISIBLE);
            mAdapter.setNewData(null);
        }
    }

    /**
     * An alert that arrived while the fragment was not visible, kept until setUserVisibleHint
     * retries it.
     */
    private ListenTabBean.AlertBean mDelayAlert;

    /**
     * An alert whose id equals the one saved in ListenConfig is skipped as already answered. The
     * alert is deferred when the fragment is not user-visible or the activity's current item is
     * not 0. Otherwise the dialog shows, and picking an option saves the alert id and index and
     * selects the tab whose value equals that index.
     */
    private void showSelectDialog(ListenTabBean.AlertBean alert) {
        final ListenActivity activity = (ListenActivity) getActivity();
        if (alert == null || activity == null) {
            return;
        }
        if (alert.alertId == ListenConfig.getInstance().getAlertId()) {
            return;
        }
        if (!getUserVisibleHint() || activity.getCurrentItem() != 0) {
            mDelayAlert = alert;
        } else {
            new ListenSelectDialog(activity, alert, new ListenSelectDialog.OnSelectListener() {
                @Override
                public void onSelect(String option, int index) {
                    MineTrackHelper.track(activity).put("content", option).track("popup");

                    ListenConfig.getInstance().saveAlert(alert.alertId, index);
                    tabs_view.selectTabByValue(index, true);
                }

                @Override
                public void onClose() {
                    MineTrackHelper.track(activity).track("close");
                }
            }).show();
            // Cleared once shown, so the next setUserVisibleHint call does not show it again.
            mDelayAlert = null;
        }
    }

    @Override
    public void onRefresh(final RefreshLayout layout) {
        if (getActivity() == null) {
            return;
        }
        ((ListenActivity) getActivity()).getVM().list(mSelectTab, new Observer<Response<List<Listener>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Disposing the previous request means only the newest answer is applied. For
                // example, after quick tab switches, a slower response for an earlier tab cannot
                // overwrite the current list.
                if (mListenerListApi != null) {
                    mListenerListApi.dispose();
                }

                mListenerListApi = d;
            }

            @Override
            public void onNext(Response<List<Listener>> response) {
                refreshLayout.finishRefresh();
                hintView.setVisibility(View.GONE);
                errorTitleView.setVisibility(View.GONE);
                mAdapter.setNewData(response.data);
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh();
                // On failure the rows are cleared so the empty view shows, with the error detail
                // from ResponseError.errorCloud as its title.
                mAdapter.setNewData(null);

                errorTitleView.setVisibility(View.VISIBLE);
                ResponseError error = ResponseError.errorCloud(e);
                errorTitleView.setText(error.detail);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final ListenActivity activity = (ListenActivity) getActivity();
        if (activity == null) {
            return;
        }

        final Listener listener = mAdapter.getItem(position);
        if (listener == null) {
            return;
        }
        if (!listener.isFree()) {
            return;
        }
        MineTrackHelper.track(activity).track("connect");

        if (ListenPermissionHelper.hasPermission(activity)) {
            new ListenListWarnDialog(activity, mSelectTab, listener).show();
        } else {
            ListenPermissionHelper.showRequestPermissionDialog(activity, false, new ListenPermissionHelper.OnNextTask() {
                @Override
                public void onNext() {
                    new ListenListWarnDialog(activity, mSelectTab, listener).show();
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    /**
     * Binds one Listener per row using listen_list_item.
     */
    private class Adapter extends BaseQuickAdapter<Listener, BaseViewHolder> {

        Adapter() {
            super(R.layout.listen_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, Listener item) {
            helper.setText(R.id.listen_list_item_name, item.nickname);
            helper.setText(R.id.listen_list_item_intro, item.summary);
            ImageView avatarView = helper.getView(R.id.listen_list_item_avatar);
            String url = JDXLClient.getImageURL(item.avatar);
            Glide.with(avatarView).load(url).placeholder(R.drawable.default_avatar).into(avatarView);

            ImageView mTagView = helper.getView(R.id.tag_view);
            String tabImage = JDXLClient.getImageURL(item.tabImage);
            // The tag image hides when the URL built from tabImage is empty.
            if (TextUtils.isEmpty(tabImage)) {
                mTagView.setVisibility(View.GONE);
            } else {
                mTagView.setVisibility(View.VISIBLE);
                Glide.with(mTagView).load(tabImage).into(mTagView);
            }

            TextView mConnectView = helper.getView(R.id.listen_list_item_connect);
            // The checks run in order, and the first match decides the button. A total count of 9
            // or more wins over everything, then a weekly count of 3 or more, then the status. For
            // example, countOfAll 5, countOfWeek 3 and status "free" gives the disabled
            // weekly-full text. "busy" stays enabled at 0.6 alpha, and any status other than
            // "free" or "busy" is disabled as offline.
            if (item.countOfAll >= 9) {
                mConnectView.setText("次数已满");
                mConnectView.setEnabled(false);
                mConnectView.setAlpha(1f);
            } else if (item.countOfWeek >= 3) {
                mConnectView.setText("本周次数已满");
                mConnectView.setEnabled(false);
                mConnectView.setAlpha(1f);
            } else {
                String status = item.status;
                if ("free".equals(status)) {
                    mConnectView.setText(R.string.listen_connect);
                    mConnectView.setEnabled(true);
                    mConnectView.setAlpha(1f);
                } else if ("busy".equals(status)) {
                    mConnectView.setText(R.string.listen_talking);
                    mConnectView.setEnabled(true);
                    mConnectView.setAlpha(.6f);
                } else {
                    mConnectView.setText(R.string.listen_offline);
                    mConnectView.setEnabled(false);
                    mConnectView.setAlpha(1f);
                }
            }
            // Registers the connect button so taps reach onItemChildClick with this row's
            // position.
            helper.addOnClickListener(R.id.listen_list_item_connect);

            LinearLayout mTagsView = helper.getView(R.id.listen_list_item_tags);
            // Rows are recycled, so old tags are removed first; otherwise a previous listener's
            // tags would pile up with the new ones.
            mTagsView.removeAllViews();
            if (item.tags != null && item.tags.size() > 0) {
                for (String tag : item.tags) {
                    // Inflating against the container without attaching yields LinearLayout
                    // params, whose right margin of 10dp spaces the tags apart.
                    TextView tagView = (TextView) LayoutInflater.from(mTagsView.getContext()).inflate(R.layout.consult_tag_item, mTagsView, false);
                    tagView.setTextSize(11);
                    tagView.setLines(1);
                    tagView.setEllipsize(TextUtils.TruncateAt.END);
                    tagView.setText(tag);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                    layoutParams.rightMargin = SizeUtils.dp2px(10);
                    mTagsView.addView(tagView, layoutParams);
                }
            }
        }
    }
}
