/*
 * Requests a password-reset verification code for either a phone number with an area code or an
 * email address, depending on the flag passed to newInstance. Changes to the account field toggle
 * the Get Code button. Pressing it logs an analytics event. It then either skips the request, when
 * AuthCodeHelper reports a code already sent to that account, or asks AuthVM to send one. Both
 * paths open VerifyCodeActivity with the account and area code. Values given to setAccount before
 * the view exists are applied in onViewCreated and then cleared.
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
import com.valneno.smileback.module.auth.VerifyCodeActivity;
import com.valneno.smileback.module.auth.helper.AuthCodeHelper;
import com.valneno.smileback.module.auth.helper.AuthTrackHelper;
import com.valneno.smileback.module.auth.model.AreaCode;
import com.valneno.smileback.module.auth.model.CodeInfo;
import com.valneno.smileback.module.auth.view.AccountEditView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordFragment extends JDBaseFragment implements AccountEditView.OnAccountListener, View.OnClickListener {

    /**
     * Argument key for the phone-or-email flag, written by newInstance and read in onViewCreated.
     */
    private static final String KEY_PHONE = "phone";

    private AccountEditView mAccountEditView;
    private Button mGetCode;

    private AuthVM vm = new AuthVM();

    /**
     * True on the phone page. It selects the field type, whether an area code is read, which
     * analytics properties are sent and which send call is made.
     */
    private boolean mPhoneType;

    /**
     * Pending values from setAccount, held until onViewCreated can put them in the field.
     */
    private String mAccount;
    private AreaCode mAreaCode;

    public static ForgetPasswordFragment newInstance(boolean isPhone) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_PHONE, isPhone);

        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Integer onCreateViewId() {
        return R.layout.auth_fragment_forget_password;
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

        mGetCode = view.findViewById(R.id.get_code);
        mGetCode.setOnClickListener(this);

        // The pending account is cleared after use so a later onViewCreated does not apply it
        // again.
        if (!TextUtils.isEmpty(mAccount)) {
            mAccountEditView.setAccount(mAccount);
            //noinspection UnusedAssignment
            mAccount = null;
        }

        // Applied only on the phone page. On the email page the pending area code is neither shown
        // nor cleared.
        if (mPhoneType && mAreaCode != null) {
            mAccountEditView.setAreaCode(mAreaCode);
            //noinspection UnusedAssignment
            mAreaCode = null;
        }
    }

    @Override
    public void onAccountChanged() {
        // Each change recomputes the enabled state from the field's own completeness check.
        mGetCode.setEnabled(mAccountEditView.isInputComplete());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.get_code) {
            getCode();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void getCode() {
        JDBaseActivity activity = (JDBaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Stays null on the email page; that null goes to both AuthCodeHelper and
        // VerifyCodeActivity.
        AreaCode areaCode = null;
        if (mPhoneType) {
            areaCode = mAccountEditView.getAreaCode();
        }
        // Copied into final locals because the anonymous observer below reads them.
        final AreaCode finalCode = areaCode;
        final String account = mAccountEditView.getAccount();

        if (mPhoneType) {
            AuthTrackHelper.track(activity)
                    .elementContent("captcha_button")
                    .put("type", "phone")
                    .put("area_name", finalCode.text)
                    .put("area_code", finalCode.code)
                    .put("phone_num", account)
                    .track();
        } else {
            AuthTrackHelper.track(activity)
                    .elementContent("captcha_button")
                    .put("type", "email")
                    .put("email_num", account)
                    .track();
        }

        // A code already sent for this account and area code is reused: verification opens
        // straight away and no request is made.
        if (AuthCodeHelper.getInstance().isAlreadySent(account, areaCode)) {
            VerifyCodeActivity.startForgetPassword(activity, account, areaCode);
            return;
        }

        // Shows a loading dialog while sending. Success opens verification with the same account
        // and area code, and failure shows the error message as a toast.
        ApiObserver<ApiResponse<CodeInfo>> observer = new ApiObserver<ApiResponse<CodeInfo>>() {
            @Override
            protected void onStart() {
                ForgetPasswordFragment.this.showLoadingDialog(R.string.auth_tip_send);
            }

            @Override
            protected void onSuccess(ApiResponse<CodeInfo> response) {
                ForgetPasswordFragment.this.hideLoadingDialog();
                VerifyCodeActivity.startForgetPassword(activity, account, finalCode);
            }

            @Override
            protected void onError(ApiException e) {
                ForgetPasswordFragment.this.hideLoadingDialog();
                UIUtils.makeToast(activity, e.getMessage());
            }
        };

        // Phone requests send the area code's code plus the number; email requests send only the
        // address.
        if (mPhoneType) {
            //noinspection ConstantConditions
            vm.sendPhoneCode(finalCode.code, account, observer);
        } else {
            vm.sendEmailCode(account, observer);
        }
    }

    /**
     * Only stores the values. They reach the field on the next onViewCreated, so calling this
     * after the view exists leaves the field unchanged.
     */
    public void setAccount(String account, AreaCode areaCode) {
        mAccount = account;
        mAreaCode = areaCode;
    }

    @Override
    public String getScreenUrl() {
        return super.getScreenUrl() + "retrieve_password";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Adds a fixed title plus the same screen and page name that getScreenUrl appends.
        JSONObject object = super.getTrackProperties();
        object.put("$title", "找回密码");
        object.put("$screen_name", "retrieve_password");
        object.put("page_name", "retrieve_password");
        return object;
    }

}
