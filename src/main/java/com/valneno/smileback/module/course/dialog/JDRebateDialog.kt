/*
 * Dialog that shows a referrer's rebate amounts and offers sharing, a ranking page and the user's
 * wallet page. setData stores the RebateInfo and fills in the amounts. The click handlers read
 * info only when tapped, so before setData they pass null onward.
 */
package com.valneno.smileback.module.course.dialog

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.module.course.model.JDCourseBaseInfo
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDRebateDialog(context: Context) : CommonDialog(context) {

    private var info: JDCourseBaseInfo.RebateInfo? = null

    init {
        setContentView(R.layout.jd_course_dialog_rebate)
        findViewById<QMUIRoundButton>(R.id.to_share_view).setOnClickListener {
            dismiss()
            JDShareDialog.showDialog(context, info?.convertShareData())
        }
        findViewById<TextView>(R.id.ranking_list_view).setOnClickListener { 
            dismiss()
            // The cast requires the dialog's context to be an Activity; any other Context throws
            // here and in the wallet handler.
            WebActivity.showWeb(info?.rank_url, context as Activity)
        }
        findViewById<TextView>(R.id.mine_rebate_view).setOnClickListener { 
            dismiss()
            WebActivity.showWeb(info?.my_wallet_url, context as Activity)
        }
    }
    
    /**
     * Returns this so the call can be chained when the dialog is built.
     */
    fun setData(refererInfo: JDCourseBaseInfo.RebateInfo): JDRebateDialog {
        info = refererInfo
        // The bonus is shown as a bare formatted number, while the discount below gets the yuan
        // unit string.
        findViewById<TextView>(R.id.bonuses_text_view).text = FormatUtil.formatPrice(refererInfo.bonuses_price)
        findViewById<TextView>(R.id.discount_text_view).text = StringUtils.getString(R.string.jd_course_price_unit_yuan, FormatUtil.formatPrice(refererInfo.discount_price))
        return this
    }
}
