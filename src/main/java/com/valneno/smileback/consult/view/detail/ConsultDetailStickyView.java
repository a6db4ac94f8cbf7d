/*
 * Sticky tab strip that links the three tabs from consult_sticky_tabs to sections of a
 * NestedScrollView. A tab click collapses the AppBarLayout and scrolls to the stored top of its
 * section, and scrolling selects the tab for the current offset, so the two directions stay in
 * step. setScrollView supplies the containers and registers the scroll listener. changeScrollTop
 * must then supply the section tops once they are known.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.user.MineTrackHelper;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

public class ConsultDetailStickyView extends ConstraintLayout implements QMUITabSegment.OnTabClickListener, NestedScrollView.OnScrollChangeListener {

    private QMUITabSegment mTabSegmentView;
    private AppBarLayout mAppBarLayout;
    private NestedScrollView mNestedScrollView;
    /**
     * Scroll offsets in pixels at which the second and third sections start; both are 0 until
     * changeScrollTop sets them.
     */
    private int mFlowViewTop;
    private int mTimeViewTop;

    public ConsultDetailStickyView(Context context) {
        this(context, null);
    }

    public ConsultDetailStickyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_sticky, this);

        mTabSegmentView = findViewById(R.id.tab_segment_view);
        mTabSegmentView.setOnTabClickListener(this);

        QMUITabBuilder tabBuilder = mTabSegmentView
                .tabBuilder()
                .setColor(context.getResources().getColor(R.color.title),
                        context.getResources().getColor(R.color.colorAccent))
                .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD),
                        Typeface.defaultFromStyle(Typeface.BOLD));
        String[] tabStr = context.getResources().getStringArray(R.array.consult_sticky_tabs);
        for (String s : tabStr) {
            mTabSegmentView.addTab(tabBuilder.setText(s).build(context));
        }
        mTabSegmentView.notifyDataChanged();
        mTabSegmentView.selectTab(0, true, false);
    }

    @Override
    public boolean onTabClick(QMUITabView tabView, int index) {
        // Tab clicks do nothing until setScrollView has supplied the scroll containers. false lets
        // the segment go on to select the tab.
        if (mAppBarLayout == null) return false;
        // Tab 1 scrolls to mFlowViewTop, tab 2 to mTimeViewTop and any other index to the top at
        // 0; each tab also logs its own event.
        int value = 0;
        if (index == 1) {
            MineTrackHelper
                    .track((ConsultDetailActivity) getContext())
                    .track("notice");
            value = mFlowViewTop;
        } else if (index == 2) {
            MineTrackHelper
                    .track((ConsultDetailActivity) getContext())
                    .track("times");
            value = mTimeViewTop;
        } else {
            MineTrackHelper
                    .track((ConsultDetailActivity) getContext())
                    .track("introduction");
        }
        // The app bar collapses without animation before the jump. The resulting scroll change
        // runs selectTab, which matches the clicked tab as long as the tops are current.
        mAppBarLayout.setExpanded(false, false);
        mNestedScrollView.scrollTo(0, value);
        return false;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        selectTab(scrollY);
    }

    private void selectTab(int scrollY) {
        int index;
        // Checks run from the bottom section up, so the last section whose top has been reached
        // wins. For example, tops 400 and 900 with scrollY 650 select tab 1, and scrollY 900
        // selects tab 2. While both tops are 0, every offset selects tab 2.
        if (scrollY >= mTimeViewTop) {
            index = 2;
        } else {
            if (scrollY >= mFlowViewTop) {
                index = 1;
            } else {
                index = 0;
            }
        }
        mTabSegmentView.selectTab(index, true, false);
    }

    /**
     * Must be called before tab clicks can scroll anything; it replaces any scroll-change listener
     * already set on the NestedScrollView.
     */
    public void setScrollView(AppBarLayout appBarLayout, NestedScrollView nestedScrollView) {
        mAppBarLayout = appBarLayout;
        mNestedScrollView = nestedScrollView;
        mNestedScrollView.setOnScrollChangeListener(this);
    }

    public void changeScrollTop(int flowViewTop, int timeViewTop) {
        // Unchanged tops are ignored. New tops reselect the tab for the current offset at once,
        // provided the scroll view has been supplied.
        if (mFlowViewTop == flowViewTop && mTimeViewTop == timeViewTop) return;
        mFlowViewTop = flowViewTop;
        mTimeViewTop = timeViewTop;

        if (mNestedScrollView != null) {
            selectTab(mNestedScrollView.getScrollY());
        }
    }
}
