/*
 * Routes JavaScript dialogs, file-choosing requests, window closing and title changes from a
 * Tencent X5 web view to the JDWebActivity that hosts it. Alerts, confirms and ordinary prompts
 * open native dialog builders that are given the page's JsResult. A prompt whose message is
 * exactly "JDXL" instead carries a JSON action in its default value, and that action runs only for
 * pages on the app's own domain. File choosing keeps the page's callback in a field and opens
 * either an image gallery picker or the system chooser intent.
 */
package com.valneno.smileback.main.web;

import android.app.AlertDialog;
import android.net.Uri;
import android.text.TextUtils;

import com.valneno.module.common.web.JDWebActivity;
import com.valneno.smileback.common.GlideEngine;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.JDXLJsonDeserializer;
import com.valneno.smileback.main.web.model.JSAction;
import com.valneno.smileback.main.web.view.WebJsAlert;
import com.valneno.smileback.main.web.view.WebJsConfirm;
import com.valneno.smileback.main.web.view.WebJsPrompt;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class JDXLWebChromeClient extends WebChromeClient {

    /**
     * Request code for the non-image chooser started below, so the activity's result handling can
     * tell this result apart from the gallery's PictureConfig.CHOOSE_REQUEST.
     */
    public static final int REQUEST_CODE_FILE = 3;

    JDWebActivity activity = null;
    JDXLWebChromeClient(JDWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
        // With no host activity there is nothing to show a dialog on, so returning false leaves
        // the alert to the web view's default handling; the confirm and prompt callbacks below do
        // the same.
        if (activity == null) return false;

        AlertDialog.Builder alert = new WebJsAlert(activity, result);
        alert.setMessage(message);
        alert.show();
        // Returning true tells the web view that this client has taken over the JsResult.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, final JsResult result) {
        if (activity == null) return false;

        AlertDialog.Builder confirm = new WebJsConfirm(activity, result);
        confirm.setMessage(message);
        confirm.show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, final JsPromptResult result) {
        if (activity == null) return false;

        // "JDXL" is the bridge message: defaultValue then holds a JSON JSAction rather than a
        // prompt default, for example prompt("JDXL", jsonText) from page script.
        if (!TextUtils.isEmpty(message) && message.equals("JDXL")) {
            // When the callback gives no url, the web view's current URL is used so the domain
            // check below still has a page to test.
            String pageUrl = TextUtils.isEmpty(url) && webView != null ? webView.getUrl() : url;
            if (!isAppPage(pageUrl)) {
                // Actions from other domains are dropped: the page gets a cancelled result, and
                // returning true keeps any default prompt from appearing.
                result.cancel();
                return true;
            }
            // The action is decoded and run against the activity before the page's prompt is
            // confirmed.
            JDXLJsonDeserializer.create().fromJson(defaultValue, JSAction.class).handle(activity);
            result.confirm();
        } else {
            WebJsPrompt prompt = new WebJsPrompt(activity, result);
            prompt.setTitle(message);
            prompt.setDefaultValue(defaultValue);
            prompt.show();
        }
        return true;
    }

    private static boolean isAppPage(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String host = Uri.parse(url).getHost();
        String appHost = Uri.parse(JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB)).getHost();
        if (host == null || appHost == null) return false;
        int hostIndex = host.indexOf('.');
        int appHostIndex = appHost.indexOf('.');
        if (hostIndex != -1 && appHostIndex != -1) {
            return host.substring(hostIndex).equalsIgnoreCase(appHost.substring(appHostIndex));
        }
        // When either host has no dot, the whole hosts must be equal.
        return host.equalsIgnoreCase(appHost);
    }

    @Override
    public void onCloseWindow(WebView webView) {
        super.onCloseWindow(webView);
        if (activity != null) {
            activity.dismiss();
        }
    }

    /**
     * Holds the page's callback past this call, so the chosen files can be passed back to the page
     * after the picker or chooser returns.
     */
    ValueCallback<Uri[]> filePathCallback;
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        // The gallery is used only when every non-null accept type starts with "image/". For
        // ["image/png", "image/jpeg"] it stays true. For ["image/png", "application/pdf"] it
        // becomes false. An empty string type also makes it false, and a null array keeps it true.
        boolean image = true;
        String[] types = fileChooserParams.getAcceptTypes();
        if (types != null) {
            for (String type : types) {
                if (type != null && !type.startsWith("image/")) {
                    image = false;
                    break;
                }
            }
        }
        if (image) {
            // Single-image gallery with a camera entry and no GIFs. Picks are compressed at
            // quality 90 with a size threshold of 0, and the result arrives under
            // PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isPreviewImage(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(true)
                    .isGif(false)
                    .isCompress(true)
                    .compressQuality(90)
                    .minimumCompressSize(0)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // For other types, the web view's own chooser intent is started under
            // REQUEST_CODE_FILE.
            activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_FILE);
        }
        return true;
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        if (activity != null) {
            // Once a page title arrives, the activity checks again whether it needs its close
            // view.
            activity.checkAddCloseView();
        }
    }
}
