/*
 * Builds the single-choice list for the sect filter group and keeps its selection in step with the
 * filter screen. init puts a leading "no limit" entry, then one entry per sect value from the
 * shared ConsultingUserActivity.expertsBean, into a RecyclerView. It then restores the position
 * stored under key 7 in ConsultingUserActivity.mapBean. Key 7 is also the index passed to
 * FilterActivity.adapter and setNum for every entry. While the view exists, a RestFilterEvent on
 * the default EventBus puts the selection back on "no limit".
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

public class FilterGenreFragment extends BaseBranchFragment {

    @BindView(R.id.rv_type)
    RecyclerView recyclerView;

    /**
     * Survives view recreation because it belongs to the fragment; init creates it only when it is
     * null.
     */
    ConsultingFilterModeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public void init() {
        // EventBus rejects a second registration of the same instance, so init must run once
        // per view.
        EventBus.getDefault().register(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        if (adapter == null) {
            adapter = new ConsultingFilterModeAdapter(getActivity());
        }

        recyclerView.setAdapter(adapter);
        adapter.addItems(initFilterGenreData(ConsultingUserActivity.expertsBean));
        // A stored entry holds a position in this list: 0 is "no limit" and n is the nth sect
        // value. With values [a, b, c], position 3 selects c.
        if (ConsultingUserActivity.mapBean.get(7) != null) {
            adapter.setCurrentSelect(ConsultingUserActivity.mapBean.get(7).getPositionSelect());
        } else {
            // Falls back to the "no limit" entry when nothing was stored.
            adapter.setCurrentSelect(0);
        }
    }

    /**
     * Empty: this fragment issues no request whose result would come back here.
     */
    @Override
    public void succeed(Object object, int id) {

    }

    @Override
    public void error(Object object, int id) {

    }

    /**
     * Requires expertsBean with a non-null sect_id group and a set FilterActivity.adapter;
     * otherwise the chained calls throw NullPointerException. Empty values produce a list holding
     * only the "no limit" entry.
     */
    private List initFilterGenreData(ExpertsTagBean expertsBean) {
        List listDatasField = new ArrayList();


        // Leading "no limit" entry
        ExpertsFilterContentBean filterContentBeanNoLimit = new ExpertsFilterContentBean();
        filterContentBeanNoLimit.setType(expertsBean.getData().getAttributes().getFilters().getSect_id().getKey());
        filterContentBeanNoLimit.setTypeName(expertsBean.getData().getAttributes().getFilters().getSect_id().getName());
        filterContentBeanNoLimit.setParentXpath((int) FilterActivity.adapter.getItemId(7));
        // 1001 identifies the "no limit" entry; real values take their ids from the server.
        filterContentBeanNoLimit.setContentId(1001);
        filterContentBeanNoLimit.setContentGrid(getResources().getString(R.string.gtzx_fiter_no_limit));
        filterContentBeanNoLimit.setNum(7);

        listDatasField.add(filterContentBeanNoLimit);


        // Server order is kept, so each value lands at its index plus one.
        for (ExpertsTagBean.DataBean.AttributesBean.FiltersBean.SectIdBean.ValuesBean valuesBean : expertsBean.getData().getAttributes().getFilters().getSect_id().getValues()) {
            ExpertsFilterContentBean filterContentBean = new ExpertsFilterContentBean();
            filterContentBean.setType(expertsBean.getData().getAttributes().getFilters().getSect_id().getKey());
            filterContentBean.setTypeName(expertsBean.getData().getAttributes().getFilters().getSect_id().getName());
            filterContentBean.setParentXpath((int) FilterActivity.adapter.getItemId(7));
            filterContentBean.setContentId(valuesBean.getValue());
            filterContentBean.setContentGrid(valuesBean.getName());
            filterContentBean.setNum(7);
            listDatasField.add(filterContentBean);
        }


        return listDatasField;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        // Pairs with init's register call, so onEvent cannot run against this fragment after its
        // view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(RestFilterEvent restFilterEvent) {
        // Resets the choice to position 0, the "no limit" entry.
        adapter.setCurrentSelect(0, false);
    }


}
