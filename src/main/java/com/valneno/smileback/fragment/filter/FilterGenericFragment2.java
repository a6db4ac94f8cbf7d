/*
 * Lists one filter group's values in a three-column grid and, when the group type is "checkbox",
 * supports picking several values and confirming them. setData needs the bound views and creates
 * the adapter, so it must run after binding; onHiddenChanged and the click handler both depend on
 * that adapter. The adapter tracks a temporary and a final multi-selection. Confirm copies
 * temporary to final and posts a FilterSelectEvent on the default EventBus, while a later show
 * without a confirm copies final back to temporary and so discards unconfirmed picks.
 * hiddenByConfirm lets the first show after a confirm skip that reset.
 */
package com.valneno.smileback.fragment.filter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneno.smileback.JDXLConstant;
import com.valneno.smileback.R;
import com.valneno.smileback.adapter.filter.FilterDetailAdapter;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.bean.NameValuesBean;
import com.valneno.smileback.bean.experts.FiltersDetailBean;
import com.valneno.smileback.bean.experts.ValuesBean;
import com.valneno.smileback.event.filter.FilterSelectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ALL")
public class FilterGenericFragment2 extends BaseFragment {

    @BindView(R.id.checkbox_filter_tips_tv)
    TextView checkboxFilterTipsTv;
    @BindView(R.id.generic_filter_detail_rv)
    RecyclerView genericFilterDetailRv;
    @BindView(R.id.checkbox_filter_reset_tv)
    TextView checkboxFilterResetTv;
    @BindView(R.id.checkbox_filter_confirm_tv)
    TextView checkboxFilterConfirmTv;
    @BindView(R.id.checkbox_filter_btn_container)
    LinearLayout checkboxFilterBtnContainer;
    private FilterDetailAdapter filterDetailAdapter;
    /**
     * Raised on confirm and lowered on the next show, so exactly one show keeps the temporary
     * selection as it is.
     */
    private boolean hiddenByConfirm = false;

    @Override
    public void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_generic;
    }

    /**
     * Kept for onSaveInstanceState. Restoring reassigns only this field.
     */
    private FiltersDetailBean mFiltersDetailBean;
    
    /**
     * Any type other than "checkbox" is treated as single choice, and the tips text and
     * reset/confirm buttons are hidden. A null bean just clears the field and leaves views and
     * adapter unchanged. getType() must not return null.
     */
    public void setData(FiltersDetailBean detailBean) {
        mFiltersDetailBean = detailBean;
        if (detailBean != null) {
            if (detailBean.getType().equals("checkbox")) {//多选
                checkboxFilterTipsTv.setVisibility(View.VISIBLE);
                checkboxFilterBtnContainer.setVisibility(View.VISIBLE);
                initFilterDetail(detailBean.getValues(), true, detailBean.getName());
            } else {//单选
                checkboxFilterTipsTv.setVisibility(View.GONE);
                checkboxFilterBtnContainer.setVisibility(View.GONE);
                initFilterDetail(detailBean.getValues(), false, detailBean.getName());
            }
        }
    }

    /**
     * A fresh adapter is built each time, so earlier selection state is lost. The second adapter
     * flag is always false here. A null list leaves the grid empty.
     */
    private void initFilterDetail(List<ValuesBean> valuesBeans, boolean enableMultipleChoice, String mainCategory) {
        filterDetailAdapter = new FilterDetailAdapter(mActivity, enableMultipleChoice, false, mainCategory);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        genericFilterDetailRv.setLayoutManager(gridLayoutManager);
        genericFilterDetailRv.setItemAnimator(new DefaultItemAnimator());
        genericFilterDetailRv.setAdapter(filterDetailAdapter);
        if (valuesBeans != null) {
            filterDetailAdapter.setData(valuesBeans);
        }
    }

    public void setHiddenByConfirm(boolean hiddenByConfirm) {
        this.hiddenByConfirm = hiddenByConfirm;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!hiddenByConfirm) {
                if (filterDetailAdapter.getEnableMultipleChoice()) {
                    filterDetailAdapter.syncMultipleFinal2Temp();
                    filterDetailAdapter.notifyDataSetChanged();
                }
            } else {
                // Consumes the flag, so the following show resets as usual.
                setHiddenByConfirm(false);
            }
        }
    }

    @OnClick({R.id.checkbox_filter_reset_tv, R.id.checkbox_filter_confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_filter_reset_tv:
                // Reset clears only temporary picks. Final picks survive until the next confirm.
                if (filterDetailAdapter.getEnableMultipleChoice()) {
                    filterDetailAdapter.clearAllTempSelection();
                }
                break;
            case R.id.checkbox_filter_confirm_tv:
                setHiddenByConfirm(true);
                List<String> keysList = new ArrayList<>();
                List<NameValuesBean> nameValuesList = new ArrayList<>();
                String name = "";
                String value = "";
                // Temporary picks are made final first, so the event reflects what the user sees.
                filterDetailAdapter.syncMultipleTemp2Final();
                // Requires at least one value in the list. The key of item 0 stands for the group,
                // e.g. key "age" gives "filter[age]".
                keysList.add("filter[" + filterDetailAdapter.getDataList().get(0).getKey() + "]");//每个组的key都是相同
                // Iterates the final positions. Picking values "2" and "5" builds "2,5," including
                // a trailing comma.
                for (int pos : filterDetailAdapter.getFinalMultiSelectPositions()) {
                    name += filterDetailAdapter.getDataList().get(pos).getName() + ",";
                    value += filterDetailAdapter.getDataList().get(pos).getValue() + ",";
                }
                // There is a comma exactly when at least one item was picked, and the trailing one
                // is cut to give "2,5". With no picks, both strings stay empty and an empty pair
                // is posted.
                if (value.contains(",")) {
                    nameValuesList.add(new NameValuesBean(name.substring(0, name.length() - 1), value.substring(0, value.length() - 1)));
                } else {
                    nameValuesList.add(new NameValuesBean(name, value));
                }
                // Posts one key and one name/value pair to whichever subscriber handles
                // FilterSelectEvent.
                EventBus.getDefault().post(new FilterSelectEvent(keysList, nameValuesList));//传出去过滤筛选
                break;
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null bean is saved as null.
        outState.putParcelable(JDXLConstant.DATA_KEY, mFiltersDetailBean);
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores only the field. The grid is not rebuilt until setData is called again.
            mFiltersDetailBean = savedInstanceState.getParcelable(JDXLConstant.DATA_KEY);
        }
    }
}
