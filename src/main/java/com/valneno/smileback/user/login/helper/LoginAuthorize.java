/*
 * Runs a third-party login through ThirdLoginHelper and turns its result into request parameters
 * for the app's account call. authorize starts the login on the current activity and registers
 * this object as the listener. The UMAuthListener callbacks then forward success, error or cancel
 * to the Delegate when one was given. On success the whole returned map goes out as JSON, plus id
 * fields chosen by platform.
 */
package com.valneno.smileback.user.login.helper;

import android.content.Context;

import com.valneno.qskit_umeng.login.ThirdLoginHelper;
import com.valneno.smileback.JDAppContext;
import com.valneno.smileback.user.login_register.LoginRegisterVM;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用于三方登录的 Helper
 */
public class LoginAuthorize implements UMAuthListener {

    /**
     * Receives the outcome: the account type with its request parameters, an error message, or a
     * cancel.
     */
    public interface Delegate {
        void onComplete(LoginRegisterVM.ValidType validType, Map<String, String> params);
        void onError(String message);
        void onCancel();
    }
    private Context context;
    private Delegate delegate;
    public LoginAuthorize(Context context, Delegate delegate) {
        this.delegate = delegate;
        this.context = context;
    }

    public void authorize(SHARE_MEDIA share_media){
        // The activity comes from JDAppContext, not from the stored context.
        ThirdLoginHelper.INSTANCE.login(JDAppContext.getActivity(), share_media, this);
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        Map<String, String> params = new HashMap<>();
        // Every entry the platform returned is serialized together under user_info.
        JSONObject userInfo = new JSONObject(map);
        params.put("user_account[user_info]", userInfo.toString());
        // Exceptions in this block, including any thrown by the delegate, are only printed, so the
        // delegate may then get no call.
        try{
            LoginRegisterVM.ValidType validType;
            // Only WEIXIN maps to Wechat with openid and unionid; any other platform, QQ for
            // example, is treated as Weibo and sends uid.
            if(share_media.toString().equals("WEIXIN")){
                validType = LoginRegisterVM.ValidType.Wechat;
                params.put("user_account[open_id]", map.get("openid"));
                params.put("user_account[union_id]", map.get("unionid"));
            }else {
                validType = LoginRegisterVM.ValidType.Weibo;
                params.put("user_account[uid]", map.get("uid"));

            }
            if(delegate!=null){
                delegate.onComplete(validType, params);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        if(delegate!=null){
            // Only the throwable's message is passed on, not the throwable itself.
            delegate.onError(throwable.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        if(delegate!=null){
            delegate.onCancel();
        }
    }
}
