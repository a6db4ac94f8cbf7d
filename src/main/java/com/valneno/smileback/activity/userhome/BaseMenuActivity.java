/*
 * Turns a tap on a menu entry from the user-home data into an action: a binding screen, a
 * secondary menu, settings, a web page, the share panel or a notification toggle request.
 * Subclasses supply onRefreshList and onOperateFail. Both are called when a toggle request
 * finishes, and onRefreshList also runs on every restart, so the list reloads after returning from
 * any screen opened here. bindWechat and bindWeibo do nothing here, and subclasses may override
 * them.
 */
package com.valneno.smileback.activity.userhome;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.MineDataBean;
import com.valneno.smileback.bean.SwitchBean;
import com.valneno.smileback.bean.share.ShareBean;
import com.valneno.smileback.callbacks.SwitchCallback;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.share.JDXLSharePanelUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public abstract class BaseMenuActivity extends JDXLActivity {

    public abstract void onRefreshList();

    public abstract void onOperateFail();

    /* 一级、二级页处理菜单点击事件 */
    public void performItemClick(MineDataBean.DataBean.MenuBean menuBean) {
        // A switch type other than -1 marks a toggle entry; a non-empty switch link takes
        // precedence and sends the toggle request at once.
        if (menuBean.getSwitch_type() != -1) {
            /* 带 switch 类型的按钮，跳转链接 */
            if (!TextUtils.isEmpty(menuBean.getSwitch_link())) {
                turnNotification(menuBean.getTitle(), menuBean.getSwitch_link());
                return;
            }
            /* 带 switch 没链接，需要先绑定 */
            if (menuBean.getBinding() == 0) {
                if (menuBean.getTitle().contains("手机"))
                    startActivity(BindingActivity.createIntent(this, 0, menuBean.getPassword() == 1));
                else if (menuBean.getTitle().contains("邮箱"))
                    startActivity(BindingActivity.createIntent(this, 1, menuBean.getPassword() == 1));
                else if (menuBean.getTitle().contains("微信"))
                    startActivity(new Intent(this, WechatQRCodeActivity.class));
                /* 提示需要先绑定 */
                if (menuBean.getTitle().contains("手机"))
                    JDXLToastUtils.showShortToast("您需要先绑定手机号");
                else if (menuBean.getTitle().contains("邮箱"))
                    JDXLToastUtils.showShortToast("您需要先绑定邮箱");
            } else {
                // A bound toggle without a link is treated as inconsistent data, so the list is
                // reloaded.
                JDXLToastUtils.showShortToast("数据错误，无法操作");
                onRefreshList();
            }
        } else {
            /* 不带 switch 类型的按钮 */
            if (menuBean.getBinding() == 0) {
                /* 未绑定的按钮 */
                if (menuBean.getTitle().contains("手机"))
                    startActivity(BindingActivity.createIntent(this, 0, menuBean.getPassword() == 1));
                else if (menuBean.getTitle().contains("邮箱"))
                    startActivity(BindingActivity.createIntent(this, 1, menuBean.getPassword() == 1));
                else if (menuBean.getTitle().contains("微信"))
                    bindWechat();
                else if (menuBean.getTitle().contains("微博"))
                    bindWeibo();
            } else {
                /* 已绑定 或 非绑定类型的按钮 */
                if (!TextUtils.isEmpty(menuBean.getJson())) {
                    // JSON markers are checked in order, settings, bindings, then notifies, and
                    // anything else opens a generic secondary menu; JSON containing
                    // "page_mes=notifies" opens NotifySwitchActivity with that JSON.
                    if (menuBean.getJson().contains("page_mes=settings")) {
                        /* 设置 二级页 */
                        openActivity(SettingActivity.class);
                    } else if (menuBean.getJson().contains("page_mes=bindings")) {
                        /* 绑定列表 二级页 */
                        startActivity(BindingListActivity.createIntent(this, menuBean.getJson()));
                    } else if (menuBean.getJson().contains("page_mes=notifies")) {
                        /* 通知设置 二级页 */
                        startActivity(NotifySwitchActivity.createIntent(this, menuBean.getJson()));
                    } else {
                        /* 二级菜单列表 */
                        startActivity(SecondaryMenuActivity.createIntent(this, menuBean.getJson()));
                    }
                } else if (!TextUtils.isEmpty(menuBean.getLink())) {
                    /* 是否打开内部 h5 浏览器 */
                    startActivity(WebDetailActivity.createIntent(this, menuBean.getLink(), menuBean.getLink().contains(JDXLClient.BASE_URL)));
                } else if (menuBean.getType() != null && menuBean.getType().equals("share")) {
                    /* 推荐给好友 */
                    shareAppInfo();
                }
            }
        }
    }

    /* 绑定微信 */
    public void bindWechat() {
    }

    /* 绑定微博 */
    public void bindWeibo() {

    }

    /* 切换通知的方法 */
    public void turnNotification(final String title, String api) {
        // The full address is BASE_API plus the entry's relative path, sent with the device token
        // header; title is final so the callback can use it in the toast.
        OkHttpUtils
                .post()
                .url(JDXLClient.BASE_API + api)
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new SwitchCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onOperateFail();
                    }

                    @Override
                    public void onResponse(SwitchBean response, int id) {
                        // A non-empty error title is shown and reported through onOperateFail, and
                        // the list is not refreshed.
                        if (response.errors != null && !TextUtils.isEmpty(response.errors.getTitle())) {
                            JDXLToastUtils.showShortToast(response.errors.getTitle());
                            onOperateFail();
                        } else {
                            // A status of -1 shows no toast; 0 shows the enabled text and any
                            // other value the disabled text, and the list is refreshed either way.
                            if (response.getData() != null && response.getData().getNotify_status() != -1)
                                JDXLToastUtils.showShortToast(title + "消息提醒" + (response.getData().getNotify_status() == 0 ? "已开启" : "已关闭"));
                            onRefreshList();
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the menu after returning from binding, settings or web screens opened from it.
        onRefreshList();
    }

    /* 分享应用 */
    public void shareAppInfo() {
        // A new share payload with fixed text and image is built on each call.
        ShareBean shareBean = new ShareBean();
        shareBean.setLink("https://www.app.example/about_story?utm_source=recommend&utm_medium=recommend&utm_campaign=app_download&utm_content=recommend&utm_term=app_download");
        shareBean.setTitle("推荐你下载『示例应用』");
        shareBean.setContent("靠谱的心理服务都在这儿");
        shareBean.setWeibo_share_text("#示例应用# 推荐你下载『示例应用』 @示例应用");
        shareBean.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share_wx));
        JDXLSharePanelUtils.showSharePanel(this, shareBean);
    }
}
