/*
 * Shows password login as two tabs, a sliding tab strip over a ViewPager filled by
 * LoginByPasswordAdapter, with page 0 reported as phone and the other as email. Entry points
 * either open it modally for login, open it prefilled with an account, or send it a success
 * intent. The success intent is caught in onNewIntent and closes the screen. As in LoginActivity,
 * the mark flag taken from the intent makes back finish through MainVM.
 */
package com.valneno.smileback.module.auth;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.module.auth.fragment.LoginByPasswordAdapter;
import com.valneno.smileback.module.auth.helper.AuthTrackHelper;
import com.valneno.smileback.module.auth.model.AreaCode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginByPasswordActivity extends JDBaseActivity implements View.OnClickListener {

    private static final String EXTRA_SUCCESS = "success";
    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_AREA_CODE = "areaCode";

    private static final String EXTRA_MARK = "mark";

    /**
     * Opens modally with the mark flag, which onViewCreated stores and onBack reads.
     */
    public static void startLogin(JDBaseActivity activity, boolean mark) {
        Intent intent = new Intent(activity, LoginByPasswordActivity.class);
        intent.putExtra(EXTRA_MARK, mark);
        activity.show(intent, AnimType.MODAL);
    }

    public static void startLogin(JDBaseFragment fragment) {
        // Opens modally with no extras, so mark defaults to false and no page is prefilled.
        fragment.show(new Intent(fragment.getContext(), LoginByPasswordActivity.class), AnimType.MODAL);
    }

    public static void startLoginSuccess(JDBaseActivity activity) {
        // Carries only the success flag; onNewIntent dismisses the screen when it sees it.
        Intent intent = new Intent(activity, LoginByPasswordActivity.class);
        intent.putExtra(EXTRA_SUCCESS, true);
        activity.show(intent);
    }

    /**
     * Used by LoginActivity to carry over the typed phone and area code.
     */
    public static void start(JDBaseActivity activity, String account, AreaCode areaCode) {
        Intent intent = new Intent(activity, LoginByPasswordActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_AREA_CODE, areaCode);
        activity.show(intent);
    }

    private SlidingTabLayout mAccountTab;
    private ViewPager mViewPager;
    private LoginByPasswordAdapter mAdapter;

    /**
     * When set, back finishes through MainVM with 2 instead of closing just this screen.
     */
    private boolean mMark;

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.auth_activity_login_by_password;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        setTitle("");
        Intent intent = getIntent();
        mMark = intent.getBooleanExtra(EXTRA_MARK, false);
        String account = intent.getStringExtra(EXTRA_ACCOUNT);
        AreaCode areaCode = (AreaCode) intent.getSerializableExtra(EXTRA_AREA_CODE);
        mAccountTab = (SlidingTabLayout) findViewById(R.id.account_tab);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mAdapter = new LoginByPasswordAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(mAdapter);
        mAccountTab.setViewPager(mViewPager);
        // Selection and reselection are tracked identically, by the tab's position.
        mAccountTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                track(position);
            }

            @Override
            public void onTabReselect(int position) {
                track(position);
            }

            private void track(int position) {
                AuthTrackHelper.track(LoginByPasswordActivity.this)
                        .elementContent(position == 0 ? "phone_num" : "email_num")
                        .track();
            }
        });
        findViewById(R.id.root_view).setOnClickListener(this);
        // Only page 0 is ever prefilled, and only when an area code came in; an account sent
        // without one is ignored.
        if (areaCode != null) {
            mAdapter.getItem(0).setAccount(account, areaCode);
        }
    }

    @Override
    public boolean isNeedElevation() {
        return false;
    }

    @Override
    public void onBack() {
        // The back event is tracked before either back path runs, so it is recorded even on a
        // marked start.
        AuthTrackHelper.track(this)
                .elementContent("back_button")
                .track();
        if (mMark) {
            MainVM.getInstance().finish(2);
        } else {
            super.onBack();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.root_view) {
            dismissKeyboard();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        // Intents without the success flag leave the screen open.
        if (intent.getBooleanExtra(EXTRA_SUCCESS, false)) {
            dismiss();
        }
    }

    @Override
    public String getScreenUrl() {
        // Appends this page's suffix to the parent's base path.
        return super.getScreenUrl() + "password_login";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = super.getTrackProperties();
        properties.put("$title", "密码登录");
        properties.put("$screen_name", "password_login");
        properties.put("page_name", "password_login");
        return properties;
    }
}
