/*
 * Opens an expert's detail page on tap and then records the click twice through the adapter's
 * tracking helpers.
 */
package com.valneno.module.search.page.main.adapter

import android.view.View
import com.valneno.module.search.bean.JDMainSearchExpertsEntity
import com.open.qskit.router.QSRouters

internal class ConvertExpertClick(
    private val expertsEntity: JDMainSearchExpertsEntity?,
    private val adapter: JDMainSearchAdapter
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The detail URL is built with "search" as both arguments. If the entity is null, url is
        // null and is still handed to navigation.
        val url = expertsEntity?.detailUrl("search", "search")
        QSRouters.build(it.context).navigation(url)
        // The legacy call gets the section label, name and id; the newer call gets the view, id
        // and a "consult" type.
        adapter.trackSearchResultClicks("平台咨询师", expertsEntity?.realName, expertsEntity?.id)
        adapter.trackSearchResultClicksNew(it, expertsEntity?.id, "consult")
    }
}
