/*
 * Stores one playback entry per user and media item in SQLite, holding its play status, position,
 * buffer and duration. Every static query and delete is limited to the current user's id, or "0"
 * when no user is signed in. resetToReady writes changes back through update. The object can also
 * travel in a Parcel and reports itself to list adapters as a plain item row.
 */
package com.valneno.smileback.main.media.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.user.model.User;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are keyed by uid, aid and type together, so the same aid can appear once per type for a
 * user.
 */
@Deprecated
public class MediaPlay extends BaseModel implements Parcelable, MultiItemEntity {

    /**
     * getItemType in this class only ever returns TYPE_ITEM; the other two values are for sibling
     * entries in the same list.
     */
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_ITEM = 2;

    /**
     * getPlay treats any value other than STATUS_NONE as started, and resetToReady moves an entry
     * back to STATUS_READY.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_READY = 1;
    public static final int STATUS_BUFFERING = 2;
    public static final int STATUS_PLAY = 3;
    public static final int STATUS_PAUSE = 4;
    public static final int STATUS_END = 5;
    public static final int STATUS_ERROR = 6;

    /**
     * Owner id, matched against the current user's id, or "0" when signed out, by every static
     * query here.
     */
    public String uid;
    public String aid;

    /**
     * Saved only as the item_uid and item_aid columns; loading a row fetches the MediaItem with a
     * separate query.
     */
    public MediaItem item;

    public String type;

    public int status = STATUS_NONE;
    public boolean autoPlay = true;

    public int sort;

    /**
     * progress and resetToReady compare these directly, so all three must share one unit.
     */
    public long current;
    public long buffer;
    public long duration;

    public MediaPlay() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; buffer is not in the parcel, so
     * it is 0 after unparceling.
     */
    private MediaPlay(Parcel in) {
        this.uid = in.readString();
        this.aid = in.readString();
        this.item = in.readParcelable(MediaItem.class.getClassLoader());
        this.type = in.readString();
        this.status = in.readInt();
        // autoPlay travels as an int, with 1 meaning true.
        this.autoPlay = in.readInt() == 1;
        this.sort = in.readInt();
        this.current = in.readLong();
        this.duration = in.readLong();
    }

    public boolean isVideo() {
        // Matching ignores case, and a null type gives false.
        return "Video".equalsIgnoreCase(type);
    }

    public boolean canPlay() {
        // Needs a linked item with a non-empty src whose own status is 1.
        return item != null && !TextUtils.isEmpty(item.src) && item.status == 1;
    }

    public boolean isPlaying() {
        return status == STATUS_PLAY;
    }

    public boolean isBuffering() {
        return status == STATUS_BUFFERING;
    }

    public boolean isPause() {
        return status == STATUS_PAUSE;
    }

    /**
     * Multiplies before dividing so whole percents survive, e.g. current 30000 and duration 120000
     * give 3000000 / 120000 = 25; a zero duration returns 0 and avoids dividing by zero.
     */
    public int progress() {
        if (duration == 0) {
            return 0;
        }
        return (int) (current * 100 / duration);
    }

    /**
     * With current 120000 and duration 120000 the position goes back to 0; with current 50000 it
     * is kept so playback resumes there.
     */
    public void resetToReady(boolean auto) {
        status = MediaPlay.STATUS_READY;
        autoPlay = auto;
        // 已播放到结尾的从头开始
        if (current >= duration) {
            current = 0;
        }
        buffer = 0;
        // Writes the row matched by uid, aid and type, so those three must not change before this
        // call.
        update();
    }

    /**
     * Sorts by sort, passing true as the ordering flag.
     */
    public static List<MediaPlay> getList() {
        return getList(MediaPlay_Table.sort, true);
    }

    /**
     * A null property falls back to ordering by aid; desc is passed unchanged as orderBy's boolean
     * flag.
     */
    public static List<MediaPlay> getList(IProperty property, boolean desc) {
        if (property == null) {
            property = MediaPlay_Table.aid;
        }
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        return SQLite
                .select()
                .from(MediaPlay.class)
                .where(MediaPlay_Table.uid.eq(uid))
                .orderBy(property, desc)
                .queryList();
    }

