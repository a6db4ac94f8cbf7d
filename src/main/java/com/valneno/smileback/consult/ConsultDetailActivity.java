/*
 * Shows a counselor's detail page for the expert id carried in the launching intent, filled by two
 * independent requests through ConsultVM: a detail request that fills the profile sections and a
 * status request that fills the status, time and price parts. Each request drives its own loading
 * view through states 1 (loading), 2 (failed) and 3 (loaded), and tapping a failed loading view
 * retries that request. Subscriptions are kept so they can be cancelled on destroy, and the status
 * request is repeated when the user logs in, through a user listener registered on create and
 * removed on destroy. A sticky header tracks the positions of the flow and time sections, and
 * after a successful detail load a one-time reminder dialog may appear.
 */
package com.valneno.smileback.consult;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.view.IconMsgView;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.consult.dialog.ConsultRemindDialog;
import com.valneno.smileback.consult.model.ConsultDetail;
import com.valneno.smileback.consult.model.ConsultDetailStatus;
import com.valneno.smileback.consult.view.ConsultDetailLoadingView;
import com.valneno.smileback.consult.view.detail.ConsultDetailAdeptView;
import com.valneno.smileback.consult.view.detail.ConsultDetailAmbientView;
import com.valneno.smileback.consult.view.detail.ConsultDetailAptitudeView;
import com.valneno.smileback.consult.view.detail.ConsultDetailFlowView;
import com.valneno.smileback.consult.view.detail.ConsultDetailInterviewView;
import com.valneno.smileback.consult.view.detail.ConsultDetailIntroductionView;
import com.valneno.smileback.consult.view.detail.ConsultDetailPriceView;
import com.valneno.smileback.consult.view.detail.ConsultDetailSpecialView;
import com.valneno.smileback.consult.view.detail.ConsultDetailStatusView;
import com.valneno.smileback.consult.view.detail.ConsultDetailStickyView;
import com.valneno.smileback.consult.view.detail.ConsultDetailTimeView;
import com.valneno.smileback.consult.view.detail.ConsultDetailUserView;
import com.valneno.smileback.consult.view.detail.ConsultDetailWorkView;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.share.ShareData;
import com.valneno.smileback.main.share.JDShareDialog;
import com.valneno.module.consult.detail.bean.SpecialExpert;
import com.valneno.module.consult.detail.bean.LearnerExpert;
import com.valneno.module.consult.detail.bean.StudentExpert;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.model.User;
import com.valneno.smileback.user.msg.MsgActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 心理咨询详情
 */
public class ConsultDetailActivity extends JDBaseActivity implements AppContext.UserChangedListener {

    /**
     * Starts nothing when the URL does not yield an id. SINGLE_TOP reuses an instance already on
     * top showing the same id instead of stacking another.
     */
    public static void startUrl(Activity activity, String url) {
        String id = parseId(url);
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(activity, ConsultDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(KEY_ID, id);
            activity.startActivity(intent);
        }
    }

    public static void startUrl(JDBaseActivity activity, String url) {
        String id = parseId(url);
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(activity, ConsultDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(KEY_ID, id);
            activity.show(intent);
        }
    }

