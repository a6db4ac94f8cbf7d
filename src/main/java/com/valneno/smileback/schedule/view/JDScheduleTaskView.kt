/*
 * A custom list row that shows one schedule notice from a JDUserTaskInfo and picks one of two
 * looks from whether its meta is null or empty. With no meta it shows a renewal notice: a bold
 * title, a "去续约" button that opens the task link, and a short background. Otherwise it shows a
 * reminder notice with the task name, time, either an address row that launches map navigation or
 * an online label, a "设置提醒" button that opens a reminder dialog, and a tall background. Both
 * styles restyle the shared title, button and background, so rebinding the same view to the other
 * kind of task overrides those views' fonts, colours and images. Set fragment before the user
 * taps, so that click tracking has a fragment to report against.
 */
package com.valneno.smileback.schedule.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.valneno.module.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.schedule.dialog.JDScheduleUserMapsDialog
import com.valneno.smileback.schedule.dialog.JDScheduleUserRemindDialog
import com.valneno.smileback.schedule.fragment.JDScheduleFragment
import com.valneno.smileback.schedule.model.JDUserTaskInfo
import com.open.qskit.extension.dp2px
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDScheduleTaskView(context: Context?, attrs: AttributeSet? = null) : QMUILinearLayout(context, attrs) {

    /**
     * Used only to attribute click tracking; when it is null, every click still does its work but
     * nothing is tracked.
     */
    var fragment: JDScheduleFragment? = null

    init {
        // Inflating with this view as the parent attaches the layout's children here, which is
        // what lets the findViewById calls in setData find them.
        LayoutInflater.from(context).inflate(R.layout.jd_schedule_item_task_notice, this)
    }

    fun setData(todo: JDUserTaskInfo?) {
        findViewById<AppCompatTextView>(R.id.tvScheduleNoticeTitle).text = todo?.text
        // Shared by the whole-row click and the renewal button; if the web URL resolves to null,
        // navigation is attempted with an empty string.
        val consultationClick: (View) -> Unit = {
            QSRouters.build(context).navigation(JDNetwork.getWebURL(todo?.link) ?: "")
            fragment?.let {
                JDTrackButtonClick.track(it, "咨询提醒入口")
            }
        }
        // The whole row opens the link in both styles, not just the renewal one.
        onClick { consultationClick(it) }
        //meta 为空时显示续约样式
        if (todo?.meta.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeTitle).textSize = 13f
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeTitle).typeface =
                Typeface.DEFAULT_BOLD
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeTitle).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_schedule_skin_text_gray_light
                )
            )
            // The colour set just above is the light default applied at once; the skin attribute
            // lets QMUI's skin manager swap it when the theme changes.
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeTitle).skin {
                textColor(R.attr.jd_schedule_skin_text_gray)
            }
            findViewById<QMUILinearLayout>(R.id.layoutScheduleNoticeSet).setBackgroundResource(R.drawable.jd_schedule_task_notice_set_bg_re_light)
            findViewById<QMUILinearLayout>(R.id.layoutScheduleNoticeSet).skin {
                background(R.attr.jd_schedule_task_notice_set_bg_re)
            }
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeSet).textSize = 11f
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeSet).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_schedule_skin_task_renewal_text_light
                )
            )
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeSet).skin {
                textColor(R.attr.jd_schedule_skin_task_renewal_text)
            }
            findViewById<QMUILinearLayout>(R.id.layoutMeteInfo).isVisible = true
            findViewById<AppCompatImageView>(R.id.ivTaskBg).setImageResource(R.drawable.jd_schedule_bg_tall_light)
            findViewById<AppCompatImageView>(R.id.ivTaskBg).skin {
                src(R.attr.jd_schedule_skin_top_bg_tall)
            }
            // In the renewal style the meta info block ends up hidden.
            findViewById<QMUILinearLayout>(R.id.layoutMeteInfo).isVisible = false
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeSet).text = "去续约"
            findViewById<QMUILinearLayout>(R.id.layoutScheduleNoticeSet).setRadius(dp2px(4), 4)
            // The renewal button does the same as tapping the row: open the link and track it.
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeSet).onClick { consultationClick(it) }
            // The short background uses the ratio "h,1125:282", so height follows width; a
            // 375dp-wide image gets 375 × 282 / 1125 = 94dp of height.
            findViewById<AppCompatImageView>(R.id.ivTaskBg).setImageResource(R.drawable.jd_schedule_bg_short_light)
            findViewById<AppCompatImageView>(R.id.ivTaskBg).skin {
                src(R.attr.jd_schedule_skin_top_bg_short)
            }
            (findViewById<AppCompatImageView>(R.id.ivTaskBg).layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
                "h,1125:282"
        } else {
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeTitle).textSize = 11f
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeTitle).typeface =
                Typeface.DEFAULT
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeTitle).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_schedule_skin_text_gray_light
                )
            )
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeTitle).skin {
                textColor(R.attr.jd_schedule_skin_text_gray)
            }
            findViewById<QMUILinearLayout>(R.id.layoutScheduleNoticeSet).setBackgroundResource(R.drawable.jd_schedule_task_notice_set_bg_light)
            findViewById<QMUILinearLayout>(R.id.layoutScheduleNoticeSet).skin {
                background(R.attr.jd_schedule_task_notice_set_bg)
            }
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeSet).textSize = 10f
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeSet).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_schedule_skin_text_gray_light
                )
            )
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeSet).skin {
                textColor(R.attr.jd_schedule_skin_text_gray)
            }
            findViewById<QMUILinearLayout>(R.id.layoutMeteInfo).isVisible = true
            // The tall background uses the ratio "h,1125:555"; at 375dp wide that gives 185dp of
            // height, roughly twice the renewal style.
            findViewById<AppCompatImageView>(R.id.ivTaskBg).setImageResource(R.drawable.jd_schedule_bg_tall_light)
            findViewById<AppCompatImageView>(R.id.ivTaskBg).skin {
                src(R.attr.jd_schedule_skin_top_bg_tall)
            }
            (findViewById<AppCompatImageView>(R.id.ivTaskBg).layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
                "h,1125:555"
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeSet).text = "设置提醒"
            findViewById<QMUILinearLayout>(R.id.layoutScheduleNoticeSet).setRadius(dp2px(4), 3)
            // Name and time are filled only in this style; the renewal style leaves them as they
            // were.
            findViewById<AppCompatTextView>(R.id.tvScheduleTaskName).text = todo?.nameItem?.text
            findViewById<AppCompatTextView>(R.id.tvScheduleTaskTime).text = todo?.timeItem?.text
            // The dialog address prefers addressItem and falls back to otherItem; if both are null
            // or empty, the tap does nothing and is not tracked.
            val setRemindClick: (View) -> Unit = { _ ->
                val address = todo?.addressItem?.text ?: todo?.otherItem?.text
                if (!address.isNullOrEmpty()) {
                    JDScheduleUserRemindDialog(
                        context,
                        todo?.timeItem,
                        address,
                        todo?.nameItem?.text
                    ).show()
                    fragment?.let {
                        JDTrackButtonClick.track(it, "咨询设置提醒")
                    }

                }
            }
            findViewById<AppCompatTextView>(R.id.tvScheduleNoticeSet).onClick { setRemindClick(it) }
            // A present addressItem means an in-person task with a navigable address row; without
            // it the task is shown as online using otherItem's text.
            if (todo?.addressItem != null) {
                findViewById<QMUIConstraintLayout>(R.id.layoutScheduleTaskAddress).isVisible = true
                findViewById<AppCompatTextView>(R.id.tvScheduleTaskOnline).isVisible = false
                findViewById<AppCompatTextView>(R.id.tvScheduleTaskAddress).text =
                    todo.addressItem?.text
                // The tap is tracked first, whatever the navigation outcome.
                findViewById<QMUIConstraintLayout>(R.id.layoutScheduleTaskAddress).onClick {
                    fragment?.let {
                        JDTrackButtonClick.track(it, "咨询地址导航")
                    }
                    // With no map apps (null or empty list) the user gets an error toast. With
                    // exactly one, its intent is started directly, and nothing happens if it
                    // returns no intent. With two or more, a chooser dialog is shown with the
                    // address preset.
                    val maps = JDScheduleUserMapsDialog.maps(context);
                    if (maps.isNullOrEmpty()) {
                        QSToastUtil.show(R.string.jd_schedule_maps_error)
                    } else if (maps.size == 1) {
                        todo.addressItem?.text?.let {
                            maps[0].getIntent(it)?.let { intent -> context.startActivity(intent) }
                        }
                    } else {
                        JDScheduleUserMapsDialog(context, maps).apply {
                            address = todo.addressItem?.text
                        }.show()
                    }
                }
            } else {
                // Hiding the address row also stops its navigation click from being reachable when
                // the view is reused for an online task.
                findViewById<QMUIConstraintLayout>(R.id.layoutScheduleTaskAddress).isVisible = false
                findViewById<AppCompatTextView>(R.id.tvScheduleTaskOnline).isVisible = true
                findViewById<AppCompatTextView>(R.id.tvScheduleTaskOnline).text =
                    todo?.otherItem?.text
            }
        }
    }
}
