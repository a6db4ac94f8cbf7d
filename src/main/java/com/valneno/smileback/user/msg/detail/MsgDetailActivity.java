/*
 * Opens one conversation from a uid extra and keeps its rows in step with the server and the
 * socket. onViewCreated wires the views, makes this screen the socket's message delegate, and asks
 * vm.detail for the conversation. Only when that reply has attributes is page 1 loaded and the
 * conversation marked read. Pulling down asks for the page after vm.more.current_page. Sent
 * messages and socket pushes both go through addMessage, which drops a message whose id is already
 * shown. onDestroy clears the delegate only if this screen still holds it.
 */
package com.valneno.smileback.user.msg.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.scoket.SocketManager;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.msg.detail.model.MsgItem;
import com.valneno.smileback.user.msg.detail.model.MsgItemNode;
import com.valneno.smileback.user.msg.model.Msg;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation: its messages oldest first, older pages by pulling down, a text box to send,
 * and new messages as the socket pushes them.
 */
public class MsgDetailActivity extends JDBaseActivity implements MsgDetailAdapter.MsgDelegate, SocketManager.MsgDelegate, OnRefreshListener {

    /**
     * Written by intent() and read back in onViewCreated into vm.userId.
     */
    private static final String KEY_UID = "uid";

    /**
     * The screen of the conversation user uid, or null without one. An extra "text" fills the
     * text box.
     */
    public static Intent intent(Context context, String uid) {
        // A null or empty uid gives back null instead of an Intent, so callers have to check the
        // result before starting it.
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra(KEY_UID, uid);
        return intent;
    }

    private MsgDetailVM vm = new MsgDetailVM();
    private MsgDetailAdapter adapter = new MsgDetailAdapter();

    private SmartRefreshLayout refresh;
    private RecyclerView list;
    private EditText input;

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        refresh = findViewById(R.id.msg_detail_refresh);
        // Pull-down fetches older pages, which go on top. Loading more at the bottom is off
        // because new messages arrive by send and socket instead.
        refresh.setOnRefreshListener(this);
        refresh.setEnableLoadMore(false);

