/*
 * Runs the email sign-up screen: the user enters an email, requests a verification code, then
 * submits the email, code and password to the server. The send-code button is disabled while a
 * request is pending, and MyHandler re-enables it through a delayed SEND_VCODE message: 1 s after
 * a failure, 60 s after a success. A successful sign-up caches the session, then either opens the
 * survey page or routes by the IS_STACK_EMPTY intent extra to home, plain finish, or finish with a
 * web refresh. Taps on buttons, the checkbox and the service contacts are reported through
 * SensorsUtils.
 */
package com.valneno.smileback.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.code19.library.VerificationUtils;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.ProtocolActivity;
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

/**
 * 邮箱注册页
 */
public class EmailSignUpActivity extends JDXLActivity implements View.OnClickListener, View.OnTouchListener {
    private TextInputEditText mUsernameEdtTxt,mPasswordEdtTxt,mVcodeEdtTxt;
    private TextView servicePhoneTv,serviceEmailTv;
    private Button mBtnSendVcode;
    /**
     * Set to true when a code request starts and reset only by the SEND_VCODE message. Together
     * with setClickable(false), this stops a second request from being sent while one is pending
     * or cooling down.
     */
    private boolean isGettingVcode = false;
    /**
     * The Message.what value MyHandler reacts to by restoring the send-code button.
     */
    private static final int SEND_VCODE = 1000;
    private ProgressDialog mSignUpProgressDialog;
    /**
     * Post-sign-up route read from the "IS_STACK_EMPTY" extra: 0 opens home, 1 finishes, 2
     * finishes with a web refresh. Any other value leaves the screen open after the dialog closes.
     */
    private int flag;
    private CheckBox mConfirmChb;

