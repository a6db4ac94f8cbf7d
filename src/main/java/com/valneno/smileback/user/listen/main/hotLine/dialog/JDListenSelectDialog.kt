/*
 * Builds a modal chooser from a JDListenHotLineAlertBean, showing its content as a title and
 * adding one inflated row per button. Picking a row dismisses the dialog, records a "popup_click"
 * event and passes that button's title and target to onSelect. The close icon dismisses it,
 * records "popup_close" and calls onClose.
 */
package com.valneno.smileback.user.listen.main.hotLine.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineAlertBean
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineAlertButtonBean
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDListenSelectDialog(
    context: Context,
    alertBean: JDListenHotLineAlertBean,
    private val onSelect: ((String?, Int) -> Unit),
    private val onClose: (() -> Unit)
) : QMUIBaseDialog(context, R.style.CommonDialog) {

    /**
     * Both init and each row's click handler read this list.
     */
    private val mButtons = alertBean.buttons

    init {
        setContentView(R.layout.listen_dialog_select)
        findViewById<QMUIFrameLayout>(R.id.content_view)!!.run {
            // The content view is the screen width minus 48 dp.
            layoutParams.width = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 48)
        }
        // When the content is empty, the title view is hidden instead of being left blank.
        if (TextUtils.isEmpty(alertBean.content)) {
            findViewById<AppCompatTextView>(R.id.listen_title_view)!!.visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.listen_title_view)!!.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.listen_title_view)!!.text = alertBean.content
        }
        // With a null button list, no rows are added and only the close icon remains.
        mButtons?.forEachIndexed { index, btn ->
            addButton(findViewById<LinearLayout>(R.id.listen_select_content_view)!!, btn, index)
        }
        findViewById<AppCompatImageView>(R.id.close)!!.onClick {
            dismiss()
            QSTrackerClick(it).track("popup_close")
            onClose()
        }
    }

    /**
     * position is the button's index in mButtons, and each row is appended in list order.
     */
    private fun addButton(linearLayout: LinearLayout, button: JDListenHotLineAlertButtonBean, position: Int) {
        val child = LayoutInflater.from(context).inflate(
            R.layout.listen_dialog_item_select,
            linearLayout, false
        )
        child.findViewById<AppCompatTextView>(R.id.tvBtnText).text = button.title
        child.onClick {
            dismiss()
            QSTrackerClick(it).track("popup_click")
            // Looks the bean up again by index, then calls onSelect after dismiss and tracking. It
            // does nothing if that element is null.
            mButtons?.get(position)?.let { bean ->
                onSelect(bean.title, bean.target)
            }
        }
        linearLayout.addView(child)
    }
}
