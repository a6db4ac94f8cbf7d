/*
 * Fills the health-centre team block from one JDConsultHealthCenterData: setData passes its three
 * parts to separate fillers for the expert, psychiatrist and supervisor sections. Each filler
 * hides its section when its part is null, and otherwise shows the section, sets its texts and
 * fills its lists. The four adapters are created once per view and kept. Each adapter is bound to
 * its list the first time that list has data, and later calls only replace the data. setData can
 * therefore be called repeatedly, and each section switches between shown and hidden to match the
 * latest data.
 */
package com.valneno.module.consult.center.health_center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.valneno.module.consult.center.health_center.adapter.JDConsultHealthCenterGroupExpertAdapter
import com.valneno.module.consult.center.health_center.adapter.JDConsultHealthExpertContentAdapter
import com.valneno.module.consult.center.health_center.adapter.JDConsultHealthPhotoAdapter
import com.valneno.module.consult.center.health_center.bean.JDConsultHealthCenterData
import com.valneno.module.consult.center.health_center.bean.JDHealthExpertData
import com.valneno.module.consult.center.health_center.bean.JDHealthPhotoData
import com.valneno.smileback.databinding.ViewConsultHealthCenterGroupBinding
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

/**
 * 心理精英团：心理专家、精神科医生、心理督导团队
 */
