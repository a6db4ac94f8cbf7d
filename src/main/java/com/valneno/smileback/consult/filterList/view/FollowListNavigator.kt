/*
 * Opens the follow list route through the router for the given context, with type=2 in the query.
 */
package com.valneno.smileback.consult.filterList.view

import android.content.Context
import com.open.qskit.router.QSRouters

/**
 * Description: 关注列表跳转
 */
private object FollowListNavigator : Function1<Context, Unit> {
    override fun invoke(context: Context) {
        QSRouters.build(context).navigation("/users/follow?type=2")
    }
}
