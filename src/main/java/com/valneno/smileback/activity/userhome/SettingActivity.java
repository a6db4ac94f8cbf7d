/*
 * Shows the settings screen: a non-scrolling list of menu rows loaded from the server, plus a
 * sign-out button. onCreate builds the list and requests it as a first load, which uses empty-view
 * placeholders; later refreshes through onRefreshList show a progress dialog instead. Row taps go
 * to the base class's performItemClick, and onOperateFail rebinds the rows held in dataList.
 * Sign-out posts to the server and, on success, resets app-wide login state, posts LogoutEvent and
 * closes the screen.
 */
package com.valneno.smileback.activity.userhome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.adapter.userhome.MenuAdapter;
import com.valneno.smileback.audio.AudioData;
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
 * 设置页面
 */

public class SettingActivity extends BaseMenuActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.menu_rv)
    RecyclerView menuRv;
    @BindView(R.id.sign_out_btn)
    TextView signOutBtn;

    /**
     * Flattened menu rows from the last successful load; the same list object is cleared and
     * refilled on each load, and onOperateFail rebinds it to the adapter.
     */
    private List<MineDataBean.DataBean.MenuBean> dataList;
    private MenuAdapter menuAdapter;
    /**
     * Inflated once in initSecondaryMenu and used as the adapter's empty view only when the first
     * load fails; tapping it runs the first load again.
     */
    private View netErrorView;                                          // 网络错误提示

    /**
     * Serves as the toolbar title until the server sends a non-empty one, and as the screen name
     * for view tracking.
     */
    private String pageName = "设置";

    @Override
    public String getUrl() {
        return "https://www.app.example/users/home?part=settings";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initAppBar(toolbar, pageName);
        initSecondaryMenu();
        // true selects first-load mode: a placeholder empty view rather than a progress dialog.
        fetchSecondaryMenuData(true);

    }

    private void initSecondaryMenu() {
        // Starts with no data; rows arrive through setNewData once the fetch succeeds.
        menuAdapter = new MenuAdapter(this, null);
        // Vertical scrolling is turned off on the RecyclerView itself, so the list never scrolls
        // on its own.
        menuRv.setLayoutManager(
                new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
        menuRv.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                performItemClick(menuAdapter.getData().get(position));
                // Tracks the tapped row with its title as name and its link as xpath; taps on the
                // switch below are not tracked.
                trackClick("", menuAdapter.getData().get(position).getTitle(), "", menuAdapter.getData().get(position).getLink());
            }
        });
        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the switch inside a row acts; clicks on other child views are ignored.
                switch (view.getId()) {
                    case R.id.switch_btn:
                        performItemClick(menuAdapter.getData().get(position));
                        break;
                    default:
                        break;
                }
            }
        });

        // Inflated against the RecyclerView's parent without attaching, so it gets that parent's
        // layout params while the adapter decides when to show it.
        netErrorView = getLayoutInflater().inflate(R.layout.layout_menu_net_error,
                (ViewGroup) menuRv.getParent(), false);
        netErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchSecondaryMenuData(true);
            }
        });
    }

    @Override
    public void onOperateFail() {
        // Rebinds the list from the last successful load so the rows show that state again, then
        // asks the user to retry.
        menuAdapter.setNewData(dataList);
        JDXLToastUtils.showShortToast("操作失败请重试");
    }

    @Override
    public void onRefreshList() {
        // false keeps the current rows on screen and shows a progress dialog instead of swapping
        // the empty view.
        fetchSecondaryMenuData(false);
    }

    /**
     * @param isFirstLoading 首次加载数据
     */
    private void fetchSecondaryMenuData(final boolean isFirstLoading) {
        if (menuAdapter != null) {
            if (isFirstLoading) {
                menuAdapter.setEmptyView(getLayoutInflater()
                        .inflate(R.layout.layout_empty_menu_list,
                                (ViewGroup) menuRv.getParent(), false));
            } else {
                showProgressDialog(this, "", "", true);
            }
        }

        OkHttpUtils.get()
                .url(JDXLClient.BASE_API + "/api/v1/me_v2?page_mes=settings")
                .addHeader("X-JDXL",
                        JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new SecondaryMenuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed first load replaces the placeholder with the tap-to-retry view;
                        // a failed refresh only closes the dialog and keeps the old rows.
                        if (isFirstLoading) {
                            menuAdapter.setEmptyView(netErrorView);
                        } else {
                            dismissProgressDialogCycle();
                        }
                    }

                    @Override
                    public void onResponse(SecondaryMenuBean response, int id) {
                        if (isFirstLoading) {
                            // Only the first load applies the server's title.
                            setTitle(response.getData().getTitle());
                        } else {
                            dismissProgressDialogCycle();
                        }
                        // A missing or empty menu leaves the current rows and dataList as they are
                        // and does not reveal the sign-out button.
                        if (response.getData().getMenu() == null
                                || response.getData().getMenu().isEmpty()) {
                            return;
                        }

                        if (dataList == null) {
                            dataList = new ArrayList<>();
                        } else {
                            dataList.clear();
                        }
                        // One flag per row, true meaning a divider after that row: each group adds
                        // size minus one false flags followed by a single true.
                        List<Boolean> dividerFlagList = new ArrayList<>();
                        for (List<MineDataBean.DataBean.MenuBean> menuBeanList :
                                response.getData().getMenu()) {
                            dataList.addAll(menuBeanList);

                            int loopTimes = menuBeanList.size() - 1;
                            for (int i = 0; i < loopTimes; i++) {
                                dividerFlagList.add(false);
                            }
                            dividerFlagList.add(true);
                        }
                        // Clears the flag of the final row so no divider follows it; groups of 3
                        // and 2 give f,f,t,f,t, which becomes f,f,t,f,f.
                        dividerFlagList.set(dividerFlagList.size() - 1, false);
                        menuAdapter.setNewData(dataList);
                        menuAdapter.setDividerFlag(dividerFlagList);
                        // The sign-out button is revealed only after a non-empty menu has been
                        // bound.
                        signOutBtn.setVisibility(View.VISIBLE);

                    }
                });
    }

    /**
     * 退出登录
     */
    private void postSignOut() {
        showProgressDialog(this, null, null, false);
        OkHttpUtils.post()
                .url(JDXLClient.BASE_API + "/api/v1/user_accounts/sign_out")
                .addHeader("X-JDXL",
                        JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new ErrorsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络错误，登出失败，请重试");
                        dismissProgressDialogCycle();
                    }

                    @Override
                    public void onResponse(EmptyResponse response, int id) {
                        // The session is cached only when the response carries meta.
                        if (response.meta != null) {
                            cacheSession(response.meta.getSession());
                        }
                        // LogoutEvent is posted first, then the app-level user ID, sign-out flag,
                        // unread message count and visit mode are reset.
                        EventBus.getDefault().post(new LogoutEvent());
                        JDXLApplication.getInstance().setUserID("已注销");
                        JDXLFakeMonkUtils.setSignOutFlag(false);
                        MessageNumBean.setMsgCount(0);
                        JDXLApplication.getInstance().turnVisitMode(false);
                        // The dialog is closed before finish so it does not outlive the activity.
                        dismissProgressDialogCycle();

                        finish();
                    }
                });
    }

    /**
     * Private String overload, picked over Activity.setTitle(CharSequence) for String arguments; a
     * null or empty title keeps the current toolbar text.
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen is tracked as another view.
        SensorsUtils.trackAppViewScreen(this, pageName);
    }

    @OnClick({R.id.sign_out_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_out_btn:
                // The audio sign-out flag is set before the request is sent and stays set even if
                // sign-out then fails.
                AudioData.setIsSignout(true);
                postSignOut();
                trackClick("", "退出登录", "", "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open when the activity is destroyed, such as one from a
        // request that has not answered.
        dismissProgressDialogCycle();
    }

    /**
     * Passes the click details unchanged to SensorsUtils.track_click with this activity as
     * context.
     */
    private void trackClick(@NonNull String parentName, @NonNull String name,
                            @NonNull String text, @NonNull String xpath){
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }
}
