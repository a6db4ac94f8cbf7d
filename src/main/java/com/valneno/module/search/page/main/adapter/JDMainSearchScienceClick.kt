/*
 * Click handler that opens the science item's url through the router, using the clicked view's
 * context.
 */
package com.valneno.module.search.page.main.adapter

import android.view.View
import com.valneno.module.search.bean.JDSearchMainScienceData
import com.open.qskit.router.QSRouters

private class JDMainSearchScienceClick(private val data: JDSearchMainScienceData) : (View) -> Unit {

    override fun invoke(view: View) {
        QSRouters.build(view.context).navigation(data.url)
    }

}
