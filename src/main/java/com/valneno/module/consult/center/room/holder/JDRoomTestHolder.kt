/*
 * Binds a test card with two layouts. When testingVo has no doneTime, it shows the untaken layout:
 * the name, the English name and the first two description lines. Otherwise it shows the result
 * layout: the name, the score, the "/total" suffix and the first description parsed as HTML.
 * Clicking anywhere on the card passes the last bound entity to the adapter's listener.
 */
package com.valneno.module.consult.center.room.holder

import android.graphics.Typeface
import android.text.Html
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.ViewRoomTestBinding
import com.open.qskit.extension.onClick

// 测试
class JDRoomTestHolder(parent: ViewGroup, private val mAdapter: JDConsultRoomAdapter) : JDConsultRoomBaseHolder<ViewRoomTestBinding>(ViewRoomTestBinding::inflate, parent) {
    init {
        // The font is read from assets once when the holder is created, not on every bind.
        val typeface = Typeface.createFromAsset(parent.context.assets, "font/D-DIN-Bold.ttf")
        binding.tvScore.typeface = typeface
        binding.tvTotalScore.typeface = typeface
        binding.root.onClick { mAdapter.listener.onClickTest(it, mEntity) }
    }

    private var mEntity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty? = null
    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {
        mEntity = entity
        val item = entity?.testingVo
        // A null testingVo gives a null doneTime, so it also lands in the untaken branch, with
        // null texts.
        if (item?.doneTime.isNullOrEmpty()) {
            binding.layoutUndo.isVisible = true
            binding.layoutDid.isVisible = false
            binding.testName.text = item?.name
            binding.testNameEn.text = item?.nameEn
            val desc = item?.desc
            // getOrNull leaves a line's text null when desc has fewer entries, instead of
            // throwing.
            binding.testDesc1.text = desc?.getOrNull(0)
            binding.testDesc2.text = desc?.getOrNull(1)
        } else {
            binding.layoutUndo.isVisible = false
            binding.layoutDid.isVisible = true
            binding.testNameDid.text = item?.name
            binding.tvScore.text = item?.score
            // For example, a totalScore of 100 shows as "/100".
            binding.tvTotalScore.text = "/${item?.totalScore}"
            // Double quotes are removed before HTML parsing. A missing first description becomes
            // an empty string.
            val replace = item?.desc?.getOrNull(0)?.replace("\"", "")
            binding.tvResultDesc1.text = Html.fromHtml(replace ?: "")
        }
    }
}
