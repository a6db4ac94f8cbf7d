/*
 * Shows a single-choice list of consultant type options, built from the expert tag data that
 * ConsultingUserActivity holds in a static field. On init it registers with EventBus, fills the
 * adapter with a fixed leading entry plus one entry per type value, and restores the saved
 * selection. A RestFilterEvent moves the selection back to the first entry. The EventBus
 * registration made in init is undone in onDestroyView, so the two must stay paired.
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

public class FilterTypeFragment extends BaseBranchFragment {

    @BindView(R.id.rv_type)
    RecyclerView recyclerView;
    ConsultingFilterModeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public void succeed(Object object, int tag) {

    }

    @Override
    public void error(Object object, int tag) {

    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // Reuses the existing adapter when the view is rebuilt instead of creating a new one.
        if (adapter == null) {
            adapter = new ConsultingFilterModeAdapter(getActivity());
        }
        recyclerView.setAdapter(adapter);

        // Items are added only when the static tag data has been loaded down to its attributes;
        // otherwise the list stays empty.
        if (ConsultingUserActivity.expertsBean != null && ConsultingUserActivity.expertsBean.getData() != null && ConsultingUserActivity.expertsBean.getData().getAttributes() != null) {
            adapter.addItems(initFilterTypeData(ConsultingUserActivity.expertsBean,false));
        }

        // The state stored under 0 in mapBean holds the previously chosen position; without it the
        // first entry is selected.
        if(ConsultingUserActivity.mapBean.get(0) != null){
            adapter.setCurrentSelect(ConsultingUserActivity.mapBean.get(0).getPositionSelect());
        }else{
            adapter.setCurrentSelect(0);
        }
    }

    /**
     * Builds the option list: first an entry with content id 1001 and the fixed label, then one
     * entry per type_id value. Every entry carries the filter's key and name, a count of 0 and the
     * isLoad flag. For example, two values give three entries with content ids 1001, v1 and v2.
     * When isLoad is false the parent id is read from item 0 of FilterActivity's static adapter,
     * so that adapter must already exist.
     */
    public static List initFilterTypeData(ExpertsTagBean expertsBeans, boolean isLoad) {
        List listDatasType = new ArrayList<>();

        ExpertsFilterContentBean expertsFilterContentBean = new ExpertsFilterContentBean();
        expertsFilterContentBean.setType(expertsBeans.getData().getAttributes().getFilters().getType_id().getKey());
        expertsFilterContentBean.setTypeName(expertsBeans.getData().getAttributes().getFilters().getType_id().getName());
        expertsFilterContentBean.setParentXpath(isLoad?ConsultSingleFilterBar.cbModeID:(int)FilterActivity.adapter.getItemId(0));
        expertsFilterContentBean.setContentId(1001);
        expertsFilterContentBean.setContentGrid("不限");
        expertsFilterContentBean.setNum(0);
        expertsFilterContentBean.setLoad(isLoad);
        listDatasType.add(expertsFilterContentBean);

        for (ExpertsTagBean.DataBean.AttributesBean.FiltersBean.TypeIdBean.ValuesBean valuesBean : expertsBeans.getData().getAttributes().getFilters().getType_id().getValues()) {
            ExpertsFilterContentBean bean = new ExpertsFilterContentBean();
            bean.setType(expertsBeans.getData().getAttributes().getFilters().getType_id().getKey());
            bean.setTypeName(expertsBeans.getData().getAttributes().getFilters().getType_id().getName());
            bean.setParentXpath(isLoad?ConsultSingleFilterBar.cbModeID:(int)FilterActivity.adapter.getItemId(0));
            bean.setContentId(valuesBean.getValue());
            bean.setContentGrid(valuesBean.getName());
            bean.setNum(0);
            bean.setLoad(isLoad);
            listDatasType.add(bean);
        }
        return listDatasType;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown so reset events stop reaching a fragment whose
        // views are being released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(RestFilterEvent event) {
        adapter.setCurrentSelect(0, false);
    }
}
