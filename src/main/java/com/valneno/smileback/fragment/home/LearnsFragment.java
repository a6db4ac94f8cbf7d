/*
 * Shows a learning tab with two server-fed lists, trainings and courses, plus a search box, a
 * share button and a message entry. Every refresh goes through getLearnCourse, triggered by
 * onResume, by becoming visible in onHiddenChanged, by a LearnsFragmentRefreshEvent or by a tap on
 * either loading view, and the isRequesting flag drops calls made while one request is still
 * pending. The response fills the section titles, the "more" links, both adapters, the search hint
 * and shareBean, which onViewClicked reads later. Each handled click opens its target through
 * openDetail or an activity and is reported through trackClick. The EventBus subscription runs
 * from onCreate to onDestroy.
 */
package com.valneno.smileback.fragment.home;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.GlobalSearchActivity;
import com.valneno.smileback.activity.account.SignupOrLoginActivity;
import com.valneno.smileback.activity.message.MsgListActivity;
import com.valneno.smileback.adapter.home.LearnsCoursesAdapter;
import com.valneno.smileback.adapter.home.LearnsTrainingAdapter;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.bean.LearnCoursesBean;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.callbacks.LearnCoursesCallback;
import com.valneno.smileback.event.ScrollToTopEvent;
import com.valneno.smileback.event.home.LearnsFragmentRefreshEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.share.JDXLSharePanelUtils;
import com.valneno.smileback.views.recycler.CustomDecoration;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LearnsFragment extends BaseFragment {

    @BindView(R.id.trainings_title_tv)
    TextView trainingsTitleTv;
    @BindView(R.id.trainings_more_tv)
    TextView trainingsMoreTv;
    @BindView(R.id.training_rv)
    RecyclerView trainingRv;
    @BindView(R.id.training_loading_view)
    LinearLayout trainingLoadingView;
    @BindView(R.id.course_title_tv)
    TextView courseTitleTv;
    @BindView(R.id.course_more_tv)
    TextView courseMoreTv;
    @BindView(R.id.course_rv)
    RecyclerView courseRv;
    @BindView(R.id.course_loading_view)
    LinearLayout courseLoadingView;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.learns_share_iv)
    ImageView learnsShareIv;
    @BindView(R.id.iv_round_red)
    ImageView ivRoundRed;
    @BindView(R.id.home_message_container)
    LinearLayout homeMessageContainer;
    @BindView(R.id.training_container)
    FrameLayout trainingContainer;
    @BindView(R.id.course_container)
    FrameLayout courseContainer;

    /**
     * Link behind the trainings "more" text, replaced on every response that has a trainings
     * block; null or empty hides that text, and a tap then opens nothing but is still tracked.
     */
    private String trainingAllLink;
    private String courseAllLink;
    private LearnsTrainingAdapter trainingAdapter;
    private LearnsCoursesAdapter coursesAdapter;
    /**
     * Share payload from the last response that had data; while it is null a tap on the share icon
     * only records the click.
     */
    private ShareBean shareBean;
    /**
     * Set before the request and cleared in both onError and onResponse, so a second trigger while
     * waiting is ignored rather than queued.
     */
    private boolean isRequesting = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so refresh and scroll-to-top events reach this
        // fragment for its whole life, including while it is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learns;
    }

    @Override
    public void init() {

        initTraining();

        initCourse();

    }

    private void initTraining() {
        trainingAdapter = new LearnsTrainingAdapter(mActivity);
        trainingRv.addItemDecoration(new CustomDecoration(mActivity, 1, R.drawable.shape_divider_thin, 0));
        // Vertical scrolling is turned off so drags go to the enclosing NestedScrollView, which
        // scrolls both lists together with the rest of the page.
        trainingRv.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        trainingRv.setAdapter(trainingAdapter);
    }

    private void initCourse() {
        // Starts with a null list; rows appear only once onResponse calls setNewData.
        coursesAdapter = new LearnsCoursesAdapter(mActivity, null);
        courseRv.addItemDecoration(new CustomDecoration(mActivity, 1, R.drawable.shape_divider_thin, 0));
        courseRv.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        courseRv.setAdapter(coursesAdapter);

        coursesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row without a link opens nothing but is still tracked; the reported name is
                // 1-based, so the row at position 0 is sent as the course label followed by 1.
                if (!TextUtils.isEmpty(coursesAdapter.getData().get(position).getLink())) {
                    openDetail(coursesAdapter.getData().get(position).getLink());
                }
                //发送神策埋点
                trackClick("课程", "课程" + (position + 1), coursesAdapter.getData().get(position).getTitle(), coursesAdapter.getData().get(position).getLink());
            }
        });
    }

    /**
     * Fetches both sections with one GET that carries the device token in the X-JDXL header. When
     * getData() is null the callback only resets the flag and no view changes.
     */
    private void getLearnCourse() {
        if (!isRequesting) {
            isRequesting = true;
            OkHttpUtils.get().url(JDXLClient.BASE_API + "/api/v1/learn/courses")
                    .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                    .build()
                    .execute(new LearnCoursesCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            isRequesting = false;
                            // Only a toast: lists, titles and loading views keep their state, and
                            // tapping a loading view that is still visible calls this method
                            // again.
                            JDXLToastUtils.showShortToast("网络错误，请重试");
                        }

                        @Override
                        public void onResponse(LearnCoursesBean response, int id) {
                            isRequesting = false;
                            if (response.getData() != null) {
                                // Overwritten on every response with data, even with null, which
                                // turns a later share tap into a tracking-only click.
                                shareBean = response.getData().getShare();

                                if (response.getData().getTrainings() != null) {
                                    // An empty title keeps whatever text the view already shows.
                                    if (!TextUtils.isEmpty(response.getData().getTrainings().getTitle())) {
                                        trainingsTitleTv.setText(response.getData().getTrainings().getTitle());
                                    }

                                    trainingAllLink = response.getData().getTrainings().getMore_link();
                                    // GONE rather than INVISIBLE, so a missing link takes no room
                                    // in the header.
                                    trainingsMoreTv.setVisibility(TextUtils.isEmpty(trainingAllLink) ? View.GONE : View.VISIBLE);

                                    // A null or empty list hides the whole section; the loading
                                    // view is hidden only on the non-empty path.
                                    if (response.getData().getTrainings() != null && response.getData().getTrainings().getList() != null && !response.getData().getTrainings().getList().isEmpty()) {
                                        trainingContainer.setVisibility(View.VISIBLE);
                                        // The trainings adapter takes data through its own setData
                                        // method; it also owns timers, which onDestroy cancels.
                                        trainingAdapter.setData(response.getData().getTrainings().getList());
                                        trainingLoadingView.setVisibility(View.GONE);
                                    } else {
                                        trainingContainer.setVisibility(View.GONE);
                                    }
                                }

                                if (response.getData().getCourses() != null) {
                                    if (!TextUtils.isEmpty(response.getData().getCourses().getTitle())) {
                                        courseTitleTv.setText(response.getData().getCourses().getTitle());
                                    }

                                    courseAllLink = response.getData().getCourses().getMore_link();
                                    courseMoreTv.setVisibility(TextUtils.isEmpty(courseAllLink) ? View.GONE : View.VISIBLE);

                                    if (response.getData().getCourses() != null && response.getData().getCourses().getList() != null && !response.getData().getCourses().getList().isEmpty()) {
                                        courseContainer.setVisibility(View.VISIBLE);
                                        // setNewData replaces the previous rows, so repeated
                                        // refreshes do not append duplicates.
                                        coursesAdapter.setNewData(response.getData().getCourses().getList());
                                        courseLoadingView.setVisibility(View.GONE);
                                    } else {
                                        courseContainer.setVisibility(View.GONE);
                                    }
                                }

                                // The hint is replaced only by a non-empty word; the search click
                                // sends whatever hint is current.
                                if (!TextUtils.isEmpty(response.getData().getSearch_word())) {
                                    searchEdt.setHint(response.getData().getSearch_word());
                                }
                                // This inherited flag is cleared only when the response carried
                                // data; errors and empty bodies leave it unchanged.
                                dataIsNull = false;
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume; if a request started by an event or by onHiddenChanged is
        // still pending, isRequesting makes this call a no-op.
        getLearnCourse();

        // The message entry is shown only when a user id is present, that is neither null nor
        // empty.
        homeMessageContainer.setVisibility(TextUtils.isEmpty(JDXLFakeMonkUtils.getUserId()) ? View.GONE : View.VISIBLE);

        // A hidden fragment is still resumed with its host, so the screen view and badge are
        // handled here only when visible, and otherwise by onHiddenChanged when it is shown.
        if (!isHidden()) {
            SensorsUtils.trackAppViewScreen(mActivity, "课程");
            // INVISIBLE keeps the badge's space: an unread count of 0 hides the dot without
            // shifting the layout, and any count above 0, such as 3, shows it.
            ivRoundRed.setVisibility(JDXLApplication.getInstance().getUnreadMsgCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to shown does work; hiding starts no request and leaves the badge as it
        // is.
        if (!hidden) {
            SensorsUtils.trackAppViewScreen(mActivity, "课程");
            getLearnCourse();
            ivRoundRed.setVisibility(JDXLApplication.getInstance().getUnreadMsgCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The adapter is created in init, hence the null check; cancelling its timers stops them
        // from running on after the fragment is destroyed.
        if (trainingAdapter != null) trainingAdapter.cancelAllTimers();
    }

    @Subscribe
    public void onLearnsFragmentRefreshEvent(LearnsFragmentRefreshEvent event) {
        getLearnCourse();
    }

    @Subscribe
    public void onScrollToTopEvent(ScrollToTopEvent event) {
        // Only position 2 scrolls this page to the top; events with any other position are
        // ignored.
        if (event.getPosition() == 2) {
            scrollview.fullScroll(View.FOCUS_UP);
            //重复一次
            scrollview.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * One handler for seven bound views, chosen by view id; each branch reports the click through
     * trackClick, even when nothing is opened.
     */
    @OnClick({R.id.trainings_more_tv, R.id.training_loading_view, R.id.course_more_tv, R.id.course_loading_view, R.id.search_edt, R.id.learns_share_iv, R.id.home_message_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.trainings_more_tv:
                //查看更多
                if (!TextUtils.isEmpty(trainingAllLink)) {
                    openDetail(trainingAllLink);
                }
                //发送神策埋点
                trackClick("", "查看更多", "", trainingAllLink);
                break;
            case R.id.training_loading_view:
                //重新加载
                getLearnCourse();
                break;
            case R.id.course_more_tv:
                //查看更多
                if (!TextUtils.isEmpty(courseAllLink)) {
                    openDetail(courseAllLink);
                }
                //发送神策埋点
                trackClick("", "查看更多", "", courseAllLink);
                break;
            case R.id.course_loading_view:
                //重新加载
                getLearnCourse();
                break;
            case R.id.search_edt:
                // Opens global search with a null second argument; the tracked text is the current
                // hint, either the server's word or the hint the view already had.
                mActivity.startActivity(GlobalSearchActivity.createIntent(mActivity, null));
                //神策埋点
                trackClick("", "搜索", searchEdt.getHint().toString(), "/search");
                break;

            case R.id.learns_share_iv:
                //分享
                if (shareBean != null) {
                    // The share image is decoded from a drawable on every tap and put on the
                    // shared bean before the panel opens.
                    shareBean.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.share_wx));
                    JDXLSharePanelUtils.showSharePanel(mActivity, shareBean);
                }
                //发送神策埋点
                trackClick("", "分享按钮", "", "");
                break;
            case R.id.home_message_container:
                // A null user id leads to the login screen, any other id to the message list.
                mActivity.startActivity(JDXLFakeMonkUtils.getUserId() == null ? SignupOrLoginActivity.createIntent(mActivity, SignupOrLoginActivity.Usage.Login, SignupOrLoginActivity.StackSituation.NoneWebActivity)
                        : MsgListActivity.createIntent(mActivity));
                //发送神策埋点
                trackClick("", "消息入口", "", "/conversation_users");
                break;
        }

    }

    /**
     * Passes the fragment's activity along with the four click fields, so call sites give only
     * what differs between clicks.
     */
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(mActivity, parentName, name, text, xpath);
    }

}
