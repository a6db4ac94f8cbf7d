/*
 * Shows the account-and-binding screen. It loads a grouped menu from the endpoint passed in the
 * launching intent, flattens it into one list for MenuAdapter, and lets the user bind or unbind
 * third-party accounts. WeChat binding is a chain of steps: a WXLoginEvent carrying a code
 * triggers the token request, then the profile request, then a POST to the wechat_binding
 * endpoint. Weibo binding runs through the SDK's SsoHandler, whose result arrives via
 * onActivityResult, then a UsersAPI profile lookup, then a POST to weibo_binding. Every successful
 * bind or unbind reloads the menu through onRefreshList, which refills the shared dataList.
 */
package com.valneno.smileback.activity.userhome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.adapter.userhome.MenuAdapter;
import com.valneno.smileback.bean.MineDataBean;
import com.valneno.smileback.bean.SecondaryMenuBean;
import com.valneno.smileback.callbacks.ErrorsCallback;
import com.valneno.smileback.callbacks.SecondaryMenuCallback;
import com.valneno.smileback.callbacks.WXAccessTokenCallback;
import com.valneno.smileback.callbacks.WXUserInfoCallback;
import com.valneno.smileback.event.FinishEvent;
import com.valneno.smileback.event.WXLoginEvent;
import com.valneno.smileback.models.EmptyResponse;
import com.valneno.smileback.models.WXAccessToken;
import com.valneno.smileback.models.weibo.ErrorInfo;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.share.JDXLWxUtils;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 账号与绑定
 */

