// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): a horizontally
// scrolling row of tabs from a CommonNavigatorAdapter, with its indicator drawn over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean reselectWhenLayout = true;
    private boolean attached;
    private LinearLayout titleContainer;
    private HorizontalScrollView scrollView;
    private IPagerIndicator indicator;
    private int currentIndex;
    private int tabCount;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            build();
        }
    }

    public boolean isReselectWhenLayout() {
        return reselectWhenLayout;
    }

    /** When true, every layout pass applies the current selection to the tabs again. */
    public void setReselectWhenLayout(boolean reselectWhenLayout) {
        this.reselectWhenLayout = reselectWhenLayout;
    }

    private void build() {
        removeAllViews();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(titleContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = null;
        tabCount = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (adapter != null) {
            // The indicator is added over the scroll view rather than inside it, so it does not
            // scroll with the tabs, is drawn above them and is given no tab positions; in
            // MagicIndicator it sits in the scrolling row, beneath the titles by default, and
            // receives the tab positions after layout.
            indicator = adapter.getIndicator(getContext());
            if (indicator instanceof View) {
                addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (currentIndex >= tabCount) {
            currentIndex = Math.max(0, tabCount - 1);
        }
        applySelection();
    }

    private IPagerTitleView titleAt(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View child = titleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    private void applySelection() {
        for (int i = 0; i < tabCount; i++) {
            IPagerTitleView title = titleAt(i);
            if (title == null) {
                continue;
            }
            if (i == currentIndex) {
                title.onSelected(i, tabCount);
            } else {
                title.onDeselected(i, tabCount);
            }
        }
    }

    private void scrollToCurrent() {
        if (scrollView == null || titleContainer == null || currentIndex >= titleContainer.getChildCount()) {
            return;
        }
        View tab = titleContainer.getChildAt(currentIndex);
        int target = tab.getLeft() - (scrollView.getWidth() - tab.getWidth()) / 2;
        scrollView.smoothScrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // MagicIndicator reselects on layout only while the pager's scroll state is idle; this
        // stub does it on every layout pass, even mid-scroll.
        if (reselectWhenLayout) {
            applySelection();
            scrollToCurrent();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (positionOffset <= 0f || position + 1 >= tabCount) {
            return;
        }
        IPagerTitleView from = titleAt(position);
        IPagerTitleView to = titleAt(position + 1);
        boolean leftToRight = position >= currentIndex;
        if (from != null) {
            from.onLeave(position, tabCount, positionOffset, leftToRight);
        }
        if (to != null) {
            to.onEnter(position + 1, tabCount, positionOffset, leftToRight);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        applySelection();
        scrollToCurrent();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
