/*
 * Row of equal-width tabs built from a TabBean list, with a tip view below that shows the selected
 * tab's HTML description. setTabs rebuilds the row and selects the first tab without notifying the
 * listener. A user click logs an analytics event and notifies the listener only when the selection
 * actually changes. selectTabByValue selects by the tab's value, with the callback optional.
 * mSelectTab indexes both the child views and mAllTabs, and -1 means nothing is selected.
 */
package com.valneno.smileback.user.listen.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.valneno.smileback.common.HtmlUtil;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.listen.model.ListenTabBean.TabBean;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ListenTabsView extends ConstraintLayout implements View.OnClickListener {
    public interface OnTabSelectedListener {
        void onTabSelected(TabBean tab);
    }

    private LinearLayout tabs_content;
    private TextView tip_view;

    private int mSelectTab = -1;
    private List<TabBean> mAllTabs;

    public ListenTabsView(Context context) {
        this(context, null);
    }

    public ListenTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.listen_view_tabs, this);

        tabs_content = findViewById(R.id.tabs_content);

        tip_view = findViewById(R.id.tip_view);

        // Adds sample tabs so the layout editor has something to show. mAllTabs stays null in this
        // mode.
        if (isInEditMode()) {
            addTab("守护专线", 0);
            addTab("简单倾诉", 1);
            tabs_content.getChildAt(0).setSelected(true);
        }
    }

    private void addTab(String title, int index) {
        TextView view = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.listen_item_tab, tabs_content, false);
        view.setText(title);
        view.setOnClickListener(this);
        view.setTag(index);
        // Inflating with tabs_content as the parent, without attaching, yields LinearLayout params
        // that can be cast and edited here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // A width of zero with weight 1 splits the row equally. Every tab except the first gets an
        // 8dp start gap, so three tabs give two gaps.
        params.width = 0;
        params.weight = 1;
        if (index != 0) {
            params.setMarginStart(SizeUtils.dp2px(8));
        }
        tabs_content.addView(view, params);
    }

    @Override
    public void onClick(View v) {
        // The tag is the tab's position, which indexes both mAllTabs and the child views.
        int position = (int) v.getTag();
        TabBean tab = mAllTabs.get(position);
        if (mScreenAutoTracker != null) {
            MineTrackHelper.track(mScreenAutoTracker).put("title", tab.title).track("tab");
        }
        // selectTab returns false for the tab that is already selected, so tapping it again is
        // still logged but does not call the listener.
        if (selectTab(position)) {
            if (mListener != null) {
                mListener.onTabSelected(tab);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setTabs(List<TabBean> tabs) {
        mAllTabs = tabs;
        // Removing the old views and resetting to -1 before rebuilding stops selectTab(0) from
        // deselecting a child that no longer exists.
        tabs_content.removeAllViews();
        mSelectTab = -1;
        int size = tabs == null ? 0 : tabs.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                TabBean tab = tabs.get(i);
                addTab(tab.title, i);
            }
            // Selects the first tab directly, so the listener is not called for the initial
            // selection.
            selectTab(0);
        }
    }

    private boolean selectTab(int position) {
        // Returning false on an unchanged position lets callers skip the listener and skip
        // repeating the UI work.
        if (mSelectTab == position) {
            return false;
        }
        if (mSelectTab != -1) {
            tabs_content.getChildAt(mSelectTab).setSelected(false);
        }
        mSelectTab = position;
        tabs_content.getChildAt(mSelectTab).setSelected(true);
        TabBean tab = mAllTabs.get(mSelectTab);
        // The tip is hidden when the tab has no description, and otherwise rendered as HTML.
        if (TextUtils.isEmpty(tab.des)) {
            tip_view.setVisibility(View.GONE);
        } else {
            tip_view.setVisibility(View.VISIBLE);
            HtmlUtil.setHtmlText(tip_view, tab.des);
        }
        return true;
    }

    /**
     * Selects the first tab whose value matches. For example, with values [3, 5] and value 5,
     * position 1 is chosen. If nothing matches, the tab is already selected, or the tabs are not
     * set, nothing changes and no callback is made.
     */
    public void selectTabByValue(int value, boolean callback) {
        int position = -1;
        if (mAllTabs != null) {
            for (int i = 0, s = mAllTabs.size(); i < s; i++) {
                if (mAllTabs.get(i).value == value) {
                    position = i;
                    break;
                }
            }
        }
        if (position != -1 && selectTab(position)) {
            if (callback) {
                if (mListener != null) {
                    mListener.onTabSelected(mAllTabs.get(position));
                }
            }
        }
    }

    private ScreenAutoTracker mScreenAutoTracker;
    private OnTabSelectedListener mListener;

    public void setScreenAutoTracker(ScreenAutoTracker screenAutoTracker) {
        mScreenAutoTracker = screenAutoTracker;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }
}
