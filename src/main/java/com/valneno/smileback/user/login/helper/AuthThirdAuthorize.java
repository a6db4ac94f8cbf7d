/*
 * Runs a third-party login through ThirdLoginHelper and acts as its UMAuthListener. onStart shows
 * a loading dialog, and each outcome callback dismisses that dialog and forwards a result to the
 * Delegate. Before any dialog or delegate work, every callback asks Delegate.onEffective and stops
 * when it returns false or no delegate is set. On success the returned map becomes one JSON
 * string, tagged with TYPE_WECHAT or TYPE_WEIBO.
 */
package com.valneno.smileback.user.login.helper;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import androidx.annotation.IntDef;

import com.valneno.module.user.R;
import com.valneno.qskit_umeng.JDCrashUtil;
import com.valneno.qskit_umeng.login.ThirdLoginHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;

import org.json.JSONObject;

/**
 *   第三方登录授权
 *
 */

public class AuthThirdAuthorize implements UMAuthListener {
    /**
     * Type codes passed to Delegate.onComplete; the Type annotation limits annotated ints to these
     * two at source level.
     */
    public static final int TYPE_WECHAT = 0x01;
    public static final int TYPE_WEIBO  = 0x02;
    @IntDef({TYPE_WECHAT, TYPE_WEIBO})
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    private Delegate delegate;
    private Activity context;
    private Dialog mLoadingDialog;

    public interface Delegate {
        /**
         * Checked before each callback; returning false makes this listener skip both the dialog
         * and the delegate.
         */
        boolean onEffective();
        /**
         *   授权成功时
         *
         * @param data 授权成功后返回的数据
         */
        void onComplete(int type, String data);
        /**
         *   授权出错时
         *
         * @param error 授权出错信息
         */
        void onError(String error);

        /**
         *   取消授权
         *
         */
        void onCancel();
    }

    /**
     *   初始化第三方授权器
     *
     * @param delegate 授权代理
     */
    public AuthThirdAuthorize(Activity context, Delegate delegate) {
        this.delegate = delegate;
        this.context = context;
    }

    /**
     * Starts the login; results come back through the UMAuthListener methods below, with this
     * object as the listener.
     */
    public void authorize(SHARE_MEDIA authType) {

        ThirdLoginHelper.INSTANCE.login(context, authType, this);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        if (delegate != null && delegate.onEffective()) {
            // The dialog is built once and kept in mLoadingDialog, and dismissing does not clear
            // it, so a later onStart on the same object shows nothing.
            if (mLoadingDialog == null) {
                mLoadingDialog = new QMUITipDialog.Builder(context)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)//设置loading图标
                        .setTipWord("正在授权")//设置提示内容
                        .create(false);
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        Log.e("xxx", platform.toString() + "登录成功");
        try {
            if(delegate == null || !delegate.onEffective()) {
                return;
            }
            if(mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // An empty result map is reported to onError with the shared unknown-error string
            // instead of completing.
            if(data.isEmpty()) {
                if(delegate != null) delegate.onError(context.getString(R.string.jd_common_unknown_error));
                return;
            }
            // Only the WEIXIN platform name gives TYPE_WECHAT; any other platform maps to
            // TYPE_WEIBO.
            int type = platform.toString().equals("WEIXIN") ? TYPE_WECHAT : TYPE_WEIBO;
            // JSONObject(Map) turns the string map into one JSON object, e.g. openid=a becomes
            // {"openid":"a"}.
            String userData = (new JSONObject(data)).toString();
            if(delegate != null) delegate.onComplete(type, userData);
        } catch (Exception e) {
            // Failures here, such as a JSON error, go to the crash reporter and not to the
            // delegate, so the delegate then receives no callback.
            JDCrashUtil.INSTANCE.generateCrash(e, "AuthThirdAuthorize_onCompleteEx ");
        }

    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable error) {
        if(delegate == null || !delegate.onEffective()) {
            return;
        }
        if(mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Only the throwable's message is passed on, and that message can be null.
        if(delegate != null) delegate.onError(error.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        if(delegate == null || !delegate.onEffective()) {
            return;
        }
        if(mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if(delegate != null) delegate.onCancel();
    }
}
