/*
 * Runs WeChat or Weibo authorization through the JShare SDK and reports the outcome to a Delegate.
 * The same listener serves two SDK steps: an authorize completion (action 1) triggers a user-info
 * request, and its completion (action 8) delivers the raw JSON. Every delegate call is posted to
 * MainVM's handler, so the delegate does not run on the SDK's callback thread. Errors are turned
 * into user-facing strings before being forwarded.
 */
package com.valneno.smileback.module.auth.helper;

import android.content.Context;

import androidx.annotation.IntDef;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.weibo.SinaWeibo;

import com.blankj.utilcode.util.Utils;
import com.valneno.smileback.R;
import com.valneno.smileback.main.MainVM;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class AuthThirdAuthorize implements AuthListener {

    @IntDef({TYPE_WECHAT, TYPE_WEIBO})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    public @interface Type {
    }

    /**
     * These values differ from AuthConfig's login types and are mapped by callers.
     */
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_WEIBO = 2;

    private Delegate delegate;
    private Context context;

    public AuthThirdAuthorize(Context context, Delegate delegate) {
        this.delegate = delegate;
        this.context = context;
    }

    public void authorize(@Type int type) {
        // Any value other than TYPE_WECHAT goes to Weibo.
        JShareInterface.authorize(type == TYPE_WECHAT ? Wechat.Name : SinaWeibo.Name, this);
    }

    @Override
    public void onComplete(Platform platform, int action, BaseResponseInfo data) {
        // 1: authorization finished, then fetch user info; 8: user info received
        if (action == 1) {
            JShareInterface.getUserInfo(platform.getName(), this);
        } else if (action == 8) {
            // A user-info result without data is reported as a generic unknown error.
            if (data == null) {
                MainVM.getInstance().handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.onError(context.getString(R.string.common_unknown_error));
                        }
                    }
                });
                return;
            }
            // Any platform name other than WeChat's is reported as TYPE_WEIBO.
            int type = (platform.getName().equals(Wechat.Name)) ? TYPE_WECHAT : TYPE_WEIBO;
            // The JSON is read before posting, so the runnable captures only the string; other
            // action values produce no delegate call.
            String json = data.getOriginData();
            MainVM.getInstance().handler.post(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.onComplete(type, json);
                    }
                }
            });

        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        MainVM.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onCancel();
                }
            }
        });
    }


    @Override
    public void onError(Platform platform, int i, int errorCode, Throwable throwable) {
        String msg;
        // Error code 40009 gets the not-installed message for the matching platform, and every
        // other code is reported with the cancel message.
        if (errorCode == 40009) {
            msg = (platform.getName().equals(Wechat.Name)) ? context.getString(R.string.common_not_install_wechat) : context.getString(R.string.common_not_install_weibo);
        } else {
            msg = Utils.getApp().getString(R.string.auth_third_login_cancel);
        }
        MainVM.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onError(msg);
                }
            }
        });
    }


    /**
     * The Delegate receives each outcome of a single authorize request; AuthThirdAuthorize only
     * calls it when non-null.
     */
    public interface Delegate {
        void onComplete(@AuthThirdAuthorize.Type int type, String data);

        void onCancel();

        void onError(String msg);
    }
}
