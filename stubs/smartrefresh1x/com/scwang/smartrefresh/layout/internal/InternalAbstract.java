// Stand-in for SmartRefreshLayout 1.x (not served): the 1.x names as thin adapters over the served 2.x kernel (com.scwang.smart.refresh).
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The 1.x base of headers and footers: the 2.x SimpleComponent whose callbacks taking the layout
 * are also offered with the 1.x layout type.
 */
public abstract class InternalAbstract extends com.scwang.smart.refresh.layout.simple.SimpleComponent {

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onReleased(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, int height, int maxDragHeight) {
        onReleased(Bridge1x.layout(layout), height, maxDragHeight);
    }

    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        super.onReleased(layout, height, maxDragHeight);
    }

    @Override
    public int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, boolean success) {
        return onFinish(Bridge1x.layout(layout), success);
    }

    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return super.onFinish(layout, success);
    }
}
