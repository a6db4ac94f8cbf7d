/*
 * Hosts the city filter: a category list on one side and a pager with one CityDetailFragment per
 * category on the other, kept in step through the pager's page listener and SelectCategoriesEvent.
 * It records the latest CitySelectEvent (page and selection) and the city from SaveLocationEvent,
 * then replays them as RestoreCityFilterEvent when shown again or when the page changes, and
 * passes the city to new pages so they skip locating. Hiding posts ResetFilterEvent to clear page
 * highlights without dropping the stored choice. init runs before setData, since setData fills the
 * adapter created there.
 */
package com.valneno.smileback.fragment.filter;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneno.smileback.JDXLConstant;
import com.valneno.smileback.R;
import com.valneno.smileback.adapter.filter.CategoryAdapter;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.bean.NameValuesBean;
import com.valneno.smileback.bean.experts.FiltersDetailBean;
import com.valneno.smileback.event.SelectCategoriesEvent;
import com.valneno.smileback.event.filter.CitySelectEvent;
import com.valneno.smileback.event.filter.FilterSelectEvent;
import com.valneno.smileback.event.filter.ResetFilterEvent;
import com.valneno.smileback.event.filter.RestoreCityFilterEvent;
import com.valneno.smileback.event.filter.SaveLocationEvent;
import com.valneno.smileback.sensors.SensorsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilterCityFragment extends BaseFragment {
    @BindView(R.id.category_rv)
    RecyclerView categoryRv;
    @BindView(R.id.values_vp)
    ViewPager valuesVp;
    @BindView(R.id.unlimited_city_tv)
    TextView unlimitedCityTv;
    @BindView(R.id.not_find_city_tv)
    TextView notFindCityTv;
    @BindView(R.id.not_find_city_info_container)
    RelativeLayout notFindCityInfoContainer;
    @BindView(R.id.not_find_city_info_tv)
    TextView notFindCityInfoTv;
    @BindView(R.id.close_not_find_city_info_iv)
    ImageView closeNotFindCityInfoIv;

    private FiltersDetailBean mFiltersDetailBean;
    /**
     * Category list adapter; its current selection is the index the pager follows.
     */
    public CategoryAdapter adapter;
    /**
     * Pager page of the last city choice; 0 by default and after the unlimited option.
     */
    private int categoryPosition = 0;
    /**
     * Selection from the last CitySelectEvent: a grid index, -100 for the located city, or -1 for
     * none.
     */
    private int filterSelection = -1;
    /**
     * Last located city, passed to each page the pager adapter builds.
     */
    private String locationStr;
    /**
     * Page-change listener added to the pager, kept so a later setData can replace it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;


    @OnClick({R.id.close_not_find_city_info_iv, R.id.not_find_city_tv, R.id.unlimited_city_tv})
    public void onCityViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_not_find_city_info_iv:
                notFindCityInfoContainer.setVisibility(View.INVISIBLE);
                break;
            case R.id.not_find_city_tv:
                notFindCityInfoContainer.setVisibility(View.VISIBLE);
                trackClick("筛选器", "城市", "没有我所在的城市", "");
                break;
            // Stores page 0 with no selection, clears every page's highlight, and sends the city
            // filter with an empty value, which leaves no city filter applied.
            case R.id.unlimited_city_tv:
                unlimitedCityTv.setBackground(getResources().getDrawable(R.drawable.filter_green_tv_bg));
                unlimitedCityTv.setTextColor(getResources().getColor(R.color.colorAccent));
                categoryPosition = 0;
                filterSelection = -1;
                EventBus.getDefault().post(new ResetFilterEvent());
                List<String> keys = new ArrayList<>();
                List<NameValuesBean> values = new ArrayList<>();
                keys.add("filter[city_name]");
                values.add(new NameValuesBean("城市", ""));
                EventBus.getDefault().post(new FilterSelectEvent(keys, values));
                trackClick("筛选器", "城市", "不限城市", "");
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding clears highlights only; categoryPosition and filterSelection stay, so showing
        // again restores them. For example, after picking item 3 on page 2, reshowing moves the
        // pager to page 2 and that page reselects item 3.
        if (hidden) {
            EventBus.getDefault().post(new ResetFilterEvent());
        } else {
            notFindCityInfoContainer.setVisibility(View.INVISIBLE);
            valuesVp.setCurrentItem(categoryPosition);
            EventBus.getDefault().post(new RestoreCityFilterEvent(categoryPosition, filterSelection, locationStr));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_filter_detail;
    }

    @Override
    public void init() {
        adapter = new CategoryAdapter(mActivity);

        // 拦截点击，避免穿透到下层视图
        notFindCityInfoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Can run again with new data; each call builds a fresh pager adapter and replaces the page
     * listener.
     */
    public void setData(FiltersDetailBean filtersDetailBean) {

        this.mFiltersDetailBean = filtersDetailBean;

        initViewPager();

        initCategories();
    }

    private void initViewPager() {
        valuesVp.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every page gets the current locationStr, so pages created after a fix show the
                // city instead of locating again.
                return CityDetailFragment.newInstance(mFiltersDetailBean.getCategories().get(position), position, locationStr);
            }

            @Override
            public int getCount() {
                return mFiltersDetailBean.getCategories().size();
            }
        });
        // Removing the previous listener keeps repeated setData calls from stacking listeners.
        valuesVp.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The restore event below names categoryPosition, so only the page holding the
                // stored choice acts on it and other pages ignore it.
                adapter.setCurrentSelect(position);
                categoryRv.scrollToPosition(adapter.getCurrentSelect());
                //页面切换时同步左侧分类选中项，并恢复已选城市的状态
                EventBus.getDefault().post(new RestoreCityFilterEvent(categoryPosition, filterSelection, locationStr));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        valuesVp.addOnPageChangeListener(pageChangeListener);
    }

    private void initCategories() {
        adapter.clearItems();
        adapter.addItems(mFiltersDetailBean.getCategories());
        categoryRv.setLayoutManager(new LinearLayoutManager(mActivity));
        categoryRv.setAdapter(adapter);
        // Starts on the stored category, which is 0 unless a choice was recorded.
        adapter.setCurrentSelect(categoryPosition);
        categoryRv.scrollToPosition(adapter.getCurrentSelect());
    }

    @Subscribe
    public void onSelectCategoriesEvent(SelectCategoriesEvent selectCategoriesEvent) {
        //点击事件选中item后，viewpage跟着滚动，并且分类列表跟着移动
        if (valuesVp != null) {
            // Moves the pager and list to whatever index the category adapter currently holds as
            // selected.
            valuesVp.setCurrentItem(adapter.getCurrentSelect());
            categoryRv.scrollToPosition(adapter.getCurrentSelect());
        }
    }

    @Subscribe
    public void onCityFilterSelectEvent(CitySelectEvent citySelectEvent) {
        // Any city choice, from the grid or the location row, replaces the stored one and turns
        // off the unlimited option's highlight.
        categoryPosition = citySelectEvent.getActionPage();
        filterSelection = citySelectEvent.getSelection();
        unlimitedCityTv.setBackground(getResources().getDrawable(R.drawable.filter_radio_tv_bg));
        unlimitedCityTv.setTextColor(getResources().getColor(R.color.color_969CB2));
    }

    @Subscribe
    public void onSaveLocationEvent(SaveLocationEvent saveLocationEvent) {
        // Null locations are ignored so an earlier city is kept.
        if (saveLocationEvent.getLocation() != null) {
            locationStr = saveLocationEvent.getLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the data bean is saved; the stored choice and city are not.
        outState.putParcelable(JDXLConstant.DATA_KEY, mFiltersDetailBean);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the bean after recreation; nothing here rebuilds the pager or list from it.
            mFiltersDetailBean = savedInstanceState.getParcelable(JDXLConstant.DATA_KEY);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the stored choice together with the EventBus registration.
        categoryPosition = 0;
        filterSelection = -1;
        EventBus.getDefault().unregister(this);
    }

    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(mActivity, parentName, name, text, xpath);
    }
}
