/*
 * Base activity for conversation screens, keyed on the inherited conversationUserID. It subscribes
 * to that conversation's chat room over the WebSocket, opening the socket first if its status is
 * -1. It resubscribes when a ReconnectChatEvent arrives, posts a read call to clear unread counts,
 * and sends an unsubscribe command in onDestroy. Subscribing, marking read and unsubscribing are
 * all skipped when the ID is empty.
 */
package com.valneno.smileback.activity.message;

import android.text.TextUtils;
import android.util.Log;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.msg.SingleMsgDetailBean;
import com.valneno.smileback.callbacks.msg.NewSingleMsgCallback;
import com.valneno.smileback.event.msg.ReconnectChatEvent;
import com.valneno.smileback.manager.websocket.WsCommandUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 处理消息Activity：订阅、退订以及清除未读数的操作
 */

public class BaseHandleMsgActivity extends JDXLActivity {

    public void performSubscribe(){// 订阅
        if (!TextUtils.isEmpty(conversationUserID)){
            subScribe();
        }
    }

    @Override
    public String getUrl() {
        return "https://www.app.example/conversation_users/" + conversationUserID;
    }

    private void subScribe() {
        Log.d("WebSocket", "do SubScribe");
        // Status -1 takes the initWebSocket path instead of sending the subscribe command on the
        // existing connection.
        if (getWsManager().getCurrentStatus() == -1) {
            Log.d("WebSocket", "do initWebSocket in SubScribe");
            initWebSocket(true, conversationUserID);
        }else {
            Log.d("WebSocket", "do sendMessage in SubScribe");
            getWsManager().sendMessage(WsCommandUtils.getCommandSubscribeChatRoom(conversationUserID));
        }
    }

    public void reconnectWs(){// 重连WebSocket
        // Unlike subScribe, this always re-initializes and then sends the subscribe command,
        // whatever the current status.
        initWebSocket(true, conversationUserID);
        getWsManager().sendMessage(WsCommandUtils.getCommandSubscribeChatRoom(conversationUserID));
    }

    /**
     * EventBus calls this only while this instance is registered with it.
     */
    @Subscribe
    public void onReconnectChatEvent(ReconnectChatEvent event){// 重连WebSocket
        reconnectWs();
    }

    public void postMsgRead(){// 清空未读数
        if (!TextUtils.isEmpty(conversationUserID)){
            // The device token header goes with the request; both callbacks are empty, so the
            // response and any error are dropped.
            OkHttpUtils.post()
                    .url(JDXLClient.BASE_API + "/api/v1/conversation_users/" + conversationUserID + "/read")
                    .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                    .build()
                    .execute(new NewSingleMsgCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(SingleMsgDetailBean response, int id) {

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(conversationUserID)){
            // Sent after super.onDestroy, so it relies on getWsManager still working at that
            // point.
            getWsManager().sendMessage(WsCommandUtils.getCommandUnSubscribeChatRoom(conversationUserID));// 退订
        }
    }
}
