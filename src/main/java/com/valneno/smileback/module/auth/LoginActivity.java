/*
 * Runs the SMS-code login screen: the user enters an area code and phone number, asks for a code,
 * and moves on to VerifyCodeActivity. Its static entry points first consult AuthConfig, and when
 * the password login type is configured they hand off to LoginByPasswordActivity instead of
 * opening this screen. A success intent sent later through startLoginSuccess reaches the open
 * screen in onNewIntent and closes it. The mark flag, passed in on a modal start, changes what the
 * back button does.
 */
package com.valneno.smileback.module.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.api.ApiException;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.launch.LaunchVM;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.module.auth.helper.AuthCodeHelper;
import com.valneno.smileback.module.auth.helper.AuthConfig;
import com.valneno.smileback.module.auth.helper.AuthTrackHelper;
import com.valneno.smileback.module.auth.model.AreaCode;
import com.valneno.smileback.module.auth.model.CodeInfo;
import com.valneno.smileback.module.auth.view.AccountEditView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends JDBaseActivity implements AccountEditView.OnAccountListener, View.OnClickListener {

    private static final String EXTRA_SUCCESS = "success";
    private static final String EXTRA_MARK = "mark";
    private static final String EXTRA_AREA_CODE = "areaCode";
    private static final String EXTRA_PHONE = "phone";

    /**
     * Refreshes any old token before routing, then opens either the password screen or this one
     * modally, carrying the mark flag.
     */
    public static void startLogin(JDBaseActivity activity, boolean mark) {
        LaunchVM.initOldTokenIfNeed();
        if (AuthConfig.getInstance().isPasswordLoginType()) {
            LoginByPasswordActivity.startLogin(activity, mark);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra(EXTRA_MARK, mark);
            activity.show(intent, AnimType.MODAL);
        }
    }

    public static void startLogin(JDBaseFragment fragment) {
        LaunchVM.initOldTokenIfNeed();
        Context context = fragment.getContext();
        // A null context means the fragment is not attached, so nothing opens; the token refresh
        // above has already run by then.
        if (context == null) return;
        if (AuthConfig.getInstance().isPasswordLoginType()) {
            LoginByPasswordActivity.startLogin(fragment);
        } else {
            fragment.show(new Intent(context, LoginActivity.class), AnimType.MODAL);
        }
    }

    public static void startLoginSuccess(JDBaseActivity activity, int loginType) {
        // The current type is read before setLoginType stores the new one, so the success intent
        // goes to whichever screen the old type opened. For example, if the type was password and
        // loginType switches it, LoginByPasswordActivity still receives the success.
        boolean isPasswordLoginType = AuthConfig.getInstance().isPasswordLoginType();
        AuthConfig.getInstance().setLoginType(loginType);
        if (isPasswordLoginType) {
            LoginByPasswordActivity.startLoginSuccess(activity);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra(EXTRA_SUCCESS, true);
            activity.show(intent);
        }
    }

    public static void start(JDBaseFragment fragment) {
        LoginActivity.start(fragment, null, null);
    }

    /**
     * Prefills the phone field; onViewCreated applies the phone only when areaCode is non-null, so
     * a phone passed without an area code is dropped.
     */
    public static void start(JDBaseFragment fragment, AreaCode areaCode, String phone) {
        Context context = fragment.getContext();
        if (context == null) return;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_AREA_CODE, areaCode);
        intent.putExtra(EXTRA_PHONE, phone);
        fragment.show(intent);
    }

    private AuthVM vm = new AuthVM();

    private AccountEditView mAccountEditView;
    private Button mGetCode;

    /**
     * True only when the screen was opened by startLogin(activity, true); in that case back
     * finishes through MainVM instead of the normal back path.
     */
    private boolean mMark;

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.auth_activity_login;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        setTitle("");
        Intent intent = getIntent();
        mMark = intent.getBooleanExtra(EXTRA_MARK, false);
        AreaCode areaCode = (AreaCode) intent.getSerializableExtra(EXTRA_AREA_CODE);
        String phone = intent.getStringExtra(EXTRA_PHONE);
        mAccountEditView = (AccountEditView) findViewById(R.id.account);
        mAccountEditView.setVisibilityUserImage(false);
        mAccountEditView.setOnAccountListener(this);
        mGetCode = (Button) findViewById(R.id.get_code);
        mGetCode.setOnClickListener(this);
        findViewById(R.id.login_by_password).setOnClickListener(this);
        findViewById(R.id.root_view).setOnClickListener(this);
        if (areaCode != null) {
            mAccountEditView.setAreaCode(areaCode);
            mAccountEditView.setAccount(phone);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        // Only an intent carrying the success flag closes the screen; any other new intent leaves
        // it open.
        if (intent.getBooleanExtra(EXTRA_SUCCESS, false)) {
            dismiss();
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
        // A marked start calls MainVM's finish with 2 rather than popping this screen.
        if (mMark) {
            MainVM.getInstance().finish(2);
        } else {
            super.onBack();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                getCode();
                break;
            case R.id.login_by_password:
                AuthTrackHelper.track(this)
                        .elementContent("password_login")
                        .track();
                // Under the password login type this screen is dismissed rather than stacking
                // another password screen; otherwise the password screen opens with the account
                // and area code typed so far.
                if (AuthConfig.getInstance().isPasswordLoginType()) {
                    dismiss();
                } else {
                    LoginByPasswordActivity.start(this, mAccountEditView.getAccount(), mAccountEditView.getAreaCode());
                }
                break;
            case R.id.root_view:
                dismissKeyboard();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onAccountChanged() {
        // The get-code button stays enabled only while the account view reports complete input,
        // and each edit re-checks it.
        mGetCode.setEnabled(mAccountEditView.isInputComplete());
    }

    private void getCode() {
        // Reads code and text straight off the area code, so the account view must always hold one
        // at this point.
        final AreaCode areaCode = mAccountEditView.getAreaCode();
        final String code = areaCode.code;
        final String area = areaCode.text;
        final String phone = mAccountEditView.getAccount();
        AuthTrackHelper.track(this)
                .elementContent("captcha_phone")
                .put("area_name", area)
                .put("area_code", code)
                .put("phone_num", phone)
                .track();
        // If AuthCodeHelper says a code was already sent for this phone and area, the flow skips
        // the network call and goes straight to code entry.
        if (AuthCodeHelper.getInstance().isAlreadySent(phone, areaCode)) {
            VerifyCodeActivity.start(this, phone, areaCode);
            return;
        }
        // Sends only the area's code and the phone; the loading dialog is hidden on both success
        // and error before the result is shown.
        vm.sendPhoneCode(code, phone, new ApiObserver<ApiResponse<CodeInfo>>() {
            @Override
            protected void onStart() {
                showLoadingDialog(R.string.auth_tip_send);
            }

            @Override
            protected void onSuccess(ApiResponse<CodeInfo> response) {
                hideLoadingDialog();
                VerifyCodeActivity.start(LoginActivity.this, phone, areaCode);
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                UIUtils.makeToast(LoginActivity.this, e.getMessage());
            }
        });
    }

    @Override
    public String getScreenUrl() {
        // Appends this page's suffix to the parent's base path.
        return super.getScreenUrl() + "phone_login";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = super.getTrackProperties();
        properties.put("$title", "手机号登录注册");
        properties.put("$screen_name", "phone_login");
        properties.put("page_name", "phone_login");
        return properties;
    }
}
