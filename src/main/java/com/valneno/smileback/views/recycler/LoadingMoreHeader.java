/*
 * Builds a centered, full-width strip with two slots, one for a loading indicator and one for an
 * end-of-data mark, and switches which slot is visible. initView fills both slots with default
 * layouts, and the add methods can swap in other content later.
 */
package com.valneno.smileback.views.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valneno.smileback.R;

/**
 * 「加载更多」Header头部
 */

public class LoadingMoreHeader extends LinearLayout {

    //  正常显示
    private LinearLayout loading_view_layout;
    // 数据加载完毕
    private LinearLayout end_layout;

    private Context context;

    public LoadingMoreHeader(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public LoadingMoreHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(final Context context) {
        setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // Inflated without a parent, so the slot containers are looked up in it before it is added
        // to this view as its only child.
        View view = LayoutInflater.from(context).inflate(R.layout.loading_view_layout, null);
        loading_view_layout = view.findViewById(R.id.loading_view_layout);
        end_layout = view.findViewById(R.id.end_layout);
        addHeadLoadingView(View.inflate(context, R.layout.item_default_loading, null));
        addHeadEndView(View.inflate(context, R.layout.view_end_logo, null));
        addView(view);
    }

    /**
     * 正常加载
     */
    public void addHeadLoadingView(View headView) {
        // Clearing first keeps exactly one view in the slot, so repeated calls replace content
        // rather than stack it.
        loading_view_layout.removeAllViews();
        loading_view_layout.addView(headView);
    }

    /**
     * 加载结束
     */
    public void addHeadEndView(View headView) {
        end_layout.removeAllViews();
        end_layout.addView(headView);
    }


    public void setEnd() {
        setVisibility(VISIBLE);
        loading_view_layout.setVisibility(GONE);
        end_layout.setVisibility(VISIBLE);
    }

    public void setVisible() {
        setVisibility(VISIBLE);
        loading_view_layout.setVisibility(VISIBLE);
        end_layout.setVisibility(GONE);
    }

    /**
     * Unlike setEnd, it leaves this view's own visibility untouched, but it shows the same end
     * slot.
     */
    public void setGone() {
        loading_view_layout.setVisibility(GONE);
        end_layout.setVisibility(VISIBLE);
    }

}
