/*
 * Shows a dimmed, arrowless popup that lists the college page's buttons, each row with a remote
 * image, a title and a divider line above every row but the first. The constructor configures the
 * popup and then builds its content view. That view inflates a layout, binds an ItemAdapter to its
 * RecyclerView and fills it with the same button list that the click handler indexes by position.
 * A click closes the popup and records the button title. It then either asks the fragment to show
 * login or opens the button's link in WebActivity.
 */
package com.valneno.smileback.course.college.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.course.college.JDCourseCollegeFragment
import com.valneno.smileback.course.college.model.JDCourseCollegePageData
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.setImageURL
import com.qmuiteam.qmui.widget.popup.QMUIPopup

/**
 * 大学菜单
 */
class JDCourseCollegeMenuPopup(
    context: Context,
    fragment: JDCourseCollegeFragment,
    buttons: List<JDCourseCollegePageData.Button>
) : QMUIPopup(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        dimAmount(0.5f)
        arrow(false)
        edgeProtection(SizeUtils.dp2px(20f))
        // The content view is built here, after the dim, arrow and 20dp edge settings, so it
        // receives the same fragment and list the constructor was given.
        view(initView(fragment, buttons))
    }

    private fun initView(
        fragment: JDCourseCollegeFragment,
        buttons: List<JDCourseCollegePageData.Button>
    ): View {
        val popupView = LayoutInflater.from(mContext).inflate(R.layout.jd_course_college_popup_menu, null)
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.course_recycler_view)
        val adapter = ItemAdapter()
        adapter.bindToRecyclerView(recyclerView)
        // The adapter holds this same list, so an adapter position maps directly onto
        // buttons[position] in the click handler below.
        adapter.setNewData(buttons)

        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The popup is dismissed before any branch runs, so it closes whether the click
                // leads to login or to a web page.
                dismiss()
                val button = buttons[position]

                //神策埋点
                AppTrackHelper.track(fragment).trackButtonClick(button.title)

                //未登陆
                if (button.login && !JDUserHelper.get.isLogin()) {
                    fragment.showLogin()
                    return
                }

                val context = view!!.context as Activity
                WebActivity.showWeb(button.link, context)
            }
        }
        return popupView
    }

    class ItemAdapter : BaseQuickAdapter<JDCourseCollegePageData.Button, BaseViewHolder>(R.layout.jd_course_college_popup_item) {

        override fun convert(helper: BaseViewHolder, item: JDCourseCollegePageData.Button?) {
            // A null item leaves the recycled row's views unchanged.
            if (item == null) return

            val courseImage = helper.getView<ImageView>(R.id.course_image_view)
            courseImage.setImageURL(JDNetwork.getImageURL(item.image))

            helper.setText(R.id.course_title, item.title)

            val courseLineView = helper.getView<View>(R.id.course_line_view)
            // The divider is shown only for rows after the first, e.g. with three buttons position
            // 0 is GONE and positions 1 and 2 are VISIBLE, so lines appear only between rows.
            courseLineView.visibility = if (helper.adapterPosition != 0) View.VISIBLE else View.GONE
        }
    }
}
