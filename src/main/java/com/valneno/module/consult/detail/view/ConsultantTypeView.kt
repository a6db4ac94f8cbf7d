/*
 * Shows a process description clipped to six lines, with a toggle that appears only when the text
 * is actually cut off. setWorkProcess resets the view to collapsed, sets the text, then posts a
 * check that runs after layout and reads the ellipsis count of the last shown line. The toggle
 * flips isExpand, and setMoreBtnStatus redraws the label, the arrow and the mask from it.
 * defaultShowOver reads the toggle's visibility, so it reflects the posted check only after that
 * check has run.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.JDConsultantIdentityUtil
import com.valneno.smileback.databinding.ConsultViewConsultantTypeBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

/**
 * 展开，收起
 */
class ConsultantTypeView(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {
    private val binding = ConsultViewConsultantTypeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Shared between the toggle listener and setMoreBtnStatus; true means no line limit.
     */
    private var isExpand = false
    fun setWorkProcess(identity: String?, workProcess: String?, trackHelper: JDConsultTrackHelper) {
        binding.tvTypeTitle.text = if (JDConsultantIdentityUtil.isStudent(identity)) {
            "工作过程"
        } else {
            "咨询过程与方式"
        }
        if (workProcess.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            //默认收起
            isExpand = false
            setMoreBtnStatus()
            binding.tvTypeDesc.text = workProcess
            // The six-line limit is set before the post so the layout checked afterwards is
            // measured under it.
            binding.tvTypeDesc.maxLines = 6
            binding.tvTypeDesc.post {
                // If the layout is still null the comparison is false, so the text is treated as
                // cut off and the toggle is shown.
                val el = binding.tvTypeDesc.layout?.getEllipsisCount(binding.tvTypeDesc.lineCount - 1) == 0
                if (!el) {
                    //有折叠行为
                    binding.layoutMoreType.visibility = VISIBLE
                    // The click listener is set again on every bind where the text is cut off.
                    binding.layoutMoreType.onClick {
                        isExpand = !isExpand
                        binding.tvTypeDesc.maxLines = if (isExpand) {
                            // Removes the limit so the whole text shows.
                            Int.MAX_VALUE
                        } else {
                            6
                        }
                        setMoreBtnStatus()
                        trackHelper.trackButtonClick("viewmore") {
                            put("type", "workmode")
                        }
                    }
                    binding.ivMaskType.visibility = VISIBLE
                } else {
                    // Text that fits needs neither the toggle nor the fade mask.
                    binding.layoutMoreType.visibility = GONE
                    binding.ivMaskType.visibility = GONE
                }
            }
        }
    }

    private fun setMoreBtnStatus() {
        binding.tvMoreType.text = if (isExpand) {
            "收起"
        } else {
            "展开更多"
        }
        // Turns the arrow 180° while expanded and back to 0° when collapsed.
        binding.ivMoreType.animate().rotation(if (isExpand) {
            180F
        } else {
            0F
        })
        binding.ivMaskType.visibility = if (isExpand) GONE else VISIBLE
    }

    /**
     * True when the toggle is hidden, meaning the text already shows in full.
     */
    fun defaultShowOver(): Boolean {
        return if (binding.layoutMoreType.visibility == VISIBLE) {
            //有更多展开的内容，不能算完，所以返回false
            false
        } else {
            true
        }
    }
}
