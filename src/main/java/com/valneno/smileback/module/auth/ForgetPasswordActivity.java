/*
 * Shows the password-recovery screen as two swipeable tabs, a sliding tab strip bound to a
 * ViewPager whose pages come from ForgetPasswordAdapter. The caller passes an account and an
 * optional area code through start(), and onViewCreated reads them back from the intent extras.
 * The area code decides which page opens and which page receives the account. Tab switches, back
 * presses and background taps feed the analytics helpers, and the last two methods supply the
 * page's screen path and analytics properties.
 */
package com.valneno.smileback.module.auth;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.module.auth.fragment.ForgetPasswordAdapter;
import com.valneno.smileback.module.auth.helper.AuthTrackHelper;
import com.valneno.smileback.module.auth.model.AreaCode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends JDBaseActivity implements View.OnClickListener {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_AREA_CODE = "areaCode";

    /**
     * Puts the account and area code into the intent under the same keys that onViewCreated reads
     * back; a null area code is allowed and means the second tab is used.
     */
    public static void start(JDBaseActivity activity, String account, AreaCode areaCode) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_AREA_CODE, areaCode);
        activity.show(intent);
    }

    private AuthVM vm = new AuthVM();

    private SlidingTabLayout mAccountTab;
    private ViewPager mViewPager;
    private ForgetPasswordAdapter mAdapter;

    private String mAccount;
    private AreaCode mAreaCode;

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.auth_activity_forget_password;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        setTitle("");
        mAccount = getIntent().getStringExtra(EXTRA_ACCOUNT);
        // A missing extra yields null here, and that null is what selects the second page below.
        mAreaCode = (AreaCode) getIntent().getSerializableExtra(EXTRA_AREA_CODE);
        mAccountTab = (SlidingTabLayout) findViewById(R.id.account_tab);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mAdapter = new ForgetPasswordAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(mAdapter);
        mAccountTab.setViewPager(mViewPager);
        // Selecting and reselecting a tab send the same event; position 0 is reported as the phone
        // tab and any other position as the email tab.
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
                AuthTrackHelper.track(ForgetPasswordActivity.this)
                        .elementContent(position == 0 ? "phone_num" : "email_num")
                        .track();
            }
        });
        // Tapping the background goes through onClick, which hides the soft keyboard.
        findViewById(R.id.root_view).setOnClickListener(this);
        // With no area code, the pager moves to page 1 and that page gets the account, still with
        // a null area code; otherwise page 0 gets both, so exactly one page is prefilled.
        if (mAreaCode == null) {
            mViewPager.setCurrentItem(1);
            mAdapter.getItem(1).setAccount(mAccount, mAreaCode);
        } else {
            mAdapter.getItem(0).setAccount(mAccount, mAreaCode);
        }
    }

    @Override
    public boolean isNeedElevation() {
        return false;
    }

    @Override
    public void onBack() {
        AuthTrackHelper.track(this)
                .elementContent("back_button")
                .track();
        super.onBack();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.root_view) {
            dismissKeyboard();
        }
        // Reports every click to the Sensors Data SDK, including ones that did nothing here.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public String getScreenUrl() {
        // Appends this page's suffix to whatever base path the parent class returns.
        return super.getScreenUrl() + "retrieve_password";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Starts from the parent's property set and overwrites the title and screen-name keys for
        // this page.
        JSONObject properties = super.getTrackProperties();
        properties.put("$title", "找回密码");
        properties.put("$screen_name", "retrieve_password");
        properties.put("page_name", "retrieve_password");
        return properties;
    }
}
