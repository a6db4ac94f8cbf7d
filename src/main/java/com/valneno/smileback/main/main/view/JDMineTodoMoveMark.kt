/*
 * A full-screen guide overlay view that inflates its mask layout into itself when it is created.
 */
package com.valneno.smileback.main.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.smileback.R
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDMineTodoMoveMark constructor(context: Context , attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    init {

        // Passing this as the root attaches the inflated layout as children of this view.
        LayoutInflater.from(context).inflate(
            R.layout.jd_user_mine_view_task_guide_mask,
            this
        )
    }
}
