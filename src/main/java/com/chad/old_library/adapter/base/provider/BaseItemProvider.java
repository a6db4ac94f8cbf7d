package com.chad.old_library.adapter.base.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.old_library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @param <T> 数据类型
 * @param <V> ViewHolder类型
 * Deprecated.
 */
@Deprecated
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    /**
     * Both fields are public and never assigned in this class, so they stay null until set from
     * outside.
     */
    public Context mContext;
    public List<T> mData;

    public abstract int viewType();

    /**
     * @return 整个ItemView的布局layoutResID
     */
    public abstract int layout();

    /**
     * call this method when the itemView of type is Clicked.
     * Clicked事件回调
     *
     * @param position current position
     */
    public void onClick(@NonNull V baseViewHolder, @NonNull T data, int position) {
    }

    /**
     * call this method when the itemView of type is LongClicked.
     * LongClicked事件回调
     *
     * @param position current position
     */
    public boolean onLongClick(@NonNull V baseViewHolder, @NonNull T data, int position) {
        return false;
    }

    /**
     * @param position       current position
     */
    public abstract void convert(@NonNull V baseViewHolder, T data, int position);

    /**
     * Empty by default, so updates carrying payloads change nothing unless a subclass overrides
     * this.
     */
    public void convertPayloads(@NonNull V baseViewHolder, T data, int position, @NonNull List<Object> payloads) {

    }
}
