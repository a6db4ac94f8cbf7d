/*
 * Shows a rebate dialog whose three buttons each dismiss it, open a follow-up screen and log a
 * click event. setData stores the rebate info and course id and fills the bonus and discount
 * labels. The click handlers read those fields later, so setData should run before any tap. Two
 * handlers cast the constructor context to Activity, so it must be one.
 */
package com.valneno.smileback.course.detail.dialog

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.web.WebActivity
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDRebateDialog(context: Context) : CommonDialog(context) {
    /**
     * Null until setData runs; every handler reads it through a safe call.
     */
    private var info: JDCourseBaseInfo.RebateInfo? = null

    /**
     * Sent as item_id with each click event; stays empty when setData gets a null id.
     */
    private var courseId = ""

    init {
        setContentView(R.layout.jd_course_dialog_rebate)

        findViewById<QMUIRoundButton>(R.id.to_share_view).setOnClickListener {
            dismiss()
            JDShareDialog.showDialog(context, info?.convertShareData())

            QSTrackerSensorsClick.trackButtonClick(it, "share_link") {
                put("item_id", courseId)
            }
        }

        findViewById<TextView>(R.id.ranking_list_view).setOnClickListener {
            dismiss()
            WebActivity.showWeb(info?.rank_url, context as Activity)
            QSTrackerSensorsClick.trackButtonClick(it, "view_list") {
                put("item_id", courseId)
            }
        }

        findViewById<TextView>(R.id.mine_rebate_view).setOnClickListener {
            dismiss()
            WebActivity.showWeb(info?.my_wallet_url, context as Activity)

            QSTrackerSensorsClick.trackButtonClick(it, "view_rebate") {
                put("item_id", courseId)
            }
        }
    }

    /**
     * Returns this so a caller can chain it after construction.
     */
    fun setData(refererInfo: JDCourseBaseInfo.RebateInfo, courseId: String?): JDRebateDialog {
        info = refererInfo
        if (courseId != null) {
            this.courseId = courseId
        }

        findViewById<TextView>(R.id.bonuses_text_view).text =
            FormatUtil.formatPrice(refererInfo.bonuses_price)

        // The discount is formatted and put into the yuan-unit string resource, while the bonus
        // label shows the bare formatted price.
        findViewById<TextView>(R.id.discount_text_view).text =
            StringUtils.getString(
                R.string.jd_course_price_unit_yuan,
                FormatUtil.formatPrice(refererInfo.discount_price)
            )

        return this
    }
}
