package com.valneno.module.consult.center.room.holder

import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.ItemRoomTodoBinding
import com.valneno.smileback.databinding.ItemRoomTodoTodoBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage

class JDRoomTodoHolder(parent: ViewGroup, private val roomAdapter: JDConsultRoomAdapter) : JDConsultRoomBaseHolder<ItemRoomTodoBinding>(ItemRoomTodoBinding::inflate, parent) {

    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {
        // next is nullable, and a null next fails the type check, so the card then gets all four
        // corners rounded.
        val next = roomAdapter.getItem(position + 1)
        // Round only the top corners when the next item is of type 15
        if (next?.type == 15) {
            binding.root.setRadius(10.dp2px, 10.dp2px, 0, 0)
        } else {
            binding.root.setRadius(10.dp2px)
        }
        val todoList = entity?.todoList
        if ((todoList?.size ?: 0) > 1) {
            binding.tvTodoTitle.text = "我的待办 (${todoList?.size ?: 0})"
        } else {
            binding.tvTodoTitle.text = "我的待办"
        }
        binding.rvTodo.adapter = TodoAdapter(todoList) { v, todo, _ ->
            roomAdapter.listener.onClickTodayTodo(v, todo)
        }
    }

    private class TodoAdapter(data: List<JDConsultRoomDataV5.TodoVo>?,
                              private val onItemClick: (v: View, item: JDConsultRoomDataV5.TodoVo, position: Int) -> Unit
    ) : BaseSingleTypeAdapter<JDConsultRoomDataV5.TodoVo, ItemRoomTodoTodoBinding>(data) {
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemRoomTodoTodoBinding,
            data: JDConsultRoomDataV5.TodoVo,
            position: Int
        ) {
            binding.ivTodoIcon.loadImage(url = data.headImage)
            binding.tvTodoName.text = data.tittle
            binding.tvTodoDesc.text = data.subTitle
            binding.btnNextText.text = data.buttonText
        }

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemRoomTodoTodoBinding) {
            // The click callback is registered once per created view holder, not on every bind.
            holder.bindClick(onItemClick = onItemClick)
        }
    }
}
