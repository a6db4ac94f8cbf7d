// Stand-in for Qiyu customer service Unicorn (not served). The Qiyu service is not reachable from this
// build: user info and options are kept locally, and openServiceActivity opens the stand-in chat screen,
// which says the service is unavailable. No messages arrive, so the unread count stays 0.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Unicorn {
    private static final List<UnreadCountChangeListener> UNREAD_LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile YSFUserInfo userInfo;
    private static volatile YSFOptions options;

    private static volatile UnicornImageLoader imageLoader;

    /** Set-up at start: the options and image loader are kept; the app key would only reach the service. */
    public static boolean config(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader loader) {
        options = ysfOptions;
        imageLoader = loader;
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        if (callback != null) callback.onSuccess(null);
        return true;
    }

    public static void updateOptions(YSFOptions newOptions) {
        options = newOptions;
    }

    /** {@code source} (where the chat was opened from) is kept by the real service only. */
    public static void openServiceActivity(Context context, String title, Object source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class);
        intent.putExtra(ServiceMessageActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void logout() {
        userInfo = null;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            if (!UNREAD_LISTENERS.contains(listener)) UNREAD_LISTENERS.add(listener);
        } else {
            UNREAD_LISTENERS.remove(listener);
        }
    }
}
