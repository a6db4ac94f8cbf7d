/*
 * Abstract RecyclerView item decoration whose only shared state is a layout orientation,
 * HORIZONTAL (0) or VERTICAL (1), kept in mOrientation for subclasses to read.
 */
package com.valneno.smileback.views.recycler.decoration;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemDecoration extends RecyclerView.ItemDecoration {

    protected static final String TAG = "BaseItemDecoration";

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * 布局方向
     */
    protected int mOrientation;

    public BaseItemDecoration(int orientation) {
        setOrientation(orientation);
    }

    /**
     * 设置布局方向
     *
     * @param orientation
     */
    public void setOrientation(int orientation) {
        // The value is stored as given, with no range check. The constructor also goes through
        // this method, so a subclass override runs during construction, before the subclass's own
        // fields are set.
        mOrientation = orientation;
    }
}
