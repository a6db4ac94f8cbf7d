/*
 * Represents one audio or video entry belonging to a user, stored in the database under the key
 * pair uid and aid and passed between Android components as a Parcelable. Static helpers look up
 * stored items by list id or count them per user and item id. getPlay and getDownload turn an item
 * into play and download records that copy its key and type and keep a reference back to the item.
 */
package com.valneno.smileback.main.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.user.model.User;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

@SuppressWarnings("WeakerAccess")
@Deprecated
public class MediaItem extends BaseModel implements Parcelable {

    /**
     * isAudio and isVideo compare case-insensitively, so a stored "audio" or "VIDEO" still counts.
     */
    public static final String TYPE_AUDIO = "Audio";
    public static final String TYPE_VIDEO = "Video";
    public static final String TYPE_NONE = "None";

    public static final String SOURCE_LOCAL = "local";
    public static final String SOURCE_NET = "net";
    public static final String KEY_SOURCE = "media_source";

    /**
     * status holds one of these two values, and getCount can filter on it.
     */
    public static final int STATUS_DISABLE = 0;
    public static final int STATUS_ENABLE = 1;

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    /**
     * uid and aid together form the primary key in MediaItem_Table, and equals compares the same
     * pair.
     */
    public String uid;
    public String aid;

    public String lid;
    public String title;

    /**
     * {@link #TYPE_AUDIO} {@link #TYPE_VIDEO}
     */
    public String type = TYPE_NONE;
    public String src;
    public String background;

    public String course_link;
    public String link;

    public int status = STATUS_DISABLE;

    public long duration;
    public long currentTime;

    /**
     * fm mode flag
     */
    public boolean fm = false;

    public MediaItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side means changing the other.
     * fm is not in the parcel, so a copy made from one keeps false.
     */
    private MediaItem(Parcel in) {
        uid = in.readString();
        aid = in.readString();
        lid = in.readString();
        title = in.readString();
        src = in.readString();
        background = in.readString();
        course_link = in.readString();
        link = in.readString();
        status = in.readInt();
        duration = in.readLong();
        currentTime = in.readLong();
        type = in.readString();
    }

    /**
     * When getCurrentUser returns null, the item is filed under uid "0", the same fallback that
     * getCount uses.
     */
    public MediaItem(String aid) {
        User user = AppContext.getInstance().getCurrentUser();
        uid = user != null ? user.id : "0";
        this.aid = aid;
    }

    public MediaPlay getPlay() {
        MediaPlay mediaPlay = new MediaPlay();
        mediaPlay.uid = uid;
        mediaPlay.aid = aid;
        mediaPlay.duration = duration;
        mediaPlay.current = currentTime;
        mediaPlay.item = this;
        mediaPlay.type = type;
        return mediaPlay;
    }

    /**
     * The download keeps this object as its item, which MediaDownload_Table stores as item_uid and
     * item_aid. Its own key (uid, aid, type) is copied from here.
     */
    public MediaDownload getDownload() {
        MediaDownload mediaDownload = new MediaDownload();
        mediaDownload.uid = uid;
        mediaDownload.aid = aid;
        mediaDownload.src = src;
        mediaDownload.item = this;
        mediaDownload.type = type;
        return mediaDownload;
    }

    /**
     * A negative status counts every status. getCount("a1", -1) counts all rows of the current
     * user with aid "a1", while getCount("a1", STATUS_ENABLE) counts only the enabled ones.
     */
    public static int getCount(String aid, int status) {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        Where<MediaItem> where = SQLite.selectCountOf(MediaItem_Table.aid)
                .from(MediaItem.class)
                .where(MediaItem_Table.uid.eq(uid))
                .and(MediaItem_Table.aid.is(aid));
        if (status >= 0) {
            where.and(MediaItem_Table.status.is(status));
        }
        // The cursor may be null or empty, and in either case the count stays 0. When present, the
        // cursor is closed after its single value is read.
        FlowCursor flowCursor = where.query();
        int count = 0;
        if (flowCursor != null) {
            if (flowCursor.moveToFirst()) {
                count = flowCursor.getInt(0);
            }
            flowCursor.close();
        }
        return count;
    }

    /**
     * Matches on lid alone, so items of every user in that list are returned.
     */
    public static List<MediaItem> getList(String lid) {
        return SQLite
                .select()
                .from(MediaItem.class)
                .where(MediaItem_Table.lid.is(lid))
                .queryList();
    }

    public boolean isAudio() {
        return TYPE_AUDIO.equalsIgnoreCase(type);
    }

    public boolean isVideo() {
        return TYPE_VIDEO.equalsIgnoreCase(type);
    }

    public boolean isMedia() {
        return isAudio() || isVideo();
    }

    @Override
    public boolean equals(Object object) {
        // Two distinct objects are also equal when both uid and aid match, whatever their other
        // fields hold.
        boolean equals = super.equals(object);
        if (!equals && object instanceof MediaItem) {
            MediaItem item = (MediaItem) object;
            return item.uid.equals(uid) && item.aid.equals(aid);
        }
        return equals;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(aid);
        dest.writeString(lid);
        dest.writeString(title);
        dest.writeString(src);
        dest.writeString(background);
        dest.writeString(course_link);
        dest.writeString(link);
        dest.writeInt(status);
        dest.writeLong(duration);
        dest.writeLong(currentTime);
        dest.writeString(type);
    }
}
