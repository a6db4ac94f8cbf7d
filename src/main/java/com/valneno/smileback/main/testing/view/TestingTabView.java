/*
 * Builds a horizontal row of tabs, one per category, and keeps at most one of them selected.
 * initTab drops any earlier tabs and selection, then creates a Tab per category, tagged with its
 * index. A click reads that tag, selects the tab, notifies the listener and reports the click to
 * the analytics helper. Each Tab shows a label, an optional image and an indicator bar, and swaps
 * image and indicator when its selected state changes. setShowImage must be called before initTab,
 * because each Tab copies the flag when it is built.
 */
package com.valneno.smileback.main.testing.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.main.testing.model.TestingCategory;
import com.open.qskit.skin.QSSkinManager;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 分栏标签
 */
public class TestingTabView extends LinearLayout implements View.OnClickListener {

    /**
     * Marks that no tab is selected; it is the value after construction and after each initTab.
     */
    private static final int NO_POSITION = -1;

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private int mCurrentSelectedIndex = NO_POSITION;

    private OnTabClickListener mListener;

    /**
     * Tab views in the order they were added, so an index here matches the view's tag and the
     * position passed to the listener.
     */
    private List<Tab> tabs = new ArrayList<>();

    /**
     * Read only when initTab creates tabs, so changing it later leaves existing tabs as they are.
     */
    private boolean mShowImage;

    public TestingTabView(Context context) {
        this(context, null);
    }

    public TestingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 设置是否显示图片
     */
    public void setShowImage(boolean showImage) {
        this.mShowImage = showImage;
    }

    public void initTab(List<TestingCategory> list) {
        Context context = getContext();

        int normalTextColor = Color.parseColor("#DCDEE3");

        // Reset before rebuilding, so that selectTab never tries to deselect a tab from an earlier
        // list.
        tabs.clear();
        mCurrentSelectedIndex = NO_POSITION;
        removeAllViews();

        final int size = list.size();
        for (int i = 0; i < size; i++) {
            Tab tab = new Tab(context, mShowImage);
            tab.setTag(i);
            tab.setOnClickListener(this);
            tab.setData(list.get(i));
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With zero width, the weights split the row's width: the first tab gets 0.9 parts and
            // each other tab 1.5. With three tabs, the first gets 0.9/3.9, about 23%, and each of
            // the others about 38%.
            lp.weight = i == 0 ? 0.9f : 1.5f;
            addView(tab, lp);
            tabs.add(tab);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag set in initTab is the tab's index in tabs.
        final int position = (Integer) v.getTag();
        selectTab(position);
        if (mListener != null) {
            mListener.onTabClick(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Position must be a valid index into tabs, and an out-of-range value throws. The previous tab
     * is deselected first, so only one tab stays selected.
     */
    public void selectTab(int position) {
        if (mCurrentSelectedIndex != NO_POSITION) {
            tabs.get(mCurrentSelectedIndex).setSelected(false);
        }
        tabs.get(position).setSelected(true);
        mCurrentSelectedIndex = position;
    }

    public int getSelectedIndex() {
        return mCurrentSelectedIndex;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.mListener = listener;
    }

    /**
     * One tab: a label, an optional image and an indicator, whose look follows the view's selected
     * state.
     */
    static class Tab extends FrameLayout {
        private ImageView testing_tab_image_view;
        private TextView testing_tab_name_view;
        private View testing_tab_indicator_view;

        private boolean mShowImage;

        private TestingCategory mCategory;

        public Tab(Context context, boolean showImage) {
            super(context);
            mShowImage = showImage;
            LayoutInflater.from(context).inflate(R.layout.testing_item_tab, this);
            testing_tab_image_view = findViewById(R.id.testing_tab_image_view);
            testing_tab_name_view = findViewById(R.id.testing_tab_name_view);
            testing_tab_indicator_view = findViewById(R.id.testing_tab_indicator_view);
            testing_tab_image_view.setVisibility(mShowImage ? VISIBLE : GONE);
            // Labels are 13 sp when an image sits beside them and 14 sp otherwise.
            testing_tab_name_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mShowImage ? 13 : 14);

            // Binds the label's text color to a skin attribute through the QMUI skin builder, so
            // the color is re-applied when the skin changes.
            ViewKtKt.skin(testing_tab_name_view, false, new Function1<QMUISkinValueBuilder, Unit>() {
                @Override
                public Unit invoke(QMUISkinValueBuilder valueBuilder) {
                    valueBuilder.textColor(R.attr.jd_skin_test_select);
                    return Unit.INSTANCE;
                }
            });

            // Sets the indicator's starting visibility while the tab is still unselected.
            updateIndicatorView();
        }


        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            // Passes false so that a selection change only swaps the shown image and does not
            // preload again.
            updateImage(mCategory, false);
            updateIndicatorView();
        }

        /**
         * 指示器
         */
        private void updateIndicatorView() {
            // With images shown, the indicator stays hidden even on the selected tab; otherwise it
            // marks only the selected tab.
            if (mShowImage) {
                testing_tab_indicator_view.setVisibility(INVISIBLE);
            } else {
                testing_tab_indicator_view.setVisibility(isSelected() ? VISIBLE : INVISIBLE);
            }
        }

        public void setData(TestingCategory category) {
            this.mCategory = category;
            testing_tab_name_view.setText(category.label);
            // Passes true so the image for the other state is fetched before the first switch.
            updateImage(category, true);
        }

        /**
         * 更新图片， 并且预加载另外状态
         */
        private void updateImage(TestingCategory category, boolean downloadImage) {
            if (!mShowImage) {
                return;
            }
            // Local resources are used only when both ids are non-zero; if either is zero, the
            // URLs for the current skin are loaded instead.
            if (category.imageSelectedResId != 0 && category.imageUnSelectedResId != 0) {
                testing_tab_image_view.setImageResource(isSelected() ? category.imageSelectedResId : category.imageUnSelectedResId);
            } else {
                if (QSSkinManager.INSTANCE.isDarkSkin()) {
                    Glide.with(testing_tab_image_view).load(isSelected() ? category.dark_selected_url : category.dark_deselected_url).into(testing_tab_image_view);
                    if (downloadImage) {
                        // Downloads the opposite state's image into Glide's cache without showing
                        // it, so the later swap can load it from there.
                        Glide.with(testing_tab_image_view).download(isSelected() ? category.dark_deselected_url : category.dark_selected_url).submit();
                    }
                } else {
                    Glide.with(testing_tab_image_view).load(isSelected() ? category.selected_url : category.deselected_url).into(testing_tab_image_view);
                    if (downloadImage) {
                        Glide.with(testing_tab_image_view).download(isSelected() ? category.deselected_url : category.selected_url).submit();
                    }
                }
            }
        }
    }
}
