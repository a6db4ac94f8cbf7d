/*
 * Shows the settings menu as a non-scrolling, sectioned list fetched from a fixed endpoint, with a
 * sign-out button below it. onCreate sets the toolbar to the page name, builds the adapter, click
 * routing and error view, and then fetches; the fetch callbacks rely on the adapter and error view
 * built just before. Sign-out posts to the API while a progress dialog shows. On success it caches
 * any returned session, broadcasts a LogoutEvent, resets local login state and closes the page.
 * Screen views and clicks are reported to SensorsUtils.
 */
package com.valneno.smileback.activity.secondarymenu;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.code19.library.AppUtils;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.adapter.MenuAdapter;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.MessageNumBean;
import com.valneno.smileback.bean.MineDataBean;
import com.valneno.smileback.bean.SecondaryMenuBean;
import com.valneno.smileback.callbacks.ErrorsCallback;
import com.valneno.smileback.callbacks.SecondaryMenuCallback;
import com.valneno.smileback.event.LogoutEvent;
import com.valneno.smileback.models.EmptyResponse;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：个人设置页
 */

public class SettingActivity extends JDXLActivity {

    @BindView(R.id.menu_rv)
    RecyclerView menuRv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sign_out_btn)
    Button signOutBtn;
    private MenuAdapter menuAdapter;
    private View netErrorView;
    /**
     * Used both as the first toolbar title and as the screen name for view tracking.
     */
    private String pageName = "设置";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initAppBar(toolbar, pageName);
        initSecondaryMenu();
        fetchMenuData();
    }

    @Override
    public String getUrl() {
        // Fixed URL reported through getUrl; it carries the same part=settings marker that the
        // click routing looks for in menu links.
        return "https://www.app.example/users/home?part=settings";
    }

    private void initSecondaryMenu() {
        // The adapter starts empty and also receives the app's version code; fetchMenuData fills
        // it later.
        menuAdapter = new MenuAdapter(this, null, AppUtils.getAppVersionCode(this, getPackageName()));
        // Turning off vertical scrolling here stops the list from scrolling by itself.
        menuRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        menuRv.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.isEmpty(menuAdapter.getData().get(position).getJson())) {
                    // A json entry whose link contains part=settings opens another
                    // SettingActivity. Any other json entry opens SecondaryMenuActivity with the
                    // json as its API path. A link-only entry opens WebDetailActivity, flagged by
                    // whether the link contains BASE_URL.
                    if(menuAdapter.getData().get(position).getLink().contains("part=settings")){
                        openActivity(SettingActivity.class);
                    }else{
                        startActivity(SecondaryMenuActivity.createIntent(SettingActivity.this, menuAdapter.getData().get(position).getJson()));
                    }
                } else if (!TextUtils.isEmpty(menuAdapter.getData().get(position).getLink())) {
                    startActivity(WebDetailActivity.createIntent(SettingActivity.this, menuAdapter.getData().get(position).getLink(), menuAdapter.getData().get(position).getLink().contains(JDXLClient.BASE_URL)));
                }
                // Every tap is tracked after routing, even when no page was opened.
                trackClick("", menuAdapter.getData().get(position).getTitle(), "", menuAdapter.getData().get(position).getLink());
            }
        });
        // Shared error view: onError shows it in place of the list, and tapping it repeats
        // fetchMenuData.
        netErrorView = getLayoutInflater().inflate(R.layout.layout_menu_net_error, (ViewGroup) menuRv.getParent(), false);
        netErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchMenuData();
            }
        });
    }

    /**
     * 获取设置菜单数据
     */
    private void fetchMenuData() {
        // The loading placeholder is restored before each request, which also clears the error
        // view on a retry.
        if (menuAdapter != null) {
            menuAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_menu_list, (ViewGroup) menuRv.getParent(), false));
        }
        // The settings menu always comes from the same endpoint with page_mes=settings; the device
        // token is sent in the X-JDXL header.
        OkHttpUtils
                .get()
                .url(JDXLClient.BASE_API + "/api/v1/me_v2?page_mes=settings")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new SecondaryMenuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        menuAdapter.setEmptyView(netErrorView);
                    }

                    @Override
                    public void onResponse(SecondaryMenuBean response, int id) {
                        //设置模块标题
                        setTitle(response.getData().getTitle());
                        // A null or empty menu leaves the current empty view showing.
                        if (response.getData().getMenu() != null && !response.getData().getMenu().isEmpty()) {
                            List<MineDataBean.DataBean.MenuBean> menuBeanList = new ArrayList<>();
                            List<Boolean> dividerFlagList = new ArrayList<>();
                            // One divider flag is built per item: each section adds false for all
                            // but its last item and true for the last. Sections of 1 and 2 items
                            // give true,false,true.
                            for (List<MineDataBean.DataBean.MenuBean> menuBeans : response.getData().getMenu()) {
                                menuBeanList.addAll(menuBeans);
                                int length = menuBeans.size() - 1;
                                for (int i = 0; i < length; i++) {
                                    dividerFlagList.add(false);
                                }
                                dividerFlagList.add(true);
                            }
                            // The final flag is cleared so the last section ends without a
                            // divider; true,false,true becomes true,false,false.
                            dividerFlagList.set(dividerFlagList.size() - 1, false);
                            menuAdapter.setNewData(menuBeanList);
                            menuAdapter.setDividerFlag(dividerFlagList);
                        }
                    }
                });
    }

    private void postSignOut() {
        // The dialog is dismissed in both callbacks, and again in onDestroy.
        showProgressDialog(this, null, null, false);
        OkHttpUtils
                .post()
                .url(JDXLClient.BASE_API + "/api/v1/user_accounts/sign_out")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new ErrorsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the user stays signed in, sees a retry toast, and the page
                        // stays open.
                        JDXLToastUtils.showShortToast("网络错误，登出失败，请重试");
                        dismissProgressDialogCycle();
                    }

                    @Override
                    public void onResponse(EmptyResponse response, int id) {
                        // meta can be missing, and the session is cached only when it is present.
                        if (response.meta != null) {
                            cacheSession(response.meta.getSession());
                        }
                        // The LogoutEvent goes out before local state changes. The user ID is then
                        // set to the signed-out marker, the sign-out flag and message count are
                        // reset and visit mode is turned off, all before the dialog closes and the
                        // page finishes.
                        EventBus.getDefault().post(new LogoutEvent());
                        JDXLApplication.getInstance().setUserID("已注销");
                        JDXLFakeMonkUtils.setSignOutFlag(false);
                        MessageNumBean.setMsgCount(0);
                        JDXLApplication.getInstance().turnVisitMode(false);
                        dismissProgressDialogCycle();
                        finish();
                    }
                });
    }


    private void setTitle(String title) {
        // A null or empty title keeps the page name set in onCreate.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume records a screen view under pageName.
        SensorsUtils.trackAppViewScreen(SettingActivity.this, pageName);
    }

    @OnClick(R.id.sign_out_btn)
    public void onClick(View view) {
        // Only the sign-out button is bound here; the request starts before the click is tracked.
        switch (view.getId()) {
            case R.id.sign_out_btn:
                postSignOut();
                trackClick("", "退出登录", "", "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog that is still showing if the page is destroyed while sign-out
        // is pending.
        dismissProgressDialogCycle();
    }

    /**
     * Supplies this activity as the context for each tracked click.
     */
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }
}
