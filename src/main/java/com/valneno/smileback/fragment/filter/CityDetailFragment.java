/*
 * Shows one page of city choices in a two-column grid and, on the first page only, a
 * current-location row filled by Baidu location. The page talks to its parent and sibling pages
 * only through EventBus: tapping a located city posts CitySelectEvent with selection -100 plus a
 * FilterSelectEvent keyed "filter[location]", and a successful fix posts SaveLocationEvent so the
 * parent can cache the city. Incoming reset, restore and select events toggle the location row's
 * green highlight and the grid's selection. Location requests are one-shot: each result callback
 * stops the service, and restartLocate starts it again.
 */
package com.valneno.smileback.fragment.filter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLConstant;
import com.valneno.smileback.R;
import com.valneno.smileback.adapter.filter.CityDetailGridAdapter;
import com.valneno.smileback.baidu.LocationService;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.bean.NameValuesBean;
import com.valneno.smileback.bean.experts.CategoriesBean;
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

public class CityDetailFragment extends BaseFragment implements BDLocationListener {

    /**
     * Argument keys written by newInstance and read back in init.
     */
    private static String POSITION_KEY = "position_key";
    private static String LOCATION_KEY = "location_key";

    private CityDetailGridAdapter cityDetailGridAdapter;
    /**
     * Index of this page in the parent's pager; it stays -1 if no arguments were set, and 0 turns
     * on the location row. Events carry this value as their action page so each page can tell
     * whether they concern it.
     */
    private int position = -1;
    private CategoriesBean categoriesBean;
    private LinearLayout locationClickContainer;
    private TextView locationTv;
    private ImageView reLocateIv;
    private ImageView locationIconIv;
    /**
     * City name handed in by the parent; when non-empty, init shows it instead of starting a new
     * location request.
     */
    private String locationStr = null;
    private LocationService locationService;
    /**
     * Set after the first successful fix so that later failed callbacks don't overwrite a shown
     * city with the failure text.
     */
    private boolean isLocated = false;

    /**
     * Creates the service on the application context, registers this fragment as listener and
     * starts a request; the result arrives in onReceiveLocation.
     */
    private void initLocation() {
        locationService = new LocationService(JDXLApplication.getInstance());

        locationService.registerListener(this);
        locationService.getDefaultLocationClientOption();
        locationService.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_detail;
    }

