/*
 * Renders a received chat message as a formatted timestamp and a text bubble. bindData casts the
 * bound object to ChatMsgBean and formats its time with the DATE_CONFIG pattern inherited from the
 * base holder. The adapter can hide the timestamp through showTimeView.
 */
package com.valneno.smileback.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.bean.ChatMsgBean;

import java.text.SimpleDateFormat;

/**
 * 说明: 左边消息
 */

public class LeftMsgHolder extends BaseViewMsgHolder {

    @BindView(R.id.chat_left_text_tv_time)
    protected TextView timeView;
    @BindView(R.id.chat_left_text_tv_content)
    protected TextView contentView;

    public LeftMsgHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.chat_left_text_view);
    }

    @OnClick(R.id.chat_left_text_tv_content)
    public void onNameClick(View view) {
    }

    @Override
    public void bindData(Object object) {
        // Any object other than a ChatMsgBean throws ClassCastException here.
        ChatMsgBean message = (ChatMsgBean) object;
        // A new formatter is built on every bind, so no SimpleDateFormat instance is shared
        // between calls.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_CONFIG);
        String date = dateFormat.format(message.getDateTime());
        timeView.setText(date);
        contentView.setText(message.getContent());
    }

    public void showTimeView(boolean showTime) {
        // GONE also removes the timestamp's space from the layout, while INVISIBLE would keep it.
        timeView.setVisibility(showTime ? View.VISIBLE : View.GONE);
    }
}