        list = findViewById(R.id.msg_detail_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(list);
        // Taps on message content and choices come back to this screen through the MsgDelegate
        // methods below.
        adapter.delegate = this;

        input = findViewById(R.id.msg_detail_input);
        // intent() never sets this extra, so only callers that add it themselves prefill the box.
        String text = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            input.setText(text);
        }
        findViewById(R.id.msg_detail_send).setOnClickListener(v -> {
            send(input.getText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The socket manager holds a single delegate field, so a detail screen opened later takes
        // the slot from this one.
        MainVM.getInstance().socketManager.msgDelegate = this;

        // The same userId is what getScreenUrl appends.
        vm.userId = getIntent().getStringExtra(KEY_UID);
        vm.detail(new Observer<Response<Msg>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Msg> response) {
                // A reply without data or attributes shows the server's error detail, if there is
                // one, and stops. No page is loaded and nothing is marked read.
                if (response.data == null || response.data.attributes == null) {
                    if (response.errors != null && !TextUtils.isEmpty(response.errors.detail)) {
                        UIUtils.makeToast(MsgDetailActivity.this, response.errors.detail);
                    }
                    return;
                }
                setTitle(response.data.attributes.name);
                load(1);
                vm.read();
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.makeToast(MsgDetailActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Page 1 replaces the rows and scrolls to the newest; a later page goes above the rows shown.
     */
    private void load(final int page) {
        vm.list(page, new Observer<Response<List<MsgItem>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<List<MsgItem>> response) {
                // The spinner is stopped before the null check, so an empty reply still ends the
                // refresh. Pull-down stays enabled only while vm.canLoadMore() is true.
                refresh.finishRefresh();
                refresh.setEnableRefresh(vm.canLoadMore());
                if (response.data == null) {
                    return;
                }
                if (page == 1) {
                    adapter.setNewData(response.data);
                    scrollToBottom();
                } else {
                    // Older rows go first. With 20 rows shown and 20 older ones arriving, the list
                    // holds 40 rows and scrolls to position 20, the row that was at the top
                    // before.
                    List<MsgItem> data = new ArrayList<>(response.data);
                    data.addAll(adapter.getData());
                    adapter.setNewData(data);
                    list.scrollToPosition(response.data.size());
                }
            }

            @Override
            public void onError(Throwable e) {
                refresh.finishRefresh();
                UIUtils.makeToast(MsgDetailActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With current_page 2, the next pull asks for page 3. When there are no more pages, the
        // spinner is stopped at once so it does not hang.
        if (vm.canLoadMore()) {
            load(vm.more.current_page + 1);
        } else {
            refresh.finishRefresh();
        }
    }

    /**
     * Sends a text message; the box is emptied once the server has taken it.
     */
    private void send(String content) {
        // A text of only whitespace is not sent. Otherwise the text is sent untrimmed.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        vm.send(0, content, new Observer<Response<MsgItem>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<MsgItem> response) {
                if (response.data == null) {
                    if (response.errors != null && !TextUtils.isEmpty(response.errors.detail)) {
                        UIUtils.makeToast(MsgDetailActivity.this, response.errors.detail);
                    }
                    return;
                }
                // The box is cleared only if it still holds exactly the sent text, so anything
                // typed while the request was out is kept.
                if (content.equals(input.getText().toString())) {
                    input.setText("");
                }
                addMessage(response.data);
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.makeToast(MsgDetailActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Adds a message at the bottom unless a message with its id is shown already (the socket also
     * pushes one's own messages).
     */
    private void addMessage(MsgItem item) {
        // Messages without an id skip the duplicate scan and are always appended. The scan checks
        // every shown row.
        if (!TextUtils.isEmpty(item.id)) {
            for (MsgItem shown : adapter.getData()) {
                if (item.id.equals(shown.id)) {
                    return;
                }
            }
        }
        adapter.addData(item);
        scrollToBottom();
    }

    private void scrollToBottom() {
        // On an empty list, the guard keeps the scroll from targeting position -1.
        if (adapter.getItemCount() > 0) {
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    // MARK: socket
    @Override
    public void onReceiveMessage(MsgItem item) {
        Msg msg = vm.msg;
        // Pushes are dropped until vm.msg carries a conversation id to match against.
        if (item.attributes == null || msg == null || msg.attributes == null || msg.attributes.conversation == null) {
            return;
        }
        // Pushes for other conversations are ignored. Each matching push marks the conversation
        // read again.
        if (TextUtils.equals(item.attributes.conversation_id, msg.attributes.conversation.id)) {
            addMessage(item);
            vm.read();
        }
    }

    // MARK: MsgDelegate
    @Override
    public void onContentTap(MsgItem msg) {
        if (msg.attributes != null && !TextUtils.isEmpty(msg.attributes.link)) {
            WebActivity.showWeb(msg.attributes.link, this);
        }
    }

    /**
     * Copies the message's text.
     */
    @Override
    public void onContentLongTap(MsgItem content) {
        if (content.attributes == null || content.attributes.content == null || content.attributes.content.nodes == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // A br node becomes a newline. Every other node contributes its content, not its href.
        for (MsgItemNode node : content.attributes.content.nodes) {
            sb.append(MsgItemNode.TYPE_BR.equals(node.type) ? "\n" : node.content);
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, sb));
    }

    /**
     * A tapped choice of a radio or menu message is sent as the user's answer.
     */
    @Override
    public void onItemTap(MsgItem content, Object itemTag) {
        // The choice goes through send, so an empty choice is dropped just as an empty text would
        // be.
        send(String.valueOf(itemTag));
    }

    @Override
    protected void onDestroy() {
        SocketManager socketManager = MainVM.getInstance().socketManager;
        // If a newer detail screen has taken the delegate slot, it keeps it.
        if (socketManager.msgDelegate == this) {
            socketManager.msgDelegate = null;
        }
        super.onDestroy();
    }

    @Override
    public String getScreenUrl() {
        return super.getScreenUrl() + "conversation_users/" + vm.userId;
    }
}
