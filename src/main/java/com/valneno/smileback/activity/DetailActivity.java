/*
 * Hosts one web page in a WebLoaderSession and bridges it to native features. The page calls
 * post(json) through the JavaScript name android, and the activity answers by running
 * Smileback.get(name, data) in the page via js_callback. The first page load waits for a push
 * registration ID, which goes into the user agent before session.visit(location). Page messages
 * can show dialogs, set the toolbar title, toggle menu items, or start a pingpp payment or a
 * share. Each of these stores callback names in fields that later results (menu taps,
 * onActivityResult, onResp) feed back to the page.
 */
package com.valneno.smileback.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fast.library.handler.HandlerHelper;
import com.fast.library.ui.ActivityStack;
import com.fast.library.ui.ContentView;
import com.fast.library.utils.NetUtils;
import com.valneno.smileback.MIPush.MiReceiveReg;
import com.valneno.smileback.R;
import com.valneno.smileback.Utils.JsonUtils;
import com.valneno.smileback.Utils.WxUtils;
import com.valneno.smileback.loader.WebLoaderAdapter;
import com.valneno.smileback.loader.WebLoaderSession;
import com.valneno.smileback.loader.WebLoaderView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

@ContentView(R.layout.activity_detail)
public class DetailActivity extends CommonActivity implements IWXAPIEventHandler{
    @Bind(R.id.btn_reload)
    Button btnReload;

    @Bind(R.id.view_error)
    RelativeLayout viewError;

    @Bind(R.id.webLoaderView)
    WebLoaderView webLoaderView;

    @Bind(R.id.pb_refresh)
    ImageView pbRefresh;

    /**
     * Created in initWebView during onInit. Every page load, reload, script call and visibility
     * switch goes through it, so none of those may run before onInit.
     */
    private WebLoaderSession session;

    /**
     * Address of the page to show, read from the url extra. The page's change_location message can
     * change it, and the next session.visit(location) loads it.
     */
    private String location = "";
    /**
     * Request code for the payment activity. It differs from FILECHOOSER_RESULTCODE (2) so
     * onActivityResult can tell the two results apart.
     */
    private int PAY_REQUEST_CODE = 1;
    /**
     * Names of page functions to call when the matching menu item is tapped. showButton sets them,
     * and an empty value means the tap does nothing.
     */
    private String ask_callbacks = "";
    private String add_callbacks = "";
    private String share_callbacks = "";
    /**
     * JSON text of the callbacks object from the last pingpp request. Its success and failed keys
     * are read when the payment result arrives.
     */
    private String pingpp_callbacks = "";

    private Toolbar mToolbar;

    private Menu mMenu;

