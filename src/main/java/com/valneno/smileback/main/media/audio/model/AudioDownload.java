/*
 * Stores per-user audio download records and queries them through the generated
 * AudioDownload_Table columns. Each static query limits rows to the signed-in user's id, or to "0"
 * when no user is signed in. A query can also filter by one of the STATUS_ constants. Instance
 * helpers build the local folder and file name for a download and format byte progress as megabyte
 * text. A record is identified by its uid and aid pair, which equals also compares.
 */
package com.valneno.smileback.main.media.audio.model;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.user.model.User;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * 音频下载
 */
public class AudioDownload extends BaseModel {

    /**
     * Status codes stored in the status column; getCount treats STATUS_NONE as "no status filter"
     * rather than as a value to match.
     */
    public static final int STATUS_NONE = 0;  //无状态
    public static final int STATUS_WAIT = 1;  //等待中
    public static final int STATUS_HANDLE = 2;  //下载中
    public static final int STATUS_PAUSE = 3;  //暂停中
    public static final int STATUS_END = 4;  //已完成
    public static final int STATUS_ERROR = 5;  //错误

    public String uid;  //所属用户id
    public String aid;  //音频id
    public AudioItem item;
    public int status = STATUS_NONE;  //状态
    public String src;  //下载地址
    /**
     * Progress values that getSizeDes passes through formatSize, which treats them as bytes.
     */
    public long current;  //当前进度
    public long total;  //总进度
    /**
     * Set when the object is constructed, and used by getList to sort rows newest first.
     */
    public long create = System.currentTimeMillis();  //创建时间

    /**
     * Returns the current user's downloads, newest first. Only a null array skips the status
     * filter; calling with no arguments passes an empty array, so the IN clause is still added.
     */
    public static List<AudioDownload> getList(Integer... status) {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = null == user ? "0" : user.id;
        Where<AudioDownload> where = SQLite.select()
                .from(AudioDownload.class)
                .where(AudioDownload_Table.uid.eq(uid));
        if (null != status) {
            where = where.and(AudioDownload_Table.status.in(Arrays.asList(status)));
        }
        return where.orderBy(AudioDownload_Table.create, false)
                .queryList();
    }

    /**
     * Counts the current user's rows: STATUS_NONE counts all of them, and any other value counts
     * only rows with that status. Returns 0 when the cursor is null or has no row, and closes the
     * cursor it received.
     */
    public static int getCount(int status) {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = null == user ? "0" : user.id;
        Where<AudioDownload> where = SQLite.selectCountOf(AudioDownload_Table.aid)
                .from(AudioDownload.class)
                .where(AudioDownload_Table.uid.eq(uid));
        if (STATUS_NONE != status) {
            where = where.and(AudioDownload_Table.status.is(status));
        }
        FlowCursor cursor = where.query();
        int count = 0;
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    public static AudioDownload getItem(@NonNull String aid) {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = null == user ? "0" : user.id;
        return SQLite.select()
                .from(AudioDownload.class)
                .where(AudioDownload_Table.aid.eq(aid))
                .and(AudioDownload_Table.uid.eq(uid))
                .querySingle();
    }

    /**
     * Returns one of the current user's rows with the given status, or null if there is none; no
     * ordering decides which row is picked when several match.
     */
    public static AudioDownload getFirst(int status) {
        User user = AppContext.getInstance().getCurrentUser();
        String uid = null == user ? "0" : user.id;
        return SQLite.select()
                .from(AudioDownload.class)
                .where(AudioDownload_Table.status.is(status))
                .and(AudioDownload_Table.uid.eq(uid))
                .querySingle();
    }

    /**
     * Converts bytes to megabytes rounded half up to one decimal, e.g. 1572864 becomes 1.5 and is
     * returned as "1.5M", while 0 gives "0.0M".
     */
    public static String formatSize(long size) {
        double num = new BigDecimal(size * 1D / (1024 * 1024)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(num));
        builder.append("M");
        return builder.toString();
    }

    /**
     * The folder is the app's external documents directory plus Audio/, then the user id and a
     * separator when a user is signed in. With no user the path stops at Audio/, unlike the
     * queries, which use "0".
     */
    public String getParent(Context context) {
        User user = AppContext.getInstance().getCurrentUser();
        StringBuilder builder = new StringBuilder();
        builder.append(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
        builder.append(File.separator);
        builder.append("Audio");
        builder.append(File.separator);
        if (null != user) {
            builder.append(user.id);
            builder.append(File.separator);
        }
        return builder.toString();
    }

    /**
     * The file name is the audio id plus .mp3, so the full local path is getParent followed by
     * this name.
     */
    public String getName() {
        StringBuilder builder = new StringBuilder();
        builder.append(aid);
        builder.append(".mp3");
        return builder.toString();
    }

    /**
     * Shows progress as two formatted sizes, e.g. "1.5M/3.0M".
     */
    public String getSizeDes() {
        return AudioDownload.formatSize(current) +
                "/" +
                AudioDownload.formatSize(total);
    }

    @Override
    public boolean equals(Object obj) {
        // When the inherited comparison fails, falls back to comparing uid and aid, the same pair
        // that forms the table's primary key.
        boolean equals = super.equals(obj);
        if (!equals && obj instanceof AudioDownload) {
            AudioDownload item = (AudioDownload) obj;
            equals = item.uid.equals(uid) && item.aid.equals(aid);
        }
        return equals;
    }

}
