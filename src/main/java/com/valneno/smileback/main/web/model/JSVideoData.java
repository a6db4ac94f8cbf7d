/*
 * Payload for media.openVideoPage, which reads only web. All three strings also travel through a
 * Parcel.
 */
package com.valneno.smileback.main.web.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JSVideoData implements Parcelable {
    public String web;
    public String current;
    public String list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order web, current, list must match the reads in the Parcel constructor below;
        // a change to one side alone would shift the values into the wrong fields.
        dest.writeString(this.web);
        dest.writeString(this.current);
        dest.writeString(this.list);
    }

    /**
     * Private, so outside this class it is reached only through CREATOR when a Parcel is read.
     */
    private JSVideoData(Parcel parcel) {
        this.web = parcel.readString();
        this.current = parcel.readString();
        this.list = parcel.readString();
    }

    public static final Parcelable.Creator<JSVideoData> CREATOR = new Parcelable.Creator<JSVideoData>() {
        @Override
        public JSVideoData createFromParcel(Parcel source) {
            return new JSVideoData(source);
        }

        @Override
        public JSVideoData[] newArray(int size) {
            return new JSVideoData[size];
        }
    };
}
