/*
 * Binds a course-page list row that shows a list of service entries plus a new-user reminder bar
 * whose content comes from the server. convert fills the nested RecyclerView from the item's
 * banner data, then asks JDMainVM for the reminder. When the response carries data, refreshNewUser
 * uses show_bar to pick the coupon or gift variant, sets its icon, skin-dependent HTML text and
 * button label, and wires handlers that navigate, dismiss and send tracking events. The reminder
 * is requested again on every bind.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.module.course.main.model.JDCourseNewUserData
import com.valneno.smileback.R
import com.valneno.smileback.main.main.JDMainVM
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setHtmlText
import com.open.qskit.extension.task
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseMainServiceItemView(view: View) : BaseItemView(view) {
    companion object {
        /**
         * The view type and the layout id are the same resource id.
         */
        @JvmField
        val TYPE = R.layout.jd_course_main_item_service
        @JvmField
        val LAYOUT_ID = R.layout.jd_course_main_item_service
    }

    override fun convert(context: Context, item: CourseUniContentVo) {
        val list = item.bannerData?.kingKong
        val recyclerView = getView<RecyclerView>(R.id.recyclerView)
        // The adapter is created only on the first bind of this holder; later binds reuse it and
        // only swap its data, so a recycled row never gets a second adapter.
        if (recyclerView.adapter == null) {
            ItemAdapter(fragment).bindToRecyclerView(recyclerView)
        }
        (recyclerView.adapter as ItemAdapter).setNewData(list)
        // Runs on every convert call, so each rebind fetches the reminder state again and
        // reapplies it when the response arrives.
        requestNewUser()
    }

    fun requestNewUser() {
        JDMainVM.newUserReminder().task {
            // A response without data returns before any view is touched, so the bar keeps
            // whatever visibility it had from an earlier refresh.
            val data = it.data ?: return@task
            refreshNewUser(data)
        }
    }

    private fun refreshNewUser(data: JDCourseNewUserData) {
        val layoutNewUser = getView<View>(R.id.layoutNewUser)
        val imgNewUserIcon = getView<QSSkinImageView>(R.id.imgNewUserIcon)
        val textNewUser1 = getView<TextView>(R.id.textNewUser1)
        val textNewUser2 = getView<TextView>(R.id.textNewUser2)
        val imgNewUserClose = getView<View>(R.id.imgNewUserClose)
        val btNewUser = getView<QSSkinButtonView>(R.id.btNewUser)
        // Both text backgrounds are cleared on each refresh, before show_bar is checked.
        textNewUser1.setBackgroundColor(Color.TRANSPARENT)
        textNewUser2.setBackgroundColor(Color.TRANSPARENT)
        // show_bar: 0 hides the reminder, 1 shows the coupon reminder, 2 shows the gift reminder
        when (data.show_bar) {
            1 -> {
                layoutNewUser.isVisible = true
                imgNewUserClose.isVisible = true
                btNewUser.setText("去使用")
                imgNewUserIcon.setSkinSrc(R.drawable.jd_course_uni_newuser_coupon_light, R.drawable.jd_course_uni_newuser_coupon_dark)
                // The skin is read once per refresh, so the dark or light text pair is fixed until
                // the next bind. Both the coupon and the gift variant read the same four text
                // fields.
                if (QSSkinManager.isAppDarkSkin()) {
                    textNewUser1.setHtmlText(data.gift_text_dark ?: "")
                    textNewUser2.setHtmlText(data.gift_text_remark_dark ?: "")
                } else {
                    textNewUser1.setHtmlText(data.gift_text ?: "")
                    textNewUser2.setHtmlText(data.gift_text_remark ?: "")
                }
                btNewUser.onClick {
                    QSRouters.build(it.context).navigation(data.link_url ?: "")
                    QSTrackerSensorsClick.trackButtonClick(btNewUser, "coupon_reminder_to_use", block = {
                        put("item_id", data.template_id ?: "")
                    })
                    QSTrackerClick.track(btNewUser,"coupon_reminder_to_use")
                }
                // The bar is hidden locally first; the close request's result is ignored by the
                // empty task block.
                imgNewUserClose.onClick {
                    layoutNewUser.isVisible = false
                    imgNewUserClose.isVisible = false
                    // The argument "1" matches this branch's show_bar value.
                    JDMainVM.closeReminder("1").task{}
                    QSTrackerSensorsClick.trackButtonClick(imgNewUserClose, "coupon_reminder_close")
                    QSTrackerClick.track(imgNewUserClose,"coupon_reminder_close")
                }
                // Sent on every refresh that lands in this branch, so each rebind reports the
                // coupon exposure again.
                QSTrackerSensorsClick.trackServerAction(layoutNewUser, "coupon_reminder", block = {
                    put("item_id", data.template_id ?: "")
                })
            }
            2 -> {
                layoutNewUser.isVisible = true
                imgNewUserClose.isVisible = true
                btNewUser.setText("立即领取")
                imgNewUserIcon.setSkinSrc(R.drawable.jd_course_uni_newuser_gift_light, R.drawable.jd_course_uni_newuser_gift_dark)
                if (QSSkinManager.isAppDarkSkin()) {
                    textNewUser1.setHtmlText(data.gift_text_dark ?: "")
                    textNewUser2.setHtmlText(data.gift_text_remark_dark ?: "")
                } else {
                    textNewUser1.setHtmlText(data.gift_text ?: "")
                    textNewUser2.setHtmlText(data.gift_text_remark ?: "")
                }
                // Unlike the coupon button, this handler tracks before it navigates and reports
                // data.text rather than template_id.
                btNewUser.onClick {
                    QSTrackerSensorsClick.trackButtonClick(btNewUser, "get_gift",block = {
                        put("content", data.text ?: "")
                    })
                    QSTrackerClick.track(btNewUser,"get_gift")
                    QSRouters.build(it.context).navigation(data.link_url ?: "")
                }
                imgNewUserClose.onClick {
                    layoutNewUser.isVisible = false
                    imgNewUserClose.isVisible = false
                    // The argument "2" matches this branch's show_bar value.
                    JDMainVM.closeReminder("2").task{}
                    QSTrackerSensorsClick.trackButtonClick(imgNewUserClose, "get_gift_reminder_close")
                    QSTrackerClick.track(imgNewUserClose,"get_gift_reminder_close")
                }
                QSTrackerSensorsClick.trackServerAction(layoutNewUser, "get_gift_reminder", block = {
                    put("content", data.text ?: "")
                })
            }
            0 -> {
                layoutNewUser.isVisible = false
                imgNewUserClose.isVisible = false
            }
        }
    }

}
