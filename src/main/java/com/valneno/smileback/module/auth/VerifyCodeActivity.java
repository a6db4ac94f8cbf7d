/*
 * Code-entry screen shared by three flows, chosen by the type extra: phone login, password
 * recovery and phone binding, each started by its own static launcher. When the code view reports
 * a complete code, onInputComplete sends it to login, forgetPassword or bind, and all three
 * observers route failures through verifyCodeError. The resend countdown is kept by AuthCodeHelper
 * per account and area code, so reopening the screen resumes the remaining wait instead of
 * restarting it. After too many wrong codes the screen blocks touches and closes itself after a
 * delay; onDestroy cancels the timer and that pending close.
 */
package com.valneno.smileback.module.auth;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.api.ApiException;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.module.auth.helper.AuthCodeHelper;
import com.valneno.smileback.module.auth.helper.AuthTrackHelper;
import com.valneno.smileback.module.auth.model.AreaCode;
import com.valneno.smileback.module.auth.model.AuthInfo;
import com.valneno.smileback.module.auth.model.CodeInfo;
import com.valneno.smileback.module.auth.view.code.OnCodeInputListener;
import com.valneno.smileback.module.auth.view.code.VerifyCodeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeActivity extends JDBaseActivity implements View.OnClickListener, OnCodeInputListener {

    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_AREA_CODE = "areaCode";
    private static final String EXTRA_BIND_CODE = "bindCode";
    private static final String EXTRA_LOGIN_TYPE = "loginType";

    /**
     * Values of the type extra; onViewCreated falls back to TYPE_LOGIN when the extra is missing,
     * and the tracking names follow the same three cases.
     */
    private static final int TYPE_LOGIN = 1;
    private static final int TYPE_FORGET_PASSWORD = 2;
    private static final int TYPE_BIND = 3;

    private int mType;
    private String mAccount;
    private AreaCode mAreaCode;
    private String mBindCode;
    private int mLoginType;

    private AuthVM vm = new AuthVM();

    private VerifyCodeView mCodeView;
    private TextView mSendTip;
    private TextView mRetryView;
    private View mError;

    private CountDownTimer mTimer;
    /**
     * Set only by delayFinish and never cleared; while it is true, dispatchTouchEvent drops every
     * touch until the screen closes.
     */
    private boolean mUntouchable;
    private Handler mDelayFinishHandler;

    /**
     * Counts only server errors with code 20002 during this screen's life; it is never reset, so
     * the limit in verifyCodeError spans separate attempts.
     */
    private int mErrorCount;

    public static void start(JDBaseActivity activity, String account, AreaCode areaCode) {
        Intent intent = new Intent(activity, VerifyCodeActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_LOGIN);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_AREA_CODE, areaCode);
        activity.show(intent);
    }

    public static void startForgetPassword(JDBaseActivity activity, String account, AreaCode areaCode) {
        Intent intent = new Intent(activity, VerifyCodeActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_FORGET_PASSWORD);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_AREA_CODE, areaCode);
        activity.show(intent);
    }

    /**
     * Unlike the other launchers, this one also carries the server's bind code and the login type,
     * which bind sends and passes on to the login-success flow.
     */
    public static void startBind(JDBaseActivity activity, AreaCode areaCode, String account,
                                 String bindCode, int loginType) {
        Intent intent = new Intent(activity, VerifyCodeActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_BIND);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_AREA_CODE, areaCode);
        intent.putExtra(EXTRA_BIND_CODE, bindCode);
        intent.putExtra(EXTRA_LOGIN_TYPE, loginType);
        activity.show(intent);
    }

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.auth_activity_verify_code;
    }

    @Override
    public void onViewCreated(View content) {
        super.onViewCreated(content);
        setTitle("");

        Intent intent = getIntent();
        mType = intent.getIntExtra(EXTRA_TYPE, TYPE_LOGIN);
        mAccount = intent.getStringExtra(EXTRA_ACCOUNT);
        mAreaCode = (AreaCode) intent.getSerializableExtra(EXTRA_AREA_CODE);
        mBindCode = intent.getStringExtra(EXTRA_BIND_CODE);
        // loginType falls back to 1 when absent, the same value login passes to the success flow.
        mLoginType = intent.getIntExtra(EXTRA_LOGIN_TYPE, 1);

        mSendTip = findViewById(R.id.auth_input_code_tip);
        mSendTip.setText(getString(R.string.auth_input_code_tip, getAccount()));

        mError = findViewById(R.id.error);
        mCodeView = findViewById(R.id.code_view);
        mCodeView.setOnCodeInputListener(this);
        mRetryView = findViewById(R.id.retry_send);
        mRetryView.setOnClickListener(this);
        findViewById(R.id.no_received).setOnClickListener(this);

        checkCountDown();
        mCodeView.showSoftInput();
    }

    /**
     * Builds the account text shown in the tip: without an area code the account is returned
     * unchanged, and phone numbers get the area prefix and grouping.
     */
    private String getAccount() {
        if (mAreaCode == null) {
            return mAccount;
        }
        // "+<area> " followed by the number, a space inserted before every 4th digit
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("+");
        stringBuilder.append(mAreaCode.code);
        stringBuilder.append(" ");
        // Trace for account "12345678901" with area code "86": characters 1 to 3 go straight in,
        // the 4th and 8th each get a leading space, giving "+86 123 4567 8901".
        for (int i = 0, len = mAccount.length(), n = 0; i < len; ) {
            char c = mAccount.charAt(i++);
            n++;
            if (n % 4 == 0) {
                stringBuilder.append(" ");
            }
            stringBuilder.append(c);
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Otherwise the countdown and the delayed dismiss could both fire against a destroyed
        // activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mDelayFinishHandler != null) {
            mDelayFinishHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retry_send:
                sendCode();
                break;
            case R.id.no_received: {
                AuthTrackHelper.track(this).elementContent("no_captcha").track();
                WebActivity.showWeb("/landings/verification_code", this);
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onInputChanged(boolean input) {
        // Any edit hides the wrong-code hint that verifyCodeError shows, whatever the input flag
        // says.
        mError.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onInputComplete(String code) {
        // An unknown type matches no case, and the completed code is ignored.
        switch (mType) {
            case TYPE_LOGIN:
                login(code);
                break;
            case TYPE_FORGET_PASSWORD:
                forgetPassword(code);
                break;
            case TYPE_BIND:
                bind(code);
                break;
        }
    }

    @Override
    public void onBack() {
        AuthTrackHelper.track(this).elementContent("back_button").track();
        super.onBack();
    }

    /**
     * A remaining wait above zero means a code for this account and area code was sent recently,
     * so the timer resumes from it; otherwise a send time is saved now and a full 60-second
     * countdown starts.
     */
    private void checkCountDown() {
        long time = AuthCodeHelper.getInstance().getUnfinishedTime(mAccount, mAreaCode);
        if (time > 0) {
            startCountTime(time);
        } else {
            AuthCodeHelper.getInstance().saveSendTime(mAccount, mAreaCode);
            startCountTime(60 * 1000L);
        }
    }

    /**
     * Retry stays disabled for the whole countdown; cancelling any previous timer keeps a single
     * timer writing to the retry label.
     */
    private void startCountTime(long time) {
        mRetryView.setEnabled(false);
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds rounded down, so 59500 ms left reads as 59.
                mRetryView.setText(getString(R.string.auth_retry_send_wait, millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                // Retry becomes available only when the timer finishes, so the link cannot trigger
                // sendCode during a countdown.
                mRetryView.setEnabled(true);
                mRetryView.setText(R.string.auth_retry_send);
            }
        };
        mTimer.start();
    }

    private void sendCode() {
        AuthTrackHelper.track(this).elementContent("resend").track();
        ApiObserver<ApiResponse<CodeInfo>> observer = new ApiObserver<ApiResponse<CodeInfo>>() {

            @Override
            protected void onStart() {
                showLoadingDialog(R.string.auth_tip_send);
            }

            @Override
            protected void onSuccess(ApiResponse<CodeInfo> response) {
                hideLoadingDialog();
                // The countdown restarts only after the server accepts the send; a failed send
                // leaves retry enabled.
                AuthCodeHelper.getInstance().saveSendTime(mAccount, mAreaCode);
                startCountTime(60 * 1000L);
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                UIUtils.makeToast(VerifyCodeActivity.this, e.getMessage());
            }
        };

        // Phone or email is decided the same way as elsewhere in this screen: a non-null area code
        // means phone.
        if (mAreaCode != null) {
            vm.sendPhoneCode(mAreaCode.code, mAccount, observer);
        } else {
            vm.sendEmailCode(mAccount, observer);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super drops the event before any view sees it.
        if (mUntouchable) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void delayFinish() {
        // The guard makes repeated calls harmless, because only the first call schedules the
        // dismiss.
        if (mUntouchable) {
            return;
        }

        mUntouchable = true;
        mDelayFinishHandler = new Handler();
        // dismiss runs 2000 ms later, so the toast from verifyCodeError appears while touches stay
        // blocked.
        mDelayFinishHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }

    private void verifyCodeError(ApiException e) {
        // The code view is cleared on every failure, so the next entry starts empty.
        mCodeView.clearCode();
        if (e.isServerError() && e.getCode() == 20002) {
            // The fifth error with code 20002 shows the server message and closes the screen; the
            // first four only show the inline hint and reopen the keyboard. Other errors never
            // count toward the limit.
            if (++mErrorCount >= 5) {
                UIUtils.makeToast(VerifyCodeActivity.this, e.getMessage());
                delayFinish();
            } else {
                mError.setVisibility(View.VISIBLE);
                mCodeView.showSoftInput();
            }
        } else {
            UIUtils.makeToast(VerifyCodeActivity.this, e.getMessage());
            mCodeView.showSoftInput();
        }
    }

    private void login(String code) {
        ApiObserver<ApiResponse<AuthInfo>> observer = new ApiObserver<ApiResponse<AuthInfo>>() {

            @Override
            protected void onStart() {
                showLoadingDialog(R.string.auth_tip_verification);
            }

            @Override
            protected void onSuccess(ApiResponse<AuthInfo> response) {
                hideLoadingDialog();
                LoginActivity.startLoginSuccess(VerifyCodeActivity.this, 1);
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                verifyCodeError(e);
            }
        };
        // Login handles phones only: it reads mAreaCode.code and has no email branch.
        vm.loginByPhone(mAreaCode.code, mAccount, code, observer);
    }

    private void forgetPassword(final String code) {
        ApiObserver<ApiResponse> observer = new ApiObserver<ApiResponse>() {

            @Override
            protected void onStart() {
                showLoadingDialog(R.string.auth_tip_verification);
            }

            @Override
            protected void onSuccess(ApiResponse response) {
                hideLoadingDialog();
                mCodeView.clearCode();
                // The verified code is forwarded so SetPasswordActivity can submit it with the new
                // password, and finish drops this screen from the back stack.
                SetPasswordActivity.start(VerifyCodeActivity.this, mAccount, mAreaCode, code);
                finish();
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                verifyCodeError(e);
            }
        };
        if (mAreaCode != null) {
            vm.forgotPasswordPhoneVerify(mAccount, code, observer);
        } else {
            vm.forgotPasswordEmailVerify(mAccount, code, observer);
        }
    }

    private void bind(String code) {
        ApiObserver<ApiResponse<AuthInfo>> observer = new ApiObserver<ApiResponse<AuthInfo>>() {

            @Override
            protected void onStart() {
                showLoadingDialog(R.string.auth_tip_bind);
            }

            @Override
            protected void onSuccess(ApiResponse<AuthInfo> response) {
                hideLoadingDialog();
                LoginActivity.startLoginSuccess(VerifyCodeActivity.this, mLoginType);
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                verifyCodeError(e);
            }
        };
        // Binding sends the number, the entered code and the bind code from startBind; the area
        // code is not part of this request.
        vm.bindPhone(mAccount, code, mBindCode, observer);
    }

    /**
     * Picks the analytics page title by type; any type other than recovery or binding gets the
     * login title.
     */
    private String getTrackTitle() {
        if (mType == TYPE_FORGET_PASSWORD) {
            return "找回密码验证码";
        } else if (mType == TYPE_BIND) {
            return "绑定手机号验证码";
        } else {
            return "手机号验证码";
        }
    }

    private String getTrackScreenName() {
        if (mType == TYPE_FORGET_PASSWORD) {
            return "retrieve_password_captcha";
        } else if (mType == TYPE_BIND) {
            return "bound_phone_captcha";
        } else {
            return "phone_login_captcha";
        }
    }

    /**
     * Appends the type-specific screen name to the base URL, for example the base plus
     * "phone_login_captcha" for a login entry.
     */
    @Override
    public String getScreenUrl() {
        String screenName = getTrackScreenName();
        return super.getScreenUrl() + screenName;
    }

    /**
     * The same screen name fills both $screen_name and page_name.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        String trackTitle = getTrackTitle();
        String trackScreenName = getTrackScreenName();
        JSONObject object = super.getTrackProperties();
        object.put("$title", trackTitle);
        object.put("$screen_name", trackScreenName);
        object.put("page_name", trackScreenName);
        return object;
    }

    @Override
    public boolean isNeedElevation() {
        return false;
    }
}
