/*
 * Shows each string option of a popup list as text, colored with the button color when
 * BaseSelectedAdapter reports it selected and with the common text color otherwise.
 */
package com.valneno.smileback.user.course.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.list.adapter.BaseSelectedAdapter

class JDUserCoursePopAdapter :
    BaseSelectedAdapter<String, BaseViewHolder>(R.layout.jd_user_course_pop_item) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.textTypeItem, item.toString())
        // Both branches set the color, so a recycled row never keeps an earlier highlight.
        if (isSelected(item))
            helper.setTextColor(R.id.textTypeItem, ColorUtils.getColor(R.color.button))
        else
            helper.setTextColor(R.id.textTypeItem, ColorUtils.getColor(R.color.jd_common_text))
    }
}
