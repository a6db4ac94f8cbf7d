/*
 * Renders the consultation-story card of a room list. covert takes the story section from the
 * multi-item entity, sets the title, shows or hides the "more" and contribution buttons, and fills
 * a nested RecyclerView with story rows. Button and row clicks go to mAdapter.listener, carrying
 * the stored story or the clicked item. The nested StoreAdapter is built on the first bind and
 * refilled through setNewData on later binds.
 */
package com.valneno.module.consult.center.room.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.ItemRoomStoreBinding
import com.valneno.smileback.databinding.ViewRoomStoryBinding
import com.open.qskit.extension.onClick

/**
 * 咨询故事
 */
class JDRoomStoryHolder(parent: ViewGroup, val mAdapter: JDConsultRoomAdapter) :
    JDConsultRoomBaseHolder<ViewRoomStoryBinding>(ViewRoomStoryBinding::inflate, parent) {

    /**
     * These handlers are set once but read mEntity only when clicked, so they report the story
     * stored by the latest covert call, or null before any bind.
     */
    init {
        binding.btnContribution.onClick {
            mAdapter.listener.onClickStoreContribution(it, mEntity)
        }
        binding.btnMoreStore.onClick {
            mAdapter.listener.onClickStoreMore(it, mEntity)
        }
    }

    private var mEntity: JDConsultRoomDataV5.RoomStoreVo? = null

    /**
     * A null entity leaves mEntity null, which clears the title, hides both buttons and empties
     * the row list.
     */
    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {
        mEntity = entity?.consultationStory
        binding.title.text = mEntity?.title
        // Each button is hidden when its field is null or empty.
        binding.btnMoreStore.visibility = if (mEntity?.moreStories.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnContribution.visibility = if (mEntity?.submitWriting.isNullOrEmpty()) View.GONE else View.VISIBLE

        // A recycled holder keeps its StoreAdapter and only swaps the data, so no new adapter is
        // created per bind.
        val adapter = binding.rvStore.adapter
        if (adapter is StoreAdapter) {
            adapter.setNewData(mEntity?.contentList)
        } else {
            binding.rvStore.adapter = StoreAdapter(mEntity?.contentList) { view, item ->
                mAdapter.listener.onClickStoreItem(view, item)
            }
        }
    }

    /**
     * 故事条目
     */
    class ViewHolder(val binding: ItemRoomStoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: JDConsultRoomDataV5.RoomStoreItem?, position: Int) {
            binding.title.text = item?.title
            // The divider sits above every row except the first; with three items, only rows 1 and
            // 2 show it.
            binding.vDivider.visibility = if (position > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * 故事列表适配器
     */
    class StoreAdapter(
        private var data: List<JDConsultRoomDataV5.RoomStoreItem>?,
        private val onItemClick: (View, JDConsultRoomDataV5.RoomStoreItem?) -> Unit
    ) : RecyclerView.Adapter<ViewHolder>() {

        fun setNewData(data: List<JDConsultRoomDataV5.RoomStoreItem>?) {
            this.data = data
            // With no diffing, every visible row is rebound.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemRoomStoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getOrNull gives null for a position past the list's end instead of throwing.
            val item = data?.getOrNull(position)
            holder.bind(item, position)
            // The listener is set again on each bind so a recycled row reports its current item.
            holder.binding.root.onClick {
                onItemClick.invoke(it, item)
            }
        }

        override fun getItemCount(): Int {
            // A null list counts as zero rows.
            return data?.size ?: 0
        }
    }
}
