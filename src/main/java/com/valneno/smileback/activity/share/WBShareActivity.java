/*
 * Shares a ShareBean to Weibo from a screen with no title bar. createIntent stores the bean in a
 * static field. onCreate shows a progress dialog, registers a WbShareHandler, then builds a
 * WeiboMultiMessage from the bean with JDXLWbUtils.share and sends it. The outcome returns through
 * onNewIntent to the handler, which calls one of the three WbShareCallback methods. Each of these
 * reports the result and finishes, and success also posts ShareSuccessEvent.
 */
package com.valneno.smileback.activity.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.valneno.smileback.base.branchl.BaseBranchLActivity;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.event.ShareSuccessEvent;
import com.valneno.smileback.event.UselessEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.share.JDXLWbUtils;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WBShareActivity extends BaseBranchLActivity implements WbShareCallback {

    /**
     * Set by createIntent before launch and cleared in onDestroy; the callbacks read it, so it
     * must still be set when the result arrives.
     */
    private static ShareBean shareBean;
    private WbShareHandler shareHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, as Android requires for window features.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        showProgressDialog(this, null, null,true);
        // The handler has to exist and be registered before getIntentData sends the message
        // through it.
        registerApp();
        getIntentData();
    }

    private void getIntentData() {
        if (shareBean != null) {
            shareToWb(JDXLWbUtils.share(shareBean));
        } else {
            JDXLToastUtils.showShortToast("数据有误，分享失败");
            finish();
        }
    }

    public static Intent createIntent(Context context, ShareBean bean) {
        shareBean = bean;
        return new Intent(context, WBShareActivity.class);
    }

    private void registerApp() {
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
    }

    private void shareToWb(WeiboMultiMessage multiMessage) {
        shareHandler.shareMessage(multiMessage, false);
    }

    @Subscribe
    public void onUselessEvent(UselessEvent event) {
        // 啥也不干
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The result comes back as a new intent; passing this as the callback routes it to
        // onWbShareSuccess, onWbShareCancel or onWbShareFail.
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        // Only success posts ShareSuccessEvent; cancel and fail just report and close.
        EventBus.getDefault().post(new ShareSuccessEvent());
        SensorsUtils.trackShare(WBShareActivity.this, shareBean.getTitle() == null ? "" : shareBean.getTitle(), shareBean.getLink() == null ? "" : shareBean.getLink(), "微博", SensorsUtils.RESULT_SUCCESS);
        JDXLToastUtils.showShortToast("分享成功");
        finish();

    }

    @Override
    public void onWbShareCancel() {
        SensorsUtils.trackShare(WBShareActivity.this, shareBean.getTitle() == null ? "" : shareBean.getTitle(), shareBean.getLink() == null ? "" : shareBean.getLink(), "微博", SensorsUtils.RESULT_CANCEL);
        JDXLToastUtils.showShortToast("取消分享");
        finish();
    }

    @Override
    public void onWbShareFail() {
        SensorsUtils.trackShare(WBShareActivity.this, shareBean.getTitle() == null ? "" : shareBean.getTitle(), shareBean.getLink() == null ? "" : shareBean.getLink(), "微博", SensorsUtils.RESULT_FAIL);
        JDXLToastUtils.showShortToast("分享失败，请重试");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static bean keeps a finished share from leaking into the next launch.
        shareBean = null;
        System.gc();
    }

}
