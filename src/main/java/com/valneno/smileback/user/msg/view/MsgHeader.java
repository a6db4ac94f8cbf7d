package com.valneno.smileback.user.msg.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.user.msg.MsgActivity;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The customer-service row above the conversation list, drawn like a conversation row: a tap
 * opens the customer-service chat, and the warning mark shows while it holds unread messages.
 */
public class MsgHeader extends LinearLayout implements UnreadCountChangeListener {

    private int unread;

    public MsgHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.msg_list_item, this, true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgActivity.showCustomer(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Binds the row again with the last unread count customer service reported.
     */
    public void reload() {
        ((TextView) findViewById(R.id.msg_item_title)).setText(R.string.msg_customer);
        findViewById(R.id.msg_item_warning).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUnreadCountChange(int count) {
        unread = count;
        reload();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Unicorn.addUnreadCountChangeListener(this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        Unicorn.addUnreadCountChangeListener(this, false);
        super.onDetachedFromWindow();
    }
}
