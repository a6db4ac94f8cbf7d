/*
 * Base holder for recommend-list rows: subclasses override the attach, bind and detach hooks,
 * which do nothing here, and can reach the adapter passed in.
 */
package com.valneno.smileback.home.main.recommend.adapter.holder

import android.view.View
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.home.main.recommend.adapter.JDHomeRecommendRvAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity

open class JDHomeRecommendBaseHolder(
        val adapter: JDHomeRecommendRvAdapter,
        view: View
) : BaseViewHolder(view) {
    open fun onViewAttachedToWindow() {}
    open fun convert(item: JDHomeMediaEntity?) {}
    open fun onViewDetachedFromWindow() {}

    companion object {
        /**
         * Fallback layout resource, exposed as a static Java field.
         */
        @JvmField
        val DEF_LAYOUT_ID = R.layout.jd_common_view_not_support
    }
}
