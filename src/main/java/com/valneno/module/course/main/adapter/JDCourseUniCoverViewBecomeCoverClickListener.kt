/*
 * Handles a tap on one become-consultant card. It logs a button click and a module event, then
 * navigates to the card's link_url. index is the card's 0-based place in the list, so order is
 * sent as index + 1 while opsOrder keeps index.
 */
package com.valneno.module.course.main.adapter

import android.view.View

import com.valneno.module.course.main.model.JDCourseUniItemData
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniItemBecomeConsultCoverBinding
import com.open.qskit.router.QSRouters

class JDCourseUniCoverViewBecomeCoverClickListener constructor(private val binding: JdCourseUniItemBecomeConsultCoverBinding, private val index: Int, private val item: JDCourseUniItemData) : (View) -> Unit {
    override fun invoke(it: View) {
        JDCourseUniTrack.trackButtonClick(binding.root, "be_consultant_card", order = index + 1)
        // A null anywhere in the data chain gives an empty itemId. If list is present but index is
        // past its end, get throws instead.
        JDCourseUniTrack.trackCommonModule(binding.root, "be_consultant", opsId = "ops_2020", order = index + 1, opsOrder = index, itemId = item.data?.become_consult?.list?.get(index)?.link_url ?: "")
        // This lookup has no empty-string fallback, so a null link reaches navigation as null.
        QSRouters.build(it.context).navigation(item.data?.become_consult?.list?.get(index)?.link_url)
    }
}
