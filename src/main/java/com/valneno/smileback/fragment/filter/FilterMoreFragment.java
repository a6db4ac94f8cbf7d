/*
 * Builds the "more" filter panel from a list of filter definitions and turns the user's picks into
 * query keys and values. setData inflates one grid section per ordinary filter and one flow-layout
 * section for the "咨询流派与技术" filter. Each grid section is backed by a FilterDetailAdapter kept in
 * moreFilterAdapters, while the flow-layout section keeps its picks in this fragment's own temp
 * and final lists. Clicks change only temporary selections. Confirm copies temp to final and posts
 * a FilterSelectEvent, reset clears temp, and showing the fragment again after a hide without
 * confirm copies final back to temp. init must run before setData, and the views must already be
 * bound.
 */
package com.valneno.smileback.fragment.filter;

import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.adapter.filter.FilterDetailAdapter;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.bean.NameValuesBean;
import com.valneno.smileback.bean.experts.FiltersDetailBean;
import com.valneno.smileback.bean.experts.ValuesBean;
import com.valneno.smileback.event.filter.FilterSelectEvent;
import com.valneno.smileback.sensors.SensorsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterMoreFragment extends BaseFragment {

    @BindView(R.id.more_filter_whole_container)
    RelativeLayout filterMoreContainer;
    @BindView(R.id.nested_scroll_v)
    NestedScrollView nestedScrollV;
    @BindView(R.id.more_filter_reset_tv)
    TextView moreFilterResetTv;
    @BindView(R.id.more_filter_confirm_tv)
    TextView moreFilterConfirmTv;
    @BindView(R.id.more_filter_btn_container)
    LinearLayout moreFilterBtnContainer;
    @BindView(R.id.more_filter_container)
    LinearLayout moreFilterContainer;
    /**
     * Copy of the definitions passed to setData, cleared and refilled in place on every call.
     */
    private List<FiltersDetailBean> mMoreFilterList;
    /**
     * One adapter per ordinary filter, in the order the filters arrived; onViewClicked walks this
     * list, so it also fixes the order of the keys posted on confirm.
     */
    private List<FilterDetailAdapter> moreFilterAdapters = new ArrayList<>();

    /**
     * 用于标记是否点击了确认按钮，以此了解Fragment是被重置还是被确认
     * 防止在进行多次确认操作后重置掉【特别筛选器】的选择项
     */
    private boolean hiddenByConfirm = false;

    /**
     * Set to true only by the confirm click; onHiddenChanged reads it and clears it on the next
     * show.
     */
    public void setHiddenByConfirm(boolean hiddenByConfirm) {
        this.hiddenByConfirm = hiddenByConfirm;
    }

    /**
     * Returning true consumes every key event sent to the scroll view, so none reaches its default
     * key handling, such as arrow-key scrolling.
     */
    public void watchScroll() {
        nestedScrollV.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    /**
     * 此【特别筛选器】专门用于“咨询流派与技术”的筛选项，为了区别于其他筛选器，所以单独处理
     * specialTempValues是暂存的筛选器选项，specialFinalValues是确认后的正式筛选条件
     */
    private String specialKey = "";
    /**
     * Values committed by the last confirm; they survive rebuilds in initLongFilter, which matches
     * new item views against them by value.
     */
    private List<String> specialFinalValues = new ArrayList<>();
    private List<String> specialTempValues = new ArrayList<>();

    /**
     * The TextViews currently styled as picked for the temp and final states, kept so their
     * styling can be undone without scanning the flow layout.
     */
    private List<TextView> specialTempItems = new ArrayList<>();
    private List<TextView> specialFinalItems = new ArrayList<>();

    /**
     * Fragment显示或隐藏时执行的函数
     *
     * @param hidden fragment是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the show transition does work; hiding leaves every selection as it is.
        if (!hidden) {
            // After a confirm the temp state already equals the final state, so the flag is just
            // cleared; otherwise the panel was closed without confirming, and its unconfirmed
            // clicks are discarded here.
            if (hiddenByConfirm) {
                setHiddenByConfirm(false);
            } else {
                //对列表中每个筛选器都执行一次，将暂存的选择恢复为已确认的选择
                for (FilterDetailAdapter filterDetailAdapter : moreFilterAdapters) {
                    //多选筛选器
                    if (filterDetailAdapter.getEnableMultipleChoice()) {
                        filterDetailAdapter.syncMultipleFinal2Temp();
                    } else {
                        filterDetailAdapter.syncFinalToTemp();
                    }
                    filterDetailAdapter.notifyDataSetChanged();
                }

                //——————————————特别筛选器初始化逻辑————————————————//
                for (TextView textView : specialTempItems) {
                    textView.setSelected(false);
                    textView.setBackground(mActivity.getResources().getDrawable(R.drawable.filter_grey_tv_bg));
                    textView.setTextColor(mActivity.getResources().getColor(R.color.color_969CB2));
                }
                specialTempItems.clear();
                specialTempItems.addAll(specialFinalItems);
                for (TextView textView : specialFinalItems) {
                    textView.setSelected(true);
                    textView.setBackground(mActivity.getResources().getDrawable(R.drawable.filter_green_tv_bg));
                    textView.setTextColor(mActivity.getResources().getColor(R.color.colorAccent));
                }
                // Values are restored separately from views because confirm encodes
                // specialFinalValues, not the views.
                specialTempValues.clear();
                specialTempValues.addAll(specialFinalValues);
            }

        }
    }

    /**
     * 更多页面的按钮点击
     */
    @OnClick({R.id.more_filter_confirm_tv, R.id.more_filter_reset_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_filter_reset_tv:
                // Scrolls back to the top so the first filter is visible after a reset.
                nestedScrollV.fullScroll(NestedScrollView.FOCUS_UP);
                // Only temporary selections are cleared; confirmed ones remain until the next
                // confirm, so closing the panel after a reset brings them back in onHiddenChanged.
                for (FilterDetailAdapter filterDetailAdapter : moreFilterAdapters) {
                    if (filterDetailAdapter.getEnableMultipleChoice()) {
                        filterDetailAdapter.clearAllTempSelection();
                    } else {
                        filterDetailAdapter.resetTempSelection();
                    }
                }

                //——————————————专家：特别筛选器重置逻辑——————————————//
                for (TextView textView : specialTempItems) {
                    textView.setSelected(false);
                    textView.setBackground(mActivity.getResources().getDrawable(R.drawable.filter_grey_tv_bg));
                    textView.setTextColor(mActivity.getResources().getColor(R.color.color_969CB2));
                }
                specialTempItems.clear();
                specialTempValues.clear();
                break;
            case R.id.more_filter_confirm_tv:
                // Set before posting so the next show skips the temp restore.
                setHiddenByConfirm(true);
                //步骤：将暂存的筛选结果同步为正式结果，然后通过EventBus发送筛选结果
                List<String> keys = new ArrayList<>();
                List<NameValuesBean> values = new ArrayList<>();

                for (FilterDetailAdapter filterDetailAdapter : moreFilterAdapters) {
                    if (filterDetailAdapter.getEnableMultipleChoice()) {
                        filterDetailAdapter.syncMultipleTemp2Final();
                        // Each adapter adds exactly one key and one value, so keys and values
                        // stay index-aligned. The key is read from the first item, so every
                        // adapter needs at least one item or get(0) throws
                        // IndexOutOfBoundsException.
                        keys.add("filter[" + filterDetailAdapter.getDataList().get(0).getKey() + "]");
                        // Chosen values are joined with commas and the trailing comma is cut:
                        // positions 0 and 2 holding "a" and "c" give "a,c," and then "a,c"; no
                        // chosen positions give an empty string.
                        String tempValue = "";
                        for (int i : filterDetailAdapter.getFinalMultiSelectPositions()) {
                            tempValue = tempValue + filterDetailAdapter.getDataList().get(i).getValue() + ",";
                        }
                        if (tempValue.contains(","))
                            values.add(new NameValuesBean("更多", tempValue.substring(0, tempValue.length() - 1)));
                        else
                            values.add(new NameValuesBean("更多", tempValue));
                    } else {
                        filterDetailAdapter.syncTempToFinal();
                        keys.add("filter[" + filterDetailAdapter.getDataList().get(0).getKey() + "]");
                        // -1 marks no choice, which is posted as an empty value so the key list
                        // and the value list stay the same length.
                        if (filterDetailAdapter.getFinalSelection() != -1) {
                            values.add(new NameValuesBean("更多", filterDetailAdapter.getDataList().get(filterDetailAdapter.getFinalSelection()).getValue()));
                        } else {
                            values.add(new NameValuesBean("更多", ""));
                        }
                    }
                }

                //——————————————专家：特别筛选器确认逻辑——————————————//
                specialFinalItems.clear();
                specialFinalItems.addAll(specialTempItems);
                specialFinalValues.clear();
                specialFinalValues.addAll(specialTempValues);
                // The special key is always appended, even when no special filter was built;
                // specialKey then keeps its previous value, which starts out empty.
                keys.add(specialKey);
                // Joined the same way as multi-choice values: picks "x" and "y" become "x,y", and
                // no picks give an empty string.
                String spTempValue = "";
                for (String s : specialFinalValues) {
                    spTempValue = spTempValue + s + ",";
                }
                if (spTempValue.contains(","))
                    values.add(new NameValuesBean("更多", spTempValue.substring(0, spTempValue.length() - 1)));
                else
                    values.add(new NameValuesBean("更多", spTempValue));

                // Listeners receive parallel lists, where keys.get(i) pairs with values.get(i) and
                // every value carries the same name "更多".
                EventBus.getDefault().post(new FilterSelectEvent(keys, values));
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_filter_detail;
    }

    @Override
    public void init() {
        // Must run before setData, which clears and refills this list.
        mMoreFilterList = new ArrayList<>();
    }

    /**
     * realHeight is written straight into the container's layout height, so it is a pixel size or
     * a LayoutParams constant.
     */
    public void setData(List<FiltersDetailBean> moreFilterList, int realHeight) {
        //确定弹出窗的实际高度
        ViewGroup.LayoutParams layoutParams = filterMoreContainer.getLayoutParams();
        layoutParams.height = realHeight;
        filterMoreContainer.setLayoutParams(layoutParams);

        //向视图填充数据
        mMoreFilterList.clear();
        mMoreFilterList.addAll(moreFilterList);

        // Old sections and adapters are dropped before rebuilding, so repeated calls do not stack
        // sections; confirmed special values are kept and reapplied by initLongFilter.
        moreFilterContainer.removeAllViews();
        moreFilterAdapters.clear();
        for (FiltersDetailBean filtersDetailBean : mMoreFilterList) {
            //“咨询流派与技术”专属筛选器：用FlexboxLayout做出流式的筛选器
            if (filtersDetailBean.getName().equals("咨询流派与技术")) {
                initLongFilter(filtersDetailBean);
            } else {
                initNormalFilter(filtersDetailBean);
            }
        }
    }

    /**
     * 普通样式的筛选器组件创建逻辑
     *
     * @param filtersDetailBean 普通样式筛选器原始的数据
     */
    private void initNormalFilter(final FiltersDetailBean filtersDetailBean) {
        // Inflated without a parent, so the root's layout_ attributes are not applied when it is
        // added to the container.
        View normalFilterView = LayoutInflater.from(mActivity)
                .inflate(R.layout.layout_more_filter_detail_normal, null);

        RecyclerView recyclerView = (RecyclerView) normalFilterView.findViewById(R.id.more_filter_rv);
        TextView titleTv = (TextView) normalFilterView.findViewById(R.id.more_filter_title_tv);
        TextView multiChooseEnableTv = (TextView) normalFilterView.findViewById(R.id.multi_choose_enable_tv);
        titleTv.setText(filtersDetailBean.getName());

        // Three options per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        FilterDetailAdapter filterDetailAdapter;

        // A "checkbox" type shows the multi-choice hint and passes true as the adapter's first
        // flag, and every other type passes false; the second flag is true in both cases.
        if (filtersDetailBean.getType().equals("checkbox")) {
            multiChooseEnableTv.setVisibility(View.VISIBLE);
            filterDetailAdapter = new FilterDetailAdapter(mActivity, true, true, filtersDetailBean.getName());
        } else {
            multiChooseEnableTv.setVisibility(View.GONE);
            filterDetailAdapter = new FilterDetailAdapter(mActivity, false, true, filtersDetailBean.getName());
        }
        recyclerView.setAdapter(filterDetailAdapter);

        filterDetailAdapter.setData(filtersDetailBean.getValues());

        moreFilterAdapters.add(filterDetailAdapter);

        moreFilterContainer.addView(normalFilterView);
    }

    /**
     * “咨询流派与技术”特别筛选器实现逻辑：用FlexboxLayout构建自适应的筛选器选项，将这些选项类比其他筛选器的选项
     * 实现界面的美观性与筛选逻辑的统一化
     *
     * @param filtersDetailBean 特别筛选器原始的数据
     */
    private void initLongFilter(final FiltersDetailBean filtersDetailBean) {
        View longFilterView = LayoutInflater.from(mActivity)
                .inflate(R.layout.layout_more_filter_detail_long, null);
        TextView titleTv = (TextView) longFilterView.findViewById(R.id.more_filter_title_tv);
        titleTv.setText(filtersDetailBean.getName());
        TextView multiChooseEnableTv = (TextView) longFilterView.findViewById(R.id.multi_choose_enable_tv);
        multiChooseEnableTv.setVisibility(filtersDetailBean.getType().equals("checkbox") ? View.VISIBLE : View.GONE);

        FlexboxLayout flexboxLayout = (FlexboxLayout) longFilterView.findViewById(R.id.more_filter_fl);
        // Rebuilt below from the fresh item views, since views from an earlier setData call are no
        // longer shown.
        specialFinalItems.clear();

        for (final ValuesBean valuesBean : filtersDetailBean.getValues()) {
            //ValuesBean也是key-value格式，所以能够类比之前的筛选项字段
            final View itemFilterDetail = LayoutInflater.from(mActivity)
                    .inflate(R.layout.item_long_checkbox_filter_detail, null);
            // Overwritten for each value, so the key of the last value is used for the whole
            // special filter; with no values it keeps its previous value.
            specialKey = "filter[" + valuesBean.getKey() + "]";
            final TextView textView = (TextView) itemFilterDetail.findViewById(R.id.filter_detail_tv);
            textView.setText(valuesBean.getName());

            //将筛选项的value设为tag，点击时切换选中样式并暂存，用户点击确认后作为筛选值提交
            textView.setTag(valuesBean.getValue());
            // Matching is by value, so a confirmed pick survives a rebuild whenever the new data
            // still contains an equal value.
            if (specialFinalValues.contains(valuesBean.getValue())) {
                specialFinalItems.add(textView);
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isSelected holds the toggle state, and the tag string is added to or removed
                    // from the temp values together with the view.
                    if (!textView.isSelected()) {
                        textView.setSelected(true);
                        textView.setBackground(mActivity.getResources().getDrawable(R.drawable.filter_green_tv_bg));
                        textView.setTextColor(mActivity.getResources().getColor(R.color.colorAccent));

                        //暂存点击的筛选项
                        specialTempValues.add((String) textView.getTag());
                        specialTempItems.add(textView);
                    } else {
                        textView.setSelected(false);
                        textView.setBackground(mActivity.getResources().getDrawable(R.drawable.filter_grey_tv_bg));
                        textView.setTextColor(mActivity.getResources().getColor(R.color.color_969CB2));

                        //移除暂存的筛选项
                        specialTempValues.remove(textView.getTag());
                        specialTempItems.remove(textView);
                    }
                    // Tracked on both select and deselect, with an empty fourth parameter.
                    trackClick("筛选器", filtersDetailBean.getName(), valuesBean.getName(), "");
                }
            });
            flexboxLayout.addView(itemFilterDetail);
        }
        moreFilterContainer.addView(longFilterView);

        //重新构建视图后，恢复已确认选项的选中样式
        for (TextView textView : specialFinalItems) {
            textView.setSelected(true);
            textView.setBackground(mActivity.getResources().getDrawable(R.drawable.filter_green_tv_bg));
            textView.setTextColor(mActivity.getResources().getColor(R.color.colorAccent));
        }
        // Temp state starts equal to the confirmed state, so a reset or a later confirm starts
        // from the confirmed picks.
        specialTempItems.clear();
        specialTempItems.addAll(specialFinalItems);
        specialTempValues.clear();
        specialTempValues.addAll(specialFinalValues);

    }

    /**
     * Forwards to SensorsUtils.track_click with this fragment's activity.
     */
    private void trackClick(@NonNull String params1, @NonNull String params2, @NonNull String params3, @NonNull String params4) {
        SensorsUtils.track_click(mActivity, params1, params2, params3, params4);
    }
}