public class BindingListActivity extends BaseMenuActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.menu_rv) RecyclerView menuRv;
    @BindView(R.id.user_id_tv) TextView userIdTv;

    /**
     * Created in initSecondaryMenu; fetchSecondaryMenuData checks it for null only when choosing
     * the loading indicator.
     */
    private MenuAdapter menuAdapter;
    /**
     * Shown in the empty-view slot when the first load fails; tapping it retries as a first load.
     */
    private View netErrorView;
    /**
     * Flattened items from the last non-empty response. It stays null until then, and the same
     * instance is cleared and refilled on each reload, so onOperateFail can push it back into the
     * adapter.
     */
    private List<MineDataBean.DataBean.MenuBean> dataList;
    /**
     * Taken from the "API" extra and used by every menu fetch, which calls contains on it, so the
     * activity expects that extra to be present.
     */
    private String mApi;

    //微博验证
    private Oauth2AccessToken mAccessToken;
    private AuthInfo mAuthInfo;
    private SsoHandler mSsoHandler;
    /**
     * Weibo user id parsed from the token, kept as a field so mListener can send it along with the
     * profile string.
     */
    private long mUid;
    private UsersAPI mUsersAPI;

    /**
     * This screen returns no URL here and loads its menu from mApi instead.
     */
    @Override public String getUrl() {
        return null;
    }

    /**
     * Order matters: ButterKnife must bind before initAppBar and initSecondaryMenu use the views,
     * and mApi must be set before fetchSecondaryMenuData builds its URL. The toolbar keeps the
     * loading title until the first response supplies one.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_list);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("API") != null) {
            mApi = getIntent().getStringExtra("API");
        }
        initAppBar(toolbar, getString(R.string.loading));
        initSecondaryMenu();
        // Formats the user-id label with an empty id until a response carries a session user id.
        userIdTv.setText(String.format(getString(R.string.my_user_id_tv), ""));
        fetchSecondaryMenuData(true);
        initWeibo();
    }

    private void initSecondaryMenu() {
        menuAdapter = new MenuAdapter(this, null);
        menuAdapter.setBinding(true);
        // Vertical scrolling is switched off in the layout manager itself, so the list does not
        // scroll on its own.
        menuRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        menuRv.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap and a switch tap both hand the tapped item to performItemClick;
                // position indexes the adapter's current data.
                performItemClick(menuAdapter.getData().get(position));
            }
        });

        //解析开关按钮点击数据
        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.switch_btn:

                        performItemClick(menuAdapter.getData().get(position));

                        break;
                    // The unbind link opens a confirmation only when the item has a non-empty
                    // account id; other items ignore the tap.
                    case R.id.unbingding_tv:
                        if (!TextUtils.isEmpty(menuAdapter.getData().get(position).getAccount_id())) {
                            showUnbindDialog(menuAdapter.getData().get(position).getAccount_id());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Inflated against the list's parent without attaching it, so its layout params resolve
        // but it appears only once set as the empty view.
        netErrorView = getLayoutInflater().inflate(R.layout.layout_menu_net_error, (ViewGroup) menuRv.getParent(), false);
        netErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchSecondaryMenuData(true);
            }
        });
    }

    /**
     * The dialog cannot be cancelled by back or outside taps, so the user must pick unbind or
     * cancel, and cancel does nothing.
     */
    private void showUnbindDialog(final String accountId) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(getString(R.string.unbinding_dialog_content));
        dialog.setPositiveButton(getString(R.string.unbinding_tv),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unbind(accountId);
                    }
                });

        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    private void unbind(String accountId) {
        // Posts to the unbind endpoint for accountId with the device token in the X-JDXL header. A
        // response without errors reloads the menu and confirms with a toast; otherwise the
        // server's error detail is shown. A network failure only shows a toast.
        OkHttpUtils.post()
                .url(JDXLClient.BASE_API + JDXLClient.getUnBindApi(accountId))
                .addHeader("X-JDXL", JDXLApplication.getInstance()
                        .getDeviceToken())
                .build()
                .execute(new ErrorsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络错误，请重试");
                    }

                    @Override
                    public void onResponse(EmptyResponse response, int id) {
                        if (response.errors == null) {
                            onRefreshList();
                            JDXLToastUtils.showShortToast("账号已解绑");
                        } else {
                            JDXLToastUtils.showLongToast(response.errors.getDetail());
                        }
                    }
                });

    }

    @Override
    public void onOperateFail() {
        // Puts the last loaded dataList back into the adapter so the rows show the state from the
        // server, then reports the failure.
        menuAdapter.setNewData(dataList);
        JDXLToastUtils.showShortToast("操作失败请重试");
    }

    @Override
    public void onRefreshList() {
        // Reloads as a later load, so a progress dialog is used instead of the empty view and the
        // title is left alone.
        fetchSecondaryMenuData(false);
    }

    /**
     * isFirstLoading selects the feedback: true uses the empty-view slot (loading layout, then
     * netErrorView on failure) and sets the title from the response; false shows a progress dialog
     * that is dismissed on either outcome.
     */
    private void fetchSecondaryMenuData(final boolean isFirstLoading) {
        if (menuAdapter != null) {
            if (isFirstLoading) {
                menuAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_menu_list, (ViewGroup) menuRv.getParent(),
                        false));
            } else {
                showProgressDialog(this, "", "", true);
            }
        }
        // mApi may already be absolute; BASE_API is prefixed only when mApi does not contain it,
        // so "/api/v1/x" becomes BASE_API + "/api/v1/x".
        OkHttpUtils.get().url(mApi.contains(JDXLClient.BASE_API) ? mApi : JDXLClient.BASE_API + mApi)
                .addHeader("X-JDXL", JDXLApplication.getInstance()
                        .getDeviceToken())
                .build()
                .execute(new SecondaryMenuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isFirstLoading) {
                            menuAdapter.setEmptyView(netErrorView);
                        } else {
                            dismissProgressDialogCycle();
                        }
                    }

                    @Override
                    public void onResponse(SecondaryMenuBean response, int id) {
                        if (isFirstLoading) {
                            setTitle(response.getData().getTitle());
                        } else {
                            dismissProgressDialogCycle();
                        }

                        // A missing or empty menu leaves dataList and the adapter untouched, so
                        // the earlier rows stay on screen.
                        if (response.getData().getMenu() != null && !response.getData().getMenu().isEmpty()) {
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            } else {
                                dataList.clear();
                            }

                            // One flag per flattened item, marking which items get the divider.
                            List<Boolean> dividerFlagList = new ArrayList<>();
                            for (List<MineDataBean.DataBean.MenuBean> sublist : response.getData().getMenu()) {
                                dataList.addAll(sublist);

                                //计算右侧分隔线
                                for (int i = 0, l = sublist.size() - 1; i < l; i++) {
                                    dividerFlagList.add(false);
                                }
                                dividerFlagList.add(true);
                            }

                            // Counts items whose binding is 1; binding controls are shown only
                            // when more than one is bound, so a single bound account gives count 1
                            // and setShowBinding(false).
                            int count = 0;
                            for (MineDataBean.DataBean.MenuBean menuBean : dataList) {
                                if (menuBean.getBinding() == 1) {
                                    count++;
                                }
                            }

                            menuAdapter.setShowBinding(count > 1);

                            // Clears the flag of the very last item, so groups of sizes 2 and 3
                            // turn false,true,false,false,true into false,true,false,false,false.
                            // The list has at least one entry here because each group adds one.
                            dividerFlagList.set(dividerFlagList.size() - 1, false);

                            menuAdapter.setNewData(dataList);

                            menuAdapter.setDividerFlag(dividerFlagList);
                        }
                        // The label updates on any load, but only when meta, session and a
                        // non-empty user id are all present.
                        if (response.getMeta() != null && response.getMeta().getSession() != null && !TextUtils.isEmpty(response.getMeta().getSession().getUser_id())) {
                            userIdTv.setText(String.format(getString(R.string.my_user_id_tv), response.getMeta().getSession().getUser_id()));
                        }

                    }
                });

    }

    @Subscribe
    public void finish(FinishEvent event) {
        // Closes this screen only when the event's flag equals this class's simple name; other
        // flags are ignored.
        if (event.getmFlag().equals(getClass().getSimpleName())) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a screen view on every resume, not just on creation.
        SensorsUtils.trackAppViewScreen(this,"账号与绑定");
    }
    private void setTitle(String title) {
        // Empty titles are skipped so the toolbar keeps its loading text.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
    }

    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String
            xpath) {
        // Forwards the click details to SensorsUtils with this activity as context.
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }

    public static Intent createIntent(Context context, String api) {
        Bundle bundle = new Bundle();
        // Stores api under "API", the extra that onCreate reads into mApi.
        bundle.putString("API", api);
        Intent intent = new Intent(context, BindingListActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * ======微信登录授权===========================================================
     */

    @Override
    public void bindWechat() {
        // After the base call it shows a toast and starts WeChat sign-in; the flow resumes in
        // onWXEvent when a WXLoginEvent arrives.
        super.bindWechat();
        JDXLToastUtils.showLongToast("正在唤醒微信...");
        JDXLWxUtils.signIn();
    }

    /**
     * ======微博登录授权===========================================================
     */
    //微博登录
    @Override
    public void bindWeibo() {
        super.bindWeibo();
        // mSsoHandler from initWeibo must exist here; the authorization result comes back through
        // onActivityResult, which hands it to the handler.
        mSsoHandler.authorize(new SelfWeiboAuthListener());
    }

    /**
     * Success moves to the UI thread, stores the token and, only if its session is valid, requests
     * the profile and saves the token; an invalid session does nothing. Cancel and failure only
     * show toasts.
     */
    private class SelfWeiboAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken oauth2AccessToken) {
            BindingListActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    mAccessToken = oauth2AccessToken;
                    if (mAccessToken.isSessionValid()) {
                        // 保存 Token 到 SharedPreferences
                        mUid = Long.parseLong(mAccessToken.getUid());
                        mUsersAPI = new UsersAPI(BindingListActivity.this, "YOUR_WEIBO_APP_KEY", mAccessToken);
                        // The profile result arrives in mListener, which reads mUid, so mUid is
                        // assigned first.
                        mUsersAPI.show(mUid, mListener);
                        AccessTokenKeeper.writeAccessToken(BindingListActivity.this, mAccessToken);
                    }
                }
            });
        }

        @Override
        public void cancel() {
            JDXLToastUtils.showShortToast("取消登录");
        }

        @Override
        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
            JDXLToastUtils.showLongToast(wbConnectErrorMessage.getErrorMessage());
        }
    }

    /**
     * A non-empty profile string is posted with mUid to weibo_binding, and an empty one shows a
     * failure toast. On an exception a toast appears only when the message parses into ErrorInfo;
     * otherwise nothing is shown.
     */
    private RequestListener mListener = new RequestListener() {
        @Override
        public void onComplete(String s) {
            if (!TextUtils.isEmpty(s)) {
                bindWeibo(String.valueOf(mUid), s);
            } else {
                JDXLToastUtils.showShortToast("登录失败");
            }

        }

        @Override
        public void onWeiboException(WeiboException e) {
            ErrorInfo info = ErrorInfo.parse(e.getMessage());
            if (info != null) {
                JDXLToastUtils.showShortToast("微博会话失败");
            }
        }
    };

    @Subscribe
    public void onWXEvent(WXLoginEvent event) {
        // Exchanges the code carried by the event for an access token, the second step of WeChat
        // binding.
        fetchWXAccessToken(event.getCode());
    }

    //获取用户access_token
    private void fetchWXAccessToken(String code) {
        // An errcode in the response shows errmsg. Otherwise the flow continues only when unionid,
        // openid and access_token are all non-empty, and stops silently if any is empty.
        OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth2/access_token?")
                .addParams("appid", "YOUR_WX_APP_ID")
                .addParams("secret", "YOUR_WX_APP_SECRET")
                .addParams("code", code)
                .addParams("grant_type", "authorization_code")
                .build()
                .execute(new WXAccessTokenCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络异常");
                    }

                    @Override
                    public void onResponse(WXAccessToken response, int id) {
                        if (response.errcode != null) {
                            JDXLToastUtils.showLongToast(response.errmsg);
                        } else if (!TextUtils.isEmpty(response.unionid) && !TextUtils.isEmpty(response.openid) && !TextUtils.isEmpty(response
                                .access_token)) {
                            fetchUserInfo(response.access_token, response.unionid, response.openid);
                        }
                    }
                });
    }

    //获取用户信息
    private void fetchUserInfo(String accessToken, final String unionId, final String openID) {
        // Requests the WeChat profile with the token and openid; the error path also dismisses the
        // progress dialog.
        OkHttpUtils.post().url("https://api.weixin.qq.com/sns/userinfo?")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("access_token", accessToken)
                .addParams("openid", openID)
                .build()
                .execute(new WXUserInfoCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络异常,请重试");
                        dismissProgressDialogCycle();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw response string is passed on unchanged as the user info,
                        // together with unionId and openId.
                        if (response != null) {
                            bindWechat(unionId, openID, response);
                        } else {
                            JDXLToastUtils.showShortToast("获取微信信息失败，请重试");
                        }
                    }
                });
    }

    private void bindWechat(String unionId, String openId, String userInfo) {

        // Sends the ids and the raw profile as user_account form fields. On success it shows a
        // toast and reloads the menu; server errors show their detail.
        OkHttpUtils.post().url(JDXLClient.BASE_API + "/api/v1/user_accounts/wechat_binding")
                .addHeader("X-JDXL", JDXLApplication.getInstance()
                        .getDeviceToken())
                .addParams("user_account[union_id]", unionId)
                .addParams("user_account[open_id]", openId)
                .addParams("user_account[user_info]", userInfo)
                .build()
                .execute(new ErrorsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络异常，请重试");
                    }

                    @Override
                    public void onResponse(EmptyResponse response, int id) {
                        if (response.errors == null) {
                            JDXLToastUtils.showShortToast("绑定成功");
                            onRefreshList();
                        } else {
                            JDXLToastUtils.showLongToast(response.errors.getDetail());
                        }
                    }
                });
    }
    //======微博登录===================================================================================

    //初始化微博api
    private void initWeibo() {
        // Creates the SSO handler tied to this activity and loads any saved token, which the next
        // successful authorization replaces.
        mSsoHandler = new SsoHandler(this);
        mAccessToken = AccessTokenKeeper.readAccessToken(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing results to the handler is what reaches SelfWeiboAuthListener; the null check
        // covers results that arrive before initWeibo.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void bindWeibo(String uid, String userInfo) {

        // Posts the Weibo uid and the raw profile string; success and error handling mirror the
        // WeChat binding.
        OkHttpUtils.post().url(JDXLClient.BASE_API + "/api/v1/user_accounts/weibo_binding")
                .addHeader("X-JDXL", JDXLApplication.getInstance()
                        .getDeviceToken())
                .addParams("user_account[uid]", uid)
                .addParams("user_account[user_info]", userInfo)
                .build()
                .execute(new ErrorsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络异常，请重试");
                    }

                    @Override
                    public void onResponse(EmptyResponse response, int id) {
                        if (response.errors == null) {
                            JDXLToastUtils.showShortToast("绑定成功");
                            onRefreshList();
                        } else {
                            JDXLToastUtils.showLongToast(response.errors.getDetail());
                        }

                    }
                });
    }
}
