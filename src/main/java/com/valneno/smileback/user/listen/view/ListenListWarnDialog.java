/*
 * Confirmation dialog shown before calling a listener. It displays the listener's avatar and
 * nickname, an optional title and HTML text taken from the tab, and a checkbox that enables the
 * connect button. Connect logs "start-connect", closes the dialog and requests a call with the
 * listener id and the tab value. A loading dialog is shown when the request subscribes and hidden
 * on success or error. A successful CallInfo goes to CallHelper, and a failure shows an alert.
 */
package com.valneno.smileback.user.listen.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.common.HtmlUtil;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.ResponseError;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.listen.ListenActivity;
import com.valneno.smileback.user.listen.call.CallApi;
import com.valneno.smileback.user.listen.im.CallHelper;
import com.valneno.smileback.user.listen.model.CallInfo;
import com.valneno.smileback.user.listen.model.ListenTabBean;
import com.valneno.smileback.user.listen.model.Listener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ListenListWarnDialog extends Dialog implements View.OnClickListener {
    private ListenActivity activity;
    private TextView title_view;
    private TextView contentView;
    private TextView connectView;
    private CheckBox checkBox;
    private Listener mListener;
    private ListenTabBean.TabBean mTab;

    public ListenListWarnDialog(ListenActivity activity, ListenTabBean.TabBean tab,
                                Listener listener) {
        super(activity);
        this.activity = activity;
        this.mTab = tab;

        mListener = listener;

        setContentView(R.layout.dialog_listen_list_warn);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        title_view = findViewById(R.id.listen_list_warn_title);
        ImageView avatar = findViewById(R.id.listen_list_warn_avatar);
        // The avatar value is turned into a full URL by JDXLClient. The default avatar is shown
        // while Glide loads it.
        String avatarURL = JDXLClient.getImageURL(mListener.avatar);
        Glide.with(avatar).load(avatarURL).placeholder(R.drawable.default_avatar).into(avatar);
        ((TextView) findViewById(R.id.listen_list_warn_name)).setText(mListener.nickname);
        contentView = findViewById(R.id.listen_list_warn_content);
        checkBox = findViewById(R.id.listen_list_warn_check);
        // The lambda reads connectView only when the box is toggled, which happens after the field
        // is assigned below. Checked gives full opacity and enables connect. Unchecked gives 0.6
        // opacity and disables it.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            connectView.setAlpha(b ? 1.0f : 0.6f);
            connectView.setEnabled(b);
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
        findViewById(R.id.listen_list_warn_close).setOnClickListener(this);
        connectView = findViewById(R.id.listen_list_warn_connect);
        connectView.setOnClickListener(this);

        // With no tab, the title is hidden and the content view keeps whatever text the layout
        // defines.
        if (tab == null) {
            title_view.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(tab.alertTitle)) {
                title_view.setVisibility(View.GONE);
            } else {
                title_view.setVisibility(View.VISIBLE);
                title_view.setText(tab.alertTitle);
            }
            // An empty alertDes falls back to the listen_list_warn_content string resource, also
            // rendered as HTML.
            if (!TextUtils.isEmpty(tab.alertDes)) {
                HtmlUtil.setHtmlText(contentView, tab.alertDes);
            } else {
                HtmlUtil.setHtmlText(contentView, R.string.listen_list_warn_content);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.listen_list_warn_close:
                dismiss();
                break;
            case R.id.listen_list_warn_connect:
                // The event is logged before the dialog closes and the request starts, so it is
                // recorded even if the call later fails.
                MineTrackHelper.track(activity).track("start-connect");
                dismiss();
                call();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void call() {
        // The tab's value is sent together with the listener id, so the selected tab decides which
        // kind of call is requested.
        CallApi.call(mListener.listenerId, mTab.value, new Observer<Response<CallInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog belongs to the host activity because this dialog is already
                // dismissed by the time the request runs.
                activity.showLoadingDialog(activity.getString(R.string.common_loading));
            }

            @Override
            public void onNext(Response<CallInfo> response) {
                activity.hideLoadingDialog();
                // The response payload is passed on unchanged. CallHelper starts the call using
                // the host activity.
                CallHelper.getInstance().call(activity, response.data);
            }

            @Override
            public void onError(Throwable e) {
                activity.hideLoadingDialog();
                String message = "";
                // Network failures get a fixed message. Any other error shows the server's detail
                // text and reveals the listen_list_hint view in the host activity's layout.
                if (ResponseError.isNetworkError(e)) {
                    message = "网络出问题了，请检查网络状况后再尝试";
                } else {
                    message = ResponseError.errorCloud(e).detail;
                    activity.findViewById(R.id.listen_list_hint).setVisibility(View.VISIBLE);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(message);
                // The button only records the click. The alert closes through the builder's
                // default behaviour.
                builder.setPositiveButton(R.string.common_i_know, (dialog, which) -> {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                builder.show();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
