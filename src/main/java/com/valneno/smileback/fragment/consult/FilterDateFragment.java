/*
 * Builds the single-choice list for the time filter group and keeps its selection in step with the
 * rest of the filter screen. init fills a RecyclerView with a leading "no limit" entry, then one
 * entry per time value in the shared ConsultingUserActivity.expertsBean. It then restores the
 * position saved under key 4 in ConsultingUserActivity.mapBean. Key 4 is also the index passed to
 * FilterActivity.adapter and to setNum, which ties this list to its filter tab. A RestFilterEvent
 * on the default EventBus moves the selection back to position 0 until onDestroyView unregisters.
 */
package com.valneno.smileback.fragment.consult;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valneno.smileback.R;
import com.valneno.smileback.activity.consult.ConsultingUserActivity;
import com.valneno.smileback.activity.consult.FilterActivity;
import com.valneno.smileback.adapter.consult.ConsultingFilterModeAdapter;
import com.valneno.smileback.base.branchz.BaseBranchFragment;
import com.valneno.smileback.bean.ExpertsFilterContentBean;
import com.valneno.smileback.bean.ExpertsTagBean;
import com.valneno.smileback.event.RestFilterEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilterDateFragment extends BaseBranchFragment {

    @BindView(R.id.rv_type)
    RecyclerView recyclerView;

    ConsultingFilterModeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public void init() {
        // Registering lets onEvent receive RestFilterEvent. EventBus throws if one instance
        // registers twice, so init must run once per view.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is held by the fragment, not the view, so a recreated view reuses the same
        // instance.
        if (adapter == null) {
            adapter = new ConsultingFilterModeAdapter(getActivity());
        }

        recyclerView.setAdapter(adapter);
        adapter.addItems(initFilterMoneyData(ConsultingUserActivity.expertsBean));
        // A saved entry holds a position in the list built above, where 0 is "no limit" and n is
        // the nth server value. With time values [a, b, c], a saved position of 2 selects b.
        if (ConsultingUserActivity.mapBean.get(4) != null) {
            adapter.setCurrentSelect(ConsultingUserActivity.mapBean.get(4).getPositionSelect());
        } else {
            // Nothing has been saved yet, so the leading "no limit" entry is selected.
            adapter.setCurrentSelect(0);

        }

    }

    /**
     * Empty: the shown fragment issues no request whose result would arrive here.
     */
    @Override
    public void succeed(Object object, int id) {

    }

    @Override
    public void error(Object object, int id) {

    }

    /**
     * Needs expertsBean with a non-null time group and a set FilterActivity.adapter, or the
     * chained calls throw NullPointerException. An empty values list gives a one-item list holding
     * only the "no limit" entry.
     */
    private List initFilterMoneyData(ExpertsTagBean expertsBean) {
        List listDatasField = new ArrayList();


        // Leading "no limit" entry
        ExpertsFilterContentBean filterContentBeanNoLimit = new ExpertsFilterContentBean();
        filterContentBeanNoLimit.setType(expertsBean.getData().getAttributes().getFilters().getTime().getKey());
        filterContentBeanNoLimit.setTypeName(expertsBean.getData().getAttributes().getFilters().getTime().getName());
        // getItemId returns a long, and the cast keeps only its low 32 bits.
        filterContentBeanNoLimit.setParentXpath((int) FilterActivity.adapter.getItemId(4));
        // 1001 marks the "no limit" entry; server values bring their own ids in the loop below.
        filterContentBeanNoLimit.setContentId(1001);
        filterContentBeanNoLimit.setContentGrid(getResources().getString(R.string.gtzx_fiter_no_limit));
        // The date and money lists set this flag on every entry, while the other filter lists here
        // leave it unset.
        filterContentBeanNoLimit.setSelectUnFirst(true);
        filterContentBeanNoLimit.setNum(4);

        listDatasField.add(filterContentBeanNoLimit);


        // Entries keep the server's order, so a value's list position is its index plus one.
        for (ExpertsTagBean.DataBean.AttributesBean.FiltersBean.TimeBean.ValuesBean valuesBean : expertsBean.getData().getAttributes().getFilters().getTime().getValues()) {
            ExpertsFilterContentBean filterContentBean = new ExpertsFilterContentBean();
            filterContentBean.setType(expertsBean.getData().getAttributes().getFilters().getTime().getKey());
            filterContentBean.setTypeName(expertsBean.getData().getAttributes().getFilters().getTime().getName());
            filterContentBean.setParentXpath((int) FilterActivity.adapter.getItemId(4));
            filterContentBean.setContentId(valuesBean.getValue());
            filterContentBean.setContentGrid(valuesBean.getName());
            filterContentBean.setSelectUnFirst(true);
            filterContentBean.setNum(4);
            listDatasField.add(filterContentBean);
        }


        return listDatasField;
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in init, so onEvent, which touches the adapter, stops
        // receiving events once the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(RestFilterEvent restFilterEvent) {
        // Selects the "no limit" entry at position 0 again.
        adapter.setCurrentSelect(0, false);
    }


}
