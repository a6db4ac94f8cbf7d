/*
 * Phone-number registration screen whose SMS code request runs in two steps. A get-code tap checks
 * the number, opens a RegisterCodeDialog and fetches an image code; when the user submits that
 * code, checkImageCode sends it with the number, disables the control and, on success, closes the
 * dialog and starts a 60-second countdown that re-enables it. The enter control checks number, SMS
 * code, password length and agreement, then posts them through LoginRegisterVM and calls dismiss
 * on a response with no errors. onDestroy cancels the timer and sets it to null, which the SMS
 * callback checks.
 */
package com.valneno.smileback.user.login_register.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.base.BaseActivity;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.common.StringUtils;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.login_register.LoginRegisterData;
import com.valneno.smileback.user.login_register.LoginRegisterVM;
import com.valneno.smileback.user.login_register.email.EmailRegisterActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RegisterFragment extends BaseFragment implements View.OnClickListener, RegisterCodeDialog.CodeDelegate {

    private EditText          usernameEdit;
    private TextView          codeGetView;
    private EditText          codeEdit;
    private EditText          passwordEdit;
    private CheckBox          agreeCheck;
    /**
     * Created on the first valid get-code tap and reused afterwards; it stays null until then, so
     * callbacks test it before use.
     */
    private RegisterCodeDialog codeDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_register, null);

        usernameEdit = content.findViewById(R.id.register_username);

        codeGetView = content.findViewById(R.id.register_code_get);
        codeGetView.setOnClickListener(this);

        codeEdit = content.findViewById(R.id.register_code);

        passwordEdit = content.findViewById(R.id.register_password);
        agreeCheck = content.findViewById(R.id.register_agree);

        content.findViewById(R.id.register_password_eye)
                .setOnClickListener(this);

        content.findViewById(R.id.register_agreement)
                .setOnClickListener(this);

        content.findViewById(R.id.register_enter)
                .setOnClickListener(this);

        content.findViewById(R.id.register_email)
                .setOnClickListener(this);

        return content;
    }

    /**
     * Sends the network requests; each call takes an Observer whose callbacks update the views
     * here.
     */
    private LoginRegisterVM vm = new LoginRegisterVM();

    /**
     * Runs 60 seconds in 1-second ticks after an SMS code is sent; onTick shows whole seconds
     * left, so 42,500 ms left displays 42, and onFinish restores the get-code control.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            codeGetView.setText(getString(R.string.register_code_wait, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            codeGetView.setEnabled(true);
            codeGetView.setText(R.string.register_code_get);
            // Restores the colour that checkImageCode swaps for the des colour while a request is
            // pending.
            codeGetView.setTextColor(codeGetView.getContext().getResources().getColor(R.color.button));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so it does not outlive the fragment.
        if (null != codeDialog && codeDialog.isShowing()) {
            codeDialog.dismiss();
        }
        // Cancel before nulling, or the countdown keeps ticking and updating views of a destroyed
        // fragment; the null value is also the signal the SMS callback checks.
        timer.cancel();
        timer = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_code_get:
                String username = usernameEdit.getText().toString().trim();
                // Uses StringUtils.isPhone, whereas the enter path and checkImageCode check only
                // for exactly 11 characters.
                if (TextUtils.isEmpty(username) || !StringUtils.isPhone(username)) {
                    UIUtils.makeToast(getContext(), R.string.register_phone_error);
                    break;
                }
                Context context = getContext();
                // getContext is null when the fragment is not attached, and the dialog cannot be
                // built without a context.
                if (null == context) {
                    break;
                }
                // The first tap creates the dialog and registers this fragment as its delegate;
                // later taps reuse it.
                if (null == codeDialog) {
                    codeDialog = new RegisterCodeDialog(context);
                    codeDialog.delegate = this;
                }
                // A tap while the dialog is already open does nothing, so no duplicate image
                // request is sent.
                if (codeDialog.isShowing()) {
                    break;
                }
                codeDialog.show();

                // The image is requested after show, and its callback loads it into the dialog
                // when it arrives.
                reloadImageCode(codeDialog);
                break;

            case R.id.register_password_eye:
                TextView eyeView = (TextView) v;

                // 切换
                boolean sel = !eyeView.isSelected();
                // The selected state means the password is shown as plain text.
                eyeView.setSelected(sel);
                eyeView.setText(sel ? R.string.icon_eye_selected : R.string.icon_eye_normal);

                // 选择位置改变
                int start = passwordEdit.getSelectionStart();
                // 设置显示
                int type = sel ? 0x0001 : 0x0001 | 0x0080;
                // 0x0001 is InputType.TYPE_CLASS_TEXT and 0x0080 is TYPE_TEXT_VARIATION_PASSWORD,
                // so selected gives visible text and unselected masks it.
                passwordEdit.setInputType(type);

                // 恢复位置
                passwordEdit.setSelection(start);

                break;


            case R.id.register_agreement:
                WebActivity.showWeb(JDXLClient.URL_AGREEMENT, getActivity());
                break;

            case R.id.register_enter:
                // 验证
                String accountId = usernameEdit.getText().toString().trim();
                // Only the length is checked here, so any 11-character string passes.
                if (TextUtils.isEmpty(accountId) || accountId.length() != 11) {
                    UIUtils.makeToast(getContext(), R.string.register_phone_error);
                    break;
                }

                // The SMS code the user typed; it is sent under the token key.
                String token = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(token)) {
                    UIUtils.makeToast(getContext(), R.string.register_code_empty);
                    break;
                }

                String password = passwordEdit.getText().toString().trim();
                // Passwords shorter than 6 characters after trimming are rejected, e.g. 12345
                // fails and 123456 passes.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    UIUtils.makeToast(getContext(), R.string.register_password_empty);
                    break;
                }

                if (!agreeCheck.isChecked()) {
                    UIUtils.makeToast(getContext(), R.string.register_agreement_error);
                    break;
                }

                // Both onNext and onError dismiss this loading dialog, so each outcome clears it.
                showLoadingDialog(getString(R.string.register_ing));

                Map<String, String> params = new HashMap<>();

                // Keys are bracketed under user_account and sent through vm.valid with
                // ValidType.Normal.
                params.put("user_account[account_id]", accountId);
                params.put("user_account[new_password]", password);
                params.put("user_account[token]", token);

                vm.valid(LoginRegisterVM.ValidType.Normal,
                        params,
                        new Observer<Response<LoginRegisterData>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Response<LoginRegisterData> response) {
                                dismissLoadingDialog();
                                // A response without errors counts as success and dismisses this
                                // screen; otherwise the server's error detail is shown.
                                if (null == response.errors) {
                                    dismiss();
                                } else {
                                    UIUtils.makeToast(getContext(), response.errors.detail);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingDialog();
                                UIUtils.makeToast(getContext(), e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                break;

            case R.id.register_email:
                // The email registration screen reports back through ResultDelegate; a dismiss
                // extra of true dismisses this screen too, and a missing extra counts as false.
                show(EmailRegisterActivity.class, new BaseActivity.ResultDelegate() {
                    @Override
                    public void onResult(Intent intent) {
                        boolean dismiss = intent.getBooleanExtra("dismiss", false);
                        if (dismiss) {
                            dismiss();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void reloadImageCode(RegisterCodeDialog dialog) {
        // Errors are ignored, so the dialog keeps whatever image it already shows.
        vm.imageCode(new Observer<Response<LoginRegisterVM.ImageCodeData>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Response<LoginRegisterVM.ImageCodeData> response) {
                // Skips the update when the dialog was never created, the response or its data is
                // missing, or the fragment has no activity; it uses the codeDialog field, not the
                // dialog parameter.
                if (null == codeDialog || null == response || null == response.data || null == getActivity()) {
                    return;
                }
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

    /**
     * Called by the dialog with a non-empty code; the phone number is checked again because it can
     * be edited while the dialog is open.
     */
    @Override
    public void checkImageCode(RegisterCodeDialog dialog, String code) {
        // 验证手机号
        String accountId = usernameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(accountId) || accountId.length() != 11) {
            UIUtils.makeToast(getContext(), R.string.register_phone_error);
            return;
        }

        // The control stays disabled with a sending label until the request answers, so it cannot
        // be tapped again meanwhile.
        codeGetView.setEnabled(false);
        codeGetView.setText(R.string.register_code_sending);
        codeGetView.setTextColor(codeGetView.getContext().getResources().getColor(R.color.des));

        // 获取短信验证码
        vm.smsCode(accountId, code, "sign_up", new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response response) {
                // The fragment was destroyed while the request was pending.
                if (null == timer) {
                    return;
                }
                String text;
                // On error the typed image code is cleared and a new image fetched, since the
                // dialog stays open for another try, and the control is re-enabled.
                if (null != response.errors) {
                    text = response.errors.detail;

                    if (null != codeDialog) {
                        codeDialog.setCodeError();
                        reloadImageCode(codeDialog);
                    }

                    codeGetView.setEnabled(true);
                    codeGetView.setText(R.string.register_code_get);
                    codeGetView.setTextColor(codeGetView.getContext().getResources().getColor(R.color.button));
                } else {
                    // On success the dialog closes, the countdown starts with the control still
                    // disabled, and focus moves to the SMS code field.
                    text = getString(R.string.register_code_successful);
                    if (null != codeDialog) {
                        codeDialog.dismiss();
                    }
                    timer.start();

                    codeEdit.requestFocus();
                }
                UIUtils.makeToast(getContext(), text);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only re-enables the control; no toast is shown and the dialog
                // stays open.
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
