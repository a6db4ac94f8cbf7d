/*
 * Hosts ConsultFragment and owns the title bar's message and share buttons. The static start
 * methods open the screen, and one of them turns a link's query parameters into a map stored in
 * AppContext.query, which the fragment reads and clears when its view is created. After each
 * first-page load, the fragment calls addShareView to show or hide sharing for the data it
 * received.
 */
package com.valneno.smileback.consult;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.view.IconMsgView;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.share.ShareData;
import com.valneno.smileback.main.share.JDShareDialog;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.msg.MsgActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 咨询师列表页，不自动上报页面浏览事件
 */
@SensorsDataIgnoreTrackAppViewScreen
public class ConsultListActivity extends JDBaseActivity {
    private static final String FRAGMENT_TAG = "ConsultFragment";

    /**
     * Returns null for an empty scheme. Otherwise it maps each query parameter name to its first
     * value, so "...?q=a&city=b" gives {q: a, city: b}.
     */
    private static Map<String, String> getFilterMap(String scheme) {
        if (TextUtils.isEmpty(scheme)) {
            return null;
        }
        Map<String, String> filterMap = new HashMap<>();
        Uri uri = Uri.parse(scheme);
        Set<String> names = uri.getQueryParameterNames();
        if (names != null) {
            for (String name : names) {
                String value = uri.getQueryParameter(name);
                filterMap.put(name, value);
            }
        }

        return filterMap;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ConsultListActivity.class);

        // A JDBaseActivity opens the screen through its own show method. Any other activity starts
        // it directly with the push-in and fade-out animations.
        if (activity instanceof JDBaseActivity) {
            ((JDBaseActivity) activity).show(intent);
        } else {
            activity.startActivity(intent);

            activity.overridePendingTransition(R.anim.activity_push_in, R.anim.activity_fade_out);
        }
    }

    public static void start(Activity activity, String scheme) {
        Map<String, String> filterMap = getFilterMap(scheme);
        // Only a non-empty map is stored, so a link without parameters does not replace a query
        // that is already pending.
        if (filterMap != null && !filterMap.isEmpty()) {
            AppContext.getInstance().query = filterMap;
        }
        start(activity);
    }

    private ConsultFragment fragment;

    private IconView mShareView;

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.consult_activity_list;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        setTitle(R.string.consult_title_expert_list);

        addMsgView();

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the existing fragment is found by its tag and reused instead of adding
        // a second copy. commitNowAllowingStateLoss attaches a new fragment synchronously.
        fragment = (ConsultFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new ConsultFragment();
            fm.beginTransaction().add(R.id.consult_content_layout, fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
    }

    private void addMsgView() {
        IconMsgView msgView = new IconMsgView(this);
        msgView.setOnClickListener(v -> {
            // The tap is tracked against the hosted fragment. Users who are not signed in are sent
            // to login, and signed-in users go to their messages.
            MineTrackHelper.track(fragment).track("notification");
            if (AppContext.getInstance().getCurrentUser() == null) {
                showLogin(false);
            } else {
                show(MsgActivity.class);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The unread count is observed for the activity's lifetime, and a null count shows as 0 on
        // the badge.
        MainVM.getInstance().socketManager.getUnreadLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == null) {
                    integer = 0;
                }
                msgView.setBadgeNumber(integer);
            }
        });
        addRightView(msgView);
    }

    /**
     * Null data hides any existing share button. Otherwise the icon is created once and shown, and
     * its click listener is replaced on each call so the latest share data is used.
     */
    public void addShareView(ShareData data) {
        if (data == null) {
            if (mShareView != null) {
                mShareView.setVisibility(View.GONE);
            }
            return;
        }
        if (mShareView == null) {
            mShareView = new IconView(this);
            mShareView.setText(R.string.icon_share);
            this.addRightView(mShareView);
        }
        mShareView.setVisibility(View.VISIBLE);
        mShareView.setOnClickListener(v -> {
            data.setTrackInfo("", "咨询师列表页", "counselor_list");
            JDShareDialog.showDialog(ConsultListActivity.this, data, ConsultListActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The tracking values match the fragment's, so both report the same "experts-list" screen.
     */
    @Override
    public String getScreenUrl() {
        return super.getScreenUrl() + getTrackScreenName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject prop = super.getTrackProperties();

        prop.put("$title", "咨询师列表页");
        prop.put("$screen_name", getTrackScreenName());
        prop.put("page_name", getTrackScreenName());

        return prop;
    }

    private String getTrackScreenName() {
        return "experts-list";
    }
}
