/*
 * Shows a list of consultants under a filter bar with three dropdown grids (type, city, field)
 * that share one overlay, and sends searches built from the chosen filters. init binds the
 * toolbar, builds the three grid adapters and then requests the filter tags and the consultant
 * list; succeed routes each response by its tag to the adapters or to the embedded
 * ConsultingUserFragment. EventBus events drive the rest: title-bar taps switch which grid is
 * open, item taps record the choice and send a search, and a result event replays all recorded
 * choices. Filter state lives in public static maps that outlive a single instance and are cleared
 * in onDestroy. A Baidu location fix inserts the current city into the city grid.
 */
package com.valneno.smileback.activity.consult;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.R;
import com.valneno.smileback.adapter.consult.ConsultingFilterModeAdapter;
import com.valneno.smileback.baidu.LocationService;
import com.valneno.smileback.base.branchz.BaseBranchActivity;
import com.valneno.smileback.bean.ErrorBean;
import com.valneno.smileback.bean.ExpertsConsultantBean;
import com.valneno.smileback.bean.ExpertsFilterContentBean;
import com.valneno.smileback.bean.ExpertsTagBean;
import com.valneno.smileback.event.ExpertsFilterResultEvent;
import com.valneno.smileback.event.FilterTitleBarEvent;
import com.valneno.smileback.event.RefreshFilterEvent;
import com.valneno.smileback.fragment.consult.ConsultingUserFragment;
import com.valneno.smileback.fragment.consult.FilterCityFragment;
import com.valneno.smileback.fragment.consult.FilterFieldFragment;
import com.valneno.smileback.fragment.consult.FilterTypeFragment;
import com.valneno.smileback.net.OkHttpManager;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;
import com.valneno.smileback.utils.AnimationUtils;
import com.valneno.smileback.utils.JDXLLogUtils;
import com.valneno.smileback.utils.JDXLSnackbarUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.consult.ConsultSingleFilterBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives Baidu location callbacks through BDLocationListener, registered in initLocation.
 */
public class ConsultingUserActivity extends BaseBranchActivity implements BDLocationListener {

    @BindView(R.id.layout_view)
    View viewFilter;
    @BindView(R.id.backblack)
    View backblack;
    @BindView(R.id.filter_titilebar)
    ConsultSingleFilterBar consultSingleFilterBar;
    @BindView(R.id.filter_recycler_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.filter_recycler_city)
    RecyclerView recyclerViewCity;
    @BindView(R.id.filter_recycler_field)
    RecyclerView recyclerViewField;

    @BindView(R.id.edit_searach)
    EditText editSearch;

    /**
     * Looked up in init and used as the sink for parsed consultant lists, search results and the
     * banner.
     */
    ConsultingUserFragment consultantFragment;
    ConsultingFilterModeAdapter typeAdapter;
    ConsultingFilterModeAdapter cityAdapter;
    ConsultingFilterModeAdapter fieldAdapter;
    LocationService locationService;

    /**
     * Request tags passed to getAsync and matched again in succeed to decide how to parse a
     * response.
     */
    private final int NET_TAG_GET_CONSULT_LIST = 1001;
    private final int NET_TAG_GET_FILTER = 1002;
    private final int NET_TAG_GET_FILTER_SEARCH = 1003;
    /**
     * Content id that marks an unrestricted choice: a tapped item with this id drops its key from
     * mapKeyValueUrl, and the result event resets entries to it when no keys remain.
     */
    public static final int DEF_BALUE = 1001;
    AnimationUtils animationUtils = new AnimationUtils();
    /**
     * Parallel query arrays, rebuilt from mapKeyValueUrl on each item tap; index i of strKey pairs
     * with index i of strValue because both come from the same unmodified HashMap.
     */
    String strKey[];
    String strValue[];
    /**
     * Copy of OkHttpManager.GET_URL taken right after each search request; set to null in
     * onDestroy.
     */
    public static String TEMP_URL = "";

