/*
 * Binds each AudioItem to one audio list row and marks the row of the item the player reports as
 * current. convert fills the title and a bottom line of date and duration through bottomText, then
 * calls play to choose the icon, status text and title colour. Only the current item gets the live
 * QSMedia status; every other row is reset to None. The reset matters because recycled rows would
 * otherwise keep a previous item's playing look.
 */
package com.valneno.smileback.module.audio.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.module.audio.model.AudioItem;
import com.valneno.smileback.module.course.JDMediaHelper;
import com.open.qskit.media.QSMedia;
import com.open.qskit.media.player.QSMediaPlayer;

import java.util.Calendar;
import java.util.Date;

public class AudioListAdapter extends BaseQuickAdapter<AudioItem, BaseViewHolder> {
    private Context context;
    private String courseId;

    public AudioListAdapter(Context context, String courseId) {
        super(R.layout.audio_item_audio);

        this.context = context;
        this.courseId = courseId;
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioItem item) {
        helper.setText(R.id.audio_title_view, item.fmName);
        helper.setText(R.id.audio_bottom_view, bottomText(item.date, item.duration));

        // JDMediaHelper decides which single row is current. The explicit None in the else branch
        // clears any playing icon or red title a recycled view still carries.
        if (JDMediaHelper.INSTANCE.isCurrentFM(item)) {
            play(helper, QSMedia.INSTANCE.getStatus());
            // This runs after play(), which sets the title colour to red only for Play. Setting it
            // here keeps the current item red while buffering or in any other status.
            helper.setTextColor(R.id.audio_title_view, mContext.getResources().getColor(R.color.red));
        } else {
            play(helper, QSMediaPlayer.Status.None);
        }
    }

    /**
     * date is epoch milliseconds, read in the default time zone. The year is written only when it
     * differs from the current year. Month and day are never zero-padded.
     */
    private String bottomText(long date, int duration) {
        StringBuilder dateBuilder = new StringBuilder();
        Calendar calendarCurrent = Calendar.getInstance();
        int yearCurrent = calendarCurrent.get(Calendar.YEAR);
        Calendar calendarTarget = Calendar.getInstance();
        calendarTarget.setTime(new Date(date));
        int yearTarget = calendarTarget.get(Calendar.YEAR);
        if (yearCurrent != yearTarget) {
            dateBuilder.append(yearTarget);
        }
        // The dash is added only after a year, so a current-year date starts directly with the
        // month.
        if (dateBuilder.length() > 0) dateBuilder.append("-");
        // Calendar.MONTH is zero-based, hence the +1.
        dateBuilder.append(calendarTarget.get(Calendar.MONTH) + 1).append("-").append(calendarTarget.get(Calendar.DAY_OF_MONTH));

        StringBuilder durationBuilder = new StringBuilder();
        // duration is in seconds. 125 gives "2:05", 45 gives "45" and 5 gives "05". There is no
        // hour part, so 3600 gives "60:00".
        if (duration >= 60) {
            durationBuilder.append(duration / 60);
            durationBuilder.append(":");
        }
        int second = duration % 60;
        if (second < 10) durationBuilder.append("0");
        durationBuilder.append(second);

        // The format string receives the date text first and the duration text second.
        return mContext.getResources().getString(R.string.audio_list_bottom, dateBuilder.toString(), durationBuilder.toString());
    }

    /**
     * Buffer shows the loading drawable and Play the playing drawable. Every other status shows
     * the play drawable. The status text and title colour depend only on whether the status is
     * Play.
     */
    private void play(BaseViewHolder helper, QSMediaPlayer.Status status) {
        int resId;
        if (status == QSMediaPlayer.Status.Buffer) {
            resId = R.drawable.audio_loading;
        } else if (status == QSMediaPlayer.Status.Play) {
            resId = R.drawable.audio_playing;
        } else {
            resId = R.drawable.audio_play;
        }
        ImageView imageView = helper.getView(R.id.audio_play_image_view);
        Glide.with(imageView).load(resId).into(imageView);

        helper.setText(R.id.audio_play_status_view, mContext.getString(status == QSMediaPlayer.Status.Play ? R.string.audio_playing : R.string.audio_play));
        helper.setTextColor(R.id.audio_title_view, mContext.getResources().getColor(status == QSMediaPlayer.Status.Play ? R.color.red : R.color.title));
    }
}
