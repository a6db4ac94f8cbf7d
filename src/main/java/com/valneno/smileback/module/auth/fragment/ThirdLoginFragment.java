/*
 * Offers WeChat and Weibo login buttons and links to the agreement pages, and marks whichever of
 * the two was the last login method. A login tap shows a loading dialog and starts
 * AuthThirdAuthorize with this fragment as its Delegate. A completed authorization hands the
 * platform's raw data to AuthVM.loginByThird, whose ApiObserver either opens the login-success
 * flow or, for the bind-required server code, opens phone binding. Each delegate and observer
 * outcome hides the loading dialog before acting.
 */
package com.valneno.smileback.module.auth.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.api.ApiException;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.module.auth.AuthVM;
import com.valneno.smileback.module.auth.BindPhoneActivity;
import com.valneno.smileback.module.auth.LoginActivity;
import com.valneno.smileback.module.auth.helper.AuthConfig;
import com.valneno.smileback.module.auth.helper.AuthConstants;
import com.valneno.smileback.module.auth.helper.AuthThirdAuthorize;
import com.valneno.smileback.module.auth.helper.AuthTrackHelper;
import com.valneno.smileback.module.auth.model.AuthInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public class ThirdLoginFragment extends JDBaseFragment implements View.OnClickListener, AuthThirdAuthorize.Delegate {

    /**
     * Created in the constructor, so the third-party login call in onComplete always has a view
     * model to use.
     */
    private AuthVM vm;

    public ThirdLoginFragment() {
        vm = new AuthVM();
    }

    @Override
    public Integer onCreateViewId() {
        return R.layout.auth_fragment_third_login;
    }

    @Override
    public void onViewCreated(View parentView) {
        super.onViewCreated(parentView);
        parentView.findViewById(R.id.wechat).setOnClickListener(this);
        parentView.findViewById(R.id.weibo).setOnClickListener(this);
        parentView.findViewById(R.id.auth_use_protocol).setOnClickListener(this);
        parentView.findViewById(R.id.auth_privacy_protocol).setOnClickListener(this);
        // Reads the persisted method; its default is LOGIN_TYPE_CODE, so after a code or password
        // login, or on first launch, neither tip is shown.
        int type = AuthConfig.getInstance().getLoginType();
        switch (type) {
            case AuthConfig.LOGIN_TYPE_WECHAT:
                parentView.findViewById(R.id.wechat_login_tip).setVisibility(View.VISIBLE);
                break;
            case AuthConfig.LOGIN_TYPE_WEIBO:
                parentView.findViewById(R.id.weibo_login_tip).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = getActivity();
        // With no host activity the click is still reported to the auto-track helper before
        // returning, so each click is counted exactly once on both exits.
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.auth_use_protocol:
                AuthTrackHelper.track(activity)
                        .elementContent("use_protocol")
                        .track();
                WebActivity.showWeb(AuthConstants.URL_SERVICE_AGREEMENT, activity);
                break;
            case R.id.auth_privacy_protocol:
                AuthTrackHelper.track(activity)
                        .elementContent("privacy_protocol")
                        .track();
                WebActivity.showWeb(AuthConstants.URL_APPLE_PRIVACY, activity);
                break;
            case R.id.wechat:
                AuthTrackHelper.track(activity)
                        .elementContent("WeChat_login")
                        .track();
                thirdLogin(AuthThirdAuthorize.TYPE_WECHAT);
                break;
            case R.id.weibo:
                AuthTrackHelper.track(activity)
                        .elementContent("microblog_login")
                        .track();
                thirdLogin(AuthThirdAuthorize.TYPE_WEIBO);
                break;
        }
        // Reached for every view id, including ids not handled by the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void thirdLogin(@AuthThirdAuthorize.Type int type) {
        // The dialog stays up until one of the Delegate callbacks or the login observer hides it.
        showLoadingDialog(R.string.auth_tip_authorize);
        new AuthThirdAuthorize(getContext(), this).authorize(type);
    }

    @Override
    public void onComplete(@AuthThirdAuthorize.Type int type, String data) {
        // The login flows need the host as a JDBaseActivity; when detached, nothing further
        // happens.
        JDBaseActivity activity = (JDBaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        vm.loginByThird(type, data, new ApiObserver<ApiResponse<AuthInfo>>() {
            @Override
            protected void onStart() {
                // Runs when the login request starts and swaps the authorizing message for the
                // logging-in message.
                showLoadingDialog(R.string.auth_tip_login);
            }

            @Override
            protected void onSuccess(ApiResponse<AuthInfo> result) {
                hideLoadingDialog();
                // Maps the authorize type to the persisted login type: TYPE_WECHAT (1) becomes
                // LOGIN_TYPE_WECHAT (3), any other value becomes LOGIN_TYPE_WEIBO (4).
                int loginType = (type == AuthThirdAuthorize.TYPE_WECHAT) ? AuthConfig.LOGIN_TYPE_WECHAT : AuthConfig.LOGIN_TYPE_WEIBO;
                LoginActivity.startLoginSuccess(activity, loginType);
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                // A server error carrying API_CODE_BIND also carries AuthInfo, whose code is
                // passed to phone binding; if that data is null, the error falls through to the
                // toast.
                if (e.isServerError() && e.getCode() == AuthConstants.API_CODE_BIND) {
                    AuthInfo authInfo = (AuthInfo) e.getData();
                    if (authInfo != null) {
                        int loginType = (type == AuthThirdAuthorize.TYPE_WECHAT) ? AuthConfig.LOGIN_TYPE_WECHAT : AuthConfig.LOGIN_TYPE_WEIBO;
                        BindPhoneActivity.start(activity, authInfo.code, loginType);
                        return;
                    }
                }
                UIUtils.makeToast(getContext(), e.getMessage());
            }

        });
    }

    @Override
    public void onCancel() {
        // Called when the user backs out of the platform's authorization screen.
        hideLoadingDialog();
        UIUtils.makeToast(getContext(), R.string.auth_third_login_cancel);
    }

    @Override
    public void onError(String msg) {
        hideLoadingDialog();
        // The message already comes localized from AuthThirdAuthorize, such as a not-installed
        // notice.
        UIUtils.makeToast(getContext(), msg);
    }

}
