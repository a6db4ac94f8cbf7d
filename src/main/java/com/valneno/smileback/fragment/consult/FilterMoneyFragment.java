/*
 * Builds the single-choice list for the price filter group and keeps its selection in step with
 * the filter screen. init fills a RecyclerView with a leading "no limit" entry plus one entry per
 * price value from the shared ConsultingUserActivity.expertsBean. It then restores the position
 * saved under key 3 in ConsultingUserActivity.mapBean. Key 3 is also the index used with
 * FilterActivity.adapter and setNum, which binds this list to its tab. A RestFilterEvent on the
 * default EventBus returns the selection to "no limit" until onDestroyView unregisters.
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

public class FilterMoneyFragment extends BaseBranchFragment {

    @BindView(R.id.rv_type)
    RecyclerView recyclerView;

    ConsultingFilterModeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public void init() {
        // Lets onEvent receive RestFilterEvent. EventBus throws if one instance registers twice,
        // so init runs once per view.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter belongs to the fragment instance, so a rebuilt view reuses it.
        if (adapter == null) {
            adapter = new ConsultingFilterModeAdapter(getActivity());
        }

        recyclerView.setAdapter(adapter);
        adapter.addItems(initFilterMoneyData(ConsultingUserActivity.expertsBean));
        // A saved entry's position indexes the list built below: 0 is "no limit" and n is the nth
        // price value. With values [a, b, c], position 1 selects a.
        if (ConsultingUserActivity.mapBean.get(3) != null) {
            adapter.setCurrentSelect(ConsultingUserActivity.mapBean.get(3).getPositionSelect());
        } else {
            // With no saved choice, "no limit" is selected.
            adapter.setCurrentSelect(0);

        }

    }

    /**
     * Empty: the shown fragment sends no request whose result would land here.
     */
    @Override
    public void succeed(Object object, int id) {

    }

    @Override
    public void error(Object object, int id) {

    }

    /**
     * Needs expertsBean with a non-null price group and a set FilterActivity.adapter, or a
     * NullPointerException is thrown. An empty values list yields just the "no limit" entry.
     */
    private List initFilterMoneyData(ExpertsTagBean expertsBean) {
        List listDatasField = new ArrayList();


        // Leading "no limit" entry
        ExpertsFilterContentBean filterContentBeanNoLimit = new ExpertsFilterContentBean();
        filterContentBeanNoLimit.setType(expertsBean.getData().getAttributes().getFilters().getPrice().getKey());
        filterContentBeanNoLimit.setTypeName(expertsBean.getData().getAttributes().getFilters().getPrice().getName());
        filterContentBeanNoLimit.setParentXpath((int) FilterActivity.adapter.getItemId(3));
        // 1001 tags the "no limit" entry; each server value supplies its own id.
        filterContentBeanNoLimit.setContentId(1001);
        filterContentBeanNoLimit.setContentGrid(getResources().getString(R.string.gtzx_fiter_no_limit));
        // Like the date list, the price list sets this flag on every entry.
        filterContentBeanNoLimit.setSelectUnFirst(true);
        filterContentBeanNoLimit.setNum(3);
        listDatasField.add(filterContentBeanNoLimit);


        // Values keep the server's order, placed one slot after "no limit".
        for (ExpertsTagBean.DataBean.AttributesBean.FiltersBean.PriceBean.ValuesBean valuesBean : expertsBean.getData().getAttributes().getFilters().getPrice().getValues()) {
            ExpertsFilterContentBean filterContentBean = new ExpertsFilterContentBean();
            filterContentBean.setType(expertsBean.getData().getAttributes().getFilters().getPrice().getKey());
            filterContentBean.setTypeName(expertsBean.getData().getAttributes().getFilters().getPrice().getName());
            filterContentBean.setParentXpath((int) FilterActivity.adapter.getItemId(3));
            filterContentBean.setContentId(valuesBean.getValue());
            filterContentBean.setContentGrid(valuesBean.getName());
            filterContentBean.setSelectUnFirst(true);
            filterContentBean.setNum(3);
            listDatasField.add(filterContentBean);
        }


        return listDatasField;
    }

    @Override
    public void onDestroyView() {
        // Matches the register in init, so no event reaches onEvent after the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(RestFilterEvent restFilterEvent) {
        // Moves the selection back to the "no limit" entry at position 0.
        adapter.setCurrentSelect(0, false);
    }

}
