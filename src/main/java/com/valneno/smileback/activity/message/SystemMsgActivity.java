/*
 * Shows one conversation's messages: it reads a conversation-user id from the launching intent,
 * asks the server for that conversation user, then loads pages of messages filtered by the
 * returned conversation id. The first page replaces the list and leaves it scrolled to the bottom.
 * Each later page is reached through the previous response's next link when the user scrolls for
 * more, and is put ahead of the items already shown. Messages arriving as NewMsgEvent are appended
 * at the bottom. The fields conversationUserID, conversationId and msgDetailBean carry state
 * between requests, so no message page is fetched before the status request has set
 * conversationId.
 */
package com.valneno.smileback.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.adapter.msg.MsgDetailAdapter;
import com.valneno.smileback.bean.msg.ConversationUserBean;
import com.valneno.smileback.bean.msg.MsgDetailBean;
import com.valneno.smileback.callbacks.msg.ConversationUserCallback;
import com.valneno.smileback.callbacks.msg.MsgDetailCallback;
import com.valneno.smileback.event.msg.NewMsgEvent;
import com.valneno.smileback.event.msg.UpdateMsgListEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.recycler.LoadMoreListener;
import com.valneno.smileback.views.recycler.RecyclerViewDownRefresh;
import com.valneno.smileback.views.recycler.WrapContentLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemMsgActivity extends BaseHandleMsgActivity implements LoadMoreListener {
    @BindView(R.id.system_msg_rv)
    RecyclerViewDownRefresh systemMsgRv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private MsgDetailAdapter msgDetailAdapter;

    /**
     * Set from the status response and sent as the filter parameter on every message page request,
     * including next-link requests.
     */
    private String conversationId;
    /**
     * Holds the most recent page response, and its next link drives onLoadMore. It is replaced on
     * every response, including ones carrying errors.
     */
    MsgDetailBean msgDetailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        ButterKnife.bind(this);
        // Dismissed by either callback of the status request started below.
        showProgressDialog(this, null, null, false);


        initAdapter();
        // False asks for the full load: title, conversation id and the first message page.
        getConversationStatus(false);

        performSubscribe();
        initAppBar(toolbar, null);
    }

    /**
     * Fills conversationUserID from the intent; getUrl and getConversationStatus both build their
     * addresses from it.
     */
    @Override
    public void getWebLocation() {
        super.getWebLocation();
        getIntentData();
    }

    @Override
    public String getUrl() {
        return "https://www.counseling-app.example/conversation_users/" + conversationUserID;
    }

    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            conversationUserID = getIntent().getExtras().getString("CONVERSATION_USER_ID_KEY");
        }
    }

    private void initAdapter() {
        systemMsgRv.setLayoutManager(new WrapContentLinearLayoutManager(this));
        msgDetailAdapter = new MsgDetailAdapter(this);
        systemMsgRv.setAdapter(msgDetailAdapter);

        systemMsgRv.setCanLoadMore(true);
        systemMsgRv.setLoadMoreListener(this);

    }

    @Override
    public void onLoadMore() {
        // Null until the first page arrives, so a load-more gesture before then does nothing.
        if (msgDetailBean != null) {
            // A null or empty next link means the server has no older page, so the recycler is
            // told the end is reached instead of issuing a request.
            if (!TextUtils.isEmpty(msgDetailBean.getLinks().getNext())) {
                fetchSystemMsg(msgDetailBean.getLinks().getNext(), false);
            } else {
                systemMsgRv.loadMoreEnd();
            }
        }
    }

    /**
     * Sends no request at all when conversationUserID is null or empty.
     */
    private void getConversationStatus(final boolean onlyGetStatus) {
        if (!TextUtils.isEmpty(conversationUserID)) {
            OkHttpUtils.get()
                    .url(JDXLClient.BASE_API + "/api/v1/conversation_users/" + conversationUserID)
                    .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                    .build()
                    .execute(new ConversationUserCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissProgressDialogCycle();
                            JDXLToastUtils.showLongToast("网络错误，请检查网络并退出重试");
                        }

                        @Override
                        public void onResponse(final ConversationUserBean response, int id) {
                            dismissProgressDialogCycle();
                            if (response.getData() != null && response.getData().getAttributes() != null && response.getData().getAttributes().getConversation() != null) {
                                // A status-only refresh leaves the title unchanged
                                if (!TextUtils.isEmpty(response.getData().getAttributes().getName()) && !onlyGetStatus) {
                                    toolbar.setTitle(response.getData().getAttributes().getName());
                                }
                                // conversationId is updated, and the first page fetched, only when
                                // the response carries a non-empty id; otherwise the list stays
                                // unloaded.
                                if (!TextUtils.isEmpty(response.getData().getAttributes().getConversation().getId())) {
                                    conversationId = response.getData().getAttributes().getConversation().getId();
                                    if (!onlyGetStatus) {
                                        // needClear is true so the first page replaces whatever
                                        // the adapter holds.
                                        fetchSystemMsg(JDXLClient.BASE_API + "/api/v1/messages", true);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * api is a full URL, either the messages endpoint or a next link, and the conversation filter
     * is added to either.
     */
    private void fetchSystemMsg(String api, final boolean needClear) {
        OkHttpUtils.get()
                .url(api)
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("filter[conversation_id]", conversationId)
                .build()
                .execute(new MsgDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        systemMsgRv.loadMoreComplete();
                        JDXLToastUtils.showShortToast("网络异常,请单击页面刷新");
                    }

                    @Override
                    public void onResponse(MsgDetailBean response, int id) {
                        msgDetailBean = response;
                        msgDetailAdapter.setUserId(response.getMeta().getSession().getUser_id());
                        msgDetailAdapter.setConversationUserID(conversationUserID);
                        // A response with errors shows its detail and renders nothing; read
                        // marking and the list update only follow real data.
                        if (response.errors != null) {
                            JDXLToastUtils.showLongToast(response.errors.getDetail());
                        } else {
                            if (response.getData() != null) {
                                renderData(response.getData(), needClear);
                                postMsgRead();
                                removeSystemAlert();
                            }
                        }
                        // Called on both success and error paths so the recycler's loading state
                        // is always reset.
                        systemMsgRv.loadMoreComplete();
                    }
                });
    }

    private void renderData(List<MsgDetailBean.DataBean> msgListData, boolean needClear) {
        if (msgDetailAdapter != null) {
            // Reverses the response list in place, so the item the server sent first ends up last
            // and nearest the bottom. For example, a page [A, B, C] becomes [C, B, A].
            Collections.reverse(msgListData);
            if (needClear) {
                msgDetailAdapter.clearItems();
                msgDetailAdapter.addItems(msgListData);
                // Scrolls to the last adapter index; with the three-item example above that is
                // index 2, item A.
                systemMsgRv.scrollToPosition(msgDetailAdapter.getDataList().size() - 1);
            } else {
                msgDetailAdapter.addItems(msgListData, 0);
                // The new page is added at position 0, ahead of the rows already shown. Scrolling
                // to its own last index (2 for [C, B, A]) lands on the row just above the
                // previously visible top.
                systemMsgRv.scrollToPosition(msgListData.size() - 1);
            }
        }
    }

    /**
     * Runs on the main thread because it touches the adapter and recycler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEvent(NewMsgEvent newMsgEvent) {
        msgDetailAdapter.addItem(newMsgEvent.getNewMsg());
        systemMsgRv.scrollToPosition(msgDetailAdapter.getDataList().size() - 1);
        postMsgRead();
    }

    /**
     * Posts an UpdateMsgListEvent with both arguments null after each rendered page, for any
     * subscriber of that event.
     */
    private void removeSystemAlert() {
        EventBus.getDefault().post(new UpdateMsgListEvent(null, null));

    }

    /**
     * The extra key must match the one getIntentData reads, or conversationUserID stays unset and
     * nothing loads.
     */
    public static Intent createIntent(Context context, String conversationUserId) {
        Bundle bundle = new Bundle();
        bundle.putString("CONVERSATION_USER_ID_KEY", conversationUserId);
        Intent intent = new Intent(context, SystemMsgActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorsUtils.trackAppViewScreen(this, getString(R.string.msg_system_notification));
    }
}
