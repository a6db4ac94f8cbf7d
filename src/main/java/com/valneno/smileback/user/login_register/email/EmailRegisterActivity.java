/*
 * Runs registration by email: the user enters an address, a mailed verification code and a
 * password, and must tick the agreement. Asking for the code goes through a picture-code dialog.
 * Tapping the get-code view opens RegisterCodeDialog, and reloadImageCode loads its picture. The
 * dialog calls back checkImageCode with what the user typed, which asks the server through
 * vm.smsCode to send the mail code. Success closes the dialog and starts a 60-second countdown on
 * the get-code view, while failure resets the view and loads a new picture. Submitting checks each
 * field locally before vm.valid, and on success closes this screen with a result intent.
 */
package com.valneno.smileback.user.login_register.email;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.base.BaseActivity;
import com.valneno.smileback.common.StringUtils;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.login_register.LoginRegisterData;
import com.valneno.smileback.user.login_register.LoginRegisterVM;
import com.valneno.smileback.user.login_register.register.RegisterCodeDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class EmailRegisterActivity extends BaseActivity implements View.OnClickListener, RegisterCodeDialog.CodeDelegate {

    private EditText usernameEdit;
    private TextView codeGetView;
    private EditText codeEdit;
    private EditText passwordEdit;
    private CheckBox agreeCheck;
    /**
     * Created on the first get-code tap and reused after that; it is both the dialog shown and,
     * through its delegate, the source of the reloadImageCode and checkImageCode calls.
     */
    private RegisterCodeDialog codeDialog;
    private LoginRegisterVM vm = new LoginRegisterVM();
    /**
     * Counts 60 seconds in 1-second steps after a mail code is sent, while the get-code view stays
     * disabled; onFinish enables it again.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division truncates, so 59500 ms left shows as 59.
            codeGetView.setText(getString(R.string.register_code_wait, String.valueOf(l / 1000)));
        }

        @Override
        public void onFinish() {
            codeGetView.setEnabled(true);
            codeGetView.setText(R.string.register_code_get);
            codeGetView.setTextColor(codeGetView.getContext().getResources().getColor(R.color.button));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_register);
        usernameEdit = findViewById(R.id.email_username);
        codeGetView = findViewById(R.id.email_code_get);
        codeGetView.setOnClickListener(this);
        codeEdit = findViewById(R.id.email_code);
        passwordEdit = findViewById(R.id.email_password);
        agreeCheck = findViewById(R.id.email_agree);
        findViewById(R.id.email_password_eye).setOnClickListener(this);
        findViewById(R.id.email_agreement).setOnClickListener(this);
        findViewById(R.id.email_enter).setOnClickListener(this);
        findViewById(R.id.email_tel).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a still-open dialog before the activity's window goes away.
        if (codeDialog != null && codeDialog.isShowing()) {
            codeDialog.dismiss();
        }
        // The timer is nulled after cancel, which is why the send-success path checks it for null
        // before starting it.
        timer.cancel();
        timer = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.email_code_get: {
                String username = usernameEdit.getText().toString().trim();
                // The address is checked before any dialog or request, so an empty or malformed
                // email only gets a toast.
                if (TextUtils.isEmpty(username) || !StringUtils.isEmail(username)) {
                    UIUtils.makeToast(this, R.string.register_email_error);
                    return;
                }
                if (codeDialog == null) {
                    codeDialog = new RegisterCodeDialog(this);
                    codeDialog.delegate = this;
                }
                // A second tap while the dialog is open does nothing, so no extra picture is
                // fetched.
                if (codeDialog.isShowing()) return;
                codeDialog.show();
                // The picture is requested only after show; its callback writes into codeDialog
                // when it arrives.
                reloadImageCode(codeDialog);
                break;
            }
            case R.id.email_password_eye: {
                TextView eye = (TextView) view;
                boolean isNormal = !eye.isSelected();
                eye.setSelected(isNormal);
                eye.setText(isNormal ? R.string.icon_eye_selected : R.string.icon_eye_normal);
                // Changing the input type resets the cursor, so its position is saved here and
                // restored afterwards.
                int index = passwordEdit.getSelectionStart();
                // Selected means visible, so plain text is used; otherwise the password variation
                // masks the input.
                int inputType = isNormal ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                passwordEdit.setInputType(inputType);
                passwordEdit.setSelection(index);
                break;
            }
            case R.id.email_agreement:
                WebActivity.showWeb(JDXLClient.URL_AGREEMENT, this);
                break;
            case R.id.email_enter: {
                String username = usernameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(username) || !StringUtils.isEmail(username)) {
                    UIUtils.makeToast(this, R.string.register_email_error);
                    return;
                }
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    UIUtils.makeToast(this, R.string.register_code_empty);
                    return;
                }
                String password = passwordEdit.getText().toString().trim();
                // The length is measured after trim, so "  abc12  " counts as 5 characters and is
                // rejected.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    UIUtils.makeToast(this, R.string.register_password_empty);
                    return;
                }
                if (!agreeCheck.isChecked()) {
                    UIUtils.makeToast(this, R.string.register_agreement_error);
                    return;
                }
                // The loading dialog is closed in both onNext and onError, so it never stays up
                // after the request ends.
                showLoadingDialog(getString(R.string.register_ing));
                Map<String, String> params = new HashMap<>();
                params.put("user_account[account_id]", username);
                params.put("user_account[new_password]", password);
                params.put("user_account[token]", code);
                // The typed mail code goes to the server as the token field, next to the account
                // and the new password.
                vm.valid(LoginRegisterVM.ValidType.Normal, params, new Observer<com.valneno.smileback.common.net.Response<LoginRegisterData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(com.valneno.smileback.common.net.Response<LoginRegisterData> response) {
                        dismissLoadingDialog();
                        // A response with no errors counts as success even if it carries no data;
                        // otherwise the server's error detail is shown and the form stays open.
                        if (response.errors == null) {
                            Intent intent = new Intent();
                            // The result intent carries dismiss=true so the screen that opened
                            // this one can tell registration succeeded.
                            intent.putExtra("dismiss", true);
                            dismiss(intent);
                        } else {
                            UIUtils.makeToast(EmailRegisterActivity.this, response.errors.detail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        UIUtils.makeToast(EmailRegisterActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            }
            case R.id.email_tel:
                // The number shown in the view is used with its spaces removed; ACTION_DIAL only
                // fills in the dialer and places no call.
                String tel = ((TextView) view).getText().toString();
                tel = tel.replace(" ", "");
                Uri uri = Uri.parse("tel:" + tel);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void reloadImageCode(RegisterCodeDialog dialog) {
        vm.imageCode(new Observer<com.valneno.smileback.common.net.Response<LoginRegisterVM.ImageCodeData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(com.valneno.smileback.common.net.Response<LoginRegisterVM.ImageCodeData> response) {
                // The response may arrive after the activity is destroyed, so it is dropped then,
                // as it is when the response or its data is missing.
                if (codeDialog == null) return;
                if (response == null || response.data == null) return;
                if (isDestroyed()) return;
                codeDialog.setCode(response.data.image_path);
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
        // The address is checked again because the user can edit it while the dialog is open.
        if (TextUtils.isEmpty(username) || !StringUtils.isEmail(username)) {
            UIUtils.makeToast(this, R.string.register_email_error);
            return;
        }
        // Disabling the view while sending blocks a second request until this one gives an answer.
        codeGetView.setEnabled(false);
        codeGetView.setText(R.string.register_code_sending);
        codeGetView.setTextColor(codeGetView.getContext().getResources().getColor(R.color.des));
        // The "sign_up" purpose marks the code as being for registration, and the picture code the
        // user typed goes with it.
        vm.smsCode(username, code, "sign_up", new Observer<com.valneno.smileback.common.net.Response>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(com.valneno.smileback.common.net.Response response) {
                String toast;
                // On a server error the picture is marked wrong and replaced with a new one, and
                // the get-code view is enabled again so the user can retry.
                if (response.errors != null) {
                    toast = response.errors.detail;
                    if (codeDialog != null) {
                        codeDialog.setCodeError();
                        reloadImageCode(codeDialog);
                    }
                    codeGetView.setEnabled(true);
                    codeGetView.setText(R.string.register_code_get);
                    codeGetView.setTextColor(codeGetView.getContext().getResources().getColor(R.color.button));
                } else {
                    toast = getString(R.string.register_code_successful);
                    //验证码成功,dismiss 图片验证码弹框
                    if (codeDialog != null) {
                        codeDialog.dismiss();
                    }
                    // The countdown starts only after the server accepts the request, keeping the
                    // view disabled for the next 60 seconds.
                    if (timer != null) timer.start();
                    //验证码输入框获取焦点
                    codeEdit.requestFocus();
                }
                UIUtils.makeToast(EmailRegisterActivity.this, toast);
            }

            @Override
            public void onError(Throwable e) {
                // A network failure restores the view without a toast and leaves the dialog open
                // with its current picture.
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
