/*
 * Lists conversations from a paged API in a RecyclerView. The first page is fetched with the list
 * cleared on creation, on pull-to-refresh, on a tap on the error view and on restart. Scrolling to
 * the end appends the page named by the latest response's next link. Every request goes through
 * fetchMsgList, whose callback stops the refresh spinner and the load-more state and switches
 * between the list and the error view. An UpdateMsgListEvent patches existing rows in place
 * instead of reloading.
 */
package com.valneno.smileback.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.adapter.msg.MsgListAdapter;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.msg.MsgListBean;
import com.valneno.smileback.callbacks.msg.MsgListCallback;
import com.valneno.smileback.event.msg.UpdateMsgListEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.recycler.LoadMoreListener;
import com.valneno.smileback.views.recycler.RecyclerViewUpRefresh;
import com.valneno.smileback.views.recycler.WrapContentLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class MsgListActivity extends JDXLActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.msg_list_rv)
    RecyclerViewUpRefresh msgListRv;
    @BindView(R.id.view_error)
    RelativeLayout viewError;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_msg_list);
        ButterKnife.bind(this);

        initAdapter();

        // The filter asks for conversation statuses 0 and 1 with ai_customer set to 1. Passing
        // true clears any existing rows before the first page is added.
        fetchMsgList(JDXLClient.BASE_API + "/api/v1/conversation_users?filter[conversation_status]=0,1&filter[ai_customer]=1", true);

        initAppBar(toolbar, getString(R.string.msg_list_title));
        initSwipeContainer();
    }

    @Override
    public String getUrl() {
        return "https://www.counsel-app.example/conversation_users";
    }

    private void initAdapter() {
        msgListRv.setLayoutManager(new WrapContentLinearLayoutManager(this));
        msgListAdapter = new MsgListAdapter(this);
        msgListRv.setAdapter(msgListAdapter);
        // Load-more stays enabled here; onLoadMore decides whether another page exists.
        msgListRv.setCanLoadMore(true);
        msgListRv.setLoadMoreListener(this);
    }

    /**
     * Created in initAdapter; renderData skips rendering while it is null.
     */
    private MsgListAdapter msgListAdapter;

    @Override
    public void onLoadMore() {
        // Does nothing until the first response has arrived. The next link comes from the most
        // recent response, so each load-more advances by one page, and an empty link calls
        // loadMoreEnd instead.
        if (msgListBean != null) {
            if (!TextUtils.isEmpty(msgListBean.getLinks().getNext())) {
                fetchMsgList(msgListBean.getLinks().getNext(), false);
            } else {
                // 暂无更多数据
                msgListRv.loadMoreEnd();
            }
        }
    }

    /**
     * With needClear the existing rows are dropped first, so a reload replaces the list while a
     * load-more (false) appends to it.
     */
    private void renderData(List<MsgListBean.DataBean> msgListData, boolean needClear) {
        if (msgListAdapter != null) {
            if (needClear) {
                msgListAdapter.clearItems();
            }
            msgListAdapter.addItems(msgListData);
        }
    }

    private void initSwipeContainer() {
        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(this);
        // Configure the refreshing colors
        swipeContainer.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
    }

    @OnClick(R.id.view_error)
    public void onViewClicked() {
        fetchMsgList(JDXLClient.BASE_API + "/api/v1/conversation_users?filter[conversation_status]=0,1&filter[ai_customer]=1", true);
    }

    @Override
    public void onRefresh() {
        // Ends any load-more in progress before the first page is reloaded.
        msgListRv.loadMoreComplete();
        fetchMsgList(JDXLClient.BASE_API + "/api/v1/conversation_users?filter[conversation_status]=0,1&filter[ai_customer]=1", true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the first page whenever the activity returns from being stopped, so changes made
        // on other screens appear on return.
        msgListRv.loadMoreComplete();
        fetchMsgList(JDXLClient.BASE_API + "/api/v1/conversation_users?filter[conversation_status]=0,1&filter[ai_customer]=1", true);
    }

    private void fetchMsgList(String url, final boolean needClear) {
        OkHttpUtils.get()
                .url(url)
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new MsgListCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure releases the swipe spinner and the load-more state just as
                        // success does; the error view then replaces the list.
                        swipeContainer.setRefreshing(false);
                        msgListRv.loadMoreComplete();

                        JDXLToastUtils.showShortToast("网络异常,请单击页面刷新");
                        setErrorView(msgListRv, viewError, true);
                    }

                    @Override
                    public void onResponse(MsgListBean response, int id) {
                        // Kept even when the response reports errors, because onLoadMore reads its
                        // next link.
                        msgListBean = response;
                        swipeContainer.setRefreshing(false);
                        // 判断是否返回错误，有错误就显示错误视图
                        if (response.errors != null) {
                            handleError(MsgListActivity.this, response.errors, msgListRv, viewError);
                         } else {
                            setErrorView(msgListRv, viewError, false);
                            // A response without data still hides the error view but leaves the
                            // current rows untouched, even when needClear is true.
                            if (response.getData() != null) {
                                renderData(response.getData(), needClear);
                            }
                        }
                        msgListRv.loadMoreComplete();
                    }
                });
    }

    /**
     * Latest list response, null until the first one arrives; its links drive paging.
     */
    MsgListBean msgListBean;

    @Subscribe
    public void onUpdateMsgListEvent(UpdateMsgListEvent updateMsgListEvent) {
        // Rows are edited in place and redrawn one at a time with notifyItemChanged, so the list
        // is not fetched again.
        List<MsgListBean.DataBean> dataBeans = msgListAdapter.getDataList();
        // 如果conversationId和lastContent都为空，只更新消息列表第一条消息的状态
        if (updateMsgListEvent.getConversationId() == null && updateMsgListEvent.getLastContent() == null) {
            // Requires at least one row, because get(0) on an empty list throws
            // IndexOutOfBoundsException.
            MsgListBean.DataBean dataBean = dataBeans.get(0);
            MsgListBean.DataBean.AttributesBean attributesBean = dataBean.getAttributes();
            attributesBean.setStatus(0);
            msgListAdapter.getDataList().set(0, dataBean);
            msgListAdapter.notifyItemChanged(0);
        } else {
            String conversationId = updateMsgListEvent.getConversationId();
            int size = dataBeans.size();
            // The loop does not stop at the first match, so every row with the given conversation
            // id gets status 0 and the new last content. A null conversationId matches no row
            // whose id is set.
            for (int i = 0; i < size; i++) {
                // 通过id匹配到adapter中的bean update
                if (dataBeans.get(i).getAttributes().getConversation().getId().equals(conversationId)) {
                    MsgListBean.DataBean dataBean = dataBeans.get(i);
                    MsgListBean.DataBean.AttributesBean attributesBean = dataBean.getAttributes();
                    attributesBean.setStatus(0);
                    attributesBean.setLast_content(updateMsgListEvent.getLastContent());
                    msgListAdapter.getDataList().set(i, dataBean);
                    msgListAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MsgListActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, with the list title as the screen name.
        SensorsUtils.trackAppViewScreen(this, getString(R.string.msg_list_title));
    }
}
