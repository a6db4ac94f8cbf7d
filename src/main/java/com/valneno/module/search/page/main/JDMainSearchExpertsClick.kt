/*
 * Handles a tap on an expert search result: it opens the expert's page by a route built from the
 * entity id, then reports the click twice through the adapter's two tracking methods.
 */
package com.valneno.module.search.page.main

import android.view.View
import com.valneno.module.search.bean.JDMainSearchExpertsEntity
import com.open.qskit.router.QSRouters

internal class JDMainSearchExpertsClick(
    private val expertsEntity: JDMainSearchExpertsEntity?,
    private val adapter: JDMainSearchAdapter,
    private val identityCn: String?
) : (View) -> Unit {

    override fun invoke(it: View) {
        val url = "/experts/${expertsEntity?.id}"
        QSRouters.build(it.context).navigation(url)
        // The psychologists value joins the real name, id, identity label and result index with
        // dots, in that order, and sends it with the same route that was opened.
        adapter.trackSearchResultClicks("平台咨询师", mapOf(
            "psychologists" to "${expertsEntity?.realName}.${expertsEntity?.id}.${identityCn}.${expertsEntity?.resultIndex}",
            "url_psychologists" to url
        ))
        adapter.trackSearchResultClicksNew(it, expertsEntity?.id, "consult")
    }
}
