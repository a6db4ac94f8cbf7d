/*
 * Binds each live lecture into a view-binding row showing its cover image, name and a viewer-count
 * caption. A click on the row sends two tracking events and then routes to the native live details
 * page for that room. Every bind also reports an exposure through the owning fragment's exposure
 * helper, under the same ops_2060 module id that the click tracking uses.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCourseUniLiveData
import com.valneno.module.course.main.utils.CourseFormatUtils
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniLecturesItemViewBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters

class JDCourseUniPublicListAdapter(private val fragment: JDCourseNewMainFragment) :
    BaseQuickAdapter<JDCourseUniLiveData, BaseQuickViewBindingHolder2<JdCourseUniLecturesItemViewBinding>>() {

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ) = BaseQuickViewBindingHolder2(
        JdCourseUniLecturesItemViewBinding::inflate, parent
    )

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder2<JdCourseUniLecturesItemViewBinding>,
        position: Int,
        item: JDCourseUniLiveData?
    ) {
        // A null item is skipped. The recycled row then keeps whatever it showed before.
        item ?: return
        val binding = holder.binding
        binding.imgItemLecture.loadImage(item.courseAggImg)
        binding.textItemLectureName.text = item.liveName
        // A null popularity count is formatted as 0, so the caption never lacks a number.
        binding.textItemLecturePersonNum.text =
            "${CourseFormatUtils.people(item.popularityCount ?: 0L)}人已观看"
        binding.root.onClick {
            JDCourseUniTrack.trackButtonClick(it, "uni_lecture", item.liveRoomId)
            JDCourseUniTrack.trackCommonModule(
                view = it,
                opsId = "ops_2060", itemId = item.liveRoomId ?: "",
                opsOrder = position
            )
            QSRouters.build(context).parameter("jdxl_utm_source", "ops_2060")
                .navigation("/native_live_details?liveRoomId=${item.liveRoomId}")
        }
        fragment.exposure.display(binding.root, "ops_2060", position, item.liveRoomId, "course")
    }

}
