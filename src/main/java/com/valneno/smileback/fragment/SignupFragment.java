/*
 * Drives sign-up by phone number. Clicks on the code button, the agreement link, the sign-up
 * button and the e-mail link all arrive in onClick, which checks fields locally before any
 * request. requestVCode asks the server to text a code and locks the code button; MyHandler
 * unlocks it later through a delayed message. signUp posts number, code and password, and on
 * success caches the session. It then opens a survey or leaves according to FLAG, which onCreate
 * reads from the fragment arguments. Touch listeners on the checkbox and the two customer-service
 * texts only record analytics events and never consume the touch.
 */
package com.valneno.smileback.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.EmailSignUpActivity;
import com.valneno.smileback.activity.HomeActivity;
import com.valneno.smileback.activity.web.ProtocolActivity;
import com.valneno.smileback.activity.web.SurveyActivity;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.callbacks.ErrorsCallback;
import com.valneno.smileback.callbacks.LoginSignupCallback;
import com.valneno.smileback.event.BuildWebSocketEvent;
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

public class SignupFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * The what value of the message that re-enables the code button; MyHandler reacts to no other
     * value.
     */
    private static final int SEND_VCODE = 1000;

    @BindView(R.id.username_signup_etv) TextInputEditText usernameSignupEtv;
    @BindView(R.id.send_vcode_btn) Button sendVcodeBtn;
    @BindView(R.id.vcode_signup_etv) TextInputEditText vcodeSignupEtv;
    @BindView(R.id.password_signup_etv) TextInputEditText passwordSignupEtv;
    @BindView(R.id.confirm_chb) CheckBox confirmChb;
    @BindView(R.id.protocol_tv) TextView protocolTv;
    @BindView(R.id.signup_page_signup_btn) Button signupPageSignupBtn;
    @BindView(R.id.email_signup_tv) TextView emailSignupTv;
    @BindView(R.id.service_phone_tv) TextView servicePhoneTv;
    @BindView(R.id.service_email_tv) TextView serviceEmailTv;
    /**
     * Read from argument IS_STACK_EMPTY in onCreate. After sign-up without a survey, 0 opens home,
     * 1 just finishes, 2 posts a refresh event first, and any other value leaves the screen open.
     * It is also forwarded to the e-mail sign-up screen and to the survey.
     */
    private int FLAG;

    /**
     * True from the start of a code request until MyHandler handles SEND_VCODE, so repeated taps
     * cannot start parallel requests.
     */
    private boolean isGettingVcode = false;

    private ProgressDialog mSignUpProgressDialog;

    /**
     * Created with the fragment, so it uses the looper of the thread constructing the fragment,
     * and delayed messages from the network callbacks run there.
     */
    private final MyHandler mHandler = new MyHandler(this);

    @Override
    @OnClick({R.id.send_vcode_btn, R.id.protocol_tv, R.id.signup_page_signup_btn, R.id.email_signup_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_vcode_btn:
                // Requesting a code needs only a valid number. The tap is tracked below whether or
                // not the check passed.
                if (checkPhoneNumber()) {
                    vcodeSignupEtv.requestFocus();
                    if (!isGettingVcode) {
                        // The grey drawable and setClickable(false) lock the button together until
                        // MyHandler restores the green drawable and clickability.
                        sendVcodeBtn.setBackground(getResources().getDrawable(R.drawable.s_getvcode_grey));
                        sendVcodeBtn.setClickable(false);
                        isGettingVcode = true;
                        requestVCode();
                    }
                }
                trackSingle(R.id.send_vcode_btn, "获取验证码");
                break;
            case R.id.protocol_tv:
                Bundle bundle = new Bundle();
                bundle.putString(ProtocolActivity.class.getName(), JDXLClient.API_PAGES_443);
                openActivity(ProtocolActivity.class, bundle);
                trackSingle(R.id.protocol_tv,"简单心理用户服务协议");
                break;
            case R.id.signup_page_signup_btn:
                // The checks short-circuit left to right, so only the first failing field shows
                // its toast. The dialog created here is dismissed by the signUp callbacks on every
                // outcome.
                if (checkPhoneNumber() && checkVcode() && checkPassWord() && isProtocolConfirmed()) {
                    mSignUpProgressDialog = initCircleProgressDialog(mActivity, "注册", "正在注册..", false);
                    showProgressDialogCycle(mSignUpProgressDialog);
                    signUp();
                }
                trackSingle(R.id.signup_page_signup_btn,"注册");
                break;
            case R.id.email_signup_tv:
                Intent intent = new Intent(mActivity.getApplicationContext(), EmailSignUpActivity.class);
                intent.putExtra("IS_STACK_EMPTY", FLAG);
                mActivity.startActivity(intent);
                trackSingle(R.id.email_signup_tv,"邮箱注册");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null or this throws. An absent key reads as 0, which routes a
        // successful sign-up to the home screen.
        FLAG = getArguments().getInt("IS_STACK_EMPTY");
    }

    @Nullable @Override protected int getLayoutId() {
        return R.layout.fragment_signup;
    }

    @Nullable @Override public void init() {
        initCustomerService(mRootView);
        trackChb();
        serviceEmailTv.setOnTouchListener(this);
        servicePhoneTv.setOnTouchListener(this);
    }

    private void initCustomerService(View v) {
        JDXLRemoveUnderlineUtils.removeTvUnderline(servicePhoneTv);
        JDXLRemoveUnderlineUtils.removeTvUnderline(serviceEmailTv);
    }

    /**
     * Sends the number as account id with session_action sign_up. Every callback path schedules
     * SEND_VCODE, so the button always unlocks: after 60000 ms on success, and after 1000 ms on a
     * network error or server error.
     */
    private void requestVCode() {
        OkHttpUtils.post()
                .url(JDXLClient.BASE_API + "/api/v1/user_accounts/send_confirmation")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("user_account[account_id]", usernameSignupEtv.getText().toString())
                .addParams("device", JDXLApplication.getInstance().getDeviceInfo())
                .addParams("session_action", "sign_up")
                .build()
                .execute(new ErrorsCallback() {
                    @Override public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络异常,请重试");
                        mHandler.sendEmptyMessageDelayed(SEND_VCODE, 1000);
                    }

                    @Override public void onResponse(EmptyResponse response, int id) {
                        if (response.errors == null) {
                            mHandler.sendEmptyMessageDelayed(SEND_VCODE, 60000);
                            JDXLToastUtils.showShortToast("验证码发送成功,请等待短信通知\n60秒后可重发");
                        } else {
                            JDXLToastUtils.showShortToast(response.errors.getDetail());
                            mHandler.sendEmptyMessageDelayed(SEND_VCODE, 1000);
                        }
                    }
                });
    }

    /**
     * Only length is checked, not the characters: empty and any length other than 11 are rejected,
     * each with its own toast. For example, a 10-digit entry fails the second test.
     */
    private boolean checkPhoneNumber() {
        boolean flag = false;
        if (usernameSignupEtv.length() == 0) {
            JDXLToastUtils.showShortToast("请输入手机号");
        } else if (usernameSignupEtv.length() != 11) {
            JDXLToastUtils.showShortToast("手机号是无效的");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Accepts exactly 6 characters; 5 or 7 both show the same wrong-code toast.
     */
    private boolean checkVcode() {
        boolean flag = false;
        if (vcodeSignupEtv.length() == 0) {
            JDXLToastUtils.showShortToast("请填写验证码");
        } else if (vcodeSignupEtv.length() != 6) {
            JDXLToastUtils.showShortToast("验证码错误");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * At least 6 characters, with no upper bound checked here.
     */
    private boolean checkPassWord() {
        boolean flag = false;
        if (passwordSignupEtv.length() == 0) {
            JDXLToastUtils.showShortToast("请填写密码");
        } else if (passwordSignupEtv.length() < 6) {
            JDXLToastUtils.showShortToast("请设置至少6位密码");
        } else {
            flag = true;
        }
        return flag;
    }

    private boolean isProtocolConfirmed() {
        boolean flag;
        if (confirmChb.isChecked()) {
            flag = true;
        } else {
            JDXLToastUtils.showShortToast("您还没有同意用户服务协议");
            flag = false;
        }
        return flag;
    }

    /**
     * The outcome is decided by errors first, then meta. Errors present shows the server detail;
     * no errors but null meta shows a generic failure toast; otherwise the session is cached and
     * navigation follows.
     */
    private void signUp() {
        OkHttpUtils.post()
                .url(JDXLClient.BASE_API + "/api/v1/user_accounts/valid")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("user_account[account_id]", usernameSignupEtv.getText().toString())
                .addParams("user_account[token]", vcodeSignupEtv.getText().toString())
                .addParams("user_account[new_password]", passwordSignupEtv.getText().toString())
                .addParams("device", JDXLApplication.getInstance().getDeviceInfo())
                .build()
                .execute(new LoginSignupCallback() {
                    @Override public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络异常,请重试");
                        dismissProgressDialogCycle(mSignUpProgressDialog);
                    }

                    @Override public void onResponse(LoginOrSignup response, int id) {
                        if (response.errors == null) {
                            if (response.meta != null) {
                                //缓存session
                                cacheSession(response.meta.getSession());
                                JDXLToastUtils.showShortToast("注册成功");
                                dismissProgressDialogCycle(mSignUpProgressDialog);
                                //调查问卷
                                if (response.data.survey == null) {
                                    switch (FLAG) {
                                        case 0:
                                            openHome();
                                            break;
                                        case 1:
                                            back();
                                            break;
                                        case 2:
                                            backToRefresh();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", JDXLClient.BASE_URL + response.data.survey);
                                    bundle.putInt("FLAG", FLAG);
                                    openActivity(SurveyActivity.class, bundle);
                                    mActivity.finish();
                                }
                                // finish() does not stop this method, so the distinct id is still
                                // updated after either navigation branch.
                                if (response.meta.getSession() != null) {
                                    JDXLApplication.getInstance().updateDistinctId();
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
     * All three exits post BuildWebSocketEvent and finish the activity. They differ in whether
     * home is started first or a WebRefreshEvent is posted first.
     */
    private void openHome() {
        Intent intent = new Intent(mActivity, HomeActivity.class);
        startActivity(intent);
        EventBus.getDefault().post(new BuildWebSocketEvent());
        mActivity.finish();
    }

    private void back() {
        EventBus.getDefault().post(new BuildWebSocketEvent());
        mActivity.finish();
    }

    private void backToRefresh() {
        EventBus.getDefault().post(new WebRefreshEvent());
        EventBus.getDefault().post(new BuildWebSocketEvent());
        mActivity.finish();
    }

    /**
     * Static, and holding the fragment only through a WeakReference, so a queued message of up to
     * 60 s does not keep a destroyed fragment alive.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<SignupFragment> mFragment;

        private MyHandler(SignupFragment fragment) {
            this.mFragment = new WeakReference<>(fragment);
        }

        @Override public void handleMessage(Message msg) {
            SignupFragment fragment = mFragment.get();
            // Once the fragment is collected or not attached, the reset is skipped and
            // isGettingVcode stays true on that instance.
            if (fragment != null && fragment.isAttached()) {
                switch (msg.what) {
                    case SEND_VCODE:
                        fragment.isGettingVcode = false;
                        fragment.sendVcodeBtn.setBackground(fragment.getResources().getDrawable(R.drawable.s_getvcode_green));
                        fragment.sendVcodeBtn.setClickable(true);
                        break;
                }
                super.handleMessage(msg);
            }
        }
    }

    /**
     * Attached in init. It records a radio-type event for the agreement checkbox.
     */
    private void trackChb() {
        confirmChb.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP is tracked, giving one event per gesture. Returning false lets
                // the checkbox still toggle.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SensorsUtils.track3(mActivity, new String[]{SensorscConfig.trackRadio(0), String.valueOf(R.id.confirm_chb), "勾选框-我已阅读协议"});
                }
                return false;
            }
        });
    }

    /**
     * Records a button-type event with the view id as a string plus a label. Every onClick branch
     * calls it, whether or not validation passed.
     */
    private void trackSingle(int id, String value) {
        SensorsUtils.track3(mActivity, new String[]{SensorscConfig.trackButton(0), String.valueOf(id), value});
    }

    /**
     * Attached to the two customer-service texts in init. It records their current text on
     * ACTION_UP and returns false so the views still handle the touch themselves.
     */
    @Override public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.service_phone_tv:
                    SensorsUtils.track3(mActivity, new String[]{SensorscConfig.trackButton(0), String.valueOf(servicePhoneTv.getId()), servicePhoneTv.getText().toString()});
                    break;
                case R.id.service_email_tv:
                    SensorsUtils.track3(mActivity, new String[]{SensorscConfig.trackButton(0), String.valueOf(serviceEmailTv.getId()), serviceEmailTv.getText().toString()});
                default:
                    break;
            }
        }
        return false;
    }
}