class JDConsultHealthCenterGroupView constructor(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * Inflated with this view as the parent, so the layout lives inside this view; every section
     * widget below is reached through this binding.
     */
    private val binding = ViewConsultHealthCenterGroupBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each adapter lives for the life of the view and is reused across setData calls instead of
     * being recreated.
     */
    private val expertContentAdapter: JDConsultHealthExpertContentAdapter = JDConsultHealthExpertContentAdapter() // 心理专家内容列表

    private val expertAdapter: JDConsultHealthCenterGroupExpertAdapter = JDConsultHealthCenterGroupExpertAdapter() // 心理咨询师列表

    /**
     * Both photo adapters share one class and differ only in the string passed to the constructor.
     */
    private val counselorAdapter: JDConsultHealthPhotoAdapter = JDConsultHealthPhotoAdapter("counselor") // 精神科医生列表

    private val supervisorAdapter: JDConsultHealthPhotoAdapter = JDConsultHealthPhotoAdapter("supervisor") // 督导列表

    fun setData(data: JDConsultHealthCenterData?) {
        // Null data returns without touching any section, so content shown by an earlier call
        // stays on screen.
        if (data == null) {
            return
        }
        // A missing teamDesc clears the title text but leaves the title visible.
        binding.textTitle.text = data.teamDesc ?: "" // 心理精英团
        setExpertView(data.psychologicalExpertGuide) // 心理专家
        setCounselorView(data.psychiatristGuide) // 精神科医师
        setSupervisorView(data.supervisor) // 心理督导团队
    }

    // 心理专家
    private fun setExpertView(expertData: JDHealthExpertData?) {
        // Hiding here and making it visible again below lets the section follow the data both ways
        // across calls.
        if (expertData == null) {
            binding.layoutExpert.visibility = View.GONE
            return
        }
        binding.layoutExpert.visibility = View.VISIBLE
        binding.textBlueTag.text = expertData.title ?: ""
        binding.textExpertIntro.text = expertData.desc ?: ""
        // An empty psychologicalDesc hides both sub-blocks (skills and content list). The cmVoList
        // list further down is still handled either way.
        if (expertData.psychologicalDesc.isNullOrEmpty()) {
            binding.lineExpertType.visibility = View.GONE // 擅长类型标题下面的 分割线
            binding.textExpertTypeTitle.visibility = View.GONE // 擅长类型标题
            binding.textExpertTypeContent1.visibility = View.GONE // 擅长类型内容 1
            binding.textExpertTypeContent2.visibility = View.GONE // 擅长类型内容 2
            binding.lineExpertContent.visibility = View.GONE // 本列表内容标题下面的 分割线
            binding.textExpertContentTitle.visibility = View.GONE // 本列表内容标题
            binding.rvExpertContent.visibility = View.GONE // 内容列表
        } else {
            // 擅长类型
            binding.textExpertTypeTitle.visibility = if (expertData.psychologicalDesc[0].psychologicalTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.textExpertTypeTitle.text = expertData.psychologicalDesc[0].psychologicalTitle ?: ""
            // The divider copies the title's visibility, which was just set above. This line must
            // come after the title's visibility is assigned.
            binding.lineExpertType.visibility = if (binding.textExpertTypeTitle.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            if (expertData.psychologicalDesc[0].psychologicalContent.isNullOrEmpty()) {
                binding.textExpertTypeContent1.visibility = View.GONE
                binding.textExpertTypeContent2.visibility = View.GONE
            } else {
                // At most two content strings are shown. For example, ["A","B","C"] shows A and B,
                // and ["A"] shows A and hides the second text.
                if ((expertData.psychologicalDesc[0].psychologicalContent?.count() ?: 0) > 1) {
                    binding.textExpertTypeContent1.visibility = View.VISIBLE
                    binding.textExpertTypeContent2.visibility = View.VISIBLE
                    binding.textExpertTypeContent1.text = expertData.psychologicalDesc[0].psychologicalContent?.get(0) ?: ""
                    binding.textExpertTypeContent2.text = expertData.psychologicalDesc[0].psychologicalContent?.get(1) ?: ""
                } else {
                    binding.textExpertTypeContent1.visibility = View.VISIBLE
                    binding.textExpertTypeContent2.visibility = View.GONE
                    binding.textExpertTypeContent1.text = expertData.psychologicalDesc[0].psychologicalContent?.get(0) ?: ""
                }
            }

            // 专家内容
            binding.textExpertContentTitle.visibility = if (expertData.psychologicalDesc.getOrNull(1)?.psychologicalTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The second psychologicalDesc entry is optional because it is read with getOrNull.
            // With only one entry, the content title, its divider and the content list are all
            // hidden.
            binding.textExpertContentTitle.text = expertData.psychologicalDesc.getOrNull(1)?.psychologicalTitle ?: ""
            binding.lineExpertContent.visibility = if (binding.textExpertContentTitle.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            if (expertData.psychologicalDesc.getOrNull(1)?.psychologicalContent.isNullOrEmpty()) {
                binding.rvExpertContent.visibility = View.GONE
            } else {
                binding.rvExpertContent.visibility = View.VISIBLE
                // The adapter is bound only if the list does not already hold it, so repeated
                // calls do not rebind.
                if (binding.rvExpertContent.adapter != expertContentAdapter) {
                    expertContentAdapter.bindToRecyclerView(binding.rvExpertContent)
                }
                // Indexing [1] directly is in range here, because reaching this branch means
                // getOrNull(1) had non-empty content.
                expertContentAdapter.setNewData(expertData.psychologicalDesc[1].psychologicalContent)
            }
        }

        // The expert list depends only on cmVoList, not on psychologicalDesc.
        if (expertData.cmVoList.isNullOrEmpty()) {
            binding.rvExpert.visibility = View.GONE
        } else {
            binding.rvExpert.visibility = View.VISIBLE
            if (binding.rvExpert.adapter != expertAdapter) {
                expertAdapter.bindToRecyclerView(binding.rvExpert)
            }
            expertAdapter.setNewData(expertData.cmVoList)
        }
    }

    // 精神科医生
    private fun setCounselorView(psychiatristGuide: JDHealthPhotoData?) {
        if (psychiatristGuide == null) {
            binding.layoutCounselor.visibility = View.GONE
            return
        }
        binding.layoutCounselor.visibility = View.VISIBLE
        binding.textGreenTag.text = psychiatristGuide.title ?: ""
        binding.textCounselorIntro.text = psychiatristGuide.desc ?: ""
        // Same pattern as the expert list: the list is shown and bound once only when infoVos has
        // entries; otherwise only the list is hidden, and the tag and intro stay visible.
        if (!psychiatristGuide.infoVos.isNullOrEmpty()) {
            binding.rvCounselor.visibility = View.VISIBLE
            if (binding.rvCounselor.adapter != counselorAdapter) {
                counselorAdapter.bindToRecyclerView(binding.rvCounselor)
            }
            counselorAdapter.setNewData(psychiatristGuide.infoVos)
        } else {
            binding.rvCounselor.visibility = View.GONE
        }
    }

    // 心理督导团队
    private fun setSupervisorView(supervisor: JDHealthPhotoData?) {
        if (supervisor == null) {
            binding.layoutSupervisor.visibility = View.GONE
            return
        }
        binding.layoutSupervisor.visibility = View.VISIBLE
        binding.textPurpleTag.text = supervisor.title ?: ""
        binding.textSupervisorIntro.text = supervisor.desc ?: ""
        // Mirrors the psychiatrist section with its own adapter and widgets; an empty infoVos
        // hides just the list.
        if (!supervisor.infoVos.isNullOrEmpty()) {
            binding.rvSupervisor.visibility = View.VISIBLE
            if (binding.rvSupervisor.adapter != supervisorAdapter) {
                supervisorAdapter.bindToRecyclerView(binding.rvSupervisor)
            }
            supervisorAdapter.setNewData(supervisor.infoVos)
        } else {
            binding.rvSupervisor.visibility = View.GONE
        }

    }
}
