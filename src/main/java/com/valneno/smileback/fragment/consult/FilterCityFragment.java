/*
 * Builds the city filter page: a three-column grid whose rows come from the static
 * initFilterCityData. That method turns the city_id filter in ConsultingUserActivity.expertsBean
 * into a flat list: an unrestricted item, an optional located-city item, and category headers each
 * followed by their city cells. While building, mateLocationCity records in the static tempCity
 * the cell matching the located-city text, and updateLocationCity then copies that cell into the
 * item at index 1 or removes that item. init restores the selection from
 * ConsultingUserActivity.mapBean, and a RestFilterEvent sets it back to the first item.
 */
package com.valneno.smileback.fragment.consult;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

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

public class FilterCityFragment extends BaseBranchFragment {

    @BindView(R.id.recycler_more)
    RecyclerView recyclerView;
    ConsultingFilterModeAdapter adapter;

    /**
     * Cell whose name is contained in the located-city text; set by mateLocationCity, read by
     * updateLocationCity and never cleared in this class.
     */
    public static ExpertsFilterContentBean tempCity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_city;
    }

    @Override
    public void init() {
        // EventBus throws when the same object is registered twice, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        GridLayoutManager gManager = new GridLayoutManager(getActivity(), 3);
        gManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int size = 1;
                switch (adapter.getItemViewType(position)) {
                    case 0:
                    case 1:
                        break;
                    case 2://分类标题占满一行
                        size = 3;
                        break;
                    case 3://定位城市占满一行
                        size = 3;
                        break;
                    default:
                        size = -1;
                        break;
                }
                return size;
            }
        });
        recyclerView.setLayoutManager(gManager);
        recyclerView.setNestedScrollingEnabled(false);
        if (adapter == null) {
            adapter = new ConsultingFilterModeAdapter(getActivity());
        }
        recyclerView.setAdapter(adapter);
        // isLoad false makes each item's parent xpath come from
        // FilterActivity.adapter.getItemId(1), so that adapter must exist when this runs.
        adapter.addItems(initFilterCityData(ConsultingUserActivity.expertsBean,false));
        updateLocationCity(adapter);//地区更新

        // Key 1 has the value of ConsultConFig.CITY; with no saved entry, index 0, the
        // unrestricted item, is selected.
        if (ConsultingUserActivity.mapBean.get(1) != null) {
            adapter.setCurrentSelect(ConsultingUserActivity.mapBean.get(1).getPositionSelect());
        } else {
            adapter.setCurrentSelect(0);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void succeed(Object o, int tag) {

    }

    @Override
    public void error(Object o, int tag) {

    }


    /**
     * 加载地址数据
     *
     * @param expertsBean
     */
    public static List initFilterCityData(ExpertsTagBean expertsBean,boolean isLoad) {
        // Order: the unrestricted item (content id 1001, item type 1), the located-city bean if
        // set, then for each category a header (type 2) and its cities (type 0). Example: a
        // category with values [5, 9] and city values 5, 7, 9 gives header, city 5, city 9.
        List listDatasCity = new ArrayList();
        ExpertsFilterContentBean expertsFilterContentBean = new ExpertsFilterContentBean();
        expertsFilterContentBean.setContentId(1001);
        expertsFilterContentBean.setType(expertsBean.getData().getAttributes().getFilters().getCity_id().getKey());
        expertsFilterContentBean.setTypeName(expertsBean.getData().getAttributes().getFilters().getCity_id().getName());
        // A loaded list takes its parent xpath from ConsultSingleFilterBar.cbCityID, otherwise
        // from the second item of FilterActivity's adapter; each item built below chooses it the
        // same way.
        expertsFilterContentBean.setParentXpath(isLoad ? ConsultSingleFilterBar.cbCityID :(int)FilterActivity.adapter.getItemId(1));
        expertsFilterContentBean.setNum(1);
        expertsFilterContentBean.setContentGrid("不限");
        expertsFilterContentBean.setItemType(1);
        expertsFilterContentBean.setLoad(isLoad);
        listDatasCity.add(expertsFilterContentBean);
        // Added as the bean itself at index 1, the index updateLocationCity edits.
        if (ConsultingUserActivity.locationBean != null ) {
            listDatasCity.add(ConsultingUserActivity.locationBean);
        }
        for (ExpertsTagBean.DataBean.AttributesBean.FiltersBean.CityIdBean.CategoriesBean valuesBean : expertsBean.getData().getAttributes().getFilters().getCity_id().getCategories()) {
            ExpertsFilterContentBean bean = new ExpertsFilterContentBean();
            bean.setType(expertsBean.getData().getAttributes().getFilters().getCity_id().getKey());
            bean.setTypeName(expertsBean.getData().getAttributes().getFilters().getCity_id().getName());
            bean.setParentXpath(isLoad ? ConsultSingleFilterBar.cbCityID : (int)FilterActivity.adapter.getItemId(1));
            bean.setContentId(valuesBean.getId());
            bean.setTitle(valuesBean.getName());
            bean.setNum(1);
            bean.setLoad(isLoad);
            bean.setItemType(2);
            listDatasCity.add(bean);
            // Each id in a category is looked up in the full city_id values list, so the
            // category's order sets the cell order and ids with no match add nothing.
            for (int cityId : valuesBean.getValues()) {
                for (ExpertsTagBean.DataBean.AttributesBean.FiltersBean.CityIdBean.ValuesBean cityBean : expertsBean.getData().getAttributes().getFilters().getCity_id().getValues()) {
                    if (cityId == cityBean.getValue()) {
                        ExpertsFilterContentBean beans = new ExpertsFilterContentBean();
                        beans.setType(expertsBean.getData().getAttributes().getFilters().getCity_id().getKey());
                        beans.setTypeName(expertsBean.getData().getAttributes().getFilters().getCity_id().getName());
                        beans.setParentXpath(isLoad ? ConsultSingleFilterBar.cbCityID : (int)FilterActivity.adapter.getItemId(1));
                        beans.setContentId(cityBean.getValue());
                        beans.setContentGrid(cityBean.getName());
                        beans.setNum(1);
                        beans.setLoad(isLoad);
                        beans.setItemType(0);
                        listDatasCity.add(beans);
                        mateLocationCity(beans);
                    }
                }
            }
        }
        return listDatasCity;
    }

    /**
     * 匹配位置
     *
     * @param cityBean
     */
    public static void mateLocationCity(ExpertsFilterContentBean cityBean) {
        // Matches when the located text contains the cell's name; each later match overwrites
        // tempCity, so the last matching cell in list order wins.
        if (ConsultingUserActivity.locationBean != null && !TextUtils.isEmpty(cityBean.getContentGrid()) && ConsultingUserActivity.locationBean.getContentGrid().contains(cityBean.getContentGrid())) {
            tempCity = cityBean;
        }
    }

    /**
     * 公用城市匹配更新
     *
     * @param adapters
     */
    public static void updateLocationCity(ConsultingFilterModeAdapter adapters) {
        // Index 1 holds the located city when locationBean was added. With a tempCity, a type-3
        // item there takes that cell's name, type, id, load flag and parent xpath, so it carries
        // the same filter values; any other item at index 1 is removed. With no tempCity, nothing
        // changes.
        int position = 1;
        if (tempCity != null) {
            if (adapters.getDataList().get(position).getItemType() == 3) {
                adapters.getDataList().get(position).setItemType(3);
                adapters.getDataList().get(position).setContentGrid(tempCity.getContentGrid());
                adapters.getDataList().get(position).setType(tempCity.getType());
                adapters.getDataList().get(position).setTypeName(tempCity.getTypeName());
                adapters.getDataList().get(position).setContentId(tempCity.getContentId());
                adapters.getDataList().get(position).setNum(1);
                adapters.getDataList().get(position).setLoad(tempCity.isLoad() ? true : false);
                adapters.getDataList().get(position).setParentXpath(tempCity.getParentXpath());
                adapters.notifyItemChanged(position);
            } else {
                adapters.getDataList().remove(position);
                adapters.notifyItemRemoved(position);
            }
        }
    }


    /**
     * 清除选中位置更新
     *
     * @param event
     */
    @Subscribe
    public void onEvent(final RestFilterEvent event) {
        // Selects index 0, the unrestricted item, when the filters are reset.
        adapter.setCurrentSelect(0, false);
    }

}