    /**
     * Counts the user's rows by aid; a null cursor or empty result gives 0, and the cursor is
     * closed after reading.
     */
    public static int getCount() {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        int count = 0;
        FlowCursor cursor = SQLite.selectCountOf(MediaPlay_Table.aid)
                .from(MediaPlay.class)
                .where(MediaPlay_Table.uid.eq(uid))
                .query();
        if (cursor == null) {
            return count;
        }
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * querySingle returns one matching row or null.
     */
    public static MediaPlay getItem(int sort) {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        return SQLite
                .select()
                .from(MediaPlay.class)
                .where(MediaPlay_Table.sort.is(sort))
                .and(MediaPlay_Table.uid.eq(uid))
                .querySingle();
    }

    public static MediaPlay getItem(String aid) {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        return SQLite
                .select()
                .from(MediaPlay.class)
                .where(MediaPlay_Table.aid.eq(aid))
                .and(MediaPlay_Table.uid.eq(uid))
                .querySingle();
    }

    /**
     * Returns one row whose status is STATUS_READY for the current user, or null.
     */
    public static MediaPlay getReady() {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        return SQLite
                .select()
                .from(MediaPlay.class)
                .where(MediaPlay_Table.status.is(STATUS_READY))
                .and(MediaPlay_Table.uid.eq(uid))
                .querySingle();
    }

    /**
     * Picks an entry that has moved past position 0 and is not in STATUS_NONE, i.e. one that can
     * be resumed.
     */
    public static MediaPlay getPlay() {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        return SQLite
                .select()
                .from(MediaPlay.class)
                .where(MediaPlay_Table.current.greaterThan(0L))
                .and(MediaPlay_Table.status.notEq(STATUS_NONE))
                .and(MediaPlay_Table.uid.eq(uid))
                .querySingle();
    }

    /**
     * The delete runs through query(), which yields a cursor that must be closed when present.
     */
    public static void clear() {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        FlowCursor cursor = SQLite
                .delete(MediaPlay.class)
                .where(MediaPlay_Table.uid.eq(uid))
                .query();
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Only aid is collected, so every type of entry with a listed aid for the current user is
     * removed.
     */
    public static void clear(List<MediaPlay> items) {
        List<String> ids = new ArrayList<>();
        for (MediaPlay item : items) {
            ids.add(item.aid);
        }
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        FlowCursor cursor = SQLite
                .delete(MediaPlay.class)
                .where(MediaPlay_Table.uid.eq(uid))
                .and(MediaPlay_Table.aid.in(ids))
                .query();
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * If the inherited check fails, two entries count as equal when uid and aid match, whatever
     * their type.
     */
    @Override
    public boolean equals(Object object) {
        boolean isEquals = super.equals(object);
        if (!isEquals && object instanceof MediaPlay) {
            MediaPlay data = (MediaPlay) object;
            isEquals = data.uid.equals(this.uid) && data.aid.equals(this.aid);
        }
        return isEquals;
    }

    /**
     * The write order here and the read order in the Parcel constructor must stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.aid);
        dest.writeParcelable(this.item, flags);
        dest.writeString(this.type);
        dest.writeInt(this.status);
        dest.writeInt(this.autoPlay ? 1 : 0);
        dest.writeInt(this.sort);
        dest.writeLong(this.current);
        dest.writeLong(this.duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaPlay> CREATOR = new Parcelable.Creator<MediaPlay>() {
        @Override
        public MediaPlay createFromParcel(Parcel source) {
            return new MediaPlay(source);
        }

        @Override
        public MediaPlay[] newArray(int size) {
            return new MediaPlay[size];
        }
    };

    /**
     * Every instance is shown as a leaf item row.
     */
    @Override
    public int getItemType() {
        return TYPE_ITEM;
    }

}
