/*
 * Holds one audio entry for a user; AudioItem_Table stores it in the AudioItem table, and it
 * travels between Android components as a Parcelable. It can create an AudioPlay or AudioDownload
 * record that shares its uid and aid and links back to it. Equality falls back to the uid and aid
 * pair, which is also the table's primary key.
 */
package com.valneno.smileback.main.media.audio.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 音频
 */
public class AudioItem extends BaseModel implements Parcelable {

    public static final int STATUS_DISABLE = 0;  //不可见
    public static final int STATUS_ENABLE = 1;  //可见

    public String uid;  //所属用户id
    public String aid;  //音频id
    public String lid;  //关联音频id
    public String title;  //标题
    public String src;  //音频地址
    public String background;  //背景地址
    public String course_link;  //跳转面授
    public String link;  //跳转外部
    /**
     * Starts as STATUS_DISABLE until a value is assigned or loaded.
     */
    public int status = STATUS_DISABLE;  //状态
    public long duration;  //音频长度

    public AudioItem() {
    }

    public AudioItem(String aid) {
        this.aid = aid;
    }

    /**
     * Creates a play record keyed by the same uid and aid, carrying this item and its duration.
     */
    public AudioPlay getPlay() {
        AudioPlay result = new AudioPlay();
        result.uid = uid;
        result.aid = aid;
        result.duration = duration;
        result.item = this;
        return result;
    }

    /**
     * Creates an unsaved download keyed like this item, with the item's src as its download
     * address. Its status starts at STATUS_NONE and its create time is taken at this call.
     */
    public AudioDownload getDownload() {
        AudioDownload result = new AudioDownload();
        result.uid = uid;
        result.aid = aid;
        result.src = src;
        result.item = this;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals = super.equals(obj);
        if (!equals && obj instanceof AudioItem) {
            AudioItem item = (AudioItem) obj;
            // TextUtils.equals treats two nulls as equal, so items whose ids are unset still
            // compare without throwing.
            equals = TextUtils.equals(item.uid, uid) && TextUtils.equals(item.aid, aid);
        }
        return equals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, because parcel
        // fields are read by position.
        dest.writeString(this.uid);
        dest.writeString(this.aid);
        dest.writeString(this.lid);
        dest.writeString(this.title);
        dest.writeString(this.src);
        dest.writeString(this.background);
        dest.writeString(this.course_link);
        dest.writeString(this.link);
        dest.writeInt(this.status);
        dest.writeLong(this.duration);
    }

    private AudioItem(Parcel in) {
        this.uid = in.readString();
        this.aid = in.readString();
        this.lid = in.readString();
        this.title = in.readString();
        this.src = in.readString();
        this.background = in.readString();
        this.course_link = in.readString();
        this.link = in.readString();
        this.status = in.readInt();
        this.duration = in.readLong();
    }

    /**
     * Android calls this to rebuild items from a Parcel through the private constructor.
     */
    public static final Creator<AudioItem> CREATOR = new Creator<AudioItem>() {
        @Override
        public AudioItem createFromParcel(Parcel source) {
            return new AudioItem(source);
        }

        @Override
        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };

}
