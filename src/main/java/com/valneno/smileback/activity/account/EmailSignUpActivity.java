/*
 * Runs the email sign-up screen: it collects an email, a verification code and a password, checks
 * them locally, then posts them to the account validation endpoint. The code is requested through
 * a graphic-code dialog, and only when that dialog's GraphVCodePassedEvent arrives does the send
 * button lock and a 60-second countdown start. On success the session is cached and the screen
 * either opens a survey page or, depending on the stack situation read from the starting intent,
 * opens home, simply finishes, or finishes with a web refresh. Each branch posts its login events
 * on EventBus before finishing.
 */
package com.valneno.smileback.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.code19.library.VerificationUtils;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.HomeActivity;
import com.valneno.smileback.activity.web.ProtocolActivity;
import com.valneno.smileback.activity.web.SurveyActivity;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.callbacks.LoginSignupCallback;
import com.valneno.smileback.event.BuildWebSocketEvent;
import com.valneno.smileback.event.GraphVCodePassedEvent;
import com.valneno.smileback.event.LoginFinishEvent;
import com.valneno.smileback.event.UploadPushTokenEvent;
import com.valneno.smileback.event.WebRefreshEvent;
import com.valneno.smileback.fragment.account.GraphValidateCodeFragment;
import com.valneno.smileback.models.LoginOrSignup;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLRemoveUnderlineUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmailSignUpActivity extends JDXLActivity implements View.OnClickListener
{
    private TextInputEditText mUsernameEdtTxt, mPasswordEdtTxt, mVcodeEdtTxt;
    private TextView mSendVcodeTv;
    /**
     * Chooses what happens after a successful sign-up without a survey: 0 opens home, 1 just
     * finishes, 2 finishes and asks for a web refresh. Any other value matches no case, so the
     * activity stays open.
     */
    private int stackSituation;
    /**
     * Runs for 60 seconds and ticks every second. The label shows whole seconds left because
     * integer division truncates, so 45,300 ms shows 45.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000)
    {

        @Override
        public void onTick(long millisUntilFinished)
        {
            if (mSendVcodeTv != null)
            {
                mSendVcodeTv.setText(String.format(getString(R.string.countdown_tv),
                        String.valueOf(millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish()
        {
            if (mSendVcodeTv != null)
            {
                // Re-enables the button that onGraphVcodePassedEvent disabled, so another code can
                // be requested once the countdown ends.
                mSendVcodeTv.setEnabled(true);
                mSendVcodeTv.setText(R.string.send_vcode_tv);
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_signup);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.email_signup);
        mToolbar.setNavigationIcon(R.drawable.back);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.colorToolbarText));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Records the back click before leaving, so the tracking call runs while the
                // activity is still active.
                trackClick("", SensorsUtils.VALUE_BACK, "", "");
                performBack();

            }
        });
        initCustomerService();
        //用户名输入框
        mUsernameEdtTxt = (TextInputEditText) findViewById(R.id.username_etv);
        //密码输入框
        mPasswordEdtTxt = (TextInputEditText) findViewById(R.id.password_etv);
        //验证码输入框
        mVcodeEdtTxt = (TextInputEditText) findViewById(R.id.vcode_etv);
        //提交按钮
        TextView mSignupBtn = (TextView) findViewById(R.id.signup_btn);
        //协议按钮
        TextView mProtocolTv = (TextView) findViewById(R.id.protocol_tv);
        //发送验证码按钮
        mSendVcodeTv = (TextView) findViewById(R.id.send_vcode_tv);
        mSendVcodeTv.setOnClickListener(this);
        mSignupBtn.setOnClickListener(this);
        mProtocolTv.setOnClickListener(this);
        Intent intent = getIntent();
        // Defaults to 1 when the extra is absent, so a plain finish is the fallback after sign-up.
        stackSituation = intent.getIntExtra(SignupOrLoginActivity.STACK_COUNT_KEY, 1);

    }

    @Override
    public String getUrl()
    {
        return null;
    }

    private void initCustomerService()
    {
        TextView mServicePhoneTv = (TextView) findViewById(R.id.service_phone_tv);
        JDXLRemoveUnderlineUtils.removeTvUnderline(mServicePhoneTv);
        TextView mServiceEmailTv = (TextView) findViewById(R.id.service_email_tv);
        JDXLRemoveUnderlineUtils.removeTvUnderline(mServiceEmailTv);
    }

    private void signUp()
    {
        // Sends the trimmed email as account_id and the trimmed code as token. The password goes
        // as typed, so leading or trailing spaces are kept, matching checkPassWord, which also
        // counts them.
        OkHttpUtils.post().url(JDXLClient.BASE_API + "/api/v1/user_accounts/valid")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("user_account[account_id]", mUsernameEdtTxt.getText().toString().trim())
                .addParams("user_account[token]", mVcodeEdtTxt.getText().toString().trim())
                .addParams("user_account[new_password]", mPasswordEdtTxt.getText().toString())
                .addParams("device", JDXLApplication.getInstance().getDeviceInfo())
                .build().execute(new LoginSignupCallback()
        {
            @Override
            public void onError(Call call, Exception e, int id)
            {
                // On a network failure the progress dialog is dismissed so the user can press
                // sign-up again.
                JDXLToastUtils.showShortToast("网络异常,请重试");
                dismissProgressDialogCycle();
            }

            @Override
            public void onResponse(final LoginOrSignup response, int id)
            {
                // A non-null errors object takes priority over everything else, and its detail is
                // shown as the toast.
                if (response.errors == null)
                {
                    if (response.meta != null)
                    {
                        // The session is cached before the survey or navigation branch runs and
                        // before any event is posted.
                        cacheSession(response.meta.getSession());
                        JDXLToastUtils.showShortToast("注册成功");
                        dismissProgressDialogCycle();
                        //注册成功，更新DistinctId
                        JDXLApplication.getInstance().updateDistinctId();
                        //注册成功后若返回了 survey，需要跳转到填写问卷的页面
                        if (response.data.survey != null)
                        {
                            //新注册用户，需要填写问卷
                            Bundle bundle = new Bundle();
                            // The survey path is relative and is appended to BASE_URL. The stack
                            // situation is passed on under FLAG.
                            bundle.putString("url", JDXLClient.BASE_URL + response.data.survey);
                            bundle.putInt("FLAG", stackSituation);
                            openActivity(SurveyActivity.class, bundle);
                            // Only LoginFinishEvent is posted on this path. The web-socket and
                            // push-token events are posted by the non-survey branches.
                            EventBus.getDefault().post(new LoginFinishEvent());
                            EmailSignUpActivity.this.finish();
                        } else
                        {
                            // For example, a stack situation of 2 calls backToRefresh, which posts
                            // four events, including WebRefreshEvent, before finishing.
                            switch (stackSituation)
                            {
                                case 0://此时需要去home页
                                    openHome();
                                    break;
                                case 1: //此时只需回到登陆前的页面即可
                                    back();
                                    break;
                                case 2: //返回并刷新页面
                                    backToRefresh();
                                    break;
                            }

                        }

                    } else
                    {
                        JDXLToastUtils.showShortToast("未知的错误发生了");
                        dismissProgressDialogCycle();
                    }
                } else
                {
                    JDXLToastUtils.showShortToast(response.errors.getDetail());
                    dismissProgressDialogCycle();
                }
            }
        });
    }

    /**
     * Starts HomeActivity first, then posts the same three events as back and finishes this
     * screen.
     */
    private void openHome()
    {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        EventBus.getDefault().post(new LoginFinishEvent());
        EventBus.getDefault().post(new BuildWebSocketEvent());
        EventBus.getDefault().post(new UploadPushTokenEvent());
        finish();
    }

    private void back()
    {
        EventBus.getDefault().post(new LoginFinishEvent());
        EventBus.getDefault().post(new BuildWebSocketEvent());
        EventBus.getDefault().post(new UploadPushTokenEvent());
        finish();
    }

    /**
     * Posts the same events as back, with WebRefreshEvent added as the second one.
     */
    private void backToRefresh()
    {
        EventBus.getDefault().post(new LoginFinishEvent());
        EventBus.getDefault().post(new WebRefreshEvent());
        EventBus.getDefault().post(new BuildWebSocketEvent());
        EventBus.getDefault().post(new UploadPushTokenEvent());
        finish();
    }

    /**
     * Returns true only for trimmed input that is non-empty and accepted by matcherEmail. Each
     * failure shows its own toast; for example, input of only spaces trims to empty and asks for
     * an email.
     */
    private boolean checkEmail()
    {
        boolean flag = false;
        String inputUserName = mUsernameEdtTxt.getText().toString().trim();
        if (inputUserName.length() == 0)
        {
            JDXLToastUtils.showShortToast("请输入邮箱");
        } else if (!VerificationUtils.matcherEmail(inputUserName))
        {
            JDXLToastUtils.showShortToast("邮箱是无效的");
        } else
        {
            flag = true;
        }
        return flag;
    }

    /**
     * Accepts any trimmed input of exactly six characters. The content is not checked, so "12345"
     * fails on length but "abcdef" passes.
     */
    private boolean checkVCode()
    {
        boolean flag = false;
        String inputVCode = mVcodeEdtTxt.getText().toString().trim();
        if (inputVCode.length() == 0)
        {
            JDXLToastUtils.showShortToast("请填写验证码");
        } else if (inputVCode.length() != 6)
        {
            JDXLToastUtils.showShortToast("验证码错误");
        } else
        {
            flag = true;
        }
        return flag;
    }

    private boolean checkPassWord()
    {
        boolean flag = false;
        // Uses the field's raw length without trimming, so six spaces count as a valid
        // six-character password.
        if (mPasswordEdtTxt.length() == 0)
        {
            JDXLToastUtils.showShortToast("请填写密码");
        } else if (mPasswordEdtTxt.length() < 6)
        {
            JDXLToastUtils.showShortToast("请设置至少6位密码");
        } else
        {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // The graphic-code dialog opens only for a valid email and is tagged with the
            // "sign_up" purpose. The countdown is not started here but in onGraphVcodePassedEvent,
            // and the click is tracked even when validation fails.
            case R.id.send_vcode_tv:
                if (checkEmail())
                {
                    GraphValidateCodeFragment graphValidateCodeFragment = new GraphValidateCodeFragment();
                    graphValidateCodeFragment.setData(mUsernameEdtTxt.getText().toString().trim(), "sign_up");
                    graphValidateCodeFragment.show(getFragmentManager(), "GraphValidateCodeFragment");
                }
                trackClick("", "获取验证码", "", "");
                break;
            case R.id.signup_btn:
                // The checks short-circuit in the order email, code, password, so only the first
                // failing check shows a toast. The progress dialog shown here is dismissed by
                // every branch of the request callback.
                if (checkEmail() && checkVCode() && checkPassWord())
                {
                    showProgressDialog(this, "注册", "正在注册..", false);
                    signUp();
                }
                trackClick("", "注册", "", "");
                break;
            case R.id.protocol_tv:
                openActivity(ProtocolActivity.class);
                trackClick("", "简单心理用户服务协议", "", "/pages/443");
                break;
            default:
                break;
        }
    }

    /**
     * Fires once the graphic code passes. It disables the send button for the length of the
     * countdown and moves focus to the code field, where the emailed code will be typed.
     */
    @Subscribe
    public void onGraphVcodePassedEvent(GraphVCodePassedEvent event)
    {
        mSendVcodeTv.setEnabled(false);
        timer.start();
        mVcodeEdtTxt.requestFocus();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Records a screen view on every resume, named by the same string used as the toolbar
        // title.
        SensorsUtils.trackAppViewScreen(this, getString(R.string.email_signup));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels the countdown so it does not keep ticking and touching views after the activity
        // is destroyed.
        timer.cancel();
    }

    /**
     * Forwards to SensorsUtils.track_click with this activity as the context, so callers pass only
     * the four labels.
     */
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath)
    {
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }

}
