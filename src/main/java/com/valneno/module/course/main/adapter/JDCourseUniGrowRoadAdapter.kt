/*
 * Binds growth-path rows: each row shows an item's normal logo, or its highlighted logo with a
 * delayed enlarge animation when the item's growth_stage equals this adapter's growthStage. A tap
 * sends two tracking events and routes to the item's course_url. Every bind also reports the row's
 * exposure through the owning fragment.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCourseGrowPathItemModel
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniConsultGrowRoadItemViewBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters

class JDCourseUniGrowRoadAdapter(private val fragment: JDCourseNewMainFragment) : BaseQuickAdapter<JDCourseGrowPathItemModel, BaseQuickViewBindingHolder2<JdCourseUniConsultGrowRoadItemViewBinding>>() {
    /**
     * Compared with each item's growth_stage on bind; a new value takes effect only for rows bound
     * afterwards.
     */
    var growthStage = -1

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseQuickViewBindingHolder2<JdCourseUniConsultGrowRoadItemViewBinding> {
        return BaseQuickViewBindingHolder2(JdCourseUniConsultGrowRoadItemViewBinding::inflate, parent);
    }

    override fun onBindViewHolder(holder: BaseQuickViewBindingHolder2<JdCourseUniConsultGrowRoadItemViewBinding>, position: Int, item: JDCourseGrowPathItemModel?) {
        item ?: return
        val binding = holder.binding;
        // Views are recycled, so any pending scale animation is cancelled and the scale reset;
        // otherwise a reused view could stay or become enlarged.
        binding.imgUniGrow.animate().cancel()
        binding.imgUniGrow.scaleX = 1f
        binding.imgUniGrow.scaleY = 1f
        // An item with a null stage never gets the highlight.
        if (item.growth_stage == null || item.growth_stage != growthStage) {
            binding.imgUniGrow.setSkinUrl(item.logo_url ?: "", item.dark_logo_url ?: "")
        } else {
            // The current stage is shown highlighted and slightly enlarged
            binding.imgUniGrow.setSkinUrl(item.highlight_url ?: "", item.dark_highlight_url ?: "")
            binding.imgUniGrow.animate().scaleX(1.05f).scaleY(1.05f).setStartDelay(400).setDuration(300).start()
        }

        binding.root.onClick {
            // order is 1-based while opsOrder below is 0-based: the first row sends order 1 and
            // opsOrder 0.
            JDCourseUniTrack.trackButtonClick(binding.root, "course_growthpath", order = position + 1)
            JDCourseUniTrack.trackCommonModule(binding.root, "growthpath", opsId = "ops_2032", itemId = item.course_url ?: "", opsOrder = position)
            QSRouters.build(context).navigation(item.course_url)
        }

        // Reported with bindingAdapterPosition rather than the bind-time position argument.
        fragment.exposure.display(binding.root, "ops_2032", holder.bindingAdapterPosition, item.course_url, "course")

    }
}
