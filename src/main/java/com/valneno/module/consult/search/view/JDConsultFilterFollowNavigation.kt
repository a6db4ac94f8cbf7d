/*
 * Opens the router path for the follow list with type 2, starting from the given context.
 */
package com.valneno.module.consult.search.view

import android.content.Context

import com.open.qskit.router.QSRouters

private object JDConsultFilterFollowNavigation : (Context) -> Unit {

    override fun invoke(context: Context) {
        QSRouters.build(context).navigation("/users/follow?type=2")
    }
}
