/*
 * Routes site URLs either to native screens or to an in-place Turbolinks visit on the shared
 * default WebLoaderSession, and handles JSON messages the page sends through the "android" bridge.
 * init sets up the session (bridge, user agent, settings), lets the subclass configure it, and
 * then routes the intent's url with needFinish true. Link clicks inside the page come back through
 * visitProposedToLocationWithAction and go through the same route method with needFinish false.
 * Share requests fetch an image before choosing a channel, and error codes lead to login or to the
 * subclass's error view. The current location is kept both in a field and in
 * JDXLStringUtils.location, and several EventBus events carry that shared copy.
 */
package com.valneno.smileback.activity.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.JDXLConstant;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.AboutActivity;
import com.valneno.smileback.activity.GlobalSearchActivity;
import com.valneno.smileback.activity.HandleImageActivity;
import com.valneno.smileback.activity.HomeActivity;
import com.valneno.smileback.activity.account.SignupOrLoginActivity;
import com.valneno.smileback.activity.appointment.SelectDateTimeActivity;
import com.valneno.smileback.activity.experts.ExpertsListActivity;
import com.valneno.smileback.activity.message.ChatRoomActivity;
import com.valneno.smileback.activity.message.MsgListActivity;
import com.valneno.smileback.activity.payment.PaymentActivity;
import com.valneno.smileback.activity.share.QQShareActivity;
import com.valneno.smileback.activity.share.WBShareActivity;
import com.valneno.smileback.activity.testing.TestingActivity;
import com.valneno.smileback.activity.userhome.BindingListActivity;
import com.valneno.smileback.activity.userhome.SecondaryMenuActivity;
import com.valneno.smileback.activity.userhome.SettingActivity;
import com.valneno.smileback.audio.AudioPlayEvent;
import com.valneno.smileback.audio.UpdatePlayStateEvent;
import com.valneno.smileback.bean.GenericJsBridgeBean;
import com.valneno.smileback.bean.share.JsBridgeBean;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.event.FinishEvent;
import com.valneno.smileback.event.OpenSharePanelEvent;
import com.valneno.smileback.event.SaveTheTurboEvent;
import com.valneno.smileback.event.WebFinishEvent;
import com.valneno.smileback.loader.WebLoaderAdapter;
import com.valneno.smileback.loader.WebLoaderSession;
import com.valneno.smileback.loader.WebLoaderView;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.utils.JDXLJsonUtils;
import com.valneno.smileback.utils.JDXLNetUtils;
import com.valneno.smileback.utils.JDXLSnackbarUtils;
import com.valneno.smileback.utils.JDXLStringUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.share.JDXLWxUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Locale;

/**
 * TurboLinkBaseActivity
 * Turbolink 基类 主要为实现 WebLoaderAdapter 接口
 * 与WebLoaderSession 封装实现 Turbolink并且抽象不同路由
 * 的页面处理方式进行适配
 */
public abstract class TurboLinkBaseActivity extends WebBaseActivity implements WebLoaderAdapter {

    /**
     * No-op default; visitCompleted calls it after every finished visit.
     */
    protected void fetchActionMenuData() {}

    /**
     * Passed to the session on each visit; until setWebLoaderView is called, doTurboLinkVisit only
     * updates the location and logs.
     */
    private WebLoaderView webLoaderView;

    public String pingpp_callbacks = "";//ping++支付回调
    public int PAY_REQUEST_CODE = 1;//ping++支付方式请求码

    /**
     * Filled from the "FLAG" intent extra in getIntentData.
     */
    public int flag ;//TurboActivity 标记  0 为默认 ；1为测评页面请求
    /**
     * Page currently shown; replaced by doTurboLinkVisit whenever it gets a non-null location, and
     * read by restore, reload and onSaveTheTurbo.
     */
    public String location;// Url 地址
    public boolean hasFileChooser = false;//是否是文件传输，如果是不需要更新
    
    @Override
    public void init() {
        // The session is the shared default instance, so registering this activity under "android"
        // makes the page's window.android.post(...) land in post() below.
        WebLoaderSession.getDefault(this).addJavascriptInterface(this, "android"); //重写js对象
        WebLoaderSession.getDefault(this).setPullToRefreshEnabled(false);//关闭下拉刷新

        // Implemented in WebBaseActivity; it runs before the first visit so the very first request
        // already carries the app marker.
        setUserAgentString(WebLoaderSession.getDefault(this).getWebView());
        initWebSettings();
        // Runs after the settings and before initWebLoader, so a subclass should call
        // setWebLoaderView here; otherwise the first in-place visit is skipped because
        // webLoaderView is still null.
        configure();
        // Routes the intent url with action "load" and needFinish true: an empty or missing url
        // finishes the activity, and a url mapped to a native screen opens that screen and usually
        // closes this one.
        initWebLoader();
    }

