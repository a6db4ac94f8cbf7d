/*
 * Builds the single-choice list for the field filter group and keeps its selection in step with
 * the filter screen. init fills a RecyclerView with a leading "no limit" entry and one entry per
 * field value from ConsultingUserActivity.expertsBean. It then restores the position stored under
 * key 5 in ConsultingUserActivity.mapBean, the same index given to FilterActivity.adapter and
 * setNum. initFilterFieldData is public and static, and with isLoad true its entries point at
 * ConsultSingleFilterBar.cbFieldID instead of the filter tab. A RestFilterEvent resets the
 * selection to "no limit" while the view exists.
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
import com.valneno.smileback.views.consult.ConsultSingleFilterBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilterFieldFragment extends BaseBranchFragment {

    @BindView(R.id.rv_type)
    RecyclerView recyclerView;

    ConsultingFilterModeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public void init() {
        // EventBus throws on a second registration of the same instance, so init must run only
        // once per view.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // Created once per fragment instance and reused if the view is rebuilt.
        if (adapter == null) {
            adapter = new ConsultingFilterModeAdapter(getActivity());
        }

        recyclerView.setAdapter(adapter);
        adapter.addItems(initFilterFieldData(ConsultingUserActivity.expertsBean, false));
        // The stored position indexes the list built here, where 0 is "no limit" and n is the nth
        // field value. With values [a, b], position 1 selects a.
        if (ConsultingUserActivity.mapBean.get(5) != null) {
            adapter.setCurrentSelect(ConsultingUserActivity.mapBean.get(5).getPositionSelect());
        } else {
            // With no stored choice, the "no limit" entry is selected.
            adapter.setCurrentSelect(0);

        }
    }

    /**
     * Empty: the shown fragment starts no request that would report here.
     */
    @Override
    public void succeed(Object object, int id) {

    }

    @Override
    public void error(Object object, int id) {

    }

    /**
     * isLoad chooses each entry's parent path: ConsultSingleFilterBar.cbFieldID when true,
     * otherwise FilterActivity.adapter.getItemId(5), which then must be non-null. expertsBean
     * needs a non-null field_id group. An empty values list yields only the "no limit" entry.
     */
    public static List initFilterFieldData(ExpertsTagBean expertsBean, boolean isLoad) {
        List listDatasField = new ArrayList();


        // Leading "no limit" entry
        ExpertsFilterContentBean filterContentBeanNoLimit = new ExpertsFilterContentBean();
        filterContentBeanNoLimit.setType(expertsBean.getData().getAttributes().getFilters().getField_id().getKey());
        filterContentBeanNoLimit.setTypeName(expertsBean.getData().getAttributes().getFilters().getField_id().getName());
        filterContentBeanNoLimit.setParentXpath(isLoad ? ConsultSingleFilterBar.cbFieldID : (int) FilterActivity.adapter.getItemId(5));
        filterContentBeanNoLimit.setContentId(1001);
        // A static method has no fragment on which to call getResources(), so the label is a
        // literal here rather than the string resource the other filter lists use.
        filterContentBeanNoLimit.setContentGrid("不限");
        filterContentBeanNoLimit.setNum(5);
        // Every entry carries the same isLoad flag, recording which of the two contexts built it.
        filterContentBeanNoLimit.setLoad(isLoad);

        listDatasField.add(filterContentBeanNoLimit);


        // List position equals the value's index plus one, because "no limit" sits at 0.
        for (ExpertsTagBean.DataBean.AttributesBean.FiltersBean.FieldIdBean.ValuesBean valuesBean : expertsBean.getData().getAttributes().getFilters().getField_id().getValues()) {
            ExpertsFilterContentBean filterContentBean = new ExpertsFilterContentBean();
            filterContentBean.setType(expertsBean.getData().getAttributes().getFilters().getField_id().getKey());
            filterContentBean.setTypeName(expertsBean.getData().getAttributes().getFilters().getField_id().getName());
            filterContentBean.setParentXpath(isLoad ? ConsultSingleFilterBar.cbFieldID : (int) FilterActivity.adapter.getItemId(5));
            filterContentBean.setContentId(valuesBean.getValue());
            filterContentBean.setContentGrid(valuesBean.getName());
            filterContentBean.setNum(5);
            filterContentBean.setLoad(isLoad);
            listDatasField.add(filterContentBean);
        }


        return listDatasField;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration from init, so no RestFilterEvent reaches a fragment whose view
        // is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(RestFilterEvent restFilterEvent) {
        // Goes back to position 0, the "no limit" entry.
        adapter.setCurrentSelect(0, false);
    }


}
