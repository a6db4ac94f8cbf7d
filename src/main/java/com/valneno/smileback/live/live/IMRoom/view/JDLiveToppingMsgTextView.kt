/*
 * Text view that always reports itself as focused, so TextView behaviour that checks focus, such
 * as marquee scrolling, acts as though the view held focus.
 */
package com.valneno.smileback.live.live.IMRoom.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class JDLiveToppingMsgTextView(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatTextView(context,attributeSet) {

    /**
     * 始终视为已获得焦点
     */
    override fun isFocused(): Boolean {
        return true
    }

}
