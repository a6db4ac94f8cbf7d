/*
 * The first time judgeShow is called, this shows a full-screen guide overlay on the activity's
 * root view. It also records in SPUtils storage that the overlay was shown, so later calls do
 * nothing. Tapping the overlay removes it.
 */
package com.valneno.smileback.main.main

import android.app.Activity
import android.view.ViewGroup
import com.blankj.utilcode.util.SPUtils
import com.valneno.smileback.main.main.view.JDMineTodoMoveMark
import com.open.qskit.extension.getRootView
import com.open.qskit.extension.onClick

object JDMineTodoMoveMarkControl{

    private const val SP_KEY = "mine_todo_mark"

    private const val VALUE_KEY = "mine_todo_mark_show"

    val sp : SPUtils by lazy {
        SPUtils.getInstance( SP_KEY )
    }

    fun judgeShow( activity: Activity) {
        if (!isShowed()) {
            show(activity)
        }
    }

    private fun isShowed(): Boolean {
        // This reads false while the key is unwritten, so the overlay appears on the first run.
        return sp.getBoolean(VALUE_KEY)
    }

    private fun setShowed() {
        sp.put( VALUE_KEY , true)
    }

    private fun show(activity: Activity) {
        val root = activity.getRootView()

        val mark = JDMineTodoMoveMark(activity)

        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT ,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        mark.onClick {
            root.removeView(mark)
        }

        root.addView( mark  , params)
        // The overlay is marked as shown as soon as it is added, before the user dismisses it.
        setShowed()
    }
}
