/*
 * Final step of password setup: it receives the account, an optional area code and the
 * verification code from the screen that launched it, checks the typed password locally, then
 * submits it. A non-null area code sends the request to AuthVM's phone endpoint; a null one sends
 * it to the email endpoint. The OK button follows PasswordEditView through onPasswordChanged. The
 * request's observer runs the loading dialog and then either enters the login-success flow or
 * detours to phone binding.
 */
package com.valneno.smileback.module.auth;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.api.ApiException;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.module.auth.helper.AuthTrackHelper;
import com.valneno.smileback.module.auth.model.AreaCode;
import com.valneno.smileback.module.auth.model.AuthInfo;
import com.valneno.smileback.module.auth.view.PasswordEditView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPasswordActivity extends JDBaseActivity implements View.OnClickListener, PasswordEditView.OnPasswordListener {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_AREA_CODE = "areaCode";
    private static final String EXTRA_CODE = "code";

    private String mAccount;
    private AreaCode mAreaCode;
    private String mCode;
    private AuthVM vm = new AuthVM();

    private PasswordEditView mPasswordEditView;
    private Button mOk;

    /**
     * Packs the three values into extras that onViewCreated reads back; pass a null areaCode for
     * an email account, since setPassword uses that null to choose the email call.
     */
    public static void start(JDBaseActivity activity, String account, AreaCode areaCode,
                             String code) {
        Intent intent = new Intent(activity, SetPasswordActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_AREA_CODE, areaCode);
        intent.putExtra(EXTRA_CODE, code);
        activity.show(intent);
    }

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.auth_activity_set_password;
    }

    @Override
    public void onViewCreated(View content) {
        super.onViewCreated(content);
        setTitle("");

        Intent intent = getIntent();
        mAccount = intent.getStringExtra(EXTRA_ACCOUNT);
        // AreaCode travels as a Serializable extra, so the cast recovers the object; a missing
        // extra leaves it null, which later selects the email path.
        mAreaCode = (AreaCode) intent.getSerializableExtra(EXTRA_AREA_CODE);
        mCode = intent.getStringExtra(EXTRA_CODE);

        mPasswordEditView = findViewById(R.id.password);
        mPasswordEditView.setOnPasswordListener(this);
        mOk = findViewById(R.id.ok);
        mOk.setOnClickListener(this);
        // A tap outside the fields lands on the root view, which onClick uses to hide the
        // keyboard.
        findViewById(R.id.root_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                setPassword();
                break;
            case R.id.root_view:
                dismissKeyboard();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBack() {
        AuthTrackHelper.track(this).elementContent("back_button").track();
        super.onBack();
    }

    @Override
    public void onPasswordChanged() {
        // OK stays disabled until the view reports complete input; the stricter format check waits
        // for the tap in setPassword.
        mOk.setEnabled(mPasswordEditView.isInputComplete());
    }

    private void setPassword() {
        // The tap is tracked before validation, so rejected attempts are counted too.
        AuthTrackHelper.track(this).elementContent("finish").track();
        String password = mPasswordEditView.getPassword();
        // Only 6 to 20 ASCII letters or digits pass: "abc12" (5 characters) and "abc_123" are
        // rejected with a toast and no request, while "abc123" goes through.
        if (!password.matches("^[A-Za-z0-9]{6,20}$")) {
            UIUtils.makeToast(this, R.string.auth_password_rule);
            return;
        }

        ApiObserver<ApiResponse<AuthInfo>> observer =
                new ApiObserver<ApiResponse<AuthInfo>>() {

                    @Override
                    protected void onStart() {
                        showLoadingDialog(R.string.auth_tip_set);
                    }

                    @Override
                    protected void onSuccess(ApiResponse response) {
                        hideLoadingDialog();
                        UIUtils.makeToast(SetPasswordActivity.this, response.message);
                        // Success shows the server's message and hands off to the login-success
                        // flow with 2, the same value passed to BindPhoneActivity on the error
                        // path.
                        LoginActivity.startLoginSuccess(SetPasswordActivity.this, 2);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                        // Account still needs a bound phone: continue with the returned bind code
                        if (e.isServerError() && e.getCode() == 20009) {
                            // The bind code comes from the error's payload; if the payload is
                            // absent, control falls through to the generic toast below.
                            AuthInfo data = (AuthInfo) e.getData();
                            if (data != null) {
                                BindPhoneActivity.start(SetPasswordActivity.this, data.code, 2);
                                // finish removes this screen, so going back from binding does not
                                // return here.
                                finish();
                                return;
                            }
                        }
                        UIUtils.makeToast(SetPasswordActivity.this, e.getMessage());
                    }
                };
        if (mAreaCode != null) {
            vm.setPhonePassword(mAreaCode.code, mAccount, mCode, password, observer);
        } else {
            vm.setEmailPassword(mAccount, mCode, password, observer);
        }
    }

    @Override
    public String getScreenUrl() {
        return super.getScreenUrl() + "set_password";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject object = super.getTrackProperties();
        object.put("$title", "设置密码");
        object.put("$screen_name", "set_password");
        object.put("page_name","set_password");
        return object;
    }

    @Override
    public boolean isNeedElevation() {
        return false;
    }
}
