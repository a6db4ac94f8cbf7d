/*
 * Base holder for every row of the platform column list; it keeps the adapter reference and
 * defines no-op binding and attach/detach hooks that subclasses override.
 */
package com.valneno.smileback.home.column.platformAndRss.adapter.holder

import android.view.View
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.home.column.platformAndRss.adapter.JDPlatformColumnAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity

open class JDPlatformColumnBaseHolder(
    val adapter: JDPlatformColumnAdapter,
    view: View
) : BaseViewHolder(view) {

    companion object {
        const val DEF_LAYOUT_ID = R.layout.jd_common_view_not_support
    }

    /**
     * Unknown item types bind nothing and keep the default not-supported layout as inflated.
     */
    open fun convert(item: JDHomeMediaEntity?) {}

    open fun onViewAttachedToWindow() {}

    open fun onViewDetachedFromWindow() {}

}
