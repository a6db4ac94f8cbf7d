/*
 * Shows a server-driven menu for editing the user's profile. onCreate takes the endpoint path from
 * the "URL" extra, sets up the toolbar and views, and fetches the menu with the device token
 * header. A response without errors stores the nested rows in mMenu, and renderMenu inflates one
 * item view per entry into a single container. Failures show a tappable error view that retries,
 * and item taps open a web link or a native screen.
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
import com.valneno.smileback.callbacks.EditInfoCallback;
import com.valneno.smileback.event.FinishEvent;
import com.valneno.smileback.models.EditInfo;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class EditInfoActivity extends JDXLActivity implements View.OnClickListener {

    /**
     * Path appended to JDXLClient.BASE_API on the first fetch and on every retry.
     */
    private String mApi = null;
    /**
     * Rows of menu entries from the last non-empty response; click listeners index into it when
     * tapped.
     */
    private List<List<EditInfo.Data.Attributes.Detail>> mMenu = new ArrayList<>();
    private LinearLayout mMenuContainer;
    private RelativeLayout mErrorView;
    /**
     * Toolbar title, also the analytics screen name when there is no action bar.
     */
    private String title = "编辑个人资料";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        mApi = getIntent().getStringExtra("URL");
        initAppBar();
        initContainer();
        // Called after initContainer because both callbacks use the container and error view it
        // binds.
        fetchSecondaryMenuData();
    }

    private void initAppBar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbarBg));
        mToolbar.setTitle(title);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.colorToolbarText));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initContainer() {
        mMenuContainer = (LinearLayout) findViewById(R.id.menu_container);
        mErrorView = (RelativeLayout) findViewById(R.id.view_error);
        mErrorView.setOnClickListener(this);
    }


    private void fetchSecondaryMenuData() {
        // The X-JDXL header carries the device token from JDXLApplication, and one of the
        // callbacks below updates the views.
        OkHttpUtils.get().url(JDXLClient.BASE_API + mApi).addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken()).build().execute(new EditInfoCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                JDXLToastUtils.showShortToast("网络异常,请单击页面刷新");
                setErrorView(mMenuContainer, mErrorView, true);
            }

            @Override
            public void onResponse(EditInfo response, int id) {
                // Server-reported errors go to the inherited handleError and skip the data branch
                // entirely.
                if (response.errors != null) {
                    handleError(EditInfoActivity.this, response.errors, mMenuContainer, mErrorView);
                } else {
                    setErrorView(mMenuContainer, mErrorView, false);
                    // An empty or missing menu returns early, leaving mMenu and any drawn items as
                    // they were.
                    if (response.data.attributes.edit.menu == null || response.data.attributes.edit.menu.isEmpty()) {
                        return;
                    }
                    mMenu.clear();
                    // Replaces rather than merges, so mMenu holds only the latest server rows.
                    mMenu.addAll(response.data.attributes.edit.menu);
                    renderMenu();
                }
            }
        });
    }

    private void renderMenu() {
        // Rows are flattened into one container: rows of sizes 2 and 1 produce three item views in
        // reading order.
        for (int i = 0; i < mMenu.size(); i++) {
            final int row = i;
            for (int j = 0; j < mMenu.get(i).size(); j++) {
                final int column = j;
                View itemView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_menu, null);
                // Returning here abandons every remaining entry, not just the current one.
                if (itemView == null || mMenuContainer == null) {
                    return;
                }
                LinearLayout item_menu = (LinearLayout) itemView.findViewById(R.id.item_container);
                ImageView menu_icon = (ImageView) itemView.findViewById(R.id.menu_icon);
                TextView menu_title = (TextView) itemView.findViewById(R.id.menu_title);
                // Separate guards let a bad icon name leave the text intact, and the view is added
                // regardless.
                try {
                    menu_icon.setImageResource(getDrawableByName(mMenu.get(i).get(j).icon));
                } catch (Exception e) {
                    Log.e("Data", "EditInfoActivity Data error");
                }
                try {
                    menu_title.setText(mMenu.get(i).get(j).text);
                } catch (Exception e) {
                    Log.e("Data", "EditInfoActivity Data error");
                }
                mMenuContainer.addView(itemView);
                item_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the entry from mMenu by captured row and column when tapped. The
                        // link takes priority, then json, and an entry with neither ignores the
                        // tap.
                        if (mMenu.get(row).get(column).link != null) {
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
                // Resets the error view before refetching, and the request's callbacks show it
                // again on failure.
                setErrorView(mMenuContainer, mErrorView, false);
                fetchSecondaryMenuData();
                break;
            default:
                break;
        }
    }


    /**
     * Acts as an EventBus subscriber that finishes only for a flag equal to "EditInfoActivity",
     * this class's simple name.
     */
    @Subscribe
    public void finish(FinishEvent event) {
        if (event.getmFlag().equals(getClass().getSimpleName())) {
            finish();
        }

    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Uses the action bar title when present, which initAppBar sets from title, falling back
        // to title itself.
        return getSupportActionBar() != null
                ? SensorsUtils.trackActivity((String) getSupportActionBar().getTitle())
                : SensorsUtils.trackActivity(title);
    }
}
