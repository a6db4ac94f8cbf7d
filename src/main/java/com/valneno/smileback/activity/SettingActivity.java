/*
 * Shows a settings page whose menu items come from the server: onCreate sets up the toolbar and
 * views, then requests the settings and binds the logout button. The menu in the reply is a list
 * of groups of items; it is kept in mMenu and rendered as inflated rows with a wide divider after
 * each group. Tapping a row opens a web link, the about screen, or a native screen described by
 * the item's json. A failed load shows an error view, and tapping it hides the view and requests
 * again. Logging out clears the stored user ID and the message count and closes the page.
 */
package com.valneno.smileback.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.MessageNumBean;
import com.valneno.smileback.callbacks.SettingCallback;
import com.valneno.smileback.models.Setting;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends JDXLActivity implements View.OnClickListener {

    private LinearLayout mMenuContainer;

    private RelativeLayout mErrorView;

    /**
     * The outer list holds the groups and each inner list the items of one group. It is replaced
     * as a whole on each non-empty reply, and the row click listeners read it when they fire.
     */
    private List<List<Setting.Data.Attributes.Detail>> mMenu = new ArrayList<>();

    private Button mBtnLogout;

    /**
     * Serves both as the toolbar title and as the tracking name in getTrackProperties.
     */
    private String title = "设置";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initAppBar();
        initContainer();
        // The request's callbacks use mBtnLogout, which initLogoutBtn assigns on the next line.
        fetchSettingMenu();
        initLogoutBtn();
    }

    private void initAppBar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbarBg));
        mToolbar.setTitle(title);
        mToolbar.setNavigationIcon(R.drawable.back);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.colorToolbarText));
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsUtils.trackActivityBack(SettingActivity.this, R.id.toolbar);
                finish();
            }
        });
    }

    private void initContainer() {
        mMenuContainer = (LinearLayout) findViewById(R.id.menu_container);
        mErrorView = (RelativeLayout) findViewById(R.id.view_error);
        mErrorView.setOnClickListener(this);
    }

    private void initLogoutBtn() {
        mBtnLogout = (Button) findViewById(R.id.log_off_btn);
        mBtnLogout.setOnClickListener(this);
    }

    private void fetchSettingMenu() {
        OkHttpUtils.get()
                .url(JDXLClient.BASE_API + "/api/v1/me?fields[page_mes]=settings")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new SettingCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The logout button is shown even when loading fails, so the user can
                        // still log out.
                        mBtnLogout.setVisibility(View.VISIBLE);
                        JDXLToastUtils.showShortToast("网络异常,请单击页面刷新");
                        setErrorView(mMenuContainer, mErrorView, true);
                    }

                    @Override
                    public void onResponse(Setting response, int id) {
                        // Errors reported by the server go to handleError instead of this
                        // callback's own error-view handling.
                        if (response.errors != null) {
                            handleError(SettingActivity.this, response.errors, mMenuContainer, mErrorView);
                        } else {
                            // A null anywhere along data.attributes.settings shows the error view,
                            // whose tap retries. Logout stays visible.
                            try {
                                setErrorView(mMenuContainer, mErrorView, false);
                                mBtnLogout.setVisibility(View.VISIBLE);
                                // A null or empty menu keeps the error view hidden and adds no
                                // rows, so only the logout button shows.
                                if (response.data.attributes.settings.menu != null
                                        && !response.data.attributes.settings.menu.isEmpty()) {
                                    mMenu.clear();
                                    mMenu.addAll(response.data.attributes.settings.menu);
                                    renderMenu();
                                    mBtnLogout.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                Log.e("Data", "SettingActivity Data error");
                                setErrorView(mMenuContainer, mErrorView, true);
                            }
                        }
                    }
                });
    }

    @Override
    protected void logout() {
        super.logout();
        // After the base logout, the user ID is set to a fixed placeholder and the unread message
        // count is set to zero before the page closes.
        JDXLApplication.getInstance().setUserID("已注销");
        MessageNumBean.setMsgCount(0);
        finish();
    }

    /**
     * Appends rows to mMenuContainer without removing the ones already there. For example, a menu
     * of [[A, B], [C]] adds A, B, a divider, C, and another divider.
     */
    private void renderMenu() {
        for (int i = 0; i < mMenu.size(); i++) {
            for (int j = 0; j < mMenu.get(i).size(); j++) {
                // Final copies of the indices let the click listener look the item up in mMenu
                // when it is tapped.
                final int row = i;
                final int column = j;
                View itemView = ((LayoutInflater) getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_menu, null);
                // Uses the non-short-circuit &, but both sides are plain null checks. If either
                // value is null, rendering stops for this item and every later one, including
                // their dividers.
                if (!((itemView != null) & (mMenuContainer != null))) {
                    return;
                }
                LinearLayout item_menu = (LinearLayout) itemView.findViewById(R.id.item_container);
                ImageView menu_icon = (ImageView) itemView.findViewById(R.id.menu_icon);
                TextView menu_title = (TextView) itemView.findViewById(R.id.menu_title);
                menu_icon.setImageResource(getDrawableByName(mMenu.get(row).get(column).icon));
                menu_title.setText(mMenu.get(row).get(column).text);
                mMenuContainer.addView(itemView);
                item_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // link takes priority over json; an item with neither does nothing when
                        // tapped and is not tracked.
                        if (mMenu.get(row).get(column).link != null) {
                            trackSingle(R.id.item_container, mMenu.get(row).get(column).text);
                            // The "/about_story" link opens the native AboutActivity instead of
                            // going through openDetail.
                            if (mMenu.get(row).get(column).link.equals("/about_story")) {
                                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                                startActivity(intent);
                            } else {
                                openDetail(mMenu.get(row).get(column).link);
                            }
                        } else if (mMenu.get(row).get(column).json != null) {
                            openNativeActivity(mMenu.get(row).get(column).json);
                            // Native items are tracked only when they have a text, while link
                            // items are tracked on every tap.
                            if (mMenu.get(row).get(column).text != null) {
                                trackSingle(R.id.item_container, mMenu.get(row).get(column).text);
                            }
                        }

                    }
                });
            }
            View wideDividerView = ((LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.divider_wide, null);
            mMenuContainer.addView(wideDividerView);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.log_off_btn:
                // logout calls finish, which does not stop this method, so the tap is still
                // tracked afterwards.
                logout();
                trackSingle(R.id.log_off_btn, "退出登录");
                break;
            case R.id.view_error:
                // The error view is hidden before the retry; the callbacks show it again if the
                // retry fails.
                setErrorView(mMenuContainer, mErrorView, false);
                fetchSettingMenu();
                trackSingle(R.id.view_error, "重新加载");
                break;
        }
    }

    private void trackSingle(int id, String content) {
        SensorsUtils.track3(SettingActivity.this,
                SensorscConfig.trackButton(0),
                String.valueOf(id),
                content);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return SensorsUtils.trackActivity(title);
    }

    @Override
    public String getScreenUrl() {
        return null;
    }
}
