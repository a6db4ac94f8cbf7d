/*
 * Hosts a two-page login/signup pager and a Weibo single sign-on flow, and closes itself once an
 * account session is obtained. Launch extras pick the starting page and a stack situation that
 * later decides where to go on leaving: straight back, back with a web refresh event, or to the
 * home screen first. A WeiboLoginEvent starts SSO authorization, and the auth listener stores the
 * token and uid, then fetches the Weibo user profile. The profile JSON is posted with the uid to
 * the backend weibo_valid endpoint, whose reply either caches a session and leaves or opens a
 * survey page.
 */
package com.valneno.smileback.activity.account;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.HomeActivity;
import com.valneno.smileback.activity.web.SurveyActivity;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.callbacks.LoginSignupCallback;
import com.valneno.smileback.event.LoginFinishEvent;
import com.valneno.smileback.event.WebRefreshEvent;
import com.valneno.smileback.event.WeiboLoginEvent;
import com.valneno.smileback.fragment.LoginFragment;
import com.valneno.smileback.fragment.account.SignupFragment;
import com.valneno.smileback.models.LoginOrSignup;
import com.valneno.smileback.models.weibo.ErrorInfo;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.ForbiddenViewPager;
import com.valneno.smileback.weibo.UsersAPI;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignupOrLoginActivity extends JDXLActivity {
    /**
     * Holds a Usage ordinal that doubles as the pager index, so Login (0) opens page 0 and Signup
     * (1) opens page 1.
     */
    private int usage = Usage.Login.ordinal();
    /**
     * Holds a StackSituation ordinal (Empty 0, NoneWebActivity 1, HasWebActivity 2) that decides
     * the exit path on back and after a Weibo login.
     */
    private int stackSituation = StackSituation.NoneWebActivity.ordinal();
    private static String USAGE_KEY = "USAGE";
    /**
     * Also used as the argument key when the stack situation is passed to both pager fragments.
     */
    public static String STACK_COUNT_KEY = "STACK_COUNT";

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.signup_or_login_tabl)
    TabLayout signupOrLoginTabl;
    @BindView(R.id.signup_or_login_view_pager)
    ForbiddenViewPager signupOrLoginViewPager;

    /** 微博认证授权类 */
    private AuthInfo mAuthInfo;
    /** 微博Web 授权接口类 提供登陆等功能 */
    private SsoHandler mSsoHandler;
    /** 获取用户信息接口类 */
    private UsersAPI mUsersAPI;
    /** 封装了 "access_token"，"expires_in"，"refresh_token"， 并提供了他们的管理功能 */
    private Oauth2AccessToken mAccessToken;
    /** 微博用户 uid */
    private long mUid;

    @Override
    public String getUrl() {
        // No page URL is associated with this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signup_or_login);

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras the field defaults remain, so the screen opens on the login page with
        // NoneWebActivity.
        if (null != bundle) {
            usage = bundle.getInt(USAGE_KEY, Usage.Login.ordinal());
            stackSituation = bundle.getInt(STACK_COUNT_KEY, StackSituation.NoneWebActivity.ordinal());
        }

        initView();

        // Runs after the view setup and only creates the SSO handler and loads any saved token, so
        // Weibo authorization can start from here on.
        initWeibo();
    }

    private void initView() {
        initViewPager();

        initTabLayout();
    }

    private void initViewPager() {
        signupOrLoginViewPager.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public int getCount() {
                // Fixed at two pages: login at index 0, signup at index 1.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                // Each page gets its own Bundle, so both fragments receive the current stack
                // situation.
                Bundle bundle =  new Bundle();
                bundle.putInt(STACK_COUNT_KEY, stackSituation);
                switch (position) {
                    case 0:
                        fragment = new LoginFragment();
                        fragment.setArguments(bundle);
                        break;
                    case 1:
                        fragment = new SignupFragment();
                        fragment.setArguments(bundle);
                        break;
                }
                return fragment;
            }
        });

        // Creates the tabs from the pager adapter, so the custom tab views below can only be
        // attached after this call.
        signupOrLoginTabl.setupWithViewPager(signupOrLoginViewPager, true);
        // Selects the start page from usage; for example Signup has ordinal 1 and opens the signup
        // page.
        signupOrLoginViewPager.setCurrentItem(usage);

        TabLayout.Tab loginTabItem = signupOrLoginTabl.getTabAt(0);
        TabLayout.Tab signupTabItem = signupOrLoginTabl.getTabAt(1);
        // getTabAt returns null for an index out of range, hence the checks before setting custom
        // views.
        if (loginTabItem != null) {
            loginTabItem.setCustomView(R.layout.tab_login);
        }
        if (signupTabItem != null) {
            signupTabItem.setCustomView(R.layout.tab_signup);
        }
    }

    private void initTabLayout() {
        signupOrLoginTabl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with tab taps and records which module was opened for
                // analytics.
                signupOrLoginViewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    trackClick("", "登录模块", "", "");
                } else if (tab.getPosition() == 1) {
                    trackClick("", "注册模块", "", "");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        // Empty means nothing sits beneath this screen, so Home is started before this activity
        // finishes.
        if (stackSituation == StackSituation.Empty.ordinal()) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
        back();
        trackClick("", SensorsUtils.VALUE_BACK, "", "");
    }

    @Override
    public void onBackPressed() {
        // Case 0 is the Empty ordinal, mirroring the back-icon handler; unlike that handler, no
        // click is tracked here.
        switch (stackSituation) {
            case 0:
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        back();
    }

    /**
     * Used after a Weibo login when stackSituation is Empty.
     */
    private void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        back();
    }

    /**
     * Common exit used by the back handlers and by the login routes.
     */
    private void back() {
        finish();
    }

    private void backToRefresh() {
        // Announces the login to WebRefreshEvent subscribers before this screen finishes; chosen
        // when stackSituation is HasWebActivity.
        EventBus.getDefault().post(new WebRefreshEvent());
        back();
    }

    @Subscribe
    public void onMainThread(LoginFinishEvent event) {
        this.finish();
    }

    /**
     * Ordinals are stored in extras and used as pager indexes, so reordering the constants changes
     * which page opens.
     */
    public enum Usage {
        Login, Signup
    }

    /**
     * onBackPressed compares against the literal 0, so Empty must stay first.
     */
    public enum StackSituation {
        Empty, NoneWebActivity, HasWebActivity
    }

    /**
     * Stores only ordinals, which onCreate reads back under USAGE_KEY and STACK_COUNT_KEY.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull SignupOrLoginActivity.Usage usage, @NonNull StackSituation count) {
        Intent intent = new Intent(context, SignupOrLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(USAGE_KEY, usage.ordinal());
        bundle.putInt(STACK_COUNT_KEY, count.ordinal());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a screen view on each resume, not just on creation.
        SensorsUtils.trackAppViewScreen(this, "登录注册");
    }

    /**
     * 微博用户授权监听器。
     */
    private class SelfWeiboAuthListener implements WbAuthListener {
        /**
         * The token is applied on the UI thread; only a valid session goes on to fetch the profile
         * and persist the token, otherwise nothing further happens.
         */
        @Override
        public void onSuccess(final Oauth2AccessToken oauth2AccessToken) {
            SignupOrLoginActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = oauth2AccessToken;
                    if(mAccessToken.isSessionValid()){
                        mUid = Long.parseLong(mAccessToken.getUid());
                        mUsersAPI = new UsersAPI(SignupOrLoginActivity.this, "YOUR_WEIBO_APP_KEY", mAccessToken);
                        // The profile result arrives in mListener, which continues with
                        // weiboLogin.
                        mUsersAPI.show(mUid, mListener);
                        AccessTokenKeeper.writeAccessToken(SignupOrLoginActivity.this, mAccessToken);
                    }
                }
            });
        }

        @Override
        public void cancel() {
            // Cancelled authorization only shows a toast; the screen stays open.
            JDXLToastUtils.showShortToast("取消登录");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            JDXLToastUtils.showLongToast(errorMessage.getErrorMessage());
        }
    }

    @Subscribe
    public void onWeiboEvent(WeiboLoginEvent event) {
        // Each event creates a new listener and starts authorization; the SSO result comes back
        // through onActivityResult.
        mSsoHandler.authorize(new SelfWeiboAuthListener());
    }

    /**
     * 微博 OpenAPI 回调接口。
     */
    private RequestListener mListener = new RequestListener() {
        @Override
        public void onComplete(String response) {
            // An empty body counts as a failed login; otherwise the raw profile JSON is sent to
            // the backend together with the stored uid.
            if (!TextUtils.isEmpty(response)) {
                weiboLogin(String.valueOf(mUid), response);
            } else {
                JDXLToastUtils.showShortToast("登录失败");
            }
        }
        @Override
        public void onWeiboException(WeiboException e) {
            // The toast appears only when the exception message parses as a Weibo error; other
            // exceptions show nothing.
            ErrorInfo info = ErrorInfo.parse(e.getMessage());
            if (info != null) {
                JDXLToastUtils.showShortToast("微博会话失败");
            }
        }
    };

    private void initWeibo() {
        // Created once here; onActivityResult forwards results only while it exists.
        mSsoHandler = new SsoHandler(SignupOrLoginActivity.this);
        // 读取已保存的授权令牌
        mAccessToken = AccessTokenKeeper.readAccessToken(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
        if (mSsoHandler != null) {
            // The handler then reports to the SelfWeiboAuthListener passed to authorize.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 微博登录
     * @param uid 微博uid
     * @param userInfo 微博用户信息
     */
    private void weiboLogin(String uid, String userInfo) {
        // Non-cancelable dialog; every callback branch below dismisses it before routing or
        // showing a toast.
        showProgressDialog(this, "登录", "正在登录..", false);
        // Posts the Weibo uid and profile JSON with the device token header and device info; the
        // callback parses the reply into LoginOrSignup.
        OkHttpUtils.post()
                .url(JDXLClient.BASE_API + "/api/v1/user_accounts/weibo_valid")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("user_account[uid]", uid)
                .addParams("user_account[user_info]", userInfo)
                .addParams("device", JDXLApplication.getInstance().getDeviceInfo())
                .build()
                .execute(new LoginSignupCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络异常,请重试");
                        dismissProgressDialogCycle();
                    }

                    @Override
                    public void onResponse(LoginOrSignup response, int id) {
                        // Success needs no errors and a present meta; the session is cached before
                        // any navigation.
                        if (response.errors == null) {
                            if (response.meta != null) {
                                cacheSession(response.meta.getSession());
                                dismissProgressDialogCycle();
                                // Without a survey URL the exit depends on stackSituation:
                                // NoneWebActivity just closes, HasWebActivity closes and posts a
                                // refresh, and Empty starts Home first.
                                if (response.data.survey == null) {
                                    if (stackSituation == StackSituation.NoneWebActivity.ordinal()) {
                                        back();
                                    } else if (stackSituation == StackSituation.HasWebActivity.ordinal()) {
                                        backToRefresh();
                                    } else {
                                        openHome();
                                    }
                                } else {
                                    // With a survey, SurveyActivity gets the URL and the stack
                                    // situation under FLAG, and this screen closes.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", response.data.survey);
                                    bundle.putInt("FLAG", stackSituation);
                                    openActivity(SurveyActivity.class, bundle);
                                    finish();
                                }
                            } else {
                                JDXLToastUtils.showShortToast("未知的错误发生了");
                                dismissProgressDialogCycle();
                            }
                        } else {
                            JDXLToastUtils.showShortToast(response.errors.getDetail());
                            dismissProgressDialogCycle();
                        }
                    }
                });
    }

    private void trackClick(@NonNull final String parentName, @NonNull final String name, @NonNull final String text, @NonNull String xpath) {
        // Forwards to the analytics helper with this activity as context.
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }
}
