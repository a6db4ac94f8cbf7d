/*
 * Lets the user bind a phone number or email address to their account: they request a verification
 * code, then submit it, along with a new password if the account has none yet. onCreate reads the
 * mode and the password flag from the launch Intent that createIntent builds. It then adapts the
 * labels and input type, and hides the password block when a password already exists. Text
 * watchers on the three inputs switch the bind button on or off. Tapping send-code validates the
 * account, locks the link behind a 60-second countdown and posts to send_confirmation. Tapping
 * bind validates every field and posts to binding, closing the page on success.
 */
package com.valneno.smileback.activity.userhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.code19.library.VerificationUtils;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.base.JDXLActivity;
import com.valneno.smileback.bean.BindingVCodeBean;
import com.valneno.smileback.callbacks.BindingVCodeCallback;
import com.valneno.smileback.callbacks.ErrorsCallback;
import com.valneno.smileback.models.EmptyResponse;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 绑定手机号/邮箱页面
 */
public class BindingActivity extends JDXLActivity {

    /**
     * Intent extra keys; createIntent writes them and onCreate reads them, so both sides must use
     * these same constants.
     */
    private static final String PASSWORD_KEY = "PASSWORD_KEY";
    private static final String TYPE_KEY = "TYPE_KEY";
    /**
     * Values of the type extra; onCreate falls back to TYPE_PHONE (0) when the extra is missing.
     */
    public static final int TYPE_PHONE = 0;   //绑定手机
    public static final int TYPE_EMAIL = 1;  //绑定邮箱
    /**
     * Server value of the response's type that makes setTips show the merge message instead of the
     * change message.
     */
    private static final String TYPE_MERGE = "merge";

    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.binding_tips_tv)
    TextView bindingTipsTv;
    @BindView(R.id.account_title_tv)
    TextView accountTitleTv;
    @BindView(R.id.account_etv)
    EditText accountEtv;
    @BindView(R.id.send_vcode_tv)
    TextView sendVcodeTv;
    @BindView(R.id.vcode_title_tv)
    TextView vcodeTitleTv;
    @BindView(R.id.vcode_etv)
    EditText vcodeEtv;
    @BindView(R.id.bind_btn)
    TextView bindBtn;
    @BindView(R.id.password_title_tv)
    TextView passwordTitleTv;
    @BindView(R.id.password_tips_tv)
    TextView passwordTipsTv;
    @BindView(R.id.password_etv)
    EditText passwordEtv;
    @BindView(R.id.password_container)
    LinearLayout passwordContainer;

    /**
     * True when the account already has a password; the password block is then hidden,
     * checkPassWord skips it and no password parameter is posted.
     */
    private boolean hasPassword;
    /**
     * Mode read from the Intent; it picks labels, input type, validation, request parameters and
     * toast texts.
     */
    private int type;

    /**
     * Countdown of 60 000 ms ticking every 1 000 ms that keeps the send-code link disabled.
     * performSendVCode starts it, and a failed request or onDestroy cancels it.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

            // Skips the update if the view field has already been cleared to null, as the view
            // binding's unbind does.
            if (sendVcodeTv != null) {
                // Integer division drops the remainder, so for example 45 900 ms left is shown as
                // 45.
                sendVcodeTv.setText(String.format(getString(R.string.countdown_tv), String.valueOf(millisUntilFinished / 1000)));
            }

        }

        @Override
        public void onFinish() {

            if (sendVcodeTv != null) {

                // Countdown over: the link becomes clickable again and shows its normal label.
                sendVcodeTv.setEnabled(true);
                sendVcodeTv.setText(R.string.send_vcode_tv);
            }

        }
    };

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding);
        ButterKnife.bind(this);

        // The mode must be read before the branch below, which sets labels from it.
        type = getIntent().getIntExtra(TYPE_KEY, 0);
        hasPassword = getIntent().getBooleanExtra(PASSWORD_KEY, false);

        if (type == TYPE_EMAIL) {
            initAppBar(toolbar, getString(R.string.bind_email_tv));
            accountTitleTv.setText(getString(R.string.email_tv));
            accountEtv.setHint(getString(R.string.email_hint_etv));
            accountEtv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            bindBtn.setText(getString(R.string.bind_email_tv));
            passwordTipsTv.setText(String.format(getString(R.string.password_tips_tv), "邮箱"));
        } else {
            // Phone mode keeps the layout's default account label, hint and button text, and
            // changes only the title, input type and password tip.
            initAppBar(toolbar, getString(R.string.bind_phone_tv));
            accountEtv.setInputType(InputType.TYPE_CLASS_PHONE);
            passwordTipsTv.setText(String.format(getString(R.string.password_tips_tv), "手机号"));
        }

        // The password block is shown only when the account has no password yet.
        passwordContainer.setVisibility(hasPassword ? View.GONE : View.VISIBLE);

        onInputChanged();
    }

    /**
     * Adds one watcher per input. Each watcher decides the button state from its own new text plus
     * the current text of the other fields, so the button reflects whichever field changed last.
     */
    private void onInputChanged() {
        accountEtv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button turns on only if the account and code are both non-empty and either a
                // password already exists or one has been typed. These checks do not trim, so a
                // field holding only spaces still counts as filled here, while the later checks in
                // bind() trim.
                if (!TextUtils.isEmpty(String.valueOf(s)) && !TextUtils.isEmpty(vcodeEtv.getText()
                        .toString()) && (hasPassword || !TextUtils.isEmpty(passwordEtv.getText().toString()))) {
                    enableBtn();

                } else {
                    disableBtn();
                }
            }
        });
        vcodeEtv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(accountEtv.getText().toString()) && !TextUtils.isEmpty(String.valueOf(s)) && (hasPassword || !TextUtils.isEmpty(passwordEtv.getText().toString()))) {
                    enableBtn();

                } else {
                    disableBtn();
                }
            }
        });
        passwordEtv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits to the password field run this, and that field is visible only when
                // hasPassword is false, so here all three fields must be non-empty.
                if (!TextUtils.isEmpty(accountEtv.getText().toString()) && !TextUtils.isEmpty(vcodeEtv.getText()
                        .toString()) && !TextUtils.isEmpty(String.valueOf(s))) {
                    enableBtn();

                } else {
                    disableBtn();
                }
            }
        });
    }

    /**
     * Disabled look: greyed background and translucent white text, so the state is visible as well
     * as enforced; enableBtn reverses both.
     */
    private void disableBtn() {
        bindBtn.setEnabled(false);
        bindBtn.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_green_radius_4_unable_btn));
        bindBtn.setTextColor(getResources().getColor(R.color.color_66FFFFFF));
    }

    private void enableBtn() {
        bindBtn.setEnabled(true);
        bindBtn.setBackground(getResources().getDrawable(R.drawable.rectangle_green_radius_4_btn_bg));
        bindBtn.setTextColor(getResources().getColor(R.color.color_FFFFFF));
    }

    /**
     * Cancelling the timer stops ticks from reaching this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * Builds the launch Intent; type should be TYPE_PHONE or TYPE_EMAIL, and havePassword becomes
     * hasPassword.
     */
    public static Intent createIntent(Context context, int type, boolean havePassword) {
        Intent intent = new Intent(context, BindingActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(PASSWORD_KEY, havePassword);
        return intent;
    }

    /**
     * Clicks arrive through the debouncing listeners set by the view binding and are dispatched by
     * view id.
     */
    @OnClick({R.id.send_vcode_tv, R.id.bind_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_vcode_tv:
                performSendVCode();
                break;
            case R.id.bind_btn:
                bind();
                break;
        }
    }

    /**
     * The link is disabled and the timer started before the request goes out, so repeat taps are
     * blocked while it is pending. The request callbacks undo this on failure.
     */
    private void performSendVCode() {
        if (type == TYPE_EMAIL) {
            if (checkEmail()) {
                //60s不可再次获取验证码
                sendVcodeTv.setEnabled(false);
                timer.start();
                requestVCode();
            }
        } else {
            if (checkPhone()) {
                //60s不可再次获取验证码
                sendVcodeTv.setEnabled(false);
                timer.start();
                requestVCode();
            }
        }
    }

    /**
     * Trims the input; if empty, shows a prompt and returns false. Otherwise it passes when the
     * text is 11 characters long or matches the email pattern; for example a 10-character input
     * fails unless it matches that pattern.
     */
    private boolean checkPhone() {
        String inputUserName = accountEtv.getText().toString().trim();
        if (TextUtils.isEmpty(inputUserName)) {
            JDXLToastUtils.showShortToast("请输入手机号");
            return false;

        } else {
            if (!(inputUserName.length() == 11) && !VerificationUtils.matcherEmail(inputUserName)) {
                JDXLToastUtils.showShortToast("手机号是无效的");
                return false;
            }

        }
        return true;
    }

    /**
     * Trims the input; if empty, shows a prompt; otherwise it requires the email pattern to match.
     */
    private boolean checkEmail() {
        String inputUserName = accountEtv.getText().toString().trim();
        if (TextUtils.isEmpty(inputUserName)) {
            JDXLToastUtils.showShortToast("请输入邮箱");
            return false;

        } else {
            if (!VerificationUtils.matcherEmail(inputUserName)) {
                JDXLToastUtils.showShortToast("邮箱是无效的");
                return false;
            }

        }
        return true;
    }

    /**
     * TYPE_PHONE uses the phone check and every other value uses the email check.
     */
    private boolean checkAccount() {
        return type == TYPE_PHONE ? checkPhone() : checkEmail();
    }

    /**
     * Only requires a non-empty code after trimming; the code itself is checked by the server.
     */
    private boolean checkVcode() {
        if (TextUtils.isEmpty(vcodeEtv.getText().toString().trim())) {
            JDXLToastUtils.showShortToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * With no existing password, the trimmed input must be at least 6 characters; for example
     * "abc12 " trims to 5 and is rejected.
     */
    private boolean checkPassWord() {
        String passWord = passwordEtv.getText().toString().trim();
        if (!hasPassword && passWord.length() < 6) {
            JDXLToastUtils.showShortToast("请输入长度6位以上的密码");
            return false;
        }

        return true;
    }

    /**
     * Posts the trimmed account as openid with the device token header; the server sends the code
     * to that phone or mailbox.
     */
    private void requestVCode() {
        OkHttpUtils
                .post()
                .url(JDXLClient.BASE_API + "/api/v1/user_accounts/send_confirmation")
                .addParams("openid", accountEtv.getText().toString().trim())
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new BindingVCodeCallback() {
                    // A network failure stops the countdown and restores the link so the user can
                    // retry right away.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络异常,请重试");
                        timer.cancel();
                        sendVcodeTv.setEnabled(true);
                        sendVcodeTv.setText(R.string.send_vcode_tv);

                    }

                    @Override
                    public void onResponse(BindingVCodeBean response, int id) {
                        // No errors object means success.
                        if (response.errors == null) {
                            //conflict_user_id 不为空时,显示提示语
                            if (!TextUtils.isEmpty(response.getData().getConflict_user_id())) {
                                setTips(response.getData().getType(), response.getData().getConflict_user_id());
                                bindingTipsTv.setVisibility(View.VISIBLE);

                            } else {
                                // Hides any tip left over from an earlier request that did have a
                                // conflict.
                                bindingTipsTv.setVisibility(View.GONE);
                            }
                            // Moves focus to the code field, ready for the code that was sent.
                            vcodeEtv.requestFocus();
                            JDXLToastUtils.showShortToast(type == TYPE_PHONE ? "验证码发送成功,请等待短信通知\n60秒后可重发" : "验证码发送成功,请登录邮箱查看\n60秒后可重发");

                        } else {
                            // Server-side error: same reset as a network failure, then shows the
                            // server's own detail text.
                            timer.cancel();
                            sendVcodeTv.setEnabled(true);
                            sendVcodeTv.setText(R.string.send_vcode_tv);
                            JDXLToastUtils.showShortToast(response.errors.getDetail());
                        }

                    }

                });

    }

    /**
     * Builds the conflict tip from the account, prefixed with its type label, and the conflicting
     * user id. It then turns the contact-us text inside it into an underlined grey link that opens
     * the feedback web page.
     */
    private void setTips(String bindType, String conflictUserId) {
        String tips;
        // The equality check is null-safe; any other value, null included, picks the change
        // message, which takes the type label again as a third argument.
        if (bindType != null && bindType.equals(TYPE_MERGE)) {
            tips = String.format(getString(R.string.merge_tips_tv), (type == TYPE_EMAIL ? "邮箱" : "手机") + accountEtv.getText().toString(), conflictUserId);

        } else {
            tips = String.format(getString(R.string.change_tips_tv), (type == TYPE_EMAIL ? "邮箱" : "手机") + accountEtv.getText().toString(), conflictUserId, type == TYPE_EMAIL ? "邮箱" : "手机");
        }

        String contact = getString(R.string.contact_us);
        // The span range requires the formatted tip to contain the contact-us text; for example a
        // 40-character tip with a 4-character contact text at index 30 gives the range 30 to 34.
        int start = tips.indexOf(contact);
        int end = start + contact.length();
        SpannableString spannableString = new SpannableString(tips);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(WebDetailActivity.createIntent(BindingActivity.this, "/feedbacks", false));
            }

        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A second span over the same range draws that text underlined in a fixed grey instead of
        // the default link colour.
        spannableString.setSpan(new UnderlineSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.color_6B707F));
            }

        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
        bindingTipsTv.setMovementMethod(LinkMovementMethod.getInstance());
        bindingTipsTv.setText(spannableString);
    }

    /**
     * The checks short-circuit, so only the first failing field shows its toast and no request is
     * sent.
     */
    private void bind() {
        if (checkAccount() && checkVcode() && checkPassWord()) {
            postBindRequest();
        }
    }

    /**
     * Shows a progress dialog, then posts the account and code. The two branches differ only in
     * the extra password parameter, and both callbacks close the dialog before anything else.
     */
    private void postBindRequest() {
        showProgressDialog(this, "正在绑定", "", true);

        if (hasPassword) {
            OkHttpUtils
                    .post()
                    .url(JDXLClient.BASE_API + "/api/v1/user_accounts/binding")
                    .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                    .addParams("openid", accountEtv.getText().toString().trim())
                    .addParams("token", vcodeEtv.getText().toString().trim())
                    .build()
                    .execute(new ErrorsCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissProgressDialogCycle();
                            JDXLToastUtils.showShortToast("网络错误，请检查网络并重试");
                        }

                        @Override
                        public void onResponse(EmptyResponse response, int id) {
                            dismissProgressDialogCycle();
                            if (response.errors == null) {
                                JDXLToastUtils.showShortToast(type == TYPE_PHONE ? "手机已绑定" : "邮箱已绑定");
                                // Success closes the page and returns to the caller.
                                finish();
                            } else {
                                // A server error leaves the page open so the user can fix the
                                // input and retry.
                                JDXLToastUtils.showLongToast(response.errors.getDetail());
                            }
                        }

                    });

            //未设置密码时一并提交密码
        } else {
            OkHttpUtils
                    .post()
                    .url(JDXLClient.BASE_API + "/api/v1/user_accounts/binding")
                    .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                    .addParams("openid", accountEtv.getText().toString().trim())
                    .addParams("token", vcodeEtv.getText().toString().trim())
                    .addParams("password", passwordEtv.getText().toString().trim())
                    .build()
                    .execute(new ErrorsCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissProgressDialogCycle();
                            JDXLToastUtils.showShortToast("网络错误，请检查网络并重试");
                        }

                        @Override
                        public void onResponse(EmptyResponse response, int id) {
                            dismissProgressDialogCycle();
                            if (response.errors == null) {

                                JDXLToastUtils.showShortToast(type == TYPE_PHONE ? "手机已绑定" : "邮箱已绑定");

                                finish();

                            } else {
                                JDXLToastUtils.showLongToast(response.errors.getDetail());
                            }
                        }

                    });
        }

    }
}
