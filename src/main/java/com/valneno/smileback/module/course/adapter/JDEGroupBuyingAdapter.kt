/*
 * Lists open group-buying offers, each with the first member's avatar, how many people are still
 * needed, and a join button showing the price passed to the constructor. Tapping join passes that
 * offer to listener.
 */
package com.valneno.smileback.module.course.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.module.course.model.JDGroupBuying
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL

class JDEGroupBuyingAdapter(private val price: String) : BaseQuickAdapter<JDGroupBuying, BaseViewHolder>(R.layout.jd_course_item_group_buying) {

    var listener: ((JDGroupBuying) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: JDGroupBuying?) {
        if (item == null) return

        // Rows are recycled, and the block below is skipped when the member list is null or empty.
        // Clearing the avatar and the count first stops a row from showing another offer's data.
        helper.getView<ImageView>(R.id.image_view).setImageDrawable(null)
        helper.getView<TextView>(R.id.num_view).text = ""

        item.groupon_user_list?.takeIf { it.isNotEmpty() }?.get(0)?.let { jdGroupOnUser ->
            // 头像
            val avatarView = helper.getView<ImageView>(R.id.image_view)
            avatarView.setImageURL(JDNetwork.getImageURL(jdGroupOnUser.avatar))
            // 还差多少人参团
            val needNum = item.need_join_no - item.current_join_no
            val string = SpannableString(StringUtils.getString(R.string.jd_course_group_join_need, needNum))
            // Colours everything except the first two and last two characters of the formatted
            // text, so the string resource must wrap the number in at least that much fixed text.
            string.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.qs_title)), 2, string.length - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.getView<TextView>(R.id.num_view).text = string
        }
        // 参团价格
        helper.getView<TextView>(R.id.join_view).text = StringUtils.getString(R.string.jd_course_group_join, price)
        // 分割线
        helper.setVisible(R.id.line_view, helper.adapterPosition != 0)

        helper.getView<View>(R.id.join_view).setOnClickListener {
            listener?.invoke(item)
        }
    }
}
