/*
 * Stores one user's playback state for one audio entry as a database row, and can be passed
 * between components as a Parcelable. Every static helper first resolves the current user from
 * AppContext and falls back to uid "0" when nobody is signed in. Each select, count and delete is
 * then limited to that uid, so rows of other users are never read or removed here. getReady and
 * getPlay find the entry that is about to play or that already has progress. The order of fields
 * in writeToParcel must match the order in which the private Parcel constructor reads them.
 */
package com.valneno.smileback.main.media.audio.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.user.model.User;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class AudioPlay extends BaseModel implements Parcelable {

    public static final int STATUS_NONE = 0; // 初始化
    public static final int STATUS_READY = 1; // 准备
    public static final int STATUS_PLAY = 2; // 播放
    public static final int STATUS_PAUSE = 3; // 暂停
    public static final int STATUS_END = 4; // 播放完成
    public static final int STATUS_ERROR = 5; // 播放错误/异常

    /**
     * Together with aid this forms the table's composite primary key, and equals compares the same
     * pair.
     */
    public String uid; // user的id

    public String aid; // audio的id

    /**
     * Persisted only as the two foreign-key columns item_uid and item_aid, and reloaded by a
     * separate AudioItem query when a row is read.
     */
    public AudioItem item;

    /**
     * Holds one of the STATUS_ constants; getReady and getPlay select rows by this value.
     */
    public int status = STATUS_NONE; // 播放状态

    public boolean autoPlay; // 自动播放

    /**
     * Position value that getItem(int) looks up within the current user's rows.
     */
    public int sort;

    /**
     * Together with status, a value above zero marks the entry that getPlay treats as resumable.
     */
    public long current;

    public long duration;

    public AudioPlay() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; autoPlay comes back from the
     * int 1 or 0.
     */
    private AudioPlay(Parcel in) {
        uid = in.readString();
        aid = in.readString();
        item = in.readParcelable(AudioItem.class.getClassLoader());
        status = in.readInt();
        autoPlay = in.readInt() == 1;
        sort = in.readInt();
        current = in.readLong();
        duration = in.readLong();
    }

    /**
     * A null order falls back to sorting by aid, so callers can pass null for the default listing.
     */
    public static List<AudioPlay> getList(IProperty order, boolean ascending) {
        if (order == null) {
            order = AudioPlay_Table.aid;
        }
        String uid = "0";
        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) {
            uid = user.id;
        }
        return SQLite.select().from(AudioPlay.class).where(AudioPlay_Table.uid.eq(uid)).orderBy(order, ascending).queryList();
    }

    public static int getCount() {
        int count = 0;
        String uid = "0";
        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) {
            uid = user.id;
        }
        // The count is read from the first column of the first row; a null or empty cursor leaves
        // the result at 0.
        FlowCursor cursor = SQLite.selectCountOf(AudioPlay_Table.aid).from(AudioPlay.class).where(AudioPlay_Table.uid.eq(uid)).query();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    public static AudioPlay getItem(int sort) {
        String uid = "0";
        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) {
            uid = user.id;
        }
        // If several rows share the same sort value, querySingle still yields just one of them, or
        // null when none match.
        return SQLite.select().from(AudioPlay.class).where(AudioPlay_Table.sort.is(sort)).and(AudioPlay_Table.uid.eq(uid)).querySingle();
    }

    public static AudioPlay getItem(@NonNull String aid) {
        String uid = "0";
        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) {
            uid = user.id;
        }
        return SQLite.select().from(AudioPlay.class).where(AudioPlay_Table.aid.eq(aid)).and(AudioPlay_Table.uid.eq(uid)).querySingle();
    }

    public static AudioPlay getReady() {
        String uid = "0";
        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) {
            uid = user.id;
        }
        return SQLite.select()
                .from(AudioPlay.class)
                .where(AudioPlay_Table.status.is(STATUS_READY))
                .and(AudioPlay_Table.uid.eq(uid))
                .querySingle();
    }

    /**
     * Matches a row that is paused or playing and whose current is greater than 0, so an entry
     * that was never advanced is not returned.
     */
    public static AudioPlay getPlay() {
        String uid = "0";
        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) {
            uid = user.id;
        }
        return SQLite.select()
                .from(AudioPlay.class)
                .where(AudioPlay_Table.current.greaterThan(0L))
                .and(AudioPlay_Table.status.in(STATUS_PAUSE, STATUS_PLAY))
                .and(AudioPlay_Table.uid.eq(uid))
                .querySingle();
    }

    public static void clear() {
        String uid = "0";
        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) {
            uid = user.id;
        }
        // Removes every row of the current user, and closes the returned cursor so it is not left
        // open.
        FlowCursor cursor = SQLite.delete(AudioPlay.class).where(AudioPlay_Table.uid.eq(uid)).query();
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Only the aid of each list entry is used; the uid filter comes from the current user, not
     * from the entries' own uid fields.
     */
    public static void clear(@NonNull List<AudioPlay> list) {
        List<String> aids = new ArrayList<>();
        for (AudioPlay audioPlay : list) {
            aids.add(audioPlay.aid);
        }
        String uid = "0";
        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) {
            uid = user.id;
        }
        FlowCursor cursor = SQLite.delete(AudioPlay.class).where(AudioPlay_Table.uid.eq(uid)).and(AudioPlay_Table.aid.in(aids)).query();
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The BaseModel result is checked first; otherwise two AudioPlay objects are equal when
        // both uid and aid match, with null counting as equal to null.
        boolean result = super.equals(obj);
        if (!result) {
            if (obj instanceof AudioPlay) {
                AudioPlay other = (AudioPlay) obj;
                result = (uid == null ? other.uid == null : uid.equals(other.uid))
                        && (aid == null ? other.aid == null : aid.equals(other.aid));
            }
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order of the Parcel constructor; changing one requires
        // changing the other.
        dest.writeString(uid);
        dest.writeString(aid);
        dest.writeParcelable(item, flags);
        dest.writeInt(status);
        dest.writeInt(autoPlay ? 1 : 0);
        dest.writeInt(sort);
        dest.writeLong(current);
        dest.writeLong(duration);
    }

    /**
     * Rebuilds instances through the private Parcel constructor, so the field order there applies
     * here too.
     */
    public static final Creator<AudioPlay> CREATOR = new Creator<AudioPlay>() {

        @Override
        public AudioPlay createFromParcel(Parcel source) {
            return new AudioPlay(source);
        }

        @Override
        public AudioPlay[] newArray(int size) {
            return new AudioPlay[size];
        }

    };

}
