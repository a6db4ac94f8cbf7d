/*
 * Binds practical-course cards showing image, title, subtitle and a price line built from the
 * first price entry. A tap sends two tracking events and routes to course_url. Every bind also
 * reports a server action and the card's exposure, keyed by course_id.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCoursePracticalCourseData
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdCourseUniItemPracticeItemViewBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseUniItemPracticeAdapter(private val fragment: JDCourseNewMainFragment) : BaseQuickAdapter<JDCoursePracticalCourseData, BaseQuickViewBindingHolder2<JdCourseUniItemPracticeItemViewBinding>>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseQuickViewBindingHolder2<JdCourseUniItemPracticeItemViewBinding> {
        return BaseQuickViewBindingHolder2(JdCourseUniItemPracticeItemViewBinding::inflate, parent);
    }

    override fun onBindViewHolder(holder: BaseQuickViewBindingHolder2<JdCourseUniItemPracticeItemViewBinding>, position: Int, item: JDCoursePracticalCourseData?) {
        item ?: return
        val binding = holder.binding;
        binding.imgItemPractice.loadImage(item.course_image)
        binding.textItemPracticeName.text = item.title ?: ""
        binding.textItemPracticeIntro.text = item.subtitle ?: ""

        binding.root.onClick {
            // A null course_id is sent as an empty string here but passed unchanged as itemId
            // below.
            JDCourseUniTrack.trackButtonClick(it, "course_subject", item.course_id ?: "")
            JDCourseUniTrack.trackCommonModule(it, opsId = "ops_2034", itemId = item.course_id, opsOrder = position)
            QSRouters.build(fragment.context).navigation(item.course_url)
        }

        // Only the first price_info entry is shown. When the list is empty, the price text is
        // cleared.
        if (item.price_info.isNotEmpty()) {
            val priceSuffix = item.price_info[0].default_suffix ?: ""
            // A null or empty default_text adds no prefix; otherwise one space follows it. If
            // default_text is "From", FormatUtil.price returns "99" and the suffix is "/mo", the
            // text becomes "From ¥99/mo".
            val defaultText = item.price_info[0].default_text?.takeIf { it.isNotEmpty() }?.plus(" ") ?: ""
            binding.textItemPracticePrice.text = defaultText + "¥" + FormatUtil.price(item.price_info[0].price, true) + priceSuffix
        } else {
            binding.textItemPracticePrice.text = ""
        }
        // This runs on each bind, not on tap, so it fires again whenever a card is rebound.
        QSTrackerSensorsClick.trackServerAction(binding.root, "course_subject")

        // Exposure uses the same ops id as the click event above, with bindingAdapterPosition as
        // the position.
        fragment.exposure.display(binding.root, "ops_2034", holder.bindingAdapterPosition, item.course_id, "course")

    }
}
