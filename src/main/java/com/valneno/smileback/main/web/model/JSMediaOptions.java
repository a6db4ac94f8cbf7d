/*
 * Playback options that come with a media insert payload. autoPlay and resetList start as true,
 * current names the aid to start from, and currentTime is the start position. The class is
 * Parcelable, so it can travel between components.
 */
package com.valneno.smileback.main.web.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JSMediaOptions implements Parcelable {
    /**
     * These defaults stay true when the payload omits the key and the object is built through the
     * no-argument constructor.
     */
    public boolean autoPlay = true;
    public boolean resetList = true;
    public String current;
    public long currentTime;

    public JSMediaOptions() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor. currentTime is written last.
        dest.writeInt(this.autoPlay ? 1 : 0);
        dest.writeInt(this.resetList ? 1 : 0);
        dest.writeString(this.current);
        dest.writeLong(this.currentTime);
    }

    private JSMediaOptions(Parcel parcel) {
        // Booleans travel as ints; only 1 reads back as true, matching the 1 or 0 written above.
        this.autoPlay = parcel.readInt() == 1;
        this.resetList = parcel.readInt() == 1;
        this.current = parcel.readString();
        this.currentTime = parcel.readLong();
    }

    public static final Parcelable.Creator<JSMediaOptions> CREATOR = new Parcelable.Creator<JSMediaOptions>() {
        @Override
        public JSMediaOptions createFromParcel(Parcel source) {
            return new JSMediaOptions(source);
        }

        @Override
        public JSMediaOptions[] newArray(int size) {
            return new JSMediaOptions[size];
        }
    };
}
