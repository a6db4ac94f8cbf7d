/*
 * Binds one training-plan card in a course list row from item.courseTrainPlan, hiding the whole
 * card when that plan is null. It fills the image, title, start time, price, certificate badge,
 * first tag and price-type text, and hides each optional part whose data is missing. Tapping the
 * sign-up button or the card itself opens the web page for form_url and logs a course-type event.
 * The counselor button opens a QR dialog whose confirm action saves the QR image and then opens
 * WeChat. The close icon opens a confirm dialog that calls fragment.finishPlan(true).
 */
package com.valneno.module.course.plan.view

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.course.plan.dialog.JDCourseQRCodeDialog
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.college.adapter.BaseItemView
import com.valneno.smileback.course.college.model.JDCourseCollegeItem
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.utils.JDWeChatUtils
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDCourseConsultPlanItemView(view: View) : BaseItemView(view) {

    companion object {
        const val LAYOUT_ID = R.layout.jd_course_plan_item_view
        const val TYPE = LAYOUT_ID
    }

    override fun convert(context: Context, item: JDCourseCollegeItem) {
        super.convert(context, item)
        val trainPlan = item.courseTrainPlan
        // Visibility is set in both branches, GONE here and VISIBLE below, so a reused row never
        // keeps the state of the previous item.
        if (trainPlan == null) {
            getView<View>(R.id.planView).visibility = View.GONE
            return
        }
        getView<View>(R.id.planView).visibility = View.VISIBLE
        //顶部卡片图
        GlideUtils.loadImage(getView<AppCompatImageView>(R.id.imgPlanPic), trainPlan.image, R.drawable.jd_course_pic_holder_default)
        //卡片标题
        getView<AppCompatTextView>(R.id.textPlanTitle).text = trainPlan.title
        //课程时间
        getView<AppCompatTextView>(R.id.textPlanStartTime).text = trainPlan.start_time
        //课程价格 formatPrice
        getView<AppCompatTextView>(R.id.textPlanPrice).text = "¥${FormatUtil.formatPrice(trainPlan.price)}"
        //培训证书
        getView<AppCompatImageView>(R.id.imgPlanCard).visibility = if (trainPlan.diploma == 1) View.VISIBLE else View.GONE
        //课程标签
        val layoutTag = getView<View>(R.id.layoutPlanTag)
        val textTag = getView<AppCompatTextView>(R.id.textPlanTag)
        val tags = trainPlan.tags
        // Only the first tag is shown: tags ["A", "B"] displays "A", and a null or empty list
        // hides the tag layout.
        if (tags.isNullOrEmpty()) {
            layoutTag.visibility = View.GONE
        } else {
            layoutTag.visibility = View.VISIBLE
            textTag.text = tags[0]
        }
        //课程价格类型
        if (trainPlan.price_padding.isNullOrEmpty()) {
            getView<View>(R.id.layoutPriceType).visibility = View.GONE
        } else {
            getView<View>(R.id.layoutPriceType).visibility = View.VISIBLE
            getView<AppCompatTextView>(R.id.textPlanPriceType).text = trainPlan.price_padding
        }
        //去报名
        val btSign = getView<QMUIRoundButton>(R.id.btPlanSign)
        // The sign-up button and the card click handler further down do the same navigation and
        // tracking.
        btSign.onClick {
            QSRouters.build(context).navigation(JDNetwork.getWebURL(trainPlan.form_url))
            // A null option_code becomes "", which trackCourseType ignores.
            trackCourseType(trainPlan.option_code ?: "")
        }
        //加微信
        val btCounselor = getView<QMUIRoundButton>(R.id.btPlanCounselor)
        btCounselor.onClick {
            JDCourseQRCodeDialog(
                context,
                trainPlan.pop_bean,
                false,
                "counselor"
            ) {
                // The image save and the WeChat jump only run when the context is a
                // JDBaseActivity.
                if (context is JDBaseActivity) {
                    GlideUtils.save(context, trainPlan.pop_bean.qr_code_image,
                        object : GlideUtils.OnSaveImageProgressListener {
                            override fun saveSuccess() {
                                // WeChat opens only after the QR image has been saved
                                // successfully.
                                JDWeChatUtils.openWechat(context)
                            }

                            override fun saveFail() {
                            }
                        })
                    // This event is logged as soon as the save starts, without waiting for its
                    // result.
                    JDTrackButtonClick.track(fragment, "保存二维码并打开微信")
                }
            }.show()
            // This is logged when the dialog opens, before the user confirms anything.
            JDTrackButtonClick.track(fragment, "联系课程顾问")
        }
        // The counselor button is shown only when adviser_button is 1. Its click listener is set
        // either way.
        btCounselor.visibility = if (trainPlan.adviser_button == 1) View.VISIBLE else View.GONE

        // 大标题跳转
        getView<View>(R.id.textPlanBigTitle).onClick {
            QSRouters.build(context).navigation(JDNetwork.getWebURL(trainPlan.plan_url))
            // Only the big-title link sets this flag on the fragment. The card and sign-up paths
            // leave it alone.
            fragment.isRefreshFlash = true
            JDTrackButtonClick.track(fragment, "目标成为咨询师")
        }

        // 课程卡片
        getView<View>(R.id.planView).onClick {
            QSRouters.build(context).navigation(JDNetwork.getWebURL(trainPlan.form_url))
            trackCourseType(trainPlan.option_code ?: "")
        }

        // 关闭课程
        getView<View>(R.id.imgPlanClose).onClick {
            JDCourseQRCodeDialog(
                context,
                trainPlan.close_pop_bean,
                false,
                "finish"
            ) {
                // The plan is closed only from the dialog's confirm callback. Opening the dialog
                // alone changes nothing.
                fragment.finishPlan(true)
                JDTrackButtonClick.track(fragment, "确认关闭培养计划")
            }.show()
            JDTrackButtonClick.track(fragment, "关闭培养计划")
        }
    }

    /**
     * The match ignores case, so "a" logs the same event as "A". An empty code, or any code other
     * than A, B or C, logs nothing.
     */
    private fun trackCourseType(type: String) {
        if (type.isNotEmpty()) {
            when (type.uppercase()) {
                "A" -> JDTrackButtonClick.track(fragment, "查看长程课")
                "B" -> JDTrackButtonClick.track(fragment, "查看Seed课程")
                "C" -> JDTrackButtonClick.track(fragment, "查看职业探索课")
            }
        }
    }
}
