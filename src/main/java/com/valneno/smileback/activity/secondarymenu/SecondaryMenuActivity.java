/*
 * Shows a non-scrolling, sectioned list of menu entries fetched from an API path passed in the
 * launching intent. onCreate binds views, reads the path, builds the adapter, click routing and
 * error view, then starts the fetch; the fetch callbacks write to the adapter and error view, so
 * these must exist before fetchSecondaryMenuData runs. A tap opens the settings page, another
 * instance of this page or a web page, and every tap is then reported to SensorsUtils. The page
 * closes itself when a FinishEvent carries its own simple class name.
 */
package com.valneno.smileback.activity.secondarymenu;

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
import com.code19.library.AppUtils;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.adapter.MenuAdapter;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.MineDataBean;
import com.valneno.smileback.bean.SecondaryMenuBean;
import com.valneno.smileback.callbacks.SecondaryMenuCallback;
import com.valneno.smileback.event.FinishEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：二级菜单页
 */
public class SecondaryMenuActivity extends JDXLActivity {

    @BindView(R.id.menu_rv)
    RecyclerView menuRv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String mApi;
    private MenuAdapter menuAdapter;
    private View netErrorView;

    @Override
    public String getUrl() {
        // This page has no URL of its own, so the override returns null.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary);
        ButterKnife.bind(this);
        // mApi stays null when the extra is missing, and the fetch calls mApi.contains, so this
        // page expects to be launched through createIntent with a non-null path.
        if (getIntent().getStringExtra("API") != null) {
            mApi = getIntent().getStringExtra("API");
        }
        // The toolbar shows the loading string until a response supplies a non-empty title.
        initAppBar(toolbar, getString(R.string.loading));
        initSecondaryMenu();
        fetchSecondaryMenuData();
    }

    private void initSecondaryMenu() {
        // The adapter starts with no data; setNewData fills it once the response arrives.
        menuAdapter = new MenuAdapter(this, null, AppUtils.getAppVersionCode(this, getPackageName()));
        // Vertical scrolling is switched off in the layout manager, so the list does not scroll on
        // its own.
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
                // An entry with a json value opens SettingActivity when its link contains
                // part=settings, and otherwise opens a new SecondaryMenuActivity that uses the
                // json value as its API path. An entry with only a link opens WebDetailActivity,
                // which is told whether the link contains JDXLClient.BASE_URL.
                if (!TextUtils.isEmpty(menuAdapter.getData().get(position).getJson())) {
                    if(menuAdapter.getData().get(position).getLink().contains("part=settings")){
                        openActivity(SettingActivity.class);
                    }else{
                        startActivity(createIntent(SecondaryMenuActivity.this, menuAdapter.getData().get(position).getJson()));
                    }
                } else if (!TextUtils.isEmpty(menuAdapter.getData().get(position).getLink())) {
                    startActivity(WebDetailActivity.createIntent(SecondaryMenuActivity.this, menuAdapter.getData().get(position).getLink(), menuAdapter.getData().get(position).getLink().contains(JDXLClient.BASE_URL)));
                }
                // The click is reported whichever branch ran, including when neither json nor link
                // is set.
                trackClick("", menuAdapter.getData().get(position).getTitle(), "", menuAdapter.getData().get(position).getLink());
            }
        });
        // Inflated once and reused: onError installs it as the empty view, and tapping it runs the
        // fetch again.
        netErrorView = getLayoutInflater().inflate(R.layout.layout_menu_net_error, (ViewGroup) menuRv.getParent(), false);
        netErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchSecondaryMenuData();
            }
        });
    }

    /**
     * 获取二级菜单数据
     */
    private void fetchSecondaryMenuData() {
        // Each request first puts back the placeholder empty view, so a retry from the error view
        // leaves the error state before loading.
        if (menuAdapter != null) {
            menuAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_menu_list, (ViewGroup) menuRv.getParent(), false));
        }
        // A path that already contains BASE_API is used as given; any other path gets BASE_API
        // prefixed, so /api/v1/x becomes BASE_API followed by /api/v1/x.
        OkHttpUtils
                .get()
                .url(mApi.contains(JDXLClient.BASE_API)?mApi:JDXLClient.BASE_API + mApi)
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
                        // With a null or empty menu the list keeps whatever empty view is showing.
                        if (response.getData().getMenu() != null && !response.getData().getMenu().isEmpty()) {
                            List<MineDataBean.DataBean.MenuBean> menuBeanList = new ArrayList<>();
                            List<Boolean> dividerFlagList = new ArrayList<>();
                            // Each inner list is one section, and one flag is built per item:
                            // false for every item but the last of a section, which gets true. For
                            // sections of 2 and 3 items this gives false,true,false,false,true.
                            for (List<MineDataBean.DataBean.MenuBean> menuBeans : response.getData().getMenu()) {
                                menuBeanList.addAll(menuBeans);
                                int length = menuBeans.size() - 1;
                                for (int i = 0; i < length; i++) {
                                    dividerFlagList.add(false);
                                }
                                dividerFlagList.add(true);
                            }
                            // The last flag is cleared, so no divider follows the final section;
                            // the example above becomes false,true,false,false,false.
                            dividerFlagList.set(dividerFlagList.size() - 1, false);
                            menuAdapter.setNewData(menuBeanList);
                            menuAdapter.setDividerFlag(dividerFlagList);
                        }
                    }
                });
    }


    /**
     * A null or empty title leaves the current toolbar text in place.
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
    }

    @Subscribe
    public void finish(FinishEvent event) {
        // Only an event whose flag equals SecondaryMenuActivity closes this page; the no-argument
        // finish() is the Activity method, not this overload.
        if (event.getmFlag().equals(this.getClass().getSimpleName())) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A screen view is recorded each time the page resumes.
        SensorsUtils.trackAppViewScreen(SecondaryMenuActivity.this, "二级菜单");
    }

    /**
     * Stores the path under the same API key that onCreate reads. The path can be a full address
     * containing BASE_API or a path that gets BASE_API prefixed.
     */
    public static Intent createIntent(Context context, String api) {
        Bundle bundle = new Bundle();
        bundle.putString("API", api);
        Intent intent = new Intent(context, SecondaryMenuActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Passes this activity as the context for every click event.
     */
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }
}
