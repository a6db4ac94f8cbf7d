/*
 * Hosts a web page in an audio-capable activity and bridges it to native features. A custom chrome
 * client sends page titles to the toolbar, routes page upload requests to the system image picker,
 * and logs console output and alerts. Event-bus subscribers mostly act only when the event's
 * location equals markLocation, the starting address saved in configure(), so each open instance
 * answers only for its own page. Results come back through onActivityResult. There, picked images
 * go to the stored upload callback, and a payment outcome becomes a toast plus a JavaScript
 * callback into the page. The share and message menu items are toggled on the UI thread once the
 * options menu exists.
 */
package com.valneno.smileback.activity.web;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.audio.AudioBaseActivity;
import com.valneno.smileback.audio.AudioData;
import com.valneno.smileback.audio.AudioDataBean;
import com.valneno.smileback.audio.AudioPlayEvent;
import com.valneno.smileback.audio.MediaMetadataHelper;
import com.valneno.smileback.audio.UpdatePlayStateEvent;
import com.valneno.smileback.bean.share.ObtainPromo;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.callbacks.ObtainPromoCallback;
import com.valneno.smileback.event.OpenSharePanelEvent;
import com.valneno.smileback.event.ShareSuccessEvent;
import com.valneno.smileback.event.WebFinishEvent;
import com.valneno.smileback.event.WebRefreshEvent;
import com.valneno.smileback.event.appointment.FinishActEvent;
import com.valneno.smileback.loader.WebLoaderSession;
import com.valneno.smileback.loader.WebLoaderView;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.utils.JDXLJsonUtils;
import com.valneno.smileback.utils.JDXLStringUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.share.JDXLSharePanelUtils;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Web screen built on AudioBaseActivity; subclasses such as NotifyActivity only change how
 * location is filled in.
 */
public class GenericWebCommonActivity extends AudioBaseActivity {

    /**
     * Request code that marks the image picker's result in onActivityResult; that method checks it
     * and PAY_REQUEST_CODE in separate if blocks, so equal values would run both branches.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webLoaderView)
    WebLoaderView webLoaderView;
    @BindView(R.id.view_error)
    RelativeLayout viewError;
    @BindView(R.id.btn_reload)
    Button btnReload;

    /**
     * Copy of location taken at the end of configure(); onRestart and most event handlers compare
     * against it and call equals on it, so it must be set before events arrive.
     */
    private String markLocation;
    /**
     * Pending upload callbacks from the page: openFileChooser fills the single-URI form and
     * onShowFileChooser the array form, and each is answered once and then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageAboveL;
    /**
     * Set in onCreateOptionsMenu; until then controlShare and controlMessage do nothing.
     */
    private Menu mMenu;


    @Override
    public String getUrl() {
        return location;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webdetail;
    }

