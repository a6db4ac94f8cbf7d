/*
 * Shows a guide section in the consult room list: a title, a "more" control that hands the bound
 * item to the adapter's listener, and a horizontal ViewPager2 whose pages are each a vertical list
 * of MentalToolVO rows. covert stores the bound item, picks the background and padding, and
 * installs a new PageAdapter over formatContent. PageAdapter loops its pages when there is more
 * than one, and ItemAdapter draws the rows and forwards clicks to the room adapter's listener. The
 * indicator follows the page index modulo the page count.
 */
package com.valneno.module.consult.center.room.holder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.ViewConsultRoomGuideBinding
import com.valneno.smileback.databinding.ViewConsultRoomGuideItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDRoomConsultGuideHolder(parent: ViewGroup, val mAdapter: JDConsultRoomAdapter) :
    JDConsultRoomBaseHolder<ViewConsultRoomGuideBinding>(ViewConsultRoomGuideBinding::inflate, parent) {
    /**
     * Kept so the listeners set up once in init read whichever item was bound last; it stays null
     * until the first covert.
     */
    private var entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty? = null

    init {
        binding.layoutMore.onClick {
            mAdapter.listener.onClickConsultGuideAll(it, entity)
        }
        binding.vpGuide.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pager positions run past the page count because PageAdapter loops, so the index
                // is reduced modulo the page count: with 3 pages, position 7 gives index 1. A null
                // list falls back to 1, so a null list never leads to a division by zero here.
                binding.indicator.setIndex(position % (entity?.formatContent?.size ?: 1))
            }
        })
        // Adds a 15dp gap between adjacent pages.
        binding.vpGuide.setPageTransformer(MarginPageTransformer(dp2px(15)))
    }

    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {
        this.entity = entity
        val padding = dp2px(20)
        // A null entity fails this test and takes the else branch. Status 0 with no counseling
        // cards is the only case that gets the explicit colours and 10dp top and bottom padding.
        // Every other case gets 0, 0 colours, 20dp top and sides, and no bottom padding.
        if (entity?.intakeCounselingStatus == 0) {
            if (!entity.counselingCardRespBean.isNullOrEmpty()) {
                binding.root.setSkinBackgroundColor(0, 0)
                binding.root.setPadding(padding, padding, padding, 0)
            } else {
                binding.root.setSkinBackgroundColor(0xFFF7F7F7, 0xFF171D33)
                val paddingSmall = dp2px(10)
                binding.root.setPadding(padding, paddingSmall, padding, paddingSmall)
            }
        } else {
            binding.root.setSkinBackgroundColor(0, 0)
            binding.root.setPadding(padding, padding, padding, 0)
        }
        binding.title.text = entity?.memo
        // Built anew on every bind, so the pages always come from this entity's formatContent.
        binding.vpGuide.adapter = PageAdapter(mAdapter, entity?.formatContent)
        // Hidden for null or empty content. Otherwise it is sized to the real page count, not the
        // looped item count, and reset to the first position.
        if (entity?.formatContent.isNullOrEmpty()) {
            binding.indicator.isVisible = false
        } else {
            binding.indicator.isVisible = true
            binding.indicator.setCount(entity?.formatContent?.size ?: 0)
            binding.indicator.setIndex(0)
        }
    }

    private class PageHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)

    private class PageAdapter(
        private val roomAdapter: JDConsultRoomAdapter,
        val data: List<List<JDConsultRoomDataV5.MentalToolVO>>?
    ) :
        RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val recyclerView = RecyclerView(parent.context)
            recyclerView.layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
            // ViewPager2 requires each page to fill the whole pager.
            recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Turned off so the inner list does not take part in nested scrolling with its parent
            // views.
            recyclerView.isNestedScrollingEnabled = false
            return PageHolder(recyclerView)
        }

        // More than one page loops endlessly
        override fun getItemCount(): Int {
            // With 3 pages this reports Int.MAX_VALUE. With exactly 1 page it reports 1, so that
            // page does not repeat. Null or empty data gives 0.
            return if ((data?.size ?: 0) > 1) Int.MAX_VALUE else data?.size ?: 0
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // Each pager position maps back to position % size, so position 4 with 3 pages reuses
            // page 1's list. data is non-null here because getItemCount returns 0 for null. The
            // inner list gets a fresh ItemAdapter on each bind.
            holder.recyclerView.adapter =
                ItemAdapter(data?.getOrNull(position % (data.size))) { view, bean, position ->
                    roomAdapter.listener.onClickConsultGuide(view, bean, position)
                }
        }
    }

    private class ItemAdapter(
        data: List<JDConsultRoomDataV5.MentalToolVO>?,
        private val onItemClick: (View, JDConsultRoomDataV5.MentalToolVO, Int) -> Unit
    ) :
        BaseSingleTypeAdapter<JDConsultRoomDataV5.MentalToolVO, ViewConsultRoomGuideItemBinding>(
            data
        ) {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ViewConsultRoomGuideItemBinding
        ) {
            // Click handling is attached once, when a row view is created, not on each bind.
            bindClick(holder, block = onItemClick)
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ViewConsultRoomGuideItemBinding,
            data: JDConsultRoomDataV5.MentalToolVO,
            position: Int,
        ) {
            binding.tvContent.text = data.title
            // Only the exact string "yes" selects the first line colour; any other value,
            // including null, selects the second.
            if (data.desc == "yes") {
                binding.ivLine.setSkinBackgroundColor(0x66D9A4A9, 0x66D9A4A9)
            } else {
                binding.ivLine.setSkinBackgroundColor(0x6683A0CB, 0x6683A0CB)
            }
        }
    }
}
