/*
 * Drives a password reset: the user enters a phone number or email, requests a verification code,
 * then submits the code with a new password. Sending a code greys out and disables the send
 * button, and a delayed message on MyHandler re-enables it, with isGettingVcode blocking repeat
 * requests in the meantime. Submitting checks all three fields, shows a progress dialog and posts
 * them. A successful reply stores the returned session, then opens a survey page, opens the home
 * screen or closes with login events posted on EventBus, depending on the IS_STACK_EMPTY extra
 * held in flag. Touches on the service phone and email texts are only tracked.
 */
package com.valneno.smileback.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.code19.library.VerificationUtils;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.SurveyActivity;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.callbacks.ErrorsCallback;
import com.valneno.smileback.callbacks.LoginSignupCallback;
import com.valneno.smileback.event.BuildWebSocketEvent;
import com.valneno.smileback.event.LoginEvent;
import com.valneno.smileback.event.WebRefreshEvent;
import com.valneno.smileback.models.EmptyResponse;
import com.valneno.smileback.models.LoginOrSignup;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;
import com.valneno.smileback.utils.JDXLRemoveUnderlineUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.ref.WeakReference;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends JDXLActivity implements View.OnClickListener, View.OnTouchListener {

    private Button mBtnSendVcode;
    private TextInputEditText mUsernameEdtTxt;
    private TextInputEditText mPasswordEdtTxt;
    private TextInputEditText mVcodeEdtTxt;
    private ProgressDialog mSignUpProgressDialog;
    /**
     * The Message.what value that MyHandler treats as "re-enable the send-code button"; one is
     * sent with a delay after every code request finishes.
     */
    private static final int SEND_VCODE = 1000;
    /**
     * True from the moment a code request starts until MyHandler's SEND_VCODE message runs; while
     * true, taps on the send button start no further request.
     */
    private boolean isGettingVcode = false;
    /**
     * Copied from the IS_STACK_EMPTY extra, defaulting to 1 when absent. After a successful reset
     * with no survey, 0 opens the home screen, 1 just closes and 2 closes and also posts
     * WebRefreshEvent; any other value leaves this screen open. It is also forwarded to
     * SurveyActivity as FLAG.
     */
    private int flag;
    private TextView servicePhoneTv;
    private TextView serviceEmailTv;
    private final MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the activity only through a WeakReference, so a pending delayed message does not keep
     * a finished activity alive; a message that arrives after the activity is collected is
     * dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<ForgetPasswordActivity> mActivity;

        private MyHandler(ForgetPasswordActivity activity) {
            mActivity = new WeakReference<ForgetPasswordActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ForgetPasswordActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    // Restores the green drawable and the clickability that onClick removed,
                    // ending the cooldown: 60 seconds after a successful send, 1 second after any
                    // failure.
                    case SEND_VCODE:
                        activity.isGettingVcode = false;
                        activity.mBtnSendVcode.setBackground(activity.getResources().getDrawable(R.drawable.s_getvcode_green));
                        activity.mBtnSendVcode.setClickable(true);
                        break;
                }
                super.handleMessage(msg);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.forget_password);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.colorToolbarText));
        mToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsUtils.trackActivityBack(ForgetPasswordActivity.this, R.id.toolbar);
                finish();
            }
        });

        initCustomerService();
        mUsernameEdtTxt = (TextInputEditText) findViewById(R.id.username_reset_etv);
        mPasswordEdtTxt = (TextInputEditText) findViewById(R.id.password_reset_etv);
        mVcodeEdtTxt = (TextInputEditText) findViewById(R.id.vcode_reset_etv);
        servicePhoneTv = (TextView) findViewById(R.id.service_phone_tv);
        serviceEmailTv = (TextView) findViewById(R.id.service_email_tv);
        servicePhoneTv.setOnTouchListener(this);
        serviceEmailTv.setOnTouchListener(this);
        mBtnSendVcode = (Button) findViewById(R.id.send_vcode_btn);
        mBtnSendVcode.setOnClickListener(this);
        Button mFinishBtn = (Button) findViewById(R.id.reset_finish_btn);
        mFinishBtn.setOnClickListener(this);
        // Only the success path of reset reads this value.
        flag = getIntent().getIntExtra("IS_STACK_EMPTY", 1);
    }

    /**
     * Strips the underline from the service phone and email texts. It looks the views up itself,
     * so it does not depend on the fields assigned below.
     */
    private void initCustomerService() {
        TextView mServicePhoneTv = (TextView) findViewById(R.id.service_phone_tv);
        JDXLRemoveUnderlineUtils.removeTvUnderline(mServicePhoneTv);
        TextView mServiceEmailTv = (TextView) findViewById(R.id.service_email_tv);
        JDXLRemoveUnderlineUtils.removeTvUnderline(mServiceEmailTv);
    }

    /**
     * Posts the entered account to the send_confirmation endpoint with the device info and the
     * token header. Every outcome schedules exactly one SEND_VCODE message, so the button always
     * comes back: after 60 seconds on success, matching the resend notice in the toast, and after
     * 1 second on a network error or an error reply.
     */
    private void requestVCode() {
        OkHttpUtils.post()
                .url(JDXLClient.BASE_API + "/api/v1/user_accounts/send_confirmation")
                .addParams("user_account[account_id]", mUsernameEdtTxt.getText().toString())
                .addParams("device", JDXLApplication.getInstance().getDeviceInfo())
                .addParams("session_action", "sign_in")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new ErrorsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络异常,请重试");
                        mHandler.sendEmptyMessageDelayed(SEND_VCODE, 1000);
                    }

                    @Override
                    public void onResponse(EmptyResponse response, int id) {
                        if (response.errors == null) {
                            mHandler.sendEmptyMessageDelayed(SEND_VCODE, 60 * 1000);
                            JDXLToastUtils.showShortToast("验证码发送成功,请等待短信通知或登录邮箱查看\n60秒后可重发");
                        } else {
                            JDXLToastUtils.showShortToast(response.errors.getDetail());
                            mHandler.sendEmptyMessageDelayed(SEND_VCODE, 1000);
                        }
                    }
                });
    }

    /**
     * Posts the account, the code and the new password to the valid endpoint. Every callback
     * branch dismisses the progress dialog created in onClick. Only a reply with no errors and a
     * non-null meta leaves this screen.
     */
    private void reset() {
        OkHttpUtils.post()
                .url(JDXLClient.BASE_API + "/api/v1/user_accounts/valid")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("user_account[account_id]", mUsernameEdtTxt.getText().toString())
                .addParams("user_account[token]", mVcodeEdtTxt.getText().toString())
                .addParams("user_account[new_password]", mPasswordEdtTxt.getText().toString())
                .addParams("device", JDXLApplication.getInstance().getDeviceInfo())
                .build()
                .execute(new LoginSignupCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络异常,请重试");
                        dismissProgressDialogCycle(mSignUpProgressDialog);
                    }

                    @Override
                    public void onResponse(LoginOrSignup response, int id) {
                        if (response.errors == null) {
                            if (response.meta != null) {
                                // The session is cached before any LoginEvent is posted below.
                                cacheSession(response.meta.getSession());
                                JDXLToastUtils.showShortToast("设置成功");
                                dismissProgressDialogCycle(mSignUpProgressDialog);
                                // A non-null survey path sends the user to SurveyActivity instead,
                                // with the flag passed along as FLAG.
                                if (response.data.survey == null) {
                                    switch (flag) {
                                        case 0:
                                            openHome();
                                            break;
                                        case 1:
                                            back();
                                            break;
                                        case 2:
                                            backToRefresh();
                                            break;
                                    }
                                } else {
                                    Bundle bundle = new Bundle();
                                    // The survey value is a path appended to BASE_URL; for example
                                    // "/s/1" gives BASE_URL + "/s/1".
                                    bundle.putString("url", JDXLClient.BASE_URL + response.data.survey);
                                    bundle.putInt("FLAG", flag);
                                    openActivity(SurveyActivity.class, bundle);
                                    EventBus.getDefault().post(new LoginEvent());
                                    finish();
                                }
                            } else {
                                JDXLToastUtils.showShortToast("未知的错误发生了");
                                dismissProgressDialogCycle(mSignUpProgressDialog);
                            }
                        } else {
                            JDXLToastUtils.showShortToast(response.errors.getDetail());
                            dismissProgressDialogCycle(mSignUpProgressDialog);
                        }
                    }
                });

    }

    /**
     * Used when flag is 0: starts HomeActivity, then posts LoginEvent and BuildWebSocketEvent
     * before finishing.
     */
    private void openHome() {
        Intent intent = new Intent(ForgetPasswordActivity.this, HomeActivity.class);
        startActivity(intent);
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new BuildWebSocketEvent());
        finish();
    }

    private void back() {
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new BuildWebSocketEvent());
        finish();
    }

    /**
     * Same as back, but it also posts WebRefreshEvent between the other two events.
     */
    private void backToRefresh() {
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new WebRefreshEvent());
        EventBus.getDefault().post(new BuildWebSocketEvent());
        finish();
    }

    /**
     * Accepts any text of exactly 11 characters as a phone number without checking its characters;
     * any other length must pass VerificationUtils.matcherEmail. For example, "13800000000" passes
     * on length alone, while "12345" fails unless it matches as an email.
     */
    private boolean checkUsername() {
        boolean isRight = false;
        if (mUsernameEdtTxt.length() == 0) {
            JDXLToastUtils.showShortToast("请输入手机号/邮箱");
        } else if (mUsernameEdtTxt.length() != 11 && !VerificationUtils.matcherEmail(mUsernameEdtTxt.getText().toString())) {
            JDXLToastUtils.showShortToast("手机号/邮箱是无效的");
        } else {
            isRight = true;
        }
        return isRight;
    }

    /**
     * The code must be exactly 6 characters; 5 or 7 both give the same error toast.
     */
    private boolean checkVcode() {
        boolean isRight = false;
        if (mVcodeEdtTxt.length() == 0) {
            JDXLToastUtils.showShortToast("请填写验证码");
        } else if (mVcodeEdtTxt.length() != 6) {
            JDXLToastUtils.showShortToast("验证码错误");
        } else {
            isRight = true;
        }
        return isRight;
    }

    /**
     * Only a minimum length of 6 is enforced, with no upper bound and no character rule.
     */
    private boolean checkPassWord() {
        boolean isRight = false;
        if (mPasswordEdtTxt.length() == 0) {
            JDXLToastUtils.showShortToast("请填写密码");
        } else if (mPasswordEdtTxt.length() < 6) {
            JDXLToastUtils.showShortToast("请设置至少6位密码");
        } else {
            isRight = true;
        }
        return isRight;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_vcode_btn:
                // The code field gets focus whenever the account is valid, even while a request is
                // already pending.
                if (checkUsername()) {
                    // 获取验证码后获取焦点
                    mVcodeEdtTxt.requestFocus();
                    // The button is greyed and disabled before the request starts, so a second tap
                    // cannot fire another request before MyHandler resets it.
                    if (!isGettingVcode) {
                        mBtnSendVcode.setBackground(getResources().getDrawable(R.drawable.s_getvcode_grey));
                        isGettingVcode = true;
                        mBtnSendVcode.setClickable(false);
                        requestVCode();
                    }
                }
                // Tracking runs on every tap, whether or not the checks passed.
                trackSingle(R.id.send_vcode_btn, "获取验证码");
                break;
            case R.id.reset_finish_btn:
                // The && chain stops at the first failing check, so the user sees at most one
                // toast. The dialog is shown only when all three checks pass, and the callbacks in
                // reset are what dismiss it.
                if (checkUsername() && checkVcode() && checkPassWord()) {
                    mSignUpProgressDialog = initCircleProgressDialog(this,
                            "提交",
                            "正在提交..", false);
                    showProgressDialogCycle(mSignUpProgressDialog);
                    reset();
                }
                trackSingle(R.id.reset_finish_btn, "完成");
                break;
        }
    }

    private void trackSingle(int id, String content) {
        SensorsUtils.track3(ForgetPasswordActivity.this,
                SensorscConfig.trackButton(0),
                String.valueOf(id),
                content);
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Uses the toolbar title set in onCreate when the action bar exists, and otherwise reads the
     * same string resource directly.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return getSupportActionBar() != null
                ? SensorsUtils.trackActivity((String) getSupportActionBar().getTitle())
                : SensorsUtils.trackActivity(getString(R.string.forget_password));
    }

    /**
     * Only ACTION_UP is tracked, so one tap records one event. Returning false leaves the event
     * unconsumed, so the view's normal handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.service_phone_tv:
                    SensorsUtils.track3(ForgetPasswordActivity.this,
                            SensorscConfig.trackButton(0),
                            String.valueOf(servicePhoneTv.getId()),
                            servicePhoneTv.getText().toString());
                    break;
                case R.id.service_email_tv:
                    SensorsUtils.track3(ForgetPasswordActivity.this,
                            SensorscConfig.trackButton(0),
                            String.valueOf(serviceEmailTv.getId()),
                            serviceEmailTv.getText().toString());
                    break;
            }
        }
        return false;
    }
}
