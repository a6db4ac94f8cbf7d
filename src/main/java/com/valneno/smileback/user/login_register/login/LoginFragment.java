/*
 * Handles the login screen, which offers account and password login, WeChat and Weibo login, a
 * forgotten password link and a phone dial shortcut. Every login path ends in login(), which sends
 * a parameter map to LoginRegisterVM.valid and dismisses the fragment once the response has no
 * errors. Third-party login goes through LoginAuthorize, which reports back through onComplete,
 * onCancel or onError; a loading dialog shown before each request is closed by one of those
 * callbacks or by login()'s observer.
 */
package com.valneno.smileback.user.login_register.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.weibo.SinaWeibo;

import com.valneno.smileback.R;
import com.valneno.smileback.base.BaseActivity;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.user.login_register.LoginAuthorize;
import com.valneno.smileback.user.login_register.LoginRegisterData;
import com.valneno.smileback.user.login_register.LoginRegisterVM;
import com.valneno.smileback.user.login_register.forgot.ForgotActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, LoginAuthorize.Delegate {

    private EditText usernameEdit;
    private EditText passwordEdit;

    /**
     * One view model per fragment serves both the password login and the third-party login
     * requests.
     */
    private LoginRegisterVM vm = new LoginRegisterVM();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login, null);
        usernameEdit = (EditText) view.findViewById(R.id.login_username);
        passwordEdit = (EditText) view.findViewById(R.id.login_password);
        view.findViewById(R.id.login_password_eye).setOnClickListener(this);
        view.findViewById(R.id.login_forgot).setOnClickListener(this);
        view.findViewById(R.id.login_enter).setOnClickListener(this);
        view.findViewById(R.id.login_wechat).setOnClickListener(this);
        view.findViewById(R.id.login_weibo).setOnClickListener(this);
        view.findViewById(R.id.login_tel).setOnClickListener(this);
        return view;
    }

    /**
     * 登录
     *
     * @param type   账号授权的类型
     * @param params 登录的参数
     */
    private void login(LoginRegisterVM.ValidType type, Map<String, String> params) {
        // Both account and password login and third-party login end here; the type tells vm.valid
        // which kind of account the params describe.
        vm.valid(type, params, new Observer<Response<LoginRegisterData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<LoginRegisterData> response) {

                // The response can arrive after the host activity is gone, so the loading dialog
                // and toast are skipped in that case.
                if (getActivity() == null || getActivity().isDestroyed()) return;

                dismissLoadingDialog();
                if (response.errors == null) {
                    // An error-free response closes the login fragment.
                    dismiss();
                } else {
                    UIUtils.makeToast(getContext(), response.errors.detail);
                }
            }

            @Override
            public void onError(Throwable e) {

                if (getActivity() == null || getActivity().isDestroyed()) return;

                dismissLoadingDialog();
                UIUtils.makeToast(getContext(), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // 密码是否显示
            case R.id.login_password_eye:
                TextView textView = (TextView) view;
                boolean selected = !textView.isSelected();
                textView.setSelected(selected);
                textView.setText(selected ? R.string.icon_eye_selected : R.string.icon_eye_normal);
                // The caret position is kept across the input type change, as on the reset screen.
                int position = passwordEdit.getSelectionStart();
                passwordEdit.setInputType(selected ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordEdit.setSelection(position);
                break;

            // 忘记密码
            case R.id.login_forgot:
                show(ForgotActivity.class, new BaseActivity.ResultDelegate() {
                    @Override
                    public void onResult(Intent data) {
                        // ForgotActivity sets "dismiss" to true only after a successful reset, so
                        // the login screen closes only then; other results leave it open.
                        if (data.getBooleanExtra("dismiss", false)) {
                            dismiss();
                        }
                    }
                });
                break;

            // 登录
            case R.id.login_enter:
                String username = usernameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    UIUtils.makeToast(getContext(), R.string.login_username_empty);
                    return;
                }

                String password = passwordEdit.getText().toString().trim();
                // Only emptiness is checked here; format and length rules apply on the reset
                // screen alone.
                if (TextUtils.isEmpty(password)) {
                    UIUtils.makeToast(getContext(), R.string.login_password_empty);
                    return;
                }

                showLoadingDialog(getString(R.string.login_ing));
                Map<String, String> params = new HashMap<>();
                // Uses the same account_id key as the reset request, with password instead of
                // new_password.
                params.put("user_account[account_id]", username);
                params.put("user_account[password]", password);
                login(LoginRegisterVM.ValidType.Normal, params);
                break;

            // 微信登录
            case R.id.login_wechat:

            // 微博登录
            case R.id.login_weibo:

                // 获取登录类型
                Context context = getContext();
                // No context means the fragment is detached, so authorization is not started.
                if (context == null) return;

                // Both buttons share this case; the clicked view id picks the platform name passed
                // to LoginAuthorize.
                String type = view.getId() == R.id.login_wechat ? Wechat.Name : SinaWeibo.Name;
                // The loading dialog stays up while the third-party app runs and is closed by
                // onCancel, onError or login()'s result.
                showLoadingDialog(getString(R.string.login_ing));

                new LoginAuthorize(context, this).authorize(type);
                break;

            // 拨打电话
            case R.id.login_tel:

                // The number is taken from the button's own text with spaces removed, e.g. "12 34"
                // becomes "1234".
                String telString = ((TextView) view).getText().toString().replace(" ", "");

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + telString));
                startActivity(dialIntent);
                break;
        }
    }

    /**
     * LoginAuthorize has already built the params from the third-party account, so they go
     * straight to login() with the loading dialog still showing.
     */
    @Override
    public void onComplete(LoginRegisterVM.ValidType type, Map<String, String> params) {
        login(type, params);
    }

    @Override
    public void onCancel() {
        // Closes the dialog opened before authorization and tells the user the login was
        // cancelled.
        dismissLoadingDialog();
        UIUtils.makeToast(getContext(), R.string.login_cancel);
    }

    @Override
    public void onError(String message) {
        dismissLoadingDialog();
        // Shows the error message passed back from LoginAuthorize.
        UIUtils.makeToast(getContext(), message);
    }
}