    /**
     * Query parameter key to the content ids of the current choice, which becomes strKey and
     * strValue.
     */
    public static Map<String, String> mapKeyValueUrl = new HashMap<>();
    /**
     * Current choice per filter slot, keyed by the bean's num: 0 type, 1 city, 5 field; slots 8
     * and 9 can also be removed.
     */
    public static Map<Integer, ExpertsFilterContentBean> mapBean = new HashMap<>();
    /**
     * Choices that have already been sent in a search; when it is non-empty, the "more" tap copies
     * these into mapBean instead of reading the grids.
     */
    public static Map<Integer, ExpertsFilterContentBean> tempBean = new HashMap<>();
    /**
     * Last parsed tag response, kept so that RefreshFilterEvent can rebuild the grids without a
     * new request.
     */
    public static ExpertsTagBean expertsBean;
    /**
     * Set when the city grid opens, and consumed by the next tap on an item of type 3.
     */
    public static boolean isLocation;
    /**
     * City entry built from the last location fix; onStart only starts locating while this is
     * null, and being static it survives across instances.
     */
    public static ExpertsFilterContentBean locationBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consulting_user;
    }

    @Override
    protected void init() {
        //创建toolbar
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow pops a fragment first; the activity finishes, and the back tap is
                // tracked, only when the back stack is empty.
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    finish();
                    SensorsUtils.trackActivityBack(ConsultingUserActivity.this, toolbar.getId());
                }
            }
        });
        // Must be found before loadData, because succeed hands results straight to this fragment.
        consultantFragment = (ConsultingUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_consulting);
        //筛选
        initFilterType();
        initFilterCity();
        initFilterField();
        //加载数据
        loadData(true);
    }

    @Override
    public void succeed(Object result, int tag) {
        // Each branch parses with fastjson inside a try, so malformed JSON ends in a short failure
        // toast instead of an exception.
        switch (tag) {
            case NET_TAG_GET_CONSULT_LIST:
                try {
                    ExpertsConsultantBean consultantBean = JSON.parseObject(result.toString(), ExpertsConsultantBean.class);
                    // The list is passed on only when it has data, while a search result at 152 is
                    // passed on whenever parsing succeeds.
                    if (consultantBean != null && consultantBean.getData() != null) {
                        consultantFragment.builedConsultantBean(consultantBean);
                    }
                } catch (Exception e) {
                    JDXLToastUtils.showShortToast(R.string.net_request_failure);
                }

                break;
            case NET_TAG_GET_FILTER:
                try {
                    // Stored statically before the check, so a later RefreshFilterEvent can reuse
                    // it.
                    expertsBean = JSON.parseObject(result.toString(), ExpertsTagBean.class);
                    if (expertsBean != null && expertsBean.getData().getAttributes() != null) {
                        initFiterAdapter(expertsBean);
                    }
                } catch (Exception e) {
                    JDXLToastUtils.showShortToast(R.string.net_request_failure);
                }

                break;
            case NET_TAG_GET_FILTER_SEARCH:
                try {
                    ExpertsConsultantBean consultantBean = JSON.parseObject(result.toString(), ExpertsConsultantBean.class);
                    if (consultantBean != null) {
                        consultantFragment.builedFilterBean(consultantBean);
                    }
                } catch (Exception e) {
                    JDXLToastUtils.showShortToast(R.string.net_request_failure);
                }
                break;
        }
    }

    @Override
    public void error(Object result, int tag) {
        // Shows the server's error detail in a long snackbar anchored on the mask view; nothing is
        // shown if parsing yields null.
        ErrorBean errorsBean = JSON.parseObject(result.toString(), ErrorBean.class);
        if (errorsBean != null)
            JDXLSnackbarUtils.showSnackBarLong(backblack, errorsBean.getErrors().getDetail());
    }

    /**
     * 初始化筛选adapter
     */
    private void initFiterAdapter(ExpertsTagBean expertsBean) {
        // Fills each grid with items built by the static helpers of the filter fragments, then
        // sets the banner; the location city is applied last, once the city items are in place.
        if (expertsBean.getData() == null || expertsBean.getData().getAttributes() == null)
            return;
        typeAdapter.addItems(FilterTypeFragment.initFilterTypeData(expertsBean, true));
        cityAdapter.addItems(FilterCityFragment.initFilterCityData(expertsBean, true));
        fieldAdapter.addItems(FilterFieldFragment.initFilterFieldData(expertsBean, true));
        consultantFragment.initBanner(expertsBean);
        FilterCityFragment.updateLocationCity(cityAdapter);
    }

    /**
     * 更新筛选数据
     *
     * @param refreshFilterEvent 刷新事件
     */
    @Subscribe
    public void onEventRefreshFiter(RefreshFilterEvent refreshFilterEvent) {
        // When all three grids already have items, only redraw them and re-apply the location
        // city; otherwise rebuild them from the stored tag response.
        if (typeAdapter.getDataList().size() > 0 && cityAdapter.getDataList().size() > 0 && fieldAdapter.getDataList().size() > 0) {
            typeAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            FilterCityFragment.updateLocationCity(cityAdapter);
            fieldAdapter.notifyDataSetChanged();
            consultantFragment.initBanner(expertsBean);
        } else {
            initFiterAdapter(expertsBean);
        }
    }

    /**
     * 监听筛选 栏目跳转
     */
    @Subscribe
    public void onEvent(FilterTitleBarEvent bean) {
        // Types 0, 1 and 5 open the type, city and field grids, and 3 opens the full filter
        // screen. Any other open grid is closed first and the overlay set INVISIBLE, so the
        // following showAnima shows it. Tapping the open tab again leaves the overlay visible, so
        // showAnima hides it.
        switch (bean.getType()) {
            case 0:
                if (recyclerViewField.getVisibility() == View.VISIBLE) {
                    recyclerViewField.setVisibility(View.GONE);
                    viewFilter.setVisibility(View.INVISIBLE);
                    consultSingleFilterBar.showImg(false, 5);
                }
                if (recyclerViewCity.getVisibility() == View.VISIBLE) {
                    recyclerViewCity.setVisibility(View.GONE);
                    viewFilter.setVisibility(View.INVISIBLE);
                    consultSingleFilterBar.showImg(false, 1);
                }
                recyclerViewType.setVisibility(View.VISIBLE);
                showAnima();
                break;
            case 1:
                if (recyclerViewType.getVisibility() == View.VISIBLE) {
                    recyclerViewType.setVisibility(View.GONE);
                    viewFilter.setVisibility(View.INVISIBLE);
                    consultSingleFilterBar.showImg(false, 0);
                }
                if (recyclerViewField.getVisibility() == View.VISIBLE) {
                    recyclerViewField.setVisibility(View.GONE);
                    viewFilter.setVisibility(View.INVISIBLE);
                    consultSingleFilterBar.showImg(false, 5);
                }
                recyclerViewCity.setVisibility(View.VISIBLE);
                showAnima();
                // Opening the city grid arms isLocation, so that tapping the location entry
                // triggers a search.
                isLocation = true;
                break;
            case 5:
                if (recyclerViewType.getVisibility() == View.VISIBLE) {
                    recyclerViewType.setVisibility(View.GONE);
                    viewFilter.setVisibility(View.INVISIBLE);
                    consultSingleFilterBar.showImg(false, 0);
                }
                if (recyclerViewCity.getVisibility() == View.VISIBLE) {
                    recyclerViewCity.setVisibility(View.GONE);
                    viewFilter.setVisibility(View.INVISIBLE);
                    consultSingleFilterBar.showImg(false, 1);
                }
                recyclerViewField.setVisibility(View.VISIBLE);
                showAnima();
                break;
            case 3:
                /**
                 * 点击更多
                 */
                if (expertsBean != null) {
                    // Earlier searches win: their recorded choices are copied in. With no search
                    // yet, each slot is seeded from its grid's selected index, which needs all
                    // three lists to hold that index.
                    if (tempBean.size() > 0) {
                        Iterator iter = tempBean.keySet().iterator();
                        while (iter.hasNext()) {
                            Integer key = (Integer) iter.next();
                            ExpertsFilterContentBean value = tempBean.get(key);
                            mapBean.put(key, value);
                        }
                    } else {

                        mapBean.put(0, typeAdapter.getDataList().get(typeAdapter.getCurrentSelect()));
                        mapBean.put(1, cityAdapter.getDataList().get(cityAdapter.getCurrentSelect()));
                        mapBean.put(5, fieldAdapter.getDataList().get(fieldAdapter.getCurrentSelect()));
                    }
                        // Reached only once the tag response has loaded, so FilterActivity always
                        // finds mapBean filled.
                        openActivity(FilterActivity.class);
                }
                break;
        }
    }

    /**
     * 更新当前选中
     */
    private void updataSelect() {
        // With no choices recorded, seeds slots 0, 1 and 5 from the grids. Otherwise each recorded
        // bean is put back under its own num and its key and ids are copied into mapKeyValueUrl.
        // Nums other than 0, 1 and 5 are skipped, and the loop variable shadows the static
        // tempBean.
        if (mapBean.size() == 0) {
            mapBean.put(0, typeAdapter.getDataList().get(typeAdapter.getCurrentSelect()));
            mapBean.put(1, cityAdapter.getDataList().get(cityAdapter.getCurrentSelect()));
            mapBean.put(5, fieldAdapter.getDataList().get(fieldAdapter.getCurrentSelect()));
        } else {
            for (ExpertsFilterContentBean tempBean : mapBean.values()) {
                switch (tempBean.getNum()) {
                    case 0:
                        mapBean.put(0, tempBean);
                        mapKeyValueUrl.put(tempBean.getKey(), tempBean.getContentIds());
                        break;
                    case 1:
                        mapBean.put(1, tempBean);
                        mapKeyValueUrl.put(tempBean.getKey(), tempBean.getContentIds());
                        break;
                    case 5:
                        mapBean.put(5, tempBean);
                        mapKeyValueUrl.put(tempBean.getKey(), tempBean.getContentIds());
                        break;
                }
            }
        }
    }

    /**
     * 显示或隐藏动画
     */
    private void showAnima() {
        // The helper is pointed at the overlay and mask on every call. An INVISIBLE overlay is
        // shown; otherwise it is hidden and every tab arrow is reset with -1.
        animationUtils.backView = backblack;
        animationUtils.listView = viewFilter;
        if (animationUtils.listView.getVisibility() == View.INVISIBLE) {
            animationUtils.showWhat();
        } else {
            animationUtils.hideWhat();
            consultSingleFilterBar.showImg(false, -1);
        }
    }

    /**
     * 只隐藏动画
     */
    private void hideAnima() {
        // Hides only an open overlay, so tapping the mask while everything is closed does nothing.
        if (viewFilter.getVisibility() == View.VISIBLE) {
            animationUtils.hideWhat();
            consultSingleFilterBar.showImg(false, -1);
        }
    }

    /**
     * 点击背景遮罩
     */
    @OnClick(R.id.backblack)
    public void onClickBlack() {
        hideAnima();
    }

    private void loadData(boolean show) {
        // Two independent requests; either response may arrive first, and null key and value
        // arrays send no query parameters.
        getAsync(JDXLClient.API_GET_EXPERTS_TAGS, null, null, NET_TAG_GET_FILTER, show);
        getAsync(JDXLClient.API_GET_EXPERTS, null, null, NET_TAG_GET_CONSULT_LIST, show);
    }

    /**
     * 初始化筛选中  咨询类型
     */
    private void initFilterType() {
        // Three columns, nested scrolling off so the grid does not take scroll from its parent,
        // with index 0 selected at start.
        recyclerViewType.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewType.setNestedScrollingEnabled(false);
        typeAdapter = new ConsultingFilterModeAdapter(this);
        recyclerViewType.setAdapter(typeAdapter);
        typeAdapter.setCurrentSelect(0);
    }

    /**
     * 初始化筛选中  省市
     */

    private void initFilterCity() {
        GridLayoutManager gManager = new GridLayoutManager(this, 3);
        // View types 0 and 1 take one of the three columns, while types 2 and 3 fill a whole row.
        gManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (cityAdapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    case 1:
                        return 1;
                    case 2:
                        return 3;
                    case 3:
                        return 3;
                }
                return -1;
            }
        });
        recyclerViewCity.setLayoutManager(gManager);
        recyclerViewCity.setNestedScrollingEnabled(false);
        cityAdapter = new ConsultingFilterModeAdapter(this);
        recyclerViewCity.setAdapter(cityAdapter);
        cityAdapter.setCurrentSelect(0);
    }

    /**
     * 初始化筛选中 领域
     */
    private void initFilterField() {
        recyclerViewField.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewField.setNestedScrollingEnabled(false);
        fieldAdapter = new ConsultingFilterModeAdapter(this);
        recyclerViewField.setAdapter(fieldAdapter);
        fieldAdapter.setCurrentSelect(0);
    }

    /**
     * 点击筛选事件
     */
    @Subscribe
    public void onEvent(ExpertsFilterContentBean bean) {
        // Closes the dropdown and records the tapped bean as the choice for its slot.
        hideAnima();
        mapBean.put(bean.getNum(), bean);
        // A type 3 item tapped right after the city grid opened is marked to load, and the flag is
        // cleared so only that first tap is treated this way.
        if (bean.getItemType() == 3 && isLocation) {
            bean.setLoad(true);
            mapBean.put(bean.getNum(), bean);
            isLocation = false;
        }
        // Only beans with a non-empty type add a query parameter, replacing any earlier value for
        // the same key.
        if (!TextUtils.isEmpty(bean.getType())) {
            mapKeyValueUrl.put(bean.getKey(), bean.getContentIds());
        }
        // With no parameters at all, the arrays are not rebuilt and no search is sent.
        if (mapKeyValueUrl.size() > 0) {
            if (bean.getContentId() == DEF_BALUE) {
                mapKeyValueUrl.remove(bean.getKey());
            }
            // For slots 8 and 9, content id 0 clears the slot from all three maps.
            if (bean.getNum() == 8 || bean.getNum() == 9) {
                if (bean.getContentId() == 0) {
                    mapKeyValueUrl.remove(bean.getKey());
                    mapBean.remove(bean.getNum());
                    tempBean.remove(bean.getNum());
                }
            }
            // Example: the map {k: "x"} yields strKey ["k"] and strValue ["x"].
            String strKey1[] = new String[mapKeyValueUrl.keySet().size()];
            String strValue1[] = new String[mapKeyValueUrl.keySet().size()];
            strKey = mapKeyValueUrl.keySet().toArray(strKey1);
            strValue = mapKeyValueUrl.values().toArray(strValue1);
            // A search goes out only for loadable beans that are not the first position, unless
            // isSelectUnFirst allows it; the bar label, TEMP_URL and tempBean are updated with it.
            if (bean.isLoad()) {
                if (bean.getPositionSelect() != 0 || bean.isSelectUnFirst()) {
                        consultSingleFilterBar.onRefresh(bean);
                        getAsync(JDXLClient.API_GET_EXPERTS_SEARCH, strKey, strValue, NET_TAG_GET_FILTER_SEARCH, true);
                        TEMP_URL = OkHttpManager.GET_URL;
                        tempBean.put(bean.getNum(), bean);
                }
            }
        }
    }

    /**
     * 筛选点击跳转事件
     */
    @Subscribe
    public void onEvent(ExpertsFilterResultEvent event) {
        // Replays every recorded choice onto the bar and grids and marks it as searched. When no
        // keys remain, each entry is first reset to the default id and position 0. Relies on
        // strKey having been built by an earlier item tap.
        for (ExpertsFilterContentBean entry : mapBean.values()) {
            if (strKey.length == 0) {
                entry.setContentId(DEF_BALUE);
                entry.setPositionSelect(0);
            }
            setSelectPoistion(entry);
            tempBean.put(entry.getNum(), entry);
        }
        getAsync(JDXLClient.API_GET_EXPERTS_SEARCH, strKey, strValue, NET_TAG_GET_FILTER_SEARCH, true);
        TEMP_URL = OkHttpManager.GET_URL;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbat_menu, menu);
        initMessageMenu(menu, true);
        return super.onCreateOptionsMenu(menu);
    }

    private void setSelectPoistion(ExpertsFilterContentBean bean) {
        // Updates the bar label, then moves the selection in the grid for slots 0, 1 or 5; other
        // slots only change the label.
        consultSingleFilterBar.onRefresh(bean);
        switch (bean.getNum()) {
            case 0:
                typeAdapter.setCurrentSelect(bean.getPositionSelect(), false);
                break;
            case 1:
                cityAdapter.setCurrentSelect(bean.getPositionSelect(), false);
                break;
            case 5:
                fieldAdapter.setCurrentSelect(bean.getPositionSelect(), false);
                break;
        }

    }

    /**
     * 点击搜索
     */
    @OnClick(R.id.edit_searach)
    public void onClickSearch() {
        // Tracks the tap with the view type, id and hint text, then opens the search screen.
        SensorsUtils.track3(this, new String[]{SensorscConfig.TYPE_EDITVIEW, String.valueOf(editSearch.getId()), editSearch.getHint().toString()});
        openActivity(SerchConsultantActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Locates only while no city has been found, so later instances reuse the static
        // locationBean.
        if (locationBean == null) {
            //百度定位
            initLocation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here stops callbacks after the screen stops; onStart registers again only
        // if no city was found.
        if (locationService != null) {
            locationService.unregisterListener(this); //注销掉监听
            locationService.stop(); //停止定位服务
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The filter maps are static, so clearing them here lets the next instance start without
        // filters.
        TEMP_URL = null;
        mapBean.clear();
        tempBean.clear();
        mapKeyValueUrl.clear();
    }

    private void initLocation() {
        // The listener is registered before start so that the first fix is delivered to this
        // activity.
        locationService = new LocationService(this);
        locationService.registerListener(this);
        locationService.getDefaultLocationClientOption();
        locationService.start();
    }

    /**
     * 定位当前城市
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Any non-null fix whose location type is not 167 counts as a success; a city is used only
        // when it is non-empty.
        if (bdLocation != null && bdLocation.getLocType() != 167) {
            JDXLLogUtils.e("百度定位成功, 定位城市 = " + bdLocation.getCity());
            if (!TextUtils.isEmpty(bdLocation.getCity())) {
                locationBean = new ExpertsFilterContentBean();
                locationBean.setContentGrid(bdLocation.getCity());
                locationBean.setItemType(3);
                locationBean.setNum(1);
                locationBean.setType("city_id");
                // The city is inserted at index 1 only when the grid already has more than one
                // item and index 1 is not a type 3 entry, so a repeated fix adds no second entry.
                if (cityAdapter != null && cityAdapter.getDataList().size() > 1) {
                    if (cityAdapter.getDataList().get(1).getItemType() != 3) {
                        cityAdapter.getDataList().add(1, locationBean);
                        for (ExpertsFilterContentBean contentBean : cityAdapter.getDataList()) {
                            FilterCityFragment.mateLocationCity(contentBean);
                        }
                        FilterCityFragment.updateLocationCity(cityAdapter);
                        cityAdapter.notifyItemChanged(1);
                    }
                }
            }
        } else {
            JDXLLogUtils.e("百度定位失败");
        }
        // Stops after every callback, so each start yields at most one fix.
        locationService.stop();
    }


    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Screen properties sent with the analytics page event.
        return SensorsUtils.trackActivity("咨询师列表");
    }
}