    /**
     * Clears both the location highlight and the grid selection. The location views are only bound
     * on page 0, so other pages skip that part.
     */
    @Subscribe
    public void onResetFilterEvent(ResetFilterEvent resetFilterEvent) {
        if (locationClickContainer != null) {
            locationClickContainer.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.filter_radio_tv_bg));
            locationTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_969CB2));
            locationIconIv.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.list_place));
        }

        cityDetailGridAdapter.setCurrentSelect(-1);
    }

    /**
     * Reapplies a stored choice when the parent reshows the filter or changes page. Only the page
     * named in the event acts; selection -100 means the location row was chosen, and any other
     * value goes to the grid, including -1, which clears it.
     */
    @Subscribe
    public void onRestoreCityFilterEvent(RestoreCityFilterEvent restoreCityFilterEvent) {
        if (position == restoreCityFilterEvent.getActionPage()) {
            if (restoreCityFilterEvent.getSelection() != -100) {
                cityDetailGridAdapter.setCurrentSelect(restoreCityFilterEvent.getSelection());
            } else {
                locationClickContainer.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.filter_green_tv_bg));
                locationTv.setTextColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                locationIconIv.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.place_green));
            }
        }
    }

    /**
     * Runs on every page for every city selection. The page that posted a grid choice (selection
     * not -100) drops its location highlight; in every other case, such as another page's choice
     * or this page's location tap, the grid selection is cleared, so only one choice stays
     * highlighted across pages.
     */
    @Subscribe
    public void onCityFilterSelectEvent(CitySelectEvent citySelectEvent) {
        if (position == citySelectEvent.getActionPage() && citySelectEvent.getSelection() != -100) {
            if (locationClickContainer != null) {
                locationClickContainer.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.filter_radio_tv_bg));
                locationTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_969CB2));
                locationIconIv.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.list_place));
            }
        } else {
            //此处代表地区TAB点击事件，要将已选中的地区或者列表项消除
            cityDetailGridAdapter.setCurrentSelect(-1);
        }
    }

    @Override
    public void init() {


        if (getArguments() != null) {
            position = getArguments().getInt(POSITION_KEY, -1);
            categoriesBean = getArguments().getParcelable(JDXLConstant.DATA_KEY);
            locationStr = getArguments().getString(LOCATION_KEY, null);
        }

        // Only the first page binds and shows the location row; on other pages these fields stay
        // null, which is why the event handlers check them.
        if (position == 0) {
            //location
            LinearLayout locationContainer = mRootView.findViewById(R.id.location_container);
            locationClickContainer = mRootView.findViewById(R.id.location_click_container);
            locationTv = mRootView.findViewById(R.id.location_tv);
            reLocateIv = mRootView.findViewById(R.id.location_refresh_iv);
            locationIconIv = mRootView.findViewById(R.id.location_icon_iv);

            if (!TextUtils.isEmpty(locationStr)) {
                locationTv.setText(locationStr);
            } else {
                initLocation();
            }


            locationClickContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the row still shows the initial, failed or in-progress text there is
                    // no city to choose, so a tap retries locating; otherwise the shown text is
                    // the city and it is sent as the location filter, with name and value both set
                    // to it.
                    if (locationTv.getText().toString().equals(mActivity.getResources().getString(R.string.filter_location_init_tv)) ||
                            locationTv.getText().toString().equals(mActivity.getResources().getString(R.string.filter_location_fail_tv)) ||
                            locationTv.getText().toString().equals(mActivity.getResources().getString(R.string.filter_location_locating_tv))) {
                        locationTv.setText(mActivity.getResources().getString(R.string.filter_location_locating_tv));
                        restartLocate();
                    } else {
                        List<String> keys = new ArrayList<>();
                        List<NameValuesBean> values = new ArrayList<>();
                        keys.add("filter[location]");
                        values.add(new NameValuesBean(locationTv.getText().toString(), locationTv.getText().toString()));
                        // Selection -100 marks a location choice, which the parent stores and
                        // later feeds back in RestoreCityFilterEvent.
                        EventBus.getDefault().post(new CitySelectEvent(position, -100));
                        EventBus.getDefault().post(new FilterSelectEvent(keys, values));
                        locationClickContainer.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.filter_green_tv_bg));
                        locationTv.setTextColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                        locationIconIv.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.place_green));
                    }
                    // Read after the branch above, so a retry tap is tracked with the in-progress
                    // text rather than the old one.
                    String text = locationTv.getText().toString();
                    trackClick("筛选器", "城市", "定位-" + text, "");
                }
            });
            reLocateIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationTv.setText(mActivity.getResources().getString(R.string.filter_location_locating_tv));
                    restartLocate();
                    // Stays hidden until a later failed callback makes it visible again.
                    reLocateIv.setVisibility(View.INVISIBLE);
                    trackClick("筛选器", "城市", "定位刷新图标", "");
                }
            });

            locationContainer.setVisibility(View.VISIBLE);
        }


        RecyclerView cityDetailRv = mRootView.findViewById(R.id.city_detail_rv);
        cityDetailGridAdapter = new CityDetailGridAdapter(mActivity, position);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        cityDetailRv.setLayoutManager(gridLayoutManager);
        cityDetailRv.setItemAnimator(new DefaultItemAnimator());
        cityDetailRv.setAdapter(cityDetailGridAdapter);

        // Without a bean or its values the grid stays empty.
        if (categoriesBean != null) {
            if (categoriesBean.getValues() != null) {
                cityDetailGridAdapter.setData(categoriesBean.getValues());
            }
        }


    }

    /**
     * Reuses the existing service when one was created, since each callback stops it; otherwise
     * builds and registers a new one.
     */
    private void restartLocate() {
        if (locationService != null) {
            locationService.start();// 定位SDK
        } else {
            initLocation();
        }
    }

    /**
     * Location stops with the view, while the EventBus registration lasts until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationService != null) {
            locationService.unregisterListener(this); // 注销掉监听
            locationService.stop(); // 停止定位服务
        }
    }

    /**
     * locationStr may be null; page 0 then starts locating on its own in init.
     */
    public static CityDetailFragment newInstance(CategoriesBean categoriesBean, int position, @Nullable String locationStr) {
        CityDetailFragment cityDetailFragment = new CityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(JDXLConstant.DATA_KEY, categoriesBean);
        bundle.putInt(POSITION_KEY, position);
        bundle.putString(LOCATION_KEY, locationStr);
        cityDetailFragment.setArguments(bundle);
        return cityDetailFragment;
    }

    /**
     * Registered for the fragment's whole life, so events can arrive before views are bound or
     * after they are destroyed.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(mActivity, parentName, name, text, xpath);
    }

    /**
     * A null result, a missing city or a server error counts as failure; the failure text and
     * retry icon appear only if no city was found earlier. Success posts the city to the parent
     * and shows it, but only while the text view exists.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation == null || bdLocation.getCity() == null || bdLocation.getLocType() == BDLocation.TypeServerError) {
            if (!isLocated) {
                if (locationTv != null) {
                    locationTv.setText(mActivity.getResources().getString(R.string.filter_location_fail_tv));
                }
                if (reLocateIv != null) {
                    reLocateIv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Log.d("locationDDD", "百度定位成功, 定位城市 = " + bdLocation.getCity());
            if (locationTv != null) {
                EventBus.getDefault().post(new SaveLocationEvent(bdLocation.getCity()));
                locationTv.setText(bdLocation.getCity());
                isLocated = true;
            }
        }
        // Stops after every callback so each start yields a single result.
        locationService.stop();
    }
}
