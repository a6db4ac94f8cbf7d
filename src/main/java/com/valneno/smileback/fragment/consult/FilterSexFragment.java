/*
 * Builds the single-choice list for the gender filter group and keeps its selection in step with
 * the filter screen. init fills a RecyclerView with a leading "no limit" entry followed by one
 * entry per gender value from the shared ConsultingUserActivity.expertsBean. It then restores the
 * position saved under key 2 in ConsultingUserActivity.mapBean. Key 2 is also the index used with
 * FilterActivity.adapter and setNum for every entry. A RestFilterEvent on the default EventBus
 * resets the choice to "no limit" until onDestroyView unregisters.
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

public class FilterSexFragment extends BaseBranchFragment {

    @BindView(R.id.rv_type)
    RecyclerView recyclerView;

    /**
     * Owned by the fragment, so a recreated view reuses it rather than building a new one.
     */
    ConsultingFilterModeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public void init() {
        // A second registration of the same instance makes EventBus throw, so init must run once
        // per view.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        if (adapter == null) {
            adapter = new ConsultingFilterModeAdapter(getActivity());
        }

        recyclerView.setAdapter(adapter);
        adapter.addItems(initFilterSexData(ConsultingUserActivity.expertsBean));
        // A saved position indexes the list built below: 0 is "no limit" and n is the nth gender
        // value. With values [a, b], position 1 selects a.
        if (ConsultingUserActivity.mapBean.get(2) != null) {
            adapter.setCurrentSelect(ConsultingUserActivity.mapBean.get(2).getPositionSelect());
        } else {
            // No saved choice, so "no limit" is selected.
            adapter.setCurrentSelect(0);

        }

    }

    /**
     * Empty: the shown fragment makes no request whose result would arrive here.
     */
    @Override
    public void succeed(Object object, int id) {

    }

    @Override
    public void error(Object object, int id) {

    }

    @Override
    public void onDestroyView() {
        // Undoes init's registration, so onEvent cannot touch the adapter after the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Requires expertsBean with a non-null gender group and a set FilterActivity.adapter;
     * otherwise a NullPointerException is thrown. An empty values list gives only the "no limit"
     * entry.
     */
    private List initFilterSexData(ExpertsTagBean expertsBean) {
        List listDatasField = new ArrayList();


        // Leading "no limit" entry
        ExpertsFilterContentBean filterContentBeanNoLimit = new ExpertsFilterContentBean();
        filterContentBeanNoLimit.setType(expertsBean.getData().getAttributes().getFilters().getGender().getKey());
        filterContentBeanNoLimit.setTypeName(expertsBean.getData().getAttributes().getFilters().getGender().getName());
        filterContentBeanNoLimit.setParentXpath((int) FilterActivity.adapter.getItemId(2));
        // 1001 tags the "no limit" entry; gender values bring their own ids.
        filterContentBeanNoLimit.setContentId(1001);
        filterContentBeanNoLimit.setContentGrid(getResources().getString(R.string.gtzx_fiter_no_limit));
        filterContentBeanNoLimit.setNum(2);
        listDatasField.add(filterContentBeanNoLimit);


        // Each value keeps its server order, one slot after "no limit".
        for (ExpertsTagBean.DataBean.AttributesBean.FiltersBean.GenderBean.ValuesBean valuesBean : expertsBean.getData().getAttributes().getFilters().getGender().getValues()) {
            ExpertsFilterContentBean filterContentBean = new ExpertsFilterContentBean();
            filterContentBean.setType(expertsBean.getData().getAttributes().getFilters().getGender().getKey());
            filterContentBean.setTypeName(expertsBean.getData().getAttributes().getFilters().getGender().getName());
            filterContentBean.setParentXpath((int) FilterActivity.adapter.getItemId(2));
            filterContentBean.setContentId(valuesBean.getValue());
            filterContentBean.setContentGrid(valuesBean.getName());
            filterContentBean.setNum(2);
            listDatasField.add(filterContentBean);
        }


        return listDatasField;
    }

    @Subscribe
    public void onEvent(RestFilterEvent restFilterEvent) {
        // Puts the selection back on the "no limit" entry at position 0.
        adapter.setCurrentSelect(0, false);
    }

}
