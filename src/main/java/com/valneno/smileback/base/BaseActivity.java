package com.valneno.smileback.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.bean.UnreadMessageBean;
import com.valneno.smileback.bean.msg.MsgDetailBean;
import com.valneno.smileback.bean.msg.NewMsgDetailBean;
import com.valneno.smileback.event.msg.ImMessageEvent;
import com.valneno.smileback.event.msg.NewMsgEvent;
import com.valneno.smileback.manager.websocket.WsCommandUtils;
import com.valneno.smileback.manager.websocket.WsManager;
import com.valneno.smileback.manager.websocket.WsStatusListener;
import com.valneno.smileback.views.ToolBarMenuMessageUtils;

import okhttp3.Response;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

/**
 * Every activity registers with the application on create and unregisters on destroy. It also
 * receives WebSocket status events.
 */
public class BaseActivity extends AppCompatActivity implements WsStatusListener {

    public TranslateAnimation mShowAction;
    public TranslateAnimation mHiddenAction;

    private boolean isInChatRoom;
    public String conversationUserID;

    private static WsManager wsManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JDXLApplication.getInstance().addActivity(this);
        JDXLApplication.getInstance().setSplash(false);
        // Slides in from one full own height below to its place over 400 ms. The hide animation
        // reverses this in 300 ms.
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(400);

        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JDXLApplication.getInstance().removeActivity(this);
    }

    /**
     * The manager is created lazily on first use and shared by all activities through this static
     * field.
     */
    public static WsManager getWsManager()
    {
        if (wsManager == null){
            wsManager = new WsManager.Builder().url(JDXLClient.WebSocket_Url).build();
        }

        return wsManager;
    }

    /**
     * The flags are stored before connecting, because the chat-room subscription is sent later,
     * when the users channel confirms.
     */
    public void initWebSocket(boolean isInChatRoom,@Nullable String conversationUserID) {
        //对Socket进行初始化，并且开启连接
        this.isInChatRoom = isInChatRoom;
        this.conversationUserID = conversationUserID;
        getWsManager().setWsStatusListener(this);
        getWsManager().startConnect();
    }

    @Override
    public void onOpen(Response response) {
        D("WebSocket", "onOpen   " + response.toString());
    }

    @Override
    public void onMessage(String text) {

        handleMessage(text);
    }

    @Override
    public void onMessage(ByteString bytes) {
    }

    //处理WebSocket返回的数据
    private void handleMessage(String text) {
        D("WebSocket", "Msg onMessage :" + text);

        // Handshake order: welcome leads to the users-channel subscribe. Its confirmation leads to
        // the message request and, in a chat room, the conversation subscribe.
        if (text.contains("\"type\":\"welcome\"")) {

            //welcome成功确认
            D("WebSocketM","Welcome fitted");
            getWsManager().sendMessage(WsCommandUtils.getCommandSubscribe());
        } else if (text.contains("{\\\"channel\\\":\\\"UsersChannel\\") && text.contains("confirm_subscription")) {

            //未读消息数成功确认
            D("WebSocketM","Unread fitted");
            getWsManager().sendMessage(WsCommandUtils.getCommandMessage());

            if (isInChatRoom && !TextUtils.isEmpty(conversationUserID))
                getWsManager().sendMessage(WsCommandUtils.getCommandSubscribeChatRoom(conversationUserID));
        } else {
            // This check is independent of the conversation checks below, so one message can match
            // both.
            if (text.contains("\"action\":\"unread_messages_count\"")) {

                //未读消息数成功返回（Unread message fitted）
                D("WebSocketM","Unreadmessage fitted");
                ImMessageEvent imMessageEvent = new ImMessageEvent();
                UnreadMessageBean unreadMessageBean = JSON.parseObject(text, UnreadMessageBean.class);
                imMessageEvent.setUnreadMessageBean(unreadMessageBean);
                // The count is stored on the application before the event is posted, so
                // subscribers read the new value.
                JDXLApplication.getInstance().setUnreadMsgCount(unreadMessageBean.getMessage().getData().getCount());
                //通过eventBus通知刷新未读消息数
                EventBus.getDefault().post(imMessageEvent);
            }
            if (text.contains("{\\\"channel\\\":\\\"ConversationUsersChannel\\") && text.contains("confirm_subscription")) {
                //加入当前聊天室
                D("WebSocketM","当前聊天室与服务器连接成功");

            } else if (text.contains("{\\\"channel\\\":\\\"ConversationUsersChannel\\") && text.contains("\"action\":\"new_message\"")) {
                D("WebSocketM", "New Message: " + text);
                //发送新消息
                MsgDetailBean.DataBean newMsg = JSON.parseObject(text, NewMsgDetailBean.class).getMessage().getData();

                addMsgData(newMsg);
            }
        }


    }

    public void addMsgData(MsgDetailBean.DataBean newMsg){
        EventBus.getDefault().post(new NewMsgEvent(newMsg));
    }

    @Override
    public void onFailure(Throwable t, Response response) {
        // A failure without a response is not logged.
        if (response != null) {
            E("WebSocket", "onFailure   " + response.toString());
        }
    }

    @Override
    public void onReconnect() {
        E("WebSocket", "onReconnect");
    }

    @Override
    public void onClosing(int code, String reason) {
        E("WebSocket", "onClosing");
    }

    @Override
    public void onClosed(int code, String reason) {
        E("WebSocket", "onClosed");
    }


    /**
     * 处理红点显示
     */
    public void handleRoundRed() {
        ToolBarMenuMessageUtils.getInstance().isShowRoundRed();
    }

    /**
     * A null or empty tag falls back to "JDXL_LOG". E below does the same.
     */
    public void D(@Nullable String tag, @NonNull String msg) {
        if (TextUtils.isEmpty(tag))
            tag = "JDXL_LOG";
        Log.d(tag, msg);
    }

    public void E(@Nullable String tag, @NonNull String msg) {
        if (TextUtils.isEmpty(tag))
            tag = "JDXL_LOG";
        Log.e(tag, msg);
    }

}