    /**
     * Created once per activity instance and used for the delayed re-enable messages.
     */
    private final MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_signup);
        Toolbar mToolbar = ((Toolbar) findViewById(R.id.toolbar));
        mToolbar.setTitle(R.string.email_signup);
        mToolbar.setNavigationIcon(R.drawable.back);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.colorToolbarText));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back tap is tracked before finish() so the event still has this activity as
                // context.
                SensorsUtils.trackActivityBack(EmailSignUpActivity.this, R.id.toolbar);
                EmailSignUpActivity.this.finish();

            }
        });

        // Only strips underlines from the two contact views; the same views are looked up again
        // below for touch tracking.
        initCustomerService();

        //初始化视图
        mUsernameEdtTxt = (TextInputEditText) findViewById(R.id.username_signup_etv);
        mPasswordEdtTxt = (TextInputEditText) findViewById(R.id.password_signup_etv);
        mVcodeEdtTxt = (TextInputEditText) findViewById(R.id.vcode_signup_etv);
        servicePhoneTv = (TextView) findViewById(R.id.service_phone_tv);
        serviceEmailTv = (TextView) findViewById(R.id.service_email_tv);
        // These touch listeners only record analytics and return false, so normal handling of the
        // views continues.
        servicePhoneTv.setOnTouchListener(this);
        serviceEmailTv.setOnTouchListener(this);
        Button mSignupBtn = (Button) findViewById(R.id.signup_page_signup_btn);
        mConfirmChb = (CheckBox) findViewById(R.id.confirm_chb);
        TextView mProtocolTv = (TextView) findViewById(R.id.protocol_tv);
        mBtnSendVcode = (Button) findViewById(R.id.send_vcode_btn);

        //设置监听
        mBtnSendVcode.setOnClickListener(this);
        mSignupBtn.setOnClickListener(this);
        mProtocolTv.setOnClickListener(this);

        // Defaults to 1 when the extra is absent, so an unlabelled launch simply finishes after
        // sign-up.
        flag = getIntent().getIntExtra("IS_STACK_EMPTY", 1);

        trackChb();
    }

    /**
     * 请求验证码
     */
    private void requestVCode() {
        // Sends the typed email as the account id, with the action "sign_up", device info and the
        // device token header. Every outcome schedules SEND_VCODE: a network error or a server
        // error after 1000 ms, a success after 60000 ms. That delay is the whole cooldown.
        OkHttpUtils
                .post()
                .url(JDXLClient.BASE_API + "/api/v1/user_accounts/send_confirmation")
                .addParams("user_account[account_id]",mUsernameEdtTxt.getText().toString())
                .addParams("device", JDXLApplication.getInstance().getDeviceInfo())
                .addParams("session_action", "sign_up")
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
                        // A null errors object is the success signal; otherwise the server's
                        // detail text is shown to the user.
                        if (response.errors == null) {
                            mHandler.sendEmptyMessageDelayed(SEND_VCODE, 60000);
                            JDXLToastUtils.showShortToast("验证码发送成功,请登录邮箱查看\n60秒后可重发");
                        } else {
                            JDXLToastUtils.showShortToast(response.errors.getDetail());
                            mHandler.sendEmptyMessageDelayed(SEND_VCODE, 1000);
                        }
                    }
                });

    }


    /**
     * 设置客服电话、邮箱
     */
    private void initCustomerService() {
        TextView mServicePhoneTv = (TextView) findViewById(R.id.service_phone_tv);
        JDXLRemoveUnderlineUtils.removeTvUnderline(mServicePhoneTv);

        TextView mServiceEmailTv = (TextView) findViewById(R.id.service_email_tv);
        JDXLRemoveUnderlineUtils.removeTvUnderline(mServiceEmailTv);

    }

    /**
     * 注册
     */
    private void signUp() {
        // Submits email, verification code (as token) and password (as new_password). The caller
        // must have shown mSignUpProgressDialog first, because every branch below dismisses it.
        OkHttpUtils
                .post()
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
                        // Success needs both no errors and a non-null meta. A response with
                        // neither shows only a generic error toast.
                        if (response.errors == null) {
                            if (response.meta!=null){
                                // The session is stored before any navigation, so screens opened
                                // or notified next already have it.
                                cacheSession(response.meta.getSession());
                                JDXLToastUtils.showShortToast("注册成功");
                                dismissProgressDialogCycle(mSignUpProgressDialog);
                                // Without a survey path, flag picks the route. With one, the
                                // survey page opens at BASE_URL plus that path and receives flag
                                // as "FLAG". Only LoginEvent is posted on that branch, not
                                // BuildWebSocketEvent.
                                if (response.data.survey==null){
                                    switch (flag){
                                        case 0:
                                            openHome();
                                            break;
                                        case 1:
                                            back();
                                            break;
                                        case 2:
                                            backToRefresh();
                                            break;
                                        default:break;
                                    }
                                }else {
                                    Bundle bundle=new Bundle();
                                    bundle.putString("url", JDXLClient.BASE_URL +response.data.survey);
                                    bundle.putInt("FLAG", flag);
                                    openActivity(SurveyActivity.class,bundle);
                                    EventBus.getDefault().post(new LoginEvent());
                                    finish();
                                }

                            }else {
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
     * All three routes post LoginEvent and BuildWebSocketEvent and then finish. openHome also
     * starts HomeActivity first, and backToRefresh adds a WebRefreshEvent between the two.
     */
    private void openHome(){
        Intent intent=new Intent(this, HomeActivity.class);
        startActivity(intent);
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new BuildWebSocketEvent());
        finish();
    }

    private void back(){
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new BuildWebSocketEvent());
        finish();
    }

    private void backToRefresh(){
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new WebRefreshEvent());
        EventBus.getDefault().post(new BuildWebSocketEvent());
        finish();
    }


    /**
     * 验证邮箱
     */
    private boolean checkEmail() {
        // This local flag shadows the route field of the same name. An empty field gets its own
        // prompt before the format check runs.
        boolean flag = true;
        if (mUsernameEdtTxt.length() == 0) {
            flag = false;
            JDXLToastUtils.showShortToast("请输入邮箱");
        } else if (!VerificationUtils.matcherEmail(mUsernameEdtTxt.getText().toString())) {
            flag = false;
            JDXLToastUtils.showShortToast("邮箱是无效的");
        }
        return flag;
    }

    /**
     * 验证验证码
     */

    private boolean checkVcode() {
        // The code must be exactly 6 characters. For example, 5 characters passes the empty check
        // but fails here with "验证码错误".
        boolean flag = true;
        if (mVcodeEdtTxt.length() == 0) {
            flag = false;
            JDXLToastUtils.showShortToast("请填写验证码");
        } else if (mVcodeEdtTxt.length() != 6) {
            flag = false;
            JDXLToastUtils.showShortToast("验证码错误");

        }
        return flag;
    }

    /**
     * 验证密码
     */
    private boolean checkPassWord() {
        // Only a minimum of 6 characters is enforced; there is no upper bound or character rule.
        boolean flag = true;
        if (mPasswordEdtTxt.length() == 0) {
            flag = false;
            JDXLToastUtils.showShortToast("请填写密码");
        } else if (mPasswordEdtTxt.length() < 6) {
            flag = false;
            JDXLToastUtils.showShortToast("请设置至少6位密码");
        }
        return flag;
    }

    /**
     * 判断同意服务协议按钮是否被选中
     */
    private boolean isProtocolConfirmed() {
        // Shows the reminder toast only when the box is unchecked.
        boolean flag = true;
        if (mConfirmChb.isChecked()) {
            flag = true;
        } else {
            flag = false;
            JDXLToastUtils.showShortToast("您还没有同意用户服务协议");
        }
        return flag;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_vcode_btn:
                // Validation runs on every tap, but a request starts only when none is pending.
                // Tracking at the end happens whether or not validation passed.
                if (checkEmail()) {
                    mVcodeEdtTxt.requestFocus();
                    //开始发送验证码
                    if (!isGettingVcode) {

                        // The grey background and disabled click stay until MyHandler receives
                        // SEND_VCODE.
                        mBtnSendVcode.setBackground(getResources().getDrawable(R.drawable.s_getvcode_grey));
                        isGettingVcode = true;
                        mBtnSendVcode.setClickable(false);
                        requestVCode();

                    }
                }
                trackSingle(R.id.send_vcode_btn,"获取验证码");

                break;
            case R.id.protocol_tv:
                //查看用户服务协议
                Bundle bundle=new Bundle();
                // ProtocolActivity reads its page address under its own class name as the key.
                bundle.putString(ProtocolActivity.class.getName(), JDXLClient.API_PAGES_443);
                openActivity(ProtocolActivity.class,bundle);
                trackSingle(R.id.protocol_tv,"简单心理用户服务协议");

                break;
            case R.id.signup_page_signup_btn:

                // The && short-circuits, so checks run in order and only the first failing check
                // shows its toast. The dialog is shown before signUp() because signUp's callbacks
                // dismiss it.
                if (checkEmail() && checkVcode() && checkPassWord() && isProtocolConfirmed()) {
                    //转圈显示注册
                    mSignUpProgressDialog = initCircleProgressDialog(EmailSignUpActivity.this,
                            "注册", "正在注册..", false);
                    showProgressDialogCycle(mSignUpProgressDialog);
                    //请求网络，开始注册
                    signUp();
                }
                trackSingle(R.id.signup_page_signup_btn,"注册");

                break;

        }
    }
    /**
     * Holds the activity only through a WeakReference, so a pending 60 s message does not keep a
     * finished activity alive. If the activity is already collected, the message is dropped.
     */
    private static class MyHandler extends android.os.Handler {
        private final WeakReference<EmailSignUpActivity> mActivity;


        private MyHandler(EmailSignUpActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            EmailSignUpActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case SEND_VCODE:
                        // Undoes exactly what the send-code tap set: the pending flag, the grey
                        // background and the disabled click.
                        activity.isGettingVcode = false;
                        activity.mBtnSendVcode.setBackground(activity.getResources().getDrawable(R.drawable.s_getvcode_green));
                        activity.mBtnSendVcode.setClickable(true);
                        break;
                }
                // Reached only while the activity is alive; nothing happens otherwise.
                super.handleMessage(msg);
            }
        }
    }

    private void trackChb(){
        // Returning false lets the checkbox toggle as usual. Only ACTION_UP is tracked, giving
        // one event per gesture.
        mConfirmChb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Records the checkbox as a radio-type event with its view id and a fixed
                    // label.
                    SensorsUtils.track3(EmailSignUpActivity.this, new String[]{
                            SensorscConfig.trackRadio(0),
                            String.valueOf(R.id.confirm_chb),
                            "勾选框-我已阅读协议"});
                }
                return false;
            }
        });
    }

    /**
     * Records a button-type event made of the category, the view id as text, and the given label.
     */
    private void trackSingle(int id,String content){
        SensorsUtils.track3(this, new String[]{
                SensorscConfig.trackButton(0),
                String.valueOf(id),
                content});
    }
    @Override
    public String getScreenUrl() {
        // This screen reports no screen URL to the tracking base class.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
                    // Uses the action bar title, set from R.string.email_signup in onCreate, and
                    // falls back to that same string resource when there is no action bar.
                    return getSupportActionBar() != null?
                            SensorsUtils.trackActivity((String) getSupportActionBar().getTitle()):SensorsUtils.trackActivity(getString(R.string.email_signup));

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Logs the contact view's id and its current text on release only, so each tap gives one
        // event. Returning false keeps the view's own touch handling.
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // 松开
            switch (v.getId()) {
                case R.id.service_phone_tv:
                    SensorsUtils.track3(this, new String[]{SensorscConfig.trackButton(0),
                            String.valueOf(servicePhoneTv.getId()),
                            servicePhoneTv.getText().toString()});
                    break;
                case R.id.service_email_tv:
                    SensorsUtils.track3(this, new String[]{SensorscConfig.trackButton(0),
                            String.valueOf(serviceEmailTv.getId()),
                            serviceEmailTv.getText().toString()});
                    break;
            }

        }
        return false;
    }
}
