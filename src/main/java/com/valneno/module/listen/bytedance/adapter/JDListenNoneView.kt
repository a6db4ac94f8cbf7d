/*
 * Row holder with no bindings of its own: convert only runs the base binding.
 */
package com.valneno.module.listen.bytedance.adapter

import android.content.Context
import android.view.View
import com.valneno.module.listen.bytedance.model.JDListenBaseItem
import com.valneno.smileback.R

class JDListenNoneView(view: View) : JDListenByteDanceBaseItemView(view) {
    companion object {
        const val LAYOUT_ID = R.layout.jd_listen_none_item_view
        /**
         * The layout id doubles as the view type, one type per layout.
         */
        const val TYPE = LAYOUT_ID
    }

    override fun convert(context: Context, item: JDListenBaseItem) {
        super.convert(context, item)
    }


}
