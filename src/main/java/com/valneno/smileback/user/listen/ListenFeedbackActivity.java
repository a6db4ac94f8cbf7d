/*
 * Shows a list of Feedback entries for one record, in either a feedback mode or a flag mode chosen
 * by a boolean intent extra. The static start helpers put the record id, the mode and an optional
 * list into the intent. onViewCreated reads them back, then either shows the passed list or loads
 * one through ListenVM. The footer's commit button checks every entry, then submits the adapter's
 * data for the same mode. On success it posts a mode-specific EventBus event and closes the
 * screen.
 */
package com.valneno.smileback.user.listen;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.ResponseError;
import com.valneno.smileback.common.view.IconMsgView;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.user.listen.event.FeedbackEvent;
import com.valneno.smileback.user.listen.event.FlagEvent;
import com.valneno.smileback.user.listen.model.Feedback;
import com.valneno.smileback.user.listen.utils.StringUtil;
import com.valneno.smileback.user.msg.MsgActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class ListenFeedbackActivity extends JDBaseActivity implements View.OnClickListener {
    /**
     * These keys tie the start helpers to onViewCreated, so a renamed key must change on both
     * sides.
     */
    private static final String EXTRA_RECORD_ID = "recordId";
    private static final String EXTRA_FLAG = "flag";
    private static final String EXTRA_FEEDBACK_LIST = "feedbackList";

    /**
     * Feedback mode never sends a list, so the screen always loads its data through refresh.
     */
    public static void startFeedback(JDBaseActivity activity, String recordId) {
        Intent intent = new Intent(activity, ListenFeedbackActivity.class);
        intent.putExtra(EXTRA_FLAG, false);
        intent.putExtra(EXTRA_RECORD_ID, recordId);
        activity.show(intent);
    }

    /**
     * A null list is passed on as a null extra, so the screen falls back to loading the flag list.
     */
    public static void startFlag(JDBaseActivity activity, String recordId, List<Feedback> list) {
        // copy into an ArrayList so the list can be passed as a Serializable extra
        if (list != null && !(list instanceof Serializable)) {
            List<Feedback> newList = new ArrayList<>();
            for (int i = 0, size = list.size(); i < size; i++) {
                newList.add(list.get(i));
            }
            list = newList;
        }
        Intent intent = new Intent(activity, ListenFeedbackActivity.class);
        intent.putExtra(EXTRA_FLAG, true);
        intent.putExtra(EXTRA_RECORD_ID, recordId);
        intent.putExtra(EXTRA_FEEDBACK_LIST, (Serializable) list);
        activity.show(intent);
    }

    /**
     * Opens flag mode with no preloaded list, so the entries come from vm.getFlagList.
     */
    public static void startFlagCommit(JDBaseActivity activity, String recordId) {
        startFlag(activity, recordId, null);
    }

    private ListenVM vm = new ListenVM();

    private String mRecordId;
    /**
     * Picks the title, the load call, the commit call and the event type, so all four always
     * follow one mode.
     */
    private boolean mFlag;
    private StatusView mStatusView;
    private RecyclerView mRecyclerView;
    private FeedbackAdapter mAdapter;

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.activity_listen_feedback;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        Intent intent = getIntent();
        mRecordId = intent.getStringExtra(EXTRA_RECORD_ID);
        mFlag = intent.getBooleanExtra(EXTRA_FLAG, false);
        // Unchecked cast of the extra; it is null when no list was put in the intent.
        List<Feedback> feedbacks = (List<Feedback>) intent.getSerializableExtra(EXTRA_FEEDBACK_LIST);

        if (mFlag) {
            setTitle(getString(R.string.listen_title_flag));
        } else {
            setTitle(getString(R.string.listen_title_feedback));
        }

        IconMsgView rightIconMsg = new IconMsgView(this);
        rightIconMsg.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightIconMsg.setOnClickListener(v -> {
            if (AppContext.getInstance().getCurrentUser() == null) {
                showLogin(false);
            } else {
                show(MsgActivity.class);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The badge is seeded once from socketManager.unread, and this screen does not refresh it
        // afterwards.
        rightIconMsg.setBadgeNumber(MainVM.getInstance().socketManager.unread);
        addRightView(rightIconMsg);

        mStatusView = findViewById(R.id.statusView);
        mStatusView.setOnClickListener(v -> {
            refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FeedbackAdapter();
        // The footer is inflated without a parent. Its commit button sends clicks to this
        // activity's onClick, which is the only path to commit.
        View bottomLayout = LayoutInflater.from(this).inflate(R.layout.listen_item_feedback_bottom, null);
        bottomLayout.findViewById(R.id.commit).setOnClickListener(this);
        mAdapter.addFooterView(bottomLayout);
        mAdapter.bindToRecyclerView(mRecyclerView);

        // The passed list skips loading only in flag mode and only when it is non-empty. For
        // example, startFlag with an empty list gives size 0, so refresh runs.
        if (mFlag && feedbacks != null && feedbacks.size() > 0) {
            mStatusView.setStatus(4);
            mAdapter.setNewData(feedbacks);
        } else {
            refresh();
        }
    }

    /**
     * Builds one observer that serves both load calls. Tapping the status view calls this again as
     * a retry.
     */
    private void refresh() {
        Observer<Response<List<Feedback>>> observer = new Observer<Response<List<Feedback>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mStatusView.setStatus(1);
            }

            @Override
            public void onNext(Response<List<Feedback>> listResponse) {
                mStatusView.setStatus(4);
                // Replaces the adapter's rows, including any entries passed in through the intent.
                mAdapter.setNewData(listResponse.data);
            }

            @Override
            public void onError(Throwable e) {
                mStatusView.setStatus(2);
            }

            @Override
            public void onComplete() {
            }
        };
        if (mFlag) {
            vm.getFlagList(observer);
        } else {
            vm.getFeedbackList(observer);
        }
    }

    @Override
    public void onClick(View v) {
        // Stops at the first bad entry, and each entry is checked for completeness before emoji.
        // If entry 0 is filled but has an emoji and entry 1 is empty, only the emoji toast shows,
        // because the loop returns before entry 1. An unfilled entry also calls
        // mAdapter.check(true).
        List<Feedback> data = mAdapter.getData();
        if (data != null) {
            for (int i = 0, size = data.size(); i < size; i++) {
                Feedback feedback = data.get(i);
                if (!feedback.isFilledOut()) {
                    mAdapter.check(true);
                    UIUtils.makeToast(this, "请填完再提交");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (StringUtil.containsEmoji(feedback.value)) {
                    UIUtils.makeToast(this, "暂不支持表情输入");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
        }
        // A null data list skips the checks and is committed as null.
        commit(data);
        // The click is tracked on every exit path, including both early returns above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The same list object is sent to the server and then carried in the success event, so
     * listeners get exactly what was submitted.
     */
    private void commit(List<Feedback> list) {
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingDialog("提交中");
            }

            @Override
            public void onNext(ResponseBody body) {
                hideLoadingDialog();
                UIUtils.makeToast(ListenFeedbackActivity.this, "提交成功");
                if (mFlag) {
                    EventBus.getDefault().post(new FlagEvent(mRecordId, list));
                } else {
                    EventBus.getDefault().post(new FeedbackEvent(mRecordId, list));
                }
                // The screen closes only after the event is posted. On error it stays open with
                // the entered values, so the user can resubmit.
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                // The loading dialog is hidden on both outcomes, so a failed submit does not leave
                // it showing.
                UIUtils.makeToast(ListenFeedbackActivity.this, ResponseError.errorCloud(e).detail);
            }

            @Override
            public void onComplete() {
            }
        };
        // The mode picks the endpoint and must match the event type posted in onNext.
        if (mFlag) {
            vm.commitFlagList(mRecordId, list, observer);
        } else {
            vm.commitFeedbackList(mRecordId, list, observer);
        }
    }

}
