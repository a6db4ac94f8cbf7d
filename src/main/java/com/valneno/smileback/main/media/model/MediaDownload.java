/*
 * A persisted DBFlow model for one media download, keyed in queries by user id and media id,
 * holding its status, byte progress and media type. Each static query is limited to the current
 * user's id, and uses "0" when no user is logged in. The one exception is getAllDownloaded, which
 * covers every logged-in user's finished rows. Instance helpers build the storage folder, the file
 * name and a size label. equals matches on uid and aid, so separately loaded instances of the same
 * download compare equal.
 */
package com.valneno.smileback.main.media.model;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.user.model.User;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

@Deprecated
public class MediaDownload extends BaseModel implements MultiItemEntity {

    @Override
    public int getItemType() {
        return TYPE_ITEM;
    }

    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_ITEM = 2;

    /**
     * Download lifecycle state. getCount treats STATUS_NONE as "any status".
     */
    public int status = STATUS_NONE;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_WAIT = 1;
    public static final int STATUS_HANDLE = 2;
    public static final int STATUS_PAUSE = 3;
    public static final int STATUS_END = 4;
    public static final int STATUS_ERROR = 5;

    public String uid;
    public String aid;
    public String src;
    /**
     * Set when the object is built; every list query sorts on it in descending order, so the
     * newest comes first.
     */
    public long create  = System.currentTimeMillis();
    /**
     * current and total are byte counts, formatted together by getSizeDes.
     */
    public long current;
    public long total;

    public MediaItem item;
    
    public static List<MediaDownload> getList(Integer... statusArray) {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        Where<MediaDownload> where = SQLite.select().from(MediaDownload.class).where(MediaDownload_Table.uid.eq(uid));
        // A null array means no status filter is added.
        if (statusArray != null) {
            where = where.and(MediaDownload_Table.status.in(Arrays.asList(statusArray)));
        }
        where = where.orderBy(MediaDownload_Table.create, false);
        return where.queryList();
    }

    public static List<MediaDownload> getList(Collection<String> aids) {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        return SQLite
                .select()
                .from(MediaDownload.class)
                .where(MediaDownload_Table.uid.eq(uid))
                .and(MediaDownload_Table.aid.in(aids))
                .orderBy(MediaDownload_Table.create, false)
                .queryList();
    }

    /**
     * Not limited to the current user: it returns finished rows for every uid except "0", which is
     * the uid used when nobody is logged in.
     */
    public static List<MediaDownload> getAllDownloaded() {
        return SQLite
                .select()
                .from(MediaDownload.class)
                .where(MediaDownload_Table.status.eq(STATUS_END))
                .and(MediaDownload_Table.uid.notEq("0"))
                .orderBy(MediaDownload_Table.create, false)
                .queryList();
    }

    public static int getCount(int status) {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";    
        Where<MediaDownload> where = SQLite.selectCountOf(MediaDownload_Table.aid).from(MediaDownload.class).where(MediaDownload_Table.uid.eq(uid));
        // STATUS_NONE counts rows of every status for the user.
        if (status != STATUS_NONE) {
            where = where.and(MediaDownload_Table.status.is(status));
        }
        FlowCursor cursor = where.query();
        // Returns 0 when there is no cursor or no first row; the cursor is closed after it is
        // read.
        if (cursor == null) return 0;
        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    public static int getCount(List<String> aids) {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        Where<MediaDownload> where = SQLite
                .selectCountOf(MediaDownload_Table.aid)
                .from(MediaDownload.class)
                .where(MediaDownload_Table.uid.eq(uid))
                .and(MediaDownload_Table.aid.in(aids));
        FlowCursor cursor = where.query();
        if (cursor == null) return 0;
        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    public static MediaDownload getItem(String aid) {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        Where<MediaDownload> where = SQLite.select().from(MediaDownload.class).where(MediaDownload_Table.aid.eq(aid)).and(MediaDownload_Table.uid.eq(uid));
        // querySingle gives one matching row for this aid and uid, or null if there is none.
        return where.querySingle();
    }

    public static MediaDownload getFirst(int status) {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = user != null ? user.id : "0";
        Where<MediaDownload> where = SQLite
                .select()
                .from(MediaDownload.class)
                .where(MediaDownload_Table.status.is(status))
                .and(MediaDownload_Table.uid.eq(uid))
                .orderBy(MediaDownload_Table.create, false);
        // Because of the descending sort, "first" is the most recently created row with that
        // status.
        return where.querySingle();
    }

    public String getParent(Context context) {
        User user = AppContext.getInstance().getCurrentUser();
        // For user id 42 this gives <external files>/Documents/Media/42/; with no user it stops at
        // Media/.
        String parent = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Media" + File.separator;
        if (user != null) {
            parent += (user.id + File.separator);
        }
        return parent;
    }

    public String getName() {
        // An empty type gives the bare aid. "Video" in any letter case adds .mp4, and any other
        // type adds .mp3; for example, aid "a1" with type "Audio" gives "a1.mp3".
        if (TextUtils.isEmpty(type)) return aid;
        return isVideo() ? aid + ".mp4" : aid + ".mp3";
    }

    public String getSizeDes() {
        return formatSize(current) + "/" + formatSize(total);
    }

    public static String formatSize(long byteNum) {
        // Converts to mebibytes rounded half up to one decimal: 1572864 bytes gives "1.5M", 100000
        // bytes (0.095) gives "0.1M", and 0 gives "0.0M".
        BigDecimal decimal = new BigDecimal(1.0 * byteNum / (1024 * 1024));
        decimal = decimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return String.valueOf(decimal.doubleValue()) + "M";
    }
    
    public String type;

    public boolean isVideo() {
        return "Video".equalsIgnoreCase(type);
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = super.equals(obj);
        if (!isEquals && obj instanceof MediaDownload) {
            MediaDownload other = (MediaDownload) obj;
            // Matches on the same uid and aid pair that the queries use, so the fragment's indexOf
            // and removeAll find rows by value.
            isEquals = other.uid.equals(uid) && other.aid.equals(aid);
        }
        return isEquals;
    }
}
