/*
 * Renders a message sent by the user, showing an avatar, timestamp and text. bindData stores the
 * bound ChatMsgBean, and tapping the error icon posts a SendMessageResendEvent carrying that
 * message on the default EventBus, so a subscriber elsewhere can handle the resend.
 */
package com.valneno.smileback.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.bean.ChatMsgBean;
import com.valneno.smileback.event.SendMessageResendEvent;
import com.valneno.smileback.views.ImgViewFresco;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明: 右边消息
 */

public class RightMsgHolder extends BaseViewMsgHolder {
    @BindView(R.id.img_head_right)
    protected ImgViewFresco imgAvatar;
    @BindView(R.id.chat_right_text_tv_time)
    protected TextView timeView;
    @BindView(R.id.chat_right_text_tv_content)
    protected TextView contentView;
    @BindView(R.id.chat_right_text_layout_status)
    protected FrameLayout statusView;
    @BindView(R.id.chat_right_text_progressbar)
    protected ProgressBar loadingBar;
    @BindView(R.id.chat_right_text_tv_error)
    protected ImageView errorView;

    /**
     * Holds the most recently bound message, so a recycled holder always reports the message it
     * currently shows.
     */
    private ChatMsgBean message;

    public RightMsgHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.chat_right_text_view);
    }

    @OnClick(R.id.chat_right_text_tv_error)
    public void onErrorClick(View view) {
        SendMessageResendEvent event = new SendMessageResendEvent();
        // The message is null if the icon is tapped before any bindData call.
        event.chatMsgBean = message;
        EventBus.getDefault().post(event);
    }

    @Override
    public void bindData(Object object) {
        message = (ChatMsgBean) object;
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_CONFIG);
        String date = dateFormat.format(message.getDateTime());
        contentView.setText(message.getContent());
        timeView.setText(date);
        if (!TextUtils.isEmpty(message.getAvatar())) {
            imgAvatar.setImageURI("http:"+message.getAvatar());
        } else {
            // Setting a null URI clears the view, so a recycled holder does not keep the previous
            // avatar when the message has none.
            imgAvatar.setImageURI((String) null);
        }
        if (TextUtils.isEmpty(message.getContent())) {

        }
    }

    public void showTimeView(boolean showTime) {
        timeView.setVisibility(showTime ? View.VISIBLE : View.GONE);
    }
}