    /**
     * Turbolink 抽象方法
     */
    public abstract void configure();
    public abstract void setWebErrorView(boolean errorViewStatus);

    @Override
    public void getWebLocation() {
        super.getWebLocation();
        // Reads this activity's own extras after the superclass has run its version.
        getIntentData(getIntent());
    }

    /**
     * Leaves location and flag untouched when the intent has no extras; otherwise a missing "url"
     * becomes "" (which route treats as empty and finishes on), and a missing "FLAG" becomes 0.
     */
    public void getIntentData(Intent intent){
        if (intent.getExtras() != null){
            location = intent.getExtras().getString("url","");
            // Mirrored into the shared copy so bridge events and the share panel refer to this
            // page.
            JDXLStringUtils.location = intent.getExtras().getString("url","");
            flag = intent.getExtras().getInt("FLAG",0);
        }
    }

    /**
     * webLoaderView 获取和处理
     */
    public void setWebLoaderView(@NonNull WebLoaderView webLoaderView) {
        this.webLoaderView = webLoaderView;
    }
    public void initWebLoader(){
        route(location,"load",true);
    }
    public void reload() {
        // Revisits the stored location without the cached snapshot.
        doTurboLinkVisit(location,false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        restore();
    }

    /**
     * Called from onRestart. Passing null keeps the stored location, so the same page is visited
     * again with its cached snapshot; reload_when_resume is set by
     * visitProposedToLocationWithAction. Otherwise only paths containing "/learn/contents/" or
     * "/learns/" are revisited.
     */
    public void restore() {
        //当前WebView有文件上传弹窗时不重新加载
        if (!hasFileChooser && isReload_when_resume()) {
            // reload
            doTurboLinkVisit(null,true);
            Log.d("TurbolinkDDDDDDDDDD","restore");
        } else {
            if (location.contains("/learn/contents/") || location.contains("/learns/")){
                // 课程页面使用缓存重新加载
                doTurboLinkVisit(location,true);
            }
        }
    }

    /**
     * A null location reuses this.location, and a non-null one replaces both the field and the
     * shared copy before the visit. The visit mode comes from the application and is turned back
     * on after a visit made with it off. Example: getVisitMode() is false, so visit(location,
     * false) runs and turnVisitMode(true) follows, and the next call passes true. Nothing is
     * visited while webLoaderView is null.
     */
    public void doTurboLinkVisit(@Nullable String location, boolean restoreWithCached) {
        //是否重新链接新的页面
        boolean useFireVisit = JDXLApplication.getInstance().getVisitMode();

        String Uri = location;
        if (Uri != null) {
            this.location = location;
            JDXLStringUtils.location = location;
        }
        if (webLoaderView != null) {
            // Because the session is the shared default, each visit rebinds it to this activity,
            // adapter and view before visiting.
            WebLoaderSession.getDefault(this).activity(this).adapter(this).restoreWithCachedSnapshot(restoreWithCached).view(webLoaderView).visit(this.location,useFireVisit);
            if(!useFireVisit){

                JDXLApplication.getInstance().turnVisitMode(true);
            }

        }
        Log.d("TurbolinkDDDDDDDDDD","地址为：" + this.location + (restoreWithCached ? "    用用用用用缓存" : "    不不不不不用缓存"));
    }


    /**
     * Configures the shared WebView; JavaScript must stay on for the "android" bridge and for
     * Turbolinks navigation to work.
     */
    @SuppressLint("setJavaScriptEnabled")
    public void initWebSettings() {
        WebSettings settings = WebLoaderSession.getDefault(this).getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);

        settings.setDatabaseEnabled(true);//开启数据库

        settings.setCacheMode(2);//不使用缓存
        settings.setAppCacheEnabled(true);//开启h5缓存
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // App cache files go into the app's private cache directory.
        settings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);

