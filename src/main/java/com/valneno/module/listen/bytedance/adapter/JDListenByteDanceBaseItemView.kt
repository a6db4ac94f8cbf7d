/*
 * Base row holder whose bind, attach and detach hooks do nothing until a row type overrides them;
 * the main adapter calls all three.
 */
package com.valneno.module.listen.bytedance.adapter

import android.content.Context
import android.view.View
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.listen.bytedance.model.JDListenBaseItem

open class JDListenByteDanceBaseItemView(view: View) : BaseViewHolder(view) {

    open fun convert(context: Context, item: JDListenBaseItem) {
    }

    open fun onViewAttachedToWindow() {

    }

    open fun onViewDetachedFromWindow() {

    }
}
