/*
 * Runs the password reset screen in two stages: first a text code is requested for the entered
 * phone number or email, then the account is reset with that code and a new password. Tapping "get
 * code" opens a RegisterCodeDialog, which calls back into reloadImageCode and checkImageCode as
 * its CodeDelegate; a valid image code makes smsCode send the text and starts a 60-second
 * countdown that keeps the button disabled. Submitting sends the account, new password and text
 * code to vm.valid, and on success finishes with a result flagged "dismiss" so the caller can
 * close the login screens too.
 */
package com.valneno.smileback.user.login_register.forgot;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.base.BaseActivity;
import com.valneno.smileback.common.StringUtils;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.user.login_register.LoginRegisterData;
import com.valneno.smileback.user.login_register.LoginRegisterVM;
import com.valneno.smileback.user.login_register.register.RegisterCodeDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgotActivity extends BaseActivity implements View.OnClickListener, RegisterCodeDialog.CodeDelegate {

    private EditText usernameEdit;
    private TextView codeGetView;
    private EditText codeEdit;
    private EditText passwordEdit;

    private RegisterCodeDialog codeDialog;
    /**
     * Counts down 60 seconds in 1-second ticks after a text is sent; it is started only from
     * checkImageCode's success branch and cancelled and nulled in onDestroy.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division, e.g. 42500 ms left gives "42".
            codeGetView.setText(getString(R.string.register_code_wait, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Puts the button back to its enabled "get code" text and colour, matching the reset
            // done when sending fails.
            codeGetView.setEnabled(true);
            codeGetView.setText(R.string.register_code_get);
            codeGetView.setTextColor(codeGetView.getContext().getResources().getColor(R.color.button));
        }
    };
    private LoginRegisterVM vm = new LoginRegisterVM();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        usernameEdit = (EditText) findViewById(R.id.forgot_username);
        codeGetView = (TextView) findViewById(R.id.forgot_code_get);
        codeGetView.setOnClickListener(this);
        codeEdit = (EditText) findViewById(R.id.forgot_code);
        passwordEdit = (EditText) findViewById(R.id.forgot_password);
        findViewById(R.id.forgot_password_eye).setOnClickListener(this);
        findViewById(R.id.forgot_enter).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a still-open code dialog so it does not outlive the activity window.
        if (codeDialog != null && codeDialog.isShowing()) {
            codeDialog.dismiss();
        }
        timer.cancel();
        // Nulling the timer lets the late success callback at the timer.start() check skip
        // restarting it after the activity is gone.
        timer = null;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // 获取短信验证码
            case R.id.forgot_code_get:

                String username = usernameEdit.getText().toString().trim();
                // Accepts the username only if it matches the phone or the email pattern; the
                // submit path checks length 11 instead.
                if (TextUtils.isEmpty(username) || (!StringUtils.isPhone(username) && !StringUtils.isEmail(username))) {
                    UIUtils.makeToast(this, R.string.register_username_error);
                    return;
                }

                // The dialog is built once and reused, and its delegate is set to this activity so
                // its refresh and confirm actions reach reloadImageCode and checkImageCode.
                if (codeDialog == null) {
                    codeDialog = new RegisterCodeDialog(ForgotActivity.this);
                    codeDialog.delegate = ForgotActivity.this;
                }
                // A second tap while the dialog is up returns here, so no second image fetch
                // starts.
                if (codeDialog.isShowing()) {
                    return;
                }
                codeDialog.show();

                // 刷新验证码图片
                reloadImageCode(codeDialog);

                break;

            // 提交并且登录
            case R.id.forgot_enter:
                String registerUsername = usernameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(registerUsername)) {
                    UIUtils.makeToast(this, R.string.register_username_error);
                    return;
                }
                // Anything that is not exactly 11 characters must be a valid email, e.g. a
                // 10-digit number is rejected.
                if (registerUsername.length() != 11 && !StringUtils.isEmail(registerUsername)) {
                    UIUtils.makeToast(this, R.string.register_username_error);
                    return;
                }

                String smsCode = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode)) {
                    UIUtils.makeToast(this, R.string.register_code_empty);
                    return;
                }

                String password = passwordEdit.getText().toString().trim();
                // Passwords shorter than 6 characters after trimming are rejected, e.g. "abc12"
                // with 5 characters.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    UIUtils.makeToast(this, R.string.register_password_empty);
                    return;
                }

                showLoadingDialog(getString(R.string.forgot_ing));

                Map<String, String> params = new HashMap<>();
                params.put("user_account[account_id]", registerUsername);
                params.put("user_account[new_password]", password);
                // The text code goes in the token field; the map keys are the bracketed form names
                // the server call expects.
                params.put("user_account[token]", smsCode);

                vm.valid(LoginRegisterVM.ValidType.Normal, params, new Observer<Response<LoginRegisterData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<LoginRegisterData> response) {
                        dismissLoadingDialog();
                        // A response with no errors means the reset succeeded; the result Intent's
                        // "dismiss" flag is read by LoginFragment's ResultDelegate, which then
                        // closes itself.
                        if (response.errors == null) {
                            // 登录成功。把登录/注册页面全部消掉
                            Intent data = new Intent();
                            data.putExtra("dismiss", true);
                            dismiss(data);
                        } else {
                            // Server-side failures keep the activity open and show the error's
                            // detail text.
                            UIUtils.makeToast(ForgotActivity.this, response.errors.detail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        UIUtils.makeToast(ForgotActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;

            // 切换密码是否显示
            case R.id.forgot_password_eye:
                TextView textView = (TextView) view;
                boolean selected = !textView.isSelected();
                textView.setSelected(selected);
                textView.setText(selected ? R.string.icon_eye_selected : R.string.icon_eye_normal);
                // The cursor position is saved before the input type changes and restored
                // afterwards so the caret stays where it was.
                int position = passwordEdit.getSelectionStart();
                // Selected shows plain text; unselected adds the password variation, which masks
                // the characters.
                passwordEdit.setInputType(selected ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordEdit.setSelection(position);
                break;
        }
    }

    @Override
    public void reloadImageCode(final RegisterCodeDialog dialog) {
        vm.imageCode(new Observer<Response<LoginRegisterVM.ImageCodeData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<LoginRegisterVM.ImageCodeData> response) {
                // Updates the activity's codeDialog field, not the dialog argument, and only when
                // the response has data and the activity is alive; failures leave the old image in
                // place.
                if (codeDialog != null && response != null && response.data != null && !isDestroyed()) {
                    codeDialog.setCode(response.data.image_path);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void checkImageCode(RegisterCodeDialog dialog, String code) {

        String username = usernameEdit.getText().toString().trim();
        // The username is checked again here because it may have been edited while the dialog was
        // open.
        if (TextUtils.isEmpty(username) || (username.length() != 11 && !StringUtils.isEmail(username))) {
            UIUtils.makeToast(this, R.string.login_username_empty);
            return;
        }

        // The button is disabled and shown as sending so repeated taps can't start a second
        // request while one is pending.
        codeGetView.setEnabled(false);
        codeGetView.setText(R.string.register_code_sending);
        codeGetView.setTextColor(codeGetView.getContext().getResources().getColor(R.color.des));

        // 发送验证码
        vm.smsCode(username, code, "sign_in", new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response response) {

                String message;
                // 获取短信失败
                if (response.errors != null) {
                    message = response.errors.detail;
                    if (codeDialog != null) {
                        // A rejected image code marks the dialog with an error and fetches a fresh
                        // image, since the same image is not reused.
                        codeDialog.setCodeError();
                        reloadImageCode(codeDialog);
                    }

                    // Re-enables the button so the user can try again without waiting for a
                    // countdown.
                    codeGetView.setEnabled(true);
                    codeGetView.setText(R.string.register_code_get);
                    codeGetView.setTextColor(codeGetView.getContext().getResources().getColor(R.color.button));

                } else {
                    // 短信发送成功
                    message = getString(R.string.register_code_successful);
                    if (codeDialog != null) {
                        // On success the dialog closes, the countdown starts and focus moves to
                        // the text code field for entry.
                        codeDialog.dismiss();
                    }
                    if (timer != null) {
                        timer.start();
                    }
                    codeEdit.requestFocus();
                }
                UIUtils.makeToast(ForgotActivity.this, message);
            }

            @Override
            public void onError(Throwable e) {
                // Network failures only restore the button; no toast is shown on this path.
                codeGetView.setEnabled(true);
                codeGetView.setText(R.string.register_code_get);
                codeGetView.setTextColor(codeGetView.getContext().getResources().getColor(R.color.button));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
