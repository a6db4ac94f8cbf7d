/*
 * Signs a user in, either with an account and password or through WeChat, then caches the session
 * and decides where to go next. The password path validates both inputs, posts them to the backend
 * and shows a progress dialog. The WeChat path starts from a code arriving as a WXLoginEvent: it
 * trades the code for an access token, fetches the user profile and posts both to the backend.
 * Both paths share mLoginProgressDialog and the flag read from the fragment arguments, which picks
 * between opening the home screen, just finishing, or finishing after posting a refresh event.
 */
package com.valneno.smileback.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.code19.library.VerificationUtils;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.ForgetPasswordActivity;
import com.valneno.smileback.activity.HomeActivity;
import com.valneno.smileback.activity.web.SurveyActivity;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.callbacks.LoginSignupCallback;
import com.valneno.smileback.callbacks.WXAccessTokenCallback;
import com.valneno.smileback.callbacks.WXUserInfoCallback;
import com.valneno.smileback.event.BuildWebSocketEvent;
import com.valneno.smileback.event.WXLoginEvent;
import com.valneno.smileback.event.WebRefreshEvent;
import com.valneno.smileback.event.WeiboLoginEvent;
import com.valneno.smileback.models.LoginOrSignup;
import com.valneno.smileback.models.WXAccessToken;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;
import com.valneno.smileback.utils.JDXLRemoveUnderlineUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.JDXLWxUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is its own click and touch listener. Clicks arrive through the binding class, and
 * touches come from the two service text views registered in init().
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener , View.OnTouchListener {

    @BindView(R.id.username_login_etv)
    TextInputEditText usernameLoginEtv;
    @BindView(R.id.password_login_etv)
    TextInputEditText passwordLoginEtv;
    @BindView(R.id.login_page_forget_password_tv)
    TextView loginPageForgetPasswordTv;
    @BindView(R.id.login_page_login_btn)
    Button loginPageLoginBtn;
    @BindView(R.id.wechat_login_rl)
    RelativeLayout wechatLoginRl;

    @BindView(R.id.service_phone_tv)
    TextView servicePhoneTv;
    @BindView(R.id.service_email_tv)
    TextView serviceEmailTv;
    @BindView(R.id.weibo_login_rl)
    RelativeLayout weiboLoginRl;

    /**
     * Sent as the appid and secret query parameters when the WeChat code is exchanged for an
     * access token.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * Shared by both login paths: it is reassigned each time a login starts and dismissed by the
     * network callbacks on failure or once a session is cached.
     */
    private ProgressDialog mLoginProgressDialog;

    /**
     * Filled from the token response and read again in the user-info callback, which refuses to
     * continue if either id is still null.
     */
    private String mOpenID = null;
    private String mUnionID = null;

    /**
     * Navigation mode from the IS_STACK_EMPTY argument: 0 opens the home screen, 1 just finishes,
     * and 2 finishes after posting a web refresh. It is also forwarded to the survey and
     * forgot-password screens.
     */
    private int flag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the WeChat code event reach onWXEvent; the matching unregister is
        // in onDestroyView.
        EventBus.getDefault().register(this);  // 注册
        // The fragment must be created with arguments: with none, getArguments() returns null and
        // this line throws. A missing key falls back to 0, the open-home mode.
        flag = getArguments().getInt("IS_STACK_EMPTY", 0);
    }

    @Nullable
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Nullable
    @Override
    public void init() {
        initCustomerService(mRootView);

        // These touch listeners only record analytics, and onTouch does not consume the event.
        servicePhoneTv.setOnTouchListener(this);
        serviceEmailTv.setOnTouchListener(this);

        // Lets the keyboard's Go action run the same validate-then-login sequence as the login
        // button.
        passwordLoginEtv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    // The && short-circuits, so the password is checked only after the account
                    // passes, and at most one error toast appears.
                    if (checkUsername() && checkPassWord()) {
                        login();
                        // The request starts before the dialog is created, and the callbacks
                        // dismiss whatever mLoginProgressDialog holds when they run.
                        mLoginProgressDialog = initCircleProgressDialog(mActivity, "登录", "正在登录..", false);
                        showProgressDialogCycle(mLoginProgressDialog);
                    }
                    // The Go action is reported as handled even when validation fails, so the
                    // keyboard does nothing further; any other action returns false.
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Receives the authorization code from the WeChat sign-in and begins the token exchange.
     */
    @Subscribe
    public void onWXEvent(WXLoginEvent event) {
        fetchWXAccessToken(event.getCode());
    }

    private void fetchWXAccessToken(String code) {
        // A GET that exchanges the code for an access token plus the openid and unionid, with
        // every value sent as a query parameter.
        OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth2/access_token?").addParams("appid", APP_ID).addParams("secret", SECRET).addParams("code", code).addParams("grant_type", "authorization_code").build().execute(new WXAccessTokenCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                JDXLToastUtils.showShortToast("网络异常");
            }

            @Override
            public void onResponse(WXAccessToken response, int id) {
                // A non-null errcode means the exchange was rejected. Its message is shown and
                // nothing else happens; no dialog has been opened yet on this path.
                if (response.errcode != null) {
                    JDXLToastUtils.showLongToast(response.errmsg);
                } else {
                    // On the WeChat path the dialog first appears here, after a valid token, and
                    // stays until fetchUserInfo or wxLogin fails or finishes.
                    mLoginProgressDialog = initCircleProgressDialog(mActivity, "登录", "正在登录..", false);
                    showProgressDialogCycle(mLoginProgressDialog);

                    // Stored in fields because the user-info callback checks them before calling
                    // wxLogin.
                    mOpenID = response.openid;
                    mUnionID = response.unionid;
                    fetchUserInfo(response.access_token, mOpenID);
                }
            }
        });
    }

    /**
     * 美化客服控件
     *
     * @param rootView 根view
     */
    private void initCustomerService(View rootView) {
        JDXLRemoveUnderlineUtils.removeTvUnderline(servicePhoneTv);
        JDXLRemoveUnderlineUtils.removeTvUnderline(serviceEmailTv);
    }

    /**
     * Shows a toast and returns false for an empty or invalid account. The account passes when the
     * text is exactly 11 characters long or matches the library's email pattern, so a 10-character
     * entry that is not an email fails.
     */
    private boolean checkUsername() {
        boolean isPass = false;
        if (usernameLoginEtv.length() == 0) {
            JDXLToastUtils.showShortToast("请输入手机号/邮箱");
        } else if (usernameLoginEtv.length() == 11 || VerificationUtils.matcherEmail(usernameLoginEtv.getText().toString())) {
            isPass = true;
        } else {
            JDXLToastUtils.showShortToast("手机号/邮箱是无效的");
        }
        return isPass;
    }

    /**
     * The password needs at least 6 characters. An empty field and a 5-character one each get
     * their own toast and return false, while 6 or more pass with no other check.
     */
    private boolean checkPassWord() {
        boolean isPass = false;
        if (passwordLoginEtv.length() == 0) {
            JDXLToastUtils.showShortToast("请填写密码");
        } else if (passwordLoginEtv.length() < 6) {
            JDXLToastUtils.showShortToast("密码错误");
        } else {
            isPass = true;
        }
        return isPass;
    }

    private void fetchUserInfo(String accessToken, String openID) {
        // Asks WeChat for the profile of openID and passes the body on unparsed, as the user_info
        // value for the backend.
        OkHttpUtils.post().url("https://api.weixin.qq.com/sns/userinfo?").addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken()).addParams("access_token", accessToken).addParams("openid", openID).build().execute(new WXUserInfoCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                JDXLToastUtils.showShortToast("网络异常,请重试");
                dismissProgressDialogCycle(mLoginProgressDialog);
            }

            @Override
            public void onResponse(String response, int id) {
                // Continues only when both stored ids and the body are present; otherwise the
                // dialog is closed so the screen is not left blocked.
                if (mOpenID != null && mUnionID != null && response != null) {
                    wxLogin(mOpenID, mUnionID, response);
                } else {
                    JDXLToastUtils.showShortToast("openid或unionid为空!");
                    dismissProgressDialogCycle(mLoginProgressDialog);
                }
            }
        });
    }

    private void login() {
        // Posts the entered account and password together with the device info, and sends the
        // device token in the X-JDXL header.
        OkHttpUtils.post().url(JDXLClient.BASE_API + "/api/v1/user_accounts/valid").addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken()).addParams("user_account[account_id]", usernameLoginEtv.getText().toString()).addParams("user_account[password]", passwordLoginEtv.getText().toString()).addParams("device", JDXLApplication.getInstance().getDeviceInfo()).build().execute(new LoginSignupCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                JDXLToastUtils.showShortToast("网络异常,请重试");
                dismissProgressDialogCycle(mLoginProgressDialog);
            }

            @Override
            public void onResponse(LoginOrSignup response, int id) {
                // Success needs no errors and a meta block. Each failure branch shows a toast and
                // dismisses the dialog, and an error's detail text comes from the server.
                if (response.errors == null) {

                    if (response.meta != null) {
                        // The session is cached before any navigation or finish call.
                        cacheSession(response.meta.getSession());
                        dismissProgressDialogCycle(mLoginProgressDialog);
                        // Without a survey link the flag decides the next step. A flag other than
                        // 0, 1 or 2 matches no case, so the fragment stays open with the dialog
                        // already dismissed.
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
                            // With a survey, its path is appended to BASE_URL and the flag is
                            // passed along as FLAG; then the host activity finishes.
                            Bundle bundle = new Bundle();
                            bundle.putString("url", JDXLClient.BASE_URL + response.data.survey);
                            bundle.putInt("FLAG", flag);
                            openActivity(SurveyActivity.class, bundle);
                            mActivity.finish();
                        }
                        // Runs for both the survey and the non-survey outcome, after the
                        // navigation call.
                        JDXLApplication.getInstance().updateDistinctId();
                    } else {
                        JDXLToastUtils.showShortToast("未知的错误发生了");
                        dismissProgressDialogCycle(mLoginProgressDialog);
                    }
                } else {
                    JDXLToastUtils.showShortToast(response.errors.getDetail());
                    dismissProgressDialogCycle(mLoginProgressDialog);
                }
            }
        });
    }

    private void wxLogin(String openid, String unionid, String userInfo) {
        // Sends the WeChat ids and the raw profile text to the backend instead of a password.
        OkHttpUtils.post().url(JDXLClient.BASE_API + "/api/v1/user_accounts/wechat_valid").addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken()).addParams("user_account[open_id]", openid).addParams("user_account[union_id]", unionid).addParams("user_account[user_info]", userInfo).addParams("device", JDXLApplication.getInstance().getDeviceInfo()).build().execute(new LoginSignupCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                JDXLToastUtils.showShortToast("网络异常,请重试");
                dismissProgressDialogCycle(mLoginProgressDialog);
            }

            @Override
            public void onResponse(LoginOrSignup response, int id) {
                if (response.errors == null) {

                    if (response.meta != null) {
                        cacheSession(response.meta.getSession());
                        dismissProgressDialogCycle(mLoginProgressDialog);
                        // Same outcomes as login(), except that any flag other than 1 or 2 opens
                        // the home screen, not only 0.
                        if (response.data.survey == null) {
                            if (flag == 1) {
                                back();
                            } else if (flag == 2) {
                                backToRefresh();
                            } else {
                                openHome();
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", response.data.survey);
                            bundle.putInt("FLAG", flag);
                            openActivity(SurveyActivity.class, bundle);
                            mActivity.finish();
                        }
                    } else {
                        JDXLToastUtils.showShortToast("未知的错误发生了");
                        dismissProgressDialogCycle(mLoginProgressDialog);
                    }
                } else {
                    JDXLToastUtils.showShortToast(response.errors.getDetail());
                    dismissProgressDialogCycle(mLoginProgressDialog);
                }
            }
        });
    }

    /**
     * Every exit path posts BuildWebSocketEvent and then finishes the host activity; this one
     * starts HomeActivity first.
     */
    private void openHome() {
        openActivity(HomeActivity.class);
        EventBus.getDefault().post(new BuildWebSocketEvent());
        mActivity.finish();
    }

    private void back() {
        EventBus.getDefault().post(new BuildWebSocketEvent());
        mActivity.finish();
    }

    /**
     * Posts WebRefreshEvent ahead of BuildWebSocketEvent, then finishes.
     */
    private void backToRefresh() {
        EventBus.getDefault().post(new WebRefreshEvent());
        EventBus.getDefault().post(new BuildWebSocketEvent());
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The binding class wires these four views to this method through a debouncing listener, and
     * the id switch routes each of them.
     */
    @OnClick({R.id.login_page_forget_password_tv, R.id.login_page_login_btn, R.id.wechat_login_rl, R.id.weibo_login_rl})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_page_forget_password_tv:
                Intent intent = new Intent(mActivity.getApplicationContext(), ForgetPasswordActivity.class);
                // Forwards the flag under the same IS_STACK_EMPTY key that this fragment reads.
                intent.putExtra("IS_STACK_EMPTY", flag);
                mActivity.startActivity(intent);
                trackSingle(v.getId(), "忘记密码");
                break;
            case R.id.login_page_login_btn:
                // The click is tracked whether or not validation passes, and the dialog is created
                // after the request starts.
                if (checkUsername() && checkPassWord()) {
                    login();
                    mLoginProgressDialog = initCircleProgressDialog(mActivity, "登录", "正在登录..", false);
                    showProgressDialogCycle(mLoginProgressDialog);
                }
                trackSingle(v.getId(), "登录按钮");
                break;
            case R.id.wechat_login_rl:
                JDXLToastUtils.showLongToast("正在唤醒微信...");
                // The login continues only when a WXLoginEvent later reaches onWXEvent.
                JDXLWxUtils.signin(mActivity);
                trackSingle(v.getId(), "微信登录");
                break;
            case R.id.weibo_login_rl:
                JDXLToastUtils.showShortToast("正在唤醒微博...");
                // Only posts an event on the default bus; this fragment takes no further part in
                // Weibo login.
                EventBus.getDefault().post(new WeiboLoginEvent());
                trackSingle(v.getId(), "微博登录");
                break;
        }
    }

    /**
     * Records a button event with the view id as text and a readable label.
     */
    private void trackSingle(int idRes, String name) {
        SensorsUtils.track3(mActivity, SensorscConfig.trackButton(0), String.valueOf(idRes), name);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Tracking only on ACTION_UP gives one event per tap, not one per touch phase.
        if(event.getAction() == MotionEvent.ACTION_UP){
            switch (v.getId()){
                case R.id.service_phone_tv:
                    SensorsUtils.track3(mActivity, SensorscConfig.trackButton(0), String.valueOf(servicePhoneTv.getId()), servicePhoneTv.getText().toString());
                    break;
                case R.id.service_email_tv:
                    SensorsUtils.track3(mActivity, SensorscConfig.trackButton(0), String.valueOf(serviceEmailTv.getId()), serviceEmailTv.getText().toString());
                    break;
            }
        }

        // Returning false leaves the touch unconsumed, so the text views still handle it normally.
        return false;
    }
}
