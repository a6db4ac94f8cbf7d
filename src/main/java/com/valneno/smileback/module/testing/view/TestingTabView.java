/*
 * Horizontal strip of category tabs, rebuilt from a category list by initTab, with thin divider
 * lines between tabs. Each Tab shows a label, an optional icon and an indicator view. Clicking a
 * tab selects it, passes its index to the listener and reports the click to Sensors Data tracking.
 * Only one tab is selected at a time: selectTab clears the tab recorded in mCurrentSelectedIndex
 * before marking the new one. setShowImage must be called before initTab, because each Tab copies
 * the flag when it is created.
 */
package com.valneno.smileback.module.testing.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.module.testing.model.TestingCategory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class TestingTabView extends LinearLayout implements OnClickListener {
    /**
     * Marks that no tab is selected, as after construction or a rebuild.
     */
    private static final int NO_POSITION = -1;
    private OnTabClickListener mListener;
    private int mCurrentSelectedIndex = NO_POSITION;
    /**
     * Holds only Tab views, so its indices match category positions, while child view indices also
     * count the dividers.
     */
    private List<Tab> tabs = new ArrayList<>();
    private boolean mShowImage;

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public TestingTabView(Context context) {
        this(context, null);
    }

    public TestingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setShowImage(boolean showImage) {
        mShowImage = showImage;
    }

    /**
     * Rebuilds the strip from scratch and clears the selection, so no tab is selected until
     * selectTab is called. An empty list leaves the strip empty.
     */
    public void initTab(List<TestingCategory> categoryList) {
        Context context = getContext();
        int dividerColor = Color.parseColor("#DCDEE3");
        tabs.clear();
        mCurrentSelectedIndex = NO_POSITION;
        removeAllViews();
        for (int i = 0, count = categoryList.size(); i < count; i++) {
            if (i != 0) { // 分割线
                View divider = new View(context);
                divider.setBackgroundColor(dividerColor);
                // Dividers are 1dp wide and 40dp tall when icons are shown, 15dp otherwise.
                LayoutParams dividerLayoutParam = new LayoutParams(SizeUtils.dp2px(1), SizeUtils.dp2px(mShowImage ? 40 : 15));
                addView(divider, dividerLayoutParam);
            }
            // Tab
            Tab tab = new Tab(context, mShowImage);
            // The tag carries the category index that onClick reads back.
            tab.setTag(i);
            tab.setOnClickListener(this);
            tab.setData(categoryList.get(i));
            LayoutParams tabLayoutParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            // Tabs share the width by weight: with three tabs the first gets 0.9/3.9, about 23%,
            // of the space left after the dividers, and each other tab gets about 38%.
            tabLayoutParam.weight = (i == 0 ? 0.9f : 1.5f);
            addView(tab, tabLayoutParam);
            tabs.add(tab);
        }
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        selectTab(position);
        if (mListener != null) mListener.onTabClick(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * position must lie within tabs. Selecting the current tab again just clears and then re-sets
     * it.
     */
    public void selectTab(int position) {
        if (mCurrentSelectedIndex != NO_POSITION)
            tabs.get(mCurrentSelectedIndex).setSelected(false);
        tabs.get(position).setSelected(true);
        mCurrentSelectedIndex = position;
    }

    public int getSelectedIndex() {
        return mCurrentSelectedIndex;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.mListener = listener;
    }

    static class Tab extends FrameLayout {
        private ImageView testing_tab_image_view;
        private TextView testing_tab_name_view;
        private View testing_tab_indicator_view;

        private TestingCategory mCategory;
        private boolean mShowImage;

        /**
         * Inflates testing_item_tab into itself. The icon is hidden unless showImage is true, and
         * the label is 13sp with icons or 14sp without.
         */
        public Tab(Context context, boolean showImage) {
            super(context);
            mShowImage = showImage;
            LayoutInflater.from(context).inflate(R.layout.testing_item_tab, this);
            testing_tab_image_view = findViewById(R.id.testing_tab_image_view);
            testing_tab_name_view = findViewById(R.id.testing_tab_name_view);
            testing_tab_indicator_view = findViewById(R.id.testing_tab_indicator_view);

            testing_tab_image_view.setVisibility(showImage ? VISIBLE : GONE);
            testing_tab_name_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, showImage ? 13 : 14);
            updateIndicatorView();
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            updateImage(mCategory, false);
            testing_tab_name_view.setTextColor(getColor());
            updateIndicatorView();
        }

        private void updateIndicatorView() {
            // With icons shown, the indicator stays hidden; otherwise it is visible only on the
            // selected tab.
            if (mShowImage) {
                testing_tab_indicator_view.setVisibility(INVISIBLE);
            } else {
                testing_tab_indicator_view.setVisibility(isSelected() ? VISIBLE : INVISIBLE);
            }
        }

        private int getColor() {
            int colorId = isSelected() ? R.color.testing_tab_selected : R.color.testing_tab_unselected;
            return ContextCompat.getColor(getContext(), colorId);
        }

        public void setData(TestingCategory category) {
            mCategory = category;
            testing_tab_name_view.setText(category.label);
            updateImage(category, true);
        }

        /**
         * Local drawables are used only when both ids are non-zero; otherwise the URL for the
         * current state is loaded through Glide.
         */
        private void updateImage(TestingCategory category, boolean download) {
            if (mShowImage) {
                if (category.imageSelectedResId != 0 &&
                        category.imageUnSelectedResId != 0) {
                    int resId = isSelected() ? category.imageSelectedResId : category.imageUnSelectedResId;
                    testing_tab_image_view.setImageResource(resId);
                } else {
                    String url = isSelected() ? category.selected_url : category.deselected_url;
                    Glide.with(testing_tab_image_view)
                            .load(url)
                            .into(testing_tab_image_view);

                    // Only on setData, the icon for the opposite state is downloaded into Glide's
                    // cache, so a later selection change can load it from there.
                    if (download) {
                        String targetURL = isSelected() ?
                                category.deselected_url : category.selected_url;
                        Glide.with(testing_tab_image_view)
                                .download(targetURL)
                                .submit();
                    }
                }
            }
        }
    }
}
