/*
 * Bottom-sheet dialog that lists colleague impression entries from consultant detail data and can
 * open at a given entry. Callers go through show, which checks the context and data before
 * building it. The private constructor then inflates the sheet, installs a snap-to-top layout
 * manager and an adapter over the impression list, and wires the close button. Outside taps do not
 * cancel it, but dragging is allowed.
 */
package com.valneno.module.consult.detail.online.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.smileback.databinding.JdConsultOnlineExpertImpressionDialogBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertImpressionDialogItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick

class JDConsultOnlineExpertImpressionListDialog private constructor(context: Context, data: JDConsultantDetailData, position: Int) : JDBaseBottomSheetDialog(context) {

    private val viewBinding = JdConsultOnlineExpertImpressionDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Lazy, but it is first read in init, so it is built during construction.
     */
    private val layoutManager by lazy { ImpressionLayoutManager(context) }

    companion object {
        /**
         * Does nothing when the context is null or not an Activity, or when data is null.
         */
        fun show(context: Context?, data: JDConsultantDetailData?, position: Int) {
            if (context == null || context !is Activity) return
            if (data == null) return
            JDConsultOnlineExpertImpressionListDialog(context, data, position).show()
        }
    }

    init {
        val root = viewBinding.root
        addContentView(root, 0.9f)
        viewBinding.tvDialogTitle.text = "同事印象"
        viewBinding.rvContent.layoutManager = layoutManager
        setOutSideCancelable(false)
        setAllowDrag(true)
        viewBinding.rvContent.adapter = ImpressionAdapter(data.impressionFormatList)
        viewBinding.btnClose.onClick { dismiss() }
        useContextSkinManager()

        // Position 0 is already at the top, so only later entries need a jump. Posting defers the
        // jump until after setup, and it moves instantly, placing the item's top at the list's
        // top.
        if (position > 0) {
            viewBinding.rvContent.post { layoutManager.scrollToPositionWithOffset(position, 0) }
        }
    }

    private class ImpressionAdapter(list: List<JDConsultantDetailData.TeamMemberVo>?) : BaseSingleTypeAdapter<JDConsultantDetailData.TeamMemberVo, JdConsultOnlineExpertImpressionDialogItemBinding>(list) {
        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultOnlineExpertImpressionDialogItemBinding) {
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultOnlineExpertImpressionDialogItemBinding,
            data: JDConsultantDetailData.TeamMemberVo,
            position: Int
        ) {
            binding.apply {
                tvDesc.text = data.recommendation
                ivAvatar.loadImage(data.thumbUrl)
                tvName.text = data.name
                tvYear.text = data.onLineTime
                // Hides the year line when onLineTime is null or empty, so no blank row remains.
                tvYear.visibility = if (data.onLineTime.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
