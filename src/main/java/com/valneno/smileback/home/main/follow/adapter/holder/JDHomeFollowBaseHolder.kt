/*
 * Gives follow-list row holders a shared base: convert and the attach/detach hooks do nothing here
 * and are meant to be overridden, while getThisItemNameBgColor cycles through eight
 * name-background color resources by row position so neighbouring rows get different colors.
 */
package com.valneno.smileback.home.main.follow.adapter.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.home.main.follow.adapter.JDHomeFollowAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity

open class JDHomeFollowBaseHolder(val adapter: JDHomeFollowAdapter, view: View) : BaseViewHolder(view) {
    companion object {
        const val DEF_LAYOUT_ID = R.layout.jd_common_view_not_support
    }

    private val nameBgColors: Array<Int> by lazy {
        arrayOf(
                R.color.jd_home_list_name_bg1,
                R.color.jd_home_list_name_bg2,
                R.color.jd_home_list_name_bg3,
                R.color.jd_home_list_name_bg4,
                R.color.jd_home_list_name_bg5,
                R.color.jd_home_list_name_bg6,
                R.color.jd_home_list_name_bg7,
                R.color.jd_home_list_name_bg8
        )
    }

    open fun convert(item: JDHomeMediaEntity?) {}

    fun getThisItemNameBgColor(): Int {
        // Wraps the position modulo the array size, so position 10 gives 10 % 8 = 2, the third
        // color; the result is a color resource id, not a resolved color value.
        return nameBgColors[layoutPosition % nameBgColors.size]
    }

    open fun onViewAttachedToWindow() {

    }

    open fun onViewDetachedFromWindow() {

    }

}
