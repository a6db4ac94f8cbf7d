/*
 * Loads search data over Retrofit and flattens it into the SearchItem list that JDSearchAdapter
 * displays. content fetches the idle-screen data: it stores the search-bar defaults in
 * searchDefault and emits a suggestion header followed by one row per suggestion. search fetches
 * results and emits, for each non-empty section, a header, its entries and an optional footer with
 * a trailing blank row. Both methods pass their mapped Observable and the caller's observer to
 * task.
 */
package com.valneno.smileback.main.search

import android.text.TextUtils
import com.valneno.smileback.R
import com.valneno.smileback.main.search.model.SearchContent
import com.valneno.smileback.main.search.model.SearchData
import com.valneno.smileback.main.search.model.SearchDefault
import com.valneno.smileback.main.search.model.SearchItem
import com.valneno.smileback.main.search.model.SearchItemData
import com.valneno.smileback.main.search.model.SearchSection
import com.valneno.smileback.main.search.model.SearchSuggest
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task

import io.reactivex.Observable
import io.reactivex.Observer

import retrofit2.http.GET
import retrofit2.http.Query

class JDSearchVM {

    /**
     * Retrofit generates the implementation of this interface. The paths are relative to the base
     * URL of the instance that JDNetwork.ruby() returns.
     */
    interface ApiSearch {
        @GET("api/v1/search_content")
        fun content(): Observable<JDResponse<SearchContent>>

        @GET("api/v1/search")
        fun search(@Query("filter[q]") keyword: String?): Observable<JDResponse<SearchData>>
    }

    /**
     * The service is created on the first call to content or search and reused afterwards.
     */
    private val api: ApiSearch by lazy {
        JDNetwork.ruby().create(ApiSearch::class.java)
    }

    fun content(observer: Observer<MutableList<SearchItem<*>>>) {
        val observable = api.content()
            .map {
                val content: SearchContent? = it.data
                // This is a side effect inside map. searchDefault is replaced on every response
                // and becomes null when the response carries no data.
                searchDefault = content?.search_bar
                val suggest: MutableList<SearchSuggest>? = content?.search_suggest
                val items: ArrayList<SearchItem<*>> = arrayListOf()
                // A null suggestion list produces an empty result. An empty list still produces
                // the header alone.
                if (suggest != null) {
                    // suggest header item type
                    val headItem = SearchItem<SearchItemData>(R.string.search_suggest_title,
                        null, -2)
                    items.add(headItem)
                    for (data in suggest) {
                        // The one-argument constructor wraps a suggestion. The adapter's -1 branch
                        // later casts data back to SearchSuggest.
                        val item = SearchItem(data as SearchItemData)
                        items.add(item)
                    }
                }
                items
            }
        task(observable, observer)
    }

    /**
     * Holds the last search_bar value read by content. It stays null until a content response has
     * been mapped.
     */
    var searchDefault: SearchDefault? = null

    fun search(keyword: String?, observer: Observer<MutableList<SearchItem<*>>>) {
        val observable = api.search(keyword)
            .map {
                val attributes = it.data?.attributes
                val items: ArrayList<SearchItem<*>> = arrayListOf()
                if (attributes != null) {
                    val sections: ArrayList<SearchSection<out SearchItemData>> = arrayListOf()
                    // Sections are collected in a fixed order: services, experts, testings,
                    // questions, knowledge, events. A section is skipped when it is null or has no
                    // entries.
                    if (attributes.services != null && attributes.services.data.size > 0) {
                        sections.add(attributes.services)
                    }
                    if (attributes.experts != null && attributes.experts.data.size > 0) {
                        sections.add(attributes.experts)
                    }
                    if (attributes.testings != null && attributes.testings.data.size > 0) {
                        sections.add(attributes.testings)
                    }
                    if (attributes.questions != null && attributes.questions.data.size > 0) {
                        sections.add(attributes.questions)
                    }
                    if (attributes.knowledge != null && attributes.knowledge.data.size > 0) {
                        sections.add(attributes.knowledge)
                    }
                    if (attributes.events != null && attributes.events.data.size > 0) {
                        sections.add(attributes.events)
                    }

                    // For example, services with 2 entries and a path, followed by experts with 1
                    // entry and an empty path, yields 7 rows: header, 2 entries, footer, blank
                    // row, header, 1 entry.
                    for (section in sections) {
                        // section header item type
                        val headItem = SearchItem<SearchItemData>(
                            ((section as SearchSection<*>).title),
                            section.path,
                            1
                        )
                        items.add(headItem)
                        for (d in section.data) {
                            @Suppress("UNCHECKED_CAST") val item = SearchItem<SearchItemData>(
                                (d as SearchItemData)
                            )
                            items.add(item)
                        }
                        // 如果显示footer则添加一个空的分割线
                        if (!TextUtils.isEmpty(section.path)) {
                            // section footer item type
                            val footerItem = SearchItem<SearchItemData>(
                                (section.title),
                                section.path,
                                2
                            )
                            items.add(footerItem)
                            // The argument-less item follows the footer as the section's blank
                            // separator row.
                            items.add(SearchItem<SearchItemData>())
                        }
                    }
                }
                items
            }
        task(observable, observer)
    }

}
