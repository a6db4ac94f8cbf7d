/*
 * Study page fragment for a bought course whose classes have begun. The caller assigns detail and
 * courseId, and onViewCreated passes them through initView to setPageInfo. setPageInfo fills and
 * shows or hides the study-info, bulletin and excellent-homework sections, then sets the dividers
 * from those sections' final visibility.
 */
package com.valneno.module.course.detail.fragment

import android.view.View
import androidx.core.view.isVisible
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.databinding.JdCourseBuyAfterOpenAfterAFragmentBinding
import com.open.qskit.extension.lazyCreateBinding

/**
 * 已开课的已购课学习页面
 */
class JDCourseBuyAfterOpenAfterAFragment : JDBaseFragment() {
    private val binding: JdCourseBuyAfterOpenAfterAFragmentBinding by
    lazyCreateBinding()

    /**
     * Read only once, when the view is created, so it must be set before then; later assignments
     * are not shown.
     */
    var detail: JDCourseDetail? = null
    var courseId: String? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initView()
    }

    private fun initView() {
        // With no detail, every section keeps the visibility given by its layout.
        if (detail == null) return
        setPageInfo(detail)

    }

    private fun setPageInfo(data: JDCourseDetail?) {
        if (data == null) return
        //学习情况
        if (data.dashboard != null) {
            binding.layoutStudyInfo.isVisible = true
            binding.layoutStudyInfo.setData(data.dashboard,courseId)
        } else {
            binding.layoutStudyInfo.isVisible = false
        }

        //通知
        if (data.bulletin != null) {
            binding.layoutBulletin.isVisible = true
            // The callback acts only when hosted by JDCourseDetailActivity. It collapses the app
            // bar, then scrolls to just past the study-info section's measured height.
            binding.layoutBulletin.setData(data.course_base_info,data.bulletin,courseId,false) {
                if (context is JDCourseDetailActivity){
                    val appbar = (context as JDCourseDetailActivity)
                    appbar.appbarTopAndBottomOffsetToClose()
                    binding.scrollView.scrollTo(0,binding.layoutStudyInfo.measuredHeight)
                }
            }
        } else {
            binding.layoutBulletin.isVisible = false
        }

        //优秀作业
        if (data.course_base_info?.homework_info?.has_homework == false){
            binding.layoutExcellentHomework.isVisible = false
        }else{
            if (data.bulletin?.is_current_period == false){
                binding.layoutExcellentHomework.isVisible = false
            }else{
                // This branch never sets isVisible itself, so the section keeps whatever
                // visibility it already has.
                binding.layoutExcellentHomework.setData(data,courseId)
            }
        }

        //设置分割线
        binding.line1.isVisible = if (binding.layoutStudyInfo.isVisible) binding.layoutBulletin.isVisible || binding.layoutExcellentHomework.isVisible else false
        // Both dividers read the visibility set above, so they must come after the sections. For
        // example, with study info shown, bulletin hidden and homework shown, line1 shows and
        // line2 hides.
        binding.line2.isVisible = if (binding.layoutExcellentHomework.isVisible) binding.layoutBulletin.isVisible else false

    }
}
