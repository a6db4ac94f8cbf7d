/*
 * Holds two lists of FiltersDetailBean, a top list and a more list, and carries them across
 * Android Parcel boundaries. writeToParcel writes top_filters and then more_filters, and
 * readFromParcel reads them back in that same order, so the two methods must always change
 * together. CREATOR rebuilds an instance through the protected constructor, which delegates to
 * readFromParcel.
 */
package com.valneno.smileback.bean.experts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FiltersBean implements Parcelable {

    private List<FiltersDetailBean> top_filters;
    private List<FiltersDetailBean> more_filters;

    public FiltersBean() {
    }

    protected FiltersBean(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<FiltersBean> CREATOR = new Creator<FiltersBean>() {
        @Override
        public FiltersBean createFromParcel(Parcel in) {
            return new FiltersBean(in);
        }

        @Override
        public FiltersBean[] newArray(int size) {
            return new FiltersBean[size];
        }
    };

    public static Creator<FiltersBean> getCreator() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(top_filters);
        dest.writeList(more_filters);
    }

    private void readFromParcel(Parcel in) {
        // readArrayList needs a class loader that can load FiltersDetailBean; a list written as
        // null by writeList is read back as null.
        top_filters = in.readArrayList(FiltersDetailBean.class.getClassLoader());
        more_filters = in.readArrayList(FiltersDetailBean.class.getClassLoader());
    }

    public List<FiltersDetailBean> getTop_filters() {
        return top_filters;
    }

    public void setTop_filters(List<FiltersDetailBean> top_filters) {
        this.top_filters = top_filters;
    }

    public List<FiltersDetailBean> getMore_filters() {
        return more_filters;
    }

    public void setMore_filters(List<FiltersDetailBean> more_filters) {
        this.more_filters = more_filters;
    }

}