        // Fixing text zoom at 100 keeps page text from following the system font-size setting.
        settings.setTextZoom(100);//字体大小

    }

    @Subscribe
    public void onFinishEvent(FinishEvent event){
        // Only the exact flag "Web" closes the page; other FinishEvent flags are ignored here.
        if (event.getmFlag().equals("Web")){// 完成编辑个人信息
            finishSelf();
        }
    }

    /**
     * 需要存储的Turbo请求
     * @param event
     */
    @Subscribe
    public void onSaveTheTurbo(SaveTheTurboEvent event){

        // route posts "/testing_logs/new" when a testing-log page opens, so any activity still
        // showing the new-testing form closes itself here.
        if (location.contains(event.getLocation())){
            finish();
        }
    }

    /**
     * JS 互调入口
     *
     * @param json json字符串
     */
    @JavascriptInterface //没有这句H5调不到
    public void post(String json) {
        // Bridge methods run on a WebView background thread, not the UI thread. The action is read
        // from the top-level "action" key; empty or unknown actions are ignored.
        String action = JDXLJsonUtils.optString(json, "action");
        Log.d("Turbolink","JavascriptInterface  json:"+json);
        GenericJsBridgeBean genericJsBridgeBean;
        if (!TextUtils.isEmpty(action)){
            switch (action) {
            /**
             * 点击音频
             */
                case "audio_play":

                    if (JDXLNetUtils.isNetConnected()){
                        // The event carries the shared page location and the raw JSON, so the
                        // player can read its own fields.
                        EventBus.getDefault().post(new AudioPlayEvent(JDXLStringUtils.location,json));
                    }else {
                        JDXLToastUtils.showShortToast("无网络连接，请检查网络并重试");
                    }
                    break;
                case "share": //分享

                    ShareBean shareBean = JSON.parseObject(json, JsBridgeBean.class).getData();
                    // Image-type payloads go straight to HandleImageActivity, with the last
                    // argument true here and false for save_image. Any other type first fetches a
                    // thumbnail in fetchImage, then goes to controlShare.
                    if (shareBean.getType().equals(JDXLConstant.SHARE_TYPE_IMG)) {
                        shareBean.setNeedShare(false);
                        startActivity(HandleImageActivity.createIntent(this, shareBean,true));
                    } else {
                        fetchImage(shareBean);
                    }
                    break;
                case "http_error"://所有h5请求返回错误
                    onHttpError(json);
                    break;
                case "save_image": //保存图片

                    ShareBean saveImageBean = JSON.parseObject(json, JsBridgeBean.class).getData();
                    if (saveImageBean.getType().equals(JDXLConstant.SHARE_TYPE_IMG)) {
                        saveImageBean.setNeedShare(false);
                        startActivity(HandleImageActivity.createIntent(this, saveImageBean,false));
                    } else {
                        fetchImage(saveImageBean);
                    }
                    break;
                case "finish"://关闭当前 H5 Activity，如有地址则打开新的详情页
                    // The order is: post WebFinishEvent for the current page, open data.url if one
                    // is given, then close. The url counts as absolute when it contains
                    // JDXLClient.BASE_URL; otherwise createIntent prefixes it.
                    genericJsBridgeBean = JSON.parseObject(json,GenericJsBridgeBean.class);
                    EventBus.getDefault().post(new WebFinishEvent(JDXLStringUtils.location));// 销毁上个页面
                    if (genericJsBridgeBean.getData()!= null && !TextUtils.isEmpty(genericJsBridgeBean.getData().getUrl())){
                        startActivity(WebDetailActivity.createIntent(getApplicationContext(), genericJsBridgeBean.getData().getUrl(),genericJsBridgeBean.getData().getUrl().contains(JDXLClient.BASE_URL)));
                    }
                    controlFinish(true);//关闭当前Activity
                    break;
                case "page_load"://页面重载
                    if (JDXLNetUtils.isNetConnected()){
                        // A reload only refreshes the audio play state, and only when connected.
                        EventBus.getDefault().post(new UpdatePlayStateEvent());//页面刷新只刷新音频状态
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 获取分享网络图片
     *
     * @param shareBean 分享信息
     */
    private void fetchImage(final ShareBean shareBean) {

        if (!TextUtils.isEmpty(shareBean.getImage())) {
            OkHttpUtils.get().url(shareBean.getImage().contains("http")?
                    shareBean.getImage() : "https:" + shareBean.getImage()).build().execute(new BitmapCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {

                    // 异常情况下，设置默认分享图片
                    shareBean.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share_wx));
                    controlShare(shareBean);
                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    shareBean.setBitmap(response);
                    controlShare(shareBean);

                }
            });

        } else {
            shareBean.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share_wx));
            controlShare(shareBean);
        }


    }

    /**
     * 控制分享渠道
     *
     * @param dataBean 分享信息
     */
    private void controlShare(ShareBean dataBean) {
        // With no channel, OpenSharePanelEvent lets the user choose. The three WeChat channels
        // make the same call, so any difference between them has to come from the bean. Unknown
        // channels do nothing.
        if (TextUtils.isEmpty(dataBean.getChannel())) {
            EventBus.getDefault().post(new OpenSharePanelEvent(dataBean,JDXLStringUtils.location));
        } else {
            switch (dataBean.getChannel()) {

                case "share_wechat":

                    JDXLWxUtils.share(dataBean);

                    break;

                case "share_wechat_moments":
                    JDXLWxUtils.share(dataBean);

                    break;

                case "share_wechat_favorite":
                    JDXLWxUtils.share(dataBean);

                    break;
                case "share_weibo":
                    // The intent is built with the application context, but it is started from
                    // this activity.
                    startActivity(WBShareActivity.createIntent(JDXLApplication.getInstance(), dataBean));
                    break;

                case "share_qq":
                    startActivity(QQShareActivity.createIntent(JDXLApplication.getInstance(), dataBean));
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 处理h5错误401 返回到登录页面。
     */
    private void onHttpError(String json){
        if (!TextUtils.isEmpty(json)){
            // code and url are read from the nested "data" object by calling optString twice.
            int code = Integer.valueOf(JDXLJsonUtils.optString(JDXLJsonUtils.optString(json,"data"),"code"));
            Log.d("Turbolink","JsBridge   code 为："+code + "json 为："+json);
            String url = "";
            if (JDXLJsonUtils.optString(JDXLJsonUtils.optString(json,"data"),"url") != null){
                url = JDXLJsonUtils.optString(JDXLJsonUtils.optString(json,"data"),"url");
            }
            // Only 401 acts: it opens login in HasWebActivity mode. This activity finishes only
            // when a url was sent; otherwise it stays beneath the login screen. Other codes are
            // only logged.
            if (code == 401) {
                startActivity(SignupOrLoginActivity.createIntent(this, SignupOrLoginActivity.Usage.Login, SignupOrLoginActivity.StackSituation.HasWebActivity));
                if (!url.equals("")){
                    finish();
                }
            }
        }
    }


    /************* WebLoaderAdapter 接口具体实现    *************/
    @Override
    public void visitProposedToLocationWithAction(String location, String action) {
        // Links clicked inside the page arrive here. needFinish false keeps this activity open
        // when a native screen starts, and the reload flag makes restore refresh this page when
        // the user returns.
        setReload_when_resume(true);
        route(location,action,false);
    }

    @Override
    public void onPageFinished() {
    }

    @Override
    public void onReceivedError(int errorCode) {
        D("Turbolink", "onReceivedError："+" "+ errorCode +"location:"+location );
        // WebView load errors and HTTP status failures share the same switch in handleError.
        handleError(errorCode);
    }

    @Override
    public void requestFailedWithStatusCode(int statusCode) {
        D("Turbolink", "requestFailedWithStatusCode：  " + statusCode +"location:"+location);
        handleError(statusCode);
    }

    @Override
    public void visitCompleted() {
        // 可以在该方法中配置导航条按钮
        fetchActionMenuData();
    }

    @Override
    public void pageInvalidated() {
    }
    /************* WebLoaderAdapter 接口具体实现    *************/

    ///**********地址处理**********///

    /**
     * 路由路径选择 -- 进行具体页面跳转
     * @param location URL路径
     * @param action TurboLink 类型
     * @param needFinish 是否需要关闭当前页面
     */
    public void route(String location ,String action,boolean needFinish) {
        /**
         * 首判断Url 是否否为空
         * 1. 如果非空 进行Url路径处理
         * 2. 如果为空 则根据needFinish 判断是否需要关闭页面
         */
        if (TextUtils.isEmpty(location)){
            if (needFinish){
                finish();
            }
        }else {
            // Only site hosts are matched against native paths. Any other URL is handed to the
            // system with ACTION_VIEW.
            if (isSiteLocation(location)){
                Uri location_uri = Uri.parse(location);
                String location_path = location_uri.getPath();

                if (!TextUtils.isEmpty(location_path)) {
                    /**
                     * 地址不为空
                     */
                    // 转存测评页面
                    if (location_path.contains("/testing_logs/") && !location_path.equals("/testing_logs/new")) {
                        EventBus.getDefault().post(new SaveTheTurboEvent("/testing_logs/new"));
                    }

                    // Exact path matches come first. "/" and "/explores" open HomeActivity tabs 0
                    // and 1 without consulting needFinish.
                    if (location_path.equals("/order_counselings/new")) {
                        // 预约页面
                        openSelectTimeActivity(JDXLStringUtils.patternUserIdStr(location),JDXLStringUtils.patternOrderIdStr(location));
                        controlFinish(needFinish);
                    } else if (location_path.equals("/")) {
                        // 首页
                        startActivity(HomeActivity.createIntent(this, 0));
                    } else if (location_path.equals("/explores")) {
                        // 发现
                        startActivity(HomeActivity.createIntent(this, 1));
                    } else {
                        // The trailing slash is optional. The part= query is checked with contains
                        // in the order settings, certification, edit, so the first match wins.
                        // Without one of these, HomeActivity tab 2 opens and this activity stays.
                        if (location_path.equals("/users/home") || location_path.equals("/users/home/")) { //个人主页
                            if (location.contains("part=settings")) {
                                openActivity(SettingActivity.class);
                                controlFinish(needFinish);
                                return;
                            }
                            // H5 跳转二级菜单
                            if (location.contains("part=certification")){
                                startActivity(SecondaryMenuActivity.createIntent(this,"/api/v1/me_v2?page_mes=certification"));
                                controlFinish(needFinish);
                                return;
                            }
                            // H5 跳转二级菜单
                            if (location.contains("part=edit")){
                                startActivity(SecondaryMenuActivity.createIntent(this,"/api/v1/me_v2?page_mes=edit"));
                                controlFinish(needFinish);
                                return;
                            }
                            startActivity(HomeActivity.createIntent(this, 2));
                            return;
                        }
                        if (location_path.equals("/landings/users_about")) {
                            // 关于页面
                            openActivity(AboutActivity.class);
                            controlFinish(needFinish);
                        } else if (location_path.equals("/experts")) {
                            if (location_uri.getQueryParameter("ids") != null){

                                // The ids query becomes a filter: "/experts?ids=3,5" becomes
                                // "?filter[ids]=3,5". Without ids, the full expert list opens.
                                startActivity(ExpertsListActivity.createIntent(this, "?filter[ids]=" + location_uri.getQueryParameter("ids")));
                            }else {
                                startActivity(ExpertsListActivity.createIntent(this, null));
                            }
                            controlFinish(needFinish);
                        } else if (location_path.equals("/search")) {
                            // The q parameter is null when absent and is passed on as it is.
                            startActivity(GlobalSearchActivity.createIntent(this, Uri.parse(location).getQueryParameter("q")));
                            controlFinish(needFinish);
                        } else if (location_path.equals("/testings")) {
                            //打开测评 我的测评
                            if (location.contains("filter[mine]=1")){
                                Bundle bundle = new Bundle();
                                bundle.putInt("Index",1);
                                openActivity(TestingActivity.class,bundle);
                            }else {
                                openActivity(TestingActivity.class);
                            }
                            controlFinish(needFinish);
                        } else if (location_path.equals("/conversation_users")) {
                            // 消息列表
                            startActivity(MsgListActivity.createIntent(this));
                            controlFinish(needFinish);
                        } else if (location_path.contains("/conversation_users/")) {
                            //私信
                            String conversationUserId = location_path.split("/conversation_users/")[1];
                            startActivity(ChatRoomActivity.createIntent(this, conversationUserId));
                            finish();//聊天界面不需要 needFinish true
                        } else {
                            //充值
                            if (location_path.contains("/recharges/")) {
                                // "/recharges/15" gives "15", which opens PaymentActivity. When
                                // isNumStr rejects the tail, the path falls through to the
                                // remaining checks.
                                String recharges = location_path.split("/recharges/")[1];
                                if (JDXLStringUtils.isNumStr(recharges)) {
                                    startActivity(PaymentActivity.createIntent(this, recharges));//进行充值支付
                                    controlFinish(needFinish);
                                    return;
                                }
                            }
                            if (location_path.equals("/user_accounts/bindings")) {
                                //账户绑定
                                startActivity(BindingListActivity.createIntent(this,"/api/v1/me_v2?page_mes=bindings"));
                                controlFinish(needFinish);
                            } else if (location_path.equals("/sign_up")) {
                                startActivity(SignupOrLoginActivity.createIntent(this, SignupOrLoginActivity.Usage.Login, SignupOrLoginActivity.StackSituation.NoneWebActivity));
                                controlFinish(needFinish);
                            } else if (action.equals("advance")) {
                                startActivity(WebDetailActivity.createIntent(this, location, true));
                            } else {
                                doTurboLinkVisit(location, false);
                            }
                        }
                    }

                }else {
                    // 地址路径为空
                    if (location.contains("@")) {
                        // 邮箱
                        Intent email = new  Intent(Intent.ACTION_SENDTO,location_uri);
                        // A path-less site URL containing "@" is sent with ACTION_SENDTO so a mail
                        // app can take it. Anything else is treated as malformed, shows a toast
                        // and closes this activity.
                        startActivity(email);
                    } else {
                        // 非法地址
                        JDXLToastUtils.showShortToast("地址错误，建议向客服反馈");
                        finish();
                    }

                }

            }else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri url = Uri.parse(location);
                intent.setData(url);
                // Schemes outside the site may have no installed handler, so a missing handler
                // only shows a toast and this activity stays open.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    JDXLToastUtils.showShortToast("地址错误，建议向客服反馈");
                }
            }
        }

    }

    /**
     * 判断地址的主机是否属于本站
     */
    private static boolean isSiteLocation(String location) {
        // Compares hosts case-insensitively with the host of JDXLClient.SUB_DOMAIN_WWW and accepts
        // subdomains. For a site host H, "m." + H matches, but "x" + H does not, because the
        // suffix must start with a dot.
        Uri uri = Uri.parse(location);
        String host = uri.getHost();
        if (host == null) {
            // Without a host, only opaque URIs such as "mailto:..." that contain the site string
            // count as site locations.
            return uri.isOpaque() && location.contains(JDXLClient.SUB_DOMAIN_WWW);
        }
        String site = JDXLClient.SUB_DOMAIN_WWW;
        String siteHost = Uri.parse(site).getHost();
        if (siteHost == null) {
            // When SUB_DOMAIN_WWW has no scheme, Uri.parse yields no host, so the raw string
            // serves as the host.
            siteHost = site;
        }
        host = host.toLowerCase(Locale.US);
        siteHost = siteHost.toLowerCase(Locale.US);
        return host.equals(siteHost) || host.endsWith("." + siteHost);
    }

    /**
     * 是否需要进入里面是否关闭页面
     */
    public void controlFinish(boolean needFinish){
        // route passes needFinish through here, so only the initial load (true) closes this
        // activity after a native screen opens; link clicks pass false.
        if (needFinish){
            finish();
        }

    }


    //跳转至预约界面
    public void openSelectTimeActivity(String user_Id,String order_id) {


        // A null user id sends the user to the plain login screen. When logged in but the URL has
        // no user id, a network-failure snackbar shows, anchored on webLoaderView. order_id is
        // passed on as it is, even if empty.
        if (JDXLFakeMonkUtils.getUserId() != null) {
            if (!TextUtils.isEmpty(user_Id)) {
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_ACTION_USER_ID", user_Id);
                bundle.putString("INTENT_ACTION_ORDERABLE_ID", order_id);
                openActivity(SelectDateTimeActivity.class,bundle);
            } else {
                JDXLSnackbarUtils.showSnackBarLong(webLoaderView,getResources().getString(R.string.net_request_failure));
            }

        } else {
            openActivity(SignupOrLoginActivity.class);
        }
    }



    /**
     * 404 and 500 both show the subclass's error view. 401 opens login and finishes this activity.
     * All other codes are ignored.
     */
    private void handleError(int statusCode) {
        switch (statusCode) {
            case 404:

                setWebErrorView(true);
                break;
            case 401:

                //重新登陆。
                startActivity(SignupOrLoginActivity.createIntent(this, SignupOrLoginActivity.Usage.Login, SignupOrLoginActivity.StackSituation.HasWebActivity));
                finish();
                break;
            case 500:

                //网络异常错误页面。
                setWebErrorView(true);
                break;
            default:
                break;
        }
    }


}
