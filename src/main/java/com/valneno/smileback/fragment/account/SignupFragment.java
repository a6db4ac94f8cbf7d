/*
 * Drives the phone-number sign-up screen. The send-code button opens a picture-code dialog; when
 * an event reports that this check passed while the screen is resumed, the button is disabled for
 * a 60-second countdown. The sign-up button checks the lengths of the phone, code and password
 * fields, then posts all three to the server. On success the session is cached, and the screen
 * either opens a survey page or leaves by one of three routes, chosen by the stack count read from
 * the fragment arguments in onCreate. The fragment registers with the event bus in onCreate and
 * unregisters in onDestroy.
 */
package com.valneno.smileback.fragment.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.HomeActivity;
import com.valneno.smileback.activity.account.EmailSignUpActivity;
import com.valneno.smileback.activity.account.SignupOrLoginActivity;
import com.valneno.smileback.activity.web.ProtocolActivity;
import com.valneno.smileback.activity.web.SurveyActivity;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.callbacks.LoginSignupCallback;
import com.valneno.smileback.event.BuildWebSocketEvent;
import com.valneno.smileback.event.GraphVCodePassedEvent;
import com.valneno.smileback.event.UploadPushTokenEvent;
import com.valneno.smileback.event.WebRefreshEvent;
import com.valneno.smileback.models.LoginOrSignup;
import com.valneno.smileback.utils.JDXLRemoveUnderlineUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignupFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.username_etv)
    TextInputEditText usernameSignupEtv;
    @BindView(R.id.send_vcode_tv)
    TextView sendVcodeTv;
    @BindView(R.id.vcode_etv)
    TextInputEditText vcodeSignupEtv;
    @BindView(R.id.password_etv)
    TextInputEditText passwordSignupEtv;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.service_phone_tv)
    TextView servicePhoneTv;
    @BindView(R.id.service_email_tv)
    TextView serviceEmailTv;
    @BindView(R.id.signup_btn)
    TextView signupPageSignupBtn;
    @BindView(R.id.email_signup_tv)
    TextView emailSignupTv;

    /**
     * Read from the arguments in onCreate. After sign-up without a survey, 0, 1 and 2 select
     * openHome, back or backToRefresh, and other values match no case. It is also passed on to the
     * email sign-up and survey screens.
     */
    private int stackSituation;
    /**
     * True only between onResume and onPause, so a code-passed event delivered while this screen
     * is not in the foreground does not start the countdown.
     */
    private boolean isActive;

    /**
     * Counts down 60 seconds in 1-second ticks, and the label shows whole seconds by integer
     * division, e.g. 42500 ms left shows 42. The null checks cover ticks that arrive after the
     * views are unbound; onDestroyView also cancels the timer.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (sendVcodeTv != null) {
                sendVcodeTv.setText(String.format(getString(R.string.countdown_tv), String.valueOf(millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the send button and restores its label, ending the lockout that
            // onGraphVcodePassedEvent started.
            if (sendVcodeTv != null) {
                sendVcodeTv.setEnabled(true);
                sendVcodeTv.setText(R.string.send_vcode_tv);
            }
        }
    };


    @Override
    @Nullable
    protected int getLayoutId() {
        return R.layout.fragment_signup;
    }

    @Override
    @Nullable
    public void init() {
        initCustomerService();
    }


    private void initCustomerService() {

        JDXLRemoveUnderlineUtils.removeTvUnderline(servicePhoneTv);
        JDXLRemoveUnderlineUtils.removeTvUnderline(serviceEmailTv);
    }


    /**
     * Called by the event bus once the picture-code dialog reports success. It disables the send
     * button, starts the countdown and moves focus to the code field.
     */
    @Subscribe
    public void onGraphVcodePassedEvent(GraphVCodePassedEvent event) {
        if(isActive){
            sendVcodeTv.setEnabled(false);
            timer.start();
            vcodeSignupEtv.requestFocus();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // getArguments() must be non-null here. Bundle.getInt yields 0 when the key is absent,
        // which selects the openHome route.
        this.stackSituation = getArguments().getInt(SignupOrLoginActivity.STACK_COUNT_KEY);
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @OnClick({R.id.send_vcode_tv, R.id.protocol_tv, R.id.signup_btn, R.id.email_signup_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.send_vcode_tv:
                //check the phone is normal
                if (checkPhoneNumber()) {
                    GraphValidateCodeFragment graphValidateCodeFragment = new GraphValidateCodeFragment();
                    graphValidateCodeFragment.setData(usernameSignupEtv.getText().toString().trim(), "sign_up");
                    graphValidateCodeFragment.show(getChildFragmentManager(),"GraphValidateCodeFragment");
                }
                break;

            case R.id.protocol_tv:
                openActivity(ProtocolActivity.class);
                break;

            case R.id.email_signup_tv:
                // Passes the current stack count on to the email sign-up screen.
                Intent emailIntent=new Intent(mActivity.getApplicationContext(),EmailSignUpActivity.class);
                emailIntent.putExtra(SignupOrLoginActivity.STACK_COUNT_KEY,stackSituation);
                mActivity.startActivity(emailIntent);
                break;

            case R.id.signup_btn:
                //check the phone, vcode, password is normal
                if (checkPhoneNumber() && checkVCode() && checkPassWord()) {
                    showProgressDialog(mActivity,"注册","正在注册..",false);
                    signUp();
                }
                break;
        }
    }


    /**
     * Signup without email
     */
    private void signUp() {
        //post username, vcode, password to the server
        OkHttpUtils
                .post()
                .url(JDXLClient.BASE_API + "/api/v1/user_accounts/valid")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("user_account[account_id]", usernameSignupEtv.getText().toString().trim())
                .addParams("user_account[token]", vcodeSignupEtv.getText().toString().trim())
                .addParams("user_account[new_password]", passwordSignupEtv.getText().toString())
                .addParams("device", JDXLApplication.getInstance().getDeviceInfo())
                .build()
                .execute(new LoginSignupCallback() {

                    // On a network or transport failure, shows a generic toast and dismisses the
                    // progress dialog so the screen can be used again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络异常,请重试");
                        dismissProgressDialogCycle();
                    }

                    @Override
                    public void onResponse(LoginOrSignup response, int id) {
                        // A null errors object means success. Even then meta must be present,
                        // otherwise the unknown-error toast is shown.
                        if (response.errors == null) {
                            //success
                            if (response.meta != null) {
                                //set the account username && get the session of this account
                                cacheSession(response.meta.getSession());

                                //open Home; go Web
                                JDXLToastUtils.showShortToast("注册成功");
                                dismissProgressDialogCycle(); // dismiss the progress dialog

                                //judge if has survey
                                if (response.data.survey == null) {
                                    // With no survey, the route follows the stack count: 0 opens
                                    // HomeActivity first, 1 only posts the socket and push-token
                                    // events, and 2 posts WebRefreshEvent before those same two.
                                    switch (stackSituation) {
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
                                    // With a survey, its path is appended to BASE_URL and sent
                                    // with the stack count as FLAG, then this activity finishes.
                                    // The socket and push-token events are not posted on this
                                    // path.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", JDXLClient.BASE_URL + response.data.survey);
                                    bundle.putInt("FLAG", stackSituation);
                                    openActivity(SurveyActivity.class, bundle);
                                    mActivity.finish();
                                }

                                // Runs after navigation on both routes, and only a non-null
                                // session triggers updateDistinctId.
                                if (response.meta.getSession() != null){
                                    //更新神策distinct id
                                    JDXLApplication.getInstance().updateDistinctId();
                                }
                            }
                            //other error
                            else {
                                JDXLToastUtils.showShortToast("未知的错误发生了");
                                dismissProgressDialogCycle(); // dismiss the progress dialog
                            }
                            //account error
                        } else {
                            // The server's error detail text is shown as is.
                            JDXLToastUtils.showShortToast(response.errors.getDetail());
                            dismissProgressDialogCycle(); // dismiss the progress dialog
                        }
                    }
                });
    }


    /**
     *
     * @return the phone is normal?
     */
    private boolean checkPhoneNumber() {
        // Checks only the trimmed length: 0 gives the empty-number toast, and any length other
        // than 11 gives the invalid toast. E.g. " 12345678901 " trims to 11 characters and passes.
        String inputUserName = usernameSignupEtv.getText().toString().trim();
        if (inputUserName.length() == 0) {
            JDXLToastUtils.showShortToast("请输入手机号");
            return false;
        } else if (inputUserName.length() != 11) {
            JDXLToastUtils.showShortToast("手机号是无效的");
            return false;
        } else
            return true;
    }

    /**
     *
     * @return the vcode is normal?
     */
    private boolean checkVCode() {
        String inputVCode = vcodeSignupEtv.getText().toString().trim();
        // Requires exactly 6 characters after trimming, e.g. a 5-character code gets the
        // wrong-code toast.
        if (inputVCode.length() == 0) {
            JDXLToastUtils.showShortToast("请填写验证码");
            return false;
        } else if (inputVCode.length() != 6) {
            JDXLToastUtils.showShortToast("验证码错误");
            return false;
        } else
            return true;
    }

    /**
     *
     * @return password is normal?
     */

    private boolean checkPassWord() {
        // Uses the untrimmed length, matching signUp, which sends the password untrimmed. Length 0
        // and lengths 1 to 5 get separate toasts, and 6 or more passes.
        if (passwordSignupEtv.length() == 0) {
            JDXLToastUtils.showShortToast("请填写密码");
            return false;
        }else if (passwordSignupEtv.length()<6){
            JDXLToastUtils.showShortToast("请设置至少6位密码");
            return false;
        }
        else
            return true;
    }



    /**
     * called when signup successful
     */
    private void openHome() {
        // Starts HomeActivity before posting the socket and push-token events, then finishes this
        // activity.
        Intent intent = new Intent(mActivity, HomeActivity.class);
        startActivity(intent);
        EventBus.getDefault().post(new BuildWebSocketEvent());
        EventBus.getDefault().post(new UploadPushTokenEvent());
        mActivity.finish();
    }


    /**
     * Posts the same events as openHome but opens no new screen. Finishing returns to the activity
     * below.
     */
    private void back() {
        EventBus.getDefault().post(new BuildWebSocketEvent());
        EventBus.getDefault().post(new UploadPushTokenEvent());
        mActivity.finish();
    }

    /**
     * Posts WebRefreshEvent first, then the same two events as back.
     */
    private void backToRefresh() {
        EventBus.getDefault().post(new WebRefreshEvent());
        EventBus.getDefault().post(new BuildWebSocketEvent());
        EventBus.getDefault().post(new UploadPushTokenEvent());
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the views are released, so no tick or finish runs against a cleared
        // label.
        timer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; after this, code-passed events no longer reach
        // the fragment.
        EventBus.getDefault().unregister(this);
    }
}
