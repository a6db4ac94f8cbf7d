/*
 * Loads search data over the network and flattens it into the SearchItem rows SearchAdapter shows.
 * A Retrofit interface declares both endpoints; content builds the suggestion list for an empty
 * search field and records the default search term, and search turns a keyword result into header,
 * result, footer and spacer rows. Both run the request and the mapping on the io scheduler and
 * deliver to the observer on the Android main thread, so callers can touch views in their
 * callbacks.
 */
package com.valneno.smileback.main.search;

import android.text.TextUtils;

import com.valneno.smileback.R;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.main.search.model.SearchContent;
import com.valneno.smileback.main.search.model.SearchData;
import com.valneno.smileback.main.search.model.SearchDefault;
import com.valneno.smileback.main.search.model.SearchItem;
import com.valneno.smileback.main.search.model.SearchItemData;
import com.valneno.smileback.main.search.model.SearchSection;
import com.valneno.smileback.main.search.model.SearchSuggest;
import com.valneno.smileback.net.JDNetwork;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

class SearchVM {
    /**
     * Default term from the last content response; null until one succeeds. SearchActivity copies
     * its value into the field hint.
     */
    SearchDefault searchDefault;
    private ApiSearch api = JDNetwork.INSTANCE.ruby().create(ApiSearch.class);

    interface ApiSearch {
        /**
         * The keyword travels in the filter[q] query parameter.
         */
        @GET("api/v1/search")
        Observable<Response<SearchData>> search(@Query("filter[q]") String key);

        @GET("api/v1/search_content")
        Observable<Response<SearchContent>> content();
    }

    /**
     * searchDefault is assigned inside map, before the observer's onNext, so onNext can read it.
     * Without a suggestion list the result is empty with no header; otherwise a header row using
     * the suggest title resource comes first, then one row per suggestion in server order.
     */
    public void content(Observer<List<SearchItem>> observer) {
        api.content()
                .map(new Function<Response<SearchContent>, List<SearchItem>>() {
                    @Override
                    public List<SearchItem> apply(Response<SearchContent> response) throws Exception {
                        searchDefault = response.data.search_bar;
                        List<SearchSuggest> searchSuggest = response.data.search_suggest;
                        List<SearchItem> items = new ArrayList<>();
                        if (searchSuggest != null) {
                            items.add(new SearchItem(R.string.search_suggest_title, null, -2));
                            for (SearchSuggest suggest : searchSuggest) {
                                items.add(new SearchItem(suggest));
                            }
                        }
                        return items;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void search(String key, Observer<List<SearchItem>> observer) {
        api.search(key)
                .map(new Function<Response<SearchData>, List<SearchItem>>() {
                    @Override
                    public List<SearchItem> apply(Response<SearchData> response) throws Exception {
                        // Missing data or attributes give an empty list rather than an error.
                        SearchData.SearchAttributes attributes = null;
                        if (response.data != null) {
                            attributes = response.data.attributes;
                        }
                        List<SearchItem> items = new ArrayList<>();
                        if (attributes != null) {
                            // Sections keep a fixed order, services, experts, testings, questions,
                            // knowledge, events, and absent or empty ones are dropped so no header
                            // appears without results.
                            List<SearchSection> sections = new ArrayList<>();
                            if (attributes.services != null && attributes.services.data.size() > 0) {
                                sections.add(attributes.services);
                            }
                            if (attributes.experts != null && attributes.experts.data.size() > 0) {
                                sections.add(attributes.experts);
                            }
                            if (attributes.testings != null && attributes.testings.data.size() > 0) {
                                sections.add(attributes.testings);
                            }
                            if (attributes.questions != null && attributes.questions.data.size() > 0) {
                                sections.add(attributes.questions);
                            }
                            if (attributes.knowledge != null && attributes.knowledge.data.size() > 0) {
                                sections.add(attributes.knowledge);
                            }
                            if (attributes.events != null && attributes.events.data.size() > 0) {
                                sections.add(attributes.events);
                            }
                            // Each section gives a header row (type 1), its results, and, only
                            // when it has a path, a footer row (type 2) plus an item from the
                            // no-argument constructor. Example: 2 services with a path and 1
                            // expert without one give header, 2 rows, footer, that item, header, 1
                            // row: 7 items.
                            for (SearchSection section : sections) {
                                items.add(new SearchItem(section.title, section.path, 1));
                                // Section data is untyped; each element must be a SearchItemData
                                // or the cast fails.
                                for (Object data : section.data) {
                                    items.add(new SearchItem((SearchItemData) data));
                                }
                                if (!TextUtils.isEmpty(section.path)) {
                                    items.add(new SearchItem(section.title, section.path, 2));
                                    items.add(new SearchItem());
                                }
                            }
                        }
                        return items;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