    @Override
    public void createFragment(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void configure() {

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        initToolbar();

        // Share starts hidden and is shown later by handleShare when a bean with a link arrives;
        // if the menu does not exist yet, this call has no effect.
        controlShare(false);

        setWebLoaderView(webLoaderView);

        // Snapshot of the starting address, kept apart from location so that event matching uses
        // the page this instance opened.
        markLocation = location;
    }

    /**
     * Shows a placeholder title until onReceivedTitle replaces it, and sends taps on the
     * navigation icon to performBack.
     */
    private void initToolbar() {
        //设置标题
        setToolbarTitle("载入中..");
        //设置标题字体颜色
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorToolbarText));
        //设置左侧logo
        this.setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(R.drawable.back);
        //Toolbar左侧按钮设置点击监听事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performBack();
            }
        });

    }

    @OnClick({R.id.btn_reload})
    public void onViewClicked(View view) {

        // Only the reload button is bound here; any other id falls through without action.
        switch (view.getId()) {
            case R.id.btn_reload:
                reload();
                break;
        }

    }

    @Override
    public void initWebLoader() {
        // The chrome client is put on the shared session's WebView before the superclass
        // initialisation runs, so title, chooser and alert callbacks reach this activity.
        WebLoaderSession.getDefault(this).getWebView().setWebChromeClient(new JDXLWebChromeClient());
        super.initWebLoader();
    }

    //注册 EventBus 刷新
    @Subscribe
    public void onRefreshEvent(WebRefreshEvent webRefreshEvent) {
        // No location check here, so every open instance that receives the event reloads.
        reload();
    }

    //JDXLSharePanelUtils 分享成功回调
    @Subscribe
    public void onShareSuccessEvent(ShareSuccessEvent shareSuccessEvent) {
        // Coupons are requested only when the share panel flagged coupon sharing and the last
        // shared page recorded in JDXLStringUtils.location (restored in onRestart) is this
        // instance's page.
        if (JDXLSharePanelUtils.Obtain_Coupon && markLocation.equals(JDXLStringUtils.location)) {
            patchObtainCoupons();
        }
    }

    //分享成功后是否领取折扣
    private void patchObtainCoupons() {
        // Posts the last shared link and channel with the device token header; a network error
        // only shows a toast.
        OkHttpUtils.post().url(JDXLClient.BASE_API + "/api/v1/promo_codes/share_obtain_coupons")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("url", JDXLSharePanelUtils.Latest_Share_Link)  //latest_Share_Link
                .addParams("channel", JDXLSharePanelUtils.Latest_Share_Channel)  //latest_Share_Channel
                .build().execute(new ObtainPromoCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                JDXLToastUtils.showShortToast("网络错误");
            }

            @Override
            public void onResponse(final ObtainPromo response, int id) {
                //弹出一个对话框
                if (response.getData() != null && (!TextUtils.isEmpty(response.getData().getTitle()) || !TextUtils.isEmpty(response.getData().getContent()))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(GenericWebCommonActivity.this);
                    if (!TextUtils.isEmpty(response.getData().getTitle())) {
                        builder.setTitle(response.getData().getTitle());
                    }
                    if (!TextUtils.isEmpty(response.getData().getContent())) {
                        builder.setMessage(response.getData().getContent());
                    }
                    // The button label falls back to a default text when none is sent, and a tap
                    // opens button_url through openDetail only when that URL is non-empty.
                    builder.setNegativeButton(TextUtils.isEmpty(response.getData().getButton()) ? "知道了" : response.getData().getButton(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {  //跳转
                                    if (!TextUtils.isEmpty(response.getData().getButton_url())) {
                                        openDetail(response.getData().getButton_url());
                                    }
                                }
                            }).show();
                }
            }
        });
    }

    //加载失败时显示界面
    @Override
    public void setWebErrorView(boolean flag) {
        // viewError can be null if this is called before view binding, in which case nothing
        // changes.
        if (viewError != null) {
            viewError.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    protected void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Hides the message item on the messaging pages listed below, and elsewhere shows it only when
     * a user id is stored; an empty location leaves the item as it is. Example: a location
     * containing .com/messages/5 hides it, while another page with user id 12 shows it.
     */
    private void setMsgMenuShow() {
        if (!TextUtils.isEmpty(location)) {
            if (location.contains(".com/notification_logs") ||
                    location.contains(".com/feedbacks") ||
                    location.contains(".com/messages") ||
                    location.contains(".com/conversations") ||
                    location.contains(".com/conversation_users")) {
                controlMessage(false);
            } else {
                if (TextUtils.isEmpty(JDXLFakeMonkUtils.getUserId())) {
                    controlMessage(false);
                } else {
                    controlMessage(true);
                }
            }
        }
    }

    /**
     * Applies the change on the UI thread, so callers on other threads can use it; it does nothing
     * before the menu is created.
     */
    public void controlMessage(final boolean flag) {
        if (mMenu != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMenu.findItem(R.id.message).setVisible(flag);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * Opens a system chooser for openable image content; the pick comes back to onActivityResult
     * under FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mUploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        mUploadMessageAboveL.onReceiveValue(results);
        mUploadMessageAboveL = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // No upload is waiting, so the picker result is dropped.
            if (null == mUploadMessage && null == mUploadMessageAboveL) return;
            // Used only by the single-URI path: null when the pick was cancelled or returned no
            // intent.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array form wins: if both callbacks are set, only the array one is answered and
            // the single-URI one stays pending.
            if (mUploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }

        // Each payment outcome shows a toast and then, if pingpp_callbacks names one, calls the
        // page's 'success' or 'failed' function; 'invalid' and 'cancel' both report through
        // 'failed'.
        if (requestCode == PAY_REQUEST_CODE) {
            /*pingpp支付成功回调*/
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    // An unknown pay_result value shows no toast and calls no page function.
                    String result = intent.getExtras().getString("pay_result");
                    if (TextUtils.equals(result, "success")) {
                        JDXLToastUtils.showShortToast("支付成功");
                        if (JDXLJsonUtils.has(pingpp_callbacks, "success")) {
                            js_callback(JDXLJsonUtils.optString(pingpp_callbacks, "success"));
                        }
                    } else if (TextUtils.equals(result, "fail")) {
                        JDXLToastUtils.showShortToast("支付失败");
                        if (JDXLJsonUtils.has(pingpp_callbacks, "failed")) {
                            js_callback(JDXLJsonUtils.optString(pingpp_callbacks, "failed"));
                        }
                    } else if (TextUtils.equals(result, "invalid")) {
                        JDXLToastUtils.showShortToast("未安装客户端");
                        if (JDXLJsonUtils.has(pingpp_callbacks, "failed")) {
                            js_callback(JDXLJsonUtils.optString(pingpp_callbacks, "failed"));
                        }
                    } else if (TextUtils.equals(result, "cancel")) {
                        JDXLToastUtils.showShortToast("取消支付");
                        if (JDXLJsonUtils.has(pingpp_callbacks, "failed")) {
                            js_callback(JDXLJsonUtils.optString(pingpp_callbacks, "failed"));
                        }
                    }
                } else {
                    JDXLToastUtils.showShortToast("返回数据为空！");
                }
            } else {
                // Any result code other than RESULT_OK counts as a failure, with or without an
                // intent.
                JDXLToastUtils.showShortToast("支付失败");
                if (JDXLJsonUtils.has(pingpp_callbacks, "failed")) {
                    js_callback(JDXLJsonUtils.optString(pingpp_callbacks, "failed"));
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so that controlShare and controlMessage can change item visibility later.
        this.mMenu = menu;

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_bar, menu);

        initMessageMenu(menu, false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void handleShare(@Nullable ShareBean shareBean) {
        super.handleShare(shareBean);

        // A null bean leaves the share item as it was; otherwise the item is shown only when the
        // link is non-empty.
        if (shareBean != null) {
            controlShare(!TextUtils.isEmpty(shareBean.getLink()));
        }
    }

    /**
     * Same pattern as controlMessage: runs on the UI thread and needs the menu to exist.
     */
    public void controlShare(final boolean flag) {
        if (mMenu != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMenu.findItem(R.id.action_share).setVisible(flag);
                }
            });
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_share:
                // Uses the inherited shareBean field, then records the share click for analytics;
                // every item is still passed on to the superclass.
                preSharePanel(shareBean);//弹出分享页面
                trackClick("", SensorsUtils.VALUE_SHARE, "", "");
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 弹出分享页面
     *
     * @param shareBean
     */
    private void preSharePanel(final ShareBean shareBean) {
        if (!TextUtils.isEmpty(shareBean.getImage())) {
            OkHttpUtils.get()
                    .url(shareBean.getImage().contains("http") ? shareBean.getImage() : "https:" + shareBean.getImage())
                    .build()
                    .execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            shareBean.setBitmap(BitmapFactory.decodeResource(GenericWebCommonActivity.this.getResources(), R.drawable.share_wx));
                            openSharePanel(shareBean);
                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            shareBean.setBitmap(response);
                            openSharePanel(shareBean);
                        }
                    });
        } else {
            shareBean.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share_wx));
            openSharePanel(shareBean);
        }
    }

    private void openSharePanel(ShareBean shareBean) {
        JDXLSharePanelUtils.showSharePanel(this, shareBean);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Puts back the shared last-page marker when the user returns here, so onShareSuccessEvent
        // compares against this page and not one opened later.
        JDXLStringUtils.location = markLocation;//分享记录
    }

    @Subscribe
    public void onWebFinishEvent(WebFinishEvent webFinishEvent) {
        // Only the instance whose starting address equals the event's location closes.
        if (markLocation.equals(webFinishEvent.getLocation())) {
            finish();
        }
    }

    @Subscribe
    public void openSharePanelEvent(OpenSharePanelEvent openSharePanelEvent) {
        if (markLocation.equals(openSharePanelEvent.getLocation())) {
            // The bean is shown as given, without the thumbnail download that preSharePanel does.
            JDXLSharePanelUtils.showSharePanel(this, openSharePanelEvent.getShareBean());
        }
    }

    //native 播放 web 播放器
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlayState(UpdatePlayStateEvent playStateEvent) {
        String jsCall = "javascript:App.trigger('" + (AudioData.isPlaying() ? "play" : "stop") + "'," + JSON.toJSONString(String.valueOf(AudioData.getMediaUriStr())) + ")";
        // The script's return value is ignored.
        WebLoaderSession.getDefault(this).getWebView().evaluateJavascript(jsCall, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    //web 开启 native 播放器
    @Subscribe
    public void onAudioPlayEvent(AudioPlayEvent event) {
        if (markLocation.equals(event.getLocation())) {

            // Parses the page's JSON; when audio_src is empty nothing is stored and only a toast
            // is shown.
            AudioDataBean audioDataBean = JSON.parseObject(event.getJson(), AudioDataBean.class);

            if (!TextUtils.isEmpty(audioDataBean.getData().getAudio_src())) {
                // Every track field is stored in AudioData and the duration lookup is started
                // before play() is sent, so the player sees the new track.
                AudioData.setMediaUriStr(audioDataBean.getData().getAudio_src());
                MediaMetadataHelper.caculateAudioDuration(AudioData.getMediaUriStr());
                AudioData.setTitleStr(audioDataBean.getData().getTitle());
                AudioData.setCoverUrlStr(audioDataBean.getData().getImage());
                AudioData.setCourseLink(audioDataBean.getData().getCourse_link());
                AudioData.setSectionLink(audioDataBean.getData().getSection_link());
                AudioData.setSectionText(audioDataBean.getData().getSection_link_text());

                MediaControllerCompat.getMediaController(this).getTransportControls().play();
            } else {
                JDXLToastUtils.showLongToast("音频链接获取失败，请联系客服。");
            }
        }
    }

    /**
     * Calls the page's Smileback.get(name, data) on the UI thread. Both arguments are JSON-encoded
     * strings, so quotes inside them do not break the script, and a null becomes the text null.
     * Example: js_callback("done") runs Smileback.get("done", "");
     */
    protected void js_callback(final String function, final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebLoaderSession.getDefault(GenericWebCommonActivity.this).getWebView()
                        .evaluateJavascript("Smileback.get(" + JSON.toJSONString(String.valueOf(function)) + ", "
                                + JSON.toJSONString(String.valueOf(data)) + ");", null);
            }
        });
    }

    protected void js_callback(final String name) {
        js_callback(name, "");
    }

    @Subscribe
    public void onEventFinish(FinishActEvent event) {
        // Closes when the event path is a substring of the current location; for example, path
        // /orders matches a location ending in /orders/7. An empty path or location never closes.
        if (!TextUtils.isEmpty(event.getPath()) && !TextUtils.isEmpty(location) && location.contains(event.getPath())) {
            finish();
        }
    }

    /**
     * Chrome client for the shared WebView: it updates the title and menus, supplies a cached
     * video poster, and hands file-chooser requests to the image picker.
     */
    private class JDXLWebChromeClient extends WebChromeClient {

        /**
         * Decoded on first request and then reused.
         */
        private Bitmap mDefaultVideoPoster;

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each new title re-checks the message item, since the page may be a messaging page.
            setMsgMenuShow();
            setToolbarTitle(title);
            SensorsUtils.trackAppViewScreen(GenericWebCommonActivity.this, title);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (mDefaultVideoPoster == null) {
                mDefaultVideoPoster = BitmapFactory.decodeResource(
                        JDXLApplication.getInstance().getResources(), R.drawable.video_default);
            }
            return mDefaultVideoPoster;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Sets the inherited hasFileChooser flag and stores the single-URI callback for
            // onActivityResult.
            hasFileChooser = true;
            mUploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            hasFileChooser = true;
            mUploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            // Returning true tells the WebView that filePathCallback will be answered.
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.d("WebViewDebug", "onJsAlert" + "   consoleMessage:" + consoleMessage.message());
            // Logs the message and returns true to mark it as handled.
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d("WebViewDebug", "onJsAlert" + "   url:" + url + "  message:" + message + "  result:" + result.toString());
            JDXLToastUtils.showLongToast("onJsAlert" + message);
            // confirm() resolves the page's alert so its script goes on; the message appears as a
            // toast instead of a dialog.
            result.confirm();
            return true;
        }
    }

    /**
     * Sends a click event to analytics with this activity as the source.
     */
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(GenericWebCommonActivity.this, parentName, name, text, xpath);
    }
}