    private static final int FILECHOOSER_RESULTCODE = 2;
    private static final int FILECHOOSER_RESULTCODE_FOR_ANDROID5 = 3;
    /**
     * Pending file-chooser callbacks, one per WebView callback style. Each is answered once in
     * onActivityResult and then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * Keeps the single-Uri callback and opens a system picker limited to images. The result
     * returns with request code 2, which equals FILECHOOSER_RESULTCODE.
     */
    private void selectImages(ValueCallback<Uri> uploadMsg) {
// Update message
        mUploadMessage = uploadMsg;
// Choose image
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "选择文件"), 2);
    }

    /**
     * Same picker as selectImages but for the Uri-array callback, which onActivityResult routes to
     * onActivityResultAboveL.
     */
    private void selectImages5(ValueCallback<Uri[]> filePathCallback) {
        mUploadMessageForAndroid5 = filePathCallback;
// Choose image
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "选择文件"), 2);
    }

    /**
     * Turns session events into UI changes. Only the first five handlers act; the remaining four
     * are empty.
     */
    private WebLoaderAdapter mAdapter = new WebLoaderAdapter() {
        @Override
        public void onReceivedError(int code) {
            // Any load error replaces the web view with the error view; the code itself is not
            // used.
            setErrorView(true);
        }

        @Override
        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
            selectImages5(filePathCallback);
            // True reports that this activity took the request and will answer filePathCallback.
            return true;
        }

        @Override
        public void visitProposedToLocationWithAction(final String location, final String action) {
            // Switched to the UI thread because opening an activity and loading a page both touch
            // views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // advance pushes a new DetailActivity for the target, so back returns to this
                    // page. Any other action, null included, loads the target in this session.
                    if (TextUtils.equals(action, "advance")) {
                        openDetail(location);
                    } else {
                        session.visit(location);
                    }
                }
            });
        }

        @Override
        public void onProgressChanged(int progress) {
            // Only the final value matters: the refresh indicator shown by the refresh menu item
            // stays for 3000 ms more, then is hidden.
            if (progress == 100) {
                HandlerHelper.postDelayMain(3000, new HandlerHelper.MainRunListener() {
                    @Override
                    public void run() {
                        pbRefresh.setVisibility(View.GONE);
                    }
                });
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            selectImages(uploadMsg);
        }

        @Override
        public void onPageFinished() {
        }

        @Override
        public void pageInvalidated() {
        }

        @Override
        public void requestFailedWithStatusCode(int statusCode) {
        }

        @Override
        public void visitCompleted() {
        }
    };

    /**
     * Reloads the current page on the UI thread when NetUtils reports a connection; otherwise only
     * a toast is shown.
     */
    private void reload() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (NetUtils.isNetConnected()) {
                    session.reload();
                } else {
                    shortToast(getString(R.string.net_error));
                }
            }
        });
    }

    @Override
    public void getIntentData(Intent intent) {
        // With no extras, location keeps its prior value, which is empty on first start.
        if (intent.getExtras() != null) {
            location = intent.getExtras().getString("url", "");
        }

        // A missing or empty url closes the activity since there is nothing to load.
        if (TextUtils.isEmpty(location)) {
            finish();
        }
    }

    @Override
    public void onInit(Bundle bundle) {
        // Views must be bound before initWebView, which hands webLoaderView to the session.
        ButterKnife.bind(this);
        initWebView();

        // Passes the launch intent to the WX API so a response it carries reaches onResp.
        WxUtils.regToWx(this).handleIntent(getIntent(), this);
        // The first page load happens inside this registration callback, not here.
        initUserAgent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which handleIntent below reads.
        setIntent(intent);

        if (intent != null) {
            getIntentData(intent);

            // Only intents aimed at the WXEntryActivity class go to the WX API; other new intents
            // just change location.
            if (intent.getComponent().getClassName().startsWith("com.valneno.smileback.wxapi.WXEntryActivity")){
                WxUtils.regToWx(this).handleIntent(getIntent(), this);
            }
        }

        // Loads the location from the new intent, or the previous one when the intent had no url.
        session.visit(location);
    }

    /**
     * Shows either the error view or the web view, hiding the other.
     */
    private void setErrorView(boolean isShow){
        if(isShow){
            viewError.setVisibility(View.VISIBLE);
            session.getWebView().setVisibility(View.GONE);
        }else{
            viewError.setVisibility(View.GONE);
            session.getWebView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int setRootView() {
        return R.layout.activity_detail;
    }

    private void initWebView(){
        // Binds the session to this activity, the bound web view and mAdapter, so the adapter
        // events above arrive for this page.
        session = WebLoaderSession.getNew(this).activity(this)
                .view(webLoaderView)
                .adapter(mAdapter);
        // Page scripts reach post(json) below through the global name android.
        session.addJavascriptInterface(this, "android");
    }

    private void initUserAgent() {
        // When the ID arrives, it goes into the web view's user agent, and only then is location
        // visited, so the first request already carries it.
        MiReceiveReg.getRegID(this, new MiReceiveReg.RegIDListener() {

            @Override
            public void geRegIDSuccess(final String regID) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setUserAgentString(session.getWebView(), regID);
                        session.visit(location);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Lets the session release its web view along with the activity.
        session.onDestory();
    }

    //--以下为Toolbar的相关方法--//

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void onCustomToolbar(View view, Toolbar toolbar) {
        // Kept for setToolbarTitle and showBackIcon, which post to it later.
        mToolbar = toolbar;
        setSupportActionBar(toolbar);

        toolbar.setBackgroundResource(R.color.toolbar_bg);
        toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_color));
        // Placeholder until the page sends a title message.
        setToolbarTitle(getString(R.string.loading));

        showBackIcon(true);
    }

    @Override
    protected void setToolbarTitle(final String title) {
        // post queues the change on the toolbar's thread, so the page bridge may call this from
        // its own thread. Calls made before onCustomToolbar are dropped, and an empty title falls
        // back to the loading text.
        if (mToolbar != null) {
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    mToolbar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.loading) : title);
                }
            });
        }
    }

    /**
     * Sets or clears the navigation icon on the toolbar's thread. The click listener is set in
     * both cases and leaves through finishActivity.
     */
    protected void showBackIcon(boolean isShow) {
        if (isShow) {
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    mToolbar.setNavigationIcon(R.drawable.back);
                }
            });
        } else {
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    Drawable drawable = null;
                    mToolbar.setNavigationIcon(drawable);
                }
            });
        }

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * When this is the only activity in the stack, it goes to HomeActivity through skipActivity
     * instead of just finishing.
     */
    private void finishActivity() {
        if (ActivityStack.create().getCount() == 1) {
            skipActivity(HomeActivity.class);
        } else {
            finish();
        }
    }

    @Override
    protected void onMenuItemClick(int id) {
        // Menu ids map to the callback names saved by showButton. refresh shows the indicator
        // before reloading, and onProgressChanged hides it.
        switch (id){
            case R.id.action_add:
                clickButton(add_callbacks);
                break;
            case R.id.action_ask:
                clickButton(ask_callbacks);
                break;
            case R.id.action_share:
                clickButton(share_callbacks);
                break;
            case R.id.action_refresh:
                pbRefresh.setVisibility(View.VISIBLE);
                reload();
                break;
        }
    }

    private void clickButton(String name) {
        // Empty means the page never registered a callback for this item.
        if (!TextUtils.isEmpty(name)){
            js_callback(name);
        }
    }

    @Override
    protected int setMenu() {
        return R.menu.action_bar;
    }

    @Override
    protected void onInitMenu(Menu menu) {
        // Saved so the control methods can change item visibility later. refresh starts visible;
        // the page-driven items stay hidden until a show_button message.
        mMenu = menu;

        controlRefresh(true);
        controlAsk(false);
        controlAdd(false);
        controlShare(false);
    }

    /**
     * Does nothing until onInitMenu has stored the menu. Otherwise the change runs on the UI
     * thread, since callers include the page bridge.
     */
    public void controlRefresh(final boolean visible) {
        if (mMenu != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMenu.findItem(R.id.action_refresh).setVisible(visible);
                }
            });
        }
    }

    public void controlAsk(final boolean visible) {
        if (mMenu != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMenu.findItem(R.id.action_ask).setVisible(visible);
                }
            });
        }
    }

    public void controlAdd(final boolean visible) {
        if (mMenu != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMenu.findItem(R.id.action_add).setVisible(visible);
                }
            });
        }
    }

    public void controlShare(final boolean visible) {
        if (mMenu != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMenu.findItem(R.id.action_share).setVisible(visible);
                }
            });
        }
    }

    //--以下为支持Android与H5交互的相关方法--//
    private void js_callback(final String function, final String data) {
        // Runs Smileback.get(function, data) in the page. For example, function onOk with empty
        // data gives javascript:Smileback.get("onOk", ""); with both arguments as quoted string
        // literals.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                session.getWebView().loadUrl("javascript:Smileback.get(" + jsString(function) + ", " + jsString(data) + ");");
            }
        });
    }

    private static String jsString(String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    /**
     * Callback with empty data, used by menu taps, dialog buttons and payment and share results.
     */
    private void js_callback(final String name) {
        js_callback(name, "");
    }

    /**
     * Builds the array for the Uri-array callback. It is null when cancelled or without data, and
     * every picked item when the result carries a ClipData. A data string, if present, replaces
     * that list with a single Uri. The callback is answered even with null, then cleared so a
     * later result is not delivered twice.
     */
    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent data) {
        if (requestCode != FILECHOOSER_RESULTCODE
                || mUploadMessageForAndroid5 == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mUploadMessageForAndroid5.onReceiveValue(results);
        mUploadMessageForAndroid5 = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Answers whichever chooser callback is pending, and the array style wins when both are
        // set. A cancelled pick or missing data yields null.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage && null == mUploadMessageForAndroid5)
                return;
            Uri result = data == null || resultCode != RESULT_OK ? null
                    : data.getData();
            if (mUploadMessageForAndroid5 != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }

        // The outcome comes from the pay_result extra. success runs the success callback; fail,
        // invalid and cancel run the failed callback, each with its own toast; any non-OK result
        // code also counts as failure. For example, cancel with callbacks {"failed":"payDone"}
        // shows the cancel toast and calls payDone.
        if (requestCode == PAY_REQUEST_CODE){
            if (resultCode == RESULT_OK){
                String result = data.getExtras().getString("pay_result");
                if (TextUtils.equals(result, "success")){
                    shortToast("支付成功");
                    if (JsonUtils.has(pingpp_callbacks, "success")) {
                        js_callback(JsonUtils.optString(pingpp_callbacks, "success"));
                    }
                }else if (TextUtils.equals(result, "fail")){
                    shortToast("支付失败");
                    if (JsonUtils.has(pingpp_callbacks, "failed")) {
                        js_callback(JsonUtils.optString(pingpp_callbacks, "failed"));
                    }
                }else if (TextUtils.equals(result, "invalid")){
                    shortToast("未安装客户端");
                    if (JsonUtils.has(pingpp_callbacks, "failed")) {
                        js_callback(JsonUtils.optString(pingpp_callbacks, "failed"));
                    }
                }else if (TextUtils.equals(result, "cancel")){
                    shortToast("取消支付");
                    if (JsonUtils.has(pingpp_callbacks, "failed")) {
                        js_callback(JsonUtils.optString(pingpp_callbacks, "failed"));
                    }
                }
            }else {
                shortToast("支付失败");
                if (JsonUtils.has(pingpp_callbacks, "failed")) {
                    js_callback(JsonUtils.optString(pingpp_callbacks, "failed"));
                }
            }
        }
    }

    /**
     * Expects {"data":{title, content, ok_text, cancel_text}, "callbacks":{...}}. The dialog
     * cannot be cancelled by back or outside taps, so one of its buttons must close it. A button
     * whose callbacks key (ok or cancel) is absent only closes the dialog. A missing data key or
     * bad JSON is caught and no dialog appears.
     */
    protected void showConfirmDialog(String json) {
        try {
            final JSONObject data = new JSONObject(json);
            AlertDialog.Builder confirm = new AlertDialog.Builder(this);
            confirm.setCancelable(false)
            .setTitle(data.getJSONObject("data").getString("title"))
            .setMessage(data.getJSONObject("data").getString("content"));

            if (data.getJSONObject("callbacks").has("ok")){
                confirm.setPositiveButton(data.getJSONObject("data").getString("ok_text"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            js_callback(data.getJSONObject("callbacks").getString("ok"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }else {
                confirm.setPositiveButton(data.getJSONObject("data").getString("ok_text"), null);
            }

            if (data.getJSONObject("callbacks").has("cancel")){
                confirm.setNegativeButton(data.getJSONObject("data").getString("cancel_text"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            js_callback(data.getJSONObject("callbacks").getString("cancel"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }else {
                confirm.setNegativeButton(data.getJSONObject("data").getString("cancel_text"), null);
            }
            confirm.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads channel, link, title, content and image from data, downloads the image on the calling
     * thread, and shares with the decoded bitmap. The stream and connection are closed whatever
     * happens, and any failure, including a bad image URL, ends in the share-failed toast.
     */
    protected void shareWx(String json) {
        try {
            String action = JsonUtils.getJsonObjectString(json, "data", "channel");
            String link = JsonUtils.getJsonObjectString(json, "data", "link");
            String title = JsonUtils.getJsonObjectString(json, "data", "title");
            String content = JsonUtils.getJsonObjectString(json, "data", "content");

            String image = JsonUtils.getJsonObjectString(json, "data", "image");
            URL url = new URL(image);

            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            InputStream input = null;
            try {
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();

                Bitmap immutableBpm = BitmapFactory.decodeStream(input);

                shareToWx(action, link, title, content, immutableBpm);

                // Recycled as soon as share returns, so WxUtils.share has to be done with the
                // bitmap by then.
                immutableBpm.recycle();
            } finally {
                if (input != null) {
                    input.close();
                }
                connection.disconnect();
            }
        }catch (Exception e){
            shortToast("分享失败");
        }
    }

    /**
     * Shows a toast instead of sharing when WxUtils.canShare says sharing is not possible.
     */
    private void shareToWx(String action, String link, String title, String content, Bitmap bitmap) {
        if (WxUtils.canShare(this)) {
            WxUtils.share(this, action, link, title, content, bitmap);
        } else {
            shortToast("微信暂不支持分享");
        }
    }

    /**
     * Stores the callbacks for onActivityResult, then starts this package's
     * wxapi.WXPayEntryActivity with PAY_REQUEST_CODE, passing data.charge as JSON text in the
     * CHARGE extra. Bad JSON only prints a stack trace. pingpp_callbacks already holds the new
     * value if only charge is missing.
     */
    protected void payPingpp(String json) {
        try {
            JSONObject data = new JSONObject(json);
            pingpp_callbacks = data.getJSONObject("callbacks").toString();

            Intent intent = new Intent();
            String packageName = getPackageName();
            ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
            intent.setComponent(componentName);
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", data.getJSONObject("data").getJSONObject("charge").toString());
            startActivityForResult(intent, PAY_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like showConfirmDialog but with a single button. The title is read through JsonUtils, the
     * other fields straight from data.
     */
    protected void showAlertDialog(String json) {
        try {
            final JSONObject data = new JSONObject(json);
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setCancelable(false).setTitle(JsonUtils.getJsonObjectString(json, "data", "title"))
                    .setMessage(data.getJSONObject("data").getString("content"));

            if (data.getJSONObject("callbacks").has("ok")){
                alert.setPositiveButton(data.getJSONObject("data").getString("ok_text"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            js_callback(data.getJSONObject("callbacks").getString("ok"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }else {
                alert.setPositiveButton(data.getJSONObject("data").getString("ok_text"), null);
            }
            alert.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads data.button. For ask, add or share, it shows that menu item and saves
     * callbacks.success as its tap callback; other names do nothing.
     */
    public void showButton(String json) {
        if (!TextUtils.isEmpty(json)) {
            String button_name = JsonUtils.getJsonObjectString(json, "data", "button");
            switch (button_name) {
                case "ask":
                    controlAsk(true);
                    ask_callbacks = JsonUtils.getJsonObjectString(json, "callbacks", "success");
                    break;
                case "add":
                    controlAdd(true);
                    add_callbacks = JsonUtils.getJsonObjectString(json, "callbacks", "success");
                    break;
                case "share":
                    controlShare(true);
                    share_callbacks = JsonUtils.getJsonObjectString(json, "callbacks", "success");
                    break;
            }
        }
    }

    /**
     * Here data itself is the button name, as in {"data":"share"}. The saved callback name stays
     * in its field while the item is hidden.
     */
    public void hideButton(String json) {
        if (!TextUtils.isEmpty(json)) {
            String button_name = JsonUtils.optString(json, "data");
            switch (button_name) {
                case "ask":
                    controlAsk(false);
                    break;
                case "add":
                    controlAdd(false);
                    break;
                case "share":
                    controlShare(false);
                    break;
            }
        }
    }

    /**
     * Entry point for page scripts, called as android.post(json) with an action key. It does not
     * run on the UI thread, so dialogs are posted there, while share and pingpp run directly on
     * the calling thread. Unknown or missing actions are ignored.
     */
    @JavascriptInterface
    public void post(final String json) {
        String action = JsonUtils.optString(json, "action");
        if (!TextUtils.isEmpty(action)){
            switch (action) {
                case "confirm":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showConfirmDialog(json);
                        }
                    });
                    break;
                case "alert":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAlertDialog(json);
                        }
                    });
                    break;
                case "share":
                    shareWx(json);
                    break;
                case "pingpp":
                    payPingpp(json);
                    break;
                case "title":
                    final String title = JsonUtils.getJsonObjectString(json, "data", "title");

                    setToolbarTitle(title);
                    break;
                case "change_location":
                    // Only updates the stored address; the next session.visit(location), as in
                    // onNewIntent, loads it.
                    location = JsonUtils.optString(json, "data");
                    break;
                case "show_button":
                    showButton(json);
                    break;
                case "hide_button":
                    hideButton(json);
                    break;
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Treats transaction as JSON holding success and failed callback names. errCode 0 picks
     * success and any other code picks failed; a missing key means no callback.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.errCode == 0) {
            if (JsonUtils.has(baseResp.transaction, "success")) {
                js_callback(JsonUtils.optString(baseResp.transaction, "success"));
            }
        } else {
            if (JsonUtils.has(baseResp.transaction, "failed")) {
                js_callback(JsonUtils.optString(baseResp.transaction, "failed"));
            }
        }
    }

    /**
     * Opens another DetailActivity with the target in the url extra that getIntentData reads.
     */
    private void openDetail(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        showActivity(DetailActivity.class, bundle);
    }
}
