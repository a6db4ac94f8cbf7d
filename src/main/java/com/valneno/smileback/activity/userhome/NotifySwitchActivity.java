/*
 * Shows a notification settings menu defined by the server, fetched from the path passed in the
 * "API" intent extra that createIntent sets. onCreate binds the views and wires the adapter and
 * its clicks in initSecondaryMenu, then calls fetchSecondaryMenuData(true). That call turns the
 * grouped menu into the flat dataList plus one divider flag per row. Row taps and switch taps both
 * go to the inherited performItemClick. The onRefreshList and onOperateFail overrides either fetch
 * again behind a progress dialog or put dataList back into the adapter.
 */
package com.valneno.smileback.activity.userhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.adapter.userhome.MenuAdapter;
import com.valneno.smileback.bean.MineDataBean;
import com.valneno.smileback.bean.SecondaryMenuBean;
import com.valneno.smileback.callbacks.SecondaryMenuCallback;
import com.valneno.smileback.event.FinishEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 消息提醒页面
 */
public class NotifySwitchActivity extends BaseMenuActivity {

    /**
     * 转场进入当前页面的 API 地址
     */
    private String mApi;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.menu_rv)
    RecyclerView menuRv;
    /**
     * Created in initSecondaryMenu, which has to run before fetchSecondaryMenuData because the
     * request callbacks use it without a null check.
     */
    private MenuAdapter menuAdapter;
    /**
     * Set as the adapter's empty view when a first load fails; tapping it retries as a first load.
     */
    private View netErrorView;

    //操作失败时用于恢复列表数据
    private List<MineDataBean.DataBean.MenuBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_switch);
        ButterKnife.bind(this);

        // If the extra is missing, mApi keeps its null default.
        if (getIntent().getStringExtra("API") != null) {
            mApi = getIntent().getStringExtra("API");
        }
        // The toolbar shows the loading text until the first successful response brings a
        // non-empty title.
        initAppBar(toolbar, getString(R.string.loading));

        initSecondaryMenu();
        //执行请求数据接口的方法
        fetchSecondaryMenuData(true);
    }

    @Override
    public String getUrl() {
        return null;
    }

    private void initSecondaryMenu() {
        menuAdapter = new MenuAdapter(this, null);
        // canScrollVertically returns false, so the RecyclerView never scrolls by itself.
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

                // A tap on the row and a tap on its switch_btn child both hand the same item to
                // performItemClick, so they behave alike.
                performItemClick(menuAdapter.getData().get(position));
            }
        });

        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.switch_btn:

                        performItemClick(menuAdapter.getData().get(position));

                        break;

                    default:
                        break;
                }
            }
        });
        //初始化网络错误显示的视图
        netErrorView = getLayoutInflater().inflate(R.layout.layout_menu_net_error, (ViewGroup) menuRv.getParent(), false);
        //点击网络错误视图时重新请求数据
        netErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fetchSecondaryMenuData(true);
            }
        });
    }

    @Override
    public void onOperateFail() {

        // Puts the rows from the last successful load back into the adapter. If no load has
        // succeeded yet, dataList is still null.
        menuAdapter.setNewData(dataList);
        JDXLToastUtils.showShortToast("操作失败请重试");
    }

    @Override
    public void onRefreshList() {
        // Fetches with isFirstLoading false, so a progress dialog shows in place of the
        // placeholder and the title is left as it is.
        fetchSecondaryMenuData(false);
    }

    /**
     * true shows a placeholder empty view, or the retry view on failure; false shows a progress
     * dialog that both callbacks dismiss. The URL is mApi as is when it already contains
     * JDXLClient.BASE_API, otherwise BASE_API + mApi; the device token is sent in the X-JDXL
     * header.
     */
    private void fetchSecondaryMenuData(final boolean isFirstLoading) {

        if (menuAdapter != null) {
            if (isFirstLoading) {
                menuAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_menu_list, (ViewGroup) menuRv.getParent(), false));
            } else {
                showProgressDialog(this, "", "", true);
            }
        }
        //请求服务器数据
        OkHttpUtils.get().url(mApi.contains(JDXLClient.BASE_API) ? mApi : JDXLClient.BASE_API + mApi)
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build().execute(new SecondaryMenuCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                if (isFirstLoading) {
                    menuAdapter.setEmptyView(netErrorView);
                } else {
                    dismissProgressDialogCycle();
                }
            }

            @Override
            public void onResponse(SecondaryMenuBean response, int id) {

                if (isFirstLoading) {
                    // Only the first load sets the title; a null or empty title keeps the loading
                    // text.
                    setTitle(response.getData().getTitle());
                } else {
                    dismissProgressDialogCycle();
                }

                // A null or empty menu leaves both the adapter and dataList as they were.
                if (response.getData().getMenu() != null && !response.getData().getMenu().isEmpty()) {

                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    } else {
                        dataList.clear();
                    }

                    // Builds one flag per row; true marks the last row of a group. Groups of 2 and
                    // 3 rows give [F,T] then [F,F,T], so [F,T,F,F,T].
                    List<Boolean> dividerFlagList = new ArrayList<>();
                    for (List<MineDataBean.DataBean.MenuBean> menuBeanList : response.getData().getMenu()) {
                        dataList.addAll(menuBeanList);

                        int loopTimes = menuBeanList.size() - 1;
                        for (int i = 0; i < loopTimes; i++) {
                            dividerFlagList.add(false);
                        }
                        dividerFlagList.add(true);
                    }
                    // Clears the flag of the final row so no group divider follows the list; the
                    // example becomes [F,T,F,F,F].
                    dividerFlagList.set(dividerFlagList.size() - 1, false);
                    menuAdapter.setNewData(dataList);
                    menuAdapter.setDividerFlag(dividerFlagList);
                }
            }
        });
    }

    //订阅EventBus事件
    @Subscribe
    public void finish(FinishEvent event) {

        // Closes only when the event's flag equals "NotifySwitchActivity", so other pages that
        // receive the same event stay open.
        if (event.getmFlag().equals(this.getClass().getSimpleName())) {
            finish();
        }
    }

    /**
     * String arguments pick this overload over Activity.setTitle(CharSequence), so the title goes
     * to the bound toolbar.
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a screen view each time the page returns to the foreground, not only when it is
        // created.
        SensorsUtils.trackAppViewScreen(this, "消息提醒");
    }

    /**
     * 进入该页面携带的传值（服务端标记的 API 地址）
     */
    public static Intent createIntent(Context context, String API) {
        Bundle bundle = new Bundle();
        // The key has to match the "API" key that onCreate reads.
        bundle.putString("API", API);
        Intent intent = new Intent(context, NotifySwitchActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }
}
