/*
 * Runs a third-party login and turns the SDK result into form fields for account binding. WeChat
 * results add open_id and union_id, other platforms add uid, and every result also carries the
 * whole data map as user_info JSON. Each outcome is posted to MainVM's handler before it reaches
 * the Delegate, so delegate calls run on that handler's thread rather than in the SDK callback.
 */
package com.valneno.smileback.user.login_register;

import android.app.Activity;

import com.valneno.qskit_umeng.login.ThirdLoginHelper;
import com.valneno.smileback.main.main.MainVM;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginAuthorize implements UMAuthListener {

    public interface Delegate {
        void onComplete(LoginRegisterVM.ValidType bindType, Map<String, String> args);
        void onError(String err);
        void onCancel();
    }

    private Delegate delegate;

    private Activity context;

    public LoginAuthorize(Activity context, Delegate delegate) {
        this.delegate = delegate;
        this.context = context;
    }

    public void authorize(SHARE_MEDIA authType) {

        ThirdLoginHelper.INSTANCE.login(context, authType, this);
    }

    /**
     * No loading UI is shown here, so the start event is ignored.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        final Map<String, String> args = new HashMap<>();
        JSONObject userInfos = new JSONObject(data);
        // user_info keeps the entire SDK map as one JSON string, including fields the specific
        // keys below do not pick out.
        args.put("user_account[user_info]", userInfos.toString());
        // Exceptions inside this block are only printed, and then no delegate method is called.
        try {
            String key;
            String id;
            final LoginRegisterVM.ValidType type;
            if (platform.toString().equals("WEIXIN")) {
                type = LoginRegisterVM.ValidType.Wechat;
                id = data.get("openid");
                key = "user_account[open_id]";
                args.put(key, id);
				// A missing openid or unionid is stored as a null value, which HashMap allows.
				id = data.get("unionid");
				key = "user_account[union_id]";
				args.put(key, id);
            } else {
                type = LoginRegisterVM.ValidType.Weibo;
                id = data.get("uid");
                key = "user_account[uid]";
                args.put(key, id);
            }
            MainVM.getInstance().handler.post(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) delegate.onComplete(type, args);
                }
            });
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, final Throwable throwable) {
        // Posted the same way as onComplete, so all three outcomes reach the delegate through the
        // same handler.
        MainVM.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.onError(throwable.getMessage());
            }
        });
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        MainVM.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.onCancel();
            }
        });
    }

}
