/*
 * Shows a crash screen that can upload a crash report and then either restarts at the home screen
 * or asks the user whether to call support. The launching intent carries the crash text and a flag
 * that, when true, skips the dialog. When crash text is present, reportCrash posts a JSON report
 * built by buildReport and buildErrorDetail. handle runs from both its error and response
 * callbacks, so the follow-up happens whether or not the upload succeeds. Without crash text,
 * handle runs at once.
 */
package com.valneno.smileback.activity.crash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;

import com.alibaba.fastjson.JSON;
import com.code19.library.AppUtils;
import com.code19.library.DeviceUtils;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLConstant;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.HomeActivity;
import com.valneno.smileback.bean.ErrorReportBean;
import com.valneno.smileback.bean.ReportCallbackBean;
import com.valneno.smileback.callbacks.CrashrReportCallback;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Description:
 * 1、Crash 奔溃处理
 * 2、Crash Bearychat 通知
 */
public class CrashHandleActivity extends AppCompatActivity {
    /**
     * Key for the flag read in handle: true restarts at the home screen directly, false shows the
     * dialog.
     */
    private static String SHOW_DIALOG = "SHOW_DIALOG_KEY";

    /**
     * notShowDialog is stored under SHOW_DIALOG unchanged, so passing true skips the dialog. A
     * null or empty errorDetail skips the upload.
     */
    public static Intent createIntent(Context context, boolean notShowDialog, @Nullable String errorDetail) {
        Intent intent = new Intent(context, CrashHandleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_DIALOG, notShowDialog);
        bundle.putString(JDXLConstant.CRASH_INFO_KEY, errorDetail);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crash_handle);
        // With no extras at all, neither path runs and only the layout is shown. handle relies on
        // this check, because it reads the extras without a null test.
        if (getIntent().getExtras() != null) {
            if (!TextUtils.isEmpty(getIntent().getExtras().getString(JDXLConstant.CRASH_INFO_KEY))) {
                reportCrash(getIntent().getExtras().getString(JDXLConstant.CRASH_INFO_KEY));
            } else {
                handle();
            }
        }
    }

    private void reportCrash(String errorDetail) {

        // The report is sent as a JSON string body, and the callback receives the reply already
        // parsed as a ReportCallbackBean.
        OkHttpUtils.postString()
                .url("https://hook.bearychat.com/YOUR_TEAM_ID/incoming/YOUR_WEBHOOK_TOKEN")
                .content(buildReport(errorDetail))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CrashrReportCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CrashHandleActivity.this.handle();
                    }

                    @Override
                    public void onResponse(ReportCallbackBean response, int id) {
                        // A reply code of 0 is the only case that shows the upload-success toast.
                        // Any other code goes on to handle without a message.
                        if (response.getCode() == 0) {
                            JDXLToastUtils.showCenterLongToast("崩溃信息上传成功，我们会尽快修复该问题");
                        }
                        CrashHandleActivity.this.handle();
                    }
                });
    }

    // 构建错误详情
    public String buildErrorDetail(String errorInfo) {
        // Each line pairs a label with one app or device fact, and a null user id is written as
        // the not-logged-in label. The patch date is taken from the string resource only when it
        // contains a dot; otherwise the no-patch label is written.
        StringBuilder detail = new StringBuilder()
                .append("用户ID：").append(JDXLFakeMonkUtils.getUserId() == null ? "未登录" : JDXLFakeMonkUtils.getUserId())
                .append("\n应用版本：").append(AppUtils.getAppVersionName(this, getPackageName()))
                .append("\n系统版本：").append(DeviceUtils.getOSVersion())
                .append("\n手机型号：").append(DeviceUtils.getModel())
                .append("\n生产厂家：").append(DeviceUtils.getManufacturer())
                .append("\n补丁日期：").append(getString(R.string.patch_update_time).contains(".") ?
                        getString(R.string.patch_update_time) : "未加载补丁")
                .append("\n 安装渠道：").append(AnalyticsConfig.getChannel(this))
                .append("\nCPU 指令集：").append(Arrays.toString(DeviceUtils.getSupportedABIS()))
                .append("\n网络运营商：").append(DeviceUtils.getCarrier(this))
                .append("\nIP地址：").append(DeviceUtils.getIP(this))
                .append("\n--------------------\n--------------------")
                .append("\n 触发原因：").append(errorInfo);

        return detail.toString();
    }

    /**
     * Wraps the detail text in a single attachment that carries one empty image entry, then
     * serializes the whole report with fastjson.
     */
    public String buildReport(String errorInfo) {
        ErrorReportBean errorReportBean = new ErrorReportBean();
        List<ErrorReportBean.AttachmentsBean> attachmentsBeanList = new ArrayList<>();
        ErrorReportBean.AttachmentsBean attachmentsBean = new ErrorReportBean.AttachmentsBean();
        attachmentsBean.setText(buildErrorDetail(errorInfo));

        List<ErrorReportBean.AttachmentsBean.ImagesBean> imagesBeanList = new ArrayList<>();
        ErrorReportBean.AttachmentsBean.ImagesBean imagesBean = new ErrorReportBean.AttachmentsBean.ImagesBean();
        imagesBeanList.add(imagesBean);

        attachmentsBean.setImages(imagesBeanList);
        attachmentsBeanList.add(attachmentsBean);

        errorReportBean.setAttachments(attachmentsBeanList);

        return JSON.toJSONString(errorReportBean);
    }

    private void handle() {
        // getExtras is non-null here because handle is only reached from the extras branch of
        // onCreate, either directly or through the upload callbacks.
        if (getIntent().getExtras().getBoolean(SHOW_DIALOG, false)) {
            Intent intent = HomeActivity.createIntent(this, 0);
            // Setting NEW_TASK together with CLEAR_TASK drops the existing back stack, so the home
            // screen starts in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            showDialog();
        }
    }

    private void showDialog() {
        // The dialog cannot be cancelled, so back or an outside tap does not dismiss it and one of
        // the two buttons must be chosen.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("应用频繁崩溃，联系客服寻求帮助？")
                .setCancelable(false)
                .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call. Every activity tracked by the application is closed
                        // afterwards.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        JDXLApplication.getInstance().removeAllActivity();
                    }
                })
                .setNegativeButton("不，继续重启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restarts at the home screen in a cleared task, the same as the flag-set
                        // path in handle.
                        Intent intent = HomeActivity.createIntent(CrashHandleActivity.this, 0);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // If this activity is restarted after being stopped, it opens the home screen and closes
        // itself instead of showing the crash screen again.
        startActivity(HomeActivity.createIntent(this, 0));
        finish();
    }
}
