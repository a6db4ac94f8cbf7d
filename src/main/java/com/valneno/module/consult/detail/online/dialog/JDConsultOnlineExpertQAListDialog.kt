/*
 * Bottom-sheet dialog that lists question-and-answer entries, reusing the impression dialog's
 * layout with a different title and item view. show checks the context and data. The private
 * constructor then inflates the sheet, installs a snap-to-top layout manager and an adapter over
 * the split Q&A list, and wires the close button. Outside taps do not cancel it, but dragging is
 * allowed.
 */
package com.valneno.module.consult.detail.online.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.bean.QAEntity
import com.valneno.smileback.databinding.JdConsultOnlineExpertImpressionDialogBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertQaListDialogItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick

class JDConsultOnlineExpertQAListDialog private constructor(
    context: Context,
    data: JDConsultantDetailData,
    position: Int
) : JDBaseBottomSheetDialog(context) {

    private val viewBinding = JdConsultOnlineExpertImpressionDialogBinding.inflate(
        LayoutInflater.from(
            context
        )
    )
    private val layoutManager by lazy { QAListLayoutManager(context) }

    companion object {
        /**
         * Position defaults to 0, which means no initial jump. A null or non-Activity context, or
         * null data, makes this return without showing anything.
         */
        fun show(context: Context?, data: JDConsultantDetailData?, position: Int = 0) {
            if (context == null || context !is Activity) return
            if (data == null) return
            JDConsultOnlineExpertQAListDialog(context, data, position).show()
        }
    }

    init {
        val root = viewBinding.root
        addContentView(root, 0.9f)
        viewBinding.tvDialogTitle.text = "访谈"
        setOutSideCancelable(false)
        setAllowDrag(true)
        viewBinding.rvContent.layoutManager = layoutManager
        viewBinding.rvContent.adapter = QAAdapter(data.qaSplitList)
        viewBinding.btnClose.onClick { dismiss() }
        useContextSkinManager()
        // Only positive positions jump. The posted call moves instantly, with offset 0 putting
        // that entry at the top, and the smooth scroller is not involved.
        if (position > 0) {
            viewBinding.rvContent.post { layoutManager.scrollToPositionWithOffset(position, 0) }
        }
    }

    private class QAAdapter(list: List<QAEntity>?) :
        BaseSingleTypeAdapter<QAEntity, JdConsultOnlineExpertQaListDialogItemBinding>(list) {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultOnlineExpertQaListDialogItemBinding
        ) {
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultOnlineExpertQaListDialogItemBinding,
            data: QAEntity,
            position: Int
        ) {
            // Each row shows the entry's q as the title and a as the description.
            binding.apply {
                tvTitle.text = data.q
                tvDesc.text = data.a
            }
        }
    }
}
