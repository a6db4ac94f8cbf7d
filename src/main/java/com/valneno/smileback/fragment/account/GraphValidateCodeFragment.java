/*
 * Shows a non-cancelable dialog that loads a captcha image from the captcha endpoint and lets the
 * user type the code. It then posts the code, with the account id, session action and captcha
 * token, to the send_confirmation_v2 endpoint. setData must be called before the dialog shows,
 * because requestVCode reads mAccountId and mSessionAction. fetchGraphVCode first runs in
 * onCreateView and stores the token in mToken, which the confirm request sends. The image view's
 * tag is a Boolean telling whether an image loaded, and confirm stays disabled until one has.
 */
package com.valneno.smileback.fragment.account;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.bean.GraphVCodeBean;
import com.valneno.smileback.callbacks.ErrorsCallback;
import com.valneno.smileback.callbacks.GraphVcodeCallback;
import com.valneno.smileback.event.GraphVCodePassedEvent;
import com.valneno.smileback.models.EmptyResponse;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.ImgViewFresco;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class GraphValidateCodeFragment extends DialogFragment implements View.OnClickListener {

    private ImgViewFresco imgViewFresco;
    private TextView closeTv;
    private TextView confirmTv;
    private ProgressBar progressBar;
    private TextInputEditText editText;
    private TextInputLayout textInputLayout;
    /**
     * Set only through setData and sent unchanged as user_account[account_id].
     */
    private String mAccountId;
    private String mSessionAction;
    /**
     * Token returned with the current captcha. It is replaced on each fetch that returns data and
     * is sent with the typed code.
     */
    private String mToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View root = inflater.inflate(R.layout.fragment_graph_validate_code, container);
        findViewById(root);
        fetchGraphVCode();
        // The dialog ignores back presses and outside touches, so the close text is the only exit,
        // and it is hidden while a request runs.
        setCancelable(false);
        return root;
    }

    public void setData(String accountId, String sessionAction) {
        mAccountId = accountId;
        mSessionAction = sessionAction;
    }

    private void findViewById(View view) {
        imgViewFresco = (ImgViewFresco) view.findViewById(R.id.graph_vcode_ivf);
        // The tag starts as false, meaning no captcha has loaded yet. onClick casts it to Boolean,
        // so it must be set before any tap.
        imgViewFresco.setTag(false);
        ImageView refresh = (ImageView) view.findViewById(R.id.refresh_vcode);
        closeTv = (TextView) view.findViewById(R.id.close_tv);
        confirmTv = (TextView) view.findViewById(R.id.confirm_tv);
        // Confirm stays disabled until a captcha arrives, so a request cannot go out before mToken
        // is set.
        confirmTv.setEnabled(false);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        editText = (TextInputEditText) view.findViewById(R.id.validate_code_etv);
        textInputLayout = (TextInputLayout) view.findViewById(R.id.validate_code_text_inl);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,  int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted. Any insertion clears the
                // empty-code error set in onConfirmClicked, while deletions alone leave it shown.
                if(count != 0)
                    textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imgViewFresco.setOnClickListener(this);
        refresh.setOnClickListener(this);
        closeTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    private void fetchGraphVCode() {
        OkHttpUtils.get()
                .url(JDXLClient.BASE_API + "/api/v1/captcha")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .build()
                .execute(new GraphVcodeCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络错误，请重试");
                        // On a network failure the image is cleared and the tag reset to false, so
                        // tapping the image retries the fetch. Confirm is disabled again.
                        imgViewFresco.setImageURI("");
                        imgViewFresco.setTag(false);
                        confirmTv.setEnabled(false);
                    }

                    @Override
                    public void onResponse(GraphVCodeBean response, int id) {
                        // When data is null, the previous image, tag and token stay as they were,
                        // and only the server's error detail, if there is one, is shown.
                        if (response.getData() != null) {
                            GraphValidateCodeFragment.this.imgViewFresco.setImageURI(response.getData().getImage_path());
                            GraphValidateCodeFragment.this.imgViewFresco.setTag(true);
                            GraphValidateCodeFragment.this.confirmTv.setEnabled(true);
                            mToken = response.getData().getToken();
                        } else if (response.errors != null && response.errors.getDetail() != null) {
                            JDXLToastUtils.showShortToast(response.errors.getDetail());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.graph_vcode_ivf: {
                // Tapping the image fetches again only while no captcha is loaded. Once one is
                // loaded, only the refresh icon fetches a new one.
                if (!(Boolean) imgViewFresco.getTag()) {
                    fetchGraphVCode();
                }
                break;
            }
            case R.id.close_tv: {
                dismiss();
                break;
            }
            case R.id.confirm_tv: {
                onConfirmClicked();
                break;
            }
            case R.id.refresh_vcode: {
                fetchGraphVCode();
                break;
            }
            default:
                break;
        }
    }

    private void onConfirmClicked() {
        // The input is trimmed first, so a code of only spaces, such as "  ", counts as empty: it
        // shows the error and sends nothing.
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
            requestVCode();
            // While the request runs, the input is locked, close and confirm are hidden and the
            // progress bar is shown. Each callback in requestVCode that does not dismiss the
            // dialog undoes this.
            editText.setEnabled(false);
            closeTv.setVisibility(View.INVISIBLE);
            confirmTv.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            textInputLayout.setError("验证码不能为空");
        }
    }

    private void requestVCode() {
        OkHttpUtils.post()
                .url(JDXLClient.BASE_API + "/api/v1/user_accounts/send_confirmation_v2")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("user_account[account_id]", mAccountId)
                .addParams("device", JDXLApplication.getInstance().getDeviceInfo())
                .addParams("session_action", mSessionAction)
                .addParams("captcha", editText.getText().toString().trim())
                .addParams("token", mToken)
                .build()
                .execute(new ErrorsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络异常,请重试");
                        // A network failure restores the controls but keeps the current captcha
                        // and token, so the same code can be sent again.
                        editText.setEnabled(true);
                        progressBar.setVisibility(View.INVISIBLE);
                        closeTv.setVisibility(View.VISIBLE);
                        confirmTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(EmptyResponse response, int id) {
                        // A null errors field is treated as success: subscribers are notified, the
                        // dialog closes and a toast confirms the SMS was sent.
                        if (response.errors == null) {
                            EventBus.getDefault().post(new GraphVCodePassedEvent());
                            dismiss();
                            JDXLToastUtils.showShortToast("验证码发送成功,请等待短信通知\n60秒后可重发");
                        } else {
                            // On a server-side rejection the controls are restored and a fresh
                            // captcha and token are fetched, so the next attempt uses a new image
                            // before the error detail is shown.
                            editText.setEnabled(true);
                            progressBar.setVisibility(View.INVISIBLE);
                            closeTv.setVisibility(View.VISIBLE);
                            confirmTv.setVisibility(View.VISIBLE);
                            fetchGraphVCode();
                            JDXLToastUtils.showShortToast(response.errors.getDetail());
                        }
                    }
                });
    }
}
