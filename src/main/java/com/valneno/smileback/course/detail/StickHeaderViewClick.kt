/*
 * A click handler whose invoke does nothing when the view is tapped.
 */
package com.valneno.smileback.course.detail

import android.view.View

//占位使用的
object StickHeaderViewClick : (View) -> Unit {
    override fun invoke(view: View) {

    }
}