    public static void start(JDBaseActivity activity, String id) {
        Intent intent = new Intent(activity, ConsultDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        activity.show(intent);
    }

    /**
     * Returns the second path segment only when the URL has exactly two: "/experts/123" gives
     * ["experts", "123"] and so "123", while "/experts/123/card" has three segments and gives
     * null, as does a null URL.
     */
    private static String parseId(String url) {
        if (url != null) {
            List<String> pathSegments = Uri.parse(url).getPathSegments();
            if (pathSegments.size() == 2) {
                return pathSegments.get(1);
            }
        }
        return null;
    }

    private static final String KEY_ID = "id";

    /**
     * One view model per activity; only detail and detailStatus are called on it here.
     */
    private ConsultVM vm = new ConsultVM();

    /**
     * Holds the status request in flight, so refreshStatus can cancel an earlier one and onDestroy
     * the last one.
     */
    private Disposable mStatusDisposable;

    private Disposable mDetailDisposable;

    /**
     * Read from the intent in onViewCreated; used by both requests, the tracking screen name and
     * the per-expert reminder flags, and null when the intent has no extra.
     */
    private String id;

    private ConsultDetailLoadingView mDetailLoadingView;
    private ConsultDetailStickyView mDetailStickyView;
    private ConsultDetailUserView mDetailUserView;
    private ConsultDetailAmbientView mDetailAmbientView;
    private ConsultDetailSpecialView mDetailSpecialView;
    private ConsultDetailIntroductionView mDetailIntroductionView;
    private ConsultDetailAdeptView mDetailAdeptView;
    private ConsultDetailAptitudeView mDetailAptitudeView;
    private ConsultDetailWorkView mDetailWorkView;
    private ConsultDetailInterviewView mDetailInterviewView;
    private ConsultDetailFlowView mDetailFlowView;
    private ConsultDetailPriceView mDetailPriceView;
    private ConsultDetailTimeView mDetailTimeView;
    private ConsultDetailStatusView mDetailStatusView;

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.consult_activity_detail;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Must be set before refreshDetail and refreshStatus below, since both pass it to the view
        // model.
        id = getIntent().getStringExtra(KEY_ID);
        // Left blank until the detail response arrives and onNext sets the counselor's name.
        setTitle("");
        addMsgView();
        mDetailLoadingView = findViewById(R.id.detail_loading_view);
        mDetailStickyView = findViewById(R.id.detail_sticky_view);
        mDetailUserView = findViewById(R.id.detail_user_view);
        mDetailAmbientView = findViewById(R.id.detail_ambient_view);
        mDetailSpecialView = findViewById(R.id.detail_special_view);
        mDetailIntroductionView = findViewById(R.id.detail_introduction_view);
        mDetailAdeptView = findViewById(R.id.detail_adept_view);
        mDetailAptitudeView = findViewById(R.id.detail_aptitude_view);
        mDetailWorkView = findViewById(R.id.detail_work_view);
        mDetailInterviewView = findViewById(R.id.detail_interview_view);
        mDetailFlowView = findViewById(R.id.detail_flow_view);
        mDetailPriceView = findViewById(R.id.detail_price_view);
        mDetailTimeView = findViewById(R.id.detail_time_view);
        mDetailStatusView = findViewById(R.id.detail_status_view);
        // 状态：1 加载中，2 加载失败，3 加载成功
        mDetailLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the failed state retries; taps while loading or loaded do nothing but the
                // click tracking.
                if (mDetailLoadingView.getStatus() == 2) {
                    refreshDetail();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // One listener serves both the time and status loading views because a single status
        // request drives both; checking only the status view is enough because onSubscribe, onNext
        // and onError always set the two to the same state.
        View.OnClickListener loadingClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailStatusView.getLoadingView().getStatus() == 2) {
                    refreshStatus();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        mDetailTimeView.getLoadingView().setOnClickListener(loadingClickListener);
        mDetailStatusView.getLoadingView().setOnClickListener(loadingClickListener);
        refreshDetail();
        refreshStatus();
        // Registered after the first requests start and removed in onDestroy, so a later login
        // triggers onUserChanged only while this page exists.
        AppContext.getInstance().addUserListener(this);
        mDetailStickyView.setScrollView((AppBarLayout) findViewById(R.id.app_bar_layout),
                (NestedScrollView) findViewById(R.id.consult_detail_nested_scroll));
        findViewById(R.id.consult_detail_content_view).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The flow and time sections move whenever the content is laid out again, for
                // example after data fills them, so the sticky view's scroll targets are
                // recomputed on every layout change.
                mDetailStickyView.changeScrollTop(mDetailFlowView.getTop(), mDetailTimeView.getTop());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContext.getInstance().removeUserListener(this);
        // Cancelling both subscriptions stops late responses from touching views of a destroyed
        // activity; the null checks cover a request that never reached onSubscribe.
        if (mDetailDisposable != null) {
            mDetailDisposable.dispose();
        }
        if (mStatusDisposable != null) {
            mStatusDisposable.dispose();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String newId = intent.getStringExtra(KEY_ID);
        // TextUtils.equals treats two nulls as equal. For the same id the intent is ignored and
        // the page stays as is; for a different id, start adds no SINGLE_TOP flag, so a new
        // instance opens on top of this one.
        if (!TextUtils.equals(id, newId)) {
            start(this, newId);
        }
    }

    @Override
    public void onBack() {
        // The back event is tracked before super.onBack handles the navigation.
        MineTrackHelper.track(this).track("back_button");
        super.onBack();
    }

    private void addMsgView() {
        IconMsgView msgView = new IconMsgView(this);
        msgView.setOnClickListener(v -> {
            MineTrackHelper.track(ConsultDetailActivity.this).track("notification");
            // A signed-out user gets the login screen instead of the message list.
            if (AppContext.getInstance().getCurrentUser() == null) {
                showLogin(false);
            } else {
                show(MsgActivity.class);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Observing with this activity as lifecycle owner ties updates to its lifecycle; a null
        // unread count is shown as 0.
        MainVM.getInstance().socketManager.getUnreadLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == null) {
                    integer = 0;
                }
                msgView.setBadgeNumber(integer);
            }
        });
        addRightView(msgView);
    }

    private void addShareView(ConsultDetail.ShareBean shareBean, final String realname) {
        // With no share data in the response, no share icon is added.
        if (shareBean != null) {
            final ShareData shareData = new ShareData();
            shareData.image = shareBean.image;
            shareData.title = shareBean.title;
            shareData.content = shareBean.content;
            shareData.obtain_coupon = shareBean.obtain_coupon;
            shareData.link = shareBean.link;
            shareData.channel = shareBean.channel;
            shareData.weiboText = shareBean.weibo_share_text;
            // Tags share events with this expert's id, name and the "counselor_detail" page label.
            shareData.setTrackInfo(id, realname, "counselor_detail");
            IconView shareView = new IconView(this);
            shareView.setText(R.string.icon_share);
            shareView.setOnClickListener(v -> {
                JDShareDialog.showDialog(ConsultDetailActivity.this, shareData, ConsultDetailActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            addRightView(shareView);
        }
    }

    private void refreshDetail() {
        // The view model reports through this observer: onSubscribe stores the subscription and
        // shows loading, then onNext fills every section or onError shows the retryable failed
        // state.
        vm.detail(id, new io.reactivex.Observer<ConsultDetail>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDetailDisposable = d;
                mDetailLoadingView.setStatus(1);
            }

            @Override
            public void onNext(ConsultDetail consultDetail) {
                setTitle(consultDetail.realname);
                addShareView(consultDetail.share, consultDetail.realname);
                mDetailUserView.setData(consultDetail);
                mDetailAmbientView.setData(consultDetail);
                mDetailSpecialView.setData(consultDetail);
                mDetailIntroductionView.setData(consultDetail);
                mDetailAdeptView.setData(consultDetail);
                mDetailAptitudeView.setData(consultDetail);
                mDetailWorkView.setData(consultDetail);
                mDetailInterviewView.setData(consultDetail);
                mDetailFlowView.setData(consultDetail);
                mDetailPriceView.setData(consultDetail);
                // The action bar divider is hidden only once content has loaded.
                findViewById(R.id.action_bar_line_view).setVisibility(View.GONE);
                mDetailLoadingView.setStatus(3);
                // The reminder is considered only after a successful load, never on failure.
                showRemindDialog(consultDetail);
            }

            @Override
            public void onError(Throwable e) {
                mDetailLoadingView.setStatus(2);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void showRemindDialog(ConsultDetail consultDetail) {
        if (consultDetail == null || consultDetail.expertBean == null) return;
        SpecialExpert specialBean = consultDetail.expertBean.getSpecial_expert();
        // The special list takes precedence: if this id is in it, the special text is shown under
        // this id's learner reminder flag, whatever the expert's title says.
        if (specialBean != null && specialBean.getIds() != null && specialBean.getIds().contains(id)) {
            if (ConsultConfig.getInstance().isShowLearnerRemind(id)) {
                ConsultConfig.getInstance().setNotShowLearnerRemind(id);
                showRemindDialog(specialBean.getTitle(), specialBean.getContent());
            }
        } else if (consultDetail.expert_title != null){
            if (consultDetail.expert_title.isStudentExpert()) {
                // The student reminder flag takes no id, so it is shown once across all student
                // experts; the flag is cleared before the bean is checked, so a missing bean still
                // uses up that one showing.
                if (ConsultConfig.getInstance().isShowStudentRemind()) {
                    ConsultConfig.getInstance().setNotShowStudentRemind();
                    StudentExpert studentBean = consultDetail.expertBean.getStudent_expert();
                    if (studentBean != null) {
                        showRemindDialog(studentBean.getTitle(), studentBean.getContent());
                    }
                }
            } else if (consultDetail.expert_title.isLearnerExpert()) {
                // The learner reminder flag is kept per expert id, so each learner expert can show
                // it once.
                if (ConsultConfig.getInstance().isShowLearnerRemind(id)) {
                    ConsultConfig.getInstance().setNotShowLearnerRemind(id);
                    LearnerExpert learnerBean = consultDetail.expertBean.getLearner_expert();
                    if (learnerBean != null) {
                        showRemindDialog(learnerBean.getTitle(), learnerBean.getContent());
                    }
                }
            }
        }
    }

    private void showRemindDialog(String title, String content) {
        // Null title or content becomes empty text rather than being passed to the dialog.
        if (title == null) title = "";
        if (content == null) content = "";
        ConsultRemindDialog remindDialog = new ConsultRemindDialog(this);
        remindDialog.setTitle(title);
        remindDialog.setMessage(content);
        remindDialog.show();
    }

    private void refreshStatus() {
        // Cancels an earlier status request still running, so a response from it cannot overwrite
        // the result of this newer one, for example after the login refresh.
        if (mStatusDisposable != null && !mStatusDisposable.isDisposed()) {
            mStatusDisposable.dispose();
        }
        vm.detailStatus(id, new io.reactivex.Observer<ConsultDetailStatus>() {
            @Override
            public void onSubscribe(Disposable d) {
                mStatusDisposable = d;
                // Any tip left from a previous result is hidden when a new request starts.
                mDetailStatusView.hideTipView();
                mDetailStatusView.getLoadingView().setStatus(1);
                mDetailTimeView.getLoadingView().setStatus(1);
            }

            @Override
            public void onNext(ConsultDetailStatus detailStatus) {
                mDetailStatusView.setData(id, detailStatus);
                mDetailTimeView.setData(id, detailStatus, detailStatus.time);
                // The header price comes from the status response, not from the detail response.
                mDetailUserView.setPrice(detailStatus.counseling_price);
                mDetailStatusView.getLoadingView().setStatus(3);
                mDetailTimeView.getLoadingView().setStatus(3);
            }

            @Override
            public void onError(Throwable e) {
                mDetailStatusView.getLoadingView().setStatus(2);
                mDetailTimeView.getLoadingView().setStatus(2);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onUserChanged(User user, boolean isLogin) {
        // Only a login refreshes the status; logging out leaves the shown status as it is.
        if (isLogin) {
            refreshStatus();
        }
    }

    private String getTrackScreenName() {
        return "experts/" + id;
    }

    @Override
    public String getScreenUrl() {
        // Example: with id "42", the result is the base screen URL followed by "experts/42".
        return super.getScreenUrl() + getTrackScreenName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = super.getTrackProperties();
        properties.put("$title", "咨询师详情页");
        // screen_name and page_name carry the same "experts/<id>" value used in the screen URL.
        properties.put("$screen_name", getTrackScreenName());
        properties.put("page_name", getTrackScreenName());
        return properties;
    }

    @Override
    public boolean isNeedElevation() {
        // Turns off elevation for this page; the sticky view works with the app bar and scroll
        // view set up in onViewCreated.
        return false;
    }

}
