package com.valneno.smileback.main.scoket;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.scoket.model.SocketIdentifier;
import com.valneno.smileback.user.msg.detail.model.MsgItem;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;

public class SocketManager {

    private static final String TAG = "WebSocket";

    private WebSocket socket;
    private SOCKET_STATE state = SOCKET_STATE.NONE;
    private String conversationUserId;

    private boolean open;

    public int count;
    public int unread;
    public MsgDelegate msgDelegate;

    public enum SOCKET_STATE {
        NONE, CONNECTING, CONNECTED, CLOSING, CLOSED, ERROR
    }

    public interface MsgDelegate {
        void onReceiveMessage(MsgItem item);
    }

    public interface UnreadDelegate {
        void onReceiveUnread(int unread);
    }

    public SOCKET_STATE getState() {
        return state;
    }

    private MutableLiveData<Integer> mUnreadLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getUnreadLiveData() {
        return mUnreadLiveData;
    }

    public void startConnect() {
        open = true;
        if (socket == null) {
            Log.d(TAG, "开始连接");
            state = SOCKET_STATE.CONNECTING;
            AppContext appContext = AppContext.getInstance();
            String token = appContext.getDeviceToken();
            String url = JDXLClient.BASE_URL(JDXLClient.URL_TYPE.SOCKET);
            String host = Uri.parse(url).getHost();
            Request.Builder builder = new Request.Builder().url(url);
            if (!TextUtils.isEmpty(token)) {
                builder.addHeader("X-JDXL", token);
                builder.addHeader("Cookie", "X-JDXL=" + token);
            }
            if (!TextUtils.isEmpty(host)) {
                builder.addHeader("Host", host);
            }
            Request request = builder.build();
            WebSocketListener listener = new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    socket = webSocket;
                    state = SOCKET_STATE.CONNECTED;
                    Log.d(TAG, "连接成功");
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    try {
                        JSONObject responseJson = new JSONObject(text);
                        // 获取响应回来的类型
                        String type = null;
                        if (responseJson.has("type")) {
                            type = responseJson.getString("type");
                        }
                        if (!TextUtils.isEmpty(type)) {
                            switch (type) {
                                case "welcome":
                                    send(getCommandSubscribe());
                                    break;
                                case "confirm_subscription":
                                    String identifier = responseJson.getString("identifier");
                                    SocketIdentifier socketIdentifier = new Gson().fromJson(identifier, SocketIdentifier.class);
                                    String channel = socketIdentifier.channel;
                                    switch (channel) {
                                        case "UsersChannel":
                                            send(getCommandMessage());
                                            if (!TextUtils.isEmpty(conversationUserId)) {
                                                send(getCommandSubscribeConversation(conversationUserId));
                                            }
                                            break;
                                    }
                                    break;
                            }
                        } else {
                            JSONObject dataObject = null;
                            if (responseJson.has("message")) {
                                dataObject = responseJson.getJSONObject("message");
                            }
                            if (dataObject == null) {
                                return;
                            }
                            String action = null;
                            if (dataObject.has("action")) {
                                action = dataObject.getString("action");
                            }
                            String data = null;
                            if (dataObject.has("data")) {
                                data = dataObject.getString("data");
                            }
                            if (TextUtils.isEmpty(action) || TextUtils.isEmpty(data)) {
                                return;
                            }
                            switch (action) {
                                case "modal":
                                    break;
                                case "unread_messages_count":
                                    JSONObject countObject = dataObject.getJSONObject("data");
                                    int count = 0;
                                    if (countObject.has("count")) {
                                        count = countObject.getInt("count");
                                    }
                                    unread = count;
                                    mUnreadLiveData.postValue(count);
                                    MainVM.getInstance().handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (Activity activity : MainVM.getInstance().activities) {
                                                if (activity instanceof SocketManager.UnreadDelegate) {
                                                    ((SocketManager.UnreadDelegate)activity).onReceiveUnread(unread);
                                                }
                                            }
                                        }
                                    });
                                    break;
                                case "new_message":
                                    MsgItem item = new Gson().fromJson(data, MsgItem.class);
                                    MainVM.getInstance().handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (msgDelegate != null && item != null) {
                                                msgDelegate.onReceiveMessage(item);
                                            }
                                        }
                                    });
                                    break;
                            }
                        }
                        if (TextUtils.isEmpty(type) || !type.equals("ping")) {
                            Log.d(TAG, "接收消息 - " + text);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    state = SOCKET_STATE.CLOSING;
                    Log.d(TAG, "关闭连接中");
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    socket = null;
                    state = SOCKET_STATE.CLOSED;
                    Log.d(TAG, "连接已关闭");
                    // 1000：正常关闭
                    if (code != 1000) {
                        if (open) {
                            startConnect();
                        }
                    }
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    socket = null;
                    state = SOCKET_STATE.ERROR;
                    Log.d(TAG, "连接错误 - " + t.getMessage());
                    if (open && count <= 5) {
                        startConnect();
                    }
                    count++;
                }
            };
            JDXLClient.HTTP_CLIENT().newWebSocket(request, listener);
        }
    }

    public void stopConnect() {
        if (socket != null) {
            state = SOCKET_STATE.CLOSING;
            boolean closed = socket.close(1000, null);
            if (!closed) {
                socket = null;
                state = SOCKET_STATE.CLOSED;
            }
            unread = 0;
            mUnreadLiveData.postValue(0);
            MainVM.getInstance().handler.post(new Runnable() {
                @Override
                public void run() {
                    for (Activity activity : MainVM.getInstance().activities) {
                        if (activity instanceof SocketManager.UnreadDelegate) {
                            ((SocketManager.UnreadDelegate)activity).onReceiveUnread(unread);
                        }
                    }
                }
            });
        }
    }

    public void send(String text) {
        if (socket == null) {
            return;
        }
        if (state != SOCKET_STATE.CONNECTED) {
            return;
        }
        boolean sent = socket.send(text);
        Log.d(TAG, "发送消息 - " + text + " - " + sent);
    }

    public void subscribe(String conversationUserId) {
        if (!TextUtils.isEmpty(this.conversationUserId) && conversationUserId.equals(this.conversationUserId)) {
            return;
        }
        unsubscribe();
        this.conversationUserId = conversationUserId;
        send(getCommandSubscribeConversation(conversationUserId));
    }

    public void unsubscribe() {
        if (TextUtils.isEmpty(conversationUserId)) {
            return;
        }
        send(getCommandUnsubscribeConversation(conversationUserId));
        conversationUserId = null;
    }

    private String getCommandSubscribe() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject identifierObj = new JSONObject();
            identifierObj.put("channel", "UsersChannel");
            jsonObject.put("identifier", identifierObj.toString());
            jsonObject.put("command", "subscribe");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private String getCommandMessage() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put("action", "unread_messages_count");
            jsonObject.put("data", dataObj.toString());
            JSONObject identifierObj = new JSONObject();
            identifierObj.put("channel", "UsersChannel");
            jsonObject.put("identifier", identifierObj.toString());
            jsonObject.put("command", "message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private String getCommandSubscribeConversation(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject identifierObj = new JSONObject();
            identifierObj.put("channel", "ConversationUsersChannel");
            identifierObj.put("id", userId);
            jsonObject.put("identifier", identifierObj.toString());
            jsonObject.put("command", "subscribe");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private String getCommandUnsubscribeConversation(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject identifierObj = new JSONObject();
            identifierObj.put("channel", "ConversationUsersChannel");
            identifierObj.put("id", userId);
            jsonObject.put("identifier", identifierObj.toString());
            jsonObject.put("command", "unsubscribe");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
