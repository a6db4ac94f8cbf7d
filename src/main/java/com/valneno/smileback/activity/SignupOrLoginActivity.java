/*
 * Hosts a two-page login/signup pager with tab headers, plus a Weibo single sign-on path that ends
 * in a server login. Intent extras choose the first page and a flag; tab taps and page swipes both
 * go through updateUI so the tabs and the pager stay in step. A WeiboLoginEvent starts SSO
 * authorization, and AuthListener turns the result into a token and a user-info request. mListener
 * passes the user-info response to weiboLogin, which posts it to the backend and then routes by
 * flag or to a survey. onActivityResult must forward to mSsoHandler, or the authorization result
 * never reaches AuthListener.
 */
package com.valneno.smileback.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.SurveyActivity;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.callbacks.LoginSignupCallback;
import com.valneno.smileback.event.LoginEvent;
import com.valneno.smileback.event.WebRefreshEvent;
import com.valneno.smileback.event.WeiboLoginEvent;
import com.valneno.smileback.fragment.LoginFragment;
import com.valneno.smileback.fragment.SignupFragment;
import com.valneno.smileback.models.LoginOrSignup;
import com.valneno.smileback.models.weibo.ErrorInfo;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.ForbiddenViewPager;
import com.valneno.smileback.weibo.AccessTokenKeeper;
import com.valneno.smileback.weibo.UsersAPI;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SignupOrLoginActivity extends JDXLActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ImageView mLoginTabBottomLine;
    private ImageView mSignupTabBottomLine;
    private TextView mLoginTab;
    private TextView mSignupTab;
    private ForbiddenViewPager mViewPager;
    /**
     * Starting page index from the "SIGNUP_OR_LOGIN" extra, defaulting to 0 (login); initViewPager
     * reads it before updateUI runs.
     */
    private int item;
    /**
     * Value of the "IS_STACK_EMPTY" extra, defaulting to 1. Close and back open HomeActivity first
     * only when it is 0. After a Weibo login, 1 just finishes, 2 broadcasts WebRefreshEvent, and
     * others open home. It is also handed to both fragments and to SurveyActivity.
     */
    private int flag;
    private ProgressDialog mLoginProgressDialog;

    // 获取当前已保存过的 Token
    private Oauth2AccessToken mAccessToken ;
    /** 用于获取微博用户信息的API */
    private UsersAPI mUsersAPI;

    /**
     * Set in AuthListener.onComplete before the user-info request starts, because mListener reads
     * it again when the response arrives.
     */
    private long mUid;

    private SsoHandler mSsoHandler;
    private AuthInfo mAuthInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_or_login);
        // Both extras are read before initView, since the pager setup, updateUI and the fragments'
        // arguments all use item and flag.
        item = getIntent().getIntExtra("SIGNUP_OR_LOGIN",0);
        flag = getIntent().getIntExtra("IS_STACK_EMPTY",1);
        initView(item);
        // AuthInfo carries the app key, redirect URL and requested scopes; the SsoHandler built
        // from it is shared by onWeiboEvent and onActivityResult.
        mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mSsoHandler = new SsoHandler(this, mAuthInfo);
        // Token saved earlier; a successful authorization replaces it.
        mAccessToken = AccessTokenKeeper.readAccessToken(this);

    }


    /**
     * A WeiboLoginEvent posted on EventBus starts SSO authorization, whose outcome is delivered to
     * a new AuthListener.
     */
    @Subscribe
    public void onWeiboEvent(WeiboLoginEvent event) {
        mSsoHandler.authorize(new AuthListener());
    }

    class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);

            // Only a valid session goes on to the user-info request and saves the token.
            // Long.parseLong throws if the uid is not numeric. An invalid session shows nothing to
            // the user.
            if (mAccessToken.isSessionValid()) {
                mUid = Long.parseLong(mAccessToken.getUid());
                mUsersAPI = new UsersAPI(SignupOrLoginActivity.this,"YOUR_WEIBO_APP_KEY",mAccessToken);
                // Asynchronous; the result arrives in mListener, not here.
                mUsersAPI.show(mUid,mListener);
                AccessTokenKeeper.writeAccessToken(SignupOrLoginActivity.this, mAccessToken);

            } else {
                String code = values.getString("code", "");

            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            JDXLToastUtils.showShortToast("微博启动失败");
        }

        @Override
        public void onCancel() {
            JDXLToastUtils.showShortToast("取消登录");
        }
    }


    /**
     * An empty user-info response counts as a failed login. Otherwise the raw response text is
     * sent unchanged to the backend as the user info.
     */
    private RequestListener mListener = new RequestListener() {
        @Override
        public void onComplete(String response) {
            if (!TextUtils.isEmpty(response)) {
                weiboLogin(String.valueOf(mUid),response);
            }else {
                JDXLToastUtils.showShortToast("登录失败");
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // A toast appears only when the exception message parses into an ErrorInfo; otherwise
            // the failure is silent.
            ErrorInfo info = ErrorInfo.parse(e.getMessage());
            if (info != null) {
                JDXLToastUtils.showShortToast("微博会话失败");
            }
        }
    };


    /**
     * The pager must exist before updateUI, which ends with mViewPager.setCurrentItem.
     */
    private void initView(int item) {
        LinearLayout magicButton = (LinearLayout) findViewById(R.id.magic_btn);
        mLoginTab = (TextView) findViewById(R.id.login_tab);
        mSignupTab = (TextView) findViewById(R.id.signup_tab);
        mLoginTabBottomLine = (ImageView) findViewById(R.id.login_tab_line);
        mSignupTabBottomLine = (ImageView) findViewById(R.id.signup_tab_line);
        RelativeLayout loginTabContainer = (RelativeLayout) findViewById(R.id.login_tab_container);
        RelativeLayout signupTabContainer = (RelativeLayout) findViewById(R.id.signup_tab_container);

        magicButton.setOnClickListener(this);
        loginTabContainer.setOnClickListener(this);
        signupTabContainer.setOnClickListener(this);
        initViewPager();
        updateUI(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.magic_btn:
                // With flag 0, HomeActivity is started before this screen finishes; any other flag
                // just finishes. finish does not end the method, so the tracking call still runs.
                if (flag == 0) {
                    Intent intent = new Intent(this,HomeActivity.class);
                    startActivity(intent);
                }
                finish();
                trackActivityBack(this,R.id.magic_btn);
                break;
            case R.id.login_tab_container:
                // updateUI moves the pager, and the resulting onPageSelected calls updateUI again
                // with the same index, which is harmless. The tracked positions 1 and 2 are
                // one-based, unlike the page indexes 0 and 1.
                updateUI(0);
                trackTab(1,R.id.login_tab_container,"登录标签");
                break;
            case R.id.signup_tab_container:
                updateUI(1);
                trackTab(2,R.id.signup_tab_container,"注册标签");
                break;
            default:
                break;
        }
    }

    /**
     * Marks the chosen tab selected and shows only its underline; INVISIBLE keeps the hidden
     * line's layout space. For example, item 1 selects the signup text and hides the login line.
     * Other values leave the tabs unchanged but are still passed to setCurrentItem.
     */
    private void updateUI(int item) {
        switch (item) {
            case 0:
                mLoginTab.setSelected(true);
                mSignupTab.setSelected(false);
                mLoginTabBottomLine.setVisibility(View.VISIBLE);
                mSignupTabBottomLine.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mLoginTab.setSelected(false);
                mSignupTab.setSelected(true);
                mLoginTabBottomLine.setVisibility(View.INVISIBLE);
                mSignupTabBottomLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        mViewPager.setCurrentItem(item);
    }

    private void initViewPager() {
        mViewPager = (ForbiddenViewPager) findViewById(R.id.signup_or_login_view_pager);
        mViewPager.addOnPageChangeListener(this);
        // Each page gets a new fragment whose arguments carry flag. FragmentPagerAdapter calls
        // getItem only when the fragment manager holds no fragment for that position. Since
        // getCount is 2, the null default branch is never requested.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                Bundle bundle = new Bundle();
                bundle.putInt("IS_STACK_EMPTY",flag);
                switch (position) {
                    case 0:
                        fragment = new LoginFragment();
                        fragment.setArguments(bundle);
                        break;
                    case 1:
                        fragment = new SignupFragment();
                        fragment.setArguments(bundle);
                        break;
                    default:
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mViewPager.setAdapter(fragmentPagerAdapter);
        // Shows the intent's starting page; updateUI then sets the same page again.
        mViewPager.setCurrentItem(item);
    }

    @Subscribe
    public void onMainThread(LoginEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Mirrors the close button: flag 0 opens HomeActivity before finishing.
        switch (flag) {
            case 0:
                Intent intent = new Intent(this,HomeActivity.class);
                startActivity(intent);
                break;
        }
        finish();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tab highlight in sync when the page changes by swipe or programmatically.
     */
    @Override
    public void onPageSelected(int position) {
        updateUI(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        if (mSsoHandler != null) {
            // The Weibo client returns its result through this activity result; without forwarding
            // it, AuthListener is never called.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    private void back() {
        finish();
    }

    private void backToRefresh() {
        EventBus.getDefault().post(new WebRefreshEvent());
        finish();
    }

    /**
     * 微博登录.
     *
     */

    private void weiboLogin(String uid, String userInfo) {
        // The progress dialog is shown before the request, and every response or error branch
        // dismisses it. The request sends the device token header, the uid, the user-info JSON and
        // the device info.
        mLoginProgressDialog = initCircleProgressDialog(this, "登录", "正在登录..", false);
        showProgressDialogCycle(mLoginProgressDialog);
        OkHttpUtils.post().url(JDXLClient.BASE_API + "/api/v1/user_accounts/weibo_valid")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken()) // 请求头
                .addParams("user_account[uid]", uid)
                .addParams("user_account[user_info]", userInfo)
                .addParams("device", JDXLApplication.getInstance().getDeviceInfo())
                .build()
                .execute(new LoginSignupCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络异常,请重试");
                        dismissProgressDialogCycle(mLoginProgressDialog);
                    }

                    @Override
                    public void onResponse(final LoginOrSignup response, int id) {
                        // Success requires both no errors and a meta. The session is cached before
                        // any navigation, so the next screen sees it. A survey URL overrides the
                        // flag routing by opening SurveyActivity with the URL and flag.
                        if (response.errors == null) {
                            if (response.meta != null) {
                                cacheSession(response.meta.getSession());
                                dismissProgressDialogCycle(mLoginProgressDialog);
                                if (response.data.survey == null) {
                                    // flag 1 finishes and flag 2 broadcasts WebRefreshEvent before
                                    // finishing. Any other value, including 0, starts HomeActivity
                                    // and then finishes.
                                    if (flag == 1) {
                                        back();
                                    } else if (flag == 2) {
                                        backToRefresh();
                                    } else {
                                        openHome();
                                    }
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url",response.data.survey);
                                    bundle.putInt("FLAG",flag);
                                    openActivity(SurveyActivity.class,bundle);
                                    finish();
                                }

                            } else {
                                JDXLToastUtils.showShortToast("未知的错误发生了");
                                dismissProgressDialogCycle(mLoginProgressDialog);
                            }
                        } else {
                            // Server-reported errors are shown with their detail text; the session
                            // is not cached.
                            JDXLToastUtils.showShortToast(response.errors.getDetail());
                            dismissProgressDialogCycle(mLoginProgressDialog);
                        }
                    }
                });

    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Screen name attached to this activity's tracking events.
        return SensorsUtils.trackActivity("登录注册");
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Sends three values: the tab key for the one-based position, the tapped view's id, and the
     * tab label.
     */
    private void trackTab(int position, int id, String content) {
        SensorsUtils.track3(this, new String[]{
                SensorscConfig.trackTab(position),
                String.valueOf(id),
                content});
    }

    /**
     * Static so other screens can record a toolbar back-button tap with the same five values:
     * toolbar type, "-1", the button key for index 0, the child view id and the back title.
     */
    public static void trackActivityBack(Context context, int childID) {
        SensorsUtils.track5(context, new String[]{
                SensorscConfig.TYPE_TOOLBAR,
                "-1",
                SensorscConfig.trackButton(0),
                String.valueOf(childID),
                SensorscConfig.TITLE_BACK});
    }
}
