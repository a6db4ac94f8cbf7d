/*
 * Binds a consult-guide card with a title from the item's memo and rows of tappable entries built
 * from formatContent. Each inner list becomes one horizontal row. The "more" area passes the
 * currently bound item to the adapter's listener.
 */
package com.valneno.module.consult.center.room.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.ViewConsultRoomGuide2Binding
import com.valneno.smileback.databinding.ViewConsultRoomGuide2ItemBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation

class JDRoomConsultGuide2Holder(
    parent: ViewGroup,
    val mAdapter: JDConsultRoomAdapter
) :
    JDConsultRoomBaseHolder<ViewConsultRoomGuide2Binding>(
        ViewConsultRoomGuide2Binding::inflate,
        parent
    ) {

    /**
     * Holds the last bound item, so the click handler set once in init reports the current item
     * rather than the first.
     */
    private var entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty ?= null

    init {
        binding.layoutMore.onClick {
            mAdapter.listener.onClickConsultGuideAll(it,entity)
        }
    }

    override fun covert(
        entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?,
        position: Int
    ) {
        this.entity = entity
        binding.title.text = entity?.memo
        // Rows are rebuilt on every bind, and clearing first keeps rows from an earlier item from
        // piling up.
        binding.layoutContents.removeAllViews()
        entity?.let {
            entity.formatContent?.forEach {
                val layoutFlex = LinearLayout(binding.layoutContents.context)
                // Each entry is inflated straight into the row because the attach flag is true, so
                // no addView is needed; an inner list of three entries gives one row of three.
                it.forEach { vo ->
                    val itemBinding = ViewConsultRoomGuide2ItemBinding.inflate(
                        LayoutInflater.from(binding.layoutContents.context), layoutFlex, true)
                    itemBinding.tvDesc.text = vo.title
                    itemBinding.root.onClick {
                        navigation(it, vo.link)
                    }
                }
                binding.layoutContents.addView(layoutFlex,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).also {
                        // Each row sits 10dp below the one before it.
                        it.topMargin = dp2px(10)
                    })

            }
        }
    }

}
