/*
 * A view model that loads consultant data through two Retrofit services and passes results to
 * RxJava observers. Each request runs on the io scheduler and is delivered on the Android main
 * thread, usually after unwrapping Response.data. filters() emits a cached filter tree first, then
 * a fresh one, both reshaped by analysisFilter and preselected from query by selectDefault. list()
 * turns the shared parameters and query maps into search arguments, records paging in more, and
 * starts a status lookup for the experts it returns. tips, more, query and parameters are the
 * state these methods share.
 */
package com.valneno.smileback.consult;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.model.PageMore;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.consult.model.ConsultData;
import com.valneno.smileback.consult.model.ConsultDetail;
import com.valneno.smileback.consult.model.ConsultDetailStatus;
import com.valneno.smileback.consult.model.ConsultDetailTime;
import com.valneno.smileback.consult.model.ConsultItem;
import com.valneno.smileback.consult.model.ConsultList;
import com.valneno.module.consult.detail.bean.JDConsultantDetailRmdEntity;
import com.valneno.smileback.consult.model.FavouriteCounselor;
import com.valneno.smileback.consult.model.HomeConsult;
import com.valneno.smileback.consult.model.filter.ConsultFilterData;
import com.valneno.smileback.consult.model.filter.ConsultFilterItem;
import com.valneno.smileback.consult.model.filter.ConsultFilterValue;
import com.valneno.smileback.home.model.HomeTipData;
import com.valneno.module.consult.detail.bean.JDConsultantNoticeData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class ConsultVM extends BaseVM {

    /**
     * Preference key under which the raw server filter JSON is cached in AppContext.
     */
    private static final String KEY_FILTERS = "filters";

    /**
     * Holds the last tips payload, assigned on the io thread in tips() before the observer is
     * notified.
     */
    HomeTipData tips;

    /**
     * Paging info from the last list response; list(false) asks for current + 1, and null means
     * page 1.
     */
    private PageMore more;

    /**
     * Fixed query pairs that seed filter preselection in selectDefault and are merged last in
     * list(), so they win over a filter value with the same key.
     */
    final Map<String, String> query = new HashMap<>();
    /**
     * Selected filter values keyed by filter key; selectDefault replaces entries and list()
     * flattens them with getValues.
     */
    final Map<String, List<ConsultFilterValue>> parameters = new HashMap<>();

    /**
     * Retrofit proxies for the two endpoint groups declared at the end of the class, created once
     * per view model.
     */
    private ApiConsult api = API_CLIENT().create(ApiConsult.class);
    private CloudConsult cloud = CLOUD_CLIENT().create(CloudConsult.class);

    /**
     * Emits only the payload of the home consult response, so an observer never sees the wrapper.
     */
    void homeConsult(Observer<HomeConsult> observer) {
        api.homeConsult().map(new Function<Response<HomeConsult>, HomeConsult>() {
            @Override
            public HomeConsult apply(Response<HomeConsult> response) throws Exception {
                return response.data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Joins the ids of non-null items with commas, e.g. ids 3, null, 7 give "3,7". A null list or
     * one with only null items yields an empty map at once, with no request. No schedulers are set
     * here; status() adds them.
     */
    private Observable<Map<String, ConsultItem.Status>> getStatusObservable(List<ConsultItem> items) {
        StringBuilder ids = new StringBuilder();
        if (items != null) {
            for (int i = 0, size = items.size(); i < size; i++) {
                ConsultItem item = items.get(i);
                if (item == null) {
                    continue;
                }
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(item.id);
            }
        }
        if (ids.length() == 0) {
            return Observable.just(new HashMap<String, ConsultItem.Status>());
        } else {
            return api.status(ids.toString()).map(new Function<Response<Map<String, ConsultItem.Status>>, Map<String, ConsultItem.Status>>() {
                @Override
                public Map<String, ConsultItem.Status> apply(Response<Map<String, ConsultItem.Status>> response) throws Exception {
                    return response.data;
                }
            });
        }
    }

    public void status(List<ConsultItem> items, Observer<Map<String, ConsultItem.Status>> observer) {
        getStatusObservable(items).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Null location parts become empty strings so the query map never holds null values. isChina
     * chooses province and city; otherwise country and province are sent. Both cases ask for page
     * 1 with size 10.
     */
    public void localExpert(boolean isChina, String location, String province, String city,
                            Observer<ConsultList> observer) {
        if (location == null) {
            location = "";
        }
        if (province == null) {
            province = "";
        }
        if (city == null) {
            city = "";
        }

        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("size", "10");
        if (isChina) {
            parameters.put("province_name", province);
            parameters.put("city_name", city);
        } else {
            parameters.put("country_name", location);
            parameters.put("province_name", province);
        }
        cloud.list(1, parameters).map(new Function<Response<ConsultList>, ConsultList>() {
            @Override
            public ConsultList apply(Response<ConsultList> response) throws Exception {
                return response.data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The payload is stored in tips inside doOnNext, so the field is already set when the observer
     * gets the full response.
     */
    void tips(Observer<Response<HomeTipData>> observer) {
        api.tips().doOnNext(new Consumer<Response<HomeTipData>>() {
            @Override
            public void accept(Response<HomeTipData> response) throws Exception {
                tips = response.data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Passes the banner response through unchanged, wrapper included.
     */
    void top(Observer<Response<ConsultData>> observer) {
        api.banner().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * When a cached copy exists, it is reshaped and pushed to the observer synchronously, before
     * the network call, so the observer can receive two onNext calls: cached data first, then
     * fresh data. Gson throws on malformed cached JSON, and that exception leaves this method.
     */
    void filters(Observer<ConsultFilterData> observer) {
        String filters = AppContext.getInstance().getValue(KEY_FILTERS);
        if (!TextUtils.isEmpty(filters)) {
            ConsultFilterData data = new Gson().fromJson(filters, ConsultFilterData.class);
            if (data != null) {
                ConsultFilterData iosFilters = analysisFilter(data);
                selectDefault(iosFilters);

                observer.onNext(iosFilters);
            }
        }

        cloud.filter().map(new Function<Response<ConsultFilterData>, ConsultFilterData>() {
            @Override
            public ConsultFilterData apply(Response<ConsultFilterData> response) throws Exception {
                // The raw payload is serialized before analysisFilter runs, because analysisFilter
                // rewrites the object in place; saving afterwards would cache the reshaped tree
                // and a later run would reshape it again.
                ConsultFilterData data = response.data;
                String value = new Gson().toJson(data);
                AppContext.getInstance().setValue(KEY_FILTERS, value);

                ConsultFilterData iosFilters = analysisFilter(data);

                return iosFilters;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<ConsultFilterData>() {
            @Override
            public void accept(ConsultFilterData iosFilters) throws Exception {
                // Runs after observeOn, so parameters is updated on the main thread just before
                // the observer receives the fresh filters.
                selectDefault(iosFilters);
            }
        }).subscribe(observer);
    }

    /**
     * Does nothing when query is empty. Otherwise it checks the top filter item, then each item in
     * filters; an item with categories, like the screening group, has its children checked in its
     * place.
     */
    private void selectDefault(ConsultFilterData iosFilters) {
        if (query.isEmpty()) {
            return;
        }

        if (iosFilters != null) {
            selectDefault(iosFilters.filter);

            List<ConsultFilterItem> filters = iosFilters.filters;
            if (filters != null) {
                for (int i = 0, count = filters.size(); i < count; i++) {
                    ConsultFilterItem filterItem = filters.get(i);
                    if (filterItem != null) {
                        List<ConsultFilterItem> categoryItems = filterItem.categories;
                        if (categoryItems != null) {
                            for (int j = 0, size = categoryItems.size(); j < size; j++) {
                                ConsultFilterItem item = categoryItems.get(j);
                                selectDefault(item);
                            }
                        } else {
                            selectDefault(filterItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * When query holds this item's key, parameters gets a one-value list for it, e.g. query
     * {city_name: X} gives city_name → [{key city_name, value X}], replacing any earlier selection
     * for that key.
     */
    private void selectDefault(ConsultFilterItem item) {
        if (item == null) {
            return;
        }

        String key = item.key;
        if (query.containsKey(key)) {
            List<ConsultFilterValue> list = new ArrayList<>();
            ConsultFilterValue filter = new ConsultFilterValue();
            filter.key = key;
            filter.value = query.get(key);
            list.add(filter);
            parameters.put(item.key, list);
        }
    }

    /**
     * Puts an "unlimited" entry flagged true in front of a single-select item's values, then
     * recurses into categories. It leaves value unset, so getValues skips it and choosing it sends
     * no parameter for that key. Each call adds another entry, so it runs once per freshly parsed
     * filter object.
     */
    private void addNullFilter(ConsultFilterItem filterItem) {
        if (filterItem.isMultipleSelect()) {
            // 多选不考虑空选项
            return;
        }

        // Keys are compared ignoring case; city and price items get no unlimited entry.
        if ("city_name".equalsIgnoreCase(filterItem.key)) {
            return;
        }

        if ("price_range".equalsIgnoreCase(filterItem.key)) {
            return;
        }

        if (filterItem.values != null) {
            List<ConsultFilterValue> values = new ArrayList<>();
            ConsultFilterValue unlimited = new ConsultFilterValue();
            unlimited.key = filterItem.key;
            unlimited.name = Utils.getApp().getString(com.valneno.smileback.R.string.common_unlimited);
            unlimited.flag = true;
            values.add(unlimited);
            values.addAll(filterItem.values);
            filterItem.values = values;
        }

        if (filterItem.categories != null) {
            for (ConsultFilterItem item : filterItem.categories) {
                addNullFilter(item);
            }
        }
    }

    /**
     * Reshapes the server object in place and returns the same instance. fields moves to filter;
     * mobileCities, price and time are appended to filters in that order when present; type,
     * gender and target become the categories of a synthetic "screening" item of type "none",
     * appended last. Each moved source field is nulled so an item appears in one place only.
     * Finally each top-level item gets addNullFilter.
     */
    private ConsultFilterData analysisFilter(ConsultFilterData websiteFilters) {
        ConsultFilterData iosFilters = websiteFilters;
        iosFilters.filter = iosFilters.fields;
        iosFilters.fields = null;

        iosFilters.filters = new ArrayList<>();
        if (iosFilters.mobileCities != null) {
            iosFilters.filters.add(iosFilters.mobileCities);
            iosFilters.mobileCities = null;
        }

        if (iosFilters.price != null) {
            iosFilters.filters.add(iosFilters.price);
            iosFilters.price = null;
        }

        if (iosFilters.time != null) {
            iosFilters.filters.add(iosFilters.time);
            iosFilters.time = null;
        }

        ConsultFilterItem screen = new ConsultFilterItem();
        screen.key = "screening";
        screen.name = "筛选";
        screen.type = "none";
        screen.categories = new ArrayList<>();
        screen.categories.add(iosFilters.type);
        iosFilters.type = null;
        screen.categories.add(iosFilters.gender);
        iosFilters.gender = null;
        screen.categories.add(iosFilters.target);
        iosFilters.target = null;
        iosFilters.filters.add(screen);

        // The top filter item goes first, so it is handled along with the grouped filters.
        List<ConsultFilterItem> list = new ArrayList<>();
        if (iosFilters.filter != null) {
            list.add(iosFilters.filter);
        }
        if (iosFilters.filters != null) {
            list.addAll(iosFilters.filters);
        }

        for (ConsultFilterItem item : list) {
            addNullFilter(item);
        }

        return iosFilters;
    }

    /**
     * Flattens selected values into key → comma-joined values, recursing into each value's
     * selectedValues. Example: [{a, 1}, {a, 2, selectedValues [{b, 9}]}] gives {a: "1,2", b: "9"}.
     * Null or empty input returns null. An entry with an empty key or value adds nothing itself,
     * but its nested selections still count.
     */
    private Map<String, String> getValues(List<ConsultFilterValue> filters) {
        if (filters == null || filters.size() == 0) {
            return null;
        }

        Map<String, String> data = new HashMap<>();

        for (ConsultFilterValue filter : filters) {
            if (filter == null) {
                continue;
            }

            if (!TextUtils.isEmpty(filter.key) && !TextUtils.isEmpty(filter.value)) {
                String value = data.get(filter.key);
                if (TextUtils.isEmpty(value)) {
                    data.put(filter.key, filter.value);
                } else {
                    data.put(filter.key, value + "," + filter.value);
                }
            }

            // Nested results are merged the same way, so one key picked at two levels ends up with
            // both values comma-joined.
            Map<String, String> map = getValues(filter.selectedValues);
            if (map != null) {
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    String value = map.get(key);
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }

                    String dataValue = data.get(key);
                    if (TextUtils.isEmpty(dataValue)) {
                        data.put(key, value);
                    } else {
                        data.put(key, dataValue + "," + value);
                    }
                }
            }
        }

        return data;
    }

    /**
     * A refresh asks for page 1; otherwise more.current + 1, e.g. current 2 gives page 3, or 1
     * when no page has loaded.
     */
    void list(boolean refresh, Observer<Response<ConsultList>> listObserver,
              final Observer<Response<Map<String, ConsultItem.Status>>> statusObserver) {
        int page = 1;
        if (!refresh) {
            page = 1 + (more != null ? more.current : 0);
        }

        Map<String, String> parameters = new HashMap<>();
        // Each filter group is flattened on its own and merged with putAll, so when two groups
        // yield the same key only one value survives, chosen by HashMap iteration order.
        for (List<ConsultFilterValue> filterValues : this.parameters.values()) {
            Map<String, String> values = getValues(filterValues);
            if (values != null) {
                parameters.putAll(values);
            }
        }
        parameters.putAll(this.query);

        // Runs on the io thread before listObserver sees the response: it records paging for the
        // next call and tidies each summary. Tabs and newlines become spaces and the ends are
        // trimmed, e.g. "\tHi\nthere " gives "Hi there".
        cloud.list(page, parameters).doOnNext(new Consumer<Response<ConsultList>>() {
            @Override
            public void accept(Response<ConsultList> response) throws Exception {
                more = response.data.page;
                if (response.data.experts != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0, size = response.data.experts.size(); i < size; i++) {
                        ConsultItem consultItem = response.data.experts.get(i);
                        builder.append(consultItem.id);
                        if (i < size - 1) {
                            builder.append(",");
                        }
                        if (!TextUtils.isEmpty(consultItem.summary)) {
                            consultItem.summary = consultItem.summary.replace("\t", " ");
                            consultItem.summary = consultItem.summary.replace("\n", " ");
                            consultItem.summary = consultItem.summary.trim();
                        }
                    }
                    // The status request is a separate subscription to statusObserver, outside the
                    // list stream, so listObserver finishes without waiting for it. An empty
                    // expert list still sends a request with an empty ids string.
                    api.status(builder.toString()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(statusObserver);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listObserver);
    }

    /**
     * Fetches the rendered expert page and the notice data in parallel on io threads and zips them
     * into one ConsultDetail with expertBean set. A valid_code other than 200 throws in doOnNext,
     * which ends the zipped stream with onError.
     */
    public void detail(String id, Observer<ConsultDetail> observer) {
        String url = "/experts/" + id;
        Observable.zip(cloud.detail(url).doOnNext(new Consumer<Response<ConsultDetail>>() {
            @Override
            public void accept(Response<ConsultDetail> response) throws Exception {
                if (response.data.valid_code != 200) {
                    throw new RuntimeException("valid_code != 200");
                }
            }
        }).subscribeOn(Schedulers.io()), cloud.expert().subscribeOn(Schedulers.io()),
                new BiFunction<Response<ConsultDetail>, Response<JDConsultantNoticeData>, ConsultDetail>() {
                    @Override
                    public ConsultDetail apply(Response<ConsultDetail> consultDetailResponse,
                                               Response<JDConsultantNoticeData> consultExpertBeanResponse)
                            throws Exception {
                        ConsultDetail detail = consultDetailResponse.data;
                        detail.expertBean = consultExpertBeanResponse.data;
                        return detail;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void detailStatus(final String id, Observer<ConsultDetailStatus> observer) {
        // The status response decides what comes next: needShowTime() is negated and passed as
        // isVip, then the time result is zipped back into the status as status.time.
        api.detailStatus(id).flatMap(new Function<Response<ConsultDetailStatus>, ObservableSource<ConsultDetailStatus>>() {
            @Override
            public ObservableSource<ConsultDetailStatus> apply(Response<ConsultDetailStatus> response) throws Exception {
                final ConsultDetailStatus status = response.data;
                Observable<ConsultDetailStatus> statusObservable = Observable.just(status);
                Observable<ConsultDetailTime> timeObservable =
                        detailTimeAndRecommend(id, !status.needShowTime());

                return statusObservable.zipWith(timeObservable,
                        new BiFunction<ConsultDetailStatus, ConsultDetailTime, ConsultDetailStatus>() {
                            @Override
                            public ConsultDetailStatus apply(ConsultDetailStatus consultDetailStatus,
                                                             ConsultDetailTime consultDetailTime)
                                    throws Exception {
                                consultDetailStatus.time = consultDetailTime;
                                return consultDetailStatus;
                            }
                        });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Always loads reservation times. When isVip is true it also loads similar counselors in
     * parallel and stores them in time.counselors. The millisecond value sent as _t makes each
     * request URL unique.
     */
    private Observable<ConsultDetailTime> detailTimeAndRecommend(String expertId, boolean isVip) {
        Observable<ConsultDetailTime> timeObservable =
                api.detailTime(expertId).map(new Function<Response<ConsultDetailTime>, ConsultDetailTime>() {
                    @Override
                    public ConsultDetailTime apply(Response<ConsultDetailTime> consultDetailTimeResponse)
                            throws Exception {
                        return consultDetailTimeResponse.data;
                    }
                });

        if (isVip) {
            Observable<Response<List<JDConsultantDetailRmdEntity>>> responseObservable =
                    api.detailSimilars(expertId, System.currentTimeMillis()).subscribeOn(Schedulers.io());
            timeObservable = timeObservable.zipWith(responseObservable,
                    new BiFunction<ConsultDetailTime, Response<List<JDConsultantDetailRmdEntity>>, ConsultDetailTime>() {
                        @Override
                        public ConsultDetailTime apply(ConsultDetailTime time,
                                                       Response<List<JDConsultantDetailRmdEntity>> listResponse)
                                throws Exception {
                            time.counselors = listResponse.data;
                            return time;
                        }
                    });
        }

        return timeObservable.subscribeOn(Schedulers.io());
    }

    /**
     * Builds the body {"favourite": {"favouritable_type": "Expert", "favouritable_id": id}}, sent
     * as JSON per the endpoint's Content-type header.
     */
    public void favourites(String expertId, Observer<FavouriteCounselor> observer) {
        Map<String, String> faver = new HashMap<String, String>();
        faver.put("favouritable_type", "Expert");
        faver.put("favouritable_id", expertId);
        Map<String, Object> params = new HashMap<>();
        params.put("favourite", faver);
        api.favourites(params).map(new Function<Response<FavouriteCounselor>, FavouriteCounselor>() {
            @Override
            public FavouriteCounselor apply(Response<FavouriteCounselor> response) throws Exception {
                return response.data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Endpoints resolved against the API_CLIENT base URL; each reply arrives wrapped in Response.
     */
    interface ApiConsult {

        @GET("api/v1/experts/list/infos")
        Observable<Response<Map<String, ConsultItem.Status>>> status(@Query("ids") String ids);

        @GET("api/v1/experts/{id}/status")
        Observable<Response<ConsultDetailStatus>> detailStatus(@Path("id") String id);

        @GET("api/v1/expert_collection_v2")
        Observable<Response<HomeConsult>> homeConsult();

        @GET("api/v1/position/content/experts_explore_top")
        Observable<Response<ConsultData>> banner();

        @GET("api/v1/todo")
        Observable<Response<HomeTipData>> tips();

        @GET("api/v1/reservation_times")
        Observable<Response<ConsultDetailTime>> detailTime(@Query("expert_id") String expertId);

        @GET("api/v1/experts/{id}/similars")
        Observable<Response<List<JDConsultantDetailRmdEntity>>> detailSimilars(@Path("id") String id,
                                                             @Query("_t") long timestamp);

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("api/v1/favourites")
        Observable<Response<FavouriteCounselor>> favourites(@Body Map<String, Object> params);
    }

    /**
     * Endpoints resolved against the CLOUD_CLIENT base URL.
     */
    interface CloudConsult {

        /**
         * The expert path built in detail() travels as the url query value, not as a request path.
         */
        @GET("render/template/show")
        Observable<Response<ConsultDetail>> detail(@Query("url") String url);

        @GET("expert/es/search")
        Observable<Response<ConsultList>> list(@Query("page") int page, @QueryMap Map<String, String> parameters);

        @POST("expert/filter")
        Observable<Response<ConsultFilterData>> filter();

        /**
         * With its leading slash, Retrofit resolves this path from the host root instead of under
         * the base URL's path.
         */
        @POST("/expert/special")
        Observable<Response<JDConsultantNoticeData>> expert();
    }
}
