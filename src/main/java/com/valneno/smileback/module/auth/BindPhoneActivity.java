/*
 * Collects a phone number and area code so an account can be bound to a phone. The bind code and
 * login type passed to start are carried to VerifyCodeActivity. AccountEditView reports edits
 * through onAccountChanged, which enables the get-code button only for complete input. getCode
 * logs a tracking event and skips the SMS request when AuthCodeHelper says a code was already sent
 * for this number. Otherwise it sends one through AuthVM and opens verification on success. Back
 * is intercepted by a confirm dialog, and clicks are reported to Sensors Data tracking.
 */
package com.valneno.smileback.module.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.api.ApiException;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.module.auth.helper.AuthCodeHelper;
import com.valneno.smileback.module.auth.helper.AuthTrackHelper;
import com.valneno.smileback.module.auth.model.AreaCode;
import com.valneno.smileback.module.auth.model.CodeInfo;
import com.valneno.smileback.module.auth.view.AccountEditView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends JDBaseActivity implements View.OnClickListener, AccountEditView.OnAccountListener {

    /**
     * These are the intent extra keys shared by start and onViewCreated.
     */
    private static final String EXTRA_BIND_CODE = "bindCode";
    private static final String EXTRA_LOGIN_TYPE = "loginType";

    private AccountEditView mAccountEditView;
    private Button mGetCode;
    private String mBindCode;
    private int mLoginType;

    private AuthVM vm = new AuthVM();

    public static void start(JDBaseActivity activity, String bindCode, int loginType) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra(EXTRA_BIND_CODE, bindCode);
        intent.putExtra(EXTRA_LOGIN_TYPE, loginType);
        activity.show(intent);
    }

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.auth_activity_bind_phone;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        setTitle("");

        Intent intent = getIntent();
        mBindCode = intent.getStringExtra(EXTRA_BIND_CODE);
        // A missing login type falls back to 1.
        mLoginType = intent.getIntExtra(EXTRA_LOGIN_TYPE, 1);

        mAccountEditView = findViewById(R.id.account);
        mAccountEditView.setVisibilityUserImage(false);
        mAccountEditView.setOnAccountListener(this);

        mGetCode = findViewById(R.id.get_code);
        mGetCode.setOnClickListener(this);

        findViewById(R.id.phone).setOnClickListener(this);
        findViewById(R.id.root_view).setOnClickListener(this);
    }

    @Override
    public void onBack() {
        AuthTrackHelper.track(this)
                .elementContent("back_button")
                .track();

        // Back never leaves directly. The negative button only closes the dialog, and the positive
        // button calls dismiss() on this screen.
        new AlertDialog.Builder(this)
                .setMessage(R.string.auth_tip_goto)
                .setNegativeButton(R.string.auth_continue_login, null)
                .setPositiveButton(R.string.auth_leave_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                getCode();
                break;
            case R.id.phone:
                // Spaces in the displayed number are removed before it becomes a tel: URI.
                // ACTION_DIAL opens the dialer with the number filled in without placing the call.
                String phone = ((TextView) view).getText().toString().replace(" ", "");
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(callIntent);
                break;
            case R.id.root_view:
                dismissKeyboard();
                break;
        }
        // Tracking runs for every click, including the root view used to hide the keyboard.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onAccountChanged() {
        // The button's enabled state follows isInputComplete on every edit, so clearing a digit
        // disables it again.
        mGetCode.setEnabled(mAccountEditView.isInputComplete());
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        AreaCode areaCode = mAccountEditView.getAreaCode();
        final String phone = mAccountEditView.getAccount();

        AuthTrackHelper.track(this)
                .elementContent("captcha_phone")
                .put("area_name",areaCode.text)
                .put("area_code",areaCode.code)
                .put("phone_num",phone)
                .track();


        // If a code was already sent to this number and area code, no new SMS is requested and the
        // user goes straight to verification.
        if (AuthCodeHelper.getInstance().isAlreadySent(phone, areaCode)) {
            VerifyCodeActivity.startBind(this, areaCode, phone, mBindCode, mLoginType);
            return;
        }

        // The loading dialog opens in onStart and is hidden on both success and error. Only
        // success moves on to VerifyCodeActivity; an error shows its message as a toast.
        vm.sendPhoneCode(areaCode.code, phone, new ApiObserver<ApiResponse<CodeInfo>>() {
            @Override
            protected void onStart() {
                showLoadingDialog(R.string.auth_tip_send);
            }

            @Override
            protected void onSuccess(ApiResponse<CodeInfo> data) {
                hideLoadingDialog();

                VerifyCodeActivity.startBind(BindPhoneActivity.this, areaCode, phone, mBindCode, mLoginType);
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();

                UIUtils.makeToast(BindPhoneActivity.this, e.getMessage());
            }
        });
    }

    @Override
    public String getScreenUrl() {
        // "bound_phone" is appended to the base screen URL, which matches the screen name in
        // getTrackProperties.
        return super.getScreenUrl()+"bound_phone";
    }
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = super.getTrackProperties();
        jsonObject.put("$title","绑定手机号");
        jsonObject.put("$screen_name","bound_phone");
        jsonObject.put("page_name","bound_phone");
        return jsonObject;
    }

    @Override
    public boolean isNeedElevation() {
        return false;
    }
}
