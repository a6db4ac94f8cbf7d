/*
 * Shows a second-level menu built by the server from the path passed in the "API" extra, which
 * createIntent sets. onCreate binds the toolbar and list, wires the adapter in initSecondaryMenu
 * and starts fetchSecondaryMenuData(true). That call flattens the response's groups of rows into
 * dataList and builds one divider flag per row. Row clicks are passed to the inherited
 * performItemClick and also logged through trackClick. onOperateFail and onRefreshList let the
 * page put the last good list back or fetch again with a progress dialog.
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
 * 二级菜单页面
 */
public class SecondaryMenuActivity extends BaseMenuActivity {

    /**
     * 转场进入当前页面的 API 地址
     */
    private String mApi;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.menu_rv)
    RecyclerView menuRv;
    /**
     * Created in initSecondaryMenu before the first fetch, since the request callbacks use it
     * without a null check.
     */
    private MenuAdapter menuAdapter;
    private View netErrorView;

    //操作失败时用于恢复列表数据
    private List<MineDataBean.DataBean.MenuBean> dataList;

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary);
        ButterKnife.bind(this);

        // Without the extra, mApi stays null.
        if (getIntent().getStringExtra("API") != null) {
            mApi = getIntent().getStringExtra("API");
        }
        // The loading string stays as the title until the first response supplies a non-empty one.
        initAppBar(toolbar, getString(R.string.loading));

        initSecondaryMenu();
        fetchSecondaryMenuData(true);
    }

    private void initSecondaryMenu() {
        menuAdapter = new MenuAdapter(this, null);

        // Turns off the RecyclerView's own vertical scrolling by returning false.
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

                // Acts on the item, then logs a click using its title as name and its link as
                // xpath. Taps on the switch_btn child below call performItemClick but are not
                // logged.
                performItemClick(menuAdapter.getData().get(position));

                //神策统计 item 点击
                trackClick("", menuAdapter.getData().get(position).getTitle(), "", menuAdapter.getData().get(position).getLink());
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
        // Restores the rows kept from the last successful load. dataList is null if no load has
        // succeeded.
        menuAdapter.setNewData(dataList);
        JDXLToastUtils.showShortToast("操作失败请重试");
    }

    @Override
    public void onRefreshList() {
        // A refresh passes false: a progress dialog appears, the empty view and the title are left
        // alone.
        fetchSecondaryMenuData(false);
    }

    /**
     * true means a first load, with a placeholder empty view and the retry view on error; false
     * uses a progress dialog closed in both callbacks. The request goes to mApi unchanged when it
     * already contains JDXLClient.BASE_API, otherwise to BASE_API + mApi, with the device token in
     * the X-JDXL header.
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
                    // Only a first load updates the title, and only when the server sends a
                    // non-empty one.
                    setTitle(response.getData().getTitle());
                } else {
                    dismissProgressDialogCycle();
                }

                // When the menu is null or empty, the list shown and dataList do not change.
                if (response.getData().getMenu() != null && !response.getData().getMenu().isEmpty()) {

                    // The same list object is cleared and refilled, so onOperateFail sees the
                    // newest successful rows.
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    } else {
                        dataList.clear();
                    }

                    // Each row gets a flag, true for the last row of its group; sizes 1 and 2 give
                    // [T] then [F,T], so [T,F,T].
                    List<Boolean> dividerFlagList = new ArrayList<>();
                    for (List<MineDataBean.DataBean.MenuBean> menuBeanList : response.getData().getMenu()) {
                        dataList.addAll(menuBeanList);

                        // An empty group gives -1 here, so it adds no rows but still adds one true
                        // flag below.
                        int loopTimes = menuBeanList.size() - 1;
                        for (int i = 0; i < loopTimes; i++) {
                            dividerFlagList.add(false);
                        }
                        dividerFlagList.add(true);
                    }
                    // The last row never gets a group divider; the example becomes [T,F,F].
                    dividerFlagList.set(dividerFlagList.size() - 1, false);
                    menuAdapter.setNewData(dataList);
                    menuAdapter.setDividerFlag(dividerFlagList);
                }
            }
        });
    }

    /**
     * Chosen over Activity.setTitle(CharSequence) for String arguments; empty or null input keeps
     * the current title.
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
    }

    //订阅EventBus事件
    @Subscribe
    public void finish(FinishEvent event) {

        // Finishes only when the event's flag is "SecondaryMenuActivity", the simple name of this
        // class.
        if (event.getmFlag().equals(this.getClass().getSimpleName())) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume, including returns from pages opened here.
        SensorsUtils.trackAppViewScreen(this, "二级菜单");
    }

    /**
     * 进入该页面携带的传值（服务端标记的 API 地址）
     */
    public static Intent createIntent(Context context, String API) {
        Bundle bundle = new Bundle();
        // Stored under "API", the key onCreate reads back.
        bundle.putString("API", API);
        Intent intent = new Intent(context, SecondaryMenuActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }
}
