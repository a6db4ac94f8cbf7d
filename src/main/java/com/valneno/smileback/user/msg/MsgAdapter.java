/*
 * Binds each message to a list row: a circular avatar, the title, a warning marker, the last
 * message text and an update time whose format depends on how recent it is.
 */
package com.valneno.smileback.user.msg;

import android.text.TextUtils;
import android.text.format.Time;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.user.msg.model.Msg;
import com.valneno.smileback.user.msg.model.MsgAttributes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class MsgAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {

    MsgAdapter() {
        super(R.layout.msg_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {

        MsgAttributes atti = item.attributes;

        {
            ImageView avatar = helper.getView(R.id.msg_item_avatar);

            String path = JDXLClient.getImageURL(atti.image);
            // The image request runs only when the avatar URL is non-empty.
            if (!TextUtils.isEmpty(path)) {
                Glide.with(avatar.getContext()).load(path).apply(UIUtils.imageOptionsCircle).into(avatar);
            }

            helper.setText(R.id.msg_item_title, atti.name);
        }

        // The warning marker shows only for a positive status.
        helper.setVisible(R.id.msg_item_warning, atti.status > 0);
        helper.setText(R.id.msg_item_des, atti.last_content);

        {
            // updated_at is in seconds and is scaled to milliseconds, so 1700000000 becomes
            // 1700000000000.
            long updateTimeStamp = atti.updated_at * 1000L;

            long now = System.currentTimeMillis();

            Time nowTime = new Time();
            nowTime.set(now);

            Time msgTime = new Time();
            msgTime.set(updateTimeStamp);

            String timeId;

            // Year and day-of-year are compared in the device time zone: the same day gives a
            // clock time such as "09:05", another day of the same year gives month and day, and an
            // earlier year gives the full date.
            if (nowTime.year == msgTime.year) {
                if (nowTime.yearDay == msgTime.yearDay) { //今天
                    timeId = "HH:mm";
                } else {
                    timeId = "MM月dd日";
                }
            } else {
                timeId = "yyyy年MM月dd日";
            }

            // A fixed Chinese locale keeps the date text consistent with the Chinese patterns
            // whatever the device language.
            String time = new SimpleDateFormat(timeId, Locale.CHINA).format(new Date(updateTimeStamp));
            helper.setText(R.id.msg_item_time, time);
        }
    }
}
