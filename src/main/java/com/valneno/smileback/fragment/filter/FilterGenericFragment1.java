/*
 * Shows one filter group's values in a three-column grid and, for a "checkbox" group, lets the
 * user pick several values and confirm them. setData touches bound views and builds the adapter,
 * so it must come after binding; onHiddenChanged and the click handler then rely on that adapter.
 * The adapter keeps a temporary and a final multi-selection. Confirming copies temporary to final
 * and posts a FilterSelectEvent on the default EventBus, while showing the fragment again without
 * a confirm copies final back to temporary, which drops unconfirmed picks. hiddenByConfirm lets
 * the first show after a confirm skip that reset.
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
public class FilterGenericFragment1 extends BaseFragment {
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
     * Set on confirm and cleared on the next show, so only that one show leaves the adapter's
     * temporary selection untouched.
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
     * Kept so onSaveInstanceState can store it. Restoring only reassigns this field.
     */
    private FiltersDetailBean mFiltersDetailBean;
    
    /**
     * Any type other than "checkbox" counts as single choice and hides the tips text and the
     * reset/confirm buttons. A null bean only clears the field and leaves the views and adapter as
     * they were. getType() must not return null.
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
     * Builds a new adapter on each call, which discards earlier selection state. The second
     * adapter flag is always false here. A null list leaves the grid empty.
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
                // Consumes the flag, so the show after this one resets again.
                setHiddenByConfirm(false);
            }
        }
    }
    
    @OnClick({R.id.checkbox_filter_reset_tv, R.id.checkbox_filter_confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_filter_reset_tv:
                // Reset clears only the temporary picks. The final picks stay until the next
                // confirm.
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
                // Temporary picks become final before they are read, so the event matches what is
                // on screen.
                filterDetailAdapter.syncMultipleTemp2Final();
                // Needs at least one value in the list. The key of item 0 names the whole group,
                // e.g. key "city" gives "filter[city]".
                keysList.add("filter[" + filterDetailAdapter.getDataList().get(0).getKey() + "]");//每个组的key都是相同
                // Positions come from the final selection. With values "1" and "3" picked, the
                // loop builds "1,3," with a trailing comma.
                for (int pos : filterDetailAdapter.getFinalMultiSelectPositions()) {
                    name += filterDetailAdapter.getDataList().get(pos).getName() + ",";
                    value += filterDetailAdapter.getDataList().get(pos).getValue() + ",";
                }
                // A comma is present exactly when at least one item was picked, and the trailing
                // one is cut to give "1,3". With nothing picked, both strings stay empty and an
                // empty pair is posted.
                if (value.contains(",")) {
                    nameValuesList.add(new NameValuesBean(name.substring(0, name.length() - 1), value.substring(0, value.length() - 1)));
                } else {
                    nameValuesList.add(new NameValuesBean(name, value));
                }
                // Posts one key and one name/value pair for whichever subscriber handles
                // FilterSelectEvent.
                EventBus.getDefault().post(new FilterSelectEvent(keysList, nameValuesList));//传出去过滤筛选
                break;
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null bean is stored as null.
        outState.putParcelable(JDXLConstant.DATA_KEY, mFiltersDetailBean);
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Only the field is restored. The grid is rebuilt only when setData runs again.
            mFiltersDetailBean = savedInstanceState.getParcelable(JDXLConstant.DATA_KEY);
        }
    }
}
