/*
 * Shows the app's about screen: creation binds the views, titles the toolbar and fills in the
 * installed version name, while the patch line is formatted but hidden. One click handler serves
 * four text views: it opens the agreement page, an about page or the open-source list, or starts a
 * version check, and logs each tap as an analytics click. The version check posts device and
 * package data, stores the returned device token and session, and, when a newer version exists,
 * offers to queue the APK in the system download manager.
 */
package com.valneno.smileback.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.code19.library.AppUtils;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.ProtocolActivity;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.callbacks.CheckVersionCallback;
import com.valneno.smileback.models.CheckVersion;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.smtt.sdk.MimeTypeMap;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class AboutActivity extends JDXLActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.about_jdxl_tv)
    TextView aboutJdxlTv;
    @BindView(R.id.version_name_tv)
    TextView versionNameTv;


    @BindView(R.id.patch_date_tv)
    TextView patchVersionTv;

    @BindView(R.id.check_version_tv)
    TextView aboutCheckVersionTv;

    /**
     * Id the download manager returns for the queued APK; it is copied to the application instance
     * right after enqueueing.
     */
    private long downloadId;
    /**
     * Looked up only when the user confirms a download, so it stays null until then.
     */
    DownloadManager downloadManager;
    @BindView(R.id.open_source_tv)
    TextView githubReposistoriesTv;

    /**
     * Set from each successful version response and read later by the dialog, so the download URL
     * is parsed only when the confirm button is pressed.
     */
    private String mVersionNote = null;
    private String mApkDownload = null;

    /**
     * Used both as the toolbar title and as the screen name sent to analytics, so changing it
     * changes both.
     */
    private String title = "关于";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        initAppBar(toolbar, title);
        versionNameTv.setText(String.format(getResources().getString(R.string.version_name_tv), AppUtils.getAppVersionName(getApplicationContext(), getPackageName())));
        //补丁版本
        patchVersionTv.setVisibility(View.GONE);
        // The patch text is still formatted while the view is hidden, so showing it only needs the
        // visibility changed.
        patchVersionTv.setText(String.format(getString(R.string.patch_update), getString(R.string.patch_update_time)));
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back from any page opened below counts as a new screen
        // view.
        super.onResume();
        //统计app浏览情况
        SensorsUtils.trackAppViewScreen(this, title);
    }

    /**
     * The switch on the view id picks the action, and each branch then logs the tapped view's
     * current text as the click name.
     */
    @OnClick({R.id.protocol_tv, R.id.about_jdxl_tv, R.id.open_source_tv, R.id.check_version_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.protocol_tv://用户协议
                // Only this branch logs the users_about landing path; the open-source and
                // version-check branches pass an empty path.
                startActivity(ProtocolActivity.createIntent(this, "https://www.app-host.example/agreements/preview?template_id=1"));

                //统计点击用户协议
                trackClick("", protocolTv.getText().toString(), "", "/landings/users_about");
                break;
            case R.id.about_jdxl_tv://关于
                openDetail("/about");

                trackClick("", aboutJdxlTv.getText().toString(), "", "/about");
                break;
            case R.id.open_source_tv:
                Intent intent = new Intent(this, OpenSourceActivity.class);
                startActivity(intent);
                trackClick("", githubReposistoriesTv.getText().toString(), "", "");
                break;
            case R.id.check_version_tv:
                // The request is asynchronous and returns at once, so the tap is logged before any
                // server answer arrives.
                checkVersion();
                trackClick("", aboutCheckVersionTv.getText().toString(), "", "");
                break;
            default:
                break;
        }
    }

    /**
     * Posts the analytics id, device id, OS, package name and installed version code, with the
     * stored device token in the X-JDXL header; the version code becomes a string by appending an
     * empty string, e.g. 12 gives "12".
     */
    private void checkVersion() {
        OkHttpUtils.post()
                .url(JDXLClient.BASE_API + "/api/v1/version")
                .addParams("distinct_id", SensorsDataAPI.sharedInstance(this).getDistinctId())
                .addParams("device_id", JDXLApplication.getInstance().getDeviceID())
                .addParams("os", "Android")
                .addParams("package", getPackageName())
                .addParams("version", AppUtils.getAppVersionCode(getApplicationContext(), getPackageName()) + "")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new CheckVersionCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure only shows a network-error toast; no token or
                        // session is changed.
                        JDXLToastUtils.showShortToast("网络异常,请稍后重试");
                    }

                    @Override
                    public void onResponse(CheckVersion response, int id) {
                        // A non-null errors field means the server rejected the request, and
                        // nothing from the response is stored.
                        if (response.errors != null) {
                            JDXLToastUtils.showShortToast("服务器异常,请稍后重试");
                        } else {
                            // The token is replaced before the version data is read, so later
                            // requests carry the new token even when no update is offered.
                            JDXLApplication.getInstance().setDeviceToken(response.data.device_token);
                            if (response.meta != null) {
                                cacheSession(response.meta.getSession());
                            }
                            //版本更新
                            mVersionNote = response.data.version_note;
                            mApkDownload = response.data.apk_download;
                            if (response.data.new_version) {//有新版本
                                // The dialog can't be closed by back or an outside tap, so the
                                // user must pick download or cancel.
                                new AlertDialog.Builder(AboutActivity.this)
                                        .setTitle("提示")
                                        .setMessage(mVersionNote)
                                        .setCancelable(false)
                                        .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The download is queued only if storage write
                                                // permission is already held; otherwise permission
                                                // is requested with code 0 and the user must run the
                                                // check again.
                                                if (ContextCompat.checkSelfPermission(AboutActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                                    Uri resource = Uri.parse(mApkDownload);
                                                    downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                                                    DownloadManager.Request request = new DownloadManager.Request(resource);
                                                    // Mobile and Wi-Fi are both allowed, roaming
                                                    // included, so none of those connections holds the
                                                    // download back.
                                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                                    request.setAllowedOverRoaming(true);
                                                    //设置文件类型
                                                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                                                    // The MIME type comes from the URL's file extension,
                                                    // e.g. a link ending in .apk yields the extension
                                                    // apk.
                                                    String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(mApkDownload));
                                                    request.setMimeType(mimeString);
                                                    //只有下载时才会显示通知
                                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                                                    //设置通知栏标题
                                                    request.setTitle("示例应用新版本正在下载");
                                                    request.setVisibleInDownloadsUi(true);
                                                    //设置下载路径
                                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "jdxl-" + response.data.version + ".apk");
                                                    JDXLApplication.getInstance().setApkName("jdxl-" + response.data.version + ".apk");
                                                    //将下载请求加入下载队列,加入下载队列后会给该任务返回一个long型的id，
                                                    //通过该id可以取消任务，重启任务、获取下载的文件等等
                                                    downloadId = downloadManager.enqueue(request);
                                                    // The id is kept on the application instance as well
                                                    // as in this activity's field.
                                                    JDXLApplication.getInstance().setDownLoadID(downloadId);
                                                } else {
                                                    ActivityCompat.requestPermissions(AboutActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                                                    JDXLToastUtils.showShortToast("请允许存储权限后重新检查更新下载");
                                                }
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            // Cancel does nothing beyond the dialog closing
                                            // itself.
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .show();
                            } else {
                                JDXLToastUtils.showShortToast("您当前已为最新版本");
                            }
                        }
                    }
                });

    }

    /**
     * 点击事件统计
     * @param parentName::当前widget所在布局的名称
     * @param name::当前widget的名称
     * @param text::当前widget的文本内容
     * @param xpath::当前widget的路径，即url
     */
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        // Passes the four values unchanged to the analytics helper with this activity as context.
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }
}
