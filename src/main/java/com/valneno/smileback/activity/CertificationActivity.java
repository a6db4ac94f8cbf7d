/*
 * Shows a server-driven menu of certification entries. onCreate reads the endpoint path from the
 * "URL" intent extra, sets up the toolbar and views, then requests the menu. A successful response
 * copies the nested menu rows into mMenu, and renderMenu inflates one item view per entry into a
 * single container. Failures show the error view, and tapping it retries. Item taps open a web
 * link or a native screen, and a FinishEvent carrying this class's simple name closes the
 * activity.
 */
package com.valneno.smileback.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.callbacks.CertificationCallback;
import com.valneno.smileback.event.FinishEvent;
import com.valneno.smileback.models.Certification;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CertificationActivity extends JDXLActivity implements View.OnClickListener {

    /**
     * Endpoint path from the "URL" extra, appended to JDXLClient.BASE_API on every fetch, retries
     * included.
     */
    private String mApi = null;
    /**
     * Menu rows as the server sends them, each inner list one row of entries; replaced wholesale
     * on each non-empty response and read again by click listeners at tap time.
     */
    private List<List<Certification.Data.Attributes.Detail>> mMenu = new ArrayList<>();
    private LinearLayout mMenuContainer;
    private RelativeLayout mErrorView;
    /**
     * Toolbar title, and the fallback screen name for analytics when there is no action bar.
     */
    private String title = "入驻与认证";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        // Must be set before fetchSecondaryMenuData, which builds the request URL from it.
        mApi = getIntent().getStringExtra("URL");
        initAppBar();
        initContainer();
        // Runs last because the callbacks use mMenuContainer and mErrorView, which initContainer
        // binds.
        fetchSecondaryMenuData();
    }

    private void initAppBar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbarBg));
        mToolbar.setTitle(title);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.colorToolbarText));
        mToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initContainer() {
        mMenuContainer = (LinearLayout) findViewById(R.id.menu_container);
        mErrorView = (RelativeLayout) findViewById(R.id.view_error);
        // The error view doubles as a retry button, handled in onClick.
        mErrorView.setOnClickListener(this);
    }


    private void fetchSecondaryMenuData() {
        // Sends the device token in the X-JDXL header, and one of the two callbacks below updates
        // the already bound container and error view.
        OkHttpUtils.get().url(JDXLClient.BASE_API + mApi).addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken()).build().execute(new CertificationCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                JDXLToastUtils.showShortToast("网络异常,请单击页面刷新");
                setErrorView(mMenuContainer, mErrorView, true);
            }

            @Override
            public void onResponse(Certification response, int id) {
                // A non-null errors field takes precedence over data, and the inherited
                // handleError decides what is shown.
                if (response.errors != null) {
                    handleError(CertificationActivity.this, response.errors, mMenuContainer, mErrorView);
                } else {
                    try {
                        // Runs with false even when the menu turns out empty; that case then
                        // returns without touching mMenu or any items already drawn.
                        setErrorView(mMenuContainer, mErrorView, false);
                        if (response.data.attributes.certification.menu == null || response.data.attributes.certification.menu.isEmpty()) {
                            return;
                        }
                        mMenu.clear();
                        mMenu.addAll(response.data.attributes.certification.menu);
                        renderMenu();
                    } catch (Exception e) {
                        Log.e("Data", "Certification Whole Data error");
                        setErrorView(mMenuContainer, mErrorView, true);
                    }
                }
            }
        });
    }

    private void renderMenu() {
        // Clearing first keeps a retry or a later response from appending a second copy of every
        // item.
        mMenuContainer.removeAllViews();
        // Rows are flattened: a menu of [[a, b], [c]] adds three item views to the one container
        // in the order a, b, c.
        for (int i = 0; i < mMenu.size(); i++) {
            final int row = i;
            for (int j = 0; j < mMenu.get(i).size(); j++) {
                final int column = j;
                View itemView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_menu, null);
                // Returns from the whole render, not just this item, so entries after this point
                // are not shown.
                if (itemView == null || mMenuContainer == null) {
                    return;
                }
                LinearLayout item_menu = (LinearLayout) itemView.findViewById(R.id.item_container);
                ImageView menu_icon = (ImageView) itemView.findViewById(R.id.menu_icon);
                TextView menu_title = (TextView) itemView.findViewById(R.id.menu_title);
                // Icon and text are guarded separately, so a bad icon name still leaves the title
                // set, and the item is added either way.
                try {
                    menu_icon.setImageResource(getDrawableByName(mMenu.get(i).get(j).icon));
                } catch (Exception e) {
                    Log.e("Data", "Certification menu icon Data error");
                }
                try {
                    menu_title.setText(mMenu.get(i).get(j).text);
                } catch (Exception e) {
                    Log.e("Data", "Certification menu text Data error");
                }
                mMenuContainer.addView(itemView);
                item_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks the entry up in mMenu by row and column at tap time, so it
                        // reflects the latest response. A link wins over json, an entry with
                        // neither does nothing, and only link taps are tracked.
                        if (mMenu.get(row).get(column).link != null) {
                            trackSingle(R.id.item_container, mMenu.get(row).get(column).text);
                            openDetail(mMenu.get(row).get(column).link);
                        } else if (mMenu.get(row).get(column).json != null) {
                            openNativeActivity(mMenu.get(row).get(column).json);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_error:
                // Retry path: the error view is reset before the new request, and the callbacks
                // set it again if that request fails.
                setErrorView(mMenuContainer, mErrorView, false);
                fetchSecondaryMenuData();
                break;
            default:
                break;
        }
    }


    /**
     * Overloads finish() as an EventBus subscriber; it closes only when the event flag equals this
     * class's simple name, "CertificationActivity".
     */
    @Subscribe
    public void finish(FinishEvent event) {
        if (event.getmFlag().equals(getClass().getSimpleName())) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, this instance no longer receives FinishEvents.
        EventBus.getDefault().unregister(this);
    }

    private void trackSingle(int id, String content) {
        // Sends three strings: the tracking key from SensorscConfig.trackButton(0), the view id as
        // decimal text, and the item label.
        SensorsUtils.track3(this, new String[]{SensorscConfig.trackButton(0), String.valueOf(id), content});
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Prefers the live action bar title, which initAppBar sets from title, so both branches
        // normally report the same screen name.
        return getSupportActionBar() != null
                ? SensorsUtils.trackActivity((String) getSupportActionBar().getTitle())
                : SensorsUtils.trackActivity(title);
    }
}
