/*
 * Binds each subject to a horizontal card showing its image, up to two consultant previews and a
 * tappable top mask. For each row, convert sets position-based margins, loads the image and shows
 * or hides the consultant strip. It also wires two clicks: the consultant strip opens
 * JDConsultantSaidRecActivity with the item's image list and ids, and the mask routes to the
 * subject link with tracking parameters appended. The adapter's data list decides which card is
 * last.
 */
package com.valneno.smileback.consult.main.said.view.special

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.main.said.JDConsultantSaidRecActivity
import com.valneno.smileback.consult.main.said.model.SubjectSingleBean
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.QSApp
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDConsultantSpecialAdapter : BaseQuickAdapter<SubjectSingleBean, BaseViewHolder>(R.layout.jd_consultant_siad_view_special_item) {

    /**
     * Built once per adapter on first use, giving "utm_source=app&utm_medium=expertsay&utm_term="
     * followed by the app version name.
     */
    private val utm: String by lazy {
        String.format("utm_source=%s&utm_medium=%s&utm_term=%s", "app", "expertsay", QSApp.appVersionName)
    }

    override fun convert(helper: BaseViewHolder, item: SubjectSingleBean?) {

        helper.itemView.run {

            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Margins are set for every position, not only the edges, because holders are
                // recycled. The first card gets 20dp start and the rest 12dp, while the last card
                // gets 20dp end and the rest 0. A single-item list gets 20dp on both sides.
                it.marginStart = QMUIDisplayHelper.dp2px(mContext, if (helper.layoutPosition == 0) 20 else 12)
                it.marginEnd = if (helper.layoutPosition == (data.size - 1)) QMUIDisplayHelper.dp2px(mContext, 20) else 0
            }

            GlideUtils.loadImage(findViewById<QMUIRadiusImageView2>(R.id.ivSpecialImage), JDNetwork.getImageURL(item?.subjectImageUrl),
                    R.drawable.consult_said_special_place_holder, R.drawable.consult_said_special_place_holder)

            val consultants = item?.consultants

            // A null item or a null or empty consultant list hides the whole strip. The person
            // views inside keep whatever they showed before.
            if (consultants.isNullOrEmpty()) {
                findViewById<QMUILinearLayout>(R.id.layoutConsultants).visibility = View.GONE
            } else {
                with(findViewById<QMUILinearLayout>(R.id.layoutConsultants)) {
                    visibility = View.VISIBLE
                    onClick {
                        JDConsultantSaidRecActivity.start(this.context, item?.imageUrlList, item?.consultantIds)
                    }
                }

                item?.consultants?.let {
                    // Only the first two consultants are ever shown. With exactly one, the second
                    // slot is hidden so a recycled holder does not keep a stale second person.
                    if (it.size == 1) {
                        findViewById<JDConsultantSpecialPersonView>(R.id.consultant1).visibility = View.VISIBLE
                        findViewById<JDConsultantSpecialPersonView>(R.id.consultant2).visibility = View.GONE
                        findViewById<JDConsultantSpecialPersonView>(R.id.consultant1).setData(it[0])
                    } else if (it.size > 1) {
                        findViewById<JDConsultantSpecialPersonView>(R.id.consultant1).visibility = View.VISIBLE
                        findViewById<JDConsultantSpecialPersonView>(R.id.consultant2).visibility = View.VISIBLE
                        findViewById<JDConsultantSpecialPersonView>(R.id.consultant1).setData(it[0])
                        findViewById<JDConsultantSpecialPersonView>(R.id.consultant2).setData(it[1])
                    }
                }
            }

            // Opens the subject link with the tracking parameters appended
            findViewById<View>(R.id.topMask).onClick {
                val url = item?.subjectLinkUrl
                if (!url.isNullOrEmpty()) {
                    // The separator depends on whether a '?' already exists. For example, "x?a=1"
                    // becomes "x?a=1&" plus the tracking parameters, and "x" becomes "x?" plus
                    // them.
                    val finalUrl = if (url.contains("?")) "$url&$utm" else "$url?$utm"
                    QSRouters.build(mContext).navigation(finalUrl)
                }
            }
        }
    }
}
