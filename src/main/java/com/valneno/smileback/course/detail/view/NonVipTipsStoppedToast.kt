/*
 * Click handler that ignores both view arguments and shows a fixed toast through the wrapped
 * ImageView.
 */
package com.valneno.smileback.course.detail.view

import android.view.View
import android.widget.ImageView
import com.open.qskit.extension.showToast

class NonVipTipsStoppedToast(private val view: ImageView) : (View, View) -> Unit {

    override fun invoke(receiver: View, it: View) {
        view.showToast("会员停售中，后续开售敬请期待")
    }

}
