/*
 * Handles password login by phone with an area code, or by email, as chosen by the creation flag.
 * The account and password fields each report changes, and the login button is enabled only while
 * both report complete input. Login logs an analytics event and calls AuthVM. Success hands off to
 * LoginActivity.startLoginSuccess. One server error carrying AuthInfo opens BindPhoneActivity
 * instead. The page also opens forgot-password with the typed account and offers phone login,
 * whose behavior depends on AuthConfig.
 */
package com.valneno.smileback.module.auth.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.api.ApiException;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.module.auth.AuthVM;
import com.valneno.smileback.module.auth.BindPhoneActivity;
import com.valneno.smileback.module.auth.ForgetPasswordActivity;
import com.valneno.smileback.module.auth.LoginActivity;
import com.valneno.smileback.module.auth.helper.AuthConfig;
import com.valneno.smileback.module.auth.helper.AuthTrackHelper;
import com.valneno.smileback.module.auth.model.AreaCode;
import com.valneno.smileback.module.auth.model.AuthInfo;
import com.valneno.smileback.module.auth.view.AccountEditView;
import com.valneno.smileback.module.auth.view.PasswordEditView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginByPasswordFragment extends JDBaseFragment implements View.OnClickListener, AccountEditView.OnAccountListener, PasswordEditView.OnPasswordListener {

    /**
     * Argument key for the phone-or-email flag, written by newInstance and read in onViewCreated.
     */
    private static final String KEY_PHONE = "phone";

    private AccountEditView mAccountEditView;
    private PasswordEditView mPasswordEditView;
    private Button mLogin;

    private AuthVM vm = new AuthVM();

    /**
     * True on the phone page. It decides the field type, whether an area code is read and which
     * login call is made.
     */
    private boolean mPhoneType;

    /**
     * Pending values from setAccount, kept until onViewCreated can show them.
     */
    private String mAccount;
    private AreaCode mAreaCode;

    public static LoginByPasswordFragment newInstance(boolean isPhone) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_PHONE, isPhone);

        LoginByPasswordFragment fragment = new LoginByPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Integer onCreateViewId() {
        return R.layout.auth_fragment_login_by_password;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // The flag comes from the arguments set by newInstance.
        mPhoneType = getArguments().getBoolean(KEY_PHONE);

        mAccountEditView = view.findViewById(R.id.account);
        // 1: phone, 2: email
        mAccountEditView.setAccountType(mPhoneType ? 1 : 2);
        mAccountEditView.setOnAccountListener(this);

        mPasswordEditView = view.findViewById(R.id.password);
        mPasswordEditView.setOnPasswordListener(this);

        mLogin = view.findViewById(R.id.login);
        mLogin.setOnClickListener(this);

        view.findViewById(R.id.login_by_phone).setOnClickListener(this);
        view.findViewById(R.id.forgot_password).setOnClickListener(this);

        // The pending account is cleared after use so it is not applied again on a later
        // onViewCreated.
        if (!TextUtils.isEmpty(mAccount)) {
            mAccountEditView.setAccount(mAccount);
            //noinspection UnusedAssignment
            mAccount = null;
        }

        // Applied only on the phone page; on the email page the pending area code is left as it
        // is.
        if (mPhoneType && mAreaCode != null) {
            mAccountEditView.setAreaCode(mAreaCode);
            //noinspection UnusedAssignment
            mAreaCode = null;
        }
    }

    @Override
    public void onClick(View v) {
        // With no activity attached, the click is still tracked but none of the actions below run.
        JDBaseActivity activity = (JDBaseActivity) getActivity();
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        switch (v.getId()) {
            case R.id.forgot_password: {
                AuthTrackHelper.track(activity)
                        .elementContent("forget_password")
                        .track();
                // Only the phone page passes its area code; the email page passes null along with
                // the typed account.
                AreaCode areaCode = null;
                if (mPhoneType) {
                    areaCode = mAccountEditView.getAreaCode();
                }
                ForgetPasswordActivity.start(activity, mAccountEditView.getAccount(), areaCode);
                break;
            }
            case R.id.login: {
                login();
                break;
            }
            case R.id.login_by_phone: {
                AuthTrackHelper.track(activity)
                        .elementContent("phone_login")
                        .track();
                // 手机登录
                if (AuthConfig.getInstance().isPasswordLoginType()) {
                    // 密码登录
                    if (mPhoneType) {
                        // Under the password login type, LoginActivity is started from this
                        // fragment. The phone page prefills it with its area code and account, and
                        // the email page starts it with no prefill. Under any other type, the
                        // fragment's dismiss is called instead.
                        LoginActivity.start(LoginByPasswordFragment.this, mAccountEditView.getAreaCode(), mAccountEditView.getAccount());
                    } else {
                        LoginActivity.start(this);
                    }
                } else {
                    // 验证码登录
                    dismiss();
                }
                break;
            }
        }
        // Runs for every clicked id, including ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAccountChanged() {
        updateLoginEnableState();
    }

    @Override
    public void onPasswordChanged() {
        updateLoginEnableState();
    }

    private void updateLoginEnableState() {
        // Both fields must report complete input; the check runs on every change from either
        // field.
        mLogin.setEnabled(mAccountEditView.isInputComplete() && mPasswordEditView.isInputComplete());
    }

    private void login() {
        JDBaseActivity activity = (JDBaseActivity) getActivity();
        if (activity == null) {
            return;
        }

        if (mPhoneType) {
            // The area code's text and code are tracked along with the number.
            AreaCode areaCode = mAccountEditView.getAreaCode();
            AuthTrackHelper.track(activity)
                    .elementContent("login_button")
                    .put("type", "phone")
                    .put("area_name", areaCode.text)
                    .put("area_code", areaCode.code)
                    .put("phone_num", mAccountEditView.getAccount())
                    .track();
        } else {
            AuthTrackHelper.track(activity)
                    .elementContent("login_button")
                    .put("type", "email")
                    .put("email_num", mAccountEditView.getAccount())
                    .track();
        }

        // Shows a loading dialog while logging in and hides it on either outcome.
        ApiObserver<ApiResponse<AuthInfo>> observer = new ApiObserver<ApiResponse<AuthInfo>>() {
            @Override
            protected void onStart() {
                LoginByPasswordFragment.this.showLoadingDialog(R.string.auth_tip_login);
            }

            @Override
            protected void onSuccess(ApiResponse<AuthInfo> response) {
                LoginByPasswordFragment.this.hideLoadingDialog();
                // Passes the value 2, the same value given to BindPhoneActivity below.
                LoginActivity.startLoginSuccess(activity, 2);
            }

            @Override
            public void onError(ApiException e) {
                LoginByPasswordFragment.this.hideLoadingDialog();
                // A server error with code 20009 whose data is a non-null AuthInfo opens
                // BindPhoneActivity with that AuthInfo's code and shows no toast. Any other
                // failure, including 20009 with no data, shows the message.
                if (e.isServerError() && e.getCode() == 20009) {
                    AuthInfo authInfo = (AuthInfo) e.getData();
                    if (authInfo != null) {
                        BindPhoneActivity.start(activity, authInfo.code, 2);
                        return;
                    }
                }
                UIUtils.makeToast(LoginByPasswordFragment.this.getContext(), e.getMessage());
            }
        };

        // Phone login sends the area code's code, the number and the password; email login sends
        // the address and the password. Values are read from the fields again here.
        if (mPhoneType) {
            //noinspection ConstantConditions
            vm.loginByPhonePassword(mAccountEditView.getAreaCode().code, mAccountEditView.getAccount(), mPasswordEditView.getPassword(), observer);
        } else {
            vm.loginByEmailPassword(mAccountEditView.getAccount(), mPasswordEditView.getPassword(), observer);
        }
    }

    /**
     * Only stores the values. They reach the fields on the next onViewCreated, so a call after the
     * view exists has no visible effect.
     */
    public void setAccount(String account, AreaCode areaCode) {
        mAccount = account;
        mAreaCode = areaCode;
    }

    @Override
    public String getScreenUrl() {
        return super.getScreenUrl() + "password_login";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Adds a fixed title plus the screen and page name that match the suffix getScreenUrl
        // appends.
        JSONObject object = super.getTrackProperties();
        object.put("$title", "密码登录");
        object.put("$screen_name", "password_login");
        object.put("page_name", "password_login");
        return object;
    }

}
