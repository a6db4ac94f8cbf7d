/*
 * Base activity for pages shown in a WebView: it checks connectivity on create and finishes when
 * offline, reports page start and end to Umeng analytics, and receives messages posted by page
 * JavaScript through post(). post() reads the message's "action" field and dispatches to alert or
 * confirm dialogs, a Ping++ charge launch, WeChat sharing, button show and hide hooks, HTTP error
 * handling, the payment screen and the feedback screen. Replies to the page go through
 * js_callback(), which calls Smileback.get on the WebView held by the default WebLoaderSession.
 * Subclasses supply the menu through setMenu() and onInitMenu() and toggle their own buttons
 * through the control* hooks.
 */
package com.valneno.smileback.activity.web;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.activity.SignupOrLoginActivity;
import com.valneno.smileback.activity.consult.ConsultingUserActivity;
import com.valneno.smileback.activity.payment.PaymentDetailActivity;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.SessionBean;
import com.valneno.smileback.event.FinishEvent;
import com.valneno.smileback.loader.WebLoaderSession;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.utils.JDXLJsonUtils;
import com.valneno.smileback.utils.JDXLLogUtils;
import com.valneno.smileback.utils.JDXLOrphanage;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.JDXLWxUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WebCommonActivity extends JDXLActivity {

    /**
     * Request code passed to startActivityForResult() when payPingpp() launches the charge screen.
     */
    protected int PAY_REQUEST_CODE = 1;
    /**
     * Callback names the page supplied: showButton() fills ask, add and share from
     * callbacks.success, while payPingpp() stores the whole callbacks object as JSON text; all
     * start as empty strings.
     */
    protected String ask_callbacks = "", add_callbacks = "", share_callbacks = "", pingpp_callbacks = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes ahead
        // of super.onCreate().
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // If the device is offline, the activity shows a toast and finishes right after it is
        // created.
        checkNetWork();
    }

    public void checkNetWork() {
        if (!isNetWorkAvailable()) {
            JDXLToastUtils.showShortToast("检测到您的网络不稳定，请检查网络连接情况~");
            finish();
        }
    }

    /**
     * Returns true only when an active network exists, reports itself connected and is in state
     * CONNECTED; a missing ConnectivityManager or no active network returns false.
     */
    private boolean isNetWorkAvailable() {
        boolean isConnected = false;
        Context context = getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    isConnected = true;
                }
            }
        }
        return isConnected;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the runtime subclass's simple name, so each subclass is counted as its
        // own page; onPause() closes the page with the same name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // setMenu() returns a menu resource id, with 0 meaning no menu; when it is nonzero the
        // menu is inflated and onInitMenu() lets the subclass adjust the items.
        if (setMenu() != 0) {
            getMenuInflater().inflate(setMenu(), menu);
            onInitMenu(menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    protected void onInitMenu(Menu menu) {
    }

    protected int setMenu() {
        return 0;
    }

    @Override
    protected void cacheSession(SessionBean bean) {
        // The session bean is serialized to a JSON string with fastjson before it is cached.
        JDXLFakeMonkUtils.cacheSession(JSON.toJSONString(bean));
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return null;
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    //JS->Native 消息分发
    @JavascriptInterface
    public void post(String json) {
        // Expects a JSON message such as {"action":"alert","data":{...},"callbacks":{...}}; an
        // empty action or an action not listed below is ignored.
        Log.d("testJson", "json为  " + json);
        String action = JDXLJsonUtils.optString(json, "action");
        JDXLLogUtils.e("********web返回的json********=" + action);
        Log.e("location","********web返回的json********=" + action);
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "alert":
                    showAlertDialog(json);
                    break;
                case "confirm":
                    showConfirmDialog(json);
                    break;
                case "pingpp":
                    payPingpp(json);
                    break;
                case "share":
                    shareWx(json);
                    break;
                case "show_button":
                    // The latest show and hide messages are kept in static fields before they are
                    // handled, so they outlive this call.
                    JDXLOrphanage.sShowJson = json;
                    showButton(JDXLOrphanage.sShowJson);
                    break;
                case "hide_button":
                    JDXLOrphanage.sHideJson = json;
                    hideButton(JDXLOrphanage.sHideJson);
                    break;
                case "http_error":
                    Log.d("GOTU", "WebDetailActivity  post() case  json为" + json);
                    onHttpError(json);
                    break;
                case "show_payment":
                    toPay(json);
                    break;
                case "feedback":
                    // Feedback first checks login in openServiceChat(); experts_list opens the
                    // consulting list directly.
                    openServiceChat();
                    break;
                case "experts_list":
                    openActivity(ConsultingUserActivity.class);
                    break;
            }
        }
    }

    protected void showAlertDialog (String json) {
        try {
            final JSONObject data;
            // Reads data.title, data.content and data.ok_text and the callbacks object; if any of
            // these is missing a JSONException is caught below, and no dialog appears.
            data = new JSONObject(json);
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            // The dialog cannot be cancelled, so it closes only when its button is pressed.
            alert.setCancelable(false)
                    .setTitle(JDXLJsonUtils.getJsonObjectString(json, "data", "title"))
                    .setMessage(data.getJSONObject("data").getString("content"));
            // When callbacks.ok is present, pressing OK sends that name to the page with empty
            // data; otherwise the button only dismisses the dialog.
            if (data.getJSONObject("callbacks").has("ok")) {
                alert.setPositiveButton(data.getJSONObject("data").getString("ok_text"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    js_callback(data.getJSONObject("callbacks").getString("ok"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                alert.setPositiveButton(data.getJSONObject("data").getString("ok_text"), null);
            }
            alert.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showConfirmDialog (String json) {
        try {
            final JSONObject data;
            // Same message shape as the alert, plus data.cancel_text and an optional
            // callbacks.cancel; both buttons are always shown.
            data = new JSONObject(json);
            AlertDialog.Builder confirm = new AlertDialog.Builder(this);
            confirm.setCancelable(false)
                    .setTitle(data.getJSONObject("data").getString("title"))
                    .setMessage(data.getJSONObject("data").getString("content"));
            if (data.getJSONObject("callbacks").has("ok")) {
                confirm.setPositiveButton(data.getJSONObject("data").getString("ok_text"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    js_callback(data.getJSONObject("callbacks").getString("ok"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                confirm.setPositiveButton(data.getJSONObject("data").getString("ok_text"), null);
            }
            // The cancel button mirrors the OK button: it calls back only if callbacks.cancel
            // exists.
            if (data.getJSONObject("callbacks").has("cancel")) {
                confirm.setNegativeButton(data.getJSONObject("data").getString("cancel_text"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    js_callback(data.getJSONObject("callbacks").getString("cancel"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                confirm.setNegativeButton(data.getJSONObject("data").getString("cancel_text"), null);
            }
            confirm.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void payPingpp(String json) {
        final JSONObject data;
        try {
            data = new JSONObject(json);
            // The callbacks object is kept as text so that the page can be answered after the
            // payment screen returns.
            pingpp_callbacks = data.getJSONObject("callbacks").toString();
            Intent intent = new Intent();
            String packageName = getPackageName();
            // The target class name is built from this app's package, e.g. package a.b resolves to
            // a.b.wxapi.WXPayEntryActivity; it receives data.charge as a JSON string under the
            // Ping++ charge extra.
            ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
            intent.setComponent(componentName);
            intent.putExtra(
                    "com.pingplusplus.android.PaymentActivity.CHARGE",
                    data.getJSONObject("data")
                            .getJSONObject("charge")
                            .toString());

            startActivityForResult(intent, PAY_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void shareWx(String json) {
        try {
            // Reads data.channel, data.link, data.title, data.content and the image URL from
            // data.image.
            String channel = JDXLJsonUtils.getJsonObjectString(json, "data", "channel");
            String link = JDXLJsonUtils.getJsonObjectString(json, "data", "link");
            String title = JDXLJsonUtils.getJsonObjectString(json, "data", "title");
            String content = JDXLJsonUtils.getJsonObjectString(json, "data", "content");
            String image = JDXLJsonUtils.getJsonObjectString(json, "data", "image");
            // The image is downloaded and decoded before sharing; any exception in fetching,
            // decoding or sharing shows the share-failed toast.
            URL url = new URL(image);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                Bitmap immutableBpm;
                try {
                    immutableBpm = BitmapFactory.decodeStream(input);
                } finally {
                    // The stream is closed even when decoding throws, and the outer finally
                    // disconnects the connection in every case.
                    input.close();
                }
                shareToWx(channel, link, title, content, immutableBpm);
                // The bitmap is released as soon as shareToWx() returns.
                immutableBpm.recycle();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            JDXLToastUtils.showShortToast("分享失败");
        }
    }

    protected void shareToWx(String channel, String link, String title, String content, Bitmap bitmap) {

        // When JDXLWxUtils.canShare() is false, only a toast is shown and nothing is shared.
        if (JDXLWxUtils.canShare()) {
            JDXLWxUtils.share(channel, link, title, content, bitmap);
        } else {
            JDXLToastUtils.showShortToast("微信暂不支持分享");
        }
    }

    /**
     * The control* hooks do nothing here; subclasses override them to show or hide their buttons.
     * showButton() passes true and hideButton() passes false, and controlRefresh() is not called
     * in this class.
     */
    public void controlAsk(boolean isShow) {
    }

    public void controlAdd(boolean isShow) {
    }

    public void controlShare(boolean isShow) {
    }

    public void controlRefresh(boolean isShow) {
    }

    public void showButton(String json) {
        if (!TextUtils.isEmpty(json)) {
            // Expects data.button to name the button, e.g. "share" calls controlShare(true) and
            // stores callbacks.success in share_callbacks; other names do nothing.
            String button = JDXLJsonUtils.getJsonObjectString(json, "data", "button");
            switch (button) {
                case "ask": {
                    controlAsk(true);
                    ask_callbacks = JDXLJsonUtils.getJsonObjectString(json, "callbacks", "success");
                }
                break;
                case "add": {
                    controlAdd(true);
                    add_callbacks = JDXLJsonUtils.getJsonObjectString(json, "callbacks", "success");
                }
                break;
                case "share": {
                    controlShare(true);
                    share_callbacks = JDXLJsonUtils.getJsonObjectString(json, "callbacks", "success");
                }
                break;

            }
        }
    }

    public void hideButton(String json) {
        if (!TextUtils.isEmpty(json)) {
            // Unlike showButton(), data itself is the button name, e.g.
            // {"action":"hide_button","data":"ask"} calls controlAsk(false); the stored callback
            // fields are left unchanged.
            String hideButton = JDXLJsonUtils.optString(json, "data");
            switch (hideButton) {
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

    private void onHttpError(String json) {
        Log.d("fucking","onHttpError   " + json);
        if (!TextUtils.isEmpty(json)) {
            // The code is read from data.code, which is a nested object parsed as a string and
            // then converted to an int.
            int code = Integer.valueOf(JDXLJsonUtils.optString(JDXLJsonUtils.optString(json, "data"), "code"));
            String url = "";
            if (JDXLJsonUtils.optString(JDXLJsonUtils.optString(json, "data"), "url") != null) {
                url = JDXLJsonUtils.optString(JDXLJsonUtils.optString(json, "data"), "url");
            }
            // A 401 opens login with IS_STACK_EMPTY set to 2, and this page finishes only when
            // data.url is non-empty; a 400 is only logged, and other codes are ignored.
            if (code == 401) {
                Log.d("GOTU", "WebDetailActivity    code为" + code);
                Intent intent = new Intent(this, SignupOrLoginActivity.class);
                intent.putExtra("IS_STACK_EMPTY", 2);
                startActivity(intent);
                if (!url.equals("")) {
                    finish();
                }
            } else if (code == 400) {
                Log.d("fucking","400!");
            }
        }
    }

    private void toPay(String json) {
        if (!TextUtils.isEmpty(json)) {
            // data.id is passed to the payment screen as PAYMENT_ID, and FinishEvent("Web") is
            // then posted on the default EventBus for any subscribers.
            String paymentId = JDXLJsonUtils.optString(JDXLJsonUtils.optString(json, "data"), "id");
            Intent intent = new Intent(this, PaymentDetailActivity.class);
            intent.putExtra("PAYMENT_ID", paymentId);
            startActivity(intent);
            EventBus.getDefault().post(new FinishEvent("Web"));
        }
    }

    protected void openServiceChat() {
        // A non-null user id counts as logged in and opens /feedbacks; otherwise the login screen
        // opens.
        if (JDXLFakeMonkUtils.getUserId() != null) {
            openDetail("/feedbacks");
        } else {
            openActivity(SignupOrLoginActivity.class);
        }
    }

    protected void js_callback(final String function, final String data) {
        // WebView calls must run on the UI thread, so the script is posted there instead of
        // running on the caller's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // values are quoted as JS string literals so they cannot break out of the call
                WebLoaderSession.getDefault(WebCommonActivity.this).getWebView().loadUrl("javascript:Smileback.get" + "(" + JSONObject.quote(function) + ", " + JSONObject.quote(data) + ");");
            }
        });
    }

    protected void js_callback(String function) {
        // Sends an empty string as the data argument.
        js_callback(function, "");
    }

}
